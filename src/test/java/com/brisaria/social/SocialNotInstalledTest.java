package com.brisaria.social;

import static org.junit.Assert.assertEquals;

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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * With no QQ, WeChat or Weibo client on the device, a social login from the login screen tells the
 * user which app to install, and a room share (its link from the server) answers an error, never a
 * success. (On this JVM the Weibo SDK can't load its native library, so SocialSdk's init fails and
 * a share answers RUNTIME_ERROE before the install check; on a device it answers NOT_INSTALL.)
 */
@RunWith(RobolectricTestRunner.class)
public class SocialNotInstalledTest {
    @Rule
    public final ServerRule rule = new ServerRule();
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void loginWithoutTheClientAppTellsWhy() throws Exception {
        ActivityLoginBinding binding = Bindings.of(activity.getWindow());
        binding.agreementCheckBox.performClick();
        binding.qqLoginIcon.performClick();
        Wait.until(() -> activity.getString(R.string.tips_install_qq).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.tips_install_qq), ShadowToast.getTextOfLatestToast());
        binding.weChatLoginIcon.performClick();
        Wait.until(() -> activity.getString(R.string.tips_install_wechat).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.tips_install_wechat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareWithoutTheClientAppFails() throws Exception {
        RoomInfo room = new RoomInfo();
        room.id = 1001;
        rule.server.state.rooms.put(room.id, room);
        UserManager.setUserId(7);
        UserManager.saveUserId();
        List<String> answers = new ArrayList<>();
        BaseShareListener listener = new BaseShareListener() {
            @Override
            public void onShareStart(ShareParams params) {
            }

            @Override
            public void onShareError(ShareParams params, OnShareListener.ShareErrorType error) {
                answers.add(params.type + " " + params.url.endsWith("/room/1001"));
            }
        };
        for (ShareParams.Type type : new ShareParams.Type[]{ShareParams.Type.QQ, ShareParams.Type.QZone,
                ShareParams.Type.WeiXin, ShareParams.Type.Circle}) {
            ShareHelper.shareRoomFromServer(room.id, type, listener);
        }
        Wait.until(() -> answers.size() == 4);
        Collections.sort(answers);
        assertEquals("[Circle true, QQ true, QZone true, WeiXin true]", answers.toString());
    }
}
