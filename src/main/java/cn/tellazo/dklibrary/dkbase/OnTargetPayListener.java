/*
 * Callback that passes an order id and a payment method string for payment.
 */
package cn.tellazo.dklibrary.dkbase;

public interface OnTargetPayListener {

    void targetPay(String orderId, String payMethod);

}
