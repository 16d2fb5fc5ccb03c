/*
 * Holds three login-check flags and combines them in toMainPage, which gives true only when login
 * succeeded, a phone number is bound and the profile is complete.
 */
package com.dallevex.wolf.entity;

public class LoginCheckResult {

    // 是否登录
    private boolean isLoginSuccess;
    // 是否绑定了手机号
    private boolean isBindingPhone;
    // 是否完善了信息
    private boolean isCompleteProfile;

    /**
     * Any single false flag keeps the result false; for example logged in with phone bound but
     * profile incomplete gives false.
     */
    public boolean toMainPage() {
        return isLoginSuccess && isBindingPhone && isCompleteProfile;
    }

    public boolean isLoginSuccess() {
        return isLoginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        isLoginSuccess = loginSuccess;
    }

    public boolean isBindingPhone() {
        return isBindingPhone;
    }

    public void setBindingPhone(boolean bindingPhone) {
        isBindingPhone = bindingPhone;
    }

    public boolean isCompleteProfile() {
        return isCompleteProfile;
    }

    public void setCompleteProfile(boolean completeProfile) {
        isCompleteProfile = completeProfile;
    }

    @Override
    public String toString() {
        return "LoginCheckResult{" +
                "isLoginSuccess=" + isLoginSuccess +
                ", isBindingPhone=" + isBindingPhone +
                ", isCompleteProfile=" + isCompleteProfile +
                '}';
    }
}
