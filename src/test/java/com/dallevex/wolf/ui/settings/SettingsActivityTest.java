/*
 * Opens settings the way the home screen does, with a cached profile holding one bound partner
 * account, and keeps the activity, the fragment's binding and its view model for each test. The
 * tests check the title and bound nickname, that every item fits a small screen and reacts to
 * taps, and what clear cache, logout and about do. They also check that a partner account bound
 * through the activity result and then unbound is gone from the server. Clicks post their work to
 * the main thread, so the looper is idled after each one before results are read.
 */
package com.dallevex.wolf.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.Bindings;
import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.api.LoginManager;
import com.dallevex.wolf.data.db.cache.PaperStore;
import com.dallevex.wolf.data.model.wolf.ThirdAccount;
import com.dallevex.wolf.data.model.wolf.UserProfile;
import com.dallevex.wolf.databinding.FragmentSettingsBinding;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.flutter.WolfFlutterActivity;
import com.dallevex.wolf.manager.SettingsManager;
import com.dallevex.wolf.ui.home.HomeViewModel;
import com.dallevex.wolf.ui.login.LoginActivity;
import com.dallevex.wolf.ui.login.LoginActivityTest;
import com.dallevex.wolf.utils.UserManager;
import com.hysdkproxy.LoginProxy;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The settings screen as the home screen's settings button opens it, for a user with a bound
 * partner account (cached profile).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private SettingsActivity activity;
    private FragmentSettingsBinding binding;
    private SettingsViewModel viewModel;

    @Before
    public void openSettings() throws Exception {
        // User id 42 is set and saved before the profile is cached and the activity is built, so
        // settings opens for a signed-in user.
        UserManager.setUserId(42);
        UserManager.saveUserId();
        ThirdAccount account = new ThirdAccount();
        account.thirdPartType = 5;
        account.nickName = "partner";
        account.openId = "open-1";
        account.unionId = "union-1";
        UserProfile profile = new UserProfile();
        profile.thirdAccounts = new ArrayList<>();
        profile.thirdAccounts.add(account);
        // The profile must be cached before the activity is built, otherwise nickName would not
        // come out as "partner".
        PaperStore.getInstance().put("user_profile", profile);

        // The view model posts the navigation, so idling the looper is what makes the started
        // intent available to read.
        new HomeViewModel().openSettings();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        binding = DataBindingUtil.getBinding(fragment.getView());
        viewModel = fragment.getViewModel();
        // A second idle lets work posted during setup, such as loading the cached profile into the
        // view model, finish before any test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsItsItemsWithTheBoundAccount() {
        assertEquals(activity.getString(R.string.common_setting), ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("partner", viewModel.nickName.getValue());
    }

    /**
     * At the start command's size each item shows on the screen, and the music switch takes a tap;
     * the last item opens the Huya app's sign-in.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void itsItemsShowAndTakeTaps() throws Exception {
        // The decor view's height serves as the bottom edge of the screen for the checks below.
        View screen = activity.getWindow().getDecorView();
        // Each item must be shown, have a nonzero size, and end above the decor view's bottom. A
        // layout that pushes any item past the 640dp height set in the config therefore fails.
        for (View item : new View[]{binding.cardSection2, binding.cardSection6, binding.switchOne, binding.cardSection7,
                binding.switchTwo, binding.cardSection3, binding.labelText, binding.cardSection4, binding.cardSection1}) {
            assertTrue(item.isShown() && item.getWidth() > 0 && item.getHeight() > 0);
            int[] at = new int[2];
            item.getLocationInWindow(at);
            assertTrue(at[1] + item.getHeight() <= screen.getHeight());
        }

        // The current state is read first, so the test holds whichever way the music setting
        // defaults.
        boolean music = SettingsManager.getInstance().isMusicOn();
        Bindings.tap(binding.switchOne);
        assertEquals(!music, SettingsManager.getInstance().isMusicOn());
        // Registers a package with this name in the shadow package manager, and the wait below
        // expects the started intent to target that package.
        PackageInfo huya = new PackageInfo();
        huya.packageName = "com.duowan.kiwi";
        shadowOf(app.getPackageManager()).installPackage(huya);
        // The parent of cardSection3 holds all the items, and its last child is the one tapped.
        ViewGroup items = (ViewGroup) binding.cardSection3.getParent();
        Bindings.tap(items.getChildAt(items.getChildCount() - 1));
        // The launch may not happen at once, so the test polls until a started-for-result intent
        // targets the package.
        Wait.until(() -> {
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            return next != null && huya.packageName.equals(next.intent.getPackage());
        });
    }

    @Test
    public void clearCacheEmptiesGlidesCache() {
        // After the click and an idle, both the toast and the cache label, reset to "0MB", must
        // reflect the cleared cache.
        binding.cardSection3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.settings_clear_cache_toast), ShadowToast.getTextOfLatestToast());
        assertEquals("0MB", binding.labelText.getText().toString());
    }

    /**
     * A partner account that a signed-in user binds here (the partner app's authorisation answers
     * request 100) is listed from the server; unbind removes it, and a sign-in with it is then
     * refused as unbound.
     */
    @Test
    public void unbindDropsThePartnerAccount() throws Exception {
        // Logs in against the fake server so the bind below runs for a server-side account.
        LoginActivityTest.logIn("13700137000");
        Intent authorised = new Intent().putExtra("auth_code", "settings-code");
        // Request code 100 with result code 1 and an auth_code extra act as the partner app's
        // authorisation reply.
        shadowOf(activity).callOnActivityResult(100, 1, authorised);
        // The server-side account's nickname starts with "user", which tells it apart from the
        // cached "partner" and shows the list was reloaded from the server.
        Wait.until(() -> viewModel.nickName.getValue() != null && viewModel.nickName.getValue().startsWith("user"));

        binding.cardSection5.performClick();
        // nickName becomes null once unbinding has completed.
        Wait.until(() -> viewModel.nickName.getValue() == null);
        assertEquals("解绑结果：成功", ShadowToast.getTextOfLatestToast());
        AtomicReference<Response> partnerLogin = new AtomicReference<>();
        // Replays the same authorisation through LoginManager directly, and after unbinding the
        // server answers NOT_BOUND.
        LoginManager.getInstance().handleActivityResult(100, 1, authorised).subscribe(partnerLogin::set);
        Wait.until(() -> partnerLogin.get() != null);
        assertEquals(LoginProxy.NOT_BOUND, partnerLogin.get().getCode());
    }

    @Test
    public void logoutAsksThenClearsTheSessionAndOpensLogin() {
        // Logout is found as the AppCompatButton among the items rather than by id, and every such
        // button is clicked.
        ViewGroup items = (ViewGroup) binding.cardSection3.getParent();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (items.getChildAt(i) instanceof AppCompatButton) {
                items.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // button1 is the dialog's positive button, and pressing it confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After logout the user id reads as 0.
        assertEquals(0, UserManager.getUserId());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutOpensItsPage() {
        // About opens WolfFlutterActivity, which the next started intent must name.
        binding.cardSection4.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WolfFlutterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
