/*
 * Recognises QR codes that carry a debug-server address and opens the Flutter page that server
 * names. intercept checks the prefix, rewrites it into an HTTP URL, shows the address in a toast
 * and sends a GET. On success, the reply's JSON entryName field is placed into a routing URI,
 * which is opened on the main thread. On failure, a toast reports the status code. Toasts and
 * navigation are all posted to the main handler, so neither depends on which thread runs the
 * network callback.
 */
package com.dallevex.hybrid.flutter.dev;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.dallevex.hybrid.flutter.HYFLog;
import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.HYFlutterRouter;
import com.dallevex.hybrid.flutter.utils.HttpRequestManager;
import com.dallevex.hybrid.flutter.utils.ThreadCenter;

import org.json.JSONObject;

public class FlutterQrCodeInterceptor {

    private static final String TAG = "FlutterQrCodeInterceptor";
    private static class Holder {
        private static final FlutterQrCodeInterceptor INSTANCE = new FlutterQrCodeInterceptor();
    }
    public static FlutterQrCodeInterceptor getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns true as soon as the prefix matches, before the request completes; a null text throws
     * NullPointerException.
     */
    public boolean intercept(final String qrCodeText) {
        boolean intercepted;
        if (intercepted = qrCodeText.startsWith("flqr:")) {
            // Only the first occurrence of the prefix is replaced. The address shown to the user
            // is this URL without its last six characters.
            final String requestUrl = qrCodeText.replaceFirst("flqr:", "http://");
            showToast(getApplicationContext(), String.format("调试服务器地址:%s", requestUrl.substring(0, requestUrl.length() - 6)));
            HttpRequestManager.requestGet(requestUrl, new HttpRequestManager.Callback() {
                @Override
                public void onSuccess(int statusCode, byte[] raw) {
                    final String content = new String(raw);
                    try {
                        // optString with a null fallback gives null when entryName is absent, and
                        // String.format then inserts the text "null".
                        final Uri uri = Uri.parse(String.format("https://m.app.example?hyaction=flutter&fl_pagename=%s",
                                new JSONObject(content).optString("entryName", null)));
                        ThreadCenter.mainHandler().post(() -> HYFlutterRouter.openUri(getApplicationContext(), uri));
                    } catch (Exception e) {
                        // JSON and URI errors are only logged; the user sees no toast for them.
                        HYFLog.error(TAG, "error %s", e);
                    }
                }

                @Override
                public void onFailure(int statusCode, Throwable error) {
                    showToast(getApplicationContext(), String.format("请求调试服务器失败[%d]:%s", statusCode, requestUrl.substring(0, requestUrl.length() - 6)));
                    HYFLog.error(TAG, "request qr failed %d %s", statusCode, error);
                }
            });
        }
        return intercepted;
    }

    private Context getApplicationContext() {
        return HYFlutter.getApplication();
    }

    private static void showToast(final Context context, final String msg) {
        ThreadCenter.mainHandler().post(() ->
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        );
    }

}
