/*
 * Sends a login request to the handler for the chosen platform, but only after the SDK reports
 * that it is initialized. It keeps that handler in a static field so a later activity result or
 * WeChat response can reach it. Each callback entry point clears the field once it has delivered a
 * result, so the handler gets at most one routed result. A new login replaces any handler still
 * waiting, so login must be called before either callback method.
 */
package com.brisaria.social.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.runtime.AppRuntime;
import com.brisaria.social.SocialSdk;
import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.platform.ActivityResultListener;
import com.brisaria.social.platform.QqPlatform;
import com.brisaria.social.platform.SocialUtils;
import com.brisaria.social.platform.WeChatHandler;
import com.brisaria.social.platform.WeiboStrategy;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class LoginManager {
    /**
     * Single shared slot for the handler of the latest login; a second login before the first
     * callback arrives overwrites it.
     */
    private static ActivityResultListener strategy;

    public static void login(Activity activity, SocialInfo.PlaformType platform, OnLoginListener listener){
        // With no listener there is nowhere to report results, so the call does nothing, not even
        // initialization.
        if (listener == null) {
            return;
        }

        // 初始化
        if (!SocialSdk.ensureInitialized((Context) activity)) {
            listener.onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "init fail");
            return;
        }
        // The YY, Douyin and WeChat-not-installed branches only report an error and leave the slot
        // holding whatever earlier handler it had.
        switch (platform) {
            case TYPE_WEI_BO: {
                WeiboStrategy weibo = new WeiboStrategy();
                weibo.login(activity, listener);
                strategy = weibo;
                break;
            }
            case TYPE_QQ: {
                QqPlatform qq = new QqPlatform();
                qq.login(activity, listener);
                strategy = qq;
                break;
            }
            case TYPE_YY: {
                listener.onLoginError(OnLoginListener.LoginErrorType.INVALID_PARAMETER,"YY登陆已下线");
                break;
            }
            case TYPE_WE_CHAT: {
                // WeChat is the only branch here that checks the package name before creating its
                // handler.
                if (SocialUtils.isPackageInstalled(activity, "com.tencent.mm")) {
                    WeChatHandler weixin = new WeChatHandler();
                    weixin.login(listener);
                    strategy = weixin;
                } else {
                    listener.onLoginError(OnLoginListener.LoginErrorType.NOT_INSTALL, "wechat not install");
                }
                break;
            }
            case TYPE_DOUYIN: {
                SocialUtils.logDebug("lohin error not Douyin");
                listener.onLoginError(OnLoginListener.LoginErrorType.NOT_INSTALL, "Douyin not support");
                break;
            }
            // Unmatched platforms are only logged; the listener receives no call at all.
            default: {
                SocialUtils.logDebug("not support logout");
                break;
            }
        }
    }

    public static void handleWeChatResponse(BaseResp resp){
        // The response is routed only when the pending handler is the WeChat one; otherwise it is
        // dropped and the slot is left unchanged.
        if (strategy instanceof WeChatHandler) {
            WeChatHandler weixin = (WeChatHandler) strategy;
            WeChatHandler.onResp(resp);
            strategy = null;
        }
    }

    /**
     * 处理登陆授权回调
     */
    public static void onLoginActivityResult(int requestCode, int resultCode, Intent data) {
        AppRuntime.logger.e("SocialSDK","onLoginActivityResult");
        // A Throwable from the handler is caught and logged, and the assignment that clears the
        // slot is then skipped, so the handler stays pending.
        try {
            if (strategy != null) {
                strategy.onActivityResult(requestCode, resultCode, data);
                // Cleared after delivery so that a later, unrelated activity result does not reach
                // a finished login.
                strategy = null;
            } else {
                SocialUtils.logDebug("onActivityResult login strategy is null");
            }
        } catch (Throwable e) {
            AppRuntime.logger.e("SocialSDK","onLoginActivityResult error:" + e.getMessage());
        }
    }
}
