/*
 * Navigates to the scheme route with a uri extra, then builds SchemeActivity from the intent that
 * navigation started. It checks that the text view shows the URI, followed by the names of its
 * query parameters in the order they appear.
 */
package com.dallevex.wolf.ui.scheme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dallevex.wolf.R;
import com.dallevex.wolf.navigation.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchemeActivityTest {

    @Test
    public void showsTheUriAndItsParameterNames() {
        Navigator.navigateWithString("/scheme/main", "uri", "wolf://gameroom/show?roomId=7&role=1");
        // Navigation is posted to the main looper, so the looper must be idled before any started
        // intent is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SchemeActivity activity = Robolectric.buildActivity(SchemeActivity.class, intent).setup().get();
        TextView text = activity.findViewById(R.id.tv_uri);
        // Only the parameter names are listed, roomId then role in query order, not their values.
        assertEquals("URI:wolf://gameroom/show?roomId=7&role=1\nParams Name:[roomId, role]", text.getText().toString());
    }
}
