/*
 * Runs Weibo login and sharing through the SDK handle kept in SocialSdk.weiboApi, which initSdk
 * rebuilds at the start of every share or login call. share turns ShareParams into a
 * WeiboMultiMessage for each content type, downloading a remote image first when one is given. It
 * calls onShareSuccess just before handing the message to the SDK. login starts OAuth
 * authorization. Both flows then depend on the caller forwarding onActivityResult, which delivers
 * the authorize callback and, while a share is pending, its outcome. The login and share callbacks
 * shown all set SocialSdk.weiboApi to null, so later results are ignored until the next init.
 */
package com.brisaria.social.platform;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.dallevex.mtp.runtime.AppRuntime;
import com.brisaria.social.SocialSdk;
import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * share saves its params and listener so onActivityResult can report to them; a non-null
 * shareParams marks a pending share. downloadCallback is held in a field because fetchWeak
 * receives only a WeakReference, and without this strong reference the callback could be collected
 * before the download finishes.
 */
public class WeiboStrategy implements ActivityResultListener {

    // 分享监听回调
    private OnShareListener shareListener;

    // 分享参数
    private ShareParams shareParams;

    // 下载图片回调
    private ImageDownloader.DownloadCallback downloadCallback = null;

    /**
     * 分享功能
     *
     * @param activity 分享Activity
     * @param params   分享参数
     * @param listener 分享监听
     */
    public void share(Activity activity, final ShareParams params, final OnShareListener listener) {
        // Init runs before the params are checked, so the SDK handle is rebuilt even for a request
        // that is then rejected; on init failure the listener is not called.
        if (!initSdk(activity)) {
            SocialUtils.logError("weibo share error ,init error");
            return;
        }

        // 参数判断
        if (params == null) {
            SocialUtils.logDebug("weibo share error , params null");
            // params is null on this path, so the listener receives null as its params argument.
            if (listener != null) {
                listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
            }
            return;
        }
        // Saved before the type switch, so a request rejected below, such as MIN, still leaves
        // shareParams set.
        this.shareParams = params;
        this.shareListener = listener;

        // 处理不同类型的消息
        final WeiboMultiMessage multiMessage = new WeiboMultiMessage();

        // Each case either reports and returns by itself, or breaks to the common send at the end;
        // PIC reaches that send only when no image source matched.
        switch (params.contentType) {
            case MIN:
                listener.onShareError(params, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                return;
            case PIC: {

                multiMessage.textObject = buildTextObject(params.message);

                // Image source order for PIC: imageUrl first, then the in-memory image, then the
                // path list if the installed Weibo app supports multiple images; with none of
                // these, text alone is sent.
                if (!SocialUtils.isEmpty(params.imageUrl)) {//单张图片的URL优先
                    SocialUtils.logDebug("sina pic share start download Image");
                    // In this callback the String success variant only logs; the byte[] variant
                    // decodes the image and sends the message.
                    downloadCallback = new ImageDownloader.DownloadCallback() {

                        @Override
                        public void onSuccess(String url) {
                            SocialUtils.logDebug("sina pic share download Image onSuccess:" + url);
                        }

                        @Override
                        public void onFailure(String url) {
                            SocialUtils.logDebug("sina pic share download Image Failed:" + url);
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        }

                        @Override
                        public void onSuccess(byte[] bytes) {
                            // Any failure in this block is only logged, so the listener hears
                            // nothing about this share.
                            try {
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                multiMessage.imageObject = buildImageObject(bitmap);
                                listener.onShareSuccess(params);
                                SocialSdk.weiboApi.shareMessage(activity, multiMessage, false);
                            } catch (Exception e) {
                                SocialUtils.logDebug("sina pic share download Image error:" + e.getMessage());
                            }
                        }
                    };
                    // Returns at once because the message is sent from the download callback, not
                    // here.
                    ImageDownloader.fetchWeak(new WeakReference<ImageDownloader.DownloadCallback>(downloadCallback), params.imageUrl, params.defaultUrl);
                    return;
                } else if (params.image != null) {//单张图片信息
                    multiMessage.imageObject = buildImageObject(params.image);
                    listener.onShareSuccess(params);
                    SocialSdk.weiboApi.shareMessage(activity, multiMessage, false);
                    return;
                } else if (params.imageUrls != null && SocialSdk.weiboApi.isWBAppSupportMultipleImage()) {// 多张图片分享
                    multiMessage.multiImageObject = buildMultiImageObject(params.imageUrls);
                    listener.onShareSuccess(params);
                    SocialSdk.weiboApi.shareMessage(activity, multiMessage, false);
                    return;
                }
            }
            // Reached by PIC only when no image source was used, so the message carries just the
            // text object.
            break;
            case LINK: {
                // Thumbnail order for links: downloaded imageUrl, then the in-memory image, then
                // no thumbnail; every branch sends a webpage object with an empty default text.
                if (!SocialUtils.isEmpty(params.imageUrl)) {
                    downloadCallback = new ImageDownloader.DownloadCallback() {

                        @Override
                        public void onSuccess(String s) {
                            // onSuccess reports an error here; a successful download is expected
                            // to be delivered through onSuccess(byte[]) instead.
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            SocialUtils.logDebug("weibo link share getImage:" + s);
                        }

                        @Override
                        public void onFailure(String s) {
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            SocialUtils.logDebug("weibo link share getImage:" + s);
                        }

                        @Override
                        public void onSuccess(byte[] bytes) {
                            try {
                                // A new message is built instead of reusing multiMessage, so the
                                // link goes out without a text object.
                                WeiboMultiMessage message1 = new WeiboMultiMessage();
                                message1.mediaObject = buildWebpageObject(params.title, params.message, params.url, BitmapFactory.decodeByteArray(bytes, 0, bytes.length), "");
                                listener.onShareSuccess(params);
                                SocialSdk.weiboApi.shareMessage(activity, message1, false);
                            } catch (Exception e) {
                                listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                SocialUtils.logDebug("weibo link share getImage:" + e.getMessage());
                            }
                        }
                    };
                    ImageDownloader.fetchWeak(new WeakReference<ImageDownloader.DownloadCallback>(downloadCallback), params.imageUrl, params.defaultUrl);
                } else if (params.image != null) {
                    try {
                        WeiboMultiMessage message = new WeiboMultiMessage();
                        message.mediaObject = buildWebpageObject(params.title, params.message, params.url, params.image, "");
                        listener.onShareSuccess(params);
                        SocialSdk.weiboApi.shareMessage(activity, message, false);
                    } catch (Exception e) {
                        listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        SocialUtils.logDebug("weibo link share getImage:" + e.getMessage());
                    }
                } else {
                    // With no image the webpage object gets no thumbData.
                    WeiboMultiMessage message = new WeiboMultiMessage();
                    message.mediaObject = buildWebpageObject(params.title, params.message, params.url, null, "");
                    listener.onShareSuccess(params);
                    SocialSdk.weiboApi.shareMessage(activity, message, false);
                }
                // LINK always returns here, so the common send below is never used for links.
                return;
            }
            case VIDEO: {

                // Both sourceUrl and message are required; if either is empty the share is
                // rejected before anything is built.
                if (SocialUtils.isEmpty(params.sourceUrl) || SocialUtils.isEmpty(params.message)) {
                    listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    return;
                } else {
                    multiMessage.textObject = buildTextObject(params.message);
                    // sourceUrl is treated as a local file path, not a remote address.
                    multiMessage.videoSourceObject = buildVideoObject(params.sourceUrl);
                }
            }
            break;
            default: {
                listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                return;
            }
        }
        // Common send for VIDEO and for PIC requests that ended up text-only.
        listener.onShareSuccess(params);
        SocialSdk.weiboApi.shareMessage(activity, multiMessage, false);

    }

    /**
     * 登陆功能
     *
     * @param activity 登陆Activity
     * @param listener 登陆回调
     */
    public void login(Activity activity, final OnLoginListener listener) {
        if (!initSdk(activity)) {
            SocialUtils.logError("weibo login error ,init error");
            return;
        }
        SocialUtils.logDebug("weibo login start");

        // The authorize outcome arrives only after onActivityResult passes the result data to
        // authorizeCallback.
        SocialSdk.weiboApi.authorize(activity, new com.sina.weibo.sdk.auth.WbAuthListener() {
            @Override
            public void onComplete(com.sina.weibo.sdk.auth.Oauth2AccessToken bundle) {
                SocialUtils.logDebug("weibo login onComplete");
                if (bundle != null) {

                    // The access token is passed in both the second and third positions; the
                    // expiry is turned into its decimal string by concatenation.
                    listener.onLoginSuccess(bundle.getUid(), bundle.getAccessToken(), bundle.getAccessToken(), bundle.getRefreshToken(), "" + bundle.getExpiresTime());
                } else {
                    listener.onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "微博返回错误");
                }
                // Clearing the handle makes later onActivityResult calls return early until
                // initSdk runs again.
                SocialSdk.weiboApi = null;
            }

            @Override
            public void onError(com.sina.weibo.sdk.common.UiError wbConnectErrorMessage) {
                // wbConnectErrorMessage is dereferenced without a null check, unlike the share
                // error callback.
                listener.onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, wbConnectErrorMessage.errorMessage);
                SocialUtils.logDebug("weibo login Failure code:" + wbConnectErrorMessage.errorCode + "|message:" + wbConnectErrorMessage.errorMessage + "|detail" + wbConnectErrorMessage.errorDetail);
                SocialSdk.weiboApi = null;
            }

            @Override
            public void onCancel() {
                listener.onLoginError(OnLoginListener.LoginErrorType.NORMAL_CANCEL, "cancel");
                SocialUtils.logDebug("weibo login cancel");
                SocialSdk.weiboApi = null;
            }
        });
    }

    /**
     * 创建文本消息对象。
     *
     * @param text 文本内容
     * @return 文本消息对象。
     */
    private static TextObject buildTextObject(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    /**
     * 创建图片消息对象。
     *
     * @param bitmap 图片数据
     * @return 图片消息对象。
     */
    private static ImageObject buildImageObject(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(bitmap);
        return imageObject;
    }

    /**
     * 创建多媒体（网页）消息对象。
     *
     * @param title      标题
     * @param text       消息描述
     * @param url        网页连接
     * @param bitmap     网页缩略图
     * @param defaultStr 默认消息文案
     * @return 多媒体（网页）消息对象。
     */
    private static WebpageObject buildWebpageObject(String title, String text, String url, Bitmap bitmap, String defaultStr) {
        WebpageObject mediaObject = new WebpageObject();
        // 设置 Bean 数据
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = text;
        try {
            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // JPEG at quality 85; any compression error is swallowed, leaving thumbData unset,
                // so the share goes ahead without a thumbnail.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                mediaObject.thumbData = baos.toByteArray();
            }
        } catch (Exception e) {
        }
        mediaObject.actionUrl = url;
        mediaObject.defaultText = defaultStr;
        return mediaObject;
    }

    private static MultiImageObject buildMultiImageObject(List<String> imageArr) {
        try {
            MultiImageObject multi = new MultiImageObject();
            ArrayList<Uri> uriList = new ArrayList<>();
            // Each entry is wrapped as a file Uri; a null entry makes new File throw, and the
            // method then returns null, leaving multiImageObject null in the message.
            for (String path : imageArr) {
                uriList.add(Uri.fromFile(new File(path)));
            }
            multi.imageList = uriList;
            return multi;
        } catch (Exception e) {
            SocialUtils.logDebug("wb share getMultiImageObject error:" + e.getMessage());
        }
        return null;
    }

    private static VideoSourceObject buildVideoObject(String videoUrl) {
        try {
            VideoSourceObject video = new VideoSourceObject();
            // Same handling as the image list: any exception is logged and null is returned, so
            // the message carries no video object.
            video.videoPath = Uri.fromFile(new File(videoUrl));
            return video;
        } catch (Exception e) {
            SocialUtils.logDebug("wb share getVideoObject error:" + e.getMessage());
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SocialUtils.logDebug("wb onActivityResult");
        // Null here when a login or share callback has already finished, so stale results are
        // ignored.
        if (SocialSdk.weiboApi == null) {
            return;
        }
        // The authorize callback is invoked on every result, even one that belongs to a share, and
        // is given a null activity.
        SocialSdk.weiboApi.authorizeCallback(null, requestCode, resultCode, data);
        // The share result is parsed only while a share is pending; each outcome clears
        // shareParams so it is reported once.
        if (shareParams != null) {
            SocialSdk.weiboApi.doResultIntent(data, new com.sina.weibo.sdk.share.WbShareCallback() {
                @Override
                public void onComplete() {
                    if (shareListener != null) {
                        // Completion is reported as onShareStart, because onShareSuccess was
                        // already called when the message was sent.
                        shareListener.onShareStart(shareParams);
                    }
                    shareParams = null;
                    SocialSdk.weiboApi = null;
                }

                @Override
                public void onError(com.sina.weibo.sdk.common.UiError wbShareMessage) {
                    if (shareListener != null) {
                        // Reported as UNKNOWN whatever the SDK error code was; the details only go
                        // to the debug log.
                        shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.UNKNOWN);
                    }
                    shareParams = null;
                    if (wbShareMessage != null) {
                        SocialUtils.logDebug("weibo share result error:" + wbShareMessage.errorCode + "|message:" + wbShareMessage.errorMessage + "|detail" + wbShareMessage.errorDetail);
                    }

                    SocialSdk.weiboApi = null;
                }

                @Override
                public void onCancel() {
                    if (shareListener != null) {
                        shareListener.onShareCancel(shareParams);
                    }
                    shareParams = null;
                    SocialSdk.weiboApi = null;
                }
            });
        }
    }


    /**
     * Replaces SocialSdk.weiboApi on each call, using the app key and redirect URL from
     * ShareConfig; any Throwable is logged and turned into false.
     */
    private static boolean initSdk(Activity activity) {
        try {
            AuthInfo authInfo = new AuthInfo(activity, ShareConfig.weiboAppKey, ShareConfig.weiboRedirectUrl, "");
            SocialSdk.weiboApi = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(activity);
            SocialSdk.weiboApi.registerApp(activity, authInfo);
            return true;
        } catch (Throwable e) {
            AppRuntime.logger.e("SocialSDK", "weibo init error:" + e.getMessage());
            return false;
        }
    }
}
