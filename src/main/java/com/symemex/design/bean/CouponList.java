package com.symemex.design.bean;

import java.util.List;

/**
 * The save-coupon packages on sale and the balance that can pay for them.
 */
public class CouponList {
    private List<SaveCoupons> save_coupon_list;
    private float remainder_money;

    public List<SaveCoupons> getSave_coupon_list() {
        return save_coupon_list;
    }

    public float getRemainder_money() {
        return remainder_money;
    }

    /**
     * A save-coupon package: times coupons for sum_amount (amount each).
     */
    public static class SaveCoupons {
        private int id;
        private float sum_amount;
        private float amount;
        private int times;
        private int is_free;
        private int is_default;

        public int getId() {
            return id;
        }

        public float getSum_amount() {
            return sum_amount;
        }

        public float getAmount() {
            return amount;
        }

        public int getTimes() {
            return times;
        }

        public int getIs_free() {
            return is_free;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
