package com.dallevex.wolf.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemBoardListBindingTest {

    @Test
    public void boardConfigShowsOnTheTaggedViewsAfterTheRebind() {
        ViewGroup root = (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_board_list, null, false);
        ItemBoardListBindingImpl binding = new ItemBoardListBindingImpl(null, root);
        ViewGroup column = (ViewGroup) root.getChildAt(0);
        ShowBoardConfig config = new ShowBoardConfig();
        config.setName("Seer and witch");
        config.setDescription("12 players");

        binding.setBoardConfig(config);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Seer and witch", ((TextView) column.getChildAt(0)).getText().toString());
        assertEquals("12 players", ((TextView) column.getChildAt(1)).getText().toString());
    }
}
