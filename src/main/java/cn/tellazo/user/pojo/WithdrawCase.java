package cn.tellazo.user.pojo;

/**
 * Answer of a withdrawal request (user/withdraw).
 */
public class WithdrawCase {

    private int withdraw_id;

    public int getWithdraw_id() {
        return withdraw_id;
    }
}
