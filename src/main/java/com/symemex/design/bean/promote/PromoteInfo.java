/*
 * Holds the promotion figures for one account: two URL strings, plus total, withdrawn and
 * remaining amounts. The class only stores values. It does not compute the remainder from the
 * other two amounts or check that they agree.
 */
package com.symemex.design.bean.promote;

public class PromoteInfo {

    private String qr_code_url;
    /**
     * The amounts are floats, so decimal values such as 0.1 are stored approximately. Add or
     * compare them with that in mind.
     */
    private float promote_total_amount;
    private float withdrawal_amount;
    private float remainder_amount;
    private String qr_code_register_url;

    public String getQr_code_url() {
        return qr_code_url;
    }

    public void setQr_code_url(String qr_code_url) {
        this.qr_code_url = qr_code_url;
    }

    public float getPromote_total_amount() {
        return promote_total_amount;
    }

    public void setPromote_total_amount(float promote_total_amount) {
        this.promote_total_amount = promote_total_amount;
    }

    public float getWithdrawal_amount() {
        return withdrawal_amount;
    }

    public void setWithdrawal_amount(float withdrawal_amount) {
        this.withdrawal_amount = withdrawal_amount;
    }

    public float getRemainder_amount() {
        return remainder_amount;
    }

    public void setRemainder_amount(float remainder_amount) {
        this.remainder_amount = remainder_amount;
    }
    /**
     * A second URL string, stored separately from qr_code_url.
     */
    public String getQr_code_register_url() {
        return qr_code_register_url;
    }

    public void setQr_code_register_url(String qr_code_register_url) {
        this.qr_code_register_url = qr_code_register_url;
    }
}
