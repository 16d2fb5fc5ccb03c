/*
 * Shows the splash ad from AdRepository and then opens the home route, or opens it at once when
 * there is no ad. showAd defers applyAdLayout until the bottom layout has been laid out;
 * applyAdLayout sizes the image, logs the page view and starts the countdown. Countdown end, a
 * skip tap and the view model's adClicked signal all lead to the same home navigation.
 * arrivalCallback finishes this activity once that route arrives.
 */
package com.dallevex.wolf.ui.ad;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dallevex.wolf.R;
import com.dallevex.wolf.api.AdRepository;
import com.dallevex.wolf.databinding.ActivityAdBinding;
import com.dallevex.wolf.entity.AdData;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.navigation.NavigationCallbackAdapter;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.ui.base.BaseActivity;
import com.dallevex.wolf.utils.ImageUtils;
import com.dallevex.wolf.utils.ScreenUtils;
import com.jaeger.library.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

/**
 * 闪屏广告页
 */
@Route(path = "/ad/main")
public class AdActivity extends BaseActivity<ActivityAdBinding, AdViewModel> {

    /**
     * Label value: seeded with the ad duration plus one and decremented on each tick before it is
     * displayed.
     */
    private int remainingSeconds;

    /**
     * Null until applyAdLayout starts the countdown, which is why cancelCountdown checks for null
     * when a skip or destroy comes first.
     */
    private Disposable countdownDisposable;

    /**
     * Null when the repository has no splash ad; onSkipClick then navigates without sending a
     * tracking event.
     */
    private AdData adData;

    /**
     * 当前activity主页跳转监听
     */
    private final NavigationCallbackAdapter arrivalCallback = new NavigationCallbackAdapter() {
        @Override
        public void onArrival(Postcard postcard) {
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.a(this, 0, getView().viewNeedOffset);
        observeSkipState();
        adData = AdRepository.getInstance().getSplashAd();
        if (adData != null) {
            showAd(adData);
        } else {
            navigateToHome();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void observeSkipState() {
        // Both a tap on the skip view and AdViewModel.handleJumpUrl post to adClicked: true for a
        // tap, false for the jump-URL case, and that value picks the tracking event below.
        getViewModel().adClicked.observe(this, this::onSkipClick);
    }

    private void onSkipClick(Boolean clicked) {
        // Cancelled first so the countdown cannot complete and start a second home navigation on
        // top of this one.
        cancelCountdown();
        if (adData != null) {
            if (clicked) {
                StatisticsTracker.getInstance().trackProperty("usr/click/splashscreen/skip", "traceid", String.valueOf(adData.getId()));
            } else {
                StatisticsTracker.getInstance().trackProperty("usr/click/splashscreen", "traceid", String.valueOf(adData.getId()));
            }
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_need_cred_login", true);
        Navigator.navigateWithBundle("/main/home", "bundle", bundle, arrivalCallback);
    }

    private void showAd(AdData data) {
        //广告适配屏幕机型形状时需要在布局生成后才能拿到约束的宽高
        getView().bottomLogoLayout.post(() -> {
            applyAdLayout(data);
        });
    }

    private void applyAdLayout(AdData data) {
        //按当前手机屏幕宽度等比例缩放图片后的宽高
        int[] layoutScaled = ScreenUtils.computeScaledSize(data.getWidth(), data.getHeight());
        //广告视图的宽高
        int adViewHeight = layoutScaled[1];
        // Height left below the scaled ad; for example a 2340 px screen and a 1920 px ad leave 420
        // px for the bottom logo area.
        int offSetHeight = ScreenUtils.getRealScreenHeight() - adViewHeight;
        Logger.d("屏幕分辨率：" + ScreenUtils.getRealScreenHeight() + " * " + ScreenUtils.getScreenWidth());
        Logger.d("图片分辨率：" + data.getHeight() + " * " + data.getWidth());
        Logger.d("适配屏幕后的图片分辨率：" + layoutScaled[1] + " * " + layoutScaled[0]);

        //设置广告视图宽高
        ViewGroup.LayoutParams adParams = getView().adImage.getLayoutParams();
        adParams.width = layoutScaled[0];
        adParams.height = adViewHeight;
        getView().adImage.setLayoutParams(adParams);
        ImageUtils.loadFileImage(getView().adImage, data.getPath());

        startCountdown(data);
        StatisticsTracker.getInstance().trackProperty("sys/pageview/splashscreen", "traceid", String.valueOf(data.getId()));

        //图片下方剩余高度足够时，让底部布局铺满剩余区域
        if (offSetHeight > ScreenUtils.dpToPx(100.0F)) {
            // At 100 dp or less this block is skipped and the bottom layout keeps the constraints
            // from its XML.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(getView().viewNeedOffset);
            constraintSet.constrainWidth(getView().bottomLogoLayout.getId(), ScreenUtils.getScreenWidth());
            constraintSet.constrainHeight(getView().bottomLogoLayout.getId(), offSetHeight);
            constraintSet.applyTo(getView().viewNeedOffset);
        }
    }

    private void startCountdown(AdData data) {
        // The cast truncates: a 3.0 s duration gives 4, a 2.5 s duration gives 3.
        remainingSeconds = (int) (data.getDuration() + 1.0);
        // Emits remainingSeconds values, the first at once and then one per second, then
        // completes; with 4 the label reads 3, 2, 1, 0 and home opens right after the 0. observeOn
        // moves the callbacks to the main thread because they touch views.
        countdownDisposable = Flowable.intervalRange(0L, remainingSeconds, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onCountdownTick)
                .doOnCancel(AdActivity::logCountdownCancelled)
                .doOnComplete(this::onCountdownFinished)
                .subscribe();
    }

    private void onCountdownTick(Long aLong) throws Exception {
        remainingSeconds--;
        String text = getString(R.string.tips_ad_skip, remainingSeconds);
        Logger.e(text);
        getView().confirmButton.setVisibility(View.VISIBLE);
        getView().confirmButton.setText(text);
    }

    private static void logCountdownCancelled() throws Exception {
        Logger.e("倒计时取消");
    }

    private void onCountdownFinished() throws Exception {
        Logger.d("阶段倒计时结束");
        cancelCountdown();
        getView().confirmButton.setVisibility(View.INVISIBLE);
        navigateToHome();
    }

    private void navigateToHome() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_need_cred_login", true);
        Navigator.navigateWithBundle("/main/home", "bundle", bundle, arrivalCallback);
    }

    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCountdown();
    }

    @Override
    protected int getBindingVariable() {
        return 27;
    }

    /**
     * Super is not called, so the Back key leaves the splash screen open; it closes only through
     * the home navigation.
     */
    @Override
    public void onBackPressed() {

    }

}
