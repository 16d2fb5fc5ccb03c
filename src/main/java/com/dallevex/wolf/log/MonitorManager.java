/*
 * Sets up the monitor SDK with the app context, the stat app id, two endpoints and a callback that
 * supplies the user identity, and routes its warning and error logs to Logger. The identity is a
 * single lazily created UserId that the callback returns every time, so syncUserInfo and
 * clearUserInfo change the same object the callback hands out.
 */
package com.dallevex.wolf.log;

import com.duowan.monitor.a_2;
import com.duowan.monitor.b.c;
import com.duowan.monitor.b.i;
import com.duowan.monitor.jce.UserId;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.UserManager;

public class MonitorManager {

    private UserId userId;

    public void initMonitor() {
        // sdk监控初始化
        i userIdCallback = new i() {
            @Override
            public UserId getUserId() {
                return getOrCreateUserId();
            }
        };
        a_2.a(new a_2.a_3(WolfApplication.getContext(), AppUtils.getStatAppId(),
                "https://config-b.example", "https://stats-b.example", userIdCallback));
        // 监控日志
        a_2.a(new c() {
            @Override
            public void a(String tag, String msg, Throwable throwable) {
                // Only the tag and message are forwarded; the throwable is dropped.
                Logger.warn(tag, msg);
            }

            @Override
            public void b(String tag, String msg, Throwable throwable) {
                Logger.error(tag, msg);
            }
        });

    }

    public void syncUserInfo() {
        getOrCreateUserId().setLUid(UserManager.getUserId());
        getOrCreateUserId().setSToken(UserManager.getUdbToken());
        getOrCreateUserId().setSGuid(UserManager.getGuid());
    }

    /**
     * Resets the uid to 0 and the token to null, but keeps the guid and user agent.
     */
    public void clearUserInfo() {
        getOrCreateUserId().setLUid(0);
        getOrCreateUserId().setSToken(null);
    }

    /**
     * The first use seeds uid, guid and user agent; the token is set only by syncUserInfo.
     */
    private UserId getOrCreateUserId() {
        if (userId == null) {
            userId = new UserId();
            userId.setLUid(UserManager.getUserId());
            userId.setSGuid(UserManager.getGuid());
            userId.setSHuYaUA(AppUtils.getUserAgent());
        }
        return userId;
    }
}
