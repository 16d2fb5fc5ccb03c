package com.dallevex.wolf.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.wolf.R;
import com.dallevex.wolf.entity.RoomMessage;
import com.dallevex.wolf.ui.room.ItemMsgViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemRoomMessageBindingTest {

    @Test
    public void messageTextChangeShowsAfterTheRebind() {
        ViewGroup root = (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_room_message, null, false);
        ItemRoomMessageBindingImpl binding = new ItemRoomMessageBindingImpl(null, root);
        RoomMessage message = new RoomMessage();
        message.setNickName("Ann");
        ItemMsgViewModel viewModel = new ItemMsgViewModel(message);
        TextView text = (TextView) root.getChildAt(0);

        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        assertEquals("Ann:null", text.getText().toString());

        viewModel.messageText.set("Ann:hello");
        assertEquals("Ann:null", text.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ann:hello", text.getText().toString());
    }
}
