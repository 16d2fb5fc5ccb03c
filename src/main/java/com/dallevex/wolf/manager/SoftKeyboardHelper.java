/*
 * Shows and hides the soft keyboard and reports when it appears or disappears by watching the
 * visible window height. setKeyboardListener binds one activity and one listener and adds a global
 * layout listener to the activity's decor view. checkKeyboardHeight compares each new visible
 * height with the last recorded height: a drop of more than 200 px counts as the keyboard showing,
 * and a rise of more than 200 px counts as it hiding. hideSoftInput and setKeyboardListener share
 * activityRef, and removeKeyboardListener clears the listener, start time and activity reference.
 */
package com.dallevex.wolf.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallevex.wolf.log.Logger;

import java.lang.ref.WeakReference;

/**
 * 键盘帮助类
 */
public class SoftKeyboardHelper {

    /**
     * A weak reference, so a finished activity can still be garbage-collected. Both hideSoftInput
     * and setKeyboardListener replace it.
     */
    private WeakReference<Activity> activityRef;

    /**
     * 记录上一次界面的高度
     */
    private int keyboardHeight;
    /**
     * The time setKeyboardListener last bound a listener. The keyboard showing within 500 ms after
     * that is not reported.
     */
    private long listenStartTime;

    private SoftKeyboardHelper() {

    }

    private static class InstanceHolder {
        private static final SoftKeyboardHelper INSTANCE = new SoftKeyboardHelper();
    }

    public static SoftKeyboardHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 显示键盘
     *
     * @param view 获取焦点的视图
     */
    public void showSoftInput(View view) {
        WeakReference<View> viewWeakReference = new WeakReference<>(view);
        Context context = viewWeakReference.get().getContext();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's context must itself be an Activity. Any other context makes this cast throw
        // ClassCastException.
        View peekDecorView = ((Activity) context).getWindow().peekDecorView();
        if (peekDecorView != null && null != inputMethodManager) {
            viewWeakReference.get().requestFocus();
            // Focus is requested first, and the show call runs 100 ms later from the view's
            // message queue.
            viewWeakReference.get().postDelayed(
                    () -> showSoftInputNow(inputMethodManager, view, viewWeakReference)
                    , 100);
        }
    }

    /**
     * 用imm打开键盘，不需要activity实例
     */
    private static void showSoftInputNow(InputMethodManager inputMethodManager, View view, WeakReference<View> weakReference) {
        inputMethodManager.showSoftInput(view, 0);
        weakReference.clear();
    }

    /**
     * 显式的隐藏键盘
     *
     * @param activity 指定的Activity
     */
    public void hideSoftInput(Activity activity) {
        clearActivityRef();
        // Replacing activityRef here also changes the same-activity check in setKeyboardListener,
        // which compares against this reference.
        activityRef = new WeakReference<>(activity);
        InputMethodManager imm = (InputMethodManager) activityRef.get().getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        View windowView = activity.getWindow().peekDecorView();
        if (windowView != null && null != imm) {
            // 隐藏键盘
            imm.hideSoftInputFromWindow(windowView.getWindowToken(), 0);
        }
    }

    private KeyboardListener keyboardListener;

    public void setKeyboardListener(Activity activity,
                                    KeyboardListener listener) {
        // A repeat call with the same activity and the same listener object returns early, so no
        // second layout listener is added.
        if (activityRef != null && activityRef.get() != null
                && activityRef.get() == activity && keyboardListener == listener) {
            // 禁止 activity 重复设置 KeyboardListener
            Logger.debug("同一个页面["
                    + activity.getClass().getSimpleName() + "]已经设置过监听");
            return;
        }
        listenStartTime = System.currentTimeMillis();
        Logger.debug("非同一个页面，设置新的键盘监听器");
        clearActivityRef();
        activityRef = new WeakReference<>(activity);
        keyboardListener = listener;
        // Each call that passes the check adds another global layout listener to the decor view.
        addLayoutListener();
    }

    /**
     * 添加layout监听
     */
    private void addLayoutListener() {
        final View decorView = activityRef.get().getWindow().getDecorView();
        // The lambda holds decorView strongly and runs on every global layout pass.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboardHeight(decorView));
    }

    private void checkKeyboardHeight(View decorView) {
        // 获取当前界面可视部分
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        // 获取屏幕的高度
        int screenHeight = r.height();
        // keyboardHeight starts at 0 and removeKeyboardListener does not reset it. Only the first
        // layout pass ever seen by the singleton just records a baseline.
        if (keyboardHeight == 0) {
            // 第一次记录高度，不回调
            keyboardHeight = screenHeight;
        } else {
            if (keyboardHeight == screenHeight) {
                // 高度一致不变，说明和上次一样
                // 什么都不做
            } else {
                // For example, a baseline of 1800 and a new height of 1000 differ by 800. That
                // reports onKeyboardShown(800), provided more than 500 ms have passed, and the
                // baseline becomes 1000. A change of 200 px or less leaves the baseline as it was.
                if (keyboardHeight - screenHeight > 200) {
                    // 判断时间差，间隔太小时忽略
                    long endTime = System.currentTimeMillis();
                    long time = endTime - listenStartTime;
                    // 注册监听后间隔小于 500ms 不回调键盘弹起
                    if (time <= 500) {
                        Logger.debug("注册到监听到键盘弹起间隔小于 500ms，忽略");
                    }
                    if (keyboardListener != null
                            && time > 500) {
                        // 可视高度变小超过200，认为弹出键盘
                        keyboardListener.onKeyboardShown(keyboardHeight - screenHeight);
                    }
                    // The baseline moves even when the show was suppressed by the 500 ms rule, so
                    // that show is never reported later.
                    keyboardHeight = screenHeight;
                } else if (screenHeight - keyboardHeight > 200) {
                    // 可视高度变大超过200，认为收起键盘。
                    if (keyboardListener != null) {
                        // Continuing the example, a rise from 1000 back to 1800 reports
                        // onKeyboardHidden(800).
                        keyboardListener.onKeyboardHidden(screenHeight - keyboardHeight);
                    }
                    keyboardHeight = screenHeight;
                }
            }
        }
    }

    /**
     * 清除Activity实例，Activity销毁时也要清除
     */
    private void clearActivityRef() {
        if (activityRef != null && activityRef.get() != null) {
            // Only a reference that still holds an activity is cleared; a null or already
            // collected reference is left as it is.
            activityRef.clear();
        }
    }

    /**
     * 清除键盘监听，Activity销毁时也要清除
     */
    public void removeKeyboardListener() {
        keyboardListener = null;
        listenStartTime = 0;
        clearActivityRef();
    }

    /**
     * 软键盘监听回调
     */
    public interface KeyboardListener {

        /**
         * 当键盘显示时回调
         *
         * @param keyboardHeight 虚拟键盘显示高度px
         */
        void onKeyboardShown(int keyboardHeight);

        /**
         * 当键盘隐藏时回调
         *
         * @param keyboardHeight 虚拟键盘隐藏高度px
         */
        void onKeyboardHidden(int keyboardHeight);
    }

}
