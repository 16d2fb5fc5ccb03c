/*
 * Holds non-null handles to the recommend-game dialog's accept button, board name text, close
 * button, invitation name text and a UserAvatar widget. inflate creates the layout, and the
 * subclass chosen for it assigns all five fields once in its constructor, after which they never
 * change.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ui.widget.UserAvatar;

/**
 * Binding for view_dialog_recommend_game: acceptButton, boardNameText, closeButton, invitationNameText, userAvatar.
 */
public abstract class ViewDialogRecommendGameBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton acceptButton;

    @NonNull
    public final AppCompatTextView boardNameText;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final AppCompatTextView invitationNameText;

    @NonNull
    public final UserAvatar userAvatar;

    /**
     * Subclasses must pass views in this parameter order; a wrong type fails at their cast, but
     * boardNameText and invitationNameText share a type, so swapping those two would raise no
     * error.
     */
    protected ViewDialogRecommendGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton acceptButton,
            AppCompatTextView boardNameText,
            AppCompatImageButton closeButton,
            AppCompatTextView invitationNameText,
            UserAvatar userAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.boardNameText = boardNameText;
        this.closeButton = closeButton;
        this.invitationNameText = invitationNameText;
        this.userAvatar = userAvatar;
    }

    @NonNull
    public static ViewDialogRecommendGameBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ViewDialogRecommendGameBinding>inflateInternal(inflater, R.layout.view_dialog_recommend_game, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
