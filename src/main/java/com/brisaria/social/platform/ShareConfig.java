/*
 * Process-wide settings kept in public static fields, with no synchronisation and no checks on
 * what is assigned.
 */
package com.brisaria.social.platform;

/**
 * The social SDK's keys, set by SocialSdk.initialize, and where a shared image is put for WeChat:
 * imageDir under the app's external files root, handed out by the manifest's FileProvider.
 */
public class ShareConfig {
    /**
     * Null until the SDK is initialised; no key field here has a default.
     */
    public static String qqAppId;
    public static String qqAppSecret;
    public static String wxAppId;
    public static String wxAppSecret;
    public static String weiboAppKey;
    public static String weiboAppSecret;
    public static String weiboRedirectUrl;
    public static String weiboScope;
    public static int miniProgramType = 0;
    /**
     * The two location fields have defaults and can be replaced before anything reads them.
     */
    public static String imageDir = "/social";
    public static String fileProviderAuthority = "com.dallevex.wolf.upgrade.fileProvider";
}
