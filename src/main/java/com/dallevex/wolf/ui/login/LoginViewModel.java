/*
 * Holds login-screen state and runs the SMS, phone, one-tap and social login flows, publishing
 * each outcome into a LiveData that LoginActivity observes. phone, verificationCode and
 * agreementChecked are public fields that the view writes and reads; the result holders are
 * created on first use by their getters. loginWithSms refuses to send a login unless the stored
 * smsResult from requestSmsCode succeeded, so the SMS request must come first. A successful send
 * starts a 60-second CountDownTimer that writes countdownText every second and countdownFinished
 * at the end; a successful login or onCleared cancels it. A preference flag decides whether
 * PrivacyDialog is shown, and acceptPrivacy stores that flag and ticks the agreement.
 */
package com.dallevex.wolf.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.prefs.PrefsHelper;
import com.dallevex.wolf.entity.LoginCheckResult;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.ui.base.BaseViewModel;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.LoadingUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.brisaria.social.login.SocialInfo;
import com.brisaria.social.login.LoginManager;

import io.reactivex.disposables.Disposable;

public class LoginViewModel extends BaseViewModel {

    /**
     * Static, so every LoginViewModel instance shares one timer slot. cancelCountdown cancels
     * whatever timer is stored here and clears the field.
     */
    private static CountDownTimer countDownTimer;
    private MutableLiveData<Response> smsResult;
    private MutableLiveData<Response<LoginCheckResult>> loginCheckResult;
    private MutableLiveData<Response<LoginCheckResult>> huyaLoginResult;
    private MutableLiveData<Response> loginResult;
    private MutableLiveData<Response<LoginCheckResult>> thirdPartyLoginResult;
    private MutableLiveData<Response> qqShareResult;
    public MutableLiveData<String> phone;
    public MutableLiveData<String> password;
    public MutableLiveData<String> verificationCode;
    public MutableLiveData<String> toastMessage;
    public MutableLiveData<String> extraText;
    public ObservableBoolean agreementChecked;
    public ObservableBoolean loginEnabled;

    private MutableLiveData<String> countdownText;
    private MutableLiveData<Boolean> countdownFinished;

    public LoginViewModel() {
        phone = new MutableLiveData<>();
        password = new MutableLiveData<>();
        verificationCode = new MutableLiveData<>();
        toastMessage = new MutableLiveData<>();
        extraText = new MutableLiveData<>();
        agreementChecked = new ObservableBoolean();
        loginEnabled = new ObservableBoolean();
        // In the test environment the code field starts as 123456, the same code named in the
        // toast shown after a successful SMS send there.
        if (AppUtils.isTestEnv()) {
            verificationCode.setValue("123456");
        }
    }

    public void setAgreementChecked(boolean checked) {
        agreementChecked.set(checked);
    }

    /**
     * Request code 100 goes to the app's own LoginManager, written fully qualified to keep it
     * apart from the imported social-library LoginManager. Its result is published to loginResult,
     * with loading shown on subscribe and dismissed when the result arrives. Every other request
     * code is passed to the social library's LoginManager.
     */
    public void onLoginActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 100) {
            com.dallevex.wolf.api.LoginManager.getInstance().handleActivityResult(requestCode, resultCode, data).doOnSubscribe(disposable -> showLoading(disposable)).subscribe(new ErrorHandlingObserver() {
                @Override
                public void onNext(@NonNull Object o) {
                    // The observer receives untyped objects, so each one is cast to Response; any
                    // other type would throw ClassCastException.
                    onResult((Response) o);
                }

                public void onResult(@NonNull Response<LoginCheckResult> result) {
                    Logger.debug("huyaLoginResult:" + result);
                    getLoginResult().setValue(result);
                    LoadingUtils.dismissLoading();
                }
            });
        } else {
            LoginManager.onLoginActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Its shape matches the consumer that doOnSubscribe expects, including the checked exception;
     * the disposable is not used.
     */
    private static void showLoading(Disposable disposable) throws Exception {
        LoadingUtils.showLoading();
    }

    /**
     * 虎牙授权登录
     */
    public void loginWithHuya(View v) {
        // The agreement must be ticked first; if it is not, only a toast is posted and no request
        // is made.
        if (!agreementChecked.get()) {
            toastMessage.setValue(WolfApplication.getContext().getString(R.string.tips_agreement_licences));
            return;
        }
        v.setEnabled(false);
        // The view is turned back on 200 ms later whatever the login outcome, which only blocks
        // rapid repeat taps.
        ThreadUtils.getInstance().runOnUiThreadDelayed(() -> enableView(v), 200L);
        com.dallevex.wolf.api.LoginManager.getInstance().loginWithHuyaAppSkipCheck().subscribe(new ErrorHandlingObserver() {
            @Override
            public void onNext(@NonNull Object o) {
                onResult((Response) o);
            }

            public void onResult(@NonNull Response<LoginCheckResult> response) {
                // Published to thirdPartyLoginResult, which the activity shows as a toast rather
                // than using to navigate.
                getThirdPartyLoginResult().setValue(response);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showToast(throwable.getMessage());
                Logger.error("虎牙登录 error:" + throwable.getMessage());
            }
        });
    }

    private static void enableView(View v) {
        v.setEnabled(true);
    }

    public void loginWithQq(View v) {
        loginWithSocial(v, SocialInfo.PlaformType.TYPE_QQ);
    }

    public void loginWithWeChat(View v) {
        loginWithSocial(v, SocialInfo.PlaformType.TYPE_WE_CHAT);
    }

    private void loginWithSocial(View v, SocialInfo.PlaformType type) {
        if (!agreementChecked.get()) {
            toastMessage.setValue(WolfApplication.getContext().getString(R.string.tips_agreement_licences));
            return;
        }
        // Unlike loginWithHuya, the view stays disabled and unclickable until onResult or onError
        // turns it back on.
        v.setEnabled(false);
        v.setClickable(false);
        com.dallevex.wolf.api.LoginManager.getInstance().socialLogin(type).subscribe(new ErrorHandlingObserver() {
            @Override
            public void onNext(Object o) {
                onResult((Response) o);
            }

            public void onResult(Response response) {
                v.setEnabled(true);
                v.setClickable(true);
                // loginResult drives the activity's handleLoginResult, which navigates home on
                // success.
                getLoginResult().setValue(response);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showToast(throwable.getMessage());
                Logger.error("三方登录， loginType:" + type + ", error:" + throwable.getMessage());
                v.setEnabled(true);
                v.setClickable(true);
            }
        });
    }

    public void logout() {
        com.dallevex.wolf.api.LoginManager.getInstance().clearLoginState();
    }

    public void loginWithOneTap() {
        if (!agreementChecked.get()) {
            getToastMessage().setValue("请先同意用户协议");
            return;
        }
        com.dallevex.wolf.api.LoginManager.getInstance().oneKeyLogin()
                .subscribe(new ErrorHandlingObserver() {
                    @Override
                    public void onNext(Object o) {
                        onResult((Response) o);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The progress toast is posted on subscribe, before the one-tap request
                        // returns anything.
                        getToastMessage().setValue("正在玩命登录中...");
                    }

                    public void onResult(Response response) {
                        getLoginResult().setValue(response);
                    }
                });
    }

    /**
     * Checks run in a fixed order: phone, code, agreement, then an earlier successful SMS send.
     * The first check that fails posts its toast and stops. loginEnabled becomes true once both
     * fields are non-empty, even if a later check then stops the request.
     */
    public void loginWithSms() {
        if (TextUtils.isEmpty(phone.getValue())) {
            toastMessage.setValue(WolfApplication.getContext().getString(R.string.login_mobile_hint));
            loginEnabled.set(false);
        } else if (TextUtils.isEmpty(verificationCode.getValue())) {
            toastMessage.setValue(WolfApplication.getContext().getString(R.string.login_verification_hint));
            loginEnabled.set(false);
        } else {
            loginEnabled.set(true);
            if (!agreementChecked.get()) {
                toastMessage.setValue(WolfApplication.getContext().getString(R.string.tips_agreement_licences));
                return;
            }
            // smsResult holds the last requestSmsCode response. Null means no code was requested
            // by this ViewModel, and a failed send blocks login as well.
            if (getSmsResult().getValue() == null || !getSmsResult().getValue().isSuccess()) {
                toastMessage.setValue(WolfApplication.getContext().getString(R.string.tips_no_get_verification_code));
                return;
            }
            LoadingUtils.showLoading();
            com.dallevex.wolf.api.LoginManager.getInstance().loginByPhone(phone.getValue(), verificationCode.getValue())
                    .subscribe(new ErrorHandlingObserver() {
                        @Override
                        public void onNext(@NonNull Object o) {
                            onResult((Response) o);
                        }

                        public void onResult(@NonNull Response<LoginCheckResult> response) {
                            LoadingUtils.dismissLoading();
                            // The response always reaches loginCheckResult. On success the
                            // countdown is cancelled so no more ticks reach the button.
                            getLoginCheckResult().setValue(response);
                            if (response.isSuccess()) {
                                cancelCountdown();
                            } else {
                                toastMessage.setValue(response.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Sends whatever phone holds, without checking it here; the activity's length check is what
     * enables the send button.
     */
    public void requestSmsCode() {
        LoadingUtils.showLoading();
        com.dallevex.wolf.api.LoginManager.getInstance().sendSms(phone.getValue()).subscribe(new ErrorHandlingObserver() {
            @Override
            public void onNext(Object o) {
                onResult((Response) o);
            }

            public void onResult(Response response) {
                LoadingUtils.dismissLoading();
                getSmsResult().setValue(response);
                if (response.isSuccess()) {
                    startCountdown();
                    if (AppUtils.isTestEnv()) {
                        ToastUtils.showToast("测试环境验证码默认123456");
                    }
                }
            }
        });
    }

    public void navigateToLogin() {
        Navigator.navigate("/login/main");
    }

    private void startCountdown() {
        // 60 seconds in total with a tick every second. start() returns the timer, so the field
        // holds the running instance.
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 59999 ms gives "59S" and 999 ms gives "0S".
                String seconds = String.format("%sS", millisUntilFinished / 1000L);
                getCountdownText().setValue(seconds);
            }

            @Override
            public void onFinish() {
                getCountdownFinished().setValue(true);
            }
        }.start();
    }

    public void showPrivacyDialogIfNeeded(Context context) {
        if (context == null) {
            return;
        }
        // The dialog is shown whenever this flag reads false, and only acceptPrivacy sets it to
        // true.
        boolean privacyDialogAccepted = PrefsHelper.getBooleanInFile("OTHER_PREF_NAME", "privacy_dialog");
        if (!privacyDialogAccepted) {
            new PrivacyDialog(context).show();
            StatisticsTracker.getInstance().trackEvent("sys/pageview/infgguide");
        }
    }

    public void acceptPrivacy() {
        PrefsHelper.putBooleanInFile("OTHER_PREF_NAME", "privacy_dialog", true);
        setAgreementChecked(true);
    }

    /**
     * Each holder is created on first access, so the activity's observer and the flows that set
     * values share one instance per ViewModel.
     */
    public MutableLiveData<Boolean> getCountdownFinished() {
        if (countdownFinished == null) {
            countdownFinished = new MutableLiveData<>();
        }
        return countdownFinished;
    }

    public MutableLiveData<String> getCountdownText() {
        if (countdownText == null) {
            countdownText = new MutableLiveData<>();
        }
        return countdownText;
    }

    public MutableLiveData<Response<LoginCheckResult>> getHuyaLoginResult() {
        if (huyaLoginResult == null) {
            huyaLoginResult = new MutableLiveData<>();
        }
        return huyaLoginResult;
    }

    public MutableLiveData<Response<LoginCheckResult>> getThirdPartyLoginResult() {
        if (thirdPartyLoginResult == null) {
            thirdPartyLoginResult = new MutableLiveData<>();
        }
        return thirdPartyLoginResult;
    }

    public MutableLiveData<Response> getQqShareResult() {
        if (qqShareResult == null) {
            qqShareResult = new MutableLiveData<>();
        }
        return qqShareResult;
    }

    public MutableLiveData<Response> getLoginResult() {
        if (loginResult == null) {
            loginResult = new MutableLiveData<>();
        }
        return loginResult;
    }

    public MutableLiveData<Response<LoginCheckResult>> getLoginCheckResult() {
        if (loginCheckResult == null) {
            loginCheckResult = new MutableLiveData<>();
        }
        return loginCheckResult;
    }

    public MutableLiveData<Response> getSmsResult() {
        if (smsResult == null) {
            smsResult = new MutableLiveData<>();
        }
        return smsResult;
    }

    public MutableLiveData<String> getToastMessage() {
        if (toastMessage == null) {
            toastMessage = new MutableLiveData<>();
        }
        return toastMessage;
    }

    /**
     * The field is nulled after cancelling, so a second call, such as onCleared after a successful
     * login, does nothing.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops the timer when the ViewModel is cleared, so ticks stop writing to LiveData that no
        // screen observes any more.
        cancelCountdown();
    }
}
