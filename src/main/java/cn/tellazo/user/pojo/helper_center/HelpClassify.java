/*
 * Holds a help-centre category's id and display name. AllHelperCase is a list of these.
 */
package cn.tellazo.user.pojo.helper_center;

/**
 * A help-centre category.
 */
public class HelpClassify {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
