/*
 * Exposes native functions to page JavaScript: opening native screens, toasts, the user's request
 * parameters and per-user key-value storage. Each bridge method first calls fromOwnPage and does
 * nothing, or returns an empty string, unless the current page has the same scheme and host:port
 * as the app's base URL. Stored values are keyed by user ID through buildKey, and native code
 * reads the entry saved with type maxIds back through getMaxIds.
 */
package com.dallevex.wolf.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;
import com.dallevex.wolf.AppUrls;
import com.dallevex.wolf.data.prefs.PrefsHelper;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.login.RequestFactory;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.utils.GsonUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.UserManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

public class JsBridge {
    /**
     * Must be an Activity, because fromOwnPage casts it to post work to the UI thread.
     */
    private Context context;
    private WebView webView;

    JsBridge(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    /**
     * 只应答应用自己的页面：与 AppUrls 站点同源（scheme 与 host:port）的页面
     */
    private boolean fromOwnPage() {
        // getUrl is read on the UI thread, and the bridge call blocks on get() until that task has
        // run. A null URL or any failure while parsing makes the check return false, so the call
        // is ignored.
        FutureTask<String> pageUrl = new FutureTask<>(webView::getUrl);
        ((Activity) context).runOnUiThread(pageUrl);
        try {
            Uri page = Uri.parse(pageUrl.get());
            Uri own = Uri.parse(AppUrls.Endpoints.baseUrl);
            // The authority includes the port, so a page on the same host but on another port is
            // refused.
            return own.getScheme().equals(page.getScheme()) && own.getAuthority().equals(page.getAuthority());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 在h5页面直接打开原生界面
     */
    @JavascriptInterface
    public void openUrl(String url) {
        if (!TextUtils.isEmpty(url) && fromOwnPage()) {
            Navigator.openUrl(url);
        }
        // Logged whether or not the URL was opened.
        Logger.debug("url:" + url);
    }

    @JavascriptInterface
    public void showToast(String content) {
        if (fromOwnPage()) {
            ToastUtils.showToast(content);
        }
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public String getUserInfo(String content) {
        return fromOwnPage() ? RequestFactory.buildParamsJson() : "";
    }

    @JavascriptInterface
    public String getH5storage(String content) {
        if (!TextUtils.isEmpty(content) && fromOwnPage()) {
            return PrefsHelper.getString(buildKey(content),"");
        }
        return "";
    }

    /**
     * 本地存储
     */
    @JavascriptInterface
    public void setH5storage(String json) {
        if (!TextUtils.isEmpty(json) && fromOwnPage()) {
            // Expects an object such as {"type":"maxIds","json":"..."}, whose json field is itself
            // a string; that string is saved under buildKey(type).
            Map map = GsonUtils.fromJson(json, Map.class);
            if (map != null) {
                String type = (String) map.get("type");
                String jsonValue = (String) map.get("json");
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(jsonValue)) {
                    PrefsHelper.putString(buildKey(type), jsonValue);
                }
            }
        }
    }

    /**
     * key需要携带用户ID
     */
    private static String buildKey(String type) {
        // Example: user ID 7 with type maxIds gives the key 7_maxIds, so different users on one
        // device keep separate values.
        return UserManager.getUserId() + "_" + type;
    }

    public static Map<Integer, Long> getMaxIds() {
        String json = PrefsHelper.getString(buildKey("maxIds"), "");
        if (!TextUtils.isEmpty(json)) {
            // Parses the value a page saved with type maxIds. Key 0 holds systemMessagesMaxId and
            // key 1 holds noticeMaxId, and either is null if the saved object lacks it. Returns
            // null when nothing is stored or parsing gives null.
            Map<String, Long> savedMap = GsonUtils.fromJson(json, new TypeToken<Map<String, Long>>(){}.getType());
            if (savedMap != null) {
                Long noticeMaxId = savedMap.get("noticeMaxId");
                Long systemMessagesMaxId = savedMap.get("systemMessagesMaxId");
                Map<Integer, Long> maxIdMap = new HashMap<>();
                maxIdMap.put(0, systemMessagesMaxId);
                maxIdMap.put(1, noticeMaxId);
                return maxIdMap;
            }
        }
        return null;
    }
}
