/*
 * Opens screens through ARouter. Each navigate variant builds a postcard for a path, adds one
 * extra or flags, and navigates from the application context, logging and swallowing any
 * exception. init must run first; it registers the route tables and then initialises ARouter. The
 * class also dispatches URLs, keeps a one-shot pending notification URL in prefs, and switches
 * MainActivity tabs for the store and deep links. It also handles room entry, which may exit the
 * current room, finish other screens and rejoin after a delay.
 */
package com.dallevex.wolf.navigation;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dallevex.wolf.AppUrls;
import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.disposable.ListObserver;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.prefs.PrefsHelper;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.event.DeepLinkEvent;
import com.dallevex.wolf.flutter.WolfFlutterRouter;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.utils.DialogUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.dialog.DialogManager;

import java.lang.reflect.Method;

public class Navigator {
    /**
     * Used when a caller gives no callback, and logs each stage. onLost forwards to
     * onLostPostcard, and arrival at either of the two login paths sets loginArrived.
     */
    private static final NavigationCallback defaultCallback = new NavigationCallback() {
        @Override
        public void onFound(Postcard postcard) {
            Logger.debug("onFound:" + postcard);
        }

        @Override
        public void onLost(Postcard postcard) {
            Logger.debug("onLost:" + postcard);
            onLostPostcard(postcard);
        }

        @Override
        public void onArrival(Postcard postcard) {
            Logger.debug("onArrival:" + postcard);
            if (postcard.getPath().equals("/login/main") || postcard.getPath().equals("/login/oneclick")) {
                loginArrived = true;
            }
        }

        @Override
        public void onInterrupt(Postcard postcard) {
            Logger.debug("onInterrupt:" + postcard);
        }
    };
    /**
     * Starts true, is set true again on arrival at a login path, and is cleared when openStorePage
     * schedules the store page.
     */
    static boolean loginArrived = true;
    public static void init(){
        // Route tables have to be registered before ARouter.init reads them.
        registerRouteTables();
        ARouter.init(WolfApplication.getMainApplication());
    }

    /**
     * Hands ARouter the route tables its annotation processor made (arouter-api's own and this
     * app's), as its register plugin would. ARouter.init otherwise finds them by scanning the dex
     * files, which a JVM run has none of; registering a table twice changes nothing.
     */
    private static void registerRouteTables() {
        try {
            // register is reached by reflection and opened with setAccessible. Any lookup or
            // invoke failure is only logged, and init still goes on.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"Root$$arouterapi", "Providers$$arouterapi", "Root$$app", "Providers$$app"}) {
                // For the table "Root$$app" this registers the class
                // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (ReflectiveOperationException e) {
            Logger.error(e);
        }
    }

    public static void navigate(@NonNull String path) {
        navigate(path, defaultCallback);
    }

    /**
     * @param path     /module/activity
     * @param callback custom callback
     */
    public static void navigate(@NonNull String path, NavigationCallback callback) {
        // Any exception from building or navigating is caught and only its localized message is
        // logged, so the caller gets no error beyond the callback.
        try {
            ARouter.getInstance()
                    .build(path)
                    .navigation(WolfApplication.getContext(), callback);

        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
    }

    public static void navigateNewTask(@NonNull String path) {
        // CLEAR_TASK with NEW_TASK clears the task the target starts in, so it opens as that
        // task's only activity.
        try {
            ARouter.getInstance()
                    .build(path)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation(WolfApplication.getContext(), defaultCallback);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
    }

    public static void navigateWithString(@NonNull String path, String key, String value) {
        try {
            ARouter.getInstance()
                    .build(path)
                    .withString(key, value)
                    .navigation(WolfApplication.getContext(), defaultCallback);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
    }

    public static void navigateWithParcelable(@NonNull String path, String key, Parcelable value) {
        navigateWithParcelable(path, key, value, defaultCallback);
    }

    public static void navigateWithParcelable(@NonNull String path, String key, Parcelable value, NavigationCallback callback) {
        try {
            ARouter.getInstance()
                    .build(path)
                    .withParcelable(key, value)
                    .navigation(WolfApplication.getContext(), callback);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
    }

    public static void navigateWithLong(@NonNull String path, String key, long value) {
        try {
            ARouter.getInstance()
                    .build(path)
                    .withLong(key, value)
                    .navigation(WolfApplication.getContext(), defaultCallback);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
    }

    public static void navigateWithBundle(@NonNull String path, String key, Bundle bundle) {
        navigateWithBundle(path, key, bundle, defaultCallback);
    }

    public static void navigateWithBundle(@NonNull String path, Bundle bundle) {
        navigateWithBundle(path, "bundle", bundle);
    }

    public static void navigateWithBundle(@NonNull String path, String key, Bundle bundle, NavigationCallback callback) {
        try {
            ARouter.getInstance()
                    .build(path)
                    .withBundle(key, bundle)
                    .navigation(WolfApplication.getContext(), callback);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
    }

    public static void openUrl(String url) {
        // Null or empty urls are ignored.
        if(TextUtils.isEmpty(url)){
            return;
        }
        // The prefix test also accepts https. Urls in the app scheme go to UriRouter, and any
        // other url is dropped without notice.
        if(url.startsWith("http")) {
            navigateWithString("/custom/webview", "url", url);
        }else if(url.startsWith(UriRouter.getScheme())){
            UriRouter.routeUrl(url);
        }

    }

    public static boolean hasPendingNotifyAction(){
        // A pending action is a non-empty value stored under notify_action_url.
        return !TextUtils.isEmpty(PrefsHelper.getStringOrNull("notify_action_url"));
    }

    public static String takePendingNotifyAction(){
        // Reading and deleting happen together, so the url is returned once. Later calls return
        // null until a new one is stored.
        String url = null;
        if(hasPendingNotifyAction()){
            url = PrefsHelper.getStringOrNull("notify_action_url");
            PrefsHelper.remove("notify_action_url");
        }
        return url;
    }

    public static void clearPendingNotifyAction(){
        // Also clears AppUrls.uri, which takePendingNotifyAction leaves alone.
        AppUrls.uri = null;
        PrefsHelper.remove("notify_action_url");
    }

    public static void openStorePage(int position) {
        // Negative positions do nothing.
        if (position >= 0) {
            switchMainTab(2);
            // The store page opens 200 ms later on the UI thread, after the switch to main tab 2.
            // loginArrived is cleared at once, before that delayed call runs.
            ThreadUtils.getInstance().runOnUiThreadDelayed(() -> gotoStorePage(position), 200);
            loginArrived = false;
        }
    }

    private static void gotoStorePage(int index){
        WolfFlutterRouter.gotoStorePage(index);
    }

    public static void enterRoom(long roomId) {
        enterRoom(roomId, 0);
    }

    public static void enterRoom(long roomId, int role) {
        // When a room is already held, the same room only reopens its page, and only if the
        // current screen is MainActivity. A different room asks a spectator to confirm the switch
        // and only shows a toast to anyone else. With no room, the join request goes out directly.
        if (GameManager.getInstance().hasRoom()) {
            Activity currentActivity = ActivityLifecycle.getInstance().getCurrentActivity();
            if (roomId == GameManager.getInstance().getRoomId()) {
                //已经进入相同房间，显示房间界面即可
                if (currentActivity instanceof MainActivity) {
                    GameManager.getInstance().openRoomPage();
                }
            } else {
                if (GameManager.getInstance().isSpectator()) {
                    showJoinNewRoomDialog(roomId, role, currentActivity);
                } else {
                    ToastUtils.showToastRes(R.string.game_in_the_room);
                }
            }
        } else {
            requestJoinRoom(roomId, role);
        }
    }

    private static void showJoinNewRoomDialog(long roomId, int role, Activity currentActivity) {
        DialogUtils.showConfirm(currentActivity, R.string.tips_join_new_room, (dialog, which) -> joinNewRoom(roomId, role, dialog, which));
    }

    private static void joinNewRoom(long roomId, int role, DialogInterface dialog, int which) {
        // The current room is left first, and the new room is requested only after a successful
        // exit.
        RoomService.getInstance().exitCurrentRoom().subscribe(new ListObserver() {
            @Override
            public void onNext(@NonNull Object o) {
                handleJoinResult((Response<Void>) o);
            }

            public void handleJoinResult(@NonNull Response<Void> response) {
                // Every tracked activity except MainActivity is finished without animation. The
                // join is then posted 200 ms later on a Handler tied to the thread delivering
                // onNext. A failed exit or an empty activity list stops here with no join.
                if (response.isSuccess() && ListUtils.isNotEmpty(ActivityLifecycle.getInstance().getAllActivities())) {
                    for (Activity activity : ActivityLifecycle.getInstance().getAllActivities()) {
                        if (activity != null && !(activity instanceof MainActivity)) {
                            activity.finish();
                            activity.overridePendingTransition(0, 0);
                        }
                    }
                    new Handler().postDelayed(() -> requestJoin(roomId, role), 200);
                }
            }

            private void requestJoin(long roomId, int role) {
                requestJoinRoom(roomId, role);
            }
        });
    }

    private static void requestJoinRoom(long roomId, int role) {
        // The pending dialog is dismissed on success, failure and error alike. Success opens the
        // room page; a failed response shows an error dialog built from its data, code and
        // message.
        RoomService.getInstance().enterRoom(roomId, role).subscribe(new ErrorHandlingObserver() {
            @Override
            public void onNext(@NonNull Object o) {
                handleRoomResult((Response<RoomInfo>) o);
            }

            public void handleRoomResult(@NonNull Response<RoomInfo> response) {
                DialogManager.dismissCurrent();
                if (response.isSuccess()) {
                    GameManager.getInstance().openRoomPage();
                } else {
                    DialogManager.showEnterRoomError(response.getData(), response.getCode(), response.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Logger.printThrowable(throwable);
                DialogManager.dismissCurrent();
            }
        });
    }

    public static void openUri(Uri uri){
        // Runs 200 ms later on the UI thread.
        ThreadUtils.getInstance().runOnUiThreadDelayed(() -> dispatchUri(uri), 200);
    }

    private static void dispatchUri(Uri uri) {
        // MainActivity is switched to tab 3 before the uri is handed on as a DeepLinkEvent through
        // EventBusManager.postIfSubscribed.
        switchMainTab(3);
        EventBusManager.postIfSubscribed(new DeepLinkEvent(uri));
    }

    public static void switchMainTab(int tab) {
        // Only the first MainActivity found is switched, and with none open nothing happens.
        for (Activity activity : ActivityLifecycle.getInstance().getAllActivities()) {
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).selectTab(tab);
                break;
            }
        }
    }

    private static void onLostPostcard(Postcard postcard) {

    }
}
