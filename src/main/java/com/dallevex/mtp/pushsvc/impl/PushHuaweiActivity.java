/*
 * Activity that turns its launch Intent into a click event. It first copies the SDK version from
 * manifest metadata into PushConfig. It then parses msgid, pushid and a Base64 payload from the
 * data URI query, hands them to NotificationDispatcher on the "HUAWEI" channel, and finishes. Any
 * exception is logged, and in that case finish() is not reached.
 */
package com.dallevex.mtp.pushsvc.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.dallevex.mtp.pushsvc.PushConfig;
import com.dallevex.mtp.pushsvc.util.PushLogger;
import com.dallevex.mtp.pushsvc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHuaweiActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //解析数据
            checkPushSdkVersion(getApplicationContext());
            PushLogger.getInstance().log("PushHuaweiActivity.onCreate:StartPushHuaweiActivity");
            Intent data = getIntent();
            parseIntent(data);
            finish();
        } catch (Exception e) {
            PushLogger.getInstance().log("PushHuaweiActivity.onCreate, exception:" + StringUtil.exceptionToString(e));
        }
        Log.e("PushHuaweiActivity", "onCreate: ");
    }

    /**
     * Copies the pushsdkversion metadata string into PushConfig. A missing metadata bundle is
     * logged and leaves PushConfig untouched, while a missing key passes null on.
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

    /**
     * The query must list msgid, pushid and payload in exactly that order; a different leading
     * word at any step returns without dispatching. For example, "msgid=5&pushid=7&payload=P"
     * gives msgID 5, then "pushid=7&payload=P" gives pushID 7, and finally "payload=P" leaves the
     * payload "P".
     */
    private void parseIntent(Intent data) {
        long msgID = 0;
        long pushID = 0;
        String msgPayload = "";
        // A launch Intent without a data URI, or a URI without a query, throws here, and the
        // exception is caught in onCreate.
        String content = data.getData().getQuery();
        Log.d("PushHuaweiActivity", "content: " + content);
        if (content.startsWith("msgid")) {
            msgID = Long.parseLong(data.getData().getQueryParameter("msgid"));
        } else {
            Log.i("PushHuaweiActivity", "parseIntent content is not startsWith msgid");
            return;
        }
        String newContent = content.substring(content.indexOf("&") + 1);
        if (newContent.startsWith("pushid")) {
            pushID = Long.parseLong(data.getData().getQueryParameter("pushid"));
        } else {
            Log.i("PushHuaweiActivity", "parseIntent subContent is not startsWith pushid");
            return;
        }
        String nextContent = newContent.substring(newContent.indexOf("&") + 1);
        if (nextContent.startsWith("payload")) {
            // The payload is cut by position rather than read with getQueryParameter, so
            // everything after its first '=' stays in it, including any later '&' pairs.
            msgPayload = nextContent.substring(nextContent.indexOf("=") + 1);//base64加密
        } else {
            Log.i("PushHuaweiActivity", "parseIntent newSubContent is not startsWith payload");
            return;
        }
        if (msgPayload.equals("")) {
            Log.i("PushHuaweiActivity", "parseIntent payload is empty");
            return;
        } else {
            JSONObject pushData = new JSONObject();
            try {
                pushData.put("msgid", msgID);
                // Text that is not valid Base64 throws IllegalArgumentException, which escapes
                // this catch and ends up in onCreate's handler.
                pushData.put("payload", new String(Base64.decode(msgPayload,Base64.DEFAULT)));
                pushData.put("pushid", pushID);
            } catch (JSONException e) {
                e.printStackTrace();
                PushLogger.getInstance().log("PushHuaweiActivityparseIntent exception");
            }
            NotificationDispatcher.getInstance().dispatchNotification(getApplicationContext(),
                    "ClickedNotificationMsgID", "HUAWEI", pushData);
        }

    }

}
