// Stand-in for the Getui push SDK (com.igexin, not served): a plain stand-in; no Getui service runs.
// Called by its shrunk name.
package com.igexin.push.util;

public class n {
    /** Whether arriving items are to be dropped: they never are. */
    public static boolean d() {
        return false;
    }
}
