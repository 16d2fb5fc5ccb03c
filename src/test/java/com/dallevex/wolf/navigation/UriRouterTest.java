/*
 * Exercises link routing with user 42 saved. A launcher VIEW intent or a clicked push broadcast
 * passes through SplashActivity, then MainActivity.handleIncomingUri, and ends in the screen the
 * link names with its parameters as extras. Navigator.openUrl starts RoomActivity or
 * WolfFlutterActivity. UriRouter.routeUrl returns false and starts nothing for a link without its
 * query, an unknown host, another scheme or no host at all. It returns true for the friends page,
 * which switches MainActivity's tab.
 */
package com.dallevex.wolf.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.flutter.WolfFlutterActivity;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.friends.FriendsFragment;
import com.dallevex.wolf.ui.friends.chat.ChatActivity;
import com.dallevex.wolf.ui.room.RoomActivity;
import com.dallevex.wolf.ui.splash.SplashActivity;
import com.dallevex.wolf.ui.webview.WebViewActivity;
import com.dallevex.wolf.utils.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UriRouterTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // The id is saved as well as set, so the splash finds a stored user and goes on to
        // MainActivity, as startAndOpenIncomingLink asserts.
        UserManager.setUserId(42);
        UserManager.saveUserId();
    }

    @Test
    public void launcherViewIntentOpensTheLinkOnTheMainScreen() throws Exception {
        // The url parameter is percent-encoded, and the test expects it decoded in
        // WebViewActivity's url extra.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("wolf://web/inapp?url=https%3A%2F%2Fm.app.example%2F"));
        Intent web = startAndOpenIncomingLink(view);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.app.example/", web.getStringExtra("url"));
    }

    @Test
    public void clickedPushOpensItsActionUrl() throws Exception {
        // The broadcast names a notification click and carries, as bytes, a JSON payload whose
        // action is an app link.
        Intent click = new Intent("com.duowan.pushsrv.661").setPackage(app.getPackageName())
                .putExtra("PushBroadcastType", "ClickedNotificationMsgID")
                .putExtra("NotificationPayload", "{\"action\":\"wolf://im/chat?uid=5\"}".getBytes());
        app.sendBroadcast(click);
        // A clicked push first starts the splash, and the link then goes through the same path as
        // a launcher intent.
        Intent splash = Wait.nextActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Intent chat = startAndOpenIncomingLink(splash);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The uid query value arrives as a long extra, 5, read with a default of 0.
        assertEquals(5L, chat.getLongExtra("uid", 0));
    }

    @Test
    public void eachLinkFormOpensItsScreen() throws Exception {
        // Room 77 must exist on the server for the room link to open RoomActivity.
        rule.room(77, 0);
        Navigator.openUrl("wolf://gameroom/show?roomId=77");
        assertEquals(RoomActivity.class.getName(), Wait.nextActivity().getComponent().getClassName());

        Navigator.openUrl("wolf://flutter/page?name=About");
        assertEquals(WolfFlutterActivity.class.getName(), Wait.nextActivity().getComponent().getClassName());

        // Each rejected link returns false at once; the 300 ms idle then runs anything posted to
        // the main looper, and the null check proves no activity was started.
        assertFalse(UriRouter.routeUrl("wolf://web/inapp"));
        assertFalse(UriRouter.routeUrl("wolf://nowhere/page"));
        assertFalse(UriRouter.routeUrl("http://m.app.example/"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void linkWithoutAHostIsNotRouted() {
        // With no slashes after the scheme, Uri parses the link as opaque and it has no host, so
        // routing refuses it.
        assertFalse(UriRouter.routeUrl("wolf:web/inapp"));
    }

    @Test
    public void friendMainPageLinkSwitchesTheMainScreenToTheFriendsTab() throws Exception {
        // MainActivity is set up first so the friends link has a running main screen whose tab it
        // can switch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(UriRouter.routeUrl("wolf://friend/mainpage"));
        // The tab switch is not done by the time routeUrl returns, so the fragment is polled.
        Wait.until(() -> main.getCurrentFragment() instanceof FriendsFragment);
    }

    /**
     * Starts the splash with this intent, then the main screen it opens, which opens the pending
     * link once it knows the user is in no room (HomeFragment); returns what that link starts.
     */
    private Intent startAndOpenIncomingLink(Intent launch) throws Exception {
        // The splash gets the incoming intent, and the MainActivity intent it starts carries the
        // pending link along.
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Intent main = Wait.nextActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // create() alone is enough for handleIncomingUri, which must report that it opened the
        // link.
        assertTrue(Robolectric.buildActivity(MainActivity.class, main).create().get().handleIncomingUri());
        return Wait.nextActivity();
    }
}
