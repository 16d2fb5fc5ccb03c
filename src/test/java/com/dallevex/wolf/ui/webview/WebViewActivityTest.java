package com.dallevex.wolf.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.navigation.UriRouter;
import com.dallevex.wolf.ui.friends.chat.ChatActivity;
import com.dallevex.wolf.utils.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private WebViewActivity activity;

    @Test
    public void webInappLinkOpensThePageWithItsBridge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The url parameter is percent-encoded, and the WebView is expected to load its decoded
        // form, with the #/ranking fragment kept.
        JsBridge bridge = openInApp("https%3A%2F%2Fm.app.example%2F%23%2Franking", "https://m.app.example/#/ranking");
        bridge.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // The user info JSON carries the id 42 that openInApp saved.
        assertTrue(bridge.getUserInfo("").contains("\"uid\":\"42\""));
        // The json field is itself a JSON string, so getH5storage("maxIds") returns that inner
        // object unescaped.
        bridge.setH5storage("{\"type\":\"maxIds\",\"json\":\"{\\\"noticeMaxId\\\":7}\"}");
        assertEquals("{\"noticeMaxId\":7}", bridge.getH5storage("maxIds"));
        // The stored noticeMaxId of 7 is read back through the static getMaxIds list at index 1.
        assertEquals(Long.valueOf(7), JsBridge.getMaxIds().get(1));
        bridge.openUrl("wolf://im/chat?uid=5");
        // The route started by openUrl only shows up as a started activity after the main looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The uid query parameter 5 arrives as a long extra.
        assertEquals(5L, chat.getLongExtra("uid", 0));
    }

    @Test
    public void pageFromAnotherSiteGetsNothingFromTheBridge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsBridge bridge = openInApp("https%3A%2F%2Fother.example%2F", "https://other.example/");
        // For another host the bridge returns an empty string, stores nothing and starts no
        // activity.
        assertEquals("", bridge.getUserInfo(""));
        bridge.setH5storage("{\"type\":\"maxIds\",\"json\":\"{}\"}");
        assertNull(JsBridge.getMaxIds());
        bridge.openUrl("wolf://im/chat?uid=5");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void volumeKeyLeavesThePageOpen() throws Exception {
        openInApp("https%3A%2F%2Fm.app.example%2F%23%2Franking", "https://m.app.example/#/ranking");
        // A volume key press must not finish the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
    }

    /** Opens a wolf://web/inapp link as user 42, checks the page it loads, keeps the activity and gives its bridge. */
    private JsBridge openInApp(String encodedUrl, String loadedUrl) {
        // Saving user 42 before routing is what lets the first test find uid 42 in the user info.
        UserManager.setUserId(42);
        UserManager.saveUserId();
        UriRouter.routeUrl("wolf://web/inapp?url=" + encodedUrl);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() drives the activity through its lifecycle so that it loads the URL before the
        // assertion.
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals(loadedUrl, shadowOf(webView).getLastLoadedUrl());
        // The bridge is looked up under the JavaScript name nativeBridge.
        return (JsBridge) shadowOf(webView).getJavascriptInterface("nativeBridge");
    }
}
