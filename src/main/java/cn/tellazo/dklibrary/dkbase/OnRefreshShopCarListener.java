/*
 * Callback to refresh the shopping cart, with a flag for showing loading.
 */
package cn.tellazo.dklibrary.dkbase;

public interface OnRefreshShopCarListener {

    void refresh(boolean showLoading);

}
