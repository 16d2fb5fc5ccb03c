// Stand-in for the Umeng push SDK (com.umeng, not served): a plain stand-in; no Umeng server is reached, so registration fails.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage message) {
    }
}
