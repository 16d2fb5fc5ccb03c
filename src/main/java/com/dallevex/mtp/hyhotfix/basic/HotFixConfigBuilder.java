/*
 * Collects hot-fix settings through chained setters and turns them into a HotFixConfig. build,
 * which HotFixConfig.initWith uses, passes no Context, so the user agent can then come only from
 * an explicit value or from app name plus channel. buildWith with a Context can also fall back to
 * the package's version data. Fields left unset keep the config's own defaults.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mtp.runtime.AppRuntime;

import java.util.ArrayList;
import java.util.List;

public class HotFixConfigBuilder {
    private long patchTime = 0;
    private String userId = null;
    private String platform;
    private String userAgent;
    private boolean enabled;
    private boolean testServer;
    private String baseUserAgent;
    private HotFixConfig.HotFixCallback callback;
    private String channel = "";
    private String appName = "";
    private String appVersion = "";
    private String sdkTag = "";
    private String patchDir = "";
    private List<String> abiList = null;

    /**
     * 是否是 armv7 还是 armv8.
     */
    private String abiType = null;

    boolean autoUpdate = true; // 是否自动获取patch，默认为true

    /**
     * 目前使用deviceId代替平台
     */
    public HotFixConfigBuilder setPlatform(String platform) {
        // The value ends up in the config's deviceId, not in a separate platform field.
        this.platform = platform;
        return this;
    }

    public HotFixConfigBuilder setPatchTime(long ts) {
        this.patchTime = ts;
        return this;
    }

    public HotFixConfigBuilder setUserId(String uid) {
        this.userId = uid;
        return this;
    }

    public HotFixConfigBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public HotFixConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public HotFixConfigBuilder setTestServer(boolean testServer) {
        this.testServer = testServer;
        return this;
    }

    public HotFixConfigBuilder setCallback(HotFixConfig.HotFixCallback callback) {
        this.callback = callback;
        return this;
    }

    public HotFixConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public HotFixConfigBuilder setPatchDir(String patchDir) {
        this.patchDir = patchDir;
        return this;
    }

    public HotFixConfigBuilder setAbiType(String abiType) {
        this.abiType = abiType;
        return this;
    }

    HotFixConfig build() {
        return buildWith(null);
    }

    HotFixConfig buildWith(Context context) {
        HotFixConfig instance = new HotFixConfig();
        instance.userAgentPrefix = baseUserAgent;
        // A null platform or userId leaves the config's "0" defaults in place.
        if (platform != null) {
            instance.deviceId = this.platform;
        }
        instance.patchTime = this.patchTime;
        if (userId != null) {
            instance.userId = this.userId;
        }

        instance.userAgent = generateUserAgent(context);
        instance.enabled = this.enabled;
        instance.testServer = this.testServer;
        instance.callback = this.callback;
        instance.channel = this.channel;
        instance.appName = this.appVersion;
        instance.patchDir = this.patchDir;
        instance.autoUpdate = this.autoUpdate;
        instance.abiType = this.abiType;
        // A null or empty list leaves the config's abiList null. Otherwise the entries go into a
        // new list, so later changes to this builder's list do not reach the config.
        if (abiList != null && abiList.size() > 0) {
            instance.abiList = new ArrayList<>();
            instance.abiList.addAll(abiList);
        }
        return instance;
    }

    public HotFixConfigBuilder setBaseUserAgent(String baseUa) {
        this.baseUserAgent = baseUa;
        return this;
    }

    /**
     * 生成UA,格式如下：
     * prefix&名称.渠道&sdkTag&系统版本号
     * 未设置名称时使用 prefix&versionName.versionCode&sdkTag&系统版本号
     */
    private String generateUserAgent(Context context) {
        // An explicit non-empty user agent wins over any generated one.
        if (userAgent != null && !userAgent.isEmpty()) {
            return userAgent;
        }

        if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(channel) && sdkTag != null) {
            // Example: base "ua", app name "app", channel "ch", sdkTag "t" and SDK 30 give
            // "ua&app.ch&t&30".
            String ua = baseUserAgent + "&" + appName + "." +
                    channel + "&" + sdkTag + "&" + android.os.Build.VERSION.SDK_INT;
            AppRuntime.logger.log("genUa: " + ua);

            return ua;
        } else if (context != null && sdkTag != null) {
            String ua = baseUserAgent + "&" +
                    HotFixHelper.getVersionName(context) + "." +
                    HotFixHelper.getVersionCode(context) +
                            "&" + sdkTag + "&" +
                            android.os.Build.VERSION.SDK_INT;
            AppRuntime.logger.log("genUa, using pm: " + ua);
            return ua;
        }

        // When neither branch applies, the config gets an empty user agent.
        return "";
    }
}
