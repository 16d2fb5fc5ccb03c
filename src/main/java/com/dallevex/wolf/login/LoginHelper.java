/*
 * Helpers for third-party authorization, with no shared state. checkAppInstalled tests whether the
 * client app for a social platform is installed, using the current activity, and returns a
 * Response holding a success flag and a localized hint. toOpenType maps a social platform type to
 * a ThirdLoginOpenType, and getLoginTypeCode maps an open type to a numeric login code.
 * getErrorMessage turns the negative authorization error codes into localized text through the
 * application context.
 */
package com.dallevex.wolf.login;

import android.app.Activity;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.huyaudbunify.bean.ThirdLoginOpenType;
import com.brisaria.social.SocialSdk;
import com.brisaria.social.login.SocialInfo;

/**
 *
 * 第三方授权
 *
 */
public class LoginHelper {

    /**
     * 第三方授权登录没安装
     */
    public static Response checkAppInstalled(SocialInfo.PlaformType type) {

        // The current activity serves both the installed-app checks and the string lookup for the
        // failure hint.
        Activity mContext = ActivityLifecycle.getInstance().getCurrentActivity();
        // The default is success with an empty message, so any platform outside the three cases is
        // reported as available.
        Response response = new Response(true, "");
        switch (type) {
            case TYPE_QQ:
                if (!SocialSdk.isQqInstalled(mContext)) {
                    //qq未安装
                    response = new Response(false, mContext.getString(R.string.tips_install_qq));
                }
                break;
            case TYPE_WE_CHAT:
                if (!SocialSdk.isWeChatInstalled(mContext)) {
                    response = new Response(false, mContext.getString(R.string.tips_install_wechat));
                }
                break;
            case TYPE_WEI_BO:
                if (!SocialSdk.isWeiboInstalled(mContext)) {
                    response = new Response(false, mContext.getString(R.string.tips_install_wb));
                }
                break;
            default:
                break;
        }
        return response;
    }

    // 第三方登录类型 -> 登录类型编号，其他类型为 0
    public static int getLoginTypeCode(ThirdLoginOpenType type) {
        // Open types without a case keep 0, including WB. So TYPE_WEI_BO goes through toOpenType
        // to WB and then to code 0 here.
        int loginType = 0;
        switch (type) {
            case WX:
                loginType = 3;
                break;
            case QQ:
                loginType = 4;
                break;
            case HY:
                loginType = 5;
                break;
        }
        return loginType;
    }

    public static ThirdLoginOpenType toOpenType(SocialInfo.PlaformType type) {
        // Stays null for any platform type other than QQ, WeChat and Weibo.
        ThirdLoginOpenType openType = null;
        switch (type) {
            case TYPE_QQ:
                openType = ThirdLoginOpenType.QQ;
                break;
            case TYPE_WE_CHAT:
                openType = ThirdLoginOpenType.WX;
                break;
            case TYPE_WEI_BO:
                openType = ThirdLoginOpenType.WB;
                break;
            default:
                break;
        }
        return openType;
    }


    /**
     * Only -1 to -5 have specific messages. Both -3 and any other code, for example -7 or 0, fall
     * back to the unknown-error text.
     */
    public static String getErrorMessage(int errorCode) {

        // Every branch reassigns this, so the empty string is never returned.
        String errorMsg = "";
        switch (errorCode) {
            case -1://授权用户取消
            {
                errorMsg = WolfApplication.getContext().getString(R.string.tips_cancel_auth);
            }
            break;

            case -2: //签名错误
            {
                errorMsg = WolfApplication.getContext().getString(R.string.tips_signature_error);
            }
            break;
            case -3:
            {
                errorMsg = WolfApplication.getContext().getString(R.string.tips_unknown_error);
            }
            break;
            case -4:    //请求参数错误
            {
                errorMsg = WolfApplication.getContext().getString(R.string.tips_req_params_error);
            }
            break;
            case -5://网络错误
            {
                errorMsg = WolfApplication.getContext().getString(R.string.tips_net_error);
            }
            break;
            default: {
                errorMsg = WolfApplication.getContext().getString(R.string.tips_unknown_error);
            }
            break;
        }

        return errorMsg;
    }

}
