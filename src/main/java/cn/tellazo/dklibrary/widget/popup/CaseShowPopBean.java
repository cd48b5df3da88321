package cn.tellazo.dklibrary.widget.popup;

/**
 * One option of the case list popup: the title shown and the code sent with the query.
 */
public class CaseShowPopBean {

    private String title;
    private String code;

    public CaseShowPopBean(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
