/*
 * Backs the settings screen: two toggles kept in SettingsManager, the image cache size, and the
 * bound third-party account shown by its nickname. That account comes from the cached
 * "user_profile" in PaperStore or, when the cache has no third accounts, from a profile request.
 * Login and unbind results both end in updateThirdAccounts, which sets nickName and keeps unionId
 * and openId for a later unbind. Both chains show a loading indicator on subscribe and dismiss it
 * in handleResult; the other actions open Flutter pages or a URL, clear the cache, or show the
 * logout dialog.
 */
package com.dallevex.wolf.ui.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.AppUrls;
import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.api.LoginManager;
import com.dallevex.wolf.api.UserService;
import com.dallevex.wolf.data.db.cache.PaperStore;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.ThirdAccount;
import com.dallevex.wolf.data.model.wolf.UserProfile;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.flutter.WolfFlutterRouter;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.FeatureConfig;
import com.dallevex.wolf.manager.SettingsManager;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.ui.base.BaseViewModel;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.LoadingUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.UserManager;
import com.dallevex.wolf.utils.glide.GlideCache;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SettingsViewModel extends BaseViewModel {

    /**
     * Starts from SettingsManager's music flag, read once at construction; setPushEnabled writes
     * to that same flag.
     */
    public ObservableField<Boolean> pushEnabled = new ObservableField<>(
            SettingsManager.getInstance().isMusicOn());
    /**
     * Starts from the sound flag; setVibrateEnabled writes to that same flag.
     */
    public ObservableField<Boolean> vibrateEnabled = new ObservableField<>(
            SettingsManager.getInstance().isSoundOn());

    // 缓存大小
    public ObservableField<String> cacheSize = new ObservableField<>(GlideCache.getCacheSize());

    /**
     * Set in the constructor to GONE when the redeem-code feature is off, VISIBLE otherwise.
     */
    public ObservableField<Integer> thirdLoginVisibility;

    public MutableLiveData<String> nickName = new MutableLiveData<>();
    /**
     * Ids of the bound type-5 account, sent by unbindThirdAccount; null until such an account is
     * seen, and reset to null by a non-empty list without type 5.
     */
    private String unionId;
    private String openId;
    /**
     * Ends by calling loadUserProfile, so building this view model may start a request whose
     * callback updates nickName later.
     */
    public SettingsViewModel() {
        thirdLoginVisibility = new ObservableField<>(View.VISIBLE);
        boolean redeemEnabled = FeatureConfig.getInstance().isRedeemCodeAdrEnabled();
        // 功能未开启时隐藏账号绑定信息
        thirdLoginVisibility.set(redeemEnabled ? View.VISIBLE : View.GONE);
        loadUserProfile();
    }

    private void loadUserProfile() {
        // The cached profile counts only if it has at least one third account; otherwise a fresh
        // profile is requested even though a cached one exists.
        UserProfile userProfile = PaperStore.getInstance().get("user_profile");
        if (userProfile != null && ListUtils.isNotEmpty(userProfile.getThirdAccounts())) {
            updateThirdAccounts(userProfile.getThirdAccounts());
        } else {
            fetchThirdAccounts();
        }
    }

    private void fetchThirdAccounts() {
        UserService.getInstance().getMyProfile().subscribe(new ErrorHandlingObserver<Response<UserProfile>>() {
            @Override
            public void handleResult(@NonNull Response<UserProfile> response) {
                // A failed response or an error passes null, which clears the nickname but keeps
                // the last unionId and openId.
                if (response.isSuccess()) {
                    UserProfile userProfile = response.getData();
                    updateThirdAccounts(userProfile.getThirdAccounts());
                } else {
                    updateThirdAccounts((ArrayList<ThirdAccount>) null);
                }
            }

            @Override
            public void onError(Throwable exception) {
                // The base handling runs first, then the error is logged and the nickname cleared.
                super.onError(exception);
                Logger.logError(exception);
                updateThirdAccounts((ArrayList<ThirdAccount>) null);
            }
        });
    }

    /**
     * Only the first account of type 5 sets nickname, unionId and openId. A non-empty list without
     * type 5 clears all three; an empty or null list clears the nickname.
     */
    private void updateThirdAccounts(ArrayList<ThirdAccount> thirdAccounts) {
        if (ListUtils.isNotEmpty(thirdAccounts)) {
            for (ThirdAccount thirdAccount : thirdAccounts) {
                Logger.info("绑定信息，thirdPartType:" + thirdAccount.getThirdPartType() + ", account:" + thirdAccount.getNickName());
                // Example: types [3, 5] log both and stop at 5, taking its nickname and ids; types
                // [3, 7] log both and then clear all three fields.
                if (thirdAccount.getThirdPartType() == 5) {
                    // MutableLiveData.setValue must run on the main thread, so each callback that
                    // reaches this method has to arrive there.
                    nickName.setValue(thirdAccount.getNickName());
                    this.unionId = thirdAccount.getUnionId();
                    this.openId = thirdAccount.getOpenId();
                    return;
                }
            }
            nickName.setValue(null);
            this.unionId = null;
            this.openId = null;
        } else {
            nickName.setValue(null);
        }
    }

    /**
     * Stores the toggle in the music setting, with false as the second argument.
     */
    public void setPushEnabled(Boolean isChecked) {
        SettingsManager.getInstance().setMusicOn(isChecked, false);
    }

    /**
     * Stores the toggle in the sound setting.
     */
    public void setVibrateEnabled(Boolean isChecked) {
        SettingsManager.getInstance().setSoundOn(isChecked);
    }

    /**
     * Only request code 100 is handled. A successful login fetches the profile and shows its
     * accounts; a failed one becomes a failed response carrying the login message, so the toast
     * branch runs.
     */
    public void onLoginResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 100) {
            LoginManager.getInstance().handleActivityResultWithOption(requestCode, resultCode, data, true)
                    .doOnSubscribe(SettingsViewModel::showLoginLoading)
                    .flatMap(SettingsViewModel::fetchProfileOrFail)
                    .subscribe(new ErrorHandlingObserver<Response<UserProfile>>() {
                        @Override
                        public void handleResult(@NonNull Response<UserProfile> response) {
                            Logger.debug("huyaLoginResult:" + response);
                            if (response.isSuccess()) {
                                updateThirdAccounts(response.getData().getThirdAccounts());
                            } else {
                                ToastUtils.showToast(response.getMessage());
                            }
                            // Dismisses the loading shown at subscribe for success and failure
                            // alike.
                            LoadingUtils.dismissLoading();
                        }
                    });
        }
    }

    /**
     * Used as the doOnSubscribe action, so the indicator appears as soon as the chain is
     * subscribed; the Disposable is ignored.
     */
    private static void showLoginLoading(Disposable disposable) throws Exception {
        LoadingUtils.showLoading();
    }

    /**
     * On success the chain continues with getMyProfile; on failure one failed Response holding the
     * login message is emitted and the stream completes, so the observer gets a single item either
     * way.
     */
    private static ObservableSource<Response<UserProfile>> fetchProfileOrFail(Response loginResponse) throws Exception {
        if (loginResponse.isSuccess()) {
            return UserService.getInstance().getMyProfile();
        } else {
            return Observable.create(emitter -> {
                emitter.onNext(new Response<UserProfile>(false, loginResponse.getMessage()));
                emitter.onComplete();
            });
        }
    }


    /**
     * The nick name card is clickable only while no account is bound: binding goes through the
     * Huya app's login, whose result comes back in onLoginResult.
     */
    public void editNickName() {
        // Subscribing with no callbacks only starts the login; nothing is read from this stream.
        LoginManager.getInstance().loginWithHuyaApp().subscribe();
    }

    /**
     * Sends the stored openId and unionId; on success the cached profile is dropped and refetched
     * so the shown account reflects the unbind.
     */
    public void unbindThirdAccount() {
        LoginManager.getInstance().unbindThirdAccount(openId, unionId)
                .doOnSubscribe(SettingsViewModel::showUnbindLoading)
                .flatMap(SettingsViewModel::prepareUnbind)
                .subscribe(new ErrorHandlingObserver<Response<UserProfile>>() {
                    @Override
                    public void handleResult(@NonNull Response<UserProfile> response) {
                        if (response.isSuccess()) {
                            // Only a successful refetch updates the accounts; on failure the old
                            // nickname stays.
                            updateThirdAccounts(response.getData().getThirdAccounts());
                        }
                        // The toast reads the success text, or the failure text followed by the
                        // server message.
                        final String msg = "解绑结果：" + (response.isSuccess() ? "成功" : "失败：" + response.getMessage());
                        Logger.debug(msg);
                        ToastUtils.showToast(msg);

                        LoadingUtils.dismissLoading();
                    }
                });
    }

    private static void showUnbindLoading(Disposable disposable) throws Exception {
        LoadingUtils.showLoading();
    }

    private static ObservableSource<Response<UserProfile>> prepareUnbind(Response response) throws Exception {
        if (response.isSuccess()) {
            // Removing the cache first keeps a later settings screen from reloading the unbound
            // account from PaperStore.
            PaperStore.getInstance().remove("user_profile");
            return UserService.getInstance().getMyProfile();
        } else {
            return Observable.create(emitter -> {
                emitter.onNext(new Response<UserProfile>(false, response.getMessage()));
                emitter.onComplete();
            });
        }
    }

    public void logout() {
        // Starts the same login call as editNickName.
        LoginManager.getInstance().loginWithHuyaApp().subscribe();
    }

    public void clearCache() {
        // After clearing, the displayed size is set straight to "0MB" rather than measured again.
        GlideCache.clearCache();
        ToastUtils.showToast(WolfApplication.getContext().getString(R.string.settings_clear_cache_toast));
        cacheSize.set("0MB");
    }

    public void openHelpAndFeedback() {
        // The user id is passed as a string under the key "uid".
        final String uid = String.valueOf(UserManager.getUserId());
        WolfFlutterRouter.openPage("HelpAndFeedback", "uid", uid);
    }

    public void openUserAgreement() {
        // Opens AppUrls.Endpoints.redeemCodeUrl through Navigator.
        Navigator.openUrl(AppUrls.Endpoints.redeemCodeUrl);
    }

    public void openAbout() {
        // Example: version name "2.0" gives "1.4.3-661/fl:2.0"; a null or empty version name
        // leaves "1.4.3-661".
        String channel = AppUtils.getVersionName();
        String version = "1.4.3-661";
        if (!TextUtils.isEmpty(channel)) {
            version += "/fl:" + channel;
        }
        WolfFlutterRouter.openPage("About", "versions", version);
    }

    public void clearUserSession() {
        // Only shows UserManager's logout dialog; nothing is cleared here directly.
        UserManager.showLogoutDialog();
    }
}
