/*
 * Checks that without RECORD_AUDIO granted, the host's tap on the bottom count button does not
 * start the game silently: the latest dialog must show the no-audio permission alert. Unlike
 * RoomStartTest, nothing here grants the permission.
 */
package com.dallevex.wolf.ui.room;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewRoomBottomBinding;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RoomStartWithoutRecordAudioTest extends RoomScreen {
    @Test
    public void theStartAsksForTheMicWhileRecordAudioIsRefused() throws Exception {
        enter(ME);

        DataBindingUtil.<ViewRoomBottomBinding>getBinding(binding().roomBottomView.getChildAt(0)).countTextView.performClick();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The alert is found by collecting the texts in the dialog's whole decor view.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.alert_permission_no_audio)));
    }
}
