/*
 * Exposes the views of the board filter layout as final public fields and declares the
 * SquareViewModel variable that a subclass binds into them. The static inflate methods inflate
 * R.layout.view_board_filter through ViewDataBinding.inflateInternal, and the one-argument form
 * supplies the default binding component. Callers then pass a view model to setViewModel so that
 * colours, backgrounds and clicks follow it.
 */
package com.dallevex.wolf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ui.square.SquareViewModel;

public abstract class ViewBoardFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView boardRecyclerView;

  @NonNull
  public final LinearLayout boardType;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageButton btnConfirm;

  @NonNull
  public final AppCompatImageButton btnReset;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvBoardTitle;

  @NonNull
  public final AppCompatTextView tvBoardAction;

  /**
   * Holds the last view model given to setViewModel. It is null until one is set, and the bindings
   * and click handlers read it.
   */
  @Bindable
  protected SquareViewModel mViewModel;

  protected ViewBoardFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView boardRecyclerView, LinearLayout boardType, AppCompatImageButton btnClose,
      AppCompatImageButton btnConfirm, AppCompatImageButton btnReset, RecyclerView recyclerView,
      AppCompatTextView tvBoardTitle, AppCompatTextView tvBoardAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardRecyclerView = boardRecyclerView;
    this.boardType = boardType;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.recyclerView = recyclerView;
    this.tvBoardTitle = tvBoardTitle;
    this.tvBoardAction = tvBoardAction;
  }

  public abstract void setViewModel(@Nullable SquareViewModel viewModel);

  @NonNull
  public static ViewBoardFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBoardFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToParent is false, so the returned root is detached and the
    // caller must add getRoot() to a container itself.
    return ViewDataBinding.<ViewBoardFilterBinding>inflateInternal(inflater, R.layout.view_board_filter, null, false, component);
  }
}
