/*
 * Read-only holder for one withdrawal: id, amount, bank, card number, status text and creation
 * time. MyWithdrawRecordCase lists these.
 */
package cn.tellazo.user.pojo;

/**
 * One withdrawal and its progress (user/getMyWithdrawDetail).
 */
public class MyWithdrawDetailCase {

    private int withdraw_id;
    private double money;
    private String bank;
    private String card_num;
    /**
     * Status arrives as ready text rather than as a numeric code.
     */
    private String status_text;
    private String create_time;

    public int getWithdraw_id() {
        return withdraw_id;
    }

    public double getMoney() {
        return money;
    }

    public String getBank() {
        return bank;
    }

    public String getCard_num() {
        return card_num;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getCreate_time() {
        return create_time;
    }
}
