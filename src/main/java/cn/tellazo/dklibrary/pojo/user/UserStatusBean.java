/*
 * Holds a user's account status, trial days and remaining available count, and can be serialized.
 * The status codes are 0, 1, 2 and 4.
 */
package cn.tellazo.dklibrary.pojo.user;

import java.io.Serializable;

public class UserStatusBean implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while the class keeps its shape.
     */
    private static final long serialVersionUID = -6050952424419777187L;

    /**
     * STATUS_TRY 试用用户
     * STATUS_COMMON 普通用户
     * STATUS_VIP vip用户
     * STATUS_VIP_TEST vip用户试用到期时间
     */

    public static final int STATUS_TRY = 0;
    public static final int STATUS_COMMON = 1;
    public static final int STATUS_VIP = 2;
    public static final int STATUS_VIP_TEST = 4;

    private int available_times;
    private int status;
    private int trial_days;

    /**
     * Reads available_times; the accessor name differs from the field.
     */
    public int getCount() {
        return available_times;
    }

    public void setCount(int available_times) {
        this.available_times = available_times;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTrial_days() {
        return trial_days;
    }

    public void setTrial_days(int trial_days) {
        this.trial_days = trial_days;
    }
}
