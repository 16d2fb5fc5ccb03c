/*
 * Holds an ImageView that fills the frame. The frame's background serves as the border, set from a
 * resource or cleared with hideFaceFrame. setAvatar hands the user's avatar to
 * ImageUtils.loadAvatar.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.utils.ImageUtils;

/**
 * A user's round avatar inside an optional border.
 */
public class UserAvatar extends FrameLayout {
    private final ImageView avatarView;

    public UserAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAvatarSize(int width, int height) {
        // Reuses the params created in addView and replaces their MATCH_PARENT values with the
        // given pixel sizes.
        ViewGroup.LayoutParams params = avatarView.getLayoutParams();
        params.width = width;
        params.height = height;
        avatarView.setLayoutParams(params);
    }

    public void setBorderResource(@DrawableRes int resId) {
        setBackgroundResource(resId);
    }

    public void hideFaceFrame() {
        setBackground(null);
    }

    public void setAvatar(BaseUserInfo userInfo) {
        // A null user passes a null URL, so what shows then is left to ImageUtils.
        ImageUtils.loadAvatar(avatarView, userInfo == null ? null : userInfo.getAvatar());
    }
}
