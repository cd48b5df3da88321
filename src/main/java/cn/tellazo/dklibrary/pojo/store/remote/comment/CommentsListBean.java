/*
 * One top-level comment with its id, author id, avatar, name, text, time and nested replies,
 * exposed only through getters.
 */
package cn.tellazo.dklibrary.pojo.store.remote.comment;

import java.util.List;

/**
 * A comment with its replies; create_time is in seconds.
 */
public class CommentsListBean {

    /**
     * comment_id identifies the comment, user_id its author.
     */
    private int comment_id;
    private int user_id;
    private String avatar;
    private String username;
    private String content;
    private long create_time;
    /**
     * Null, not empty, when the data carries no replies.
     */
    private List<SecondCommentsBean> second_comments;

    public int getComment_id() {
        return comment_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public List<SecondCommentsBean> getSecond_comments() {
        return second_comments;
    }
}
