/*
 * Holds a collected decoration scheme with id, title and cover. These are the keys that
 * MyCollectCase reads before its fallbacks.
 */
package cn.tellazo.user.pojo.collect2;

/**
 * A collected decoration scheme (user/getMyDecorateCollections).
 */
public class DecorateCollection {

    private int id;
    private String title;
    private String cover;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }
}
