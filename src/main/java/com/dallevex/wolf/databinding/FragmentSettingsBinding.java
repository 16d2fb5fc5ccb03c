/*
 * Declares the base binding for a settings layout. It holds fourteen view references of five
 * kinds, plus a bindable SettingsViewModel named mViewModel. A generated subclass passes the views
 * in from its mapped bindings, and the constructor copies each one into its same-named final
 * field.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.ui.settings.SettingsViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardSection1;

  @NonNull
  public final CardView cardSection2;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final CardView cardSection3;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final CardView cardSection4;

  @NonNull
  public final CardView cardSection5;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final CardView cardSection6;

  @NonNull
  public final CardView cardSection7;

  @NonNull
  public final SwitchCompat switchOne;

  @NonNull
  public final SwitchCompat switchTwo;

  /**
   * This slot is named mViewModel, unlike the viewModel slot in the other bases, so a subclass
   * setter must assign this name.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Seven parameters share the CardView type and three share View, so a subclass that passes
   * arguments in the wrong order still compiles but binds the wrong views.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardSection1, CardView cardSection2, AppCompatImageView iconView,
      CardView cardSection3, AppCompatTextView labelText, CardView cardSection4,
      CardView cardSection5, View divider1, View divider2, View divider3, CardView cardSection6,
      CardView cardSection7, SwitchCompat switchOne, SwitchCompat switchTwo) {
    // The superclass must be set up before the fields are assigned; _localFieldCount sets how many
    // observed fields the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSection1 = cardSection1;
    this.cardSection2 = cardSection2;
    this.iconView = iconView;
    this.cardSection3 = cardSection3;
    this.labelText = labelText;
    this.cardSection4 = cardSection4;
    this.cardSection5 = cardSection5;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.cardSection6 = cardSection6;
    this.cardSection7 = cardSection7;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
  }
}
