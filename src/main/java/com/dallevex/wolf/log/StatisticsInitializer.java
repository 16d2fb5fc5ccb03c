/*
 * Starts the base SDK and then the statistics SDK with the app key, the channel, fixed version and
 * name strings and a uid provider. It sets the account name and starts reporting; reportUserId
 * later pushes the current user id again.
 */
package com.dallevex.wolf.log;

import android.content.Context;

import com.dallevex.mtp.core.init.MtpSdk;
import com.dallevex.statistics.StatisticsSdk;
import com.dallevex.statistics.config.StatisticsConfig;
import com.dallevex.statistics.config.UidProvider;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.UserManager;

/**
 * 统计初始化.
 *
 */
public class StatisticsInitializer {

    /**
     * 初始化统计sdk.
     */
    public void initStatistics() {
        Context context = WolfApplication.getContext();
        String appKey = AppUtils.getStatAppId();
        String channel = AppUtils.getChannel();

        initMtp(context);

        StatisticsSdk.init(context, new StatisticsConfig(appKey, channel,
                "1.4.3", "pas"), new UidProvider() {
            // Reads UserManager on each call, so it gives the current id rather than a value
            // captured at init.
            @Override
            public long getUid() {
                return UserManager.getUserId();
            }
        });
        StatisticsSdk.setAccountName(UserManager.getNickName());
        StatisticsSdk.start();
    }

    private void initMtp(Context context) {
        MtpSdk.init(context);
    }

    /**
     * 上报用户id.
     */
    public void reportUserId() {
        StatisticsSdk.setUid(UserManager.getUserId());
    }
}
