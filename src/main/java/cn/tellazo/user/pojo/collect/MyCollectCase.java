package cn.tellazo.user.pojo.collect;

/**
 * A collected item as the collection list shows it: products and schemes alike.
 */
public class MyCollectCase {

    private int id;
    private String title;
    private String cover;
    private String name;
    private String img_src;

    public int getId() {
        return id;
    }

    /**
     * Products carry their name in name and their picture in img_src, the other kinds in title and
     * cover.
     */
    public String getTitle() {
        return title != null ? title : name;
    }

    public String getCover() {
        return cover != null ? cover : img_src;
    }
}
