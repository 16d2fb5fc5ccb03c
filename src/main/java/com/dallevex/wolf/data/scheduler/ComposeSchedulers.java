package com.dallevex.wolf.data.scheduler;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shares a single transformer that subscribes on Schedulers.io() and delivers results on the
 * Android main thread.
 */
public class ComposeSchedulers {
    static final ObservableTransformer schedulersTransformer =
            new ObservableTransformer() {
                @Override
                public ObservableSource apply(Observable upstream) {
                    return upstream
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }
            };

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<Object, T> composeSchedulers() {
        // Unchecked cast is sound because the transformer never changes the elements. It takes any
        // upstream, so a stream typed only by Response::new still yields the caller's type.
        return (ObservableTransformer<Object, T>) schedulersTransformer;
    }
}
