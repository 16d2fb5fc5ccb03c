/*
 * Builds MainActivity, opens the store tab and idles the main looper so the tab's Flutter page has
 * started the "wolf.flutter" engine. It then replaces the Dart side of the channel with a
 * recorder. Page calls go in through FlutterChannelTestSupport.call, and their replies collect in
 * answers in call order. The app's calls to Dart collect in toDart and are compared with maps
 * built by dartCall. Each test checks the module replies, side effects on the app (user info,
 * clipboard, toasts, started activities, server requests) and the calls sent to Dart.
 */
package com.dallevex.wolf.flutter;

import static com.dallevex.hybrid.flutter.FlutterChannelTestSupport.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brisaria.social.SocialNotInstalledTest;
import com.dallevex.hybrid.flutter.FlutterChannelTestSupport;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngine;
import com.dallevex.hybrid.flutter.engine.HYFlutterEngineManager;
import com.dallevex.hybrid.flutter.ui.HYFlutterFragment;
import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.domi.YtRemovePrivatePreviewMsgReq;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.CoinNotice;
import com.dallevex.wolf.data.model.wolf.UIGetBaseUserInfoRequest;
import com.dallevex.wolf.data.model.wolf.UIGetBaseUserInfoResponse;
import com.dallevex.wolf.data.model.wolf.UserId;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.utils.UserManager;
import com.dallevex.wolf.wxapi.WXPayEntryActivity;
import com.duowan.jce.wup.UniPacket;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * From the app's start, with the store tab open (its Flutter page started the app's engine): the
 * engine carries the page's calls on "hy.flutter.io/channel" to the modules the app registers, and
 * the app's calls back to Dart.
 */
@RunWith(RobolectricTestRunner.class)
public class WolfFlutterTest {
    /**
     * Channel on which the test registers its recording Dart handler.
     */
    private static final String CHANNEL = "hy.flutter.io/channel";
    private final Application app = RuntimeEnvironment.getApplication();
    /** Dart's calls and the app's answers to them, and the calls the app made to Dart. */
    private final FlutterChannelTestSupport dart = new FlutterChannelTestSupport();
    /**
     * Replies to the page's calls, in the order they were made; calls that send no reply add
     * nothing.
     */
    private final List<Object> answers = dart.answers;
    /**
     * Copy-on-write, because the recording handler adds to it while the test reads it.
     */
    final List<Object> toDart = new CopyOnWriteArrayList<>();
    @Rule
    public final ServerRule rule = new ServerRule();
    MainActivity main;
    HYFlutterEngine engine;

    @Before
    public void openStoreTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation_bar)).setSelectedItemId(R.id.item_bottom_store);
        // The store fragment and its engine are created by queued main-looper work, so the engine
        // is only looked up after idling.
        idle();
        engine = HYFlutterEngineManager.singleton().getFlutterEngine(app, "wolf.flutter");
        // The handler stands in for Dart: calls to Dart are recorded and get no reply.
        engine.getDartExecutor().setDartMethodCallHandler(CHANNEL, (call, result) -> toDart.add(call.arguments));
    }

    private static void idle() {
        // Runs every task queued on the main looper, including ones they enqueue.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void call(String module, String method, Object... arguments) {
        dart.call(engine, module, method, arguments);
    }

    /**
     * Builds the map the app sends to Dart, for example {module=WolfDartModule,
     * method=updateDiamond, arguments=[wolfc, 120]}, so it compares equal to a recorded call.
     */
    static Map<String, Object> dartCall(String module, String method, Object... arguments) {
        Map<String, Object> call = new HashMap<>();
        call.put("module", module);
        call.put("method", method);
        call.put("arguments", Arrays.asList(arguments));
        return call;
    }

    @Test
    public void aFlutterLinkOpensWolfFlutterActivityWithThePageNamed() throws Exception {
        Navigator.openUrl("wolf://flutter?fl_pagename=UserCenter");
        idle();
        Intent intent;
        // Robolectric records the activity start without running it; intents without a component
        // are skipped.
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent.getComponent() == null);
        assertEquals(WolfFlutterActivity.class.getName(), intent.getComponent().getClassName());

        WolfFlutterActivity host = Robolectric.buildActivity(WolfFlutterActivity.class, intent).setup().get();
        // The page is looked up by the tag under which the host adds its Flutter fragment.
        HYFlutterFragment page = (HYFlutterFragment) host.getFragmentManager().findFragmentByTag("oak_flutter_fragment_tag");
        assertEquals("UserCenter", page.getPageName());
        Map<String, Object> title = new HashMap<>();
        title.put("text", "Me");
        call("HFLPageInvokingModule", "invokeNativePageModule", page.getIdentifier(), "NavigationBar", "setupTitle", title);
        // The second call names a page id that does not exist; answers then holds only its error,
        // so the successful first call added no reply.
        call("HFLPageInvokingModule", "invokeNativePageModule", "page-1", "NavigationBar", "setupTitle", title);
        assertEquals("Me", ((TextView) host.findViewById(com.dallevex.hybrid.framework.ui.R.id.toolbar_title)).getText().toString());
        assertEquals(Arrays.asList(reply(-1, "page[id=page-1] is not exists")), answers);

        ComponentName gallery = new ComponentName("org.gallery", "org.gallery.Pick");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        // a gallery picks only images of the media store, as on a device
        IntentFilter picks = new IntentFilter(Intent.ACTION_PICK, "image/*");
        picks.addCategory(Intent.CATEGORY_DEFAULT);
        picks.addDataScheme("content");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, picks);
        call("HFLMediaModule", "choosePhoto", false);
        Intent pick;
        do {
            pick = shadowOf(app).getNextStartedActivity();
        } while (!Intent.ACTION_PICK.equals(pick.getAction()));
        // A cancelled pick with no data makes the second reply "no photo chosen".
        shadowOf(host).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(reply(-1, "no photo chosen"), answers.get(1));
    }

    @Test
    public void theStorePageAnswersAgainAfterItsViewIsRebuilt() {
        HYFlutterFragment page = (HYFlutterFragment) main.getFragmentManager().findFragmentByTag("tab_shop");
        // Detaching and attaching with commitNow rebuilds the fragment's view at once, before the
        // call below.
        main.getFragmentManager().beginTransaction().detach(page).commitNow();
        main.getFragmentManager().beginTransaction().attach(page).commitNow();
        // Looked up again so that the call goes to whatever engine the manager now holds for
        // "wolf.flutter".
        engine = HYFlutterEngineManager.singleton().getFlutterEngine(app, "wolf.flutter");

        call("SendMessage", "sendMessageToDart");
        assertEquals(Arrays.asList(reply(0, "Hello World From Android")), answers);
    }

    @Test
    public void theBalancePushUpdatesTheWalletAndTellsTheStorePage() throws Exception {
        CoinNotice notice = new CoinNotice();
        notice.accountType = "wolfc";
        notice.balance = "120";
        // The push is sent only once a client link exists, so it has a connection to travel on.
        Wait.until(() -> rule.server.linkCount() > 0);
        rule.server.pushToUser(0, 12002, notice);
        // The wallet is updated asynchronously; the wait ends once a diamond value is stored.
        Wait.until(() -> UserManager.getDiamond() != null);

        assertEquals("120", UserManager.getDiamond());
        assertTrue(toDart.contains(dartCall("WolfDartModule", "updateDiamond", "wolfc", "120")));
    }

    @Test
    public void theAppModulesAnswerThePage() throws Exception {
        BaseUserInfo me = new BaseUserInfo();
        me.nickName = "old";
        // The saved nickname "old" lets the check below show that onUserInfoUpdate replaced it.
        UserManager.saveUserInfo(me);
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("tab", "coins");
        Map<String, Object> loginInfo = new HashMap<>();
        // The reply expected from getLoginInfo, compared as a map.
        loginInfo.put("uid", "0");
        loginInfo.put("token", "");
        loginInfo.put("tokenType", 0);

        call("HFLUserModule", "getLoginInfo");
        call("HFLUserModule", "onUserInfoUpdate", "Wolfie", "");
        call("HFLShareModule", "copyToClipboard", "WOLF-CODE");
        // An empty text makes copyToClipboard answer -1 "copy failed", and the clipboard keeps
        // "WOLF-CODE".
        call("HFLShareModule", "copyToClipboard", "");
        call("HFLStatisticsModule", "report", "usr/click/store", properties);
        call("HFLConfigModule", "getTitleConfig");
        call("SendMessage", "showToast", "bought");
        call("SendMessage", "sendMessageToDart");
        call("WOLFHFLRouter", "openUrl", "wolf://flutter?fl_pagename=UserCenter", null);
        // The unknown module and the unknown method each answer "notImplemented", the last two
        // replies.
        call("NoSuchModule", "anything");
        call("SendMessage", "noSuchMethod");
        List<Long> previewsRemoved = new CopyOnWriteArrayList<>();
        // Records the target uid of every removePrivatePreviewMsg request that reaches the server.
        rule.server.handle("domi_im_ui", "removePrivatePreviewMsg",
                request -> previewsRemoved.add(request.<YtRemovePrivatePreviewMsgReq>request().lTargetUid));
        call("HFLFriendRelationModule", "onFriendRelationChanged", 1, 6L);
        // Of the two relation changes, only the one with 0 for uid 5 sends a request, so
        // previewsRemoved ends up as [5]; neither adds a reply.
        call("HFLFriendRelationModule", "onFriendRelationChanged", 0, 5L);
        Wait.until(() -> !previewsRemoved.isEmpty());

        assertEquals(Arrays.asList(reply(0, loginInfo), reply(0, "success"), reply(0, "success"), reply(-1, "copy failed"),
                reply(0, "success"), reply(0, null), reply(0, "success"), reply(0, "Hello World From Android"),
                reply(0, "success"), "notImplemented", "notImplemented"), answers);
        assertEquals("Wolfie", UserManager.getUserInfo().nickName);
        assertEquals("WOLF-CODE", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("bought", ShadowToast.getTextOfLatestToast());
        // Only sendMessageToDart called Dart, and it did so with "Hello World From Dart".
        assertEquals(Arrays.asList(dartCall("HFLSendMessageModule", "sendMessageToNative", "Hello World From Dart")), toDart);
        Intent started;
        do {
            started = shadowOf(app).getNextStartedActivity();
        } while (started.getComponent() == null);
        assertEquals(WolfFlutterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Arrays.asList(5L), previewsRemoved);
    }

    @Test
    public void dataCenterSendsThePagesRequestToTheServer() throws Exception {
        BaseUserInfo wolf = new BaseUserInfo();
        wolf.nickName = "Grey";
        rule.server.state.users.put(7L, wolf);
        UniPacket packet = new UniPacket();
        packet.setServantName("wolf_ui");
        packet.setFuncName("getBaseUserInfo");
        packet.put("tReq", new UIGetBaseUserInfoRequest(new UserId(), 7));
        Map<String, Object> request = new HashMap<>();
        // The encoded packet goes under "unitPacket" as Base64 with NO_WRAP; the last argument of
        // each call below differs, 1 and then 2, and each reply is waited for before the next
        // call.
        request.put("unitPacket", Base64.encodeToString(packet.encode(), Base64.NO_WRAP));

        call("DataCenter", "sendRequest", request, 1);
        Wait.until(() -> answers.size() == 1);
        // The same packet renamed to an unknown function makes the server's error part of the
        // reply text.
        packet.setFuncName("noSuchFunction");
        request.put("unitPacket", Base64.encodeToString(packet.encode(), Base64.NO_WRAP));
        call("DataCenter", "sendRequest", request, 2);
        Wait.until(() -> answers.size() == 2);

        UniPacket response = new UniPacket();
        // A successful reply carries the server's response packet, Base64-encoded, under "data".
        response.decode(Base64.decode((String) ((Map<?, ?>) answers.get(0)).get("data"), Base64.DEFAULT));
        assertEquals("Grey", response.get("tRsp", new UIGetBaseUserInfoResponse()).data.nickName);
        assertEquals(reply(-1, "wolf_ui.noSuchFunction failed, code -1: no function wolf_ui.noSuchFunction"), answers.get(1));
    }

    @Test
    public void aPayCallEndsUnpaid() throws Exception {
        call("HFLStoreModule", "alipay", "order=1");
        // The Alipay reply arrives asynchronously, so the test waits for it before starting the
        // WeChat pay.
        Wait.until(() -> !answers.isEmpty());
        call("HFLStoreModule", "wechatpay", "{appid:wx1,partnerid:p,prepayid:pp,noncestr:n,timestamp:1,package:Sign,sign:s}");
        // Idling runs the WeChat pay request before its answer is sent.
        idle();
        // WeChat answers the pay request at WXPayEntryActivity, through the channel its SDK reads
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.errStr = "cancelled";
        // A user cancel at WXPayEntryActivity becomes the second reply and the first log line
        // under the "pay" tag.
        SocialNotInstalledTest.answerWeChat(cancelled, WXPayEntryActivity.class, "pay");

        assertEquals(Arrays.asList(reply(0, PayTask.NOT_PAID), reply(0, BaseResp.ErrCode.ERR_USER_CANCEL)), answers);
        assertEquals("wechat pay result: cancelled", ShadowLog.getLogsForTag("pay").get(0).msg);
    }

    @Test
    public void coreModulesAnswerThroughTheAppsHandlers() {
        call("Log", "info", "store", "opened");
        call("DartLifeCycle", "runApp");
        call("NativeEventCenter", "postEvent", "kLogin", "data");
        call("ExceptionReporter", "report", "boom", "#0      main (package:app/main.dart:3:5)");

        // All four core module calls reply success, in call order.
        assertEquals(Collections.nCopies(4, reply(0, "success")), answers);
        // The engine is still running after these calls.
        assertTrue(engine.isRunning());
    }
}
