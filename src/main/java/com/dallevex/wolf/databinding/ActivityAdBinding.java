/*
 * Declares the view references and the bindable AdViewModel for a screen with an ad image, a
 * confirm button, a bottom logo area and an offset container. A subclass supplies the views found
 * in the inflated layout and performs the binding.
 */
package com.dallevex.wolf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.ad.AdViewModel;

public abstract class ActivityAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomLogoLayout;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatImageView adImage;

  @NonNull
  public final ConstraintLayout viewNeedOffset;

  /**
   * Set through the subclass's setViewModel and read when a click arrives.
   */
  @Bindable
  protected AdViewModel viewModel;

  protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomLogoLayout, AppCompatButton confirmButton, AppCompatImageView adImage,
      ConstraintLayout viewNeedOffset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLogoLayout = bottomLogoLayout;
    this.confirmButton = confirmButton;
    this.adImage = adImage;
    this.viewNeedOffset = viewNeedOffset;
  }
}
