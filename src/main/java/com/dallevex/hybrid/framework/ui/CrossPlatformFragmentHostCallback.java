/*
 * Implemented by CrossPlatformHostActivity, which returns itself as host and context, and returns
 * a container id it generates in onCreate.
 */
package com.dallevex.hybrid.framework.ui;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;

/**
 * What a fragment controller needs of its host activity.
 */
public interface CrossPlatformFragmentHostCallback {

    CrossPlatformFragmentHost onGetHost();

    Context getContext();

    /**
     * The id of the view the fragment goes into.
     */
    int getFragmentContainer();

    FragmentManager getFragmentManager();

    Intent getIntent();
}
