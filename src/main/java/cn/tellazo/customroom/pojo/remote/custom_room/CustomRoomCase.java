package cn.tellazo.customroom.pojo.remote.custom_room;

import java.io.Serializable;
import java.util.List;

/**
 * The schemes the backend proposes for the sizes a user entered.
 */
public class CustomRoomCase implements Serializable {

    private List<SchemesBean> schemes;

    public List<SchemesBean> getSchemes() {
        return schemes;
    }
}
