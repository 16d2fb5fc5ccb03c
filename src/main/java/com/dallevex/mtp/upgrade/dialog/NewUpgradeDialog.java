/*
 * Shows an upgrade prompt as a DialogFragment over a given activity, or downloads the update
 * silently over wifi when the response asks for that and no APK is on disk yet. The static show
 * method checks the activity and moves to the UI thread. It then either refreshes a dialog already
 * attached under the tag "UpgradeDialog" or adds a new one, passing the upgrade info through
 * fragment arguments. onCreate reads those arguments back, and onCreateView builds a
 * NewUpgradeView, sizes it to the screen, binds the version and notes, applies any configured
 * style and wires the buttons. The update-now button starts a download through UpgradeManager,
 * whose callbacks move the view through its states; dismiss, cancel, destroy and button events are
 * reported to the upgrade config whenever UpgradeManager has one.
 */
package com.dallevex.mtp.upgrade.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dallevex.mtp.runtime.AppRuntime;
import com.dallevex.mtp.multithreaddownload.DownloadException;
import com.dallevex.mtp.upgrade.HYDownLoader;
import com.dallevex.mtp.upgrade.R;
import com.dallevex.mtp.upgrade.UpgradeManager;
import com.dallevex.mtp.upgrade.download2.DownloadListener;
import com.dallevex.mtp.upgrade.download2.DownloadObserver;
import com.dallevex.mtp.upgrade.activity.MTPUpgradeActivity;
import com.dallevex.mtp.upgrade.download.DownloadUtils;
import com.dallevex.mtp.upgrade.download.UpgradeSwitches;
import com.dallevex.mtp.upgrade.config.AppUpgradeInfo;
import com.dallevex.mtp.upgrade.data.GetAppUpdateInfoRsp;
import com.dallevex.mtp.upgrade.entity.AppDownloadInfo;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.Reflect;
import com.dallevex.mtp.utils.StringUtils;

public class NewUpgradeDialog extends DialogFragment {

    private NewUpgradeView upgradeView = null;
    private AppDownloadInfo downloadInfo;
    private GetAppUpdateInfoRsp updateInfo;
    private AppUpgradeInfo upgradeInfo;
    /**
     * Set by bindUpdateInfo from iUpdateType and read by initView and the update-now click
     * handler, so it stays false until bindUpdateInfo has run.
     */
    private boolean forceUpdate = false;

    public static void show(final Activity activity, final AppUpgradeInfo upgradeInfo) {
        // Logs and returns when the activity is null, finishing or (on API 17 and later)
        // destroyed, because a fragment transaction on such an activity can fail.
        if (activity == null) {
            AppRuntime.log.error("UpgradeDialog","show upgrade dialog but activity null");
            return;
        }
        if (activity.isFinishing()) {
            AppRuntime.log.error("UpgradeDialog","show upgrade dialog but activity is finishing");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            AppRuntime.log.error("UpgradeDialog","show upgrade dialog but activity is isDestroyed");
            return;
        }

        // 不在主线程时切换到主线程显示弹层, 避免由于子线程引起crash
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            // Re-enters show on the UI thread, so all the checks run again there before any
            // fragment work.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NewUpgradeDialog.show(activity, upgradeInfo);
                }
            });
            return;
        }

        AppRuntime.log.info("UpgradeDialog","showInstance, called by " + activity.getClass().getSimpleName());

        if (upgradeInfo == null) {
            AppRuntime.log.error("UpgradeDialog","show upgrade dialog but upgradeInfo info null");
            return;
        }
        // The download details derived from the upgrade info are needed both to check for an APK
        // already on disk and to start a download. Without them nothing is shown.
        final AppDownloadInfo downloadInfo = DownloadUtils.buildDownloadInfo(upgradeInfo);
        if (downloadInfo == null) {
            AppRuntime.log.error("UpgradeDialog","show upgrade dialog but downloadInfo info null");
            return;
        }

        boolean isApkDownloaded = DownloadUtils.isApkDownloaded(AppRuntime.context.getContext(), downloadInfo);

        //静默升级不创建dialog
        if(!isApkDownloaded && upgradeInfo.getUpdateRsp().iIsSilenceDown == 1){
            // A silent download needs wifi. Without it nothing is downloaded and no dialog is
            // shown either.
            if(!NetworkUtils.isWifiAvailable()){
                AppRuntime.log.info("UpgradeDialog","silence download, but wifi is not available");
                return;
            }
            // Auto-install and the notification are turned off so the download runs with no
            // visible UI. The user is only prompted once onComplete opens MTPUpgradeActivity.
            upgradeInfo.setAutoInstall(false);
            upgradeInfo.setNotificationShow(false);
            UpgradeManager.getInstance().upgradeApp(upgradeInfo, new DownloadObserver() {
                @Override
                public void onComplete() {
                    super.onComplete();
                    //静默升级下载成功
                    Intent i = new Intent(AppRuntime.context.getContext(), MTPUpgradeActivity.class);
                    // The activity is started from the application context rather than from an
                    // activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that. The upgrade
                    // info travels as an extra.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("KEY_MTP_ACT_APPUPGRADEINFO", upgradeInfo);
                    AppRuntime.context.getContext().startActivity(i);
                }
            });
            return;
        }

        AppRuntime.log.info("UpgradeDialog","show NewUpgradeDialog Success");

        FragmentManager manager = activity.getFragmentManager();
        if (manager == null) {
            AppRuntime.log.error("UpgradeDialog","show upgrade dialog but getFragmentManager info null");
            return;
        }

        // A dialog already attached under this tag is refreshed rather than a second one being
        // added. The refresh uses the data that dialog already holds, not the upgradeInfo passed
        // to this call.
        Fragment fg = manager.findFragmentByTag("UpgradeDialog");
        NewUpgradeDialog dialog = null;
        if (fg != null) {
            dialog = (NewUpgradeDialog) fg;
            // 如果正在显示升级对话框,则更新对话框数据
            dialog.adjustViewSize();
            dialog.bindUpdateInfo();
            return;
        }

        // 开始显示升级对话框
        FragmentTransaction transaction = manager.beginTransaction();
        dialog = new NewUpgradeDialog();
        Bundle bundle = new Bundle();
        // The info is stored in the arguments under "rsp" so that onCreate can read it back,
        // including after the framework recreates the fragment.
        bundle.putParcelable("rsp", upgradeInfo);
        dialog.setArguments(bundle);
        try {
            dialog.show(transaction, "UpgradeDialog");
            // Commits the transaction right away so a quick second show finds the tag. A failure
            // while committing is caught in this method itself.
            executePendingTransactionsSafely("UpgradeDialog",manager,transaction);
            AppRuntime.log.info("UpgradeDialog","show NewUpgradeDialog Success");
        } catch (Exception e) {
            AppRuntime.log.logException("UpgradeDialog", e);
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());

        // Arguments take precedence, and saved state is used only when no arguments exist. Both
        // paths read the same "rsp" key.
        Bundle bundle = getArguments() != null ? getArguments() : savedInstanceState;
        if (bundle != null) {
            upgradeInfo = bundle.getParcelable("rsp");
            if (upgradeInfo != null) {
                updateInfo = upgradeInfo.getUpdateRsp();
                downloadInfo = DownloadUtils.buildDownloadInfo(upgradeInfo);
            }
        }

        // Without an update response there is nothing to display, so the dialog closes itself at
        // once.
        if (updateInfo == null) {
            dismissAllowingStateLoss();
        }

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        initView(getActivity());
        return upgradeView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 通知弹层已销毁
        if (UpgradeManager.getInstance().getUpgradeConfig() != null) {
            UpgradeManager.getInstance().getUpgradeConfig().onDialogDestroy();
        }
        //被动升级关闭弹层，同时将upgradeActivity页面关闭
        if(upgradeInfo.getUpdateRsp().iIsSilenceDown == 1){
            final Activity activity = getActivity();
            // The finish is posted to the UI thread and happens only when the host is
            // MTPUpgradeActivity, so a dialog shown over any other activity leaves that activity
            // open.
            if(activity != null && getActivity() instanceof MTPUpgradeActivity){
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            activity.finish();
                        }catch(Throwable e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

        @Override
    public void dismiss() {
        // Calls the superclass method directly instead of this class's dismissAllowingStateLoss,
        // so onDialogDismiss is reported once rather than twice. Allowing state loss means
        // dismissing after onSaveInstanceState does not throw.
        super.dismissAllowingStateLoss();
        if (UpgradeManager.getInstance().getUpgradeConfig() != null) {
            UpgradeManager.getInstance().getUpgradeConfig().onDialogDismiss();
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (UpgradeManager.getInstance().getUpgradeConfig() != null) {
            UpgradeManager.getInstance().getUpgradeConfig().onDialogDismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (UpgradeManager.getInstance().getUpgradeConfig() != null) {
            UpgradeManager.getInstance().getUpgradeConfig().onDialogCancel();
        }
    }

    private void initView(Context context) {

        if (getDialog() != null && getDialog().getWindow() != null && getDialog().getWindow().getDecorView() != null) {
            // A colour of 0 is fully transparent, so only NewUpgradeView's own drawing shows
            // behind the content.
            getDialog().getWindow().getDecorView().setBackgroundColor(0);
        }
        upgradeView = new NewUpgradeView(context);
        adjustViewSize();
        // bindUpdateInfo must run before the forceUpdate check below, because it is the method
        // that sets that flag.
        bindUpdateInfo();
        // 如果已经下载过，那么显示安装的状态
        boolean isApkDownloaded = DownloadUtils.isApkDownloaded(context, downloadInfo);
        if (isApkDownloaded) {
            upgradeView.showReadyState();
        }
        //处理样式
        applyStyle();

        if (forceUpdate) {
            if(getDialog() != null){
                getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Only the back key's ACTION_UP is consumed and handed to the config, so
                        // the dialog's own back handling never cancels a forced update. The
                        // key-down event is passed on by returning false.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                            if (UpgradeManager.getInstance().getUpgradeConfig() != null) {
                                UpgradeManager.getInstance().getUpgradeConfig().onForceUpdateBackPressed(NewUpgradeDialog.this);
                            }
                            return true;
                        }
                        return false;
                    }
                });
            }
        }

        upgradeView.setUpdateNowListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UpgradeManager.getInstance().getUpgradeConfig() != null) {
                    UpgradeManager.getInstance().getUpgradeConfig().onUpdateNowClick();
                }
                if (downloadInfo == null) {
                    AppRuntime.log.error("UpgradeDialog","mAppDownloadInfo = null");
                    return;
                }
                // Reuses whatever observer the downloader already has for this URL. It is passed
                // to upgradeApp only on the non-forced path.
                DownloadObserver listener = HYDownLoader.getInstance().getTaskListener(downloadInfo.getUrl());
                // On the non-forced path, a download starts in the background with a toast when no
                // APK is on disk and a network is available; otherwise a no-network toast is
                // shown. In every case the dialog then closes, and execution continues to the
                // download check below.
                if (!forceUpdate) {
                    if (!isApkDownloaded) {
                        if (NetworkUtils.isNetworkAvailable()) {
                            Toast.makeText(AppRuntime.context.getAppContext(), getResources().getString(R.string.upgrade_start_download), Toast.LENGTH_SHORT).show();
                            boolean isDownloading = HYDownLoader.getInstance().getDownloader().isDownloading(downloadInfo.getUrl());
                            if (!isDownloading) {
                                UpgradeManager.getInstance().upgradeApp(upgradeInfo, listener);
                            }
                        } else {
                            Toast.makeText(AppRuntime.context.getAppContext(), getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                        }
                    }
                    dismissAllowingStateLoss();
                }

                //点击立即升级，开始下载;
                boolean isDownloading = HYDownLoader.getInstance().getDownloader().isDownloading(downloadInfo.getUrl());
                // A download starts only if none is running for this URL. Its listener moves the
                // view to the start, progress, paused, idle-on-failure and ready-on-complete
                // states, and each callback checks upgradeView for null first.
                if (!isDownloading) {
                    UpgradeManager.getInstance().upgradeApp(upgradeInfo, new DownloadListener(null) {

                        @Override
                        public void onStart() {
                            super.onStart();
                            if (upgradeView != null) {
                                upgradeView.showDownloadStart();
                            }
                        }

                        @Override
                        public void onProgress(long downloadSize, long totalSize, float progress) {
                            super.onProgress(downloadSize, totalSize, progress);
                            if (upgradeView != null) {
                                // The cast truncates the progress value, for example 42.7 becomes
                                // 42.
                                upgradeView.updateDownloadProgress((int) progress);
                            }
                        }

                        @Override
                        public void onPause() {
                            if (upgradeView != null) {
                                upgradeView.showPausedState();
                            }
                        }

                        @Override
                        public void onFailed(DownloadException ex) {
                            super.onFailed(ex);
                            if (upgradeView != null) {
                                upgradeView.showIdleState();
                            }
                        }

                        @Override
                        public void onConnected(long currentSize, boolean isContinue) {
                            super.onConnected(currentSize, isContinue);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            if (upgradeView != null) {
                                upgradeView.showReadyState();
                            }
                        }
                    });
                }
            }
        });

        upgradeView.setUpdateCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first and then reports the cancel click to the config, if
                // there is one.
                NewUpgradeDialog.this.dismissAllowingStateLoss();
                if (UpgradeManager.getInstance().getUpgradeConfig() != null) {
                    UpgradeManager.getInstance().getUpgradeConfig().onCancelClick();
                }
            }
        });
    }

    /**
     * 根据配置的样式设置弹层外观
     */
    private void applyStyle(){
        // Each style property replaces the view's default only when it is set: drawables when
        // non-null, and banner and colour values when they differ from -112233007. With no config
        // or no style, nothing changes.
        if(UpgradeManager.getInstance().getUpgradeConfig() != null){
            UpgradeViewStyle viewStyle = UpgradeManager.getInstance().getUpgradeConfig().getDialogView();
            if(viewStyle == null){
                return;
            }
            if(viewStyle.getBannerRes() != -112233007){
                upgradeView.setBanner(viewStyle.getBannerRes());
            }
            if(viewStyle.getProcessDrawable() != null){
                upgradeView.setUpgradeProcessBg(viewStyle.getProcessDrawable());
            }
            if(viewStyle.getUpgradeBtnBackground() != null){
                upgradeView.setUpdateBtnBg(viewStyle.getUpgradeBtnBackground());
            }
            if(viewStyle.getContentBgColor() != -112233007){
                upgradeView.setContentBgColor(viewStyle.getContentBgColor());
            }
            if(viewStyle.getContentTextColor() != -112233007){
                upgradeView.setContentTextColor(viewStyle.getContentTextColor());
            }

            if(viewStyle.getVersionTextColor() != -112233007){
                upgradeView.setVersionTextColor(viewStyle.getVersionTextColor());
            }
            if(viewStyle.getCloseBtnDrawable() != null){
                upgradeView.setCloseBtnDrawable(viewStyle.getCloseBtnDrawable());
            }
            if(viewStyle.getUpgradeBtnTextColor() != -112233007){
                upgradeView.setUpgradeBtnTextColor(viewStyle.getUpgradeBtnTextColor());
            }
        }
    }
    private void bindUpdateInfo() {
        if (updateInfo != null) {
            String info = updateInfo.getSDesc();
            // The version line is the localized label, a space, then sNewVersion. Both text views
            // are set only when the description and this line are non-empty.
            String versionName = String.format("%s %s",
                    AppRuntime.context.getAppContext().getString(R.string.update_version_name), updateInfo.getSNewVersion());
            // iUpdateType 2 means forced: no cancel button, and tapping outside does not close
            // the dialog. If the description or version text is empty, only the text is not bound.
            forceUpdate = updateInfo.iUpdateType == 2;
            if (upgradeView != null) {
                if (!StringUtils.isEmpty(info) && !StringUtils.isEmpty(versionName)) {
                    upgradeView.setUpdateVersion(versionName);
                    upgradeView.setUpdatePatchNote(info);
                }

                getDialog().setCanceledOnTouchOutside(!forceUpdate);
                if (forceUpdate) {
                    upgradeView.setUpdateCancelButtonVisibility(View.GONE);
                } else {
                    upgradeView.setUpdateCancelButtonVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void adjustViewSize() {
        if (null == upgradeView) {
            return;
        }
        // Either screen size returning -1 leaves the view unsized. A navigation bar height other
        // than -1 is subtracted first, so a 1080 by 2340 screen with a 126 pixel bar fits the view
        // to 1080 by 2214.
        int screenWidth = UpgradeSwitches.getScreenWidth(getActivity());
        int screenHeight = UpgradeSwitches.getScreenHeight(getActivity());

        if (-1 == screenWidth || -1 == screenHeight) {
            return;
        }
        //手机虚拟按键高度
        int navigationBarHeight = UpgradeSwitches.getNavigationBarHeight();
        if (-1 != navigationBarHeight) {
            screenHeight = screenHeight - navigationBarHeight;
        }

        //修复view大小至合适屏幕的大小
        upgradeView.fitLayoutSize(screenWidth, screenHeight);
    }

    /**
     * 安全地执行 executePendingTransactions, 发生异常时通过反射将 mExecutingActions 复位为 false。
     */

    private static void executePendingTransactionsSafely(String tag,
                                                         FragmentManager fragmentManager, FragmentTransaction ft) {
        // Runs the manager's pending transactions immediately. A null manager is only logged, and
        // any exception thrown while executing is caught here and logged instead of reaching the
        // caller.
        if (fragmentManager == null) {
            AppRuntime.log.error(tag, "executePendingTransactionsSafely fragmentManager == null");
            return;
        }
        try {
            // api>=26时对ft设置setReorderingAllowed(false)
            if (ft != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Reordering is turned off on API 26 and later, so the pending transactions run in
                // the order they were committed.
                ft.setReorderingAllowed(false);
            }
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            AppRuntime.log.logException(tag, e);

            // 如果发生异常将fragmentManager的mExecutingActions设置为false
            try {
                // After a failure, the manager's private mExecutingActions flag is forced back to
                // false so that the manager is not left marked as still executing. If the
                // reflection itself fails, that failure is only logged.
                Reflect.on(fragmentManager).set("mExecutingActions", false);
            } catch (Exception exception) {
                AppRuntime.log.errorWithCause(tag, "set field value fail", exception);
            }
            AppRuntime.log.errorWithCause(tag, "executePendingTransactionsSafely", e);
            return;
        }
    }

}
