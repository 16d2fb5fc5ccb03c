/*
 * Periodically records the main thread's stack as "at" lines, keyed by capture time, in a static
 * insertion-ordered map. getSamplesBetween formats the samples inside a time window as trace-style
 * blocks. The map is locked on itself because sampling runs on the checker thread while reading
 * runs on the caller's thread.
 */
package com.yy.sdk.crashreport.anr;

import com.yy.sdk.crashreport.CrashReportUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

class MainThreadSampler extends PeriodicChecker {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);
    /**
     * Static, and kept in insertion order, so the first key is always the oldest sample.
     */
    private static final LinkedHashMap<Long, String> samples = new LinkedHashMap<Long, String>(200);

    // oldest sample is dropped once this many are held
    private int maxSamples = 200;
    /**
     * Reused between samples and touched only by sample() on the checker thread.
     */
    private StringBuilder stackBuilder = new StringBuilder();
    private Thread targetThread;

    MainThreadSampler(Thread mainThread, long intervalMs) {
        super(intervalMs);
        this.targetThread = mainThread;
    }

    /**
     * Both bounds are exclusive, so a sample taken exactly at startTs is left out. Each block
     * carries the pid, the formatted time, the command line, a fixed tid=1 and sysTid set to the
     * pid.
     */
    public ArrayList<String> getSamplesBetween(long startTs, long endTs) {
        ArrayList<String> traces = new ArrayList<String>();
        StringBuilder stringBuilder = new StringBuilder();

        synchronized (samples) {
            Iterator<Long> iter = samples.keySet().iterator();
            while (iter.hasNext()) {
                long ts = iter.next();

                if (startTs < ts && ts < endTs) {
                    stringBuilder.delete(0, stringBuilder.length());
                    int pid = android.os.Process.myPid();

                    stringBuilder.append("----- pid " + pid + " " + timeFormat.format(ts));
                    stringBuilder.append("\n");
                    stringBuilder.append("Cmd line:" + CrashReportUtils.getCmdLine());
                    stringBuilder.append("\n");
                    stringBuilder.append(" tid=1 ");
                    stringBuilder.append("\n");

                    stringBuilder.append(" sysTid=" + pid + " ");
                    stringBuilder.append("\n");
                    stringBuilder.append(samples.get(ts));
                    stringBuilder.append("\n");
                    stringBuilder.append("----- end " + pid);
                    stringBuilder.append("\n");

                    traces.add(stringBuilder.toString());
                }
            }
        }
        return traces;
    }

    @Override
    protected void sample() {
        StackTraceElement[] stackTraceElements = targetThread.getStackTrace();
        stackBuilder.delete(0, stackBuilder.length());
        for (StackTraceElement element : stackTraceElements) {
            stackBuilder.append("at ").append(element.toString()).append("\n");
        }

        synchronized (samples) {
            // Dropping the oldest entry first keeps the map at 200 entries or fewer. Two samples
            // in the same millisecond overwrite one another instead of adding an entry.
            if (samples.size() == maxSamples && maxSamples > 0) {
                samples.remove(samples.keySet().iterator().next());
            }

            samples.put(System.currentTimeMillis(), stackBuilder.toString());
        }
    }
}
