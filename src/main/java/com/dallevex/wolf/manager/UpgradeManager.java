/*
 * Fetches the server's global settings and drives the app upgrade flow through the upgrade
 * library. checkUpgrade first reports the install result, then calls checkUpgradeAndNotify. That
 * method gives the library a dialog style and notification views, then sends a GetAppUpdateInfoReq
 * with the user agent, user id and system info. On a response it shows either an "already newest"
 * toast or the upgrade dialog on an activity. buildSystemInfo supplies the same system string to
 * both the report and the request.
 */
package com.dallevex.wolf.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.Response2;
import com.dallevex.mtp.hyns.ResponseCallback;
import com.dallevex.mtp.upgrade.HYDownLoader;
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.config.UpgradeDialogHost;
import com.dallevex.mtp.upgrade.config.UpgradeDialogHostBase;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoReq;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.data.ReportAppUpdateResultReq;
import com.dallevex.mtp.upgrade.dialog.UpgradeViewStyle;
import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.api.ConfigRepository;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.UIGetGlobalSettingByCodesResponse;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.mtp.upgrade.factory.NotificationViewFactory;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.DeviceInfo;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.UserManager;

/**
 * 应用更新检查，同时获取服务端全局配置
 */
public class UpgradeManager {
    private static class InstanceHolder {
        private static final UpgradeManager INSTANCE = new UpgradeManager();
    }
    private UpgradeManager() {
    }
    public static UpgradeManager getInstance() {
        return InstanceHolder.INSTANCE;
    }
    /**
     * Built on the first check and reused by every later check.
     */
    private UpgradeDialogHost upgradeConfig;
    /**
     * Holds the new version from the last response that reached the dialog branch.
     */
    private String latestVersion;

    /**
     * 获取全局配置
     */
    public void fetchGlobalSettings() {
        ConfigRepository.getInstance().loadLocalConfig();
        // Only the result code of this response is examined here: 0 is logged as success, and any
        // other code is logged together with the server message.
        ConfigRepository.getInstance().fetchGlobalSettings()
                .subscribe(new ErrorHandlingObserver<UIGetGlobalSettingByCodesResponse>() {
                    @Override
                    public void onNext(@NonNull UIGetGlobalSettingByCodesResponse barrageGroupResp) {
                        handleSettings(barrageGroupResp);
                    }

                    public void handleSettings(@NonNull UIGetGlobalSettingByCodesResponse barrageGroupResp) {
                        if (barrageGroupResp.getResult() == 0) {
                            Logger.info("获取全局配置成功");

                        } else {
                            Logger.error("获取全局配置失败：" + barrageGroupResp.getMsg() + ", code:"+ barrageGroupResp.getResult());
                        }
                    }
                });
    }



    public void checkUpgrade(Context context) {
        // The report and the check both run on every call. Passing false means no toast appears
        // when the app is already current.
        reportUpdateResult();
        checkUpgradeAndNotify(context, false);
    }

    /**
     * 检测更新
     */
    public void checkUpgradeAndNotify(final Context context, final boolean isShowHint) {
        if (upgradeConfig == null) {
            upgradeConfig = new UpgradeDialogHostBase() {
                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public UpgradeViewStyle getDialogView() {
                    // The drawables are loaded from the main application each time the library
                    // asks for the dialog view.
                    return new UpgradeViewStyle()
                            .setBannerRes(R.drawable.bg_upgrade_header)
                            .setUpgradeBtnBackground(WolfApplication.getMainApplication().getDrawable(R.drawable.ripple_upgrade_btn_stroke_bg))
                            .setVersionTextColor(Color.parseColor("#DFEAFF"))
                            .setCloseBtnDrawable(WolfApplication.getMainApplication().getDrawable(R.drawable.ic_upgrade_close))
                            .setContentBgColor(Color.parseColor("#000000"))
                            .setUpgradeBtnTextColor(Color.parseColor("#ffffff"))
                            .setProcessBgColor(Color.parseColor("#ffffff"));
                }
            };
        }
        // Config and notification views are set before the request so the dialog and progress
        // are ready when the response arrives.
        com.dallevex.mtp.upgrade.UpgradeManager.getInstance().setUpgradeConfig(upgradeConfig);
        HYDownLoader.getInstance().setViewsProvider(new NotificationViewFactory());

        final GetAppUpdateInfoReq UpdateReq = new GetAppUpdateInfoReq();
        UpdateReq.setSUA(AppUtils.getShortUserAgent());
        UpdateReq.setLUid(UserManager.getUserId());
        UpdateReq.setSSystemInfo(buildSystemInfo());

        com.dallevex.mtp.upgrade.UpgradeManager.getInstance().requestUpdateInfo(UpdateReq, new ResponseCallback<GetAppUpdateInfoRsp>() {
            @Override
            public void onResponse(Response2<GetAppUpdateInfoRsp> response) {
                // A response without data shows nothing and logs nothing.
                if (response.getData() == null)
                    return;

                Logger.debug("requestUpgradeInfo->onResponse:" + response.getData().toString());
                // With isShowHint true and iIsUpdate not 1, only the toast appears. In every other
                // case, including isShowHint false, the response goes to showUpgradeDialog
                // whatever iIsUpdate is.
                if (isShowHint && response.getData().iIsUpdate != 1) {
                    // The toast is posted to the UI thread rather than shown directly from the
                    // callback.
                    ThreadUtils.getInstance().runOnUiThread(() -> showAlreadyNewestToast());
                } else {
                    latestVersion = response.getData().getSNewVersion();
                    AppUpgradeInfo info = new AppUpgradeInfo()
                            .setUpdateRsp(response.getData())
                            .setUpdateReq(UpdateReq)
                            .setName(AppUtils.getAppName(WolfApplication.getContext()));
                    Activity activity;
                    // An Activity context is used as it is; otherwise the current activity is
                    // used. If there is none, no dialog is shown and nothing retries.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = ActivityLifecycle.getInstance().getCurrentActivity();
                    }
                    if (activity != null) {
                        com.dallevex.mtp.upgrade.UpgradeManager.getInstance().showUpgradeDialog(info, activity);
                    }
                }
            }
            @Override
            public void onCancelled() {
            }

            @Override
            public void onError(NSException e) {
                Logger.error("requestUpgradeInfo->onError:" + e.getLocalizedMessage());
            }

            private void showAlreadyNewestToast() {
                ToastUtils.showToastRes(R.string.upgrade_is_newest_version);
                // 不用管，已是最新版本
            }
        });
    }


    private void reportUpdateResult() {
        final ReportAppUpdateResultReq req = new ReportAppUpdateResultReq();
        req.setSAppId(AppUtils.getAppId());
        req.setSUA(AppUtils.getShortUserAgent());
        req.setLUid(UserManager.getUserId());
        req.setSSystemInfo(buildSystemInfo());
        com.dallevex.mtp.upgrade.UpgradeManager.getInstance().reportInstallResult(req);
    }


    /**
     * For example, device info "a=1" and app info "b=2" give "a=1&b=2". If the app info is empty
     * or null, the device info is returned alone.
     */
    private String buildSystemInfo() {
        String extInfo = DeviceInfo.getDeviceInfo();
        String customKvInfo = com.dallevex.mtp.utils.AppUtils.getAppInfo(WolfApplication.getContext());
        if (!TextUtils.isEmpty(customKvInfo)) {
            extInfo = extInfo + "&" + customKvInfo;
        }
        return extInfo;
    }
}
