package com.dallevex.wolf.data.disposable;

/**
 * An ErrorHandlingObserver that hands each item to handleResult; callers override either.
 */
public class ListObserver<T> extends ErrorHandlingObserver<T> {

    @Override
    public void onNext(T t) {
        handleResult(t);
    }

    public void handleResult(T t) {
    }
}
