/*
 * Polling helpers that let a test on the main thread wait for the app's worker threads. Between
 * tries they drive the paused main looper, so posted and delayed main-thread work runs too.
 */
package com.dallevex.wolf;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The tests' wait for the app's worker threads: idles the main looper between tries until the condition
 * holds (asked once per try, so it may take what it finds), fails after a minute (a loaded machine is slow).
 */
public final class Wait {
    private Wait() {
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses nanoTime, which only moves forward, so a clock change can't cut the
        // wait short or stretch it.
        for (long end = System.nanoTime() + Duration.ofMinutes(1).toNanos(); System.nanoTime() < end; ) {
            if (condition.getAsBoolean()) {
                return;
            }
            // Each try moves the main looper's clock 100 ms and runs whatever falls due, so a post
            // delayed 300 ms runs by the third try. The real sleep gives worker threads time to
            // progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        fail();
    }

    /**
     * The next activity that the app starts, once it starts one.
     */
    public static Intent nextActivity() throws InterruptedException {
        // A one-element array is used because the lambda can only capture effectively final
        // locals. getNextStartedActivity removes the intent it returns, so the condition has to
        // keep it.
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
