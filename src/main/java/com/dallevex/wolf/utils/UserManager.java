/*
 * Holds the signed-in user's session in static fields, backed by preferences (uid, user type,
 * guest token) and a PaperStore cache (profile and coin, gold and diamond balances). getUserId
 * reloads the id and user type from preferences whenever the in-memory id is 0. isLoggedIn,
 * getUdbToken and isCurrentUser go through it, so they work after the statics are reset.
 * getUdbToken chooses between a LoginProxy ticket and the stored guest token based on userType.
 * performLogout tears down the connection, notices, room and cached data. forceLogout, kickOff and
 * the confirm dialog run it and then route to the login screen.
 */
package com.dallevex.wolf.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.api.LoginManager;
import com.dallevex.wolf.data.db.cache.PaperStore;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.UserAccount;
import com.dallevex.wolf.data.prefs.PrefsHelper;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.NoticeManager;
import com.dallevex.wolf.manager.OssImageUploader;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.login.LoginActivity;
import com.huyaudbunify.bean.ResGetTicket;
import com.hysdkproxy.LoginProxy;

import java.util.List;

public class UserManager {
    /**
     * Zero means not loaded; setUserId ignores non-positive ids, so the id cannot be cleared
     * through it.
     */
    private static long userId = 0;
    private static String udbToken;
    /**
     * -1 until getUdbToken runs, and again after clearUserData. It is 0 when no token is
     * available.
     */
    private static int tokenType = -1;
    /**
     * Defaults to 1. A value of -1 makes isLoggedIn false and makes getUdbToken use the guest
     * token.
     */
    private static int userType = 1;
    private static List<BaseUserInfo> userInfoList;

    public static void setUserInfoList(List<BaseUserInfo> userInfoList) {
        // Keeps the caller's list and appends the cached profile to it. The list must therefore be
        // non-null and mutable, and the appended entry is null when no profile is cached.
        UserManager.userInfoList = userInfoList;
        UserManager.userInfoList.add(getUserInfo());
    }

    public static boolean isLoggedIn() {
        // getUserId may reload from preferences first, which also refreshes userType.
        return getUserId() > 0 && userType != -1;
    }

    public static void saveGuid(String guid) {
        // The guid must be non-null; empty strings are not stored.
        if (!guid.isEmpty()) {
            PrefsHelper.putString("guid", guid);
        }
    }

    public static String getGuid() {
        return ConnectionManager.getInstance().deviceInfo.getGuid();
    }

    public static void setUserId(long id) {
        if (id > 0) {
            userId = id;
        }
    }

    public static void saveUserId() {
        // Writes the uid and stamps it into the cached profile, creating an empty profile when
        // none is cached.
        if (userId > 0) {
            PrefsHelper.putLong("uid", userId);

            BaseUserInfo userInfo = getUserInfo();
            if (userInfo == null) userInfo = new BaseUserInfo();
            userInfo.setUdbId(userId);
            saveUserInfo(userInfo);
        }
    }

    public static long getUserId() {
        // userType is reloaded only here, together with the id. While the id stays 0, every call
        // reads preferences again.
        if (userId == 0) {
            userId = PrefsHelper.getLong("uid");
            userType = PrefsHelper.getInt("user_type", 1);
        }
        return userId;
    }

    private static void clearSession() {
        // Token fields and the guest and user-type preferences are cleared before the uid is
        // dropped, so a later getUserId reload finds no session.
        clearUserData();
        userId = 0;
        PrefsHelper.remove("uid");
    }

    public static void saveUserInfo(BaseUserInfo userInfo) {
        PaperStore.getInstance().put("user_info", userInfo);
    }

    public static BaseUserInfo getUserInfo() {
        return PaperStore.getInstance().get("user_info");
    }

    public static void deleteUserInfo() {
        PaperStore.getInstance().remove("user_info");
    }

    public static void setSilverCoin(String silverCoin) {
        if (silverCoin != null) {
            PaperStore.getInstance().put("SILVER_COIN", silverCoin);
        }
    }

    public static double getSilverCoin() {
        return NumberUtils.parseDouble(PaperStore.getInstance().get("SILVER_COIN"));
    }

    public static void setGoldCoin(String goldCoin) {
        if (goldCoin != null) {
            PaperStore.getInstance().put("gold_coin", goldCoin);
        }
    }

    // 获取用户金币
    public static double getGoldCoin() {
        return NumberUtils.parseDouble(PaperStore.getInstance().get("gold_coin"));
    }

    public static void setDiamond(String diamond) {
        if (diamond != null) {
            PaperStore.getInstance().put("diamond", diamond);
        }
    }

    // 获取用户钻石
    public static String getDiamond() {
        return PaperStore.getInstance().get("diamond");
    }

    // 获取用户钻石
    public static double getDiamondAmount() {
        return NumberUtils.parseDouble(PaperStore.getInstance().get("diamond"));
    }

    // 清除钻石
    public static void clearDiamond() {
        PaperStore.getInstance().remove("diamond");
    }

    // 获取用户名称
    public static String getNickName() {
        BaseUserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getNickName();
        }
        return null;
    }

    // 获取用户头像
    public static String getAvatarUrl() {
        BaseUserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getAvatar();
        }
        return null;
    }

    // 获取用户等级
    public static int getUserLevel() {
        BaseUserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            UserAccount userAccount = userInfo.getUserAccount();
            if (userAccount != null) {
                int level = userAccount.getLevel();
                // A level of 0 or below, or a missing profile or account, is reported as level 1.
                return level <= 0 ? 1 : level;
            }
        }
        return 1;
    }

    public static void setUserLevel(int level) {
        BaseUserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            UserAccount userAccount = userInfo.getUserAccount();
            if (userAccount != null) {
                // Changes the cached profile and writes it back. This does nothing when the
                // profile or account is missing.
                userAccount.setLevel(level);
                saveUserInfo(userInfo);
            }
        }
    }

    public static String getUdbToken() {
        // Three outcomes. With no user id, the result is an empty string with token type 0. With
        // userType -1, the guest token and type come from preferences. Otherwise a LoginProxy
        // ticket is fetched for the id, and a null ticket gives token type 0 plus a warning. The
        // returned string is never null.
        if (getUserId() > 0) {
            if (userType != -1) {
                ResGetTicket resGetTicket = LoginProxy.getInstance().getToken(userId);
                if (resGetTicket != null) {
                    udbToken = resGetTicket.getToken();
                    tokenType = resGetTicket.getTokenType();
                } else {
                    udbToken = null;
                    tokenType = 0;
                }
                if (udbToken == null || TextUtils.isEmpty(udbToken)) {
                    Logger.warn("get udb token empty");
                }
            } else {
                udbToken = getGuestToken();
                tokenType = getGuestTokenType();
            }
        } else {
            udbToken = null;
            tokenType = 0;
        }
        return udbToken == null ? "" : udbToken;
    }

    /**
     * Only getUdbToken and clearUserData set this, so it reflects the most recent token fetch.
     */
    public static int getTokenType() {
        return tokenType;
    }

    public static void setUserType(int type) {
        // Stored both in memory and in preferences, so the reload in getUserId restores it.
        userType = type;
        PrefsHelper.putInt("user_type", type);
    }

    public static boolean isCurrentUser(long id) {
        return id == getUserId();
    }

    public static int getUserType() {
        return userType;
    }

    public static String getGuestToken() {
        return PrefsHelper.getStringOrNull("guest_token");
    }

    public static int getGuestTokenType() {
        return PrefsHelper.getIntOrZero("guest_token_type");
    }

    public static void clearUserData() {
        UserManager.udbToken = null;
        // Resets tokenType to its -1 unfetched state and userType to its default of 1.
        UserManager.tokenType = -1;
        PrefsHelper.remove("guest_token");
        PrefsHelper.remove("guest_token_type");
        PrefsHelper.remove("user_type");
        UserManager.userType = 1;
    }

    public static void refreshUserData() {
        // The id and profile are persisted before notice registration starts.
        saveUserId();
        NoticeManager.getInstance().register();
    }

    public static void performLogout() {
        // Remote logout and service teardown run first; the local id, profile and diamond cache
        // are wiped afterwards. clearSession leaves userId 0, so isLoggedIn is false once this
        // returns.
        LoginManager.getInstance().logout();
        ConnectionManager.getInstance().onLogout();

        OssImageUploader.getInstance().release();
        NoticeManager.getInstance().unregister();
        GameManager.getInstance().leaveRoom();

        PaperStore.getInstance().remove("user_profile"); // 清理缓存
        LoadingUtils.dismissLoading();

        // 清理本地持久化数据
        UserManager.clearSession();
        UserManager.deleteUserInfo();
        UserManager.clearDiamond();

        // The list is emptied in place, so anyone holding a reference to it sees it empty.
        if (ListUtils.isNotEmpty(userInfoList)) {
            userInfoList.clear();
        }
    }

    public static void showLogoutDialog() {
        String message = WolfApplication.getContext().getString(R.string.logout_dialog_title);
        // A non-cancelable dialog with no body text, so confirming it logs out.
        showLogoutConfirmDialog(message, null, false);
    }

    public static void forceLogout(String code, String msg) {
        String message = WolfApplication.getContext().getString(R.string.logout_exception_dialog_title);
        // The report text is the localized message followed directly by the code and msg.
        String msgStatus = "code:" + code + " msg:" + msg;

        // 记录日志
        ConnectionManager.getInstance().report("UDB", "[自动反馈]" + message + msgStatus);
        // Local state is cleared before the toast is shown and the app navigates to login.
        performLogout();
        ToastUtils.showToast(message);
        navigateToLogin(ActivityLifecycle.getInstance().getCurrentActivity());
    }

    public static void kickOff(String reason) {
        String message;
        // A null or empty reason falls back to the default kick-off text.
        if (TextUtils.isEmpty(reason)) {
            message = WolfApplication.getContext().getString(R.string.logout_custom_kick_off_dialog_title);
        } else {
            message = reason;
        }

        performLogout();
        ToastUtils.showToast(message);
        navigateToLogin(ActivityLifecycle.getInstance().getCurrentActivity());
    }

    private static void showLogoutConfirmDialog(String title, String msg, boolean cancelable) {
        Activity currentActivity = ActivityLifecycle.getInstance().getCurrentActivity();
        // With no current activity no dialog is shown. Otherwise the dialog is built on the UI
        // thread.
        if (currentActivity != null) {
            ThreadUtils.getInstance().runOnUiThread(() -> showConfirmDialog(currentActivity, title, msg, cancelable));
        }
    }

    private static void showConfirmDialog(Activity currentActivity, String title, String msg, boolean cancelable) {
        // A cancelable dialog passes no negative-button text; a non-cancelable one gets a Cancel
        // button.
        DialogUtils.showDialog(currentActivity,
                title,
                msg,
                currentActivity.getString(R.string.common_confirm),
                cancelable ? null : currentActivity.getString(R.string.common_cancel),
                (dialog, which) ->
                        onDialogClick(cancelable, currentActivity, dialog, which),
                null);
    }

    private static void onDialogClick(boolean cancelable, Activity currentActivity, DialogInterface dialog, int which) {
        // The which argument is not checked. In the non-cancelable case logout runs before
        // navigation; in the cancelable case the app navigates without logging out.
        dialog.dismiss();
        if (!cancelable) {
            performLogout();
        }
        navigateToLogin(currentActivity);
    }

    private static void navigateToLogin(Activity currentActivity) {
        // Skips navigation when already on the login screen; otherwise "/login/main" opens as a
        // new task.
        if (!(currentActivity instanceof LoginActivity)) {
            Navigator.navigateNewTask("/login/main");
        }
    }
}
