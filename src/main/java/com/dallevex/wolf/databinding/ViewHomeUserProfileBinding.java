/*
 * Gives typed access to the home profile layout: an avatar, three LinearLayout groups, several
 * text views and a recharge image button. It also holds a bindable HomeViewModel. The concrete
 * subclass fills the eleven view fields from its mapped slots in constructor order, and
 * setViewModel is left abstract so the subclass can store the model and mark the binding dirty. No
 * inflate helper is declared, so instances come from that subclass.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.home.HomeViewModel;
import com.dallevex.wolf.ui.widget.UserAvatar;

/**
 * Binding for view_home_user_profile: avatar, balanceLayout, diamondText, goldText, levelLayout, levelText, nameLayout, nickName, rechargeButton, silverText, titleText, with the variable viewModel.
 */
public abstract class ViewHomeUserProfileBinding extends ViewDataBinding {
    @NonNull
    public final UserAvatar avatar;

    @NonNull
    public final LinearLayout balanceLayout;

    @NonNull
    public final AppCompatTextView diamondText;

    @NonNull
    public final AppCompatTextView goldText;

    @NonNull
    public final LinearLayout levelLayout;

    @NonNull
    public final AppCompatTextView levelText;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final AppCompatTextView nickName;

    @NonNull
    public final AppCompatImageButton rechargeButton;

    @NonNull
    public final AppCompatTextView silverText;

    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * The eleven view parameters follow the subclass's slot order 0 to 10. Same-typed text views
     * swapped here would compile but bind to the wrong fields.
     */
    protected ViewHomeUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            UserAvatar avatar,
            LinearLayout balanceLayout,
            AppCompatTextView diamondText,
            AppCompatTextView goldText,
            LinearLayout levelLayout,
            AppCompatTextView levelText,
            LinearLayout nameLayout,
            AppCompatTextView nickName,
            AppCompatImageButton rechargeButton,
            AppCompatTextView silverText,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.balanceLayout = balanceLayout;
        this.diamondText = diamondText;
        this.goldText = goldText;
        this.levelLayout = levelLayout;
        this.levelText = levelText;
        this.nameLayout = nameLayout;
        this.nickName = nickName;
        this.rechargeButton = rechargeButton;
        this.silverText = silverText;
        this.titleText = titleText;
    }

    /**
     * Null is accepted, and callers can use it to clear the model.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
}
