/*
 * Declares the app-side handlers for push, token and bind events forwarded by YYPushReceiver. By
 * extending PushWatcher.PushListener, the same object also receives the long-link pushes
 * PushWatcher delivers.
 */
package com.dallevex.mtp.push;

import android.content.Context;

public interface PushCallback extends PushWatcher.PushListener {

    void onNotificationArrived(long uniqueId, long t2, PushEntity content, Context context, PushEnum type);

    void onNotificationClicked(long uniqueId, long t2, PushEntity content, Context context, PushEnum type) ;


    /**
     * token may be null or empty; it is passed through unchanged.
     */
    void onTokenReceived(PushEnum type, byte[] token, boolean isReset, Context context);

    @Override
    void onPushReceived(PushEntity content, PushEnum type, long t2);

    void onAppBind(int resCode, String content, Context context);

    void onAppUnbind(int resCode, String content, Context context);
}
