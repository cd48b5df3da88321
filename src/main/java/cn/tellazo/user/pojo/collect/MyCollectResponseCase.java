package cn.tellazo.user.pojo.collect;

import java.util.List;

/**
 * One page of collections of one kind.
 */
public class MyCollectResponseCase<T> {

    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
