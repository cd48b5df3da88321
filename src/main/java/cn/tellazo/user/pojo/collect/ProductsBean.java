/*
 * Holds a collected product. Its name and img_src fields are the same keys that MyCollectCase
 * falls back to when title and cover are null.
 */
package cn.tellazo.user.pojo.collect;

/**
 * A collected product (user/getMyProductCollections).
 */
public class ProductsBean {

    private int id;
    private int product_id;
    private String img_src;
    private String name;
    /**
     * The price is kept as text, unlike the double amounts of the income and withdrawal classes.
     */
    private String price;

    public int getId() {
        return id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
