package cn.tellazo.customroom.pojo.remote.ymj;

/**
 * The room area a whole-room scheme is created for.
 */
public class YMJAreaDataBean {

    private String room_id;
    /** The area as the cloakroom page measured it (JSON text). */
    private String space_param;

    public YMJAreaDataBean(String room_id, String space_param) {
        this.room_id = room_id;
        this.space_param = space_param;
    }
}
