/*
 * Callback that asks the implementer to refresh a menu for an int index.
 */
package cn.tellazo.dklibrary.dkbase;

public interface OnRefreshMenuListener {

    void refreshMenu(int index);

}
