// Stand-in for the maker's monitoring SDK (com.duowan.monitor, not in the tree): records the metrics it is given.
// Called by its shrunk name: gives the user the metrics are reported for.
package com.duowan.monitor.b;

import com.duowan.monitor.jce.UserId;

public abstract class i {
    public abstract UserId getUserId();
}
