/*
 * Sliding door line of a quotation, with getters only. Its values must be written into the fields
 * directly, as a reflective deserializer does.
 */
package cn.tellazo.dklibrary.commonbean;

/**
 * The sliding door line of a quotation.
 */
public class DoorBean {

    private String door_spec;
    private String s_door_area;
    private String door_has_count;
    /**
     * door_area is the only numeric field; every other value here is a string.
     */
    private double door_area;
    private String o_door_price;
    private String door_price;

    public String getDoor_spec() {
        return door_spec;
    }

    public String getS_door_area() {
        return s_door_area;
    }

    public String getDoor_has_count() {
        return door_has_count;
    }

    public double getDoor_area() {
        return door_area;
    }

    public String getO_door_price() {
        return o_door_price;
    }

    public String getDoor_price() {
        return door_price;
    }
}
