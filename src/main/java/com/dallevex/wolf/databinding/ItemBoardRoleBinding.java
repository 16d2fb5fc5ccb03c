/*
 * Abstract binding for one role cell. It holds the icon view, the count view and a bindable role
 * configuration, which the subclass turns into the icon and the number shown.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.data.model.wolf.ShowRoleConfig;

public abstract class ItemBoardRoleBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView roleIcon;

  @NonNull
  public final AppCompatTextView roleCountText;

  @Bindable
  protected ShowRoleConfig roleConfig;

  /**
   * Stores the two child views handed in by the subclass once the base class is set up.
   */
  protected ItemBoardRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView roleIcon, AppCompatTextView roleCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roleIcon = roleIcon;
    this.roleCountText = roleCountText;
  }

  public abstract void setRoleConfig(@Nullable ShowRoleConfig roleConfig);
}
