/*
 * Shows the phone number and agreement text from the injected entity, then, after a 100 ms delay,
 * passes this activity to the shared LoginViewModel's showPrivacyDialogIfNeeded. Results come back
 * through LiveData: a successful login navigates to /main/home with a bundle, and the navigation
 * callback finishes this screen once that route arrives; a failed login shows the response message
 * as a toast. Toast messages posted by the view model are shown as they arrive. When the entity is
 * null, the phone and agreement views keep their layout values.
 */
package com.dallevex.wolf.ui.login.oneclick;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.dallevex.wolf.AppUrls;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ActivityOneClickLoginBinding;
import com.dallevex.wolf.entity.LoginCheckResult;
import com.dallevex.wolf.entity.MobileBean;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.ui.base.BaseActivity;
import com.dallevex.wolf.ui.login.LoginViewModel;
import com.dallevex.wolf.utils.AgreementUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.jaychang.st.Range;
import com.jaychang.st.SimpleText;

/**
 * One-click login screen. Shows the phone number and the agreement
 * links, and starts the one-click login flow.
 *
 * <p> On a successful login the activity opens the home page and
 * finishes itself; the {@link #navigationCallback} watches for that
 * route transition.
 */
@Route(path = "/login/oneclick")
public class OneClickLoginActivity extends BaseActivity<ActivityOneClickLoginBinding, LoginViewModel> {

    // Filled from the route extras.
    @Autowired(name = "one_click_entity")
    public MobileBean oneClickEntity;

    /**
     * Only onArrival acts, and only when the arrived route is /main/home, so the screen stays open
     * if that navigation is lost or interrupted.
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
            String path = postcard.getPath();
            if (path.equals("/main/home")) {
                finish();
            }
        }

        @Override
        public void onInterrupt(Postcard postcard) {

        }
    };

    @Override
    protected int getBindingVariable() {
        return 9;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_one_click_login;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.a(this, 0, getView().rootLayout);

        // Views and observers are set up before the delayed start is posted, so the login-result
        // observer is already registered when the flow begins.
        initViews();

        observeViewModel();

        postDelay(this::startOneClickLogin, 100);
    }

    /**
     * Kicks off the one-click login flow.
     */
    private void startOneClickLogin() {
        getViewModel().showPrivacyDialogIfNeeded(this);
    }

    private void initViews() {
        setupAgreementText();
    }

    private void setupAgreementText() {
        // Without an entity, the status text, checkbox text and SIM line are left untouched and no
        // link handlers are attached.
        if (oneClickEntity != null) {
            getView().statusText.setText(oneClickEntity.getSecurityphone());
            String agreementName = AgreementUtils.getAgreementName(oneClickEntity);
            // agreementName is inserted into licences_user_agreement_2, and the result is first
            // set on the checkbox as plain text.
            String licencesAgreement2 = getString(R.string.licences_user_agreement_2, agreementName);
            getView().agreementCheckBox.setText(licencesAgreement2);
            getView().simTextView.setText(AgreementUtils.getServiceName(oneClickEntity));

            SimpleText simpleText = SimpleText.a((CharSequence) licencesAgreement2)
                    .a(getString(R.string.licences_agree)).a(R.color.color_blue_3)
                    .a(getString(R.string.licences_user_service_policy)).a(R.color.color_white).b(R.color.color_baby_blue)
                    .a(getView().agreementCheckBox, OneClickLoginActivity::onServicePolicyClick)
                    .a(getString(R.string.licences_user_privacy_policy)).a(R.color.color_white).b(R.color.color_baby_blue)
                    .a(getView().agreementCheckBox, OneClickLoginActivity::onPrivacyPolicyClick)
                    .a(agreementName).a(R.color.color_white).b(R.color.color_baby_blue)
                    .a(getView().agreementCheckBox, this::onUserAgreementClick);
            // This replaces the plain text set above with the SimpleText built from the same
            // string; the chain passes the three click handlers after the service policy, privacy
            // policy and agreement-name strings.
            getView().agreementCheckBox.setText(simpleText);
        }
    }

    /**
     * The two policy handlers open fixed app URLs and use no instance state, so they are static;
     * only the agreement handler needs the entity.
     */
    private static void onServicePolicyClick(CharSequence text, Range range, Object o) {
        Navigator.openUrl(AppUrls.Endpoints.userAgreementUrl);
    }

    private static void onPrivacyPolicyClick(CharSequence text, Range range, Object o) {
        Navigator.openUrl(AppUrls.Endpoints.privacyPolicyUrl);
    }

    /**
     * This handler is only registered inside the non-null branch of setupAgreementText, so
     * oneClickEntity is set when it runs.
     */
    private void onUserAgreementClick(CharSequence text, Range range, Object o) {
        Navigator.openUrl(oneClickEntity.getAgreementUrl());
    }

    private void observeViewModel() {
        getViewModel().getLoginResult().observe(this, this::handleLoginResult);
        getViewModel().getToastMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                showToast(msg);
            }

            public void showToast(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    private void handleLoginResult(Response result) {
        if (result.isSuccess()) {
            Bundle bundle = new Bundle();
            // The response data is cast to LoginCheckResult; if it is null, the bundle stays
            // empty, and is_need_perfect_profile is added only when isCompleteProfile returns
            // true.
            LoginCheckResult checkResult = (LoginCheckResult) result.getData();
            if (checkResult != null && checkResult.isCompleteProfile()) {
                bundle.putBoolean("is_need_perfect_profile", true);
            }
            // The bundle travels under the key bundle, and passing navigationCallback lets
            // onArrival finish this activity once the home route opens.
            Navigator.navigateWithBundle("/main/home", "bundle", bundle, navigationCallback);
        } else {
            ToastUtils.showToast(result.getMessage());
        }
    }

}
