/*
 * Holds a total and the records of one income type, reusing MyBenefitCase.RecordBean for each
 * entry.
 */
package cn.tellazo.user.pojo;

import java.util.List;

/**
 * Income records of one type (user/getMyBenefitDetail).
 */
public class MyBenefitDetailCase {

    private double sum;
    private List<MyBenefitCase.RecordBean> list;

    public double getSum() {
        return sum;
    }

    public List<MyBenefitCase.RecordBean> getList() {
        return list;
    }
}
