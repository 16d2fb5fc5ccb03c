/*
 * Abstract form-encoded request that asks the getRemoteFileRange path about one feedback id, its
 * only parameter. Unlike the other requests, its address comes from getLogUploadServer rather than
 * getLogUploadHost. Subclasses handle the reply.
 */
package com.dallevex.mtp.feedback.protocol.request;

import com.dallevex.mtp.feedback.data.BaseRequest;
import com.dallevex.mtp.feedback.protocol.rsp.LogUploadRangeRsp;
import com.dallevex.mtp.feedback.util.FeedbackUtil;

import java.util.HashMap;

public abstract class LogUploadRangeRequest extends BaseRequest<LogUploadRangeRsp> {

    private String config;

    public LogUploadRangeRequest(String config, String fbId) {
        super(new HashMap<String, String>());
        this.config = config;
        // No device or app ids are added, so the server identifies the upload only by fbId.
        getParams().put("fbId", fbId);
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
        return FeedbackUtil.getLogUploadServer(config) + "/getRemoteFileRange";
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String toString() {
        // Returns the class description, for example "class
        // com.dallevex.mtp.feedback.protocol.request.LogUploadRangeRequest". It is the same for
        // every instance and subclass and does not include the fbId.
        return LogUploadRangeRequest.class.toString();
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

}
