/*
 * One reply under a comment, holding its id, the replying user's id, both names and the text, all
 * exposed only through getters.
 */
package cn.tellazo.dklibrary.pojo.store.remote.comment;

/**
 * A reply to a comment, from username to by_username.
 */
public class SecondCommentsBean {

    private int second_comment_id;
    private int user_id;
    private String username;
    private String by_username;
    private String content;

    public int getSecond_comment_id() {
        return second_comment_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getBy_username() {
        return by_username;
    }

    public String getContent() {
        return content;
    }
}
