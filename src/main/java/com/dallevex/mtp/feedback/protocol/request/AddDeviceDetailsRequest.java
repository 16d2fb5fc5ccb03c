/*
 * Builds a form-encoded request that reports one feedback id's device details to the
 * addDeviceDetails path on the log-upload host. The constructor fills the parameter map with the
 * feedback id, the device and user ids that FeedbackUtil returns for the config, and a
 * brand-and-model string. No body, CGI, transporter or cache key is supplied, and callers subclass
 * it to handle the reply. Errors go to the base handler first and are then logged.
 */
package com.dallevex.mtp.feedback.protocol.request;

import android.os.Build;

import com.dallevex.mtp.data.cache.request.CacheRequestBase;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.data.BaseRequest;
import com.dallevex.mtp.feedback.protocol.rsp.AddDeviceDetailsRsp;
import com.dallevex.mtp.feedback.util.FeedbackUtil;
import com.dallevex.mtp.runtime.AppRuntime;

import java.util.HashMap;

public abstract class AddDeviceDetailsRequest extends BaseRequest<AddDeviceDetailsRsp> {

    /**
     * Key for every FeedbackUtil lookup, in the constructor and again when getRequestUrl builds
     * the address, so one request always talks to the host of the config it was built with.
     */
    private String config;

    public AddDeviceDetailsRequest(String config, String fbId) {
        super(new HashMap<String, String>());
        this.config = config;
        getParams().put("fbId", fbId);
        getParams().put("gid", FeedbackUtil.getDeviceId(config));
        getParams().put("uid", FeedbackUtil.getUid(config));
        // Brand and model joined by a single space, for example "Brand Model", sent under the same
        // "device" key that the feedback request uses.
        getParams().put("device", Build.BRAND + " " +Build.MODEL);
    }

    @Override
    public String getCgi() {
        return null;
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
        // The host comes from getLogUploadHost, the same lookup that the feedback and upload-check
        // requests use.
        return FeedbackUtil.getLogUploadHost(config) + "/addDeviceDetails";
    }

    @Override
    public CacheRequestBase initDefaultTransporter() {
        return null;
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public void onError(DataException e, boolean fromCache) {
        // The base handler runs before the log line, so the error is logged only after any base
        // error handling.
        super.onError(e, fromCache);
        AppRuntime.logger.error("AddDeviceDetails", "AddDeviceDetails onFail msg=" + e.toString());
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }


}
