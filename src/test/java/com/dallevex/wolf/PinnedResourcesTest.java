/*
 * Checks that the resource ids fixed in the listed library R classes name the resources they
 * should. It reflects over every nested type class of each R class and reads each static int id.
 * The app's resources must then give that id the nested class's simple name as its type and the
 * field name as its entry. The total count catches fields being added or lost; a second test loads
 * a few pinned values.
 */
package com.dallevex.wolf;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The first commit's R.java files hold fixed numbers; res/values/public.xml pins each to its resource.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourcesTest {

    /**
     * Each class holds one nested class per resource type, such as string or dimen.
     */
    private static final Class<?>[] FIRST_COMMIT_R = {
            com.dallevex.mtp.dimens.R.class, com.dallevex.mtp.push.R.class, com.dallevex.mtp.deviceid.R.class,
            com.dallevex.mtp.didbase.R.class, com.dallevex.mtp.dynamicconfig.impl.R.class,
            com.dallevex.mtp.hyhotfix.R.class, com.dallevex.sdk.R.class, com.dallevex.hydt.R.class};

    @Test
    public void everyNumberOfTheFirstCommitRClassesNamesItsResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int count = 0;
        for (Class<?> r : FIRST_COMMIT_R) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field field : type.getDeclaredFields()) {
                    // Static fields, so each value is read with a null target.
                    int id = field.getInt(null);
                    // R class, type and field, used as the failure message.
                    String where = r.getName() + "." + type.getSimpleName() + "." + field.getName();
                    assertEquals(where, type.getSimpleName(), resources.getResourceTypeName(id));
                    assertEquals(where, field.getName(), resources.getResourceEntryName(id));
                    count++;
                }
            }
        }
        // Any added or lost field changes this total.
        assertEquals(782, count);
    }

    @Test
    public void pinnedValuesLoad() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // The same name in two R classes must resolve to the same string.
        assertEquals(resources.getString(R.string.app_name),
                resources.getString(com.dallevex.mtp.hyhotfix.R.string.app_name));
        // Compares pixel sizes, so both dimensions must resolve and keep a ratio of one to three.
        assertEquals(resources.getDimensionPixelSize(com.dallevex.mtp.dimens.R.dimen.mtp_dp50) * 3,
                resources.getDimensionPixelSize(com.dallevex.mtp.dimens.R.dimen.mtp_dp150));
    }
}
