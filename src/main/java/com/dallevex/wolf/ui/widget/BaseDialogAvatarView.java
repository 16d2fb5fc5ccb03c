/*
 * Subclasses create their binding in inflateBinding, which the constructor calls, and return their
 * slot views from getAvatarViewList. setAvatars then fills those slots from seat numbers, looking
 * up each seat's player in GameManager and handing a fresh RoomSeatItem to the slot.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.game.GameManager;

import java.util.List;

/**
 * A row of seat avatars for a game dialog; each subclass inflates its own layout with its slots.
 */
public abstract class BaseDialogAvatarView extends FrameLayout {

    public BaseDialogAvatarView(Context context) {
        this(context, null);
    }

    public BaseDialogAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs inside the superclass constructor, before the subclass's own field
        // initializers, so inflateBinding must not rely on them.
        inflateBinding();
    }

    protected abstract void inflateBinding();

    protected abstract List<DialogAvatarView> getAvatarViewList();

    /**
     * Shows the players of the given seats in the slots, in order; slots beyond them are hidden.
     */
    public void setAvatars(List<Integer> seats) {
        List<DialogAvatarView> avatarViews = getAvatarViewList();
        // The loop walks the slots, not the seats, so seats beyond the slot count are dropped.
        // With 3 slots and seats [2, 5], slots show 2 and 5 and the third is hidden.
        for (int i = 0; i < avatarViews.size(); i++) {
            DialogAvatarView avatarView = avatarViews.get(i);
            if (i < seats.size()) {
                RoomSeatItem item = new RoomSeatItem();
                item.setSeatNo(seats.get(i));
                // The lookup may find no player; DialogAvatarView then falls back to the default
                // picture but still shows the seat number.
                item.setPlayer(GameManager.getInstance().findPlayerBySeat(seats.get(i)));
                avatarView.setRoomSeatItem(item);
                avatarView.setVisibility(VISIBLE);
            } else {
                avatarView.setVisibility(GONE);
            }
        }
    }
}
