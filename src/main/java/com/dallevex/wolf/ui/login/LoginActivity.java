/*
 * Drives the phone-and-SMS-code login screen and turns what LoginViewModel publishes into UI
 * changes and navigation. onCreated limits the code input, builds the tappable agreement text,
 * subscribes to the ViewModel's LiveData streams and adds a hidden environment switch on test
 * builds. After a 100 ms delay it asks the ViewModel whether to show the privacy dialog. Phone and
 * code edits come back through observers into the cached phone and code fields, and these decide
 * whether the send-code and login buttons are enabled. A login outcome leads either to the
 * bind-mobile page or to the home route, and the activity finishes itself only once the home route
 * reports arrival.
 */
package com.dallevex.wolf.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.dallevex.wolf.AppUrls;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ActivityLoginBinding;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.entity.LoginCheckResult;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.base.BaseActivity;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.ScreenUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.jaychang.st.Range;
import com.jaychang.st.SimpleText;

@Route(path = "/login/main")
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * Latest values copied from the ViewModel's phone and verificationCode LiveData; both must be
     * non-empty before the login button is enabled.
     */
    private String phone;
    private String code;
    /**
     * Taps left before the environment dialog opens. Starting from 8, taps one to seven count it
     * down to 1, and the eighth tap sees 1, opens the dialog and sets it back to 8.
     */
    private int countdown = 8;

    /**
     * Passed only with navigations to the home route, so arriving there closes the login screen.
     * The bind-mobile route is navigated without it, so the login screen stays open behind that
     * page.
     */
    private final NavigationCallback navigationCallback = new NavigationCallback() {
        @Override
        public void onFound(Postcard postcard) {

        }

        @Override
        public void onLost(Postcard postcard) {

        }

        @Override
        public void onArrival(Postcard postcard) {
            // The path check stops this callback from finishing the activity when any other route
            // arrives through it.
            if (postcard.getPath().equals("/main/home")) {
                finish();
            }
        }

        @Override
        public void onInterrupt(Postcard postcard) {
        }
    };

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageView(this, 0, getView().layoutHeader);
        initInputs();
        initObservers();
        initDebugTools();
        // Deferred through postDelay by 100 ms rather than run inline; the privacy check gets this
        // activity as its Context.
        postDelay(() -> checkPrivacyDialog(), 100L);
    }

    private void checkPrivacyDialog() {
        getViewModel().showPrivacyDialogIfNeeded(this);
    }

    private void initInputs() {
        // Caps the code field at 6 characters, and the filter drops any typed text beyond that.
        getView().etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        initAgreementText();
    }

    private void initAgreementText() {
        // Starts from whatever text the layout already put in tvAgreement and sets the built
        // result back. The two lambdas given to the chain call onServicePolicyClick and
        // onPrivacyPolicyClick, which open the agreement URLs.
        String text = getView().tvAgreement.getText().toString();
        // 字符串部分着色，并设置点击事件的监听
        SimpleText simpleText = SimpleText.a((CharSequence) text)
                .a(getString(R.string.licences_agree))
                .a(R.color.color_blue_3)
                .a(getString(R.string.licences_user_service_policy))
                .a(R.color.color_white)
                .b(R.color.color_baby_blue)
                .a(getView().tvAgreement, (text1, range, obj) -> onServicePolicyClick(text1, range, obj))
                .a(getString(R.string.licences_user_privacy_policy))
                .a(R.color.color_white)
                .b(R.color.color_baby_blue)
                .a(getView().tvAgreement, (text1, range, obj) -> onPrivacyPolicyClick(text1, range, obj));
        getView().tvAgreement.setText(simpleText);
    }

    private static void onServicePolicyClick(CharSequence text, Range range, Object obj) {
        Navigator.openUrl(AppUrls.Endpoints.userAgreementUrl);
    }

    private static void onPrivacyPolicyClick(CharSequence text, Range range, Object obj) {
        Navigator.openUrl(AppUrls.Endpoints.privacyPolicyUrl);
    }

    private void initObservers() {
        getViewModel().getToastMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showToast(s);
            }

            public void showToast(String s) {
                ToastUtils.showToast(s);
            }
        });
        // showSmsResult only shows a toast; the countdown is driven separately through
        // countdownText and countdownFinished.
        getViewModel().getSmsResult().observe(this, response -> showSmsResult(response));
        // 倒计时更新与结束
        getViewModel().getCountdownText().observe(this, s -> updateCountdown(s));
        // countdownFinished is set to true when the 60-second timer ends. resetCountdown ignores
        // that value and always restores the button.
        getViewModel().getCountdownFinished().observe(this, b -> resetCountdown(b));
        // 登录信息改变
        getViewModel().phone.observe(this, s -> onPhoneChanged(s));
        // LiveData hands its latest value to a newly registered observer. In the test environment,
        // where the ViewModel constructor presets the code, this fires onCodeChanged right away.
        getViewModel().verificationCode.observe(this, s -> onCodeChanged(s));
        // 登录结果通知
        getViewModel().getLoginCheckResult().observe(this, response -> handleLoginCheck(response));
        getViewModel().getLoginResult().observe(this, response -> handleLoginResult(response));
        // qq分享&虎牙授权通知
        getViewModel().getQqShareResult().observe(this, response -> onQqShareResult(response));
        getViewModel().getThirdPartyLoginResult().observe(this, response -> onHuyaAuthResult(response));
    }

    private static void showSmsResult(Response response) {
        if (response.isSuccess()) {
            ToastUtils.showToastRes(R.string.login_sms_send_success);
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }

    private void updateCountdown(String time) {
        // Only the first tick actually turns the button off. setSendCodeEnabled then keeps it
        // disabled and gray on every tick.
        if (getView().btnGetCode.isEnabled()) {
            getView().btnGetCode.setEnabled(false);
        }
        getView().btnGetCode.setText(time);
        setSendCodeEnabled(false);
    }

    private void resetCountdown(Boolean finished) {
        getView().btnGetCode.setEnabled(true);
        getView().btnGetCode.setText(R.string.login_get_sms_code);
        setSendCodeEnabled(true);
    }

    /**
     * Enables send-code only when the length equals what etPhone reports for the current region.
     * If that is 11, a 10-digit entry keeps the button off and the 11th digit turns it on; any
     * other length, longer included, turns it off.
     */
    private void onPhoneChanged(String phone) {
        this.phone = phone;
        updateLoginButton();
        // 当输入的手机号码达到国家或地区对应的长度时允许点击获取验证码
        if (TextUtils.isEmpty(this.phone) || this.phone.length() != getView().etPhone.getMobilePhoneLength()) {
            setSendCodeEnabled(false);
        } else {
            setSendCodeEnabled(true);
        }
    }

    private void onCodeChanged(String code) {
        this.code = code;
        updateLoginButton();
    }

    /**
     * Handles the outcome of loginWithSms. A successful response with isBindingPhone goes to
     * bind-mobile and stops there. Otherwise home gets a Bundle under the key "bundle", holding
     * is_need_perfect_profile when isCompleteProfile is true, or an empty Bundle when the data is
     * null or neither flag is set.
     */
    private void handleLoginCheck(Response response) {
        if (response.isSuccess()) {
            Bundle bundle = new Bundle();
            LoginCheckResult checkResult = (LoginCheckResult) response.getData();
            if (checkResult != null) {
                if (checkResult.isBindingPhone()) {
                    Navigator.navigate("/login/bind/mobile");
                    return;
                }
                if (checkResult.isCompleteProfile()) {
                    bundle.putBoolean("is_need_perfect_profile", true);
                }
            }
            Navigator.navigateWithBundle("/main/home", "bundle", bundle, navigationCallback);
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }

    /**
     * Handles the social, one-tap and activity-result logins. Success goes home with the finishing
     * callback. Response code 2001 goes to bind-mobile instead of showing a toast, and every other
     * failure shows the server message.
     */
    private void handleLoginResult(Response response) {
        if (response.isSuccess()) {
            Navigator.navigate("/main/home", navigationCallback);
        } else {
            if (response.getCode() == 2001) {
                Navigator.navigate("/login/bind/mobile");
            } else {
                ToastUtils.showToast(response.getMessage());
            }
        }
    }

    private static void onQqShareResult(Response response) {
        if (response.isSuccess()) {
            ToastUtils.showToast("QQ分享成功");
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }

    private static void onHuyaAuthResult(Response response) {
        if (response.isSuccess()) {
            ToastUtils.showToast("虎牙授权登录成功");
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }

    /**
     * Shared by the countdown and the phone-length check, so whichever calls last decides the
     * state. Enabling sets black text and disabling sets color_gray_33.
     */
    private void setSendCodeEnabled(boolean enabled) {
        getView().btnGetCode.setEnabled(enabled);
        if (enabled) {
            getView().btnGetCode.setTextColor(getResources().getColor(R.color.color_black));
        } else {
            getView().btnGetCode.setTextColor(getResources().getColor(R.color.color_gray_33));
        }
    }

    /**
     * Checks only that both cached fields are non-empty, not their lengths, so a one-character
     * code is enough to enable login.
     */
    private void updateLoginButton() {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            getView().btnLogin.setBackgroundResource(R.drawable.bg_login_disable);
            getView().btnLogin.setEnabled(false);
        } else {
            getView().btnLogin.setBackgroundResource(R.drawable.bg_login_enable);
            getView().btnLogin.setEnabled(true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside both input fields clears their focus and hides the keyboard. The empty
        // branch leaves focus alone for touches inside either field.
        if (ScreenUtils.isTouchInView(getView().etPhone, ev) ||
                ScreenUtils.isTouchInView(getView().etCode, ev)) {
        } else {
            getView().etPhone.clearFocus();
            getView().etCode.clearFocus();
            hideSoftInput();
        }
        // The event is always passed on, so a tap that closes the keyboard still reaches the view
        // it landed on.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("requestCode:" + requestCode + ", resultCode:" + resultCode);
        // Forwarded so the ViewModel can pick the login manager that handles this request code.
        getViewModel().onLoginActivityResult(requestCode, resultCode, data);
    }

    private void initDebugTools() {
        // Only test builds get the logo listener; the toast also needs the test environment.
        if (AppUtils.isTestBuild()) {
            if (AppUtils.isTestEnv()) {
                ToastUtils.showToast("当前是测试环境");
            }
            // 连续点击Logo出入口
            getView().ivLogo.setOnClickListener(v -> onLogoTapped(v));
        }
    }

    private void onLogoTapped(View v) {
        if (countdown <= 1) {
            AppUtils.showEnvSwitchDialog(this);
            countdown = 8;
        } else {
            countdown--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getBindingVariable() {
        // data binding variable id
        return 44;
    }

    @Override
    public void onBackPressed() {
        // 关闭 LoginActivity 的同时将其它 Activity 退出
        ActivityLifecycle.getInstance().finishOthers();
        // finishOthers runs before super, so this activity is finished after the others.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
