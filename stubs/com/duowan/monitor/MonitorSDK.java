// Stand-in for the maker's monitoring SDK (com.duowan.monitor, not in the tree): records the metrics it is given.
package com.duowan.monitor;

import com.duowan.monitor.jce.MetricDetail;

public class MonitorSDK {
    /** Reports a metric with fields. */
    public static void request(MetricDetail detail) {
        a_2.a(detail);
    }
}
