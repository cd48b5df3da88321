/*
 * Holds a scheme's detail: name, type codes, id, the user's width and height, and a SchemesBean.
 * Reading the SchemesBean first copies the stored user width and height onto it. The setters for
 * the bean and the id return this so calls can be chained.
 */
package cn.tellazo.customroom.pojo.remote.custom_room;

/**
 * <pre>
 *     desc   : 方案详细
 * </pre>
 */
public class CaseDetailBean {

    private String scheme_name;
    private String scheme_type;
    private int scheme_s_type;
    private String scheme_b_type;
    private int user_width;
    private int user_height;
    private SchemesBean serial_array;
    private String scheme_id;

    /**
     * Writes user_width and user_height into the held bean on every read, replacing any values set
     * on it directly. For example, a stored user_width of 1800 is passed to setUser_width(1800)
     * each time. This class has no setters for these two ints.
     */
    public SchemesBean getSerial_array() {
        serial_array.setUser_width(user_width);
        serial_array.setUser_height(user_height);
        return serial_array;
    }

    public CaseDetailBean setSerial_array(SchemesBean serial_array) {
        this.serial_array = serial_array;
        return this;
    }

    public String getScheme_name() {
        return scheme_name;
    }

    public void setScheme_name(String scheme_name) {
        this.scheme_name = scheme_name;
    }

    public String getScheme_type() {
        return scheme_type;
    }

    public void setScheme_type(String scheme_type) {
        this.scheme_type = scheme_type;
    }

    public int getScheme_s_type() {
        return scheme_s_type;
    }

    public void setScheme_s_type(int scheme_s_type) {
        this.scheme_s_type = scheme_s_type;
    }

    public String getScheme_b_type() {
        return scheme_b_type;
    }

    public void setScheme_b_type(String scheme_b_type) {
        this.scheme_b_type = scheme_b_type;
    }

    public String getScheme_id() {
        return scheme_id;
    }

    public CaseDetailBean setScheme_id(String scheme_id) {
        this.scheme_id = scheme_id;
        return this;
    }
}
