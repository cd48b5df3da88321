package cn.tellazo.dklibrary.dkui;

/**
 * Hands a chosen item back to the caller.
 */
public interface DKClickListener<T> {
    void clickDetail(T t);
}
