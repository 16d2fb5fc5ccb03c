/*
 * Asks the log-upload host whether this device must upload logs, then acts on each feedback item
 * in the reply. onResponse casts the raw reply and passes it through handleResponse to
 * processFeedbacks. Each item either starts a LogUploadTask at once or first sends an
 * AddDeviceDetailsRequest and starts the task only when that request reports success. Every task
 * gets the item's log time range and the reply's maximum file size. Errors are logged after the
 * base handler runs.
 */
package com.dallevex.mtp.feedback.protocol.request;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.data.BaseRequest;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.protocol.rsp.IsNeedUploadLogRsp;
import com.dallevex.mtp.feedback.util.FeedbackUtil;

import java.util.HashMap;

public class IsNeedUploadLogRequest extends BaseRequest<IsNeedUploadLogRsp> {

    private String config;

    @Override
    public void onResponse(Object response, boolean fromCache) {
        // The cast assumes the delivered object is an IsNeedUploadLogRsp; any other type throws
        // ClassCastException here.
        handleResponse((IsNeedUploadLogRsp)response, fromCache);
    }

    public IsNeedUploadLogRequest(String config) {
        super(new HashMap<String, String>());
        this.config = config;
        getParams().put("uid", FeedbackUtil.getUid(config));
        getParams().put("gid", FeedbackUtil.getDeviceId(config));
        getParams().put("deviceType", FeedbackUtil.getSource(config));
        //app信息
        getParams().put("appId", FeedbackUtil.getUserId(config));
        getParams().put("appVersion", FeedbackUtil.getVersionName());
        getParams().put("appVersionCode", FeedbackUtil.getVersionCode());
    }

    @Override
    protected String getRequestBody() {
        return "";
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded;";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    protected String getRequestUrl() {
        return FeedbackUtil.getLogUploadHost(config) + "/isNeedUploadLog";
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    public void handleResponse(IsNeedUploadLogRsp res, boolean fromCache) {
        processFeedbacks(res);
    }

    private void processFeedbacks(final IsNeedUploadLogRsp res) {
        // Nothing is uploaded when the list is null or requireLog is false. An empty list passes
        // this check, but the loop then has nothing to do.
        if (res.getFeedback() == null || !res.isRequireLog()) {
            AppRuntime.logger.info("QueryIsNeedUploadLog", "QueryIsNeedUploadLog sucess need not upload");
            return ;
        }
        for (final IsNeedUploadLogRsp.FeedbackData feedbackData : res.getFeedback()) {
            AppRuntime.logger.debug("QueryIsNeedUploadLog", "QueryIsNeedUploadLog onSuccess feedbackData : %s", feedbackData);
            // Items that need supplementary details upload only from inside the nested request's
            // callback, so the upload waits until the server has accepted the details. If the
            // server reports failure, only its description is logged and no upload starts.
            if (feedbackData.isRequireSupplementary()) {
                AddDeviceDetailsRequest addDetailsRequest = new AddDeviceDetailsRequest(config, feedbackData.getFbId()) {
                    @Override
                    public void onResponse(Object response, boolean fromCache) {
                        handleAddDetailsResponse((AddDeviceDetailsRsp) response, fromCache);
                    }

                    public void handleAddDetailsResponse(AddDeviceDetailsRsp response, boolean fromCache) {
                        if (response.isAddSucceed()) {
                            long beginTime = feedbackData.getLogBeginTime();
                            long endTime = feedbackData.getLogEndTime();
                            long maxSize = res.getMaxFileSize();
                            // The outer request's config is named explicitly because the nested
                            // request keeps its own private config field.
                            new LogUploadTask(IsNeedUploadLogRequest.this.config, feedbackData.getFbId(), beginTime, endTime, maxSize).start();
                        } else {
                            AppRuntime.logger.info("QueryIsNeedUploadLog", response.getDescription());
                        }
                    }
                };
                // Only fires the details request; the loop moves on to the next item without
                // waiting for its reply.
                addDetailsRequest.execute();
            } else {
                long beginTime = feedbackData.getLogBeginTime();
                long endTime = feedbackData.getLogEndTime();
                long maxSize = res.getMaxFileSize();
                // Items that need no extra details start uploading immediately, using the same
                // time range and size limit as the callback path.
                new LogUploadTask(config, feedbackData.getFbId(), beginTime, endTime, maxSize).start();
            }
        }
    }

    @Override
    public void onError(DataException e, boolean fromCache) {
        super.onError(e, fromCache);
        AppRuntime.logger.error("QueryIsNeedUploadLog", "QueryIsNeedUploadLog onFail msg=" + e.toString());
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

}
