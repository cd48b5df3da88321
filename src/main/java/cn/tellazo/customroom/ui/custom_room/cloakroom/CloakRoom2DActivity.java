package cn.tellazo.customroom.ui.custom_room.cloakroom;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkutil.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The cloakroom screen opened for a cloakroom (YMJ) scheme from case selection. It is the
 * cloakroom web screen; the case selection passes only the scheme, so the page type and the
 * signed-in user's token are filled in here under the keys CloakRoomActivity reads.
 */
@Route(path = "/custom/CloakRoom2DActivity")
public class CloakRoom2DActivity extends CloakRoomActivity {

    @Override
    public void initData() {
        if (!StringUtil.isValid(getIntent().getStringExtra("cloak_room_type"))) {
            getIntent().putExtra("cloak_room_type", "cloakroom");
        }
        if (!StringUtil.isValid(getIntent().getStringExtra("user_token"))) {
            getIntent().putExtra("user_token", DKApplication.getToken());
        }
        super.initData();
    }
}
