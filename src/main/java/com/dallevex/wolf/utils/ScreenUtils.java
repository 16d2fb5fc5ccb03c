/*
 * Screen-size and view-layout helpers built on the application context or a given context. The
 * default display's width and height are cached in static fields on first read, and the cache is
 * never cleared here. Later calls therefore return the first value. Other helpers convert dp to
 * pixels, test touches against view bounds, apply the status-bar height to margins and toolbar
 * height, measure views, and render a view into a bitmap.
 */
package com.dallevex.wolf.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.log.Logger;

public class ScreenUtils {

    /**
     * Zero means not yet read. If the display lookup returns 0, as it does when no window manager
     * is available, the lookup runs again on the next call.
     */
    private static int cachedWidth = 0;
    private static int cachedHeight = 0;

    public static int getScreenHeight() {
        if (cachedHeight == 0) {
            // getSize reports the app's usable display area. getRealScreenHeight instead uses
            // getRealMetrics, which includes the system bars.
            cachedHeight = getDisplaySize(WolfApplication.getContext()).y;
        }
        return cachedHeight;
    }

    public static int getScreenWidth() {
        return getScreenWidth(WolfApplication.getContext());
    }

    public static int getScreenWidth(Context context) {
        // The cache is shared, so the passed context matters only on the first call that fills it.
        if (cachedWidth == 0) {
            cachedWidth = getDisplaySize(context).x;
        }
        return cachedWidth;
    }

    public static int getRealScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) WolfApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Not cached: the full physical metrics are read on every call, and the width is only
        // logged.
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        int widthPixel = dm.widthPixels;
        int heightPixel = dm.heightPixels;
        Logger.d("widthPixel = " + widthPixel + ",heightPixel = " + heightPixel);
        return heightPixel;
    }

    public static Point getDisplaySize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // A missing window manager leaves the point at (0,0).
        if (wm != null) {
            wm.getDefaultDisplay().getSize(point);
        }
        return point;
    }

    public static int dpToPx(float dpValue) {
        return dpToPx(WolfApplication.getContext(), dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        // The cast truncates, e.g. 45dp at density 2.75 gives 123.75, returned as 123.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * 判断触摸是否落在指定View上
     */
    public static boolean isTouchInView(View view, MotionEvent ev) {
        if (view == null) {
            return false;
        }
        int[] lu = new int[2];
        // Raw coordinates are screen-based, so they are compared with getLocationOnScreen. The
        // edges are inclusive, so a touch exactly at left + width counts as inside.
        view.getLocationOnScreen(lu);
        int left = lu[0];
        int top = lu[1];
        return !(ev.getRawX() < left)
                && !(ev.getRawX() > (left + view.getWidth()))
                && !(ev.getRawY() < top)
                && !(ev.getRawY() > (top + view.getHeight()));
    }

    /**
     * 从系统信息中获取状态栏的高度
     */
    public static int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name instead of a compiled
        // resource id.
        int resourceId = WolfApplication.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 根据资源ID获取响应的尺寸值
        return WolfApplication.getContext().getResources().getDimensionPixelSize(resourceId);
    }

    public static void setStatusBarTopMargin(View view) {
        if (view == null) return;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only these four layout-param types receive the margin; a view with any other params
        // type, or with null params, is left unchanged.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
            params.topMargin = getStatusBarHeight();
            view.setLayoutParams(layoutParams);
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            params.topMargin = getStatusBarHeight();
            view.setLayoutParams(layoutParams);
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
            params.topMargin = getStatusBarHeight();
            view.setLayoutParams(layoutParams);
        } else if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
            params.topMargin = getStatusBarHeight();
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 截图指定View的屏幕图片
     *
     * @param view 截屏View
     */
    public static Bitmap captureView(View view) {
        // The view's context must be an Activity, or this cast throws.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) view.getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // AT_MOST lets the view size to its content up to the screen size. Laying it out at the
        // origin makes getWidth and getHeight match the measured size before the bitmap is
        // allocated.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 判断是否在主线程
     */
    public static boolean isMainThread() {
        // myLooper is null on threads without a looper, so those also return false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * 返回view渲染后的高度
     */
    public static int measureViewHeight(View view) {
        measureView(view);
        return view.getMeasuredHeight();
    }

    private static void measureView(View v) {
        int w;
        int h;
        // UNSPECIFIED with size 0 lets the view report its full desired size with no parent limit.
        w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
    }

    /**
     * Keeps the aspect ratio while stretching to screen width. For example, 540x300 on a 1080-wide
     * screen gives scale 0.5, height 600, and the result [1080, 600].
     */
    public static int[] computeScaledSize(int viewWidth, int viewHeight) {
        int screenWidth = getScreenWidth();
        float scale = (float) viewWidth / screenWidth;
        int destHeight = Math.round(viewHeight / scale);
        return new int[]{screenWidth, destHeight};
    }

    public static void scrollToLastItem(BaseQuickAdapter mAdapter) {
        // Empty adapters are skipped, since position count - 1 would be -1.
        int count = mAdapter.getItemCount();
        if (count > 0) {
            mAdapter.getRecyclerView().scrollToPosition(count - 1);
        }
    }

    public static void setTopBarLayout(View toolbar) {
        if (toolbar != null) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            // Height becomes status bar plus 45dp, e.g. a 66px status bar at density 3 gives 66 +
            // 135 = 201px. The width is forced to match the parent.
            int commonHeight = ScreenUtils.dpToPx(45);
            ViewGroup.LayoutParams toolbarLayoutParams = toolbar.getLayoutParams();
            toolbarLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            toolbarLayoutParams.height = statusBarHeight + commonHeight;
            toolbar.setLayoutParams(toolbarLayoutParams);
        }
    }

}
