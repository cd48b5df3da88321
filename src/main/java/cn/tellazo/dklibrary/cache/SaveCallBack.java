package cn.tellazo.dklibrary.cache;

/**
 * Result of saving a file; called on the main thread.
 */
public interface SaveCallBack {

    void saveSuccess();

    void saveError(Throwable e);
}
