/*
 * Ties the screen to LoginViewModel's live data. SMS send results and failures become toasts, and
 * each countdown tick disables and relabels the code button until the finish signal restores it. A
 * successful login check routes to home with a bundle that carries is_need_perfect_profile when
 * the check result's isCompleteProfile() is true. The navigation callback closes this screen only
 * after home has actually arrived, so a route that never arrives leaves the user here.
 */
package com.dallevex.wolf.ui.login;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ActivityBindMobileBinding;
import com.dallevex.wolf.entity.LoginCheckResult;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.ui.base.BaseActivity;
import com.dallevex.wolf.utils.ToastUtils;

/**
 * Bind-phone screen, opened when a sign-in needs a phone (an unbound third-party account, or a
 * login check asking for one): the phone's SMS login binds the pending account to the phone's
 * user (LoginManager keeps it until then), and the login check that follows opens home.
 */
@Route(path = "/login/bind/mobile")
public class BindMobileActivity extends BaseActivity<ActivityBindMobileBinding, LoginViewModel> {

    /**
     * Route callback in which only onArrival acts: found, lost and interrupted routes all leave
     * this screen open.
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
            // Finishing only on arrival keeps this screen under the user if the route to home does
            // not complete. Arrivals at any other path are ignored.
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
        // Only a sign-in, which the agreement had to allow, leads here.
        getViewModel().setAgreementChecked(true);
        // Every observer is bound to this activity's lifecycle, so none of them delivers after the
        // screen is destroyed.
        getViewModel().getToastMessage().observe(this, ToastUtils::showToast);
        getViewModel().getSmsResult().observe(this, response -> showSmsResult(response));
        getViewModel().getCountdownText().observe(this, s -> updateCountdown(s));
        getViewModel().getCountdownFinished().observe(this, b -> resetCountdown(b));
        getViewModel().getLoginCheckResult().observe(this, response -> handleLoginCheck(response));
    }

    /**
     * Static because it only shows toasts and never touches the view. A failed send shows the
     * server's message instead of the fixed success string.
     */
    private static void showSmsResult(Response response) {
        if (response.isSuccess()) {
            ToastUtils.showToastRes(R.string.login_sms_send_success);
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }

    /**
     * Each tick disables the button and shows the tick text, so no second code can be requested
     * until resetCountdown runs.
     */
    private void updateCountdown(String time) {
        getView().getCodeButton.setEnabled(false);
        getView().getCodeButton.setText(time);
    }

    /**
     * The flag's value is not read: any emission re-enables the button and restores its label.
     */
    private void resetCountdown(Boolean finished) {
        getView().getCodeButton.setEnabled(true);
        getView().getCodeButton.setText(R.string.login_get_sms_code);
    }

    private void handleLoginCheck(Response response) {
        if (response.isSuccess()) {
            Bundle bundle = new Bundle();
            // The cast takes the data of a login-check response to be a LoginCheckResult. A null
            // result still navigates, with an empty bundle.
            LoginCheckResult checkResult = (LoginCheckResult) response.getData();
            if (checkResult != null && checkResult.isCompleteProfile()) {
                bundle.putBoolean("is_need_perfect_profile", true);
            }
            // The bundle travels under the key "bundle", and the callback finishes this screen
            // once home arrives.
            Navigator.navigateWithBundle("/main/home", "bundle", bundle, navigationCallback);
        } else {
            // A failed check keeps the user on this screen and shows the server's message.
            ToastUtils.showToast(response.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected int getBindingVariable() {
        // data binding variable id
        return 44;
    }
}
