/*
 * Singleton that records which push registrations have reported back and checks, after a timeout,
 * which expected ones never did. startTimeoutCheck marks the expected types and schedules
 * checkTimeout on a new Timer 20000 ms later. Meanwhile, addRegisterTokenState fills in the
 * results.
 */
package com.dallevex.mtp.pushsvc.token;

import com.dallevex.mtp.pushsvc.util.PushLogger;

import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class RegisterTokenState
{
    private static final RegisterTokenState INSTANCE = new RegisterTokenState();

    public static RegisterTokenState getInstance()
    {
        return INSTANCE;
    }

    private ConcurrentHashMap<String, Boolean> registerTokens = new ConcurrentHashMap<>();

    private ConcurrentHashMap<String, Boolean> needCheckModes = new ConcurrentHashMap<>();

    private long timeoutMillis = 20000;

    private RegisterTokenState()
    {
    }

    /**
     * Only the first result per type is kept. Later calls for the same type are ignored, and the
     * token and error details are not stored.
     */
    public synchronized void addRegisterTokenState(String type, Boolean isSucceed,
                                                   String token, String errorCode, String errorMsg)
    {
        PushLogger.getInstance().log("TokenRegisterState.addRegisterTokenState, type = " + type);
        if (!registerTokens.containsKey(type))
        {
            registerTokens.put(type, isSucceed);
        }
    }

    public void startTimeoutCheck(Set<String> present)
    {
        for (String p : present)
        {
            needCheckModes.put(p, true);
        }

        new Timer().schedule(new TimerTask()
        {
            public void run()
            {
                checkTimeout();
            }
        }, timeoutMillis);
    }

    private void checkTimeout()
    {
        PushLogger.getInstance().log("TokenRegisterState.checkTimeout mRegisterTokenMap.size = " + registerTokens.size()
                + ", mNeedCheckMode.size = " + needCheckModes.size());
        // Walks the expected types and picks out those with no recorded result by the time the
        // timer fires.
        for (Map.Entry<String, Boolean> entry : needCheckModes.entrySet())
        {
            if (!registerTokens.containsKey(entry.getKey()))
            {
                if (entry.getKey().equals("OPPO"))
                {

                }

            }
        }
    }
}
