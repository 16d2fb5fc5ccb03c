/*
 * Turns push payloads into PushEntity objects and sends push event and privilege reports through
 * NetworkService's PushWupUi interface. The uid and account fields are static and volatile.
 * TokenSyncHelper sets them when a token is registered and zeroes the uid on unbind. Each report
 * reads them at send time, together with PushSdk's app key, to build a BizUserId. Every request is
 * enqueued asynchronously and its outcome is only logged.
 */
package com.dallevex.mtp.push;

import android.content.Context;

import com.duowan.HUYA.PhonePushNotice;
import com.duowan.HYMP.AddPushReportEventRsp;
import com.duowan.HYMP.AuthToken;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushReportEvent;
import com.duowan.HYMP.ReportPushPrivilegeReq;
import com.duowan.HYMP.ReportPushPrivilegeRsp;
import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NetworkService;
import com.dallevex.mtp.hyns.Response2;
import com.dallevex.mtp.hyns.ResponseCallback;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.push.wup.PushWupUi;
import com.dallevex.mtp.push.wup.ReportEventRequests;
import com.dallevex.mtp.pushsvc.HuyaPushManager;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.ArrayList;

public class HuyaPushHelper {

    /**
     * Zero until registerToken sets it; volatile so a write on one thread is visible to readers on
     * any other.
     */
    private static volatile long uid;

    /**
     * Empty rather than null until registration, so a BizUserId can be built before any login.
     */
    private static volatile String accountName = "";
    private static volatile String accountToken = "";

    /**
     * Decodes the bytes with the platform default charset and parses them as JSON; a null array
     * throws before parsing.
     */
    public static PushEntity parseEntity(byte[] message) {
        String contentJson = new String(message);
        return fromJson(contentJson);
    }

    /**
     * When JsonUtils yields null, the error is logged and an empty entity is returned, so callers
     * get a non-null result on that path.
     */
    private static PushEntity fromJson(String content) {
        PushEntity entity = JsonUtils.fromJson(content, PushEntity.class);
        if (entity == null) {
            AppRuntime.logger.error("HuyaPushHelper", "getPushEntity error");
            entity = new PushEntity();
        }
        return entity;
    }

    /**
     * Copies the notice's action, alert, image URL, title, trace id and notice type one to one,
     * with no validation.
     */
    public static PushEntity toPushEntity(PhonePushNotice phonePushNotice) {
        PushEntity entity = new PushEntity();
        entity.setAction(phonePushNotice.sAction);
        entity.setAlert(phonePushNotice.getSAlert());
        entity.setImageUrl(phonePushNotice.getSImageUrl());
        entity.setTitle(phonePushNotice.getSTitle());
        entity.setTraceId(phonePushNotice.getSTraceId());
        entity.setType(phonePushNotice.getINoticeType());
        return entity;
    }


    /**
     * Returns whether HuyaPushManager treats the given context as the channel process; no user
     * setting is consulted here.
     */
    public static boolean isPushEnabled(Context context) {
        return HuyaPushManager.isChannelProcess(context);
    }


    static long getUid() {
        return uid;
    }

    static String getAccountName() {
        return accountName;
    }

    static void setAccountName(String accountName) {
        HuyaPushHelper.accountName = accountName;
    }

    static String getAccountToken() {
        return accountToken;
    }

    static void setAccountToken(String accountToken) {
        HuyaPushHelper.accountToken = accountToken;
    }

    static void setUid(long uid) {
        HuyaPushHelper.uid = uid;
    }

    /**
     * 普通上报
     */
    public static void reportPushEvent(final int eventType, final long token, final int tokenType) {
        // Sends one event for one push: the shown callers pass eventType 0 on arrival and 1 on
        // click, the push id as token, and a TokenSyncHelper type code. If the long-link service
        // is not initialised, nothing is sent and only a log line is written.
        if (!NetworkService.isInitialized(NSLongLinkApi.class)) {
            PushLogger.getInstance().log("YYPushReceiver NS not init");
            return;
        }
        ArrayList<PushReportEvent> events = new ArrayList<>();
        PushReportEvent pushReportEvent = new PushReportEvent();
        pushReportEvent.setIType(eventType);
        pushReportEvent.setLPushId(token);
        pushReportEvent.setITokenType(tokenType);
        events.add(pushReportEvent);
        BizUserId userId = new BizUserId(PushSdk.getInstance().getAppKey(), getUid(), getAccountToken(), getAccountName(), new AuthToken());
        NetworkService
                .create(PushWupUi.class)
                .addPushReportEvent(ReportEventRequests.build(events, userId))
                .enqueue(new ResponseCallback<AddPushReportEventRsp>() {
                    // All three callbacks only log, so a failed or cancelled report is neither
                    // retried nor surfaced to callers.
                    @Override
                    public void onResponse(Response2<AddPushReportEventRsp> response2) {
                        AppRuntime.logger.info("HuyaPushHelper", "addPushReportEventAction success,token type:%s,token:%s,message:%s", eventType, token, response2.getData().getSMessage());
                    }

                    @Override
                    public void onError(NSException exp) {
                        AppRuntime.logger.info("HuyaPushHelper", "addPushReportEventAction error,token type:" + eventType + ",token:" + token, exp);
                    }

                    @Override
                    public void onCancelled() {
                        AppRuntime.logger.warn("HuyaPushHelper", "addPushReportEventAction cancelled,token type:%s,token:%s", eventType, token);
                    }
                });
    }


    /**
     * Reports the notification permission as privilege 2 when enablePush is true and 1 when false,
     * with the identity from createBizUserId at call time.
     */
    public static void reportPushPrivilege(boolean enablePush) {
        ReportPushPrivilegeReq req = new ReportPushPrivilegeReq();
        req.setTId(createBizUserId());
        if (enablePush) {
            req.setIPrivilege(2);
        } else {
            req.setIPrivilege(1);
        }

        NetworkService
                .create(PushWupUi.class)
                .reportPushPrivilege(req)
                .enqueue(new ResponseCallback<ReportPushPrivilegeRsp>() {
                    @Override
                    public void onResponse(Response2<ReportPushPrivilegeRsp> response2) {
                        AppRuntime.logger.info("HuyaPushHelper", "reportPushPrivilegeEvent ", response2.getData());
                    }

                    @Override
                    public void onError(NSException e) {
                        AppRuntime.logger.warn("HuyaPushHelper", "reportPushPrivilegeEvent ", e.getMessage());
                    }

                    @Override
                    public void onCancelled() {
                        AppRuntime.logger.error("HuyaPushHelper", "reportPushPrivilegeEvent cancel");
                    }
                });
    }

    /**
     * Built from PushSdk's app key and the current static uid and account fields, so the result
     * reflects the last registerToken or unbind.
     */
    public static BizUserId createBizUserId() {
        return new BizUserId(PushSdk.getInstance().getAppKey(), getUid(), getAccountToken(), getAccountName(), new AuthToken());
    }

}
