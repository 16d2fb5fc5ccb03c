/*
 * Drives WeChat sharing and login through SocialSdk.wxApi. share picks a scene from params.type
 * and stores the listener and params. It then builds a WXMediaMessage for the content type and
 * sends it, sometimes only after an asynchronous image download or a FileProvider file write.
 * login sends a SendAuth request carrying a random state. The static onResp receives WeChat
 * responses: it routes share results to the stored share listener, and on a matching auth state it
 * exchanges the code for a token over HTTP before telling the login listener. All of this state is
 * reached through the static instance field, which holds the most recently constructed handler.
 */
package com.brisaria.social.platform;

import static com.brisaria.social.platform.ImageDownloader.fetch;
import static com.brisaria.social.platform.ImageDownloader.fetchWithBackup;
import static com.brisaria.social.platform.SocialUtils.appendTimestamp;
import static com.brisaria.social.platform.SocialUtils.isEmpty;
import static com.brisaria.social.platform.SocialUtils.logDebug;
import static com.brisaria.social.platform.SocialUtils.logInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.brisaria.social.SocialSdk;
import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.dallevex.mtp.hyns.SdkConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.SecureRandom;

public class WeChatHandler implements ActivityResultListener {
    /**
     * Assigned by every constructor call, so only the newest handler receives responses. onResp
     * reads listeners through this field and sets it to null after a login outcome, after which
     * share responses find no handler until a new one is constructed.
     */
    private static WeChatHandler instance = null;

    private OnLoginListener loginListener = null;
    private OnShareListener shareListener = null;

    /**
     * Kept so that onResp can hand the same params back to the share listener.
     */
    private ShareParams shareParams = null;

    /**
     * Random state sent with the latest auth request. onResp accepts a successful auth only when
     * the response carries this same value.
     */
    private String authState = null;

    public WeChatHandler() {
        instance = this;
    }

    public void share(final Activity ctx, final ShareParams params, final OnShareListener listener) {
        // A null params fails before any scene or listener state is touched, and onShareStart is
        // never called.
        if(params == null) {
            SocialUtils.logDebug("wx share error , params null");
            if(listener != null) {
                listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
            }
            return;
        }

        // Types other than the three listed get scene -1. VIDEO, PIC and LINK still send that
        // value, while MIN ignores the scene entirely.
        int shareScene;
        switch (params.type) {
            case WeiXin:
                shareScene = SendMessageToWX.Req.WXSceneSession;
                break;
            case Circle:
                shareScene = SendMessageToWX.Req.WXSceneTimeline;
                // 低于此版本的微信不支持朋友圈
                if(SocialSdk.wxApi.getWXAppSupportAPI() < 553779201) {
                    if(listener != null) {
                        listener.onShareError(params, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                    }
                    SocialUtils.logDebug("wx share error , wx version not support time line");
                    return;
                }
                break;
            case WXCollect:
                shareScene = SendMessageToWX.Req.WXSceneFavorite;
                break;
            default:
                shareScene = -1;
                break;
        }
        if(listener != null) {
            listener.onShareStart(params);
        }
        // Each call overwrites the stored listener and params, so onResp reports only to the
        // latest share.
        this.shareListener = listener;
        this.shareParams = params;

        switch (params.contentType) {
            case MIN:  {
                WXMiniProgramObject min = new WXMiniProgramObject();
                min.webpageUrl = params.url;
                // Only values 0 to 2 from ShareConfig are accepted. Any other value, such as -1 or
                // 3, falls back to the release type.
                min.miniprogramType = ShareConfig.miniProgramType >= 0 && ShareConfig.miniProgramType <= 2 ? ShareConfig.miniProgramType :  WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
                min.userName = params.miniProgramId;     // 小程序原始id
                min.path = params.miniProgramPath;            	 // 小程序页面路径
                WXMediaMessage msg = new WXMediaMessage(min);
                msg.title = params.title ;                    // 小程序消息title
                msg.description = params.message ;               // 小程序消息desc

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = appendTimestamp("neo_wx_share_min");
                req.message = msg;
                // A mini program card is always sent to the chat session scene, whatever
                // params.type asked for.
                req.scene = SendMessageToWX.Req.WXSceneSession;

                // The thumbnail source is chosen in order: download imageUrl, else compress the
                // thumbnail bitmap, else send with no thumbnail. On the download path the request
                // is sent only from the byte callback; the string callback and the failure
                // callback both report RUNTIME_ERROE and send nothing.
                if (!isEmpty(params.imageUrl)) {
                    logDebug("wx min share start download Image");
                    fetchWithBackup(new ImageDownloader.DownloadCallback() {
                        @Override
                        public void onSuccess(byte[] data) {
                            try {
                                // Undecodable bytes give a null Bitmap. compressToBytes then
                                // returns null, and the card is sent without a thumbnail.
                                Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                                msg.thumbData = compressToBytes(bmp,30);
                                SocialSdk.wxApi.sendReq(req);
                            }catch (Exception e) {
                                logDebug("wx min share download Image error:" + e.getMessage());
                                if(listener != null) {
                                    listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(String arg) {
                            logDebug("wx min share download Image onSuccess:" + arg);
                            if(listener != null) {
                                listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            }
                        }

                        @Override
                        public void onFailure(String reason) {
                            logDebug("wx min share download Image Failed:" + reason);
                            if(listener != null) {
                                listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            }
                        }
                    },params.imageUrl,params.defaultUrl);
                } else if (params.thumbnail != null) {
                    msg.thumbData = compressToBytes(params.thumbnail,30);
                    SocialSdk.wxApi.sendReq(req);
                } else {
                    SocialSdk.wxApi.sendReq(req);
                }


            }
            break ;

            case VIDEO: {
                WXVideoObject video = new WXVideoObject();
                video.videoUrl = "视频url";

                WXMediaMessage msg = new WXMediaMessage(video);
                msg.title = params.title;
                msg.description = params.message;
                // When params.thumbnail is null, compressToBytes returns null and the video is
                // sent without thumbnail data.
                msg.thumbData = compressToBytes(params.thumbnail,30);


                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = appendTimestamp("neo_wx_share_video");
                req.message = msg;
                req.scene = shareScene;

                SocialSdk.wxApi.sendReq(req);
            }
            break ;

            case PIC:
            {
                // The image source is chosen in order: bitmap, resource id, then imageUrl as
                // either an http download or a local path. If none of these is set, the case ends
                // without sending anything.
                if (params.image != null) {
                    Bitmap bitmap = params.image;

                    // When FileProvider is usable, the bitmap is written as a JPEG under the app's
                    // external files directory and passed as a content URI readable by WeChat. Any
                    // exception falls back to embedding the bitmap directly.
                    if(canUseFileProvider()){
                        logInfo("need to use FileProvider");

                        File externalFilesDir = ctx.getExternalFilesDir(null);
                        File path = new File(externalFilesDir + ShareConfig.imageDir);
                        // The file name is fixed, so each share overwrites the previous temporary
                        // image.
                        File newFile = new File(path, "/tem.jpg");
                        try {
                            if (!path.exists()) {
                                logInfo("mkdirs");
                                path.mkdirs();
                            }
                            FileOutputStream out = new FileOutputStream(newFile);
                            // compressQuality picks the JPEG quality aiming at 10000 KB, a much
                            // looser target than the 30 KB used for thumbnails.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality(bitmap,10000), out);
                            out.flush();
                            out.close();

                            shareImagePath(getFileUri(ctx, newFile), shareScene,params.thumbnail);
                        }catch (Exception e) {
                            logInfo("user FileProvider error:" + e.getMessage());
                            e.printStackTrace();

                            // shareBitmap recycles the bitmap, so params.image can no longer be
                            // drawn after this call.
                            shareBitmap(bitmap,shareScene ,params.thumbnail);
                        }
                    } else {
                        shareBitmap(bitmap,shareScene ,params.thumbnail);
                    }
                } else if (params.imageResId != 0) {
                    // If the resource cannot be decoded, decodeResource yields null and
                    // shareBitmap returns without sending.
                    shareBitmap(BitmapFactory.decodeResource(ctx.getResources(), params.imageResId),shareScene ,params.thumbnail);
                } else if (!isEmpty(params.imageUrl)) {
                    // The "http" prefix also matches "https". Any other string is treated as a
                    // local file path.
                    if(params.imageUrl.startsWith("http")) {
                        logDebug("wx share image , start get net image");
                        fetchWithBackup(new ImageDownloader.DownloadCallback() {
                            @Override
                            public void onSuccess(byte[] data) {
                                logDebug("wx share image , get net image data");
                                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                                if(canUseFileProvider()) {
                                    logInfo("need to use FileProvider");

                                    File externalFilesDir = ctx.getExternalFilesDir(null);
                                    File path = new File(externalFilesDir + ShareConfig.imageDir);
                                    File newFile = new File(path, "/tem.jpg");
                                    try {
                                        if (!path.exists()) {
                                            logInfo("mkdirs");
                                            path.mkdirs();
                                        }
                                        FileOutputStream out = new FileOutputStream(newFile);
                                        bitmap.compress(Bitmap.CompressFormat.JPEG,  compressQuality(bitmap,10000), out);
                                        out.flush();
                                        out.close();

                                        String path1 = WeChatHandler.this.getFileUri(ctx, newFile);
                                        WeChatHandler.this.shareImagePath(path1, shareScene,params.thumbnail);
                                    }catch (Exception e) {
                                        logInfo("user FileProvider error:" + e.getMessage());
                                        e.printStackTrace();

                                        // When the file route fails, the downloaded image is
                                        // embedded as bytes compressed toward 30 KB, not as the
                                        // full bitmap.
                                        WeChatHandler.this.shareImageBytes(compressToBytes(bitmap,30), shareScene,params.thumbnail);
                                    }
                                } else {
                                    WeChatHandler.this.shareImageBytes(compressToBytes(bitmap,30), shareScene,params.thumbnail);
                                }
                            }

                            @Override
                            public void onSuccess(String arg) {
                                if(listener != null) {
                                    listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                }
                            }

                            @Override
                            public void onFailure(String reason) {
                                logDebug("wx share image , get net image error reason:" + reason);
                                if(listener != null) {
                                    listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                }
                                // After a download failure the stored share listener is cleared
                                // through the static instance, so a later share response does not
                                // report to it.
                                instance.shareListener = null;
                            }
                        },params.imageUrl,params.defaultUrl);
                    } else {
                        // 本地文件
                        String filePath = params.imageUrl;
                        File file = new File(filePath);
                        // A missing local file fails with INVALID_PARAMETER. An existing path is
                        // passed as the raw image path, without going through FileProvider.
                        if(!file.exists()) {
                            logDebug("wx share image , local image not exist");
                            if(listener != null) {
                                listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                            }
                            return;
                        }
                        shareImagePath(filePath,shareScene ,params.thumbnail);
                    }
                }
            }
            break;

            case LINK:
            {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = params.url;

                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = params.title ;
                msg.description = params.message ;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = appendTimestamp("neo_wx_share_link");
                req.message = msg;
                req.scene = shareScene ;

                // The thumbnail source is chosen in order: download imageUrl, then image, then
                // thumbnail. Unlike MIN, a link with none of these is not sent and fails with
                // INVALID_PARAMETER.
                if (!isEmpty(params.imageUrl)) {
                    logDebug("wx LINK share start download Image");
                    fetchWithBackup(new ImageDownloader.DownloadCallback() {
                        @Override
                        public void onSuccess(byte[] data) {
                            try {
                                Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                                msg.thumbData = compressToBytes(bmp,30);
                                SocialSdk.wxApi.sendReq(req);
                            }catch (Exception e) {
                                logDebug("wx LINK share download Image error:" + e.getMessage());
                                if(listener != null) {
                                    listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(String arg) {
                            logDebug("wx LINK share download Image onSuccess:" + arg);
                            if(listener != null) {
                                listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            }
                        }

                        @Override
                        public void onFailure(String reason) {
                            logDebug("wx LINK share download Image Failed:" + reason);
                            if(listener != null) {
                                listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            }
                        }
                    },params.imageUrl,params.defaultUrl);
                } else if (params.image != null) {
                    msg.thumbData = compressToBytes(params.image,30);
                    SocialSdk.wxApi.sendReq(req);
                } else if (params.thumbnail != null) {
                    msg.thumbData = compressToBytes(params.thumbnail,30);
                    SocialSdk.wxApi.sendReq(req);
                } else {
                    if(listener != null) {
                        listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    }
                }

            }
            break ;

            default:
            {
                // Content types not handled above end with INVALID_PARAMETER after onShareStart
                // has already fired.
                logDebug("wx share error , params null");
                if(listener != null) {
                    listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                }
            }
            break;
        }

    }

    /**
     * A null image returns silently, with no listener callback. The image object is built before
     * recycle, so recycle must stay after the constructor. A null thumbnail leaves thumbData null.
     */
    private void shareBitmap(Bitmap image,int shareScene ,Bitmap thumbnail) {
        if(image == null)
            return;

        WXImageObject imgObj = new WXImageObject(image);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        image.recycle();

        msg.thumbData = compressToBytes(thumbnail,30);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("neo_wx_share_pic");
        req.message = msg;
        req.scene = shareScene;
        SocialSdk.wxApi.sendReq(req);
    }
    /**
     * imagePathUri is either a FileProvider content URI or a plain local path. A thumbnail is
     * attached only when one is given.
     */
    private void shareImagePath(String imagePathUri,int shareScene ,Bitmap thumbnail) {
        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = imagePathUri;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        if (thumbnail != null) {
            msg.thumbData = compressToBytes(thumbnail,30);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("neo_wx_share_pic");
        req.message = msg;
        req.scene = shareScene;
        SocialSdk.wxApi.sendReq(req);
    }

    private void shareImageBytes(byte[] image,int shareScene ,Bitmap thumbnail) {
        WXImageObject imgObj = new WXImageObject(image);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = compressToBytes(thumbnail,30);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = appendTimestamp("neo_wx_share_pic");
        req.message = msg;
        req.scene = shareScene;
        SocialSdk.wxApi.sendReq(req);
    }


    /**
     * Measures a lossless PNG first. While the result exceeds size KB, it re-encodes as JPEG,
     * stepping quality down by 10 above 10 and by 1 below that, and stops at 1. The value returned
     * is one step below the last quality tried: if PNG is too large and JPEG at 100 fits, the
     * result is 90. If PNG already fits, the result is 100.
     */
    public static int compressQuality(Bitmap bitmap, int size) {
        // 目标大小，单位 KB
        int kb = size;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int quality = 100; //循环判断如果压缩后图片是否大于kb,大于继续压缩
        // Integer division rounds down, so 10.99 KB counts as 10 and meets a target of 10. The
        // quality sequence runs 100, 90, …, 20, 10, 9, …, 1.
        while (baos.toByteArray().length / 1024 > kb) {
            if(quality == 1) {
                break;
            }
            //重置baos即让下一次的写入覆盖之前的内容
            baos.reset();

            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if(quality > 10) {
                quality = quality - 10;
            } else {
                quality = quality - 1;
            }
        }

        logInfo("need Compress options:" + quality);

        return quality;
    }


    /**
     * Uses the same loop as compressQuality but returns the bytes of the last encoding. That is
     * PNG when the first pass already fits, otherwise JPEG, and it may still exceed the target
     * once quality 1 is reached. A null bitmap returns null, which callers use to mean no
     * thumbnail.
     */
    public static byte[] compressToBytes(Bitmap bitmap,int size) {
        // 目标大小，单位 KB
        int kb = size;
        if(bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int quality = 100; //循环判断如果压缩后图片是否大于kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > kb) {
            if(quality == 1) {
                break;
            }
            //重置baos即让下一次的写入覆盖之前的内容
            baos.reset();

            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            if(quality > 10) {
                quality = quality - 10;
            } else {
                quality = quality - 1;
            }
        }

        return baos.toByteArray();
    }




    /**
     * The listener is stored before the request goes out, because the result arrives later through
     * the static onResp.
     */
    public void login(OnLoginListener listener) {
        loginListener = listener;

        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is a fixed prefix plus the hex form of a SecureRandom long. It has up to 16
        // hex digits, and negative values also give 16.
        authState = "hySocialSDK" + Long.toHexString(new SecureRandom().nextLong());
        req.state = authState;
        req.transaction = appendTimestamp("neo_wx_auth");
        SocialSdk.wxApi.sendReq(req);
    }


    /**
     * Static, so it depends on instance for listeners and pending state. A null response is
     * ignored.
     */
    public static void onResp(BaseResp resp) {
        if(resp == null){
            return;
        }
        logDebug("wx resp transaction:" + resp.transaction);

        switch (resp.getType()) {
        case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
            // Share responses are dropped when no handler or listener is stored. Only ERR_OK
            // counts as success and ERR_UNSUPPORT maps to INVALID_PARAMETER; sent-failed,
            // auth-denied and any unlisted code all report cancel.
            if(instance != null && instance.shareListener != null) {
                switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    instance.shareListener.onShareError(instance.shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    instance.shareListener.onShareCancel(instance.shareParams);
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    instance.shareListener.onShareCancel(instance.shareParams);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    instance.shareListener.onShareCancel(instance.shareParams);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    instance.shareListener.onShareSuccess(instance.shareParams);
                    break;
                default:
                    instance.shareListener.onShareCancel(instance.shareParams);
                    break;
                }
            }
            break;
        case ConstantsAPI.COMMAND_SENDAUTH:
            // The cast relies on COMMAND_SENDAUTH responses being SendAuth.Resp.
            SendAuth.Resp authResp = (SendAuth.Resp)resp;
            if(authResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // A missing or mismatched state ends here without any listener callback and leaves
                // instance in place.
                if (instance == null || instance.authState == null || !instance.authState.equals(authResp.state)) {
                    logDebug("wx auth state mismatch");
                    break;
                }
                // The state is cleared before the network call, so a repeated response with the
                // same state fails the check above.
                instance.authState = null;
                logDebug("wx auth result success , start get token");

                // The token request URL is built from ShareConfig's app id and app secret plus the
                // returned code, and passed through SdkConfig.resolveUrl. The reply arrives as a
                // String through onSuccess(String); the byte callback is left empty.
                fetch(new ImageDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess(byte[] data) {

                    }

                    @Override
                    public void onSuccess(String content) {
                        logDebug("get token success");

                        if (instance != null && instance.loginListener != null) {
                            SocialUtils.parseTokenResult(content,instance.loginListener,"wx");
                        } else {
                            logDebug("wx instance null");
                        }

                        // The handler is dropped after any login outcome, so the next response
                        // needs a newly constructed handler.
                        instance = null;
                    }

                    @Override
                    public void onFailure(String reason) {
                        logDebug("get token failed reason:" + reason);

                        if (instance != null && instance.loginListener != null) {
                            instance.loginListener.onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE,reason);
                        } else {
                            logDebug("wx instance null");
                        }
                        instance = null;
                    }
                },SdkConfig.resolveUrl(String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", ShareConfig.wxAppId,  ShareConfig.wxAppSecret,authResp.code)),1);
            } else if(authResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                logDebug("wx user refuse");
                if(instance != null && instance.loginListener != null) {
                    instance.loginListener.onLoginError(OnLoginListener.LoginErrorType.NORMAL_ERROE,"user refuse");
                } else {
                    logDebug("wx instance null");
                }
                instance = null;
            } else if(authResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                logDebug("wx user cancel");
                if(instance != null && instance.loginListener != null) {
                    instance.loginListener.onLoginError(OnLoginListener.LoginErrorType.NORMAL_ERROE,"user cancel");
                } else {
                    logDebug("wx instance null");
                }
                instance = null;
            }
            // Auth error codes other than OK, denied and cancel produce no callback and keep
            // instance set.
            break;
        default:
            break;
        }
    }


    // sdk 版本低于 654314752 不支持 fileprovider
    public boolean canUseFileProvider() {
        // All four conditions must hold: the WeChat API is at or above this constant, ShareConfig
        // has both an image directory and a provider authority, and the device runs Android 11
        // (API R) or later.
        return SocialSdk.wxApi.getWXAppSupportAPI() >= 654314752 && !isEmpty(ShareConfig.imageDir) && !isEmpty(ShareConfig.fileProviderAuthority) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public String getFileUri(Context context, File file) {
        if(file == null || !file.exists()) {
            return null;
        }
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths. The callers catch this and fall back to embedding the image.
        Uri uri = FileProvider.getUriForFile(context, ShareConfig.fileProviderAuthority, file);
        // Read access to this one URI is granted to the WeChat package, so it can open the shared
        // file.
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
