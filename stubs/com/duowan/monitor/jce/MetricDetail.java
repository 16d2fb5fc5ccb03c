// Stand-in for the maker's monitoring SDK (com.duowan.monitor, not in the tree): records the metrics it is given.
package com.duowan.monitor.jce;

import java.util.ArrayList;

/** A metric with named dimensions and fields. */
public class MetricDetail {
    public String sMetricName;
    public long iTS;
    public ArrayList<Dimension> vDimension = new ArrayList<>();
    public ArrayList<Field> vFiled = new ArrayList<>();
    public ArrayList<Dimension> vExtraDimension = new ArrayList<>();

    public MetricDetail() {
    }

    public MetricDetail(String sMetricName, long iTS, ArrayList<Dimension> vDimension, ArrayList<Field> vFiled,
            ArrayList<Dimension> vExtraDimension) {
        this.sMetricName = sMetricName;
        this.iTS = iTS;
        this.vDimension = vDimension;
        this.vFiled = vFiled;
        this.vExtraDimension = vExtraDimension;
    }

    @Override
    public String toString() {
        return sMetricName + " " + vDimension + " " + vFiled + " " + vExtraDimension;
    }
}
