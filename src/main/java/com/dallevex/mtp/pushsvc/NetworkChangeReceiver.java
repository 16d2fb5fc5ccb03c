/*
 * Reacts to a broadcast by retrying push registrations, but only while the network is connected.
 * If no Umeng token exists, it re-registers Umeng, unless this is an OPPO-supported device whose
 * config has "oppo" not off and "umeng" off. Separately, if no third-party token exists on an
 * OPPO-supported device with "oppo" not off, it requests the Heytap registration. Both checks run
 * on each broadcast.
 */
package com.dallevex.mtp.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.HeytapPushManager;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLogger;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context c, Intent i) {
        PushLogger.getInstance().log("NetworkChangeReceiver.onReceive, network changed, check umengtoken.");

        //网络发生变化，检查umengtoken和oppo token是否已注册成功如果没有则重新注册
        if (!HuyaPushManager.getInstance().hasUmengToken() && NetUtil.isNetworkConnected(c)) {
            // On devices without OPPO support, the config check is skipped and Umeng is
            // re-registered whenever its token is missing.
            if (HuyaPushManager.getInstance().isOppoSupported(c)) {
                //oppo通道开关不为off且友盟通道开关为off
                if (!HuyaPushManager.getInstance().getPushConfig("oppo", HuyaPushManager.getInstance().getDbHelper()).equals("off") &&
                    HuyaPushManager.getInstance().getPushConfig("umeng", HuyaPushManager.getInstance().getDbHelper()).equals("off")) {
                    PushLogger.getInstance().log("NetworkChangeReceiver.onReceive, channelSwitch is off, dont register umeng!");
                    return;
                }
            }

            PushLogger.getInstance().log("NetworkChangeReceiver.onReceive, current umengtoken is null, net is connected, call the registerUmengSdk again");
            HuyaPushManager.registerUmengPush(c, true);
        }

        // getPushConfig is compared by calling equals on its result, so it must return a non-null
        // value for the "oppo" key.
        if (!HuyaPushManager.getInstance().hasThirdPartyToken() && NetUtil.isNetworkConnected(c) && HuyaPushManager.getInstance().isOppoSupported(c) && !HuyaPushManager.getInstance().getPushConfig("oppo", HuyaPushManager.getInstance().getDbHelper()).equals("off")) {
            PushLogger.getInstance().log("NetworkChangeReceiver.onReceive, current oppo token is null, net is connected, call the getRegister");
            try{
                // Exceptions from the Heytap SDK are caught and logged, so a failed registration
                // does not crash the receiver.
                HeytapPushManager.getRegister();
            }catch (Exception e){
                PushLogger.getInstance().log("NetworkChangeReceiver.onReceive, exception:" + e);
            }
        }
    }
}
