package com.trello.rxlifecycle;

/**
 * Lifecycle events the base activity and fragment publish, in the order they happen.
 */
public enum LifeEvent {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH
}
