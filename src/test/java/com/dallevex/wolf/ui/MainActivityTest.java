package com.dallevex.wolf.ui;

import static com.dallevex.wolf.ui.login.LoginActivityTest.logIn;
import static com.dallevex.wolf.ui.login.LoginActivityTest.startedActivity;
import static com.dallevex.wolf.ui.login.LoginActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.MessageNotice;
import com.dallevex.wolf.ui.home.HomeFragment;
import com.dallevex.wolf.ui.login.LoginActivity;
import com.dallevex.wolf.ui.splash.SplashActivity;
import com.dallevex.wolf.ui.widget.navigation.BottomNavigationViewEx;
import com.dallevex.wolf.utils.UserManager;

import gameserver.GameServer;
import q.rorbin.badgeview.QBadgeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        server = GameServer.start().pointSdkAtThis();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void coldStartLoggedInOpensMainTabsLogsInWithCredentialAndShowsBadge() throws Exception {
        logIn("13800138001");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = startedActivity(MainActivity.class)) != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent[0]).setup().get();
        BottomNavigationViewEx navigation = main.findViewById(R.id.navigation_bar);
        assertEquals(4, navigation.getItemCount());
        assertTrue(main.getCurrentFragment() instanceof HomeFragment);
        waitUntil(() -> main.getViewModel().loginCheckResult.getValue() != null);
        assertTrue(main.getViewModel().loginCheckResult.getValue().isSuccess());

        MessageNotice notice = new MessageNotice();
        waitUntil(() -> server.linkCount() > 0);
        server.state.notice(UserManager.getUserId(), notice);
        ViewGroup homeItem = (ViewGroup) ((ViewGroup) navigation.getChildAt(0)).getChildAt(0);
        waitUntil(() -> homeItem.getChildAt(homeItem.getChildCount() - 1) instanceof QBadgeView
                && ((QBadgeView) homeItem.getChildAt(homeItem.getChildCount() - 1)).getBadgeNumber() == -1);
    }

    @Test
    public void logoutConfirmedAndForcedLogoutReturnToLogin() throws Exception {
        logIn("13800138007");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserManager.showLogoutDialog();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> startedActivity(LoginActivity.class) != null);
        assertFalse(UserManager.isLoggedIn());

        logIn("13800138007");
        UserManager.forceLogout("udb-1", "token expired");
        waitUntil(() -> startedActivity(LoginActivity.class) != null);
        assertFalse(UserManager.isLoggedIn());
        assertEquals(main.getString(R.string.logout_exception_dialog_title), ShadowToast.getTextOfLatestToast());
    }
}
