/*
 * Process-wide singleton that moves work onto the Android main thread with RxJava. Only
 * scheduleInterval records its subscriptions, so disposeAll can stop them. The one-shot
 * runOnUiThread and runOnUiThreadDelayed subscriptions are not kept and end after their single
 * item.
 */
package com.dallevex.wolf.utils;

import androidx.annotation.NonNull;

import com.dallevex.wolf.data.disposable.ListObserver;
import com.dallevex.wolf.log.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    /**
     * Filled only by scheduleInterval and emptied only by disposeAll.
     */
    private final ArrayList<Disposable> disposables = new ArrayList<>();

    private ThreadUtils() {

    }

    /**
     * The JVM creates INSTANCE when getInstance first touches this class, which gives lazy setup
     * without explicit locks.
     */
    private static class InstanceHolder {
        private static final ThreadUtils INSTANCE = new ThreadUtils();
    }

    public interface UiTask {
        void doOnUiThread();
    }

    /**
     * Ticks every `second` seconds on RxJava's computation scheduler, with the first tick after
     * one period. It runs consumer on the main thread for each tick until disposed, so it repeats
     * rather than firing once.
     */
    public void scheduleInterval(int second, Consumer<Long> consumer) {
        Disposable disposable = Observable.interval(second, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(consumer)
                .subscribe();
        disposables.add(disposable);
    }

    public static ThreadUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Even when called on the main thread, the task is queued and runs later, not inline.
     */
    public void runOnUiThread(UiTask runnable) {
        Observable.just(runnable).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListObserver() {
                    @Override
                    public void onNext(@NonNull Object item) {
                        run((UiTask) item);
                    }

                    public void run(@NonNull UiTask uiTask) {
                        uiTask.doOnUiThread();
                    }
                });
    }

    /**
     * The delay runs on the computation scheduler before the hop to the main thread.
     */
    public void runOnUiThreadDelayed(UiTask runnable, long delayInMs) {
        Observable.just(runnable).delay(delayInMs,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListObserver() {
                    @Override
                    public void onNext(@NonNull Object item) {
                        run((UiTask) item);
                    }

                    public void run(@NonNull UiTask uiTask) {
                        uiTask.doOnUiThread();
                    }
                });
    }

    /**
     * Removing through the iterator while looping leaves the list empty afterwards.
     */
    public void disposeAll() {
        Iterator<Disposable> it = disposables.iterator();
        while (it.hasNext()) {
            Logger.debug("dispose exec");
            Disposable disposable = it.next();
            disposable.dispose();
            it.remove();
        }
    }
}
