/*
 * Inflates layouts that no binding class covers and checks that each holds the ids its code finds.
 * Every row of the table starts with a layout and lists the ids to look up in it; a row with only
 * a layout just checks that it inflates. Each layout goes into a fresh FrameLayout under the app
 * theme, and a missing view fails the test with the id's resource name.
 */
package com.dallevex.wolf;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The layouts that no binding class maps: each inflates and holds the views its code looks up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    @Test
    public void layoutsInflateWithTheViewsTheirCodeFinds() {
        // Inflating under the app theme resolves the theme attributes the layouts refer to.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Element 0 of each row is the layout; the rest are view ids expected in it.
        int[][] layouts = {
                {R.layout.dialog_upgrade_view, R.id.upgrade_layout, R.id.iv_banner, R.id.tv_version_name,
                        R.id.upgrade_cancel, R.id.upgrade_info_Prompts, R.id.upgrade_now, R.id.upgrade_progress,
                        R.id.v_upgrade_content_bg},
                {R.layout.remoteviews_download_notification, R.id.iv_icon, R.id.tv_name, R.id.tv_speed,
                        R.id.tv_detail, R.id.download_progressbar, R.id.ibtn_download},
                {R.layout.flutter_redbox_view, R.id.flutter_redbox_stack, R.id.flutter_redbox_dismiss_button},
                {R.layout.flutter_redbox_item_frame, R.id.flutter_frame_method, R.id.flutter_frame_file},
                {R.layout.hy_flutter_dev_info_view, R.id.root_panel, R.id.entrance_btn, R.id.info_panel},
                {R.layout.row_room_notice, R.id.textView},
                {R.layout.flutter_redbox_item_title}, {R.layout.view_room_list_empty}, {R.layout.activity_base},
                {R.layout.push_expandable_big_image_notification, R.id.push_big_notification_title},
                {R.layout.push_expandable_big_text_notification, R.id.push_big_bigtext_defaultView},
                {R.layout.push_pure_pic_notification, R.id.push_pure_bigview_expanded}, {R.layout.main},
        };
        for (int[] layout : layouts) {
            // A new parent for each layout, so a found view cannot come from an earlier layout.
            FrameLayout parent = new FrameLayout(context);
            // Attaching to a real parent gives the layout's root its layout params, as an activity
            // or dialog would.
            LayoutInflater.from(context).inflate(layout[0], parent, true);
            for (int i = 1; i < layout.length; i++) {
                // The entry name, such as upgrade_now, is the failure message, naming the missing
                // view.
                assertNotNull(context.getResources().getResourceEntryName(layout[i]), parent.findViewById(layout[i]));
            }
        }
    }
}
