// Stand-in for the maker's monitoring SDK (com.duowan.monitor, not in the tree): records the metrics it is given.
package com.duowan.monitor.jce;

/** Sum and sample count of a merged metric. */
public class StatsSet {
    public double fSum;
    public long lSampleCnt;
}
