/*
 * One eagerly created instance holds the count for the whole process, so every caller adds to the
 * same total.
 */
package com.dallevex.mtp.pushsvc;

import com.dallevex.mtp.pushsvc.util.PushLogger;

/**
 * Counts the database errors that PushDBHelper swallows, and logs each with the count so far.
 */
public class DbErrorHandler {

    private static final DbErrorHandler instance = new DbErrorHandler();

    private int errorCount = 0;

    private DbErrorHandler() {
    }

    public static DbErrorHandler getInstance() {
        return instance;
    }

    /**
     * synchronized because errorCount++ is a read, an add and a write that two threads could
     * interleave, losing a count.
     */
    public synchronized void handleDbError() {
        errorCount++;
        PushLogger.getInstance().log("DbErrorHandler.handleDbError, errors so far: " + errorCount);
    }
}
