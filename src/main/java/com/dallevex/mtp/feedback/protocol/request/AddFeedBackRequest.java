/*
 * Builds the form-encoded request that submits a feedback report to the addFeedBack path on the
 * log-upload host. The caller's parameters are merged with device details (uid, gid, model, device
 * type) and app details (app id, version name and code), all looked up through FeedbackUtil for
 * the config. Subclasses supply the response handling.
 */
package com.dallevex.mtp.feedback.protocol.request;

import android.os.Build;

import com.dallevex.mtp.feedback.data.BaseRequest;
import com.dallevex.mtp.feedback.protocol.rsp.AddFeedBackRsp;
import com.dallevex.mtp.feedback.util.FeedbackUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class AddFeedBackRequest extends BaseRequest<AddFeedBackRsp> {

    private String config;

    /**
     * 请求构造函数
     *
     * @param params key : value 键值对参数
     */
    public AddFeedBackRequest(String config, Map<String, String> params) {
        // A null map is replaced with an empty one so the puts below always have a target. Any
        // caller entry whose key matches one of the puts below is overwritten by the looked-up
        // value.
        super(params == null ? new HashMap<String, String>() : params);
        this.config = config;
        //设备信息（uid，gid，型号，deviceType）
        getParams().put("uid", FeedbackUtil.getUid(config));
        getParams().put("gid", FeedbackUtil.getDeviceId(config));
        getParams().put("device", Build.BRAND + " " + Build.MODEL);
        getParams().put("deviceType", FeedbackUtil.getSource(config));
        //app信息
        getParams().put("appId", FeedbackUtil.getUserId(config));
        getParams().put("appVersion", FeedbackUtil.getVersionName());
        getParams().put("appVersionCode", FeedbackUtil.getVersionCode());
    }

    @Override
    protected String getRequestUrl() {
        // Resolved on each call from the stored config, so the URL tracks whatever host
        // FeedbackUtil reports for it.
        return FeedbackUtil.getLogUploadHost(config) + "/addFeedBack";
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
    public String getCacheKey() {
        // A null cache key means this request has no cache key.
        return null;

    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }

}
