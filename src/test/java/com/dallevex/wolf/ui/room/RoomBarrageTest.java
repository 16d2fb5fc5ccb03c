package com.dallevex.wolf.ui.room;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dallevex.wolf.Wait;

import org.junit.Test;

public class RoomBarrageTest extends RoomScreen {
    @Test
    public void barrageIsSentAndShown() throws Exception {
        enter(8);
        binding().inputEditText.setText("good luck");
        activity.getRoomViewModel().chatOpen.setValue(true);

        activity.getRoomViewModel().onSendClick(binding().inputEditText);
        Wait.until(() -> binding().barrageView.getChildCount() > 0);

        assertEquals("good luck", ((TextView) binding().barrageView.getChildAt(0)).getText().toString());
    }
}
