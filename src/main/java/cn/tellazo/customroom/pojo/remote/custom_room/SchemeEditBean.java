/*
 * Holds a scheme edit: id, title, a SchemesBean and the user's width and height. As in
 * CaseDetailBean, reading the SchemesBean first copies user_width and user_height onto it. This
 * class has no setters for those two ints, so they stay 0 unless filled some other way.
 */
package cn.tellazo.customroom.pojo.remote.custom_room;

/**
 * <pre>
 *     desc   : 修改方案
 * </pre>
 */
public class SchemeEditBean {

    private int scheme_id;
    private String title;
    private SchemesBean serial_array;
    private int user_width;
    private int user_height;

    public int getScheme_id() {
        return scheme_id;
    }

    public SchemeEditBean setScheme_id(int scheme_id) {
        this.scheme_id = scheme_id;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public SchemeEditBean setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Replaces the held bean's user width and height on every read with the values stored here.
     */
    public SchemesBean getSerial_array() {
        serial_array.setUser_width(user_width);
        serial_array.setUser_height(user_height);
        return serial_array;
    }

    public SchemeEditBean setSerial_array(SchemesBean serial_array) {
        this.serial_array = serial_array;
        return this;
    }

}
