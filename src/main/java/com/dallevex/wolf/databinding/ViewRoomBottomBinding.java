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
    public final CenterDrawableTextView gift;

    @NonNull
    public final FrameLayout messageView;

    @NonNull
    public final RelativeLayout rlBottomContainer;

    @NonNull
    public final CenterDrawableTextView shareView;

    @NonNull
    public final CenterDrawableTextView topicView;

    @NonNull
    public final AppCompatButton sendMessage;

    @NonNull
    public final RelativeLayout rlInputContainer;

    @NonNull
    public final CenterDrawableTextView more;

    @NonNull
    public final LinearLayout buttonView;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout emptyView;

    @NonNull
    public final SVGAImageView animationView;

    @NonNull
    public final TextView btnCount;

    @NonNull
    public final FrameLayout giftView;

    @NonNull
    public final AppCompatButton careful;

    @NonNull
    public final AppCompatTextView editText;

    @NonNull
    public final AppCompatTextView game;

    @NonNull
    public final AppCompatTextView plot;

    @Bindable
    protected RoomViewModel mViewModel;

    protected ViewRoomBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CenterDrawableTextView gift, FrameLayout messageView, RelativeLayout rlBottomContainer,
            CenterDrawableTextView shareView, CenterDrawableTextView topicView,
            AppCompatButton sendMessage, RelativeLayout rlInputContainer, CenterDrawableTextView more,
            LinearLayout buttonView, FrameLayout rootView, ConstraintLayout emptyView,
            SVGAImageView animationView, TextView btnCount, FrameLayout giftView,
            AppCompatButton careful, AppCompatTextView editText, AppCompatTextView game,
            AppCompatTextView plot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gift = gift;
        this.messageView = messageView;
        this.rlBottomContainer = rlBottomContainer;
        this.shareView = shareView;
        this.topicView = topicView;
        this.sendMessage = sendMessage;
        this.rlInputContainer = rlInputContainer;
        this.more = more;
        this.buttonView = buttonView;
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.animationView = animationView;
        this.btnCount = btnCount;
        this.giftView = giftView;
        this.careful = careful;
        this.editText = editText;
        this.game = game;
        this.plot = plot;
    }

    public abstract void setViewModel(@Nullable RoomViewModel viewModel);
}
