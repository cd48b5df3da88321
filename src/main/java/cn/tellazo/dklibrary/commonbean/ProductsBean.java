/*
 * One priced part as read from an answer: texts for name, number, color, spec, unit and prices,
 * and numbers for count, area and height. There are getters only, so values must be written into
 * the fields directly.
 */
package cn.tellazo.dklibrary.commonbean;

/**
 * One priced part of a quotation.
 */
public class ProductsBean {

    private String product_name;
    private String product_no;
    private String color_name;
    private String product_spec;
    private String product_unit;
    private String product_price;
    private String product_total_price;
    /**
     * These primitives read 0 when never set, while the string fields read null.
     */
    private int product_count;
    private double product_area;
    private int product_height;

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_no() {
        return product_no;
    }

    public String getColor_name() {
        return color_name;
    }

    public String getProduct_spec() {
        return product_spec;
    }

    public String getProduct_unit() {
        return product_unit;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getProduct_total_price() {
        return product_total_price;
    }

    public int getProduct_count() {
        return product_count;
    }

    public double getProduct_area() {
        return product_area;
    }

    public int getProduct_height() {
        return product_height;
    }
}
