/*
 * Holds three private String fields, and the class declares no methods that read or set them.
 */
package cn.tellazo.dklibrary.commonbean.hungcup;

public class SchemeBean {

    private String name;
    private String scheme_name;
    private String scheme_pic;

}
