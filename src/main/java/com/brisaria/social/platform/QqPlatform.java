/*
 * Shares content to QQ and Qzone and signs in with QQ through the Tencent SDK object that
 * SocialSdk creates, so SocialSdk setup must have run first. Each share reports its start at once
 * and its outcome through an inline IUiListener. The listener and params are also parked in static
 * fields so that onActivityResult, called by the hosting activity, can report an outcome that
 * arrives as an activity result. Login parks a one-shot LoginListenerProxy in a static field for
 * the same reason. Because these fields are static, a new share or login replaces any earlier
 * pending one across all instances.
 */
package com.brisaria.social.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brisaria.social.SocialSdk;
import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ平台SDK
 */

public class QqPlatform implements ActivityResultListener {

    /**
     * Read only by onActivityResult. Every share outcome path sets it back to null, so an outcome
     * already reported is not reported again from there.
     */
    private static volatile OnShareListener shareListener;
    /**
     * Replaced on every login call. The inline login listener and the activity-result path both
     * report through it.
     */
    private static volatile LoginListenerProxy loginProxy;
    /**
     * Holds the params of the share in flight, which are handed back with an outcome from
     * onActivityResult. It is cleared together with shareListener.
     */
    private static volatile ShareParams pendingParams;

    /**
     * Chooses the SDK call from contentType and then from type, QQ or QZone. Any other type, or an
     * unmatched content type, fails with INVALID_PARAMETER before any SDK call is made.
     */
    public void share(final Activity activity, final ShareParams params, final OnShareListener listener) {
        // A null params fails at once with INVALID_PARAMETER and sets no static state.
        if (params == null) {
            SocialUtils.logDebug("qq share error , params null");
            if (listener != null) {
                listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
            }
            return;
        }
        // Shared by the PIC, LINK and VIDEO branches; the MIN branch builds its own.
        final Bundle bundle = new Bundle();
        // Parked before any SDK call, so an outcome delivered through onActivityResult can still
        // find them.
        pendingParams = params;
        QqPlatform.shareListener = listener;
        // Start is reported before the share UI opens; the outcome comes from the callbacks below
        // or from onActivityResult.
        listener.onShareStart(params);
        // The outer switch is on contentType and each case then branches on type. An unknown pair
        // reports INVALID_PARAMETER, and a known pair hands the bundle to the SDK.
        switch (params.contentType) {
            case PIC: {
                if (params.type == ShareParams.Type.QQ) {
                    // When SocialUtils.isEmpty holds for both title and message, only the image
                    // goes out, read from imageLocalUrl. A title or a message alone is enough to
                    // choose the image-and-text form.
                    if (SocialUtils.isEmpty(params.title) && SocialUtils.isEmpty(params.message)) {
                        SocialUtils.logDebug("qq pic share onlyImage");
                        //仅图片分享
                        bundle.putInt("req_type", 5);
                        //本地图片URL
                        bundle.putString("imageLocalUrl", params.imageUrl);
                    } else {
                        SocialUtils.logDebug("qq pic share Image and Text");
                        //图文分享
                        bundle.putInt("req_type", 1);
                        //分享的标题
                        // 分享的消息摘要
                        bundle.putString("title", params.title);
                        bundle.putString("summary", params.message);
                        //这条分享消息被好友点击后的跳转URL
                        bundle.putString("targetUrl", params.url);
                        //分享图片的URL或者本地路径
                        bundle.putString("imageUrl", params.imageUrl);
                    }

                    // Each of the SDK's three outcomes is passed on to the caller's listener, and
                    // then the static state is cleared.
                    SocialSdk.tencentApi.shareToQQ(activity, bundle, new com.tencent.tauth.IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            SocialUtils.logDebug("qq pic share onComplete");
                            // The SDK's completion is passed on as success, and this holds in
                            // every share callback here.
                            listener.onShareSuccess(params);
                            // Clearing here, after the direct report, keeps onActivityResult from
                            // reporting the same share again.
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }

                        @Override
                        public void onError(com.tencent.tauth.UiError e) {
                            SocialUtils.logDebug("qq pic share onError:" + e.errorMessage + "|" + e.errorDetail);
                            // Inline SDK errors all become RUNTIME_ERROE; the SDK's message and
                            // detail reach only the debug log.
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }

                        @Override
                        public void onCancel() {
                            SocialUtils.logDebug("qq pic share onCancel");
                            listener.onShareCancel(params);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }
                    });
                } else if (params.type == ShareParams.Type.QZone) {
                    //图文分享
                    bundle.putInt("req_type", 1);

                    //分享的标题
                    // 分享的消息摘要
                    bundle.putString("title", params.title);
                    bundle.putString("summary", params.message);

                    //这条分享消息被好友点击后的跳转URL
                    bundle.putString("targetUrl", params.url);

                    //分享图集的图片为图片url或者path
                    if (params.imageUrl != null) {
                        // Qzone takes a list of images under imageUrl, so a single imageUrl
                        // becomes a one-element list.
                        bundle.putStringArrayList("imageUrl", new ArrayList<>(Arrays.asList(params.imageUrl)));
                    }
                    if (params.imageUrls != null) {
                        // This uses the same key as above, so when both are set the list replaces
                        // the single image. Example: imageUrl "a" with imageUrls ["b", "c"] sends
                        // ["b", "c"].
                        bundle.putStringArrayList("imageUrl", new ArrayList<>(params.imageUrls));
                    }
                    // Qzone shares go through shareToQzone with the image list; outcomes are
                    // handled as in the QQ branch.
                    SocialSdk.tencentApi.shareToQzone(activity, bundle, new com.tencent.tauth.IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            SocialUtils.logDebug("qzone pic share onComplete");
                            listener.onShareSuccess(params);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }

                        @Override
                        public void onError(com.tencent.tauth.UiError e) {
                            SocialUtils.logDebug("qzone pic share onError:" + e.errorMessage + "|" + e.errorDetail);
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }

                        @Override
                        public void onCancel() {
                            SocialUtils.logDebug("qzone pic share onCancel");
                            listener.onShareCancel(params);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }
                    });
                } else {
                    // Any type other than QQ or QZone ends the share here, after onShareStart has
                    // already been reported.
                    listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    QqPlatform.shareListener = null;
                    pendingParams = null;
                }
            }
            break;
            // Mini-program shares fill a Bundle of their own rather than the shared one.
            case MIN: {
                // Both mini-program branches send req_type 7 with the mini-program id and path
                // taken from params.
                if (params.type == ShareParams.Type.QQ) {

                    Bundle paramsOne = new Bundle();
                    //分享的标题
                    // 分享的消息摘要
                    paramsOne.putString("title", params.title);
                    paramsOne.putString("summary", params.message);

                    //这条分享消息被好友点击后的跳转URL
                    paramsOne.putString("targetUrl", params.url);

                    //分享图片的URL或者本地路径
                    paramsOne.putString("imageUrl", params.imageUrl);

                    //分享小程序
                    paramsOne.putString("mini_program_appid", params.miniProgramId);
                    // The mini-program type comes from ShareConfig, not from params, so it is the
                    // same for every share.
                    paramsOne.putString("mini_program_path", params.miniProgramPath);
                    //小程序类型
                    paramsOne.putString("mini_program_type", String.valueOf(ShareConfig.miniProgramType));
                    //表示此分享消息的类型
                    paramsOne.putInt("req_type", 7);

                    SocialSdk.tencentApi.shareToQQ(activity, paramsOne, new com.tencent.tauth.IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            SocialUtils.logDebug("qq miniprogram share onComplete");
                            listener.onShareSuccess(params);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }

                        @Override
                        public void onError(com.tencent.tauth.UiError e) {
                            SocialUtils.logDebug("qq miniprogram share onError:" + e.errorMessage + "|" + e.errorDetail);
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }

                        @Override
                        public void onCancel() {
                            SocialUtils.logDebug("qq miniprogram share onCancel");
                            listener.onShareCancel(params);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }
                    });
                } else if (params.type == ShareParams.Type.QZone) {
                    // The Qzone variant sends no targetUrl, unlike the QQ variant above.
                    Bundle paramsOne = new Bundle();
                    //分享的标题
                    // 分享的消息摘要
                    paramsOne.putString("title", params.title);
                    paramsOne.putString("summary", params.message);

                    //分享图片的URL或者本地路径
                    paramsOne.putString("imageUrl", params.imageUrl);

                    //分享小程序
                    paramsOne.putString("mini_program_appid", params.miniProgramId);
                    paramsOne.putString("mini_program_path", params.miniProgramPath);
                    //小程序类型
                    paramsOne.putString("mini_program_type", String.valueOf(ShareConfig.miniProgramType));
                    //表示此分享消息的类型
                    paramsOne.putInt("req_type", 7);
                    // Outcomes are reported and cleared the same way as in the QQ mini-program
                    // branch.
                    SocialSdk.tencentApi.shareToQzone(activity, paramsOne, new com.tencent.tauth.IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            SocialUtils.logDebug("qzone miniprogram share onComplete");
                            listener.onShareSuccess(params);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }

                        @Override
                        public void onError(com.tencent.tauth.UiError e) {
                            SocialUtils.logDebug("qzone miniprogram share onError:" + e.errorMessage + "|" + e.errorDetail);
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }

                        @Override
                        public void onCancel() {
                            SocialUtils.logDebug("qzone miniprogram share onCancel");
                            listener.onShareCancel(params);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }
                    });
                } else {
                    // This is the same fallback as in the PIC branch: any other type fails with
                    // INVALID_PARAMETER.
                    listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    QqPlatform.shareListener = null;
                    pendingParams = null;
                }
            }
            break;
            // Link shares to QQ use the same image-and-text bundle as a PIC share that has a title
            // or message.
            case LINK: {
                if (params.type == ShareParams.Type.QQ) {
                    //图文分享
                    bundle.putInt("req_type", 1);
                    //分享的标题
                    // 分享的消息摘要
                    bundle.putString("title", params.title);
                    bundle.putString("summary", params.message);
                    //这条分享消息被好友点击后的跳转URL
                    bundle.putString("targetUrl", params.url);
                    //分享图片的URL或者本地路径
                    bundle.putString("imageUrl", params.imageUrl);
                    //调用分享接口
                    SocialSdk.tencentApi.shareToQQ(activity, bundle, new com.tencent.tauth.IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            SocialUtils.logDebug("qq pic share onComplete");
                            listener.onShareSuccess(params);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }

                        @Override
                        public void onError(com.tencent.tauth.UiError e) {
                            SocialUtils.logDebug("qq pic share onError:" + e.errorMessage + "|" + e.errorDetail);
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }

                        @Override
                        public void onCancel() {
                            SocialUtils.logDebug("qq pic share onCancel");
                            listener.onShareCancel(params);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }
                    });

                } else if (params.type == ShareParams.Type.QZone) {
                    //纯图文分享
                    bundle.putInt("req_type", 1);
                    //这条分享消息被好友点击后的跳转URL
                    bundle.putString("targetUrl", params.url);
                    //分享的消息摘要
                    bundle.putString("summary", params.message);
                    //分享的标题
                    bundle.putString("title", params.title);
                    //分享图片的URL或者本地路径
                    if (params.imageUrl != null) {
                        bundle.putStringArrayList("imageUrl", new ArrayList<>(Arrays.asList(params.imageUrl)));
                    }
                    // As in the PIC branch, imageUrls overrides a single imageUrl under the same
                    // key.
                    if (params.imageUrls != null) {
                        bundle.putStringArrayList("imageUrl", new ArrayList<>(params.imageUrls));
                    }
                    SocialSdk.tencentApi.shareToQzone(activity, bundle, new com.tencent.tauth.IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            SocialUtils.logDebug("qzone link share onComplete");
                            listener.onShareSuccess(params);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }

                        @Override
                        public void onError(com.tencent.tauth.UiError e) {
                            SocialUtils.logDebug("qzone link share onError:" + e.errorMessage + "|" + e.errorDetail);
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }

                        @Override
                        public void onCancel() {
                            SocialUtils.logDebug("qzone link share onCancel");
                            listener.onShareCancel(params);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }
                    });
                } else {
                    listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    QqPlatform.shareListener = null;
                    pendingParams = null;
                }
            }
            break;
            // Video is accepted only for Qzone. QQ gets UN_SUPPORT_MEDIA_TYPE without any SDK
            // call, after onShareStart.
            case VIDEO:
                if (params.type == ShareParams.Type.QQ) {
                    listener.onShareError(params, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                    QqPlatform.shareListener = null;
                    pendingParams = null;
                } else if (params.type == ShareParams.Type.QZone) {
                    //生成bundle,用于传参
                    bundle.putInt("req_type", 4);
                    //分享的消息摘要
                    bundle.putString("summary", params.title);
                    // The summary is filled from title, and the video is taken from sourceUrl
                    // rather than url.
                    bundle.putString("videoPath", params.sourceUrl);
                    // Video goes through publishToQzone instead of shareToQzone; its outcomes are
                    // handled like the others.
                    SocialSdk.tencentApi.publishToQzone(activity, bundle, new com.tencent.tauth.IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            SocialUtils.logDebug("qzone video share onComplete");
                            listener.onShareSuccess(params);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }

                        @Override
                        public void onError(com.tencent.tauth.UiError e) {
                            SocialUtils.logDebug("qzone video share onError:" + e.errorMessage + "|" + e.errorDetail);
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }

                        @Override
                        public void onCancel() {
                            SocialUtils.logDebug("qzone video share onCancel");
                            listener.onShareCancel(params);
                            QqPlatform.shareListener = null;
                            QqPlatform.pendingParams = null;
                        }
                    });
                } else {
                    listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    QqPlatform.shareListener = null;
                    pendingParams = null;
                }
                break;
            // Content types not matched above end with INVALID_PARAMETER after onShareStart.
            default:
                listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                QqPlatform.shareListener = null;
                pendingParams = null;
                break;
        }
    }

    /**
     * When the session is already valid, the stored session is reported as a success right
     * away.
     */
    public void login(final Activity activity, OnLoginListener listener) {
        // A new proxy is installed on every call. An earlier login that has not finished will
        // report to this new proxy, and through it to the newest listener.
        loginProxy = new LoginListenerProxy(listener);
        // The SDK login is started only when the stored session is not valid.
        if (!SocialSdk.tencentApi.isSessionValid()) {
            // The result can arrive through this listener or, via onActivityResult, through
            // handleResultData for request code 11101. Both paths go to loginProxy, which forwards
            // only the first one.
            int result = SocialSdk.tencentApi.login(activity, "get_simple_userinfo", new com.tencent.tauth.IUiListener() {

                @Override
                public void onComplete(Object object) {
                    // A result that is not a JSONObject counts as neither success nor error, so
                    // the caller hears nothing for it.
                    if (object instanceof JSONObject) {
                        JSONObject json = (JSONObject) object;
                        SocialUtils.logDebug("qq login successful");
                        try {
                            // A missing openid or access_token throws JSONException and becomes a
                            // RUNTIME_ERROE login error.
                            String openid = json.getString("openid");
                            String access_token = json.getString("access_token");
                            // A missing expires_time yields an empty string here, as on the
                            // activity-result path.
                            String expires_time = json.optString("expires_time", "");
                            // Scope and union id are not read from the result and stay empty.
                            String scope = "";
                            String unionid = "";
                            SocialUtils.logDebug("get token result:" +
                                    "\nopenid:" + openid +
                                    "|access_token:***" +
                                    "|expires_time:" + expires_time +
                                    "|scope:" + scope +
                                    "|unionid:" + unionid);
                            if (loginProxy != null) {
                                // openid fills both the uid and nickName slots, and the empty
                                // scope fills the gender slot.
                                loginProxy.onLoginSuccess(access_token, openid, openid, scope, expires_time);
                            }
                        } catch (JSONException e) {
                            SocialUtils.logDebug("token parser error");
                            e.printStackTrace();
                            if (loginProxy != null) {
                                loginProxy.onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "qq: parar token result error");
                            }
                        }
                    }
                }

                @Override
                public void onError(com.tencent.tauth.UiError uiError) {
                    // SDK errors map to NORMAL_ERROE with the SDK's message, and a cancel maps to
                    // NORMAL_CANCEL.
                    if (loginProxy != null) {
                        loginProxy.onLoginError(OnLoginListener.LoginErrorType.NORMAL_ERROE, uiError.errorMessage);
                    }
                    SocialUtils.logDebug("qq login error: code:" + uiError.errorCode + "|detail:" + uiError.errorDetail
                            + "|message:" + uiError.errorMessage);
                }

                @Override
                public void onCancel() {
                    if (loginProxy != null) {
                        loginProxy.onLoginError(OnLoginListener.LoginErrorType.NORMAL_CANCEL, "userCancel");
                    }
                }
            });
            // login 返回码
            switch (result) {
                // The return code only chooses a debug log line. The outcome still comes through
                // the listener or onActivityResult, and codes other than these four log nothing.
                case -1: {
                    SocialUtils.logDebug("qq login error");
                }
                break;
                case 0: {
                    SocialUtils.logDebug("qq login normal");
                }
                break;
                case 2: {
                    SocialUtils.logDebug("qq login with h5 or download");
                }
                break;
                case 1: {
                    SocialUtils.logDebug("qq login with Activity");
                }
                break;
                default: {
                }
            }
        } else {
            // The stored session is reported through the proxy with the expiry from getExpiresIn
            // turned into text. A fresh login instead passes the expires_time string from the
            // result.
            loginProxy.onLoginSuccess(SocialSdk.tencentApi.getAccessToken(), SocialSdk.tencentApi.getOpenId(),
                    SocialSdk.tencentApi.getOpenId(), "", String.valueOf(SocialSdk.tencentApi.getExpiresIn()));
        }
    }

    /**
     * The hosting activity must forward its results here. Share outcomes go through
     * onActivityResultData for any request code, and login results are parsed only when
     * requestCode is 11101.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SocialUtils.logDebug("qq onActivityResult");
        if (SocialSdk.tencentApi != null) {
            // This runs for every request code, so non-share results pass through it too; with no
            // pending share it only logs.
            Tencent.onActivityResultData(requestCode, resultCode, data, new com.tencent.tauth.IUiListener() {
                @Override
                public void onComplete(Object o) {
                    SocialUtils.logDebug("qq Tencent.onActivityResultData object received");
                    // If an inline callback has already reported this share, the static listener
                    // is null and nothing is reported again.
                    if (shareListener != null) {
                        shareListener.onShareSuccess(pendingParams);
                        shareListener = null;
                        pendingParams = null;
                    }
                }

                @Override
                public void onError(com.tencent.tauth.UiError uiError) {
                    SocialUtils.logDebug("qq Tencent.onActivityResultData error: code:" + uiError.errorCode + "|detail:" + uiError.errorDetail
                            + "|message:" + uiError.errorMessage);
                    if (shareListener != null) {
                        // An error on this path is reported as UNKNOWN, not as RUNTIME_ERROE as in
                        // the inline callbacks.
                        shareListener.onShareError(pendingParams, OnShareListener.ShareErrorType.UNKNOWN);
                        shareListener = null;
                        pendingParams = null;
                    }
                }

                @Override
                public void onCancel() {
                    SocialUtils.logDebug("qq Tencent.onActivityResultData cancel");
                    if (shareListener != null) {
                        shareListener.onShareCancel(pendingParams);
                        shareListener = null;
                        pendingParams = null;
                    }
                }

            });
            // 登录请求码
            if (requestCode == 11101) {
                // Login results are parsed the same way as in the inline login listener and reach
                // the same proxy, which ignores whichever answer comes second.
                Tencent.handleResultData(data, new com.tencent.tauth.IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        SocialUtils.logDebug("qq Tencent.onActivityResultData2 object received");
                        if (o instanceof JSONObject) {
                            JSONObject json = (JSONObject) o;
                            SocialUtils.logDebug("qq login successful");
                            try {
                                String openid = json.getString("openid");
                                String access_token = json.getString("access_token");
                                String expires_time = "";
                                try {
                                    expires_time = json.getString("expires_time");
                                } catch (Exception e) {
                                    SocialUtils.logDebug("expires_time is null");
                                }
                                String scope = "";
                                String unionid = "";
                                SocialUtils.logDebug("get token result:" +
                                        "\nopenid:" + openid +
                                        "|access_token:***" +
                                        "|expires_time:" + expires_time +
                                        "|scope:" + scope +
                                        "|unionid:" + unionid);
                                // This fills the listener's slots as the inline path does: openid
                                // twice and an empty scope.
                                if (loginProxy != null) {
                                    loginProxy.onLoginSuccess(access_token, openid, openid, scope, expires_time);
                                }
                            } catch (JSONException e) {
                                SocialUtils.logDebug("token parser error");
                                e.printStackTrace();
                                if (loginProxy != null) {
                                    loginProxy.onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "qq: parar token result error");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(com.tencent.tauth.UiError uiError) {
                        SocialUtils.logDebug("qq Tencent.onActivityResultData2 error: code:" + uiError.errorCode + "|detail:" + uiError.errorDetail
                                + "|message:" + uiError.errorMessage);
                        if (loginProxy != null) {
                            loginProxy.onLoginError(OnLoginListener.LoginErrorType.NORMAL_ERROE, uiError.errorMessage);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (loginProxy != null) {
                            loginProxy.onLoginError(OnLoginListener.LoginErrorType.NORMAL_CANCEL, "userCancel");
                        }
                    }
                });
            }
        } else {
            // Without the SDK object nothing can be parsed, so these branches only log which
            // request code arrived and no listener is told.
            if (requestCode == 11103) {
                SocialUtils.logDebug("qq onActivityResult code:REQUEST_OLD_SHARE");
            } else if (requestCode == 11104) {
                SocialUtils.logDebug("qq onActivityResult code:REQUEST_OLD_QZSHARE");
            } else if (requestCode == 10103) {
                SocialUtils.logDebug("qq onActivityResult code:REQUEST_QQ_SHARE");
            } else if (requestCode == 10104) {
                SocialUtils.logDebug("qq onActivityResult code:REQUEST_QZONE_SHARE");
            } else if (requestCode == 10105) {
                SocialUtils.logDebug("qq onActivityResult code:REQUEST_QQ_FAVORITES");
            } else if (requestCode == 11103) {
                SocialUtils.logDebug("qq onActivityResult code:REQUEST_OLD_SHARE");
            }
        }
    }

    /**
     * Wraps the caller's login listener so that it hears at most one outcome. After the first call
     * the delegate is dropped and later calls do nothing.
     */
    private static class LoginListenerProxy implements OnLoginListener {
        /**
         * Set to null after the first forwarded outcome.
         */
        private OnLoginListener delegate;

        public LoginListenerProxy(OnLoginListener delegate) {
            this.delegate = delegate;
        }

        /**
         * synchronized stops two outcomes that arrive on different threads from both passing the
         * null check.
         */
        @Override
        public synchronized void onLoginSuccess(String token, String uid, String nickName, String gender, String expires_time) {
            if (delegate != null) {
                delegate.onLoginSuccess(token, uid, nickName, gender, expires_time);
            }
            // Dropping the delegate also releases the caller's listener once the login has ended.
            delegate = null;
        }

        @Override
        public synchronized void onLoginError(LoginErrorType errType, String message) {
            if (delegate != null) {
                delegate.onLoginError(errType, message);
            }
            delegate = null;
        }

    }
}
