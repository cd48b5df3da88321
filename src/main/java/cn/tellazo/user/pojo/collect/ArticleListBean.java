/*
 * Holds one collected forum post as a flat set of fields. It carries the author's avatar and name,
 * flag fields, a title and content, three counters, a category and preview strings. Nothing here
 * converts or checks the values.
 */
package cn.tellazo.user.pojo.collect;

import java.util.List;

/**
 * A collected forum post (forum/getMyArticleCollections).
 */
public class ArticleListBean {

    /**
     * Both id and article_id are kept, and the class does not relate one to the other.
     */
    private int id;
    private int article_id;
    private String avatar;
    private String username;
    private long create_time;
    /**
     * is_official, is_top and is_essence are ints used as flags; the class gives no meaning to
     * their values.
     */
    private int is_official;
    private int is_top;
    private int is_essence;
    private String title;
    private String content;
    private int comment_count;
    private int praise_count;
    private int collect_count;
    private String classify;
    /**
     * Left null if the data has no preview, since nothing initializes the list.
     */
    private List<String> preview;

    public int getId() {
        return id;
    }

    public int getArticle_id() {
        return article_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getIs_official() {
        return is_official;
    }

    public int getIs_top() {
        return is_top;
    }

    public int getIs_essence() {
        return is_essence;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getComment_count() {
        return comment_count;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public String getClassify() {
        return classify;
    }

    public List<String> getPreview() {
        return preview;
    }
}
