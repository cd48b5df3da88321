/*
 * Holds a list of withdrawal or transaction records and static helpers that turn numeric codes
 * into display labels. Each record reports its adapter item type from its status. Status 2 gives
 * TYPE_TICKET (1) and every other status gives 0, which lets a multi-type list lay out those rows
 * differently.
 */
package com.symemex.design.bean.promote;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class WithdrawalRecords {

    public List<Withdrawal> list;

    /**
     * Returns a fixed label for type 0 and another for type 1. Any other code, for example 2 or
     * -1, gets the fallback label.
     */
    public static String parseTransactionType(int type){
        if(type==0){
            return "提现";
        }
        if(type==1){
            return "购买保管券";
        }
        return "未知";
    }
    /**
     * Equals the status code that getStatusStr maps to its success label.
     */
    public static final int SUCCESS = 1;
    /**
     * Maps status codes 0, 1 and 2 to labels. Any other value, such as 3, returns an empty string,
     * not a fallback label.
     */
    public static String getStatusStr(int status){
        if(status==0){
            return "待审核";
        }
        if(status==1){
            return "成功";
        }
        if(status==2){
            return "失败";
        }
        return "";
    }


    public static class Withdrawal implements MultiItemEntity {
        private String account_user_name;//开户行真实姓名
        private float withdrawal_amount;
        private int transaction_count;
        private int transaction_type;
        private int status;
        private long timestamp;
        private String user_name;
        private String account_number;
        private String remark;
        private float transaction_amount;

        /**
         * Reads account_number, although the accessor is named getAccount.
         */
        public String getAccount() {
            return account_number;
        }

        public void setAccount(String account) {
            this.account_number = account;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public float getWithdrawal_amount() {
            return withdrawal_amount;
        }

        /**
         * Takes an int, which is widened to float. Only whole amounts can be set through this
         * method.
         */
        public void setWithdrawal_amount(int withdrawal_amount) {
            this.withdrawal_amount = withdrawal_amount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Status 2 returns TYPE_TICKET (1). For example, status 0 or 1 returns 0.
         */
        @Override
        public int getItemType() {
            return status == 2 ? TYPE_TICKET : 0;
        }
        public int getTransaction_type() {
            return transaction_type;
        }

        public void setTransaction_type(int transaction_type) {
            this.transaction_type = transaction_type;
        }

        public float getTransaction_amount() {
            return transaction_amount;
        }

        public void setTransaction_amount(float transaction_amount) {
            this.transaction_amount = transaction_amount;
        }

        public int getTransaction_count() {
            return transaction_count;
        }

        public void setTransaction_count(int transaction_count) {
            this.transaction_count = transaction_count;
        }

        public String getAccount_user_name() {
            return account_user_name;
        }

        public void setAccount_user_name(String account_user_name) {
            this.account_user_name = account_user_name;
        }
    }

    /**
     * The layout type that getItemType returns for records whose status is 2.
     */
    public static final int TYPE_TICKET = 1;
}
