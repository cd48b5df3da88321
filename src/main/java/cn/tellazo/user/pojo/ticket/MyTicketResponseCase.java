/*
 * Generic page of tickets: the items of type T and a total count.
 */
package cn.tellazo.user.pojo.ticket;

import java.util.List;

/**
 * One page of tickets.
 */
public class MyTicketResponseCase<T> {

    private List<T> list;
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
