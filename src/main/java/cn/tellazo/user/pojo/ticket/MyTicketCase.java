package cn.tellazo.user.pojo.ticket;

/**
 * A ticket as the ticket list shows it: amount, condition, status and end time (seconds).
 */
public class MyTicketCase {

    private int id;
    private String title;
    private String money;
    private String condition;
    private int status;
    private long end_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getCondition() {
        return condition;
    }

    public int getStatus() {
        return status;
    }

    public long getEnd_time() {
        return end_time;
    }
}
