// Stand-in for the Weibo SDK's WeiboSsoSdk (io.github.sinaweibosdk:core), whose static init loads its
// native library, built for Android's ARM devices only. The SDK's registerApp hands it the app's
// config and takes the visitor id (aid) it answers: here an id made once per install and kept in
// the app's files, as a device keeps the one it was given.
package com.weibo.ssosdk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class WeiboSsoSdk {
    private static WeiboSsoSdk instance;
    private static WeiboSsoSdkConfig config;

    public static synchronized boolean initConfig(WeiboSsoSdkConfig sdkConfig) {
        config = sdkConfig;
        return sdkConfig.verify();
    }

    public static synchronized WeiboSsoSdk getInstance() {
        if (instance == null) {
            instance = new WeiboSsoSdk();
        }
        return instance;
    }

    /** Answers the listener with this install's visitor id. */
    public void visitorLogin(VisitorLoginListener listener) {
        File file = new File(config.getApplicationContext().getFilesDir(), "weibo_sso_sdk_aid");
        try {
            if (!file.exists()) {
                Files.write(file.toPath(), UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
            }
            VisitorLoginInfo info = new VisitorLoginInfo();
            info.aid = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            listener.handler(info);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class VisitorLoginInfo {
        private String aid;

        public String getAid() {
            return aid;
        }
    }
}
