/*
 * Builds two children in code: an image filling the frame and a seat-number text at bottom center.
 * setRoomSeatItem fills both from a seat entry, and setAvatar shows a fixed image with no number.
 * The border is the frame's own background, and setNumberCardColor recolors only the number text.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.dallevex.wolf.R;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.utils.ImageUtils;

/**
 * A seat's avatar in a game dialog: the player's picture, its border and the seat number card.
 */
public class DialogAvatarView extends FrameLayout {
    private final ImageView avatarView;
    private final TextView numberView;

    public DialogAvatarView(Context context) {
        this(context, null);
    }

    public DialogAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new ImageView(context);
        // The avatar is added first, so the number text draws over it.
        addView(avatarView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        numberView = new TextView(context);
        addView(numberView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setRoomSeatItem(RoomSeatItem item) {
        // The seat number is shown even when the seat has no player.
        numberView.setText(String.valueOf(item.getSeatNo()));
        // A missing player or a missing user both fall back to the default picture. Otherwise the
        // user's avatar URL goes to ImageUtils as it is.
        if (item.getPlayer() != null && item.getPlayer().getUser() != null) {
            ImageUtils.loadAvatar(avatarView, item.getPlayer().getUser().getAvatar());
        } else {
            avatarView.setImageResource(R.drawable.ic_avatar_default);
        }
    }

    public void setAvatar(@DrawableRes int resId) {
        avatarView.setImageResource(resId);
        // The text is cleared so a reused view does not keep an earlier seat number.
        numberView.setText(null);
    }

    public void setAvatarBorder(Drawable border) {
        // This replaces the frame's background; passing null removes the border.
        setBackground(border);
    }

    /**
     * Type 1 marks the seats a game event is about, in red; others show the number in white.
     */
    public void setNumberCardColor(int type) {
        // Any type other than 1, such as 0 or 2, gives white.
        numberView.setTextColor(ContextCompat.getColor(getContext(), type == 1 ? R.color.color_red : R.color.color_white));
    }
}
