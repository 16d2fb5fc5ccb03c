/*
 * Starts MainApp for the tests with the crash guard's feature already off, so nothing in the app's
 * start sees it on.
 */
package com.dallevex.wolf;

import com.dallevex.wolf.data.db.cache.PaperStore;
import com.dallevex.wolf.manager.FeatureConfig;

/**
 * MainApp as the tests start it (robolectric.properties). Robolectric runs the tests on the main
 * thread, so the crash guard's nested Looper.loop() (the "anti_crash" feature, on by default) would
 * never hand control back to them: the tests start the app with that feature off, as the server's
 * config can set it.
 */
public class TestMainApp extends MainApp {
    @Override
    public void onCreate() {
        PaperStore.init(this);
        // Runs after PaperStore is ready and before super.onCreate(), so the feature is off when
        // the app's own start reads it.
        FeatureConfig.getInstance().updateFeature("{\"anti_crash\":0}");
        super.onCreate();
    }
}
