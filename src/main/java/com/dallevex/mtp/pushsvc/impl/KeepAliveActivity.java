/*
 * Activity whose creation hands itself to the GT service manager and then starts the push manager
 * with an empty second argument, logging before and after. Exceptions from these steps are caught
 * and logged, so onCreate still returns normally.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.app.Activity;
import android.os.Bundle;

import com.dallevex.mtp.pushsvc.HuyaPushManager;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.dallevex.mtp.pushsvc.util.StringUtil;
import com.igexin.sdk.GTServiceManager;

public class KeepAliveActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            GTServiceManager.getInstance().onActivityCreate(this);
            PushLogger.getInstance().log("KeepAliveActivity, onCreate: start pushservice from KeepAliveActivity.");
            // Only reached if onActivityCreate did not throw.
            HuyaPushManager.getInstance().init(this, "");
            PushLogger.getInstance().log("KeepAliveActivity, onCreate: has already start pushservice");
        } catch (Exception e) {
            e.printStackTrace();
            PushLogger.getInstance().log("KeepAliveActivity.onCreate, exception:" + StringUtil.exceptionToString(e));
        }
    }
}
