/*
 * Holds typed references to the web view screen's back button, progress bar, toolbar, title text,
 * container layout and X5WebView. It declares no bindable view model field, so its layout only
 * exposes views.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.webview.X5WebView;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final X5WebView webView;

    /**
     * Views are stored in the order they are passed, and the subclass must keep that order when
     * casting from its bindings array.
     */
    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView backButton, ProgressBar progressBar, Toolbar toolbar
            , AppCompatTextView titleText, ConstraintLayout container, X5WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.container = container;
        this.webView = webView;
    }
}
