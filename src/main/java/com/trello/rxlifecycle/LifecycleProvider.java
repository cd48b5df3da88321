package com.trello.rxlifecycle;

import rx.Observable;

/**
 * Something with a lifecycle that Rx streams can be bound to.
 */
public interface LifecycleProvider<E> {

    Observable<E> lifecycle();

    /**
     * Ends the stream when the given event is published.
     */
    <T> Observable.Transformer<T, T> bindUntilEvent(E event);

    /**
     * Ends the stream at the event that closes the lifecycle state it was bound in.
     */
    <T> Observable.Transformer<T, T> bindToLifecycle();
}
