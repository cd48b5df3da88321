package cn.tellazo.customroom.pojo.remote.custom_room;

/**
 * The scheme created for one room of a whole-room design.
 */
public class YMJSchemeRoomCase {

    private String scheme_id;

    public String getScheme_id() {
        return scheme_id;
    }
}
