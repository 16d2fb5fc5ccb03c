/*
 * Holds typed references to the room settings screen's toolbar background, settings view, toolbar,
 * toolbar title and offset layout. It also holds the bindable RoomSettingViewModel that the
 * subclass passes to the settings view.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.room.setting.RoomSettingViewModel;
import com.dallevex.wolf.ui.widget.RoomSettingView;

public abstract class ActivityRoomSettingBinding extends ViewDataBinding {
    /**
     * Set through the subclass's setViewModel, which also marks it dirty and requests a rebind.
     */
    @Bindable
    protected RoomSettingViewModel viewModel;
    @NonNull
    public final AppCompatImageView toolbarBg;
    @NonNull
    public final RoomSettingView settingView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView toolbarTitle;
    @NonNull
    public final ConstraintLayout offsetLayout;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The view arguments must arrive in the
     * order the subclass casts them from its bindings array.
     */
    protected ActivityRoomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView toolbarBg, RoomSettingView settingView, Toolbar toolbar
            , AppCompatTextView toolbarTitle, ConstraintLayout offsetLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBg = toolbarBg;
        this.settingView = settingView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.offsetLayout = offsetLayout;
    }
}
