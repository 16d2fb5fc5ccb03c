package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.wolf.ui.room.board.BoardListViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views are final and passed by position. Reordering the parameters must be mirrored in the
 * subclass super call.
 */
public abstract class ActivityBoardListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator boardIndicator;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigned by setBoardListViewModel without any change notice or rebind.
   */
  @Bindable
  protected BoardListViewModel mBoardListViewModel;

  protected ActivityBoardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator boardIndicator, AppCompatImageView backImage, Toolbar toolbar,
      AppCompatTextView titleText, RelativeLayout contentLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardIndicator = boardIndicator;
    this.backImage = backImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
  }
}
