/*
 * Process-wide singleton that forwards every push log message to the runtime logger at error level
 * under the tag PushLog.
 */
package com.dallevex.mtp.pushsvc.util;

import com.dallevex.mtp.runtime.AppRuntime;

public class PushLogger {
    private static PushLogger instance = new PushLogger();
    private PushLogger(){

    }

    public void log(String log){
        AppRuntime.logger.error("PushLog",log);
    }

    public static
    PushLogger getInstance(){
        return instance;
    }
}
