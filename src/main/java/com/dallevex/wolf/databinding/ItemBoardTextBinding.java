/*
 * Abstract binding for a single text cell with two bindable values, a wrapped board configuration
 * and a board-config item view model. It also has a getter that returns the current view model.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.entity.ShowBoardConfigWrap;
import com.dallevex.wolf.ui.square.BoardConfigItem;

public abstract class ItemBoardTextBinding extends ViewDataBinding {

  @Bindable
  protected ShowBoardConfigWrap boardConfigWrap;

  @Bindable
  protected BoardConfigItem viewModel;

  /**
   * No child views are exposed. The subclass keeps its views private.
   */
  protected ItemBoardTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBoardConfigWrap(@Nullable ShowBoardConfigWrap boardConfigWrap);

  public abstract void setViewModel(@Nullable BoardConfigItem viewModel);

  @Nullable
  public BoardConfigItem getViewModel() {
    return viewModel;
  }
}
