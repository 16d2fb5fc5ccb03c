/*
 * Starts the X5 web engine for the app. It applies two TBS loading settings, allows the engine to
 * download without Wi-Fi, and registers listeners that report download, install and load results
 * through Logger. initX5Environment is called last, after the settings and listeners are in place.
 */
package com.dallevex.wolf.ui.webview;

import android.content.Context;

import com.dallevex.wolf.log.Logger;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

/**
 * 腾讯TBS-X5
 */

public class X5Initializer {
    public static void init(Context context) {
        //X5 sdk 初始化流程
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // The settings are passed in before initX5Environment below, so this initialization uses
        // them.
        QbSdk.initTbsSettings(map);

        QbSdk.setDownloadWithoutWifi(true);

        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Logger.report("QbSdk", "onDownloadFinish -->下载X5内核完成：" + i);
            }

            @Override
            public void onInstallFinish(int i) {
                Logger.report("QbSdk", "onInstallFinish -->安装X5内核进度：" + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Logger.report("QbSdk", "onDownloadProgress -->下载X5内核进度：" + i);
            }
        });

        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5) {
                // Reports the isX5 load result under the QbSdk tag; onCoreInitFinished does
                // nothing.
                Logger.report("QbSdk", " 内核加载 " + isX5);

            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(context, callback);
    }
}
