/*
 * Routed screen that loads the URL passed as the "url" extra into a web view, with the toolbar
 * title and a progress bar driven by the page. onCreated injects the routing arguments, reads the
 * URL, installs the chrome client, the page client and the JsBridge, wipes cookies, cache and web
 * storage, and only then loads the page. Non-web links are handed to other apps instead of being
 * loaded. Back presses and the toolbar's navigation step back through page history before leaving,
 * and the activity's lifecycle calls are forwarded to the web view.
 */
package com.dallevex.wolf.ui.webview;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.base.BaseActivity;
import com.jaeger.library.StatusBarUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

@Route(path = "/custom/webview")
public class WebViewActivity extends BaseActivity {

    private ProgressBar progressBar;
    private TextView titleView;
    private X5WebView webView;

    /**
     * Filled by ARouter injection, then overwritten by readIntentUrl.
     */
    @Autowired(name = "url")
    public String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.a(this, 0, findViewById(R.id.view_need_offset));

        titleView = findViewById(R.id.toolbar_title);
        webView = findViewById(R.id.webview);

        progressBar = findViewById(R.id.loading_progress);

        ARouter.getInstance().inject(this);

        // Runs after inject, so the raw intent extra wins. Clearing happens before loadUrl, so the
        // page starts with no cookies or stored data from earlier sessions.
        readIntentUrl();
        setupWebView();
        clearWebData();

        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

    }

    private void clearWebData() {
        // Pages are fetched from the network every time, and the database deletions, history
        // clear, cookie removal and storage wipe leave nothing behind from earlier pages.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.deleteDatabase("webview.db");
        this.deleteDatabase("webviewCache.db");
        webView.clearHistory();

        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(null);
        cookieManager.removeAllCookie();
        cookieManager.flush();
        WebStorage.getInstance().deleteAllData();
    }

    private void readIntentUrl() {
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, and onCreated then loads
            // nothing.
            url = getIntent().getStringExtra("url");
        }
    }

    private void setupWebView() {
        //设置透明背景
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

        // Registered before onCreated calls loadUrl, so the first page can already call
        // nativeBridge.
        addJsBridge();
    }

    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsAlert(webView, s, s1, jsResult);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);

            updateTitle(s);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // The bar is shown only on a report of 0 and hidden at 100. A report of 45, for
            // example, only sets the bar to 45 and leaves its visibility unchanged.
            if (newProgress == 0) {
                progressBar.setVisibility(View.VISIBLE);
            } else if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setProgress(newProgress);
            }
        }
    };

    private void updateTitle(String s) {
        if (titleView != null) {
            titleView.setText(s);
        }
    }


    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (s.startsWith("intent://")) {
                try {
                    Intent intent = Intent.parseUri(s, Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        PackageManager packageManager = WolfApplication.getMainApplication().getPackageManager();
                        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
                        if (list != null && list.size() > 0) {
                            // Request code -1 asks for no result.
                            startActivityIfNeeded(intent, -1);
                        }
                    }
                    return true;
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }

            // Any scheme that doesn't start with http, such as tel: or mailto:, is passed to
            // another app through ACTION_VIEW and is never loaded here. https also matches the
            // prefix and goes to the default handling.
            if (!s.startsWith("http")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }

                return true;
            }

            return super.shouldOverrideUrlLoading(webView, s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(webView, request);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            //证书错误时停止加载
            sslErrorHandler.cancel();
        }


    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API levels 21 to 25 the override configuration is not applied and the base
        // configuration is kept.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 25) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void navigationClick() {
        // The toolbar's navigation steps back through page history before falling back to the
        // default action.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.navigationClick();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
            // When no page history is left, back finishes the activity, and the key event is still
            // passed to super.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addJsBridge() {
        // Pages reach the JsBridge methods as window.nativeBridge.
        webView.addJavascriptInterface(new JsBridge(this, webView), "nativeBridge");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the web view's pause and resume state in step with the activity.
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        webView.setVisibility(View.GONE);
        // The web view is destroyed here, so it must not be used after this point.
        webView.destroy();
        progressBar = null;
        super.onDestroy();
    }
}
