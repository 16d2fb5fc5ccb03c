/*
 * Callback contract for a share request: start, success, error with a ShareErrorType and cancel,
 * each given the ShareParams involved. Each error type pairs a fixed code with a Chinese
 * description.
 */
package com.brisaria.social.share.listener;

import com.brisaria.social.share.ShareParams;

public interface OnShareListener {

    public enum ShareErrorType {
        UNKNOWN(0,"未知错误类型"),
        NOT_INSTALL(1,"指定第三方平台未安装"),
        INVALID_PARAMETER(2,"参数不合法"),
        UN_SUPPORT_MEDIA_TYPE(3,"指定第三方平台不支持该类型的分享内容"),
        UMENG_ERROR(4,"友盟分享异常"),
        RUNTIME_ERROE(5,"运行时错误"),
        IM_SHARE_FAILED(6,"IM");
        private int mCode;
        private String mMessage;

        private ShareErrorType(int code, String message){
            mCode = code;
            mMessage = message;
        }

        public int getCode(){
            return mCode;
        }

        public String getMessage(){
            return mMessage;
        }
    }

    public void onShareStart(ShareParams shareParams);
    public void onShareSuccess(ShareParams shareParams);
    /**
     * ShareDispatcher may pass null shareParams here when the request itself arrived without them.
     */
    public void onShareError(ShareParams shareParams, ShareErrorType errorCode);
    public void onShareCancel(ShareParams shareParams);
}
