// Stand-in for the Getui push SDK (com.igexin, not served): a plain stand-in; no Getui service runs.
package com.igexin.sdk;

import android.app.Activity;

public class GTServiceManager {
    private static final GTServiceManager instance = new GTServiceManager();

    public static GTServiceManager getInstance() {
        return instance;
    }

    public void onActivityCreate(Activity activity) {
    }
}
