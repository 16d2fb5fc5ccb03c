/*
 * Handles the Umeng registration result. On success it marks Umeng enabled, stores and dispatches
 * the device token, and may start the manager's own push initialisation. Unless a phone-vendor
 * push channel applies, it also makes Umeng the active push type. Register-token state entries are
 * written only outside the channel process, and a failure is only recorded and logged.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import com.dallevex.mtp.pushsvc.PushConfig;
import com.dallevex.mtp.pushsvc.HuyaPushManager;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.token.RegisterTokenState;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.umeng.message.IUmengRegisterCallback;

/**
 * Umeng 注册结果回调
 */
public class UmengRegisterCallback implements IUmengRegisterCallback {

    @Override
    public void onSuccess(String deviceToken) {
        PushLogger.getInstance().log("PushUmengRegisterCallBack get Umeng token success!");
        // Only the register-token state update depends on the process check; the token is stored
        // and dispatched in every process.
        if (!HuyaPushManager.isChannelProcess(HuyaPushManager.getInstance().context)) {
            RegisterTokenState.getInstance().addRegisterTokenState("Umeng", true, null, null, "200");
        }
        HuyaPushManager.getInstance().umengEnabled = true;
        // When a vendor channel qualifies, the push type is left unchanged. Otherwise Umeng
        // becomes the type in both the manager and PushConfig.
        if (isManufacturerChannel()) {
            PushLogger.getInstance().log("PushUmengRegisterCallBack dont set umeng type.");
        } else {
            HuyaPushManager.getInstance().pushType = "Umeng";
            PushConfig.setTokenType("Umeng");
        }
        // The token is stored through setUmengToken, kept apart from the third-party token that
        // the vendor receivers set.
        HuyaPushManager.getInstance().setUmengToken(deviceToken.getBytes());
        PushLogger.getInstance().log("PushUmengRegisterCallBack mThirdTokenForNonSys = " + deviceToken);
        NotificationDispatcher.getInstance().dispatchToken(HuyaPushManager.getInstance().context, "Umeng", deviceToken);
        // isManufacturerChannel is evaluated again here rather than reused. initYYPush runs only
        // when no vendor channel applies, initFlag is set, and initialized is still false.
        if (!isManufacturerChannel() && HuyaPushManager.getInstance().initFlag) {
            if (!HuyaPushManager.getInstance().initialized) {
                HuyaPushManager.getInstance().initYYPush();
            }
        }
    }

    @Override
    public void onFailure(String s, String s1) {
        // Failure strings s and s1 are recorded as error code and message with status 210, again
        // only outside the channel process.
        if (!HuyaPushManager.isChannelProcess(HuyaPushManager.getInstance().context)) {
            RegisterTokenState.getInstance().addRegisterTokenState("Umeng", false, s, s1, "210");
        }
        PushLogger.getInstance().log("PushUmengRegisterCallBack get Umeng token failed!");
        PushLogger.getInstance().log("PushUmengRegisterCallBack onFailure errcode=" + s);
        PushLogger.getInstance().log("PushUmengRegisterCallBack onFailure errcode=" + s1);
    }

    /**
     * Checks vendors in order, and the first match returns true: Xiaomi on MIUI with app id, key
     * and enabled flag set; Huawei when enabled and available; OPPO when supported and its config
     * is not "off"; then Meizu and Vivo when supported. Any exception is logged and yields false.
     */
    private boolean isManufacturerChannel() {
        try {
            if ((HuyaPushManager.isMiui()
                    && android.os.Build.MANUFACTURER.equals("Xiaomi")
                    && HuyaPushManager.getInstance().xiaomiAppId != null
                    && HuyaPushManager.getInstance().xiaomiAppKey != null
                    && HuyaPushManager.getInstance().xiaomiEnabled)
                    || (android.os.Build.MANUFACTURER != null
                    && android.os.Build.MANUFACTURER.equals("HUAWEI") && HuyaPushManager.getInstance().huaweiEnabled
                    && HuyaPushManager.getInstance().isHuaweiAvailable(HuyaPushManager.getInstance().context))
                    )
                return true;

            if (HuyaPushManager.getInstance().isOppoSupported(HuyaPushManager.getInstance().context)
                    && !HuyaPushManager.getInstance().getPushConfig("oppo"
                    , HuyaPushManager.getInstance().getDbHelper()).equals("off")) {
                return true;
            }

            if (HuyaPushManager.getInstance().isMeizuSupported(HuyaPushManager.getInstance().context)) {
                    return true;
            }

            if (HuyaPushManager.getInstance().isVivoSupported(HuyaPushManager.getInstance().context)) {
                return true;
            }
        } catch (Exception e) {
            PushLogger.getInstance().log("PushUmengRegisterCallBack.isManufactureChannel, exception:" + e.toString());
            e.printStackTrace();
        }
        return false;
    }

}
