/*
 * Chooses the first destination after launch. A logged-in user goes to the splash ad when one
 * exists and the URI is not the app's own scheme; otherwise an own-scheme URI is stored in
 * AppUrls.uri and home opens after 1200 ms. A logged-out user gets a phone-info request, and login
 * opens no sooner than 1200 ms after that request began: one-click login on success, the plain
 * login page otherwise. Every navigation shares navigationCallback, whose arrival sets navigated
 * to true and calls finishAll.
 */
package com.dallevex.wolf.ui.splash;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.dallevex.wolf.AppUrls;
import com.dallevex.wolf.api.AdRepository;
import com.dallevex.wolf.api.LoginManager;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.entity.MobileBean;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.navigation.UriRouter;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.base.BaseViewModel;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.UserManager;

public class SplashViewModel extends BaseViewModel {

    /**
     * Set only to true and only on arrival; SplashActivity observes it to finish itself.
     */
    public MutableLiveData<Boolean> navigated = new MutableLiveData<>();
    private final NavigationCallback navigationCallback = new NavigationCallback() {
        @Override
        public void onFound(Postcard postcard) {
        }

        @Override
        public void onLost(Postcard postcard) {

        }

        @Override
        public void onArrival(Postcard postcard) {
            getNavigated().setValue(true);
            //跳转后关闭Activity
            ActivityLifecycle.getInstance().finishAll();
        }

        @Override
        public void onInterrupt(Postcard postcard) {
        }
    };

    public void handleLaunchUri(Uri scheme) {
        // 判断有没有登录
        if (UserManager.isLoggedIn()) {
            // 判断有没有开屏图
            if (AdRepository.getInstance().getSplashAd() != null && !UriRouter.isOwnScheme(scheme)) {
                Navigator.navigate("/ad/main", navigationCallback);
            } else {
                // The scheme check is repeated because this branch is also reached when there is
                // no ad.
                if (UriRouter.isOwnScheme(scheme)) {
                    AppUrls.uri = scheme;
                }
                scheduleMain();
            }
            // Tracked for every logged-in launch, whichever branch ran.
            StatisticsTracker.getInstance().trackEvent("sys/status/loginusers");
        } else {
            checkLoginStatus();
        }
    }

    public MutableLiveData<Boolean> getNavigated() {
        return navigated;
    }

    private void scheduleMain() {
        SplashViewModel model = this;
        // The fixed 1200 ms matches the minimum splash time used for logged-out launches.
        ThreadUtils.getInstance().runOnUiThreadDelayed(() -> model.navigateToHome(), 1200);
    }

    private void navigateToHome() {
        Bundle bundle = new Bundle();
        // The flag travels inside a Bundle stored under the key "bundle".
        bundle.putBoolean("is_need_cred_login", true);
        Navigator.navigateWithBundle("/main/home", "bundle", bundle, navigationCallback);
    }

    /**
     * 主要逻辑
     */
    private void checkLoginStatus() {
        long startTime = System.currentTimeMillis();
        LoginManager.getInstance().requestPhoneInfo().subscribe(new ErrorHandlingObserver<Response<MobileBean>>() {
            @Override
            public void handleResult(@NonNull Response<MobileBean> response) {
                // Example: a response after 400 ms waits 800 more; one after 1500 ms navigates
                // with no delay, so the splash lasts at least 1200 ms.
                long diffTime = System.currentTimeMillis() - startTime;
                if (diffTime < 1200) {
                    delayedLoginNavigate(response, 1200 - diffTime);
                } else {
                    delayedLoginNavigate(response, 0);
                }
            }
        });
    }

    private void delayedLoginNavigate(Response<MobileBean> response, long delay) {
        SplashViewModel model = this;
        ThreadUtils.getInstance().runOnUiThreadDelayed(() -> model.navigateByLoginResult(response), delay);
    }

    private void navigateByLoginResult(Response loginResponse) {
        // A null or failed response opens the plain login page.
        if (loginResponse == null || !loginResponse.isSuccess()) {
            Navigator.navigate("/login/main", navigationCallback);
        } else {
            // getData must return a Parcelable, or this cast throws ClassCastException.
            Navigator.navigateWithParcelable("/login/oneclick", "one_click_entity", (Parcelable) loginResponse.getData(), navigationCallback);
        }
    }
}
