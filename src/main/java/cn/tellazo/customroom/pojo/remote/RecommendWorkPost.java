/*
 * Carries the request values for fetching recommended works: the user's width and height, optional
 * heights passed as -1 when unspecified, and the scheme type strings. The constructor fills most
 * fields, and each setter returns this so values can be chained after construction.
 */
package cn.tellazo.customroom.pojo.remote;

public class RecommendWorkPost {

    private String scheme_type;//非必传 根据类型，不必传

    private int user_width;
    private int user_height;
    private String sl_height;//如果没指定，传-1
    private String hole_height;//如果没指定，传-1
    private int width;
    private int height;
    private String scheme_s_type;//单 双 , 单 嵌
    private String scheme_b_type;//一字型 双走廊。L型。U型
    //1、scheme_s_type   如果嵌 就是双，如果单，非嵌单就是单。

    public RecommendWorkPost(String scheme_type, int user_width, int user_height, String sl_height, String hole_height, String scheme_s_type, String scheme_b_type) {
        // width and height are not set here and stay 0 until setWidth and setHeight are called.
        // user_width and user_height have no setters, so this constructor fixes them.
        this.scheme_type = scheme_type;
        this.user_width = user_width;
        this.user_height = user_height;
        this.sl_height = sl_height;
        this.hole_height = hole_height;
        this.scheme_s_type = scheme_s_type;
        this.scheme_b_type = scheme_b_type;
    }

    public String getScheme_type() {
        return scheme_type;
    }

    /**
     * Like every setter here, this returns this so calls can be chained, for example new
     * RecommendWorkPost(...).setWidth(w).setHeight(h).
     */
    public RecommendWorkPost setScheme_type(String scheme_type) {
        this.scheme_type = scheme_type;
        return this;
    }

    public String getSl_height() {
        return sl_height;
    }

    public RecommendWorkPost setSl_height(String sl_height) {
        this.sl_height = sl_height;
        return this;
    }

    public String getHole_height() {
        return hole_height;
    }

    public RecommendWorkPost setHole_height(String hole_height) {
        this.hole_height = hole_height;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public RecommendWorkPost setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public RecommendWorkPost setHeight(int height) {
        this.height = height;
        return this;
    }

    public String getScheme_s_type() {
        return scheme_s_type;
    }

    public RecommendWorkPost setScheme_s_type(String scheme_s_type) {
        this.scheme_s_type = scheme_s_type;
        return this;
    }

    public String getScheme_b_type() {
        return scheme_b_type;
    }

    public RecommendWorkPost setScheme_b_type(String scheme_b_type) {
        this.scheme_b_type = scheme_b_type;
        return this;
    }
}
