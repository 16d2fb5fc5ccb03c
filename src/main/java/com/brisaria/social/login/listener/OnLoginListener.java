/*
 * Callback contract for a third-party login: success delivers the platform openId, access token,
 * nickname, gender and other data as strings, and failure delivers a LoginErrorType with a
 * message.
 */
package com.brisaria.social.login.listener;

public interface OnLoginListener {

    public enum LoginErrorType {
        /**
         * Each constant pairs a fixed code with a Chinese description; codes run 0 to 6 in
         * declaration order, so getCode matches ordinal() here.
         */
        UNKNOWN(0,"未知错误类型"),
        NOT_INSTALL(1,"指定第三方平台未安装"),
        INVALID_PARAMETER(2,"参数不合法"),
        UN_SUPPORT_MEDIA_TYPE(3,"指定第三方平台不支持该类型的分享内容"),
        RUNTIME_ERROE(4,"运行时错误"),
        NORMAL_ERROE(5,"授权失败"),
        NORMAL_CANCEL(6,"取消授权");
        private int mCode;
        private String mMessage;

        private LoginErrorType(int code, String message){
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

    /**
     * 登录成功
     * @param openId 第三方平台openId
     * @param accessToken 访问凭证
     * @param nickname 昵称
     * @param gender 性别
     * @param other 其它数据
     */
    public void onLoginSuccess(String openId, String accessToken, String nickname, String gender, String other);

    /**
     * 登录失败
     */
    public void onLoginError(LoginErrorType errorType, String message);



}
