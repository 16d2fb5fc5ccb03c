/*
 * Abstract binding for a board row. It exposes the item list container, the lock overlay, the role
 * RecyclerView and the level text, plus two bindable values, a board configuration and a row view
 * model. The subclass implements the setters for both values.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.ui.room.board.ItemBoardListViewModel;

public abstract class ItemBoardListBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout itemList;

  @NonNull
  public final RelativeLayout lockLayout;

  @NonNull
  public final RecyclerView roleRecyclerView;

  @NonNull
  public final AppCompatTextView levelText;

  /**
   * Source of the name and description texts that the subclass writes into its own private text
   * views.
   */
  @Bindable
  protected ShowBoardConfig boardConfig;

  /**
   * Held for callers only. The subclass does not read it while binding.
   */
  @Bindable
  protected ItemBoardListViewModel viewModel;

  protected ItemBoardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemList, RelativeLayout lockLayout, RecyclerView roleRecyclerView,
      AppCompatTextView levelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.lockLayout = lockLayout;
    this.roleRecyclerView = roleRecyclerView;
    this.levelText = levelText;
  }

  public abstract void setBoardConfig(@Nullable ShowBoardConfig boardConfig);

  public abstract void setViewModel(@Nullable ItemBoardListViewModel viewModel);
}
