/*
 * Base RxJava Observer that registers each subscription with DisposableManager and forwards items
 * to handleResult. On error it rewrites the message of no-network failures, and onComplete does
 * nothing. A subclass that overrides onSubscribe or onError without calling super loses the
 * registration or the rewrite.
 */
package com.dallevex.wolf.data.disposable;

import com.dallevex.mtp.data.exception.NoAvailableNetworkException;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;

public abstract class ErrorHandlingObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        DisposableManager.addDisposable(d);
    }

    @Override
    public void onNext(T t) {
        handleResult(t);
    }

    /**
     * Receives each item; subclasses override it or onNext.
     */
    public void handleResult(T t) {
    }

    @Override
    public void onError(Throwable e) {
        handleNetworkError(e);
    }

    @Override
    public void onComplete() {

    }

    // Replaces the message of a no-network exception with the localized tip via reflection
    private void handleNetworkError(Throwable e) {
        // Only an NSException whose cause is NoAvailableNetworkException is changed; every other
        // error keeps its message.
        if (e instanceof NSException && e.getCause() instanceof NoAvailableNetworkException) {
            try {
                // The field is looked up on the class three levels above the exception's runtime
                // class. If that class does not declare detailMessage, the NoSuchFieldException is
                // caught below and the message stays as it was.
                Class c = ((NSException) e).getClass().getSuperclass().getSuperclass().getSuperclass();
                if (c != null) {
                    Field field = c.getDeclaredField("detailMessage");
                    field.setAccessible(true);
                    field.set(e, WolfApplication.getContext().getString(R.string.tips_net_not_available));
                }
            } catch (NullPointerException | NoSuchFieldException | IllegalAccessException ex) {
                ex.printStackTrace();
            }
        }
    }
}
