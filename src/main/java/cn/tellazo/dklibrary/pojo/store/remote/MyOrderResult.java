package cn.tellazo.dklibrary.pojo.store.remote;

/**
 * A page of the user's orders.
 */
public class MyOrderResult {


    public static class OrdersBean {

    }
}
