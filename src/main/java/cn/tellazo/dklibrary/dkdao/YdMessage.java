/*
 * Plain data holder for a message: id, title, content, time, read flag and an extras string, plus
 * string constants for keys and type codes. Fields are set and read through getters and setters
 * with no checks.
 */
package cn.tellazo.dklibrary.dkdao;

/**
 * 消息
 */
public class YdMessage {

    /**
     * Type codes below are the strings "0" to "4" rather than ints, so they are compared as
     * strings with equals.
     */
    public static final String MSG_TYPE_KEY = "msg_type";

    public static final String MSG_URL_KEY = "url";
    public static final String MSG_ID_KEY = "msg_id";

    public static final String MSG_TYPE_COMMON = "0";
    public static final String MSG_TYPE_H5 = "1";
    public static final String MSG_TYPE_LOGIN = "2";
    public static final String MSG_TYPE_COMMISSION = "3";
    public static final String MSG_TYPE_JOIN_VIP = "4";


    private long message_id;
    //消息内容
    private String content;
    //消息时间
    private long start_time;
    //消息附加模块，包括一些和业务有关系的功能。
    private String extras;
    //消息的标题
    private String title;
    //是否已读
    private int is_read;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public long getMessage_id() {
        return message_id;
    }

    public void setMessage_id(long message_id) {
        this.message_id = message_id;
    }

    /**
     * Only an is_read of exactly 1 counts as read; 0, the default for a new object, and any other
     * value count as unread.
     */
    public boolean isRead() {
        return is_read == 1;
    }

}
