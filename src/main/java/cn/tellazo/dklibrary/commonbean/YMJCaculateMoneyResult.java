package cn.tellazo.dklibrary.commonbean;

import java.util.List;

/**
 * Quotation of a scheme made of several parts: one CaculateMoneyResult for each.
 */
public class YMJCaculateMoneyResult {

    private List<CaculateMoneyResult> complete;

    public List<CaculateMoneyResult> getComplete() {
        return complete;
    }
}
