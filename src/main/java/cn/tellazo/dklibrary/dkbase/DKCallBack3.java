/*
 * A generic callback that receives one object of type T.
 */
package cn.tellazo.dklibrary.dkbase;

public interface DKCallBack3<T> {

    void action(T object);

}
