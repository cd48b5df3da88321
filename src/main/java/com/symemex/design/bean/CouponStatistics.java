package com.symemex.design.bean;

/**
 * Save coupons bought in all, used and left.
 */
public class CouponStatistics {
    private int total;
    private int used;
    private int remain;

    public int getTotal() {
        return total;
    }

    public int getUsed() {
        return used;
    }

    public int getRemain() {
        return remain;
    }
}
