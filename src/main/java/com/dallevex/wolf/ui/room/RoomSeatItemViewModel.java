/*
 * Seat view model that exposes observable fields for data binding, filled from one seat item. The
 * constructor copies the seat number and refreshes the mark icon only for a non-null item;
 * otherwise every field keeps its default, such as seat 0 and alpha 0. refresh currently only
 * updates the mark icon.
 */
package com.dallevex.wolf.ui.room;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.RoleSetting;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.ui.base.BaseViewModel;
import com.dallevex.wolf.utils.ImageUtils;

public class RoomSeatItemViewModel extends BaseViewModel {

    public final ObservableField<Integer> seatNo = new ObservableField<>(0);
    public final ObservableField<Integer> roleTextRes = new ObservableField<>();

    public final ObservableField<Float> seatAlpha = new ObservableField<>(0F);
    public final ObservableField<Drawable> markIcon = new ObservableField<>();

    private RoomSeatItem seatItem;

    public RoomSeatItemViewModel(RoomSeatItem item) {
        this.seatItem = item;

        if (item != null) {
            seatNo.set(item.getSeatNo());
            refresh();
        }
    }

    public void refresh() {
        updateMarkIcon();
    }


    public void updateMarkIcon() {
        GamePlayer gamePlayer = seatItem.getPlayer();
        if (gamePlayer != null) {
            boolean isMarkHumanRole = gamePlayer.getRole() == null ||
                    gamePlayer.getRole().getName() == null;
            // A mark is managed only while the player's role is unknown (no role, or a role with
            // no name). With a known role, or with no player, the icon keeps its previous value.
            if (!isMarkHumanRole) return;
            if (gamePlayer.getMarkedRoleCode() != 0) {
                RoleSetting roleSetting = GameManager.getInstance().getRoleSetting(gamePlayer.getMarkedRoleCode());
                // The drawable name comes from the role setting's markIcon; for example, a
                // markIcon of wolf gives ic_mark_wolf.
                markIcon.set(ImageUtils.getDrawable("ic_mark_" + roleSetting.markIcon));
            } else {
                // A marked role code of 0 means no mark, so the icon is cleared.
                markIcon.set(null);
            }
        }
    }
}
