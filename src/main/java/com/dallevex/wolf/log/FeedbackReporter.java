/*
 * Each report is queued through the module's TaskManager as a map of title and content. A
 * successful add triggers the log-upload query, while a failed one is only logged under the
 * "feedback" tag. Constructing an instance registers it as the module's config under CONFIG.
 */
package com.dallevex.wolf.log;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.api.FeedbackConfig;
import com.dallevex.mtp.feedback.protocol.request.AddFeedBackRequest;
import com.dallevex.mtp.feedback.protocol.request.IsNeedUploadLogRequest;
import com.dallevex.mtp.feedback.util.TaskManager;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.UserManager;
import com.yy.sdk.crashreport.CrashReportUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the app's feedback and automatic reports to the feedback module: each goes to the feedback
 * service with the user's and the device's details (AddFeedBackRequest); once it is taken, the
 * service is asked whether it wants logs (IsNeedUploadLogRequest), and the module zips and uploads
 * those it asks for. It is also the module's config: the signed-in user's uid, the device id and
 * the crash reports' dump folder, read whenever a request is made.
 */
public class FeedbackReporter implements FeedbackConfig {
    /**
     * The key the module keeps this app's config under.
     */
    public static final String CONFIG = "wolf";

    FeedbackReporter() {
        // Registration happens in the constructor, so the config is in place before any send can
        // queue a request.
        TaskManager.getInstance(CONFIG).setConfig(this);
    }

    void send(final String title, final String text) {
        TaskManager.getInstance(CONFIG).execute(new Runnable() {
            @Override
            public void run() {
                // Only two fields are sent from here, title and content; the user and device
                // details come from the config getters below.
                Map<String, String> params = new HashMap<>();
                params.put("title", title);
                params.put("content", text);
                new AddFeedBackRequest(CONFIG, params) {
                    @Override
                    public void onResponse(Object response, boolean fromCache) {
                        // The log-upload query is made only after the feedback has been accepted,
                        // so a failed add never asks for logs.
                        new IsNeedUploadLogRequest(CONFIG).execute();
                    }

                    @Override
                    public void onError(DataException e, boolean fromCache) {
                        Logger.error("feedback", "feedback " + title + " not sent: " + e);
                    }
                }.execute();
            }
        });
    }

    @Override
    public long getUid() {
        return UserManager.getUserId();
    }

    @Override
    public String getDeviceId() {
        // The device id reported here is the user's guid from UserManager, not the id held by
        // DeviceIdManager.
        return UserManager.getGuid();
    }

    /**
     * The module sends userId as the app's id, and keeps its zips in the folder that appId names,
     * where it takes the files named channel…region as older logs (with the media SDK's logs of
     * its hysdk folder); it attaches the crash dumps of the folder that token names.
     */
    @Override
    public UserInfo getUserInfo() {
        UserInfo info = new UserInfo();
        info.userId = AppUtils.getAppId();
        info.token = CrashReportUtils.getDumpDir();
        info.appId = String.valueOf(WolfApplication.getContext().getExternalFilesDir("log"));
        info.channel = AppUtils.getChannel();
        info.region = ".xlog";
        info.source = "android";
        return info;
    }

    @Override
    public boolean isTest() {
        // Always false, so the module always runs in its non-test mode.
        return false;
    }
}
