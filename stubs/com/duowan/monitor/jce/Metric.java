// Stand-in for the maker's monitoring SDK (com.duowan.monitor, not in the tree): records the metrics it is given.
package com.duowan.monitor.jce;

import java.util.ArrayList;

/** One value of a metric in a namespace, with its dimensions and outcome. */
public class Metric {
    public String sNamespace;
    public String sMetricName;
    public double fValue;
    public a_2 eUnit;
    public StatsSet tStatsSet;
    public ArrayList<Dimension> vDimension = new ArrayList<>();
    public int iSuccess;
    public int iRetCode;
    public long iTS;

    @Override
    public String toString() {
        return sNamespace + "/" + sMetricName + "=" + fValue + " " + vDimension + " success=" + iSuccess + " code=" + iRetCode;
    }
}
