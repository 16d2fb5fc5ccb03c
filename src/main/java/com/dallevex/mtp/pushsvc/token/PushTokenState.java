/*
 * Singleton that keeps push token bookkeeping: tokens per vendor key, tokens already reported, and
 * a delayed retry chain. addThirdpartToken stores tokens under keys translated through a fixed
 * vendor table. onReportFinished copies the entries that were reported successfully, and
 * scheduleRetry starts the retry timers at most once.
 */
package com.dallevex.mtp.pushsvc.token;

import com.dallevex.mtp.pushsvc.util.PushLogger;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class PushTokenState
{
    private static final PushTokenState INSTANCE = new PushTokenState();

    public static PushTokenState getInstance()
    {
        return INSTANCE;
    }

    private ConcurrentHashMap<String, String> thirdpartTokens = new ConcurrentHashMap<>();

    private ConcurrentHashMap<String, String> reportedTokens = new ConcurrentHashMap<>();

    private ConcurrentHashMap<String, String> vendorKeys;

    private volatile boolean timerStarted = false;

    private volatile int retryCount = 0;

    private static volatile boolean report = true;

    private PushTokenState()
    {
        vendorKeys = new ConcurrentHashMap<>();
        vendorKeys.put("Xiaomi", "TokenXiaomi");
        vendorKeys.put("HUAWEI", "TokenHuawei");
        vendorKeys.put("GeTui", "TokenGetui");
        vendorKeys.put("Umeng", "TokenYoumeng");
        vendorKeys.put("OPPO", "TokenOppo");
        vendorKeys.put("Meizu", "TokenMeizu");
        vendorKeys.put("Vivo", "TokenVivo");
    }

    /**
     * The incoming type is translated first, so "HUAWEI" becomes "TokenHuawei". A type not in the
     * table maps to null, and ConcurrentHashMap then throws NullPointerException. Otherwise the
     * new token ends up stored under the translated key.
     */
    public void addThirdpartToken(String type, String token)
    {
        type = vendorKeys.get(type);
        String oldToken = null;
        if ((oldToken = thirdpartTokens.get(type)) != null)
        {
            if (!token.equals(oldToken))
            {
                thirdpartTokens.remove(type);
            }
        }
        thirdpartTokens.put(type, token);
        PushLogger.getInstance().log("PushTokenState.addThirdpartToken, tokentype = " + type
                + ", token = " + token);
    }

    /**
     * Starts the first retry 15000 ms later. timerStarted then stays true, because nothing in this
     * class resets it, so later calls do nothing.
     */
    public synchronized void scheduleRetry()
    {
        if (!timerStarted)
        {
            new Timer().schedule(new RetryTask(), 15000);
            timerStarted = !timerStarted;
        }
    }

    /**
     * Clears the report flag whatever the outcome, but only a 200 status copies the given tokens
     * into reportedTokens, overwriting equal keys.
     */
    public void onReportFinished(Map<String, String> tokens, int statusCode)
    {
        report = false;
        if (statusCode == 200)
        {
            for (Map.Entry<String, String> entry : tokens.entrySet())
            {
                PushLogger.getInstance().log("PushTokenState.finishedReport, key = " + entry.getKey());
                reportedTokens.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private class RetryTask extends TimerTask
    {
        public void run()
        {
            // The post-increment lets counts 0, 1 and 2 reschedule, so the chain runs four times,
            // at about 15, 30, 45 and 60 seconds after scheduleRetry, each on a new Timer.
            if (retryCount++ < 3)
            {
                new Timer().schedule(new RetryTask(), 15000);
            }
        }
    }
}
