package com.brisaria.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.brisaria.social.login.LoginManager;
import com.brisaria.social.login.SocialInfo;
import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareDispatcher;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * With no QQ, WeChat or Weibo client on the device, a social login or a share answers with an
 * error, never a success. (On this JVM the Weibo SDK can't load its native library, so SocialSdk
 * answers "init fail" before it asks for the client app; the app's LoginHelper asks first.)
 */
@RunWith(RobolectricTestRunner.class)
public class SocialNotInstalledTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> answers = new ArrayList<>();

    @Test
    public void loginWithoutTheClientAppFails() {
        SocialSdk.initialize(activity, "qq", "", "wx", "", "wb", "", "https://localhost/wb", "");
        OnLoginListener listener = new OnLoginListener() {
            @Override
            public void onLoginSuccess(String openId, String accessToken, String nickname, String gender, String other) {
                answers.add("success");
            }

            @Override
            public void onLoginError(LoginErrorType errorType, String message) {
                answers.add(errorType + ": " + message);
            }
        };
        LoginManager.login(activity, SocialInfo.PlaformType.TYPE_WE_CHAT, listener);
        LoginManager.login(activity, SocialInfo.PlaformType.TYPE_QQ, listener);
        assertEquals("[RUNTIME_ERROE: init fail, RUNTIME_ERROE: init fail]", answers.toString());
        assertFalse(SocialSdk.isQqInstalled(activity) || SocialSdk.isWeChatInstalled(activity) || SocialSdk.isWeiboInstalled(activity));
    }

    @Test
    public void shareWithoutTheClientAppFails() {
        SocialSdk.initialize(activity, "qq", "", "wx", "", "wb", "", "https://localhost/wb", "");
        OnShareListener listener = new OnShareListener() {
            @Override
            public void onShareStart(ShareParams shareParams) {
            }

            @Override
            public void onShareSuccess(ShareParams shareParams) {
                answers.add(shareParams.type + " shared");
            }

            @Override
            public void onShareError(ShareParams shareParams, ShareErrorType errorCode) {
                answers.add(shareParams.type + " " + errorCode);
            }

            @Override
            public void onShareCancel(ShareParams shareParams) {
            }
        };
        for (ShareParams.Type type : new ShareParams.Type[]{ShareParams.Type.QQ, ShareParams.Type.QZone,
                ShareParams.Type.WeiXin, ShareParams.Type.Circle}) {
            ShareParams params = new ShareParams(type);
            params.contentType = ShareParams.ContentType.LINK;
            params.url = "https://localhost/room/1";
            ShareDispatcher.share(activity, params, listener);
        }
        assertEquals("[QQ RUNTIME_ERROE, QZone RUNTIME_ERROE, WeiXin RUNTIME_ERROE, Circle RUNTIME_ERROE]", answers.toString());
    }
}
