/*
 * Fills a room card from a room info record and a status code. Each setter sets one dirty bit
 * under the lock and schedules a rebind. executeBindings then takes and clears the bits, builds
 * display strings only for the groups that changed, and writes them to the views. Bits: 0x1 is
 * status, 0x4 room info and 0x8 a full invalidate; mask 0x9 selects the status text and mask 0xc
 * the room fields. No observables are watched, so edits inside an info record that is already set
 * appear only after a setter or invalidateAll runs again.
 */
package com.dallevex.wolf.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.HallRoomInfo;
import com.dallevex.wolf.data.model.wolf.RoomBoardInfo;
import com.dallevex.wolf.ui.home.ItemBoardGroupViewModel;
import com.dallevex.wolf.ui.widget.UserAvatar;
import com.dallevex.wolf.utils.BoardRoleBindingAdapter;
import com.dallevex.wolf.utils.NumberUtils;

public class ItemRoomSquareBindingImpl extends ItemRoomSquareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the tag text view has no expression, so it is the one view found by ID; the other ten
    // slots come from binding tags.
    sViewsWithIds.put(R.id.tv_room_tag, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final AppCompatTextView boardNameLabel;

  public ItemRoomSquareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Resolves 11 views from the inflated tree in one pass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemRoomSquareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observables: this layout registers no listener. Index 5 is a second board-name label kept
    // private here. Index 10, the tag text, is passed up but never updated below.
    super(bindingComponent, root, 0
        , (UserAvatar) bindings[1]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[10]
        );
    // Clears the binding tag on every view that had one. tagText is left out because it was found
    // by ID, not by tag.
    this.avatar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.boardNameLabel = (AppCompatTextView) bindings[5];
    this.boardNameLabel.setTag(null);
    this.boardNameText.setTag(null);
    this.hostNameText.setTag(null);
    this.roomNameText.setTag(null);
    this.roomNumberText.setTag(null);
    this.playerCountText.setTag(null);
    this.maxCountText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-invalidate bit 0x8, which both masks 0x9 and 0xc include, so the next
      // pass recomputes every text.
      mDirtyFlagsPair = 0x8L;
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
    // 13, 19 and 32 are this layout's variable IDs; an unknown ID returns false.
    if (13 == variableId) {
      setRoomStatus((Integer) variable);
    }
    else if (19 == variableId) {
      setBoardGroupViewModel((ItemBoardGroupViewModel) variable);
    }
    else if (32 == variableId) {
      setHallRoomInfo((HallRoomInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRoomStatus(@Nullable Integer RoomStatus) {
    this.roomStatus = RoomStatus;
    synchronized(this) {
      // Bit 0x1 reruns only the status group.
      mDirtyFlagsPair |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  /**
   * Stores the model without setting a bit or scheduling a rebind; executeBindings never reads it.
   */
  public void setBoardGroupViewModel(@Nullable ItemBoardGroupViewModel BoardGroupViewModel) {
    this.boardGroupViewModel = BoardGroupViewModel;
  }
  @Override
  public void setHallRoomInfo(@Nullable HallRoomInfo HallRoomInfo) {
    this.hallRoomInfo = HallRoomInfo;
    synchronized(this) {
      // Bit 0x4 reruns only the room-field group and leaves the status text as it was.
      mDirtyFlagsPair |= 0x4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlagsPair;
      mDirtyFlagsPair = 0;
    }
    Integer roomStatus = this.roomStatus;
    HallRoomInfo hallRoomInfo = this.hallRoomInfo;
    int hallRoomInfoUserNum = 0;
    String boardName = null;
    String statusString;

    if ((dirtyFlags & 0x9L) != 0) {
        // read roomStatus == 0
        boolean roomStatusWaiting = ViewDataBinding.safeUnbox(roomStatus) == 0;
        if ((dirtyFlags & 0x9L) != 0) {
            if (roomStatusWaiting) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        Resources resources;
        int statusRes;
        if (roomStatusWaiting) {
            // The string comes from the status view's own resources, so it follows that view's
            // configuration.
            resources = this.statusText.getResources();
            statusRes = R.string.room_waiting;
        }
        else {
            resources = this.statusText.getResources();
            statusRes = R.string.room_gaming;
        }
        statusString = resources.getString(statusRes);
    }
    else {
        // Left null when the status is unchanged. The write below is skipped under the same mask,
        // so this null is never shown.
        statusString = null;
    }
    String hallRoomInfoRoomName;
    BaseUserInfo hallRoomInfoHostUserInfo;
    String roomNumberString;
    String hostNickName;
    String userNumString;
    if ((dirtyFlags & 0xcL) != 0) {
        int hallRoomInfoRoomNo;
        RoomBoardInfo hallRoomInfoRoomBoardInfo;
        // With a null record, the count and room number default to 0 and the text fields to null;
        // the room number view then shows "0".
        if (hallRoomInfo != null) {
            hallRoomInfoUserNum = hallRoomInfo.getUserNum();
            hallRoomInfoRoomName = hallRoomInfo.getRoomName();
            hallRoomInfoHostUserInfo = hallRoomInfo.getHostUserInfo();
            hallRoomInfoRoomNo = hallRoomInfo.getRoomNo();
            hallRoomInfoRoomBoardInfo = hallRoomInfo.getRoomBoardInfo();
        }
        else {
            hallRoomInfoRoomBoardInfo = null;
            hallRoomInfoRoomName = null;
            hallRoomInfoHostUserInfo = null;
            hallRoomInfoRoomNo = 0;
        }
        // read NumberUtils.formatCount(hallRoomInfo.userNum)
        String stateString = NumberUtils.formatCount(hallRoomInfoUserNum);
        roomNumberString = String.valueOf(hallRoomInfoRoomNo);
        hostNickName = hallRoomInfoHostUserInfo != null ? hallRoomInfoHostUserInfo.getNickName() : null;
        if (hallRoomInfoRoomBoardInfo != null) {
            // read hallRoomInfo.roomBoardInfo.name
            boardName = hallRoomInfoRoomBoardInfo.getName();
        }
        // This one count string feeds both count views below.
        userNumString = String.valueOf(stateString);
    }
    else {
        userNumString = null;
        roomNumberString = null;
        hallRoomInfoRoomName = null;
        hallRoomInfoHostUserInfo = null;
        hostNickName = null;
    }
    // Same mask as the derivation above, so each write uses values computed in this pass rather
    // than the null defaults.
    if ((dirtyFlags & 0xcL) != 0) {
            // The avatar adapter receives null when the record or its host info is missing.
            BoardRoleBindingAdapter.bindUserAvatar(this.avatar, hallRoomInfoHostUserInfo);
            // The board name goes to two views: the private label and the public field.
            TextViewBindingAdapter.setText(this.boardNameLabel, boardName);
            TextViewBindingAdapter.setText(this.boardNameText, boardName);
            TextViewBindingAdapter.setText(this.hostNameText, hostNickName);
            TextViewBindingAdapter.setText(this.roomNameText, hallRoomInfoRoomName);
            TextViewBindingAdapter.setText(this.roomNumberText, roomNumberString);
            TextViewBindingAdapter.setText(this.playerCountText, userNumString);
            TextViewBindingAdapter.setText(this.maxCountText, userNumString);
    }
    if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusString);
    }
  }
  // dirty flag
  private  long mDirtyFlagsPair = 0xffffffffffffffffL;
}
