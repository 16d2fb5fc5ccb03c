/*
 * Gives ARouter's NavigationCallback empty onFound, onLost and onInterrupt. onArrival is not
 * implemented here, so every subclass must still provide it.
 */
package com.dallevex.wolf.navigation;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * Empty defaults so that callers only override the callbacks they need.
 */
public abstract class NavigationCallbackAdapter implements NavigationCallback {
    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onInterrupt(Postcard postcard) {

    }
}
