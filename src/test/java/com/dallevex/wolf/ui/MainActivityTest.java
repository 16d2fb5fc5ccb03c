/*
 * Robolectric tests of the main screen against the test server that ServerRule holds. They cover a
 * cold start through the splash for a logged-in user, logout by dialog and by force, and
 * completing the profile with an uploaded avatar. The two profile tests share
 * profileWithCroppedAvatar, which registers a gallery activity and a media-store provider so the
 * pick and crop round trips can be answered by hand. MediaStoreWithPaths records each path the app
 * inserts, so the test can write the cropped bytes where the app will read them. Only those two
 * tests install NumericAddresses.
 */
package com.dallevex.wolf.ui;

import static com.dallevex.wolf.ui.login.LoginActivityTest.logIn;
import static com.dallevex.wolf.ui.login.LoginActivityTest.startedActivity;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import com.dallevex.wolf.Bindings;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.databinding.ViewDialogPrefectProfileBinding;
import com.dallevex.wolf.utils.dialog.PerfectProfileDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPackageManager;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.MessageNotice;
import com.dallevex.wolf.ui.home.HomeFragment;
import com.dallevex.wolf.ui.login.LoginActivity;
import com.dallevex.wolf.ui.splash.SplashActivity;
import com.dallevex.wolf.ui.widget.navigation.BottomNavigationViewEx;
import com.dallevex.wolf.utils.UserManager;

import q.rorbin.badgeview.QBadgeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void coldStartLoggedInOpensMainTabsLogsInWithCredentialAndShowsBadge() throws Exception {
        // The login has to exist before the splash is built, because this test expects the splash
        // to start MainActivity.
        logIn("13800138001");
        Application app = RuntimeEnvironment.getApplication();
        // The splash is built from the package's launcher intent, so it starts the way a tap on
        // the app icon would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // A one-element array lets the lambda below store the started intent, since a lambda can
        // only capture effectively final locals.
        Intent[] intent = new Intent[1];
        Wait.until(() -> (intent[0] = startedActivity(MainActivity.class)) != null);

        // The main screen is built from the exact intent the splash started, so any extras the
        // splash put on it are kept.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent[0]).setup().get();
        BottomNavigationViewEx navigation = main.findViewById(R.id.navigation_bar);
        assertEquals(4, navigation.getItemCount());
        assertTrue(main.getCurrentFragment() instanceof HomeFragment);
        // The login check result arrives later, so the test waits for any value before asserting
        // that it succeeded.
        Wait.until(() -> main.getViewModel().loginCheckResult.getValue() != null);
        assertTrue(main.getViewModel().loginCheckResult.getValue().isSuccess());

        MessageNotice notice = new MessageNotice();
        // The notice is sent only after the app holds at least one link to the test server, so it
        // goes out after the app has connected.
        Wait.until(() -> rule.server.linkCount() > 0);
        rule.server.state.notice(UserManager.getUserId(), notice);
        // The navigation's first child holds the item views, and its first child is the home tab;
        // the badge is expected as that item's last child, with the badge number -1.
        ViewGroup homeItem = (ViewGroup) ((ViewGroup) navigation.getChildAt(0)).getChildAt(0);
        Wait.until(() -> homeItem.getChildAt(homeItem.getChildCount() - 1) instanceof QBadgeView
                && ((QBadgeView) homeItem.getChildAt(homeItem.getChildCount() - 1)).getBadgeNumber() == -1);
    }

    @Test
    public void logoutConfirmedAndForcedLogoutReturnToLogin() throws Exception {
        logIn("13800138007");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Showing the dialog goes through UserManager, and the positive button below confirms it.
        UserManager.showLogoutDialog();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> startedActivity(LoginActivity.class) != null);
        // Besides the login screen being started, the user must also be logged out.
        assertFalse(UserManager.isLoggedIn());

        // Logging in again lets the same activity check the forced path.
        logIn("13800138007");
        UserManager.forceLogout("udb-1", "token expired");
        Wait.until(() -> startedActivity(LoginActivity.class) != null);
        assertFalse(UserManager.isLoggedIn());
        // A forced logout is reported by a toast whose text is the logout exception dialog title.
        assertEquals(main.getString(R.string.logout_exception_dialog_title), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The profile dialog picks a photo from the gallery, has it cropped, uploads it through OSS to
     * the path the server hands out, and saves the profile with the uploaded file's address.
     */
    @Test
    @Config(shadows = NumericAddresses.class)
    public void completeProfileUploadsTheCroppedAvatarThroughOss() throws Exception {
        ViewDialogPrefectProfileBinding profile = profileWithCroppedAvatar();
        Application app = RuntimeEnvironment.getApplication();
        profile.etNickName.setText("wolf");
        // A gender is picked so the submit passes the gender check that the next test exercises.
        profile.tvMale.performClick();
        profile.btnSubmit.performClick();
        // Success shows only as a toast, so the test waits for its text before reading the
        // server's record.
        Wait.until(() -> app.getString(R.string.tips_update_profile_success).equals(ShadowToast.getTextOfLatestToast()));
        String avatar = rule.server.state.users.get(UserManager.getUserId()).avatar;
        // The saved avatar must be an address under the test server's /avatar/ path, not the local
        // cropped file.
        assertTrue(avatar.startsWith(rule.server.serverUrl() + "/avatar/"));
        // The upload is checked by fetching that address: it must return the three bytes written
        // as the cropped file, and try-with-resources closes the stream.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
    }

    /**
     * A profile sent while the picked avatar still uploads asks for the gender first, as one sent
     * after the upload does.
     */
    @Test
    @Config(shadows = NumericAddresses.class)
    public void completeProfileWithoutGenderAsksForItWhileTheAvatarUploads() throws Exception {
        ViewDialogPrefectProfileBinding profile = profileWithCroppedAvatar();
        profile.etNickName.setText("wolf");
        // No gender is chosen and nothing is awaited after the crop, so the submit happens while
        // the avatar upload can still be running.
        profile.btnSubmit.performClick();
        // The toast is read right after the click, with no wait, so the gender check must run at
        // once.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tips_choose_gender), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A user with no nickname opens the main screen; its profile dialog picks a photo from the
     * gallery and has it cropped to the bytes 1, 2, 3, whose upload starts at once.
     */
    private ViewDialogPrefectProfileBinding profileWithCroppedAvatar() throws Exception {
        logIn("13800138003");
        // A blank nickname on the server is what makes the main screen open the profile dialog.
        rule.server.state.users.get(UserManager.getUserId()).nickName = "";
        // Phone and storage permissions are granted up front, so no permission prompt comes
        // between the tap and the pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComponentName gallery = new ComponentName("com.android.gallery", "Gallery");
        ShadowPackageManager device = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A gallery activity is registered with a filter for ACTION_PICK and the crop action on
        // content image data, so the app's pick and crop intents resolve on the shadowed device.
        device.addActivityIfNotPresent(gallery);
        IntentFilter pickAndCrop = new IntentFilter(Intent.ACTION_PICK);
        pickAndCrop.addAction("com.android.camera.action.CROP");
        pickAndCrop.addCategory(Intent.CATEGORY_DEFAULT);
        pickAndCrop.addDataType("image/*");
        pickAndCrop.addDataScheme("content");
        device.addIntentFilterForActivity(gallery, pickAndCrop);
        MediaStoreWithPaths media = new MediaStoreWithPaths();
        // With the provider under MediaStore.AUTHORITY, the app's media-store inserts and queries
        // reach MediaStoreWithPaths.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof PerfectProfileDialog);
        ViewDialogPrefectProfileBinding profile = Bindings.of(ShadowDialog.getLatestDialog().getWindow());

        profile.btnAvatar.performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The pick is answered with a gallery row URI; after this the app starts the crop.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        // The first path the app inserted into the media store is where the crop output is
        // expected, so the test writes the bytes 1, 2, 3 there in the crop's place.
        File cropped = new File(media.paths.get(0));
        // The parent directory may not exist yet under the test's file system.
        cropped.getParentFile().mkdirs();
        Files.write(cropped.toPath(), new byte[]{1, 2, 3});
        // The crop result carries no data intent, so the bytes reach the app only through the file
        // written above.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null);
        return profile;
    }

    /**
     * The device's media store as the app expects it: an insert keeps the file path the app gives,
     * and a query of the row answers it.
     */
    private static class MediaStoreWithPaths extends ContentProvider {
        /**
         * Each inserted row's path sits at index id - 1, so row 1 is paths.get(0).
         */
        final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the DATA column is kept, and the row id returned is the new list size: the
            // first insert returns .../1 and the second .../2.
            paths.add(values.getAsString(MediaStore.MediaColumns.DATA));
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            // The id is parsed from the URI and shifted down by one, so .../media/1 answers
            // paths.get(0); only ids that insert handed out are within range.
            cursor.addRow(new Object[]{paths.get((int) ContentUris.parseId(uri) - 1)});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Takes only address literals for numeric addresses, as Android does (Robolectric takes any
     * name that resolves), so that OSS addresses the server stand-in by its name.
     */
    @Implements(className = "libcore.net.InetAddressUtils")
    public static class NumericAddresses {
        @Implementation
        protected static InetAddress parseNumericAddressNoThrow(String address) throws UnknownHostException {
            return address.matches("[0-9.]+|.*:.*") ? InetAddress.getByName(address) : null;
        }
    }
}
