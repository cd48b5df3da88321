/*
 * Holds an income answer: a total and a list of records, each with a type, title, amount and
 * creation time. No constructor or setter fills the fields, so they are set from outside.
 */
package cn.tellazo.user.pojo;

import java.util.List;

/**
 * The user's income: the total and its records (user/getMyBenefit).
 */
public class MyBenefitCase {

    private double sum;
    private List<RecordBean> record;

    public double getSum() {
        return sum;
    }

    public List<RecordBean> getRecord() {
        return record;
    }

    /**
     * This record type is also reused by MyBenefitDetailCase for its list.
     */
    public static class RecordBean {
        private String type;
        private String title;
        private double money;
        private long create_time;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public double getMoney() {
            return money;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
