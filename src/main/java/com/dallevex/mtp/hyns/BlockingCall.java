/*
 * Turns an asynchronous request into a blocking call: execute starts doRequest, waits on a
 * one-shot latch until setResult, setError or reset is called, then returns the result or throws
 * the error. The latch is never replaced, so after the first signal later execute calls no longer
 * wait.
 */
package com.dallevex.mtp.hyns;

import java.util.concurrent.CountDownLatch;

public abstract class BlockingCall<Req, Rsp, Error extends Throwable> {

    private volatile Rsp result;
    private volatile Error error;

    private CountDownLatch latch = new CountDownLatch(1);

    public Rsp execute(Req req) throws Error {

        doRequest(req);
        await();
        if (error != null) {

            throw error;
        } else {

            return result;
        }
    }

    public void setResult(Rsp response) {

        this.result = response;
        this.error = null;
        signal();
    }

    public void setError(Error error) {

        this.result = null;
        this.error = error;
        signal();
    }

    public void reset() {

        this.result = null;
        this.error = null;
        signal();
    }

    public abstract void doRequest(Req req);

    private void await() {

        try {

            latch.await();
        } catch (InterruptedException e) {

            e.printStackTrace();
        }
    }

    private void signal() {

        latch.countDown();
    }
}
