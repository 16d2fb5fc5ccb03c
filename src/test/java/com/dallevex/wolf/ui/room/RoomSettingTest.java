/*
 * With ME as host, taps More in the room's bottom bar and checks that it starts
 * RoomSettingActivity. The settings screen is built from that intent, and the room is renamed
 * through its edit field and send button. The new name must reach both the server's settings for
 * the room and the title on screen.
 */
package com.dallevex.wolf.ui.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.Bindings;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.databinding.ActivityRoomSettingBinding;
import com.dallevex.wolf.databinding.ViewRoomBottomBinding;
import com.dallevex.wolf.databinding.ViewRoomSettingBinding;
import com.dallevex.wolf.manager.SettingsManager;
import com.dallevex.wolf.ui.room.setting.RoomSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RoomSettingTest extends RoomScreen {
    @Test
    public void hostRenamesTheRoomInItsSettings() throws Exception {
        enter(ME);
        DataBindingUtil.<ViewRoomBottomBinding>getBinding(binding().roomBottomView.getChildAt(0)).moreTextView.performClick();
        idle();
        // Robolectric does not launch started activities, so the intent is read back and the
        // settings screen is built from it here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoomSettingActivity.class.getName(), intent.getComponent().getClassName());
        RoomSettingActivity settings = Robolectric.buildActivity(RoomSettingActivity.class, intent).setup().get();
        // Editing waits until the room settings have loaded.
        Wait.until(() -> SettingsManager.getInstance().getRoomSetting() != null);
        ActivityRoomSettingBinding screen = Bindings.of(settings.getWindow());
        ViewRoomSettingBinding view = DataBindingUtil.getBinding(screen.settingView.getChildAt(0));

        view.contentEdit.setText("wolves only");
        view.sendCommentButton.performClick();
        Wait.until(() -> "wolves only".equals(view.title.getText().toString()));

        // The server's settings map is keyed by room id, not room number.
        assertEquals("wolves only", server.state.settings.get(room.id).roomName);
        assertEquals("wolves only", view.title.getText().toString());
    }
}
