/*
 * Declares the room's bottom bar, plus a bindable RoomViewModel. The bar has share, follow, more
 * and extra buttons drawn as center-drawable text views, chat and input containers with a send
 * button, and a gift view and gift button. It also has an SVGA animation view, a count label,
 * three numbered text views, and overlay and empty-state containers. A concrete subclass resolves
 * the 18 views and passes them to the constructor, which stores each one once; setViewModel is
 * left to that subclass.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.room.RoomViewModel;
import com.dallevex.wolf.ui.widget.CenterDrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ViewRoomBottomBinding extends ViewDataBinding {
    @NonNull
    public final CenterDrawableTextView shareTextView;

    @NonNull
    public final FrameLayout chatContainer;

    @NonNull
    public final RelativeLayout rlBottomContainer;

    @NonNull
    public final CenterDrawableTextView extraButton;

    @NonNull
    public final CenterDrawableTextView followTextView;

    @NonNull
    public final AppCompatButton sendButton;

    @NonNull
    public final RelativeLayout rlInputContainer;

    @NonNull
    public final CenterDrawableTextView moreTextView;

    @NonNull
    public final LinearLayout buttonView;

    @NonNull
    public final FrameLayout overlayContainer;

    @NonNull
    public final ConstraintLayout emptyView;

    /**
     * An animation view from the svgaplayer library, which plays SVGA files.
     */
    @NonNull
    public final SVGAImageView svgaImageView;

    @NonNull
    public final TextView countTextView;

    @NonNull
    public final FrameLayout giftView;

    @NonNull
    public final AppCompatButton giftTextView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    @Bindable
    protected RoomViewModel mViewModel;

    /**
     * Takes the 18 views in a fixed order, and the subclass must pass its casts in the same order.
     * Several parameters share a type, such as the four CenterDrawableTextViews, so a swap would
     * still compile.
     */
    protected ViewRoomBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CenterDrawableTextView shareTextView, FrameLayout chatContainer, RelativeLayout rlBottomContainer,
            CenterDrawableTextView extraButton, CenterDrawableTextView followTextView,
            AppCompatButton sendButton, RelativeLayout rlInputContainer, CenterDrawableTextView moreTextView,
            LinearLayout buttonView, FrameLayout overlayContainer, ConstraintLayout emptyView,
            SVGAImageView svgaImageView, TextView countTextView, FrameLayout giftView,
            AppCompatButton giftTextView, AppCompatTextView firstTextView, AppCompatTextView secondTextView,
            AppCompatTextView thirdTextView) {
        // _localFieldCount sizes the base class's table of observed fields before any view is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.shareTextView = shareTextView;
        this.chatContainer = chatContainer;
        this.rlBottomContainer = rlBottomContainer;
        this.extraButton = extraButton;
        this.followTextView = followTextView;
        this.sendButton = sendButton;
        this.rlInputContainer = rlInputContainer;
        this.moreTextView = moreTextView;
        this.buttonView = buttonView;
        this.overlayContainer = overlayContainer;
        this.emptyView = emptyView;
        this.svgaImageView = svgaImageView;
        this.countTextView = countTextView;
        this.giftView = giftView;
        this.giftTextView = giftTextView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    /**
     * The subclass stores the model and decides which dirty bits to set.
     */
    public abstract void setViewModel(@Nullable RoomViewModel viewModel);
}
