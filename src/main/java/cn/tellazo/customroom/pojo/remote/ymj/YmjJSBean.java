package cn.tellazo.customroom.pojo.remote.ymj;

/**
 * What the room page passes to the app when a room is picked: the room id and its space
 * parameters (JSON text).
 */
public class YmjJSBean {

    private String room_id;
    private String spaceParam;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getSpaceParam() {
        return spaceParam;
    }

    public void setSpaceParam(String spaceParam) {
        this.spaceParam = spaceParam;
    }
}
