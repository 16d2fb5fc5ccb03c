/*
 * Receives the OPPO push registration result and records it in the register-token state store. On
 * success it also passes the register id to the push manager as the third-party token and to the
 * notification dispatcher. The other callbacks of the interface are left empty.
 */
package com.dallevex.mtp.pushsvc.thirdparty;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.dallevex.mtp.pushsvc.HuyaPushManager;
import com.dallevex.mtp.pushsvc.impl.NotificationDispatcher;
import com.dallevex.mtp.pushsvc.token.RegisterTokenState;
import com.dallevex.mtp.pushsvc.util.PushLogger;

/**
 * OPPO 注册结果回调
 */
public class OppoRegisterCallback implements ICallBackResultService {

    @Override
    public void onRegister(int responseCode, String registerId) {
        // A response code of 0 is success. Any other code takes the failure branch, where
        // registerId is logged and stored as the error message rather than as a token. Each branch
        // runs on a new thread, so the result is recorded after onRegister has returned, in no
        // fixed order relative to other callbacks.
        if (responseCode == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String tokenMsg = "oppo:" + registerId;
                    PushLogger.getInstance().log("PushOppoRegisterCallBac " + tokenMsg);
                    HuyaPushManager.getInstance().setThirdPartyToken(registerId.getBytes());
                    PushLogger.getInstance().log("PushOppoRegisterCallBac.onRegister success, oppo registerId:" + registerId);
                    // Success is recorded with no error code or message and status 800; failure
                    // uses the code as a decimal string and status 810.
                    RegisterTokenState.getInstance().addRegisterTokenState("OPPO", true, null, null, "800");
                    NotificationDispatcher.getInstance().dispatchToken(HuyaPushManager.getInstance().appContext, "OPPO", registerId);
                }
            }).start();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushLogger.getInstance().log("PushOppoRegisterCallBac.onRegister fail, oppo code:" + responseCode + ", msg = " + registerId);
                    RegisterTokenState.getInstance().addRegisterTokenState("OPPO", false, String.valueOf(responseCode), registerId, "810");
                }
            }).start();
        }
    }

    @Override
    public void onUnRegister(int i) {

    }

    @Override
    public void onSetPushTime(int i, String s) {

    }

    @Override
    public void onGetPushStatus(int i, int i1) {

    }

    @Override
    public void onGetNotificationStatus(int i, int i1) {

    }
}
