package cn.tellazo.dklibrary.pojo.store;

import java.util.List;

/**
 * A page of the case list; count is the number of works in this page.
 */
public class CaseShow {

    private List<AddCaseBean> works_list;
    private int count;

    public List<AddCaseBean> getWorks_list() {
        return works_list;
    }

    public int getCount() {
        return count;
    }
}
