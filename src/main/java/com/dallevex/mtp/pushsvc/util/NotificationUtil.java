/*
 * Decides whether the app may post notifications, choosing a check by SDK level. From API 26 it
 * asks the internal notification service through reflection; from API 19 to 25 it reflectively
 * queries AppOpsManager for the post-notification op; below 19 it assumes notifications are on.
 * The two reflective paths fail differently: the API 26 path returns true on any exception, while
 * the AppOps path returns false on any throwable.
 */
package com.dallevex.mtp.pushsvc.util;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtil {

    /**
     * 判断是否开启通知
     *
     * @return 对于系统版本：
     * 如果系统版本大于等于26，通过反射判断
     * 如果系统版本小于19，直接返回true
     * 如果系统版本大于等于19并且小于26，通过AppOpsManager判断
     */
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           return isNotificationEnabledForPackage(context);
        } else if(Build.VERSION.SDK_INT >= 19){
            return isOpPostNotificationAllowed(context);
        }
        else{
            return true;
        }
    }

    /**
     * 设备版本大于等于19，通过反射调用AppOpsManager中checkOpNoThrow方法，
     * 根据返回值判断是否开启通知
     */
    private static boolean isOpPostNotificationAllowed(Context context) {
        // Checks API 19 again because AppOpsManager first appears at that level; called directly
        // below 19, the method returns false.
        if(Build.VERSION.SDK_INT >= 19){
            try {
                AppOpsManager appOps = (AppOpsManager) context
                        .getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();

                int uid = appInfo.uid;

                Class appOpsClass = null;
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE,
                        Integer.TYPE, String.class);
                // The op code is read reflectively from a static field, so the argument passed to
                // get is ignored.
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                int value = (int)opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; ignored, errored or default modes all yield
                // false.
                return ((int)checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Throwable th) {
                th.printStackTrace();
                return false;
            }
        }
        else{
            return false;
        }
    }

    /**
     * 设备版本大于等于26，通过NotificationManager中getService方法，
     * 再调用areNotificationsEnabledForPackage方法，通过返回值判断是否开启通知
     */
    private static boolean isNotificationEnabledForPackage(Context context) {
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getService is not public on NotificationManager, so it is fetched with
            // getDeclaredMethod and made accessible before it is invoked to reach the backing
            // service object.
            Method sService = notificationManager.getClass().getDeclaredMethod("getService");
            sService.setAccessible(true);
            Object iNotificationManager = sService.invoke(notificationManager);

            Method method = iNotificationManager.getClass()
                    .getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            method.setAccessible(true);
            return (boolean)method.invoke(iNotificationManager, pkg, uid);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
