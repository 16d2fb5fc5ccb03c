/*
 * Checks push registration against a fake server shared by the class. The handlers set in
 * handlePushCalls keep every token-binding and arrival-report request. One test hands a vendor
 * client id to PushGTIntentService and expects one binding for user 7 with that token, its type
 * code and the app id. The other pushes a PhonePushNotice over the long link and expects its
 * arrival to be reported with its push id.
 */
package com.dallevex.mtp.push;

import static org.junit.Assert.assertEquals;

import com.dallevex.mtp.pushsvc.services.PushGTIntentService;
import com.dallevex.wolf.ServerRule;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.UserManager;
import com.duowan.HUYA.PhonePushNotice;
import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.AddPushTokenBindingReq;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's start registers push (PushInitializer.initPush from ConnectionManager.init) with the
 * callback that binds each token for the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSdkTest {
    @ClassRule
    public static final ServerRule rule = new ServerRule();
    /**
     * Static and copy-on-write, because the handlers add from the server side while the test
     * reads, and the lists last for the whole class.
     */
    private static final List<AddPushTokenBindingReq> bindings = new CopyOnWriteArrayList<>();
    private static final List<AddPushReportEventReq> reports = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void handlePushCalls() {
        rule.server.handle("wupui", "addPushTokenBinding", call -> bindings.add(call.<AddPushTokenBindingReq>request()));
        rule.server.handle("wupui", "addPushReportEvent", call -> reports.add(call.<AddPushReportEventReq>request()));
    }

    @Test
    public void vendorTokenIsBoundAtTheServerForTheSignedInUser() throws Exception {
        // The binding must carry this id as tId.lUid.
        UserManager.setUserId(7);

        // the GeTui SDK hands over its client id
        Robolectric.buildService(PushGTIntentService.class).create().get()
                .onReceiveClientId(RuntimeEnvironment.getApplication(), "getui-cid-1");
        Wait.until(() -> !bindings.isEmpty());

        assertEquals(1, bindings.size());
        assertEquals("getui-cid-1", bindings.get(0).vToken.get(0).sToken);
        assertEquals(TokenSyncHelper.toTypeCode(PushEnum.GETUI), bindings.get(0).vToken.get(0).iType);
        assertEquals(7, bindings.get(0).tId.lUid);
        assertEquals(AppUtils.getStatAppId(), bindings.get(0).tId.sBizId);
    }

    @Test
    public void longLinkNoticeReachesTheAppAndIsReportedAsArrived() throws Exception {
        // The notice goes to a live link, so the test waits for the server to have one.
        Wait.until(() -> rule.server.linkCount() > 0);

        // 99 is the push id that the arrival report must carry as lPushId.
        rule.server.pushToUser(0, 1025501, new PhonePushNotice(1, "Your room starts", "Night falls", "", "wolf://room/7", 0, 99, ""));
        Wait.until(() -> !reports.isEmpty());

        assertEquals(99, reports.get(0).vReport.get(0).lPushId);
        assertEquals(13, reports.get(0).vReport.get(0).iTokenType);
    }
}
