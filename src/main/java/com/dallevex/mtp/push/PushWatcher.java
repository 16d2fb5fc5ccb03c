/*
 * Bridges long-link push notices to the app. register stores one listener and subscribes to the
 * signal message type. onMessage converts each matching PhonePushNotice, reports its arrival and
 * passes it on.
 */
package com.dallevex.mtp.push;

import com.duowan.HUYA.PhonePushNotice;
import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.push.listener.SignalListener;

class PushWatcher implements com.dallevex.mtp.push.listener.PushListener {

    /**
     * Only one listener is kept; a later register replaces it.
     */
    private PushListener listener = null;

    private static final class SingletonHolder {
        private static final PushWatcher INSTANCE = new PushWatcher();
    }

    private PushWatcher() {
    }

    public static PushWatcher getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void register( PushListener listener) {
        this.listener = listener;
        SignalListener.getInstance().registerWatcher(this, 1025501, PhonePushNotice.class);
    }

    @Override
    public void onMessage(int type, Object msgEntity) {

        // The type and class checked here must match those passed to registerWatcher; anything
        // else is only logged.
        if (type == 1025501 && msgEntity instanceof PhonePushNotice) {
            PhonePushNotice phonePushNotice = (PhonePushNotice) msgEntity;
            AppRuntime.logger.info("HuyaPushWatcher","onCastPush,msg type:%s,PhonePushNotice:%s",type,phonePushNotice);
            if(null != listener) {
                // Token type 13 is HUYA's code in TokenSyncHelper; no report is sent while no
                // listener is registered.
                HuyaPushHelper.reportPushEvent(0, phonePushNotice.getLPushId(), 13);
                PushEntity entity = HuyaPushHelper.toPushEntity((PhonePushNotice) msgEntity);
                listener.onPushReceived(entity, PushEnum.HUYA,  phonePushNotice.getLPushId());
            }
        }else{
            AppRuntime.logger.error("HuyaPushWatcher","onCastPush error, msg type:"+type);
        }

    }

    public interface PushListener {
        void onPushReceived(PushEntity content, PushEnum type, long t2);
    }

}
