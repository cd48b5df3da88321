/*
 * A callback with a single argument-free action method.
 */
package cn.tellazo.dklibrary.dkbase;

public interface DKCallBack {

    void action();

}
