package cn.tellazo.customroom.pojo.remote;

import java.util.Map;

/**
 * Body of the first step of a sliding-door (YM) scheme.
 */
public class YMPost {

    private String width;
    private String height;
    private String color_no;
    private String door_num;
    private String ymj_scheme_id;

    /** Takes the hole's sizes from the case picker's request map. */
    public YMPost(Map<String, String> params) {
        width = params.get("width");
        height = params.get("height");
        color_no = params.get("color_no");
        door_num = params.get("door_num");
        ymj_scheme_id = params.get("ymj_scheme_id");
    }
}
