/*
 * Passes Flutter analytics events on to StatisticsTracker under the module name
 * "HFLStatisticsModule".
 */
package com.dallevex.wolf.flutter.module;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.wolf.stats.StatisticsTracker;

import java.util.HashMap;

public class HFLStatisticsModule extends BaseFlutterNativeModule {
    @FlutterMethod
    public void report(String eventId, HashMap properties, FlutterResult flutterResult) {
        // The raw properties map is passed on as received, and success is returned without
        // checking the tracking outcome.
        StatisticsTracker.getInstance().trackProperties(eventId, properties);
        flutterResult.success();
    }

    @Override
    protected String getName() {
        return "HFLStatisticsModule";
    }
}
