/*
 * Builds a 48dp role badge in code: a role image with an overlay that shows only while marked,
 * plus an int code that the caller stores and reads back.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.wolf.R;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class RoomMarkRoleView extends FrameLayout {

    private ImageView roleView;
    private ImageView markedView;
    private boolean marked;
    private int code;

    public ImageView getRoleView() {
        return roleView;
    }

    public ImageView getMarkedView() {
        return markedView;
    }

    public RoomMarkRoleView(Context context) {
        super(context);
        // LinearLayout params, so the badge expects a LinearLayout parent; the 12dp end margin
        // spaces adjacent badges.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SmartUtil.dp2px(48), SmartUtil.dp2px(48));
        params.setMarginEnd(SmartUtil.dp2px(12));
        setLayoutParams(params);

        roleView = new ImageView(context);
        LayoutParams roleParame = new LayoutParams(SmartUtil.dp2px(44), SmartUtil.dp2px(39), Gravity.CENTER_VERTICAL);
        roleView.setLayoutParams(roleParame);
        addView(roleView);

        markedView = new ImageView(context);
        markedView.setImageResource(R.drawable.ic_mark_selected);
        // Added after roleView so it draws on top; it starts GONE until setMarked(true).
        markedView.setLayoutParams(new LayoutParams(SmartUtil.dp2px(48), SmartUtil.dp2px(48), Gravity.CENTER_VERTICAL));
        addView(markedView);
        markedView.setVisibility(GONE);
    }

    public boolean isMarked() {
        return marked;
    }

    /**
     * Keeps the flag and the overlay's visibility in step.
     */
    public void setMarked(boolean marked) {
        this.marked = marked;
        markedView.setVisibility(marked ? VISIBLE : GONE);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
