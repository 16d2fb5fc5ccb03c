package com.dallevex.wolf.data.disposable;

/**
 * The ErrorHandlingObserver the list and room screens subscribe with.
 */
public class ListObserver<T> extends ErrorHandlingObserver<T> {
}
