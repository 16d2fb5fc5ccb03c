/*
 * Declares the barrage control strip as two image buttons and a text view, plus a bindable
 * RoomViewModel that the concrete subclass reads when it binds.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.room.RoomViewModel;

public abstract class ViewRoomBarrageControlBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton barrageButton;

    @NonNull
    public final AppCompatImageButton chairmanButton;

    @NonNull
    public final AppCompatTextView editText;

    @Bindable
    protected RoomViewModel mViewModel;

    /**
     * Stores the three views that the subclass pulls from its mapped slots, in parameter order.
     */
    protected ViewRoomBarrageControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton barrageButton, AppCompatImageButton chairmanButton,
            AppCompatTextView editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrageButton = barrageButton;
        this.chairmanButton = chairmanButton;
        this.editText = editText;
    }

    /**
     * The subclass implements this and also marks the binding dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable RoomViewModel viewModel);
}
