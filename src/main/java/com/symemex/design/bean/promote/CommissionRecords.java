package com.symemex.design.bean.promote;

import java.util.List;

/**
 * A page of commission (or promotion) records.
 */
public class CommissionRecords {
    /**
     * Level 1 is a direct referral, 2 a referral of a referral; other levels give an empty string.
     */
    public static String getLevel(int level) {
        if (level == 1) {
            return "一级推广";
        }
        if (level == 2) {
            return "二级推广";
        }
        return "";
    }

    /**
     * Type 1 is a VIP purchase by the referred user; other types give the fallback label.
     */
    public static String getWithdrawalType(int type) {
        if (type == 1) {
            return "开通会员";
        }
        return "其他";
    }

    public List<Commission> list;

    /**
     * One commission or promotion record; times in seconds.
     */
    public static class Commission {
        private int id;
        private String mobile;
        private String remark;
        private long timestamp;
        private int type;
        private long vip_time;
        private int commission_level;
        private float commission_amount;

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRemark() {
            return remark;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getType() {
            return type;
        }

        public long getVip_time() {
            return vip_time;
        }

        public int getCommission_level() {
            return commission_level;
        }

        public float getCommission_amount() {
            return commission_amount;
        }
    }
}
