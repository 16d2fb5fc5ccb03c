/*
 * Abstract binding whose root is a single text view, exposed as nameText. It has a bindable board
 * group that the subclass shows as that view's text.
 */
package com.dallevex.wolf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.data.model.wolf.BoardGroup;

public abstract class ItemBoardTypeTextBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView nameText;

  @Bindable
  protected BoardGroup boardGroup;

  /**
   * The root view itself is passed in as nameText.
   */
  protected ItemBoardTypeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setBoardGroup(@Nullable BoardGroup boardGroup);
}
