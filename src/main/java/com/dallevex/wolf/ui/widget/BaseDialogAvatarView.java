package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

/**
 * A row of seat avatars for a game dialog; each subclass inflates its own layout with its slots.
 */
public abstract class BaseDialogAvatarView extends FrameLayout {

    public BaseDialogAvatarView(Context context) {
        this(context, null);
    }

    public BaseDialogAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    protected abstract void inflateBinding();

    protected abstract List<DialogAvatarView> getAvatarViewList();
}
