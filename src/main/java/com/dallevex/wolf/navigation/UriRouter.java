/*
 * Routes app-scheme URLs by host and path to Flutter, the web view, chat, room entry or a
 * deep-link event, and returns true when a route was taken. buildRoomUri builds the form that
 * routeUrl sends to room entry.
 */
package com.dallevex.wolf.navigation;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.flutter.WolfFlutterManager;
import com.dallevex.wolf.utils.NumberUtils;

public class UriRouter {

    public static boolean routeUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith(getScheme())) {
            Uri uri = Uri.parse(url);
            Logger.debug("push uri:" + uri);
            // Any host starting with flutter goes to Flutter with the whole url, before the host
            // and path are looked at.
            if(uri != null && uri.getHost() != null && uri.getHost().startsWith("flutter")) {
                WolfFlutterManager.openUrl(url);
                return true;
            }else {
                // Host and path are joined without a separator, so host im and path /chat give
                // im/chat. Unknown keys, and known keys whose parameter is missing or not
                // positive, fall through to false.
                switch (uri.getHost() + uri.getPath()) {
                    case "web/inapp": {
                        String url1 = uri.getQueryParameter("url");
                        if (!TextUtils.isEmpty(url1)) {
                            Navigator.navigateWithString("/custom/webview", "url", url1);
                            return true;
                        }
                        break;
                    }
                    case "im/chat": {
                        long uid = NumberUtils.parseLong(uri.getQueryParameter("uid"));
                        if (uid > 0) {
                            Navigator.navigateWithLong("/chat/main", "uid", uid);
                            return true;
                        }
                        break;
                    }
                    case "gameroom/show": {
                        long roomId = NumberUtils.parseLong(uri.getQueryParameter("roomId"));
                        // role is passed on unchecked; only roomId must be positive.
                        int role = NumberUtils.parseInt(uri.getQueryParameter("role"));
                        if (roomId > 0) {
                            Navigator.enterRoom(roomId, role);
                            return true;
                        }
                        break;
                    }
                    case "friend/mainpage":
                        // Returns true at once, although the routing itself runs 200 ms later in
                        // Navigator.openUri.
                        Navigator.openUri(uri);
                        return true;
                }
            }
            return false;
        }
        return false;
    }

    public static String buildRoomUri(long roomId){
        // For roomId 42 this yields the wolf scheme, host gameroom, path /show and roomId=42.
        // routeUrl maps that to Navigator.enterRoom with no role parameter.
        return UriRouter.getScheme() + "://gameroom/show?roomId=" + roomId;
    }

    public static boolean isOwnScheme(Uri uri) {
        if (uri != null && uri.getScheme() != null) {
            String scheme = uri.getScheme();
            // Exact scheme match, unlike the prefix test routeUrl applies to the whole url.
            return scheme.equals(getScheme());
        }
        return false;
    }

    public static String getScheme() {
        return "wolf";
    }
}
