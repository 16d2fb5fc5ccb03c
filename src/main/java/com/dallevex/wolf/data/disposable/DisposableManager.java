/*
 * Collects RxJava subscriptions in one process-wide CompositeDisposable so they can be disposed
 * together. After disposeAll, the next add gets a fresh container, because a disposed
 * CompositeDisposable would dispose anything added to it at once.
 */
package com.dallevex.wolf.data.disposable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableManager {
    private static CompositeDisposable compositeDisposable;

    public static void addDisposable(Disposable disposable) {
        getCompositeDisposable().add(disposable);
    }

    public static void disposeAll() {
        getCompositeDisposable().dispose();
    }

    private static CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }
}
