/*
 * Changes the scheduling priority of the calling thread through android.os.Process; the context is
 * not used.
 */
package com.yy.sdk.crashreport.priority;

import android.content.Context;
import android.os.Process;

public class PriorityHelper {

    /**
     * Sets the calling thread's priority, so that the report is built before the process dies.
     */
    public static void setPriority(Context context, int priority) {
        Process.setThreadPriority(priority);
    }
}
