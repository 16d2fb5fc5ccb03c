/*
 * Drives social login and share through the real login activity, a local server rule and
 * Robolectric's shadow package manager and activity queue. A fresh LoginActivity is built before
 * each test, and installClients is called mid-test, so the same screen can first see the client
 * apps missing and then present. WeChat requests are found by draining started activities until
 * one targets WeChat's package. The public static answerWeChat sends an SDK response back through
 * the SDK's own message channel and then builds the app's entry activity with the intent that
 * results, because Robolectric never runs a started activity by itself; other tests reuse it.
 */
package com.brisaria.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareDispatcher;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.dallevex.wolf.Bindings;
import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.databinding.ActivityLoginBinding;
import com.dallevex.wolf.manager.ShareHelper;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.login.BindMobileActivity;
import com.dallevex.wolf.ui.login.LoginActivity;
import com.dallevex.wolf.ui.login.LoginActivityTest;
import com.dallevex.wolf.ui.share.BaseShareListener;
import com.dallevex.wolf.utils.UserManager;
import com.dallevex.wolf.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.share.ShareTransActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Social login and room shares, the SDK started with the app. Without the QQ client on the device a
 * login tells the user which app to install. With QQ and WeChat installed (in Robolectric's package
 * manager) a login or share reaches the client's side: the WeChat SDK starts WeChat's activity with the
 * request, and the QQ SDK (a stand-in that answers as if QQ itself were missing) answers its error, which
 * QqPlatform reports as RUNTIME_ERROE after the share was sent. WeChat's answer to a login, a code at
 * WXEntryActivity, is exchanged at WeChat's token server (in the server stand-in) for the account that
 * signs in. A Weibo share needs no client: without it the Weibo SDK starts its own share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialNotInstalledTest {
    /**
     * Package name that installClients registers and that weChatRequest filters started activities
     * by.
     */
    private static final String WECHAT = "com.tencent.mm";
    /**
     * Phone number that binds the fresh WeChat account; the user id it yields is compared after
     * the second WeChat sign-in.
     */
    private static final String PHONE = "13800138012";
    @Rule
    public final ServerRule rule = new ServerRule();
    /**
     * Its shadow package manager and its queue of started activities are what the tests install
     * into and read from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // setup() drives the activity through create, start and resume, so its window and binding
        // exist before any click.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** QQ, and WeChat signed as its SDK checks and new enough for Moments. */
    private void installClients() throws Exception {
        // The signature the WeChat SDK checks for is read from its private static field, so the
        // installed package passes that check; if the field is renamed, this throws and every test
        // that installs clients fails.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WECHAT;
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = WECHAT;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        shadowOf(app.getPackageManager()).installPackage(wechat);
        // QQ is registered by package name only, with no signature or metadata.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
    }

    @Test
    public void loginTellsWhichAppToInstallOrReachesTheClientAppWhoseAnswerSignsIn() throws Exception {
        ActivityLoginBinding binding = Bindings.of(activity.getWindow());
        // The agreement box is ticked once and stays ticked for every later icon click in this
        // test.
        binding.agreementCheckBox.performClick();
        binding.qqLoginIcon.performClick();
        // No client package is installed yet, so the QQ click can only produce the install tip.
        Wait.until(() -> activity.getString(R.string.tips_install_qq).equals(ShadowToast.getTextOfLatestToast()));

        // Installing now, on the same activity, makes the next QQ click take the installed path
        // instead of the tip.
        installClients();
        binding.qqLoginIcon.performClick();
        // The QQ path now reaches its SDK, and the toast changes from the install tip to the
        // NORMAL_ERROE message.
        Wait.until(() -> OnLoginListener.LoginErrorType.NORMAL_ERROE.getMessage().equals(ShadowToast.getTextOfLatestToast()));
        binding.weChatLoginIcon.performClick();
        Intent request = weChatRequest();
        // The sign-in request targets WeChat's stub entry activity, carries the SENDAUTH command
        // type and names the app's configured appid in its content URI.
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", request.getComponent().getClassName());
        assertEquals(ConstantsAPI.COMMAND_SENDAUTH, request.getIntExtra("_wxapi_command_type", 0));
        assertEquals("weixin://sendreq?appid=" + activity.getString(R.string.config_wechat_appid), request.getStringExtra("_mmessage_content"));

        // WeChat answers with a code of an account bound to nobody: the bind screen, whose phone
        // login binds it; the same account's next sign-in is that phone's user.
        answerWeChat(request);
        // A one-element array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] bind = new Intent[1];
        Wait.until(() -> (bind[0] = LoginActivityTest.startedActivity(BindMobileActivity.class)) != null);
        // bindPhone returns the user id that the phone login produced; it is the expected result
        // of the later sign-in.
        long phoneUser = LoginActivityTest.bindPhone(bind[0], PHONE);

        // After logout, the same "wechat-code" answer now maps to a bound account, so MainActivity
        // opens instead of the bind screen.
        UserManager.performLogout();
        binding.weChatLoginIcon.performClick();
        answerWeChat(weChatRequest());
        Wait.until(() -> LoginActivityTest.startedActivity(MainActivity.class) != null);
        assertEquals(phoneUser, UserManager.getUserId());
    }

    /** The request that the app sends WeChat next. */
    private static Intent weChatRequest() throws InterruptedException {
        Intent request;
        do {
            // Each call consumes one started intent; intents without a component or aimed at
            // another package are dropped and cannot be read later.
            request = Wait.nextActivity();
        } while (request.getComponent() == null || !WECHAT.equals(request.getComponent().getPackageName()));
        return request;
    }

    /** WeChat's answer to a sign-in request, with the same code each time, at the app's WXEntryActivity. */
    private void answerWeChat(Intent request) throws InterruptedException {
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wechat-code";
        // The answer echoes the request's state, read back by rebuilding a SendAuth.Req from the
        // request's extras.
        answer.state = new SendAuth.Req(request.getExtras()).state;
        answerWeChat(answer, WXEntryActivity.class, "auth");
    }

    /** WeChat's answer, sent through the channel its SDK reads to the app's entry activity, which then runs. */
    public static void answerWeChat(BaseResp answer, Class<? extends Activity> entry, String content) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The answer is addressed to this app's package and to the given entry class, so one
        // method serves both the sign-in and the pay entry activities.
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = content;
        args.bundle = new Bundle();
        // toBundle writes the response fields, and the fixed token key goes into the same bundle
        // that MMessageActV2.send turns into an activity start.
        answer.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        Intent intent;
        do {
            // Robolectric only records the start, so intents are consumed until one names the
            // entry component; unrelated intents in between are discarded.
            intent = Wait.nextActivity();
        } while (!new ComponentName(app, entry).equals(intent.getComponent()));
        // Building the activity with that intent runs its lifecycle, which is where the answer is
        // handled.
        Robolectric.buildActivity(entry, intent).setup();
    }

    @Test
    public void aRoomShareReachesTheClientApp() throws Exception {
        installClients();
        // The same two numbers go to createRoom below, and the board stored under key 1 at index 0
        // gets the name and description that the Moments request must carry.
        rule.boardGroup(1, 11);
        ShowBoardConfig board = rule.server.state.boardConfigs.get(1L).get(0);
        board.name = "Seer, witch, hunter";
        board.description = "Twelve players";
        // A user id is set and saved before the room is created.
        UserManager.setUserId(7);
        UserManager.saveUserId();
        RoomInfo[] room = new RoomInfo[1];
        // The room is stored from the subscribe callback; the wait below blocks until it arrives.
        RoomService.getInstance().createRoom(1, 11).subscribe(response -> room[0] = response.getData());
        Wait.until(() -> room[0] != null);
        // Synchronized, because share callbacks add to it while the test thread polls its size.
        List<String> answers = Collections.synchronizedList(new ArrayList<>());
        BaseShareListener listener = new BaseShareListener() {
            @Override
            public void onShareStart(ShareParams params) {
                answers.add(params.type + " started");
            }

            @Override
            public void onShareSuccess(ShareParams params) {
                answers.add(params.type + " sent");
            }

            @Override
            public void onShareError(ShareParams params, OnShareListener.ShareErrorType error) {
                answers.add(params.type + " " + error);
            }
        };
        // Four shares produce six answers: QQ and QZone each report start and then RUNTIME_ERROE,
        // Circle only starts, and SinaWeibo only reports sent.
        for (ShareParams.Type type : new ShareParams.Type[]{ShareParams.Type.QQ, ShareParams.Type.QZone,
                ShareParams.Type.Circle, ShareParams.Type.SinaWeibo}) {
            ShareHelper.shareRoomFromServer(room[0].id, type, listener);
        }
        Wait.until(() -> answers.size() == 6);
        // Sorting makes the check independent of the order in which the callbacks arrived.
        Collections.sort(answers);
        assertEquals("[Circle started, QQ RUNTIME_ERROE, QQ started, QZone RUNTIME_ERROE, QZone started, SinaWeibo sent]",
                answers.toString());

        Map<String, Intent> requests = new HashMap<>();
        // Drains every remaining started activity into a map keyed by class name; a later intent
        // for the same class replaces an earlier one.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            requests.put(intent.getComponent().getClassName(), intent);
        }
        Intent moments = requests.get("com.tencent.mm.plugin.base.stub.WXEntryActivity");
        // The Moments request uses the timeline scene and links to serverUrl + "/room/" + the room
        // id, with the board's name as title and its description as text.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals(rule.server.serverUrl() + "/room/" + room[0].id, moments.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("Seer, witch, hunter", moments.getStringExtra("_wxobject_title"));
        assertEquals("Twelve players", moments.getStringExtra("_wxobject_description"));
        // The Weibo share is shown by the SDK's ShareTransActivity having been started.
        assertTrue(requests.containsKey(ShareTransActivity.class.getName()));
    }

    @Test
    public void aPictureShareWaitingForTheStoragePermissionGoesOnOnceItIsGranted() throws Exception {
        installClients();
        // A WeChat picture share of a drawable resource, with a decoded bitmap of the same
        // resource as its thumbnail.
        ShareParams picture = new ShareParams(ShareParams.Type.WeiXin);
        picture.contentType = ShareParams.ContentType.PIC;
        picture.imageResId = R.drawable.ic_share_logo;
        picture.thumbnail = BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_share_logo);
        ShareDispatcher.share(activity, picture, new BaseShareListener() {
            @Override
            public void onShareStart(ShareParams params) {
            }

            @Override
            public void onShareError(ShareParams params, OnShareListener.ShareErrorType error) {
            }
        });
        // Instead of sending, the share asked the activity for storage permission; the first
        // permission requested must be WRITE_EXTERNAL_STORAGE.
        String[] storage = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, storage[0]);
        // Granting in the shadow only changes what later permission checks return, so the
        // activity's result callback is called by hand to let the waiting share continue.
        shadowOf(app).grantPermissions(storage);
        activity.onRequestPermissionsResult(11946, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once resumed, the share reaches WeChat as a SENDMESSAGE_TO_WX command.
        assertEquals(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX, weChatRequest().getIntExtra("_wxapi_command_type", 0));
    }

    @Test
    public void aWeiboPictureShareWhoseImageIsMissingReportsAnError() throws Exception {
        // Permission is granted up front so that no permission prompt stops the share before the
        // download.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rule.server.handleHttp("/missing.png", exchange -> {
            // Answers 404, and the -1 length declares that no body follows.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        ShareParams picture = new ShareParams(ShareParams.Type.SinaWeibo);
        picture.contentType = ShareParams.ContentType.PIC;
        picture.imageUrl = rule.server.serverUrl() + "/missing.png";
        List<String> answers = Collections.synchronizedList(new ArrayList<>());
        ShareDispatcher.share(activity, picture, new BaseShareListener() {
            @Override
            public void onShareStart(ShareParams params) {
                answers.add("started");
            }

            @Override
            public void onShareError(ShareParams params, OnShareListener.ShareErrorType error) {
                answers.add(error.toString());
            }
        });
        Wait.until(() -> !answers.isEmpty());
        // Only the error is reported: onShareStart is never called when the image cannot be
        // fetched.
        assertEquals("[RUNTIME_ERROE]", answers.toString());
    }
}
