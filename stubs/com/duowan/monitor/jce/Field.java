// Stand-in for the maker's monitoring SDK (com.duowan.monitor, not in the tree): records the metrics it is given.
package com.duowan.monitor.jce;

/** A named number a metric carries. */
public class Field {
    public String sName;
    public double fValue;

    public Field(String sName, double fValue) {
        this.sName = sName;
        this.fValue = fValue;
    }

    @Override
    public String toString() {
        return sName + "=" + fValue;
    }
}
