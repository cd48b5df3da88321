/*
 * Holds a collected design case: the entry and works ids, a scene image, a title, three counters,
 * and the author's avatar and name.
 */
package cn.tellazo.user.pojo.collect;

/**
 * A collected design case (works/getMyWorksCollections).
 */
public class WorkListBean {

    /**
     * Both id and works_id are kept; the class does not relate one to the other.
     */
    private int id;
    private int works_id;
    private String scene_src;
    private String title;
    /**
     * These counters are plain ints, so they read 0 when never set.
     */
    private int praise_count;
    private int comment_count;
    private int view_count;
    private String avatar;
    private String username;

    public int getId() {
        return id;
    }

    public int getWorks_id() {
        return works_id;
    }

    public String getScene_src() {
        return scene_src;
    }

    public String getTitle() {
        return title;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getView_count() {
        return view_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }
}
