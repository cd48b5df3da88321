/*
 * Serializable wrapper around one SchemesBean whose setter returns this. Java serialization of it
 * also needs the held SchemesBean to be serializable.
 */
package cn.tellazo.customroom.pojo.remote.custom_room;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 自由设计方案
 * </pre>
 */
public class CustomRoomCase2 implements Serializable {

    private SchemesBean scheme;

    public SchemesBean getScheme() {
        return scheme;
    }

    public CustomRoomCase2 setScheme(SchemesBean scheme) {
        this.scheme = scheme;
        return this;
    }
}
