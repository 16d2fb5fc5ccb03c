/*
 * Checks that EmptyView shows the tip text it is given as a string resource in its empty_text
 * view.
 */
package com.dallevex.wolf.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.dallevex.wolf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmptyViewTest {

    @Test
    public void showsTheTipText() {
        // The view is built in a context themed with AppTheme, not the bare application.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        EmptyView emptyView = new EmptyView(context, null);
        emptyView.setTipText(R.string.tips_data_empty);

        TextView text = emptyView.findViewById(R.id.empty_text);
        // The expected text is resolved from the same resource, so the test does not depend on its
        // wording.
        assertEquals(context.getString(R.string.tips_data_empty), text.getText().toString());
    }
}
