/*
 * Binds the seat item layout to a seat view model using two observable values: a drawable shown in
 * the background image, and an integer turned into a solid background color for the root layout.
 * Setters and observable callbacks only set bits in one dirty-flag word under the object lock and
 * ask for a rebind. executeBindings later takes and clears that word, re-reads only the parts
 * whose bits are set, re-registers listeners on the model's current observables, and writes the
 * views. Bits: 0x1 is the integer observable, 0x2 the drawable observable, 0x4 the view model, and
 * 0x10 a full invalidate.
 */
package com.dallevex.wolf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dallevex.wolf.R;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.ui.room.RoomSeatItemViewModel;
import com.dallevex.wolf.ui.widget.SeatWolfTargetView;
import com.opensource.svgaplayer.SVGAImageView;

public class ItemRoomSeatBindingImpl extends ItemRoomSeatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the IDs of views that have no expression to slots 3 to 21 of the bindings array. Slots
    // 0 to 2 are the root frame, root layout and background image, which are found through their
    // binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_pk, 3);
    sViewsWithIds.put(R.id.image_avatar_border, 4);
    sViewsWithIds.put(R.id.image_avatar, 5);
    sViewsWithIds.put(R.id.image_seat_empty, 6);
    sViewsWithIds.put(R.id.image_witch_skill, 7);
    sViewsWithIds.put(R.id.image_out_status, 8);
    sViewsWithIds.put(R.id.view_volume, 9);
    sViewsWithIds.put(R.id.mask_volume, 10);
    sViewsWithIds.put(R.id.head_frame, 11);
    sViewsWithIds.put(R.id.view_wolf_target, 12);
    sViewsWithIds.put(R.id.image_me, 13);
    sViewsWithIds.put(R.id.image_host_icon, 14);
    sViewsWithIds.put(R.id.image_role_icon, 15);
    sViewsWithIds.put(R.id.image_role_bg, 16);
    sViewsWithIds.put(R.id.tv_role, 17);
    sViewsWithIds.put(R.id.image_comp, 18);
    sViewsWithIds.put(R.id.image_up_police, 19);
    sViewsWithIds.put(R.id.image_police_badge, 20);
    sViewsWithIds.put(R.id.image_seat_no, 21);
  }
  // views
  @NonNull
  private final FrameLayout rootFrame;

  /**
   * Resolves all 22 views in one pass over the inflated tree and hands the resulting array to the
   * private constructor.
   */
  public ItemRoomSeatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private ItemRoomSeatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the local observable count, one slot per listener registered in executeBindings. Each
    // array index must match the slot the layout assigned; for example, index 11 is the SVGA head
    // frame and index 1 the root constraint layout.
    super(bindingComponent, root, 2
        , (SVGAImageView) bindings[11]
        , (AppCompatImageView) bindings[5]
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[18]
        , (FrameLayout) bindings[14]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[13]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[20]
        , (AppCompatImageView) bindings[16]
        , (FrameLayout) bindings[15]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[21]
        , (AppCompatImageView) bindings[19]
        , (AppCompatImageView) bindings[7]
        , (View) bindings[10]
        , (TextView) bindings[17]
        , (ConstraintLayout) bindings[1]
        , (FrameLayout) bindings[3]
        , (RelativeLayout) bindings[9]
        , (SeatWolfTargetView) bindings[12]
        );
    // Clears the binding tags from the three expression views once they are mapped. setRootTag
    // then ties this binding to its root view.
    this.backgroundImage.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, so the first pass applies every expression after all fields are assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the word rather than ORing into it, using the full-invalidate bit 0x10. Every
      // mask in executeBindings includes that bit, so the next pass redoes both expressions.
      mDirtyFlagsPair = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlagsPair != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 29 and 38 are the variable IDs for the seat view model and the seat item. Any other ID
    // returns false, telling the caller this layout has no such variable.
    if (29 == variableId) {
      setSeatViewModel((RoomSeatItemViewModel) variable);
    }
    else if (38 == variableId) {
      setSeatItem((RoomSeatItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSeatViewModel(@Nullable RoomSeatItemViewModel SeatViewModel) {
    this.seatViewModel = SeatViewModel;
    synchronized(this) {
      // Bit 0x4 makes both expression branches run, because the model owns both observables. The
      // property change is announced before the rebind is scheduled.
      mDirtyFlagsPair |= 0x4L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public void setSeatItem(@Nullable RoomSeatItem SeatItem) {
    // Only stores the value: no bit is set and no rebind is requested, so the views keep what was
    // last bound.
    this.seatItem = SeatItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: slot 0 holds the integer observable
    // and slot 1 the drawable one. Returning true tells the base class a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onBackgroundColorChanged((ObservableField<Integer>) object, fieldId);
      case 1 :
        return onImageDrawableChanged((ObservableField<Drawable>) object, fieldId);
    }
    return false;
  }
  private boolean onBackgroundColorChanged(ObservableField<Integer> seatViewModelRoleTextRes, int fieldId) {
    // fieldId 0 means the whole value of the observable changed. Any other fieldId is ignored and
    // returns false.
    switch (fieldId) {
      // 0: the whole observable changed
      case 0: {
        synchronized(this) {
            mDirtyFlagsPair |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Same pattern as the method above, but it sets bit 0x2, so only the drawable branch reruns.
   */
  private boolean onImageDrawableChanged(ObservableField<Drawable> seatViewModelMarkIcon, int fieldId) {
    switch (fieldId) {
      // 0: the whole observable changed
      case 0: {
        synchronized(this) {
            mDirtyFlagsPair |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and reset happen under the lock, so a change arriving mid-pass sets fresh bits
      // and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlagsPair;
      mDirtyFlagsPair = 0;
    }
    // Read once into a local so both branches use the same model even if the setter runs during
    // the pass.
    RoomSeatItemViewModel seatViewModel = this.seatViewModel;
    int seatViewModelRoleTextResGet = 0;
    Drawable seatViewModelMarkIconGet = null;

    // Masks group the bits by what they feed: 0x15 (0x10|0x4|0x1) drives the color, 0x16
    // (0x10|0x4|0x2) the drawable, and 0x17 is their union. Example: if only the drawable
    // observable fired, dirtyFlags is 0x2. Then 0x2 & 0x15 is 0, so the color is left alone, while
    // 0x2 & 0x16 is nonzero, so the image is reloaded.
    if ((dirtyFlags & 0x17L) != 0) {
        if ((dirtyFlags & 0x15L) != 0) {
            ObservableField<Integer> seatViewModelRoleTextRes = null;
            if (seatViewModel != null) {
                // read seatViewModel.roleTextRes
                seatViewModelRoleTextRes = seatViewModel.roleTextRes;
            }
            // Moves the slot-0 listener onto the current observable, dropping the one from any
            // earlier model. Passing null just removes it.
            updateRegistration(0, seatViewModelRoleTextRes);
            // read seatViewModel.roleTextRes.get()
            seatViewModelRoleTextResGet = ViewDataBinding.safeUnbox(seatViewModelRoleTextRes != null ? seatViewModelRoleTextRes.get() : null);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            ObservableField<Drawable> seatViewModelMarkIcon = null;
            if (seatViewModel != null) {
                // read seatViewModel.markIcon
                seatViewModelMarkIcon = seatViewModel.markIcon;
            }
            updateRegistration(1, seatViewModelMarkIcon);
            if (seatViewModelMarkIcon != null) {
                // read seatViewModel.markIcon.get()
                seatViewModelMarkIconGet = seatViewModelMarkIcon.get();
            }
        }
    }
    if ((dirtyFlags & 0x16L) != 0) {
        // A null drawable, from a null model or an unset observable, clears the image.
        ImageViewBindingAdapter.setImageDrawable(this.backgroundImage, seatViewModelMarkIconGet);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        // The integer is applied as a color. A value of 0, as from a null model, gives a fully
        // transparent drawable.
        ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(seatViewModelRoleTextResGet));
    }
  }
  // dirty flag
  private  long mDirtyFlagsPair = 0xffffffffffffffffL;
}
