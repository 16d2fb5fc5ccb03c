/*
 * Exposes the five views of view_dialog_contest_police_notice: the close button, a plain header
 * View, an image view, noticeLayout typed as DialogAvatarView3, and a text view. A static inflate
 * builds the layout with no parent and the default binding component. The fields are set once in
 * the constructor, in parameter order.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ui.widget.DialogAvatarView3;

/**
 * Binding for view_dialog_contest_police_notice: closeButton, headerView, imageView, noticeLayout, textView.
 */
public abstract class ViewDialogContestPoliceNoticeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton closeButton;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View headerView;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Typed as DialogAvatarView3, whatever its name suggests.
     */
    @NonNull
    public final DialogAvatarView3 noticeLayout;

    @NonNull
    public final AppCompatTextView textView;

    protected ViewDialogContestPoliceNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton closeButton,
            View headerView,
            AppCompatImageView imageView,
            DialogAvatarView3 noticeLayout,
            AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.headerView = headerView;
        this.imageView = imageView;
        this.noticeLayout = noticeLayout;
        this.textView = textView;
    }

    /**
     * Inflates with a null parent and attachToParent false, so the caller must add the root to a
     * parent; the binding subclass comes from the default component.
     */
    @NonNull
    public static ViewDialogContestPoliceNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewDialogContestPoliceNoticeBinding>inflateInternal(inflater, R.layout.view_dialog_contest_police_notice, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
