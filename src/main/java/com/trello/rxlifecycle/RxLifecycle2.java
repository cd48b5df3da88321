package com.trello.rxlifecycle;

import rx.Observable;

/**
 * Builds the transformers that end a stream with a lifecycle.
 */
public final class RxLifecycle2 {

    private RxLifecycle2() {
    }

    public static <T, R> Observable.Transformer<T, T> bindUntilEvent(final Observable<R> lifecycle, final R event) {
        return source -> source.takeUntil(lifecycle.filter(e -> e.equals(event)));
    }

    /**
     * The latest event when the stream is bound picks the closing one: a stream bound after CREATE
     * ends at DESTROY, after RESUME at PAUSE, and so on. Bound after DETACH it ends at once.
     */
    public static <T> Observable.Transformer<T, T> bindLifecycle(final Observable<LifeEvent> lifecycle) {
        return source -> source.takeUntil(lifecycle.first().flatMap(start -> {
            LifeEvent end = closingEvent(start);
            if (end == null) {
                return Observable.just(start);
            }
            return lifecycle.filter(e -> e == end);
        }));
    }

    private static LifeEvent closingEvent(LifeEvent event) {
        switch (event) {
            case ATTACH:
                return LifeEvent.DETACH;
            case CREATE:
                return LifeEvent.DESTROY;
            case CREATE_VIEW:
                return LifeEvent.DESTROY_VIEW;
            case START:
                return LifeEvent.STOP;
            case RESUME:
                return LifeEvent.PAUSE;
            case PAUSE:
                return LifeEvent.STOP;
            case STOP:
                return LifeEvent.DESTROY_VIEW;
            case DESTROY_VIEW:
                return LifeEvent.DESTROY;
            case DESTROY:
                return LifeEvent.DETACH;
            default:
                return null;
        }
    }
}
