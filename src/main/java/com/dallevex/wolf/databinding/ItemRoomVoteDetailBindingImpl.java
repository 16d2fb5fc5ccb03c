/*
 * Binds a vote detail row whose one interactive view, an action text, forwards taps to the notice
 * view model. The click listener is created once in the constructor and attached during the first
 * full binding pass. On each tap it reads whichever view model is current, so replacing the model
 * needs no new listener. Dirty bits: 0x1 is the view model and 0x4 a full invalidate.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.entity.NoticeMessage;
import com.dallevex.wolf.generated.callback.OnClickListener;
import com.dallevex.wolf.ui.room.RoomNoticeItemViewModel;

public class ItemRoomVoteDetailBindingImpl extends ItemRoomVoteDetailBinding implements OnClickListener.ClickCallback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by ID; both views are found through their binding tags.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final AppCompatTextView actionTextView;
  @Nullable
  private final View.OnClickListener mCallback1;

  public ItemRoomVoteDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemRoomVoteDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionTextView = (AppCompatTextView) bindings[1];
    this.actionTextView.setTag(null);
    setRootTag(root);
    // Source ID 1 identifies this listener when it calls back into _internalCallbackOnClick. It is
    // built after the views are mapped and before invalidateAll, whose pass attaches it.
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is the only bit executeBindings tests.
      mDirtyFlagsPair = 0x4L;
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
    // 5 and 31 are the variable IDs for the notice view model and the notice message; any other ID
    // returns false.
    if (5 == variableId) {
      setNoticeViewModel((RoomNoticeItemViewModel) variable);
    }
    else if (31 == variableId) {
      setNoticeMessage((NoticeMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNoticeViewModel(@Nullable RoomNoticeItemViewModel NoticeViewModel) {
    this.noticeViewModel = NoticeViewModel;
    synchronized(this) {
      // Bit 0x1 schedules a pass, but that pass attaches nothing, because the listener already
      // reads the model on each tap.
      mDirtyFlagsPair |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setNoticeMessage(@Nullable NoticeMessage NoticeMessage) {
    // Only stored; nothing in this class reads it.
    this.noticeMessage = NoticeMessage;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlagsPair;
      mDirtyFlagsPair = 0;
    }
    RoomNoticeItemViewModel noticeViewModel = this.noticeViewModel;
    // Only a full invalidate attaches the listener: once after construction, or on a later
    // invalidateAll call.
    if ((dirtyFlags & 0x4L) != 0) {
        this.actionTextView.setOnClickListener(mCallback1);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    boolean noticeViewModelJavaLangObjectNull = false;
    RoomNoticeItemViewModel noticeViewModel = this.noticeViewModel;

    noticeViewModelJavaLangObjectNull = (noticeViewModel) != (null);
    if (noticeViewModelJavaLangObjectNull) {
      noticeViewModel.showGameResult();
    }
  }
  // dirty flag
  private  long mDirtyFlagsPair = 0xffffffffffffffffL;
}
