/*
 * Abstract base for the board list layout binding. It keeps final references to a MagicIndicator
 * tab strip, a ViewPager, the toolbar and its title, a header image and an offset RelativeLayout,
 * along with a bindable BoardListViewModel that the generated subclass stores. The subclass passes
 * in every view after locating it.
 */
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

public abstract class ActivityBoardListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatImageView headerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RelativeLayout offsetLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass setter only stores this field, and no expression in the subclass reads it.
   */
  @Bindable
  protected BoardListViewModel mBoardListViewModel;

  protected ActivityBoardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, AppCompatImageView headerLayout, Toolbar toolbar,
      AppCompatTextView tvTitle, RelativeLayout offsetLayout, ViewPager viewPager) {
    // The local field count is forwarded unchanged; the subclass passes 0 because it observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is kept exactly as the subclass supplied it, in parameter order.
    this.magicIndicator = magicIndicator;
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.offsetLayout = offsetLayout;
    this.viewPager = viewPager;
  }
}
