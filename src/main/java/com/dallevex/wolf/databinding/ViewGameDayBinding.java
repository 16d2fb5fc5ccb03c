/*
 * Gives typed access to the game day layout's icon and LinearLayout. The concrete subclass passes
 * both views in from its mapped slots, and no inflate helper is declared here.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for view_game_day: ivDayIcon, layout.
 */
public abstract class ViewGameDayBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivDayIcon;

    @NonNull
    public final LinearLayout layout;

    /**
     * ivDayIcon is expected first and layout second. The subclass passes slots 0 and 1 in that
     * order.
     */
    protected ViewGameDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivDayIcon,
            LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDayIcon = ivDayIcon;
        this.layout = layout;
    }
}
