/*
 * Builds the two request objects sent to the hot-fix service. One asks for update info and carries
 * a map of device, build and app details; the other reports a rule's outcome. The update-info
 * request reads HotFixConfig, so the config must be initialized before it is built.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.content.Context;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.hyhotfix.HUYA.GetDynamicConfigHotFixUpdateInfoReq;
import com.dallevex.mtp.hyhotfix.jce.ReportMobileUpdateResultReq;
import com.dallevex.mtp.hyhotfix.jce.UserId;
import com.dallevex.mtp.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求的工厂类.
 */
class HotFixRequestFactory {

    static GetDynamicConfigHotFixUpdateInfoReq makeUpdateInfoRequest(UserId uid,
                                                                     String deviceId,
                                                                     boolean inXposed,
                                                                     String versionName,
                                                                     String appCode,
                                                                     String hotfixVersion) {
        Map<String, String> reportMobileInfo = new HashMap<>();
        // The config's user-agent prefix doubles as the reported platform; a null value goes into
        // the HashMap unchanged.
        reportMobileInfo.put("platform", HotFixConfig.getInstance().userAgentPrefix);
        reportMobileInfo.put("android_version", Integer.toString(android.os.Build.VERSION.SDK_INT));
        reportMobileInfo.put("android_product", android.os.Build.PRODUCT);
        reportMobileInfo.put("android_brand", android.os.Build.BRAND);
        reportMobileInfo.put("android_manu", android.os.Build.MANUFACTURER);
        reportMobileInfo.put("android_model", android.os.Build.MODEL);
        reportMobileInfo.put("android_release", android.os.Build.VERSION.RELEASE);
        reportMobileInfo.put("adr_dsp", android.os.Build.DISPLAY);
        // A null device id is sent as "0", matching the config's default.
        reportMobileInfo.put("deviceId", deviceId == null ? "0" : deviceId);
        reportMobileInfo.put("android_hotfix_ver", hotfixVersion);
        //是否属于xposed注入
        reportMobileInfo.put("xp", Boolean.toString(inXposed));
        //应用code
        reportMobileInfo.put("android_app_version", appCode);
        // Carries the same appCode as the android_app_version key above.
        reportMobileInfo.put("android_app_version_code", appCode);
        reportMobileInfo.put("android_app_version_name", versionName);
        // The ABI key is added only when an ABI type was configured, so maps without it can be
        // sent.
        if (HotFixConfig.getInstance().abiType != null) {
            reportMobileInfo.put("android_app_abi_type", HotFixConfig.getInstance().abiType);
            AppRuntime.logger.info("HotFixWupHelper", "makeGetDynamicConfigHotFixUpdateInfoReq: reportEabiType " +
                    HotFixConfig.getInstance().abiType);
        }

        GetDynamicConfigHotFixUpdateInfoReq req = new GetDynamicConfigHotFixUpdateInfoReq();
        req.setTId(uid);
        req.setMSystemMobileInfo(reportMobileInfo);

        AppRuntime.logger.log("HotFixWupHelper", "GetDynamicConfigHotFixUpdateInfoReq param map: " + reportMobileInfo);

        return req;
    }

    /**
     * ruleId and code are passed through unchanged; callers such as reportUpdateResult pass the
     * event type as code.
     */
    static ReportMobileUpdateResultReq makeReportRequest(Context context, UserId uid, int ruleId, int code) {
        ReportMobileUpdateResultReq req = new ReportMobileUpdateResultReq();
        req.setTId(uid);
        req.setIRuleId(ruleId);
        req.setIType(code);
        // Joins model, release and app info with &. For example, model "X1", release "11" and app
        // info "a" give "X1&11&a".
        req.setSSystemMobileInfo(String.format("%s&%s&%s", android.os.Build.MODEL,
                android.os.Build.VERSION.RELEASE,
                AppUtils.getAppInfo(context)));

        return req;
    }
}
