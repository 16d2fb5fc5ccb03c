/*
 * Tracks which activity is on screen and whether the app is in the foreground, as a singleton
 * registered for activity lifecycle callbacks on the Application. A resume marks the app
 * foreground, records the activity weakly and notifies listeners on a background-to-foreground
 * change. A pause schedules a check 500 ms later that declares the app backgrounded only if no
 * activity resumed in between, so moving between activities produces no background event. Other
 * methods read the current activity and fragment, list live activities through reflection on the
 * framework's ActivityThread, finish activities in bulk, and open the splash screen.
 */
package com.dallevex.wolf.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.base.BaseActivity;
import com.dallevex.wolf.ui.room.RoomActivity;
import com.dallevex.wolf.ui.splash.SplashActivity;
import com.dallevex.wolf.utils.ListUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks  {


    /**
     * Held weakly so tracking does not keep a finished activity in memory; readers must handle a
     * null result.
     */
    private WeakReference<Activity> currentActivityRef;

    /**
     * Starting true means the first resume does not fire onForeground.
     */
    private boolean isForeground = true;
    /**
     * Stays true from a pause until the next resume; dispatchBackground acts only while it is
     * still true.
     */
    private boolean isPaused = true;

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance; that
     * Looper runs the delayed background check.
     */
    private Handler handler = new Handler();
    /**
     * The last scheduled background check, kept so a later pause or a resume can cancel it.
     */
    private Runnable pendingHideTask;

    /**
     * Copy-on-write, so a listener added while listeners are being notified does not disturb the
     * loop.
     */
    private List<AppStateListener> listeners = new CopyOnWriteArrayList<>();

    private ActivityLifecycle() {
    }

    public static ActivityLifecycle getInstance() {
        // The holder class is loaded on the first call, so the instance is created lazily, once,
        // under the JVM's class initialization lock.
        return ActivityLifecycle.SingletonHolder.instance;
    }


    private static class SingletonHolder {

        private static final ActivityLifecycle instance = new ActivityLifecycle();
    }

    /**
     * 注册Activity生命周期回调
     */

    public void register(Context context) {
        // A null context is ignored; any other context is resolved to its Application before
        // registering.
        if (context == null) {
            return;
        }
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        } else {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        isPaused = true;
        if (pendingHideTask != null) {
            handler.removeCallbacks(pendingHideTask);
        }
        // Example: going from A to B fires A's pause, then B's resume within 500 ms, which clears
        // isPaused and cancels this task, so no background event. After Home, no resume follows,
        // and after 500 ms dispatchBackground runs.
        handler.postDelayed(pendingHideTask = this::dispatchBackground, 500);
    }

    private void dispatchBackground() {
        // Skips if already in background or if an activity resumed after the pause. Each
        // listener's exception is logged so the remaining listeners are still notified.
        if (!isForeground || !isPaused) {
            return;
        }
        isForeground = false;
        Logger.info("App in background mode");
        for (ActivityLifecycle.AppStateListener listener : listeners) {
            try {
                listener.onBackground();
            } catch (Exception e) {
                Logger.error("Listener threw exception!" + e);
            }
        }
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }


    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The activity is recorded before listeners run, so onForeground handlers can read it
        // through getCurrentActivity.
        setCurrentActivity(activity);
        isPaused = false;
        // Listeners get onForeground only on a real transition, after dispatchBackground has set
        // isForeground to false.
        boolean wasBackground = !isForeground;
        isForeground = true;
        if (pendingHideTask != null) {
            handler.removeCallbacks(pendingHideTask);
        }
        if (wasBackground) {
            Logger.info("App in foreground mode");
            for (ActivityLifecycle.AppStateListener listener : listeners) {
                try {
                    listener.onForeground();
                } catch (Exception e) {
                    Logger.error("Listener threw exception!" + e);
                }
            }
        }
    }

    public boolean isInBackground(){
        return !isForeground;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    public void addListener(ActivityLifecycle.AppStateListener listener) {
        listeners.add(listener);
    }


    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    public interface AppStateListener {
        void onForeground();

        void onBackground();
    }


    public Activity getCurrentActivity() {
        return currentActivityRef != null ? currentActivityRef.get() : null;
    }

    public boolean isRoomActivityShowing() {
        return getCurrentActivity() instanceof RoomActivity;
    }

    /**
     * 获取当前显示的Fragment
     */

    public Fragment getCurrentFragment() {
        // Returns the fragment of the current activity when it is a BaseActivity, otherwise null,
        // including when the weak reference has been cleared.
        Activity currentActivity = ActivityLifecycle.getInstance().getCurrentActivity();
        if (currentActivity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) currentActivity;
            return baseActivity.getFragment();
        }
        return null;
    }


    private void setCurrentActivity(Activity activity) {
        currentActivityRef = new WeakReference<Activity>(activity);

    }

    /**
     * 获取所有的Activity
     */

    public List<Activity> getAllActivities() {

        List<Activity> activities = new ArrayList<>();

        try {

            // Reads the framework's non-public ActivityThread mActivities map and pulls the
            // activity field out of each record. Any exception, such as a renamed field or refused
            // access, is logged and the activities collected so far are returned, possibly none;
            // callers check each entry for null.
            Class activityThreadClz = Class.forName("android.app.ActivityThread");

            Method getCurrentActivityThread = activityThreadClz.getDeclaredMethod("currentActivityThread");
            getCurrentActivityThread.setAccessible(true);
            Object currentActivityThread = getCurrentActivityThread.invoke(null);

            Field mActivitiesField = activityThreadClz.getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Map<Object, Object> mActivities = (Map<Object, Object>) mActivitiesField.get(currentActivityThread);

            for (Map.Entry<Object, Object> entry : mActivities.entrySet()) {
                Object activityRecord = entry.getValue();
                Field activityField = activityRecord.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(activityRecord);
                activities.add(activity);
            }

        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
        return activities;
    }


    /**
     * 关闭所有的Activity
     */

    public void finishAll() {
        // Finishes every activity found, then drops the current reference if it still points to a
        // live activity; a reference whose target was already collected is left in place.
        List<Activity> activities = getAllActivities();
        if (ListUtils.isNotEmpty(activities)) {
            for (Activity activity : activities) {
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        if (currentActivityRef != null && currentActivityRef.get() != null) {
            currentActivityRef.clear();
            currentActivityRef = null;
        }
    }

    /**
     * 关闭除了当前页面之外的activity
     */

    public void finishOthers() {
        List<Activity> activities = getAllActivities();
        if (ListUtils.isNotEmpty(activities)) {
            Iterator<Activity> iterator = activities.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // Activities whose simple class name matches the current one are kept, so another
                // instance of the same class also survives. Removing from this local list does not
                // touch the framework's records.
                if (activity != null && !isSameAsCurrent(activity)) {
                    activity.finish();
                    iterator.remove();
                    Logger.debug("关闭" + activity.getClass().getSimpleName());
                }
            }
        }
    }


    /**
     * 判断是否相同当前的Activity
     */

    private boolean isSameAsCurrent(Activity activity) {
        Activity currentActivity = getCurrentActivity();
        if (activity != null && currentActivity != null) {
            // Compares simple class names rather than identity; a null on either side gives false.
            String activityName1 = activity.getClass().getSimpleName();
            String activityName2 = currentActivity.getClass().getSimpleName();
            return activityName1.equals(activityName2);
        }
        return false;
    }



    public void startSplashActivity() {
        Intent intent = new Intent(WolfApplication.getContext(), SplashActivity.class);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WolfApplication.getContext().startActivity(intent);
    }
}
