/*
 * Learns the text colors the system uses in a standard notification. It builds one with
 * placeholder title and content text, inflates its content view into a throwaway FrameLayout and
 * reads colors off the matching TextViews. The title comes from the system title id when present,
 * otherwise from a depth-first text search, while the content is always found by text. The result
 * object is cached statically on the first call, so later calls, whatever their context, return it
 * unchanged.
 */
package com.dallevex.mtp.upgrade.util;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.mtp.runtime.AppRuntime;

import java.lang.reflect.Method;

/**
 * To detect the foreground color of notifications.
 */
public class NotificationTextColor {

    private static final Method contentViewMethod = findContentViewMethod();
    private static TextColors cachedColors; // lazy init

    public static class TextColors {
        public boolean isDark;
        public int titleColor;
        public int contentColor;
    }

    /**
     * detect the title and content colors of notifications.
     */
    public static TextColors detectColors(Context context) {
        if (cachedColors != null) {
            return cachedColors;
        }
        cachedColors = new TextColors();
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentTitle("huya_title");
        builder.setContentText("huya_content");
        Notification notification = builder.build();
        // The colors object is cached before this check, so with no content view every later call
        // also returns all-zero colors and isDark false.
        if (notification.contentView == null)
            return cachedColors;
        ViewGroup resultView = (ViewGroup) notification.contentView.apply(AppRuntime.context.get(), new FrameLayout(AppRuntime.context.get()));
        // prefer the system title view, otherwise find the title by its text.
        if (resultView.findViewById(android.R.id.title) != null) {
            cachedColors.titleColor = ((TextView) resultView.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            // Every TextView with the placeholder text overwrites the color, so the last match in
            // traversal order wins.
            traverseViews(resultView, new ViewVisitor() {
                @Override
                public void visit(View view) {
                    if (!(view instanceof TextView)) return;
                    TextView textView = (TextView) view;
                    if (textView.getText() == null) return;
                    String text = textView.getText().toString();
                    if ("huya_title".equals(text)) {
                        cachedColors.titleColor = textView.getCurrentTextColor();
                    }
                }
            });
        }
        // find the content view by its text.
        traverseViews(resultView, new ViewVisitor() {
            @Override
            public void visit(View view) {
                if (!(view instanceof TextView)) return;
                TextView textView = (TextView) view;
                if (textView.getText() == null) return;
                String text = textView.getText().toString();
                if ("huya_content".equals(text)) {
                    cachedColors.contentColor = textView.getCurrentTextColor();
                }
            }
        });
        // Checks the title against black. White 0xFFFFFFFF is about 441.7 away, so isDark is true,
        // while 0xFF333333 is about 88.3 away, so false. A title that was never found stays 0,
        // reads as black and gives false.
        cachedColors.isDark = !isSimilarColor(Color.BLACK, cachedColors.titleColor);
        return cachedColors;
    }

    /**
     * traverse view with specified visitor.
     */
    private static void traverseViews(View view, ViewVisitor visitor) {
        // Pre-order depth-first walk: the visitor sees each parent before its children.
        if (view == null || visitor == null) return;
        visitor.visit(view);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childSize = viewGroup.getChildCount();
            for (int i = 0; i < childSize; i++) {
                View childView = viewGroup.getChildAt(i);
                traverseViews(childView, visitor);
            }
        }
    }

    /**
     * 是否是近似的颜色
     */
    public static boolean isSimilarColor(int baseColor, int color) {
        // Forcing the alpha byte to opaque compares only red, green and blue, so the distance
        // ranges from 0 to about 441.7.
        int opaqueBase = baseColor | 0xff000000;
        int opaqueColor = color | 0xff000000;
        int deltaRed = Color.red(opaqueBase) - Color.red(opaqueColor);
        int deltaGreen = Color.green(opaqueBase) - Color.green(opaqueColor);
        int deltaBlue = Color.blue(opaqueBase) - Color.blue(opaqueColor);
        double distance = Math.sqrt(deltaRed * deltaRed
                + deltaGreen * deltaGreen
                + deltaBlue * deltaBlue);
        return distance < 180;
    }

    public interface ViewVisitor {
        void visit(View view);
    }

    /**
     * Returns null below API 26. Otherwise it looks up the private builder method
     * makePublicContentView, falling back to makeContentView, and makes it accessible; if neither
     * exists it prints stack traces and returns null.
     */
    private static Method findContentViewMethod() {
        if (Build.VERSION.SDK_INT < 26) {
            return null;
        }
        Method method = null;
        try {
            method = Notification.Builder.class.getDeclaredMethod("makePublicContentView");
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (method == null) {
            try {
                method = Notification.Builder.class.getDeclaredMethod("makeContentView");
                method.setAccessible(true);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
        return method;
    }
}
