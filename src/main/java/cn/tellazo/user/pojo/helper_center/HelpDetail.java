/*
 * Holds one help post: its id, its title and its whole content as a single string.
 */
package cn.tellazo.user.pojo.helper_center;

/**
 * One help-centre post (help_center/getPostDetail).
 */
public class HelpDetail {

    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
