/*
 * Walks the login paths from the splash and login screens to MainActivity: SMS login, binding a
 * partner account to a phone, and one-click login with the SIM's number. The tests share one
 * process and the logged-in user, so some of them log out first or last. logIn, bindPhone and
 * startedActivity are static helpers that other screen tests also call. logIn signs a phone's user
 * in through LoginManager without a screen, bindPhone completes the bind screen, and
 * startedActivity drains Robolectric's record of started activities. SMS codes are read back from
 * LoginProxy under the phone number with a "086" prefix.
 */
package com.dallevex.wolf.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.dallevex.wolf.Bindings;
import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.api.LoginManager;
import com.dallevex.wolf.api.UserService;
import com.dallevex.wolf.data.prefs.PrefsHelper;
import com.dallevex.wolf.databinding.ActivityBindMobileBinding;
import com.dallevex.wolf.databinding.ActivityLoginBinding;
import com.dallevex.wolf.databinding.ActivityOneClickLoginBinding;
import com.dallevex.wolf.databinding.ViewDialogPrefectProfileBinding;
import com.dallevex.wolf.databinding.ViewPrivacyDialogBinding;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.login.oneclick.OneClickLoginActivity;
import com.dallevex.wolf.ui.splash.SplashActivity;
import com.dallevex.wolf.utils.UserManager;
import com.dallevex.wolf.utils.dialog.PerfectProfileDialog;
import com.hysdkproxy.LoginProxy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * PHONE is used by the SMS and bind tests, and ONE_CLICK_PHONE is the number the shadowed SIM
     * reports.
     */
    private static final String PHONE = "13800138000";
    private static final String ONE_CLICK_PHONE = "13912345678";
    @Rule
    public final ServerRule rule = new ServerRule();

    @Test
    public void coldStartNotLoggedInOpensSmsLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent from the package manager starts the splash the same way the launcher
        // would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // With nobody logged in, the splash must start LoginActivity.
        Wait.until(() -> startedActivity(LoginActivity.class) != null);
    }

    @Test
    public void smsLoginCountsDownRefusesWrongCodeThenOpensMainWhichCompletesTheProfile() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        ViewPrivacyDialogBinding privacy = Bindings.of(ShadowDialog.getLatestDialog().getWindow());
        privacy.btnSure.performClick();
        // Accepting the privacy dialog must store true under "privacy_dialog" in the
        // "OTHER_PREF_NAME" preferences file.
        assertTrue(PrefsHelper.getBooleanInFile("OTHER_PREF_NAME", "privacy_dialog"));
        ActivityLoginBinding view = Bindings.of(activity.getWindow());

        // Pressing login with no phone entered must show the phone-number hint toast.
        view.btnLogin.performClick();
        assertEquals(activity.getString(R.string.login_mobile_hint), ShadowToast.getTextOfLatestToast());

        view.etPhone.setText(PHONE);
        view.btnGetCode.performClick();
        // The button is disabled once the code is requested. After two seconds of main-looper
        // time, its label must be 5, one digit, then S.
        Wait.until(() -> !view.btnGetCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(view.btnGetCode.getText().toString().matches("5\\dS"));

        // A code of "0000" must be refused with the "wrong SMS code" toast, and the user must stay
        // logged out.
        view.etCode.setText("0000");
        view.btnLogin.performClick();
        Wait.until(() -> "wrong SMS code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoggedIn());

        view.etCode.setText(LoginProxy.getInstance().getIssuedSmsCode("086" + PHONE));
        view.btnLogin.performClick();
        // A one-element array holds the intent because the lambda can only assign into an
        // effectively final holder.
        Intent[] main = new Intent[1];
        Wait.until(() -> (main[0] = startedActivity(MainActivity.class)) != null);
        assertTrue(UserManager.isLoggedIn());

        // A PerfectProfileDialog must be showing right after MainActivity is built from the
        // captured intent. Submitting a nickname and gender there must update the server's user
        // record.
        Robolectric.buildActivity(MainActivity.class, main[0]).setup();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PerfectProfileDialog);
        ViewDialogPrefectProfileBinding profile = Bindings.of(ShadowDialog.getLatestDialog().getWindow());
        profile.etNickName.setText("wolf");
        profile.tvFemale.performClick();
        profile.btnSubmit.performClick();
        Wait.until(() -> activity.getString(R.string.tips_update_profile_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wolf", rule.server.state.users.get(UserManager.getUserId()).nickName);
    }

    /**
     * A Huya account bound to nobody (the partner app's authorisation, asked for with request 100,
     * answers for it) is sent to the bind-phone screen, where the phone's SMS login binds it to the
     * phone's user and opens home; the same Huya account then signs in to that user.
     */
    @Test
    public void unboundHuyaLoginBindsToThePhoneLoggedInNext() throws Exception {
        PackageInfo huya = new PackageInfo();
        huya.packageName = "com.duowan.kiwi";
        // Installing a package with this name lets the login screen find the partner app
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(huya);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding view = Bindings.of(activity.getWindow());
        // The agreement box is ticked before the partner icon is tapped.
        view.agreementCheckBox.performClick();
        view.huyaLoginIcon.performClick();
        ShadowActivity.IntentForResult[] authorise = new ShadowActivity.IntentForResult[1];
        Wait.until(() -> (authorise[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        assertEquals(100, authorise[0].requestCode);
        assertEquals(huya.packageName, authorise[0].intent.getPackage());
        Intent authorised = new Intent().putExtra("auth_code", "huya-code");
        // The authorisation request is answered with result code 1 and an "auth_code" extra. The
        // login screen must then open the bind screen and stay open.
        shadowOf(activity).receiveResult(authorise[0].intent, 1, authorised);
        Intent[] bind = new Intent[1];
        Wait.until(() -> (bind[0] = startedActivity(BindMobileActivity.class)) != null);
        assertFalse(activity.isFinishing());

        long phoneUser = bindPhone(bind[0], PHONE);

        // After a logout, the same result is replayed straight into onActivityResult, so the same
        // auth code signs in again and must now land on the phone's user.
        UserManager.performLogout();
        shadowOf(activity).callOnActivityResult(100, 1, authorised);
        Wait.until(() -> startedActivity(MainActivity.class) != null);
        assertEquals(phoneUser, UserManager.getUserId());
    }

    /**
     * On a device with a China Mobile SIM that knows its number, the launcher opens the one-click
     * screen with the number masked (at the start command's size, its link under the button opens
     * the SMS login for another phone), and one tap signs that phone's user in and opens home.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void oneClickFromTheLauncherSignsInTheSimsPhone() throws Exception {
        // Nobody is signed in on this device, before or after (the tests of the class share the user).
        UserManager.performLogout();
        Application app = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager sim = shadowOf(app.getSystemService(TelephonyManager.class));
        // The shadowed SIM gets an operator code and the number with a +86 prefix, and the
        // launcher start must then open the one-click screen.
        sim.setSimOperator("46000");
        sim.setLine1Number("+86" + ONE_CLICK_PHONE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent[] oneClick = new Intent[1];
        Wait.until(() -> (oneClick[0] = startedActivity(OneClickLoginActivity.class)) != null);

        Activity activity = Robolectric.buildActivity(OneClickLoginActivity.class, oneClick[0]).setup().get();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        ViewPrivacyDialogBinding privacy = Bindings.of(ShadowDialog.getLatestDialog().getWindow());
        privacy.btnSure.performClick();
        ActivityOneClickLoginBinding view = Bindings.of(activity.getWindow());
        // The number is masked by keeping its first three and last four digits, so 13912345678
        // shows as 139****5678.
        assertEquals("139****5678", view.statusText.getText().toString());
        ViewGroup column = (ViewGroup) view.loginButton.getParent();
        // The link to SMS login is found by position, as the view right after the login button in
        // its parent column.
        Bindings.tap(column.getChildAt(column.indexOfChild(view.loginButton) + 1));
        Wait.until(() -> startedActivity(LoginActivity.class) != null);
        view.loginButton.performClick();
        Wait.until(() -> startedActivity(MainActivity.class) != null);
        assertTrue(UserManager.isLoggedIn());
        // Logging out at the end leaves no user for the next test.
        UserManager.performLogout();
    }

    /**
     * Logs the phone's user in as the login screen does (the code the SMS carried, then the
     * server's login check) and gives him the nickname the server asks for.
     */
    public static void logIn(String phone) throws InterruptedException {
        // Tried again when the user is still out after a while: the tests of a class share one
        // process, and an earlier test's app may log its user out late.
        int tries = 0;
        do {
            // Each try asks for an SMS and waits for the answer, so a code has been issued, then
            // reads that code back and logs in with it.
            AtomicReference<Response> sent = new AtomicReference<>();
            LoginManager.getInstance().sendSms(phone).subscribe(sent::set);
            Wait.until(() -> sent.get() != null);
            String code = LoginProxy.getInstance().getIssuedSmsCode("086" + phone);
            LoginManager.getInstance().loginByPhone(phone, code).subscribe(response -> { });
            // Each try waits at most 20 seconds (20_000_000_000 nanoseconds), and the loop makes
            // at most 3 tries. The wait after the loop fails the test if the user never gets in.
            long end = System.nanoTime() + 20_000_000_000L;
            Wait.until(() -> UserManager.isLoggedIn() || System.nanoTime() > end);
        } while (!UserManager.isLoggedIn() && ++tries < 3);
        Wait.until(UserManager::isLoggedIn);
        AtomicReference<Response> updated = new AtomicReference<>();
        // The profile update sets the nickname to "wolf" plus the phone, for example
        // "wolf13800138002", and waits for the server's answer.
        UserService.getInstance().updateProfile("wolf" + phone, "", 1).subscribe(updated::set);
        Wait.until(() -> updated.get() != null);
    }

    /**
     * The intent of an activity of this type that the app started since the last look, or null.
     */
    /**
     * Binds the pending partner account on the bind screen that the intent opens, with the given
     * phone and its SMS code; home opens, and the phone's user id is returned.
     */
    public static long bindPhone(Intent bind, String phone) throws InterruptedException {
        ActivityBindMobileBinding bindView = Bindings.of(Robolectric.buildActivity(BindMobileActivity.class, bind).setup().get().getWindow());
        bindView.mobileInput.setText(phone);
        bindView.getCodeButton.performClick();
        // A disabled get-code button shows the code has been issued before it is read back.
        Wait.until(() -> !bindView.getCodeButton.isEnabled());
        bindView.codeInput.setText(LoginProxy.getInstance().getIssuedSmsCode("086" + phone));
        bindView.confirmButton.performClick();
        Wait.until(() -> startedActivity(MainActivity.class) != null);
        // The returned id is the user that the bind signed in.
        return UserManager.getUserId();
    }

    /**
     * Pops every intent Robolectric recorded for the application and returns the last one whose
     * component class is the given type, or null. Intents of other types and intents without a
     * component are dropped too, so a later call cannot find them. Wait.until calls this
     * repeatedly, so a matching start that arrives later is still caught.
     */
    public static Intent startedActivity(Class<?> type) {
        Intent found = null;
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                found = next;
            }
        }
        return found;
    }
}
