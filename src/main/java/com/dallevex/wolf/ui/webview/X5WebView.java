/*
 * Both constructors end in the two-argument one, which turns on JavaScript and DOM storage for
 * every instance. Pages loaded into it can therefore run scripts and keep local storage.
 */
package com.dallevex.wolf.ui.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view over the X5 kernel, with scripts and DOM storage on for its H5 pages.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
