package cn.tellazo.user.pojo;

import java.util.List;

/**
 * Page of the user's withdrawals (user/getMyWithdrawRecord).
 */
public class MyWithdrawRecordCase {

    private List<MyWithdrawDetailCase> list;

    public List<MyWithdrawDetailCase> getList() {
        return list;
    }
}
