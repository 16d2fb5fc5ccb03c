// Stand-in for the maker's monitoring SDK (com.duowan.monitor, not in the tree): records the metrics it is given.
// Called by its shrunk name: the unit of a metric's value.
package com.duowan.monitor.jce;

public enum a_2 {
    /** The value is a plain number. */
    a
}
