package cn.tellazo.dklibrary.pojo.store.local;

/**
 * A picture of a case with its caption.
 */
public class PhotoBean {

    private String url;
    private String title;

    public PhotoBean(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
