/*
 * Result of saving a scheme: its id and a deduction flag in which 1 means success.
 */
package cn.tellazo.customroom.pojo.remote;

import com.google.gson.annotations.SerializedName;

public class SchemeSaveResult {
    /**
     * Gson fills id from either the "id" key or the "temp_uuid" key.
     */
    @SerializedName(value = "id", alternate = "temp_uuid")
    private String id;

    public String getId() {
        return id;
    }

    public SchemeSaveResult setId(String id) {
        this.id = id;
        return this;
    }

    private int deduction_fee;//1成功，其他失败
    /**
     * Compare getDeduction_fee against this value; any other value counts as failure.
     */
    public static final int DEDUCTION_SUCCESS = 1;
    public int getDeduction_fee() {
        return deduction_fee;
    }

    public void setDeduction_fee(int deduction_fee) {
        this.deduction_fee = deduction_fee;
    }
}
