package cn.tellazo.customroom.pojo.remote.caculatemoney;

import java.util.List;

/**
 * One group of the price breakdown (BOM): its name, the money shown on the row, the detail table
 * (first row the titles), an optional standard table, the group total and the row's icon.
 */
public class NameBean {

    private String name;
    private String detail;
    private List<List<String>> list;
    private List<List<String>> standardlist;
    private String total;
    private int res;

    public NameBean(String name, String detail, List<List<String>> list, List<List<String>> standardlist, String total, int res) {
        this.name = name;
        this.detail = detail;
        this.list = list;
        this.standardlist = standardlist;
        this.total = total;
        this.res = res;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    public List<List<String>> getList() {
        return list;
    }

    public List<List<String>> getStandardlist() {
        return standardlist;
    }

    public String getTotal() {
        return total;
    }

    public int getRes() {
        return res;
    }

    @Override
    public String toString() {
        return "NameBean{name='" + name + "', detail='" + detail + "', total='" + total + "', list=" + list
                + ", standardlist=" + standardlist + "}";
    }
}
