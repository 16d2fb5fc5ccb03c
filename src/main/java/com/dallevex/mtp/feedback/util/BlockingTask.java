/*
 * Runs doWork, then blocks the calling thread until release is called. The latch has a count of
 * one, so a release made during doWork lets execute return at once. After the first release, the
 * task no longer blocks.
 */
package com.dallevex.mtp.feedback.util;

import java.util.concurrent.CountDownLatch;

public abstract class BlockingTask {
    private CountDownLatch latch = new CountDownLatch(1);

    public void execute() {
        doWork();
        awaitRelease();
    }

    public void release() {
        latch.countDown();
    }

    private void awaitRelease() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt ends the wait early; the stack trace is printed and execute returns as
            // if released.
            e.printStackTrace();
        }
    }

    public abstract void doWork();
}
