/*
 * Activity that copies the pushsdkversion manifest metadata into PushConfig, turns its launch
 * Intent extras into a click event on the "OPPO" channel, and then finishes. Exceptions are
 * logged, and they leave finish() unreached.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.dallevex.mtp.pushsvc.PushConfig;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushOppoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //解析数据
            Log.e("PushOppoActivity", "onCreate: startActivity");
            checkPushSdkVersion(getApplicationContext());
            PushLogger.getInstance().log("PushOppoActivity.onCreate:StartPushOppoActivity");
            Intent data = getIntent();
            parseIntent(data);
            finish();
        } catch (Exception e) {
            PushLogger.getInstance().log("PushOppoActivity.onCreate, exception:" + StringUtil.exceptionToString(e));
        }
    }

    private void parseIntent(Intent data) {
        // msgid arrives as a string extra, and a missing extra gives 0. A non-numeric value throws
        // NumberFormatException into onCreate's catch, so nothing is dispatched.
        long msgId = data.hasExtra("msgid") ? Long.parseLong(data.getStringExtra("msgid")) : 0;
        String payload = data.hasExtra("payload") ? data.getStringExtra("payload") : "";
        PushLogger.getInstance().log("PushOppoActivity.parseIntent, msgid:" + msgId + ", payload:" + payload);
        JSONObject pushData = new JSONObject();
        try {
            pushData.put("msgid", msgId);
            pushData.put("payload", payload);
            // No separate push id is read, so the message id is recorded as the push id too; msgid
            // 42 is stored with pushid 42.
            pushData.put("pushid", msgId);   //用msgid充当pushId用
        } catch (JSONException e) {
            e.printStackTrace();
            PushLogger.getInstance().log("PushOppoActivityparseIntent exception");
        }
        // Dispatched as a click, so NotificationDispatcher records situation 4 with channel code
        // 32.
        NotificationDispatcher.getInstance().dispatchNotification(getApplicationContext(),
                "ClickedNotificationMsgID", "OPPO", pushData);
    }

    /**
     * A missing metadata bundle is logged and leaves PushConfig unchanged; a missing key passes
     * null on.
     */
    private void checkPushSdkVersion(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundleMetaData = applicationInfo.metaData;
            String sdkVersion = bundleMetaData.getString("pushsdkversion");
            PushConfig.setPushSdkVersion(sdkVersion);
        } catch (Exception e) {
            PushLogger.getInstance().log("AppPackageUtil.getPushSdkVersion error: " + StringUtil.exceptionToString(e));
        }
    }
}
