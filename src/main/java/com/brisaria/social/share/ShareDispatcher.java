/*
 * Routes a share request to a per-platform handler and keeps that handler in a static field so
 * later results can reach it. share checks the listener, parameters, activity and SDK
 * initialisation, may park a picture share while the storage permission is requested, then picks
 * the WeChat, QQ or Weibo handler by ShareParams.type. The activity forwards onActivityResult and
 * the permission result here, and WeChat responses arrive through onWeixinResponse. All state is
 * static, so at most one request is parked and one handler held at a time.
 */
package com.brisaria.social.share;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.dallevex.mtp.runtime.AppRuntime;
import com.brisaria.social.SocialSdk;
import com.brisaria.social.platform.ActivityResultListener;
import com.brisaria.social.platform.QqPlatform;
import com.brisaria.social.platform.SocialUtils;
import com.brisaria.social.platform.WeChatHandler;
import com.brisaria.social.platform.WeiboStrategy;
import com.brisaria.social.share.listener.OnShareListener;
import com.brisaria.social.share.listener.OnShareListener.ShareErrorType;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class ShareDispatcher {

    /**
     * Handler of the latest WeChat, QQ or Weibo share; set to null once onActivityResult or
     * onWeixinResponse has delivered to it.
     */
    private static ActivityResultListener strategy;

    /**
     * Parked picture share: these three fields are set together in share and copied and cleared
     * together in onRequestPermissionsResult.
     */
    private static Activity activity;
    private static ShareParams shareParams;
    private static OnShareListener listener;

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (strategy != null) {
                strategy.onActivityResult(requestCode, resultCode, data);
                // Cleared only after a normal return; if the handler throws, the catch below skips
                // this and the handler stays set.
                strategy = null;
            } else {
                SocialUtils.logDebug("onActivityResult share strategy is null");
            }
        } catch (Throwable e) {
            // Catching Throwable keeps a failing handler from propagating into the activity's
            // result callback.
            AppRuntime.logger.e("SocialSDK", "onShareActivityResult error:" + e.getMessage());
        }
    }



    /**
     * Static synchronized, so it shares the class lock with onRequestPermissionsResult;
     * onActivityResult and onWeixinResponse take no lock.
     */
    public static synchronized void share(Activity activity, ShareParams shareParams, OnShareListener listener) {
        // With no listener there is nowhere to report, so the request is dropped with only a debug
        // log.
        if (listener == null) {
            SocialUtils.logDebug("share error listener is null");
            return;
        }

        // Both cases report INVALID_PARAMETER; when shareParams is the missing one, the listener
        // receives null as the params.
        if (shareParams == null || activity == null) {
            if (shareParams == null) {
                listener.onShareError(shareParams, ShareErrorType.INVALID_PARAMETER);
                SocialUtils.logDebug("share error shareParams is null");
            } else {
                listener.onShareError(shareParams, ShareErrorType.INVALID_PARAMETER);
                SocialUtils.logDebug("share error actvity is null");
            }
            return;
        }

        // A failed SDK initialisation is reported as RUNTIME_ERROE before any platform is touched.
        if (!SocialSdk.ensureInitialized((Context)activity)) {
            listener.onShareError(shareParams, ShareErrorType.RUNTIME_ERROE);
            return;
        }

        // Only PIC content needs the storage permission; LINK, MIN and VIDEO go straight to
        // dispatch.
        if(ShareParams.ContentType.PIC.equals(shareParams.contentType)){
            if(PermissionChecker.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                // keep the pending request until the permission result arrives
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},11946);
                // The request is parked in static fields and this call returns without any
                // listener callback; it replaces any earlier pending request, and
                // onRequestPermissionsResult takes it up again.
                ShareDispatcher.activity = activity;
                ShareDispatcher.listener = listener;
                ShareDispatcher.shareParams = shareParams;
                return;
            }
        }
        // The WeChat and QQ cases first check that their app package is installed and report
        // NOT_INSTALL otherwise; Weibo is dispatched without that check.
        switch (shareParams.type) {
            case WeiXin:
            case WXCollect:
            case Circle:
                if(SocialUtils.isPackageInstalled(activity,"com.tencent.mm")){
                    WeChatHandler cHandler = new WeChatHandler();
                    cHandler.share(activity, shareParams, listener);
                    // Stored after share returns, replacing any earlier handler, so the next
                    // forwarded result goes to this one.
                    strategy = cHandler;
                }else{
                    listener.onShareError(shareParams, ShareErrorType.NOT_INSTALL);
                }
                break;
            case QQ:
            case QZone:
                if(SocialUtils.isPackageInstalled(activity,"com.tencent.mobileqq")){
                    QqPlatform qqPlatform = new QqPlatform();
                    qqPlatform.share(activity, shareParams, listener);
                    strategy = qqPlatform;
                }else{
                    listener.onShareError(shareParams, ShareErrorType.NOT_INSTALL);
                }
                break;
            case SinaWeibo:
                WeiboStrategy weiboStrategy = new WeiboStrategy();
                weiboStrategy.share(activity, shareParams, listener);
                strategy = weiboStrategy;
                break;
            // DouYin has no handler and is rejected with INVALID_PARAMETER.
            case DouYin:
                SocialUtils.logDebug("share error not Douyin");
                listener.onShareError(shareParams, ShareErrorType.INVALID_PARAMETER);
                break;
            // Unknown lands here: only a log line, no listener callback at all.
            default:
                SocialUtils.logDebug("not support logout");
                break;
        }
    }


    /**
     * Takes up the picture share parked for the storage permission when its result arrives (the
     * activity forwards it): shared once granted, else reported to its listener as RUNTIME_ERROE.
     */
    public static synchronized void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != 11946 || listener == null) {
            return;
        }
        // Copying and clearing first means a duplicate result finds listener null and returns, and
        // share can park a new request if it has to ask again; re-entering the synchronized share
        // on this thread is allowed because Java monitors are re-entrant.
        Activity pendingActivity = activity;
        ShareParams pendingParams = shareParams;
        OnShareListener pendingListener = listener;
        activity = null;
        shareParams = null;
        listener = null;
        // An empty grantResults, which Android delivers when the request is interrupted, is
        // treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            share(pendingActivity, pendingParams, pendingListener);
        } else {
            pendingListener.onShareError(pendingParams, ShareErrorType.RUNTIME_ERROE);
        }
    }

    /**
     * Acts only when the stored handler is the WeChat one; any other handler is left in place and
     * the response is ignored.
     */
    public static void onWeixinResponse(BaseResp resp) {
        if (strategy instanceof WeChatHandler) {
            WeChatHandler handler = (WeChatHandler) strategy;
            WeChatHandler.onResp(resp);
            strategy = null;
        }
    }
}
