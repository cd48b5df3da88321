package cn.tellazo.user.pojo.collect;

/**
 * A collected item as the collection list shows it: products and schemes alike.
 */
public class MyCollectCase {

    private int id;
    private String title;
    private String cover;
    private String product_name;
    private String product_pic;

    public int getId() {
        return id;
    }

    /**
     * Products carry their name in product_name, the other kinds in title.
     */
    public String getTitle() {
        return title != null ? title : product_name;
    }

    public String getCover() {
        return cover != null ? cover : product_pic;
    }
}
