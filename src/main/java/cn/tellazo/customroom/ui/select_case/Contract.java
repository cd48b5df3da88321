package cn.tellazo.customroom.ui.select_case;

import cn.tellazo.customroom.pojo.remote.custom_room.CustomRoomCase;
import cn.tellazo.customroom.pojo.remote.custom_room.CustomRoomCase2;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.pojo.remote.open_stander.OpenStanderResultCase;
import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.operation.pojo.CustomModel;

import java.util.Map;

/**
 * Case selection: the presenter asks the server for the cases that fit the user's sizes (one
 * request per cabinet type) or for one saved scheme, and the view gets the answer of that type.
 */
public interface Contract {

    interface View extends BaseView {

        void onScheme(CustomRoomCase crc);

        void onGetSchemeDetail(SchemesBean bean, String schemesId);

        void onSchemeBz(OpenStanderResultCase osrc);

        void onSchemeZHGYYST(CustomRoomCase crc);

        void onSchemeZHGSJSC(CustomRoomCase crc);

        void onSchemYm(CustomRoomCase2 crc);

        void onSchemQW(CustomRoomCase crc);

        void onSchemeXGG(CustomRoomCase2 crc);
    }

    interface Presenter extends BasePresenter<View> {

        void getSchemeDetail(String schemeId, String from, boolean isOffice);

        void getSchemeDetailByWorks(String worksId);

        void getScheme(String path, SchemesBean schemesBean, String ymjSchemeId);

        void getScheme(String path, CustomModel customModel, Map params, String ymjSchemeId);
    }
}
