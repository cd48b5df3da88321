package com.symemex.design.bean;

import java.util.List;

/**
 * A page of save-coupon purchases or uses.
 */
public class HistoryList {
    private List<History> history;

    public List<History> getHistory() {
        return history;
    }

    /**
     * One purchase or use of save coupons; pay_time in seconds.
     */
    public static class History {
        private int count;
        private String mobile;
        private long pay_time;

        public int getCount() {
            return count;
        }

        public String getMobile() {
            return mobile;
        }

        public long getPay_time() {
            return pay_time;
        }
    }
}
