/*
 * LiveData that delivers each setValue at most once: setValue raises a pending flag, and the first
 * observer callback that claims the flag clears it.
 */
package com.dallevex.wolf.utils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只响应一次的LiveData
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // One pending flag is shared by all observers, so when several observe, only the first one
        // notified receives the value; an observer that subscribes again does not get a value that
        // was already consumed.
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // only one time
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        // Raised before super.setValue so the flag is already set when observers are notified
        // synchronously.
        pending.set(true);
        super.setValue(t);
    }
}
