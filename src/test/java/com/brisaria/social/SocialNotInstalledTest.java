package com.brisaria.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.dallevex.wolf.Bindings;
import com.dallevex.wolf.R;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.ActivityLoginBinding;
import com.dallevex.wolf.manager.ShareHelper;
import com.dallevex.wolf.ui.login.LoginActivity;
import com.dallevex.wolf.ui.share.BaseShareListener;
import com.dallevex.wolf.utils.UserManager;
import com.sina.weibo.sdk.share.ShareTransActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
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
 * QqPlatform reports as RUNTIME_ERROE after the share was sent. A Weibo share needs no client: without
 * it the Weibo SDK starts its own share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialNotInstalledTest {
    private static final String WECHAT = "com.tencent.mm";
    @Rule
    public final ServerRule rule = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** QQ, and WeChat signed as its SDK checks and new enough for Moments. */
    private void installClients() throws Exception {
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
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(qq);
    }

    @Test
    public void loginTellsWhichAppToInstallOrReachesTheClientApp() throws Exception {
        ActivityLoginBinding binding = Bindings.of(activity.getWindow());
        binding.agreementCheckBox.performClick();
        binding.qqLoginIcon.performClick();
        Wait.until(() -> activity.getString(R.string.tips_install_qq).equals(ShadowToast.getTextOfLatestToast()));

        installClients();
        binding.qqLoginIcon.performClick();
        Wait.until(() -> OnLoginListener.LoginErrorType.NORMAL_ERROE.getMessage().equals(ShadowToast.getTextOfLatestToast()));
        binding.weChatLoginIcon.performClick();
        Intent request;
        do {
            request = Wait.nextActivity();
        } while (request.getComponent() == null || !WECHAT.equals(request.getComponent().getPackageName()));
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", request.getComponent().getClassName());
        assertEquals(ConstantsAPI.COMMAND_SENDAUTH, request.getIntExtra("_wxapi_command_type", 0));
        assertEquals("weixin://sendreq?appid=" + activity.getString(R.string.config_wechat_appid), request.getStringExtra("_mmessage_content"));
    }

    @Test
    public void aRoomShareReachesTheClientApp() throws Exception {
        installClients();
        RoomInfo room = rule.room(1001, 0);
        room.roomBoardInfo.title = "Seer, witch, hunter";
        room.roomBoardInfo.boardInfo = "Twelve players";
        UserManager.setUserId(7);
        UserManager.saveUserId();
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
        for (ShareParams.Type type : new ShareParams.Type[]{ShareParams.Type.QQ, ShareParams.Type.QZone,
                ShareParams.Type.Circle, ShareParams.Type.SinaWeibo}) {
            ShareHelper.shareRoomFromServer(room.id, type, listener);
        }
        Wait.until(() -> answers.size() == 6);
        Collections.sort(answers);
        assertEquals("[Circle started, QQ RUNTIME_ERROE, QQ sent, QZone RUNTIME_ERROE, QZone sent, SinaWeibo sent]",
                answers.toString());

        Map<String, Intent> requests = new HashMap<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            requests.put(intent.getComponent().getClassName(), intent);
        }
        Intent moments = requests.get("com.tencent.mm.plugin.base.stub.WXEntryActivity");
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        assertEquals(rule.server.serverUrl() + "/room/1001", moments.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals("Seer, witch, hunter", moments.getStringExtra("_wxobject_title"));
        assertEquals("Twelve players", moments.getStringExtra("_wxobject_description"));
        assertTrue(requests.containsKey(ShareTransActivity.class.getName()));
    }
}
