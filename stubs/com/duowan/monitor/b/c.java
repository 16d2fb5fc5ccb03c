// Stand-in for the maker's monitoring SDK (com.duowan.monitor, not in the tree): records the metrics it is given.
// Called by its shrunk name: where the SDK writes its warnings (a) and errors (b).
package com.duowan.monitor.b;

public abstract class c {
    public abstract void a(String tag, String msg, Throwable throwable);

    public abstract void b(String tag, String msg, Throwable throwable);
}
