// Stand-in for the maker's monitoring SDK (com.duowan.monitor, not in the tree): records the metrics it is given.
package com.duowan.monitor.jce;

/** A named value a metric is broken down by. */
public class Dimension {
    public String sName;
    public String sValue;

    public Dimension(String sName, String sValue) {
        this.sName = sName;
        this.sValue = sValue;
    }

    @Override
    public String toString() {
        return sName + "=" + sValue;
    }
}
