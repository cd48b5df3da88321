package cn.tellazo.customroom.ui.select_case;

import android.support.annotation.NonNull;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.RuQiangShiPost;
import cn.tellazo.customroom.pojo.remote.YMPost;
import cn.tellazo.customroom.pojo.remote.custom_room.CaseDetailBean;
import cn.tellazo.customroom.pojo.remote.custom_room.CustomRoomCase;
import cn.tellazo.customroom.pojo.remote.custom_room.CustomRoomCase2;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeEditBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.pojo.remote.open_stander.OpenStanderResultCase;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.operation.pojo.CustomModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Asks the server for the cases of the cabinet type that the next screen's path names, built from
 * the user's sizes (a CustomModel, a params map or the scheme being edited), or for one saved
 * scheme, and passes the answer or the error to the attached view.
 */
public class Presenter implements Contract.Presenter {
    Contract.View view;

    @Override
    public void attachView(@NonNull Contract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * An office scheme is read with getCommonInfo, a scheme opened from the e-home page with
     * getSchemeInfoOther (it may belong to another user), any other with getSchemeInfo.
     */
    @Override
    public void getSchemeDetail(String schemeId, String from, boolean isOffice) {
        Observable<BaseResponseBody<SchemeEditBean>> request;
        if (isOffice) {
            request = CustomServiceFactory.getCommonInfo(schemeId, view);
        } else if ("key_from_ehome".equals(from)) {
            request = CustomServiceFactory.getSchemeInfoOther(schemeId, view);
        } else {
            request = CustomServiceFactory.getSchemeInfo(schemeId, view);
        }
        subscribe(request, bean -> view.onGetSchemeDetail(bean.getSerial_array(), schemeId));
    }

    @Override
    public void getSchemeDetailByWorks(String worksId) {
        subscribe(CustomServiceFactory.getSchemeDetailByWorks(worksId, view),
                (CaseDetailBean bean) -> view.onGetSchemeDetail(bean.getSerial_array(), bean.getScheme_id()));
    }

    /**
     * The scheme being edited gives the sizes: the user's when set, else the scheme's own.
     */
    @Override
    public void getScheme(String path, SchemesBean schemesBean, String ymjSchemeId) {
        Map<String, String> params = new HashMap<>();
        params.put("width", String.valueOf(schemesBean.getUser_width() != 0 ? schemesBean.getUser_width() : schemesBean.getScheme_width()));
        params.put("height", String.valueOf(schemesBean.getUser_height() != 0 ? schemesBean.getUser_height() : schemesBean.getScheme_height()));
        putValid(params, "color_no", schemesBean.getScheme_color_no());
        putValid(params, "s_type", schemesBean.getScheme_s_type());
        putValid(params, "deep", schemesBean.getScheme_deep());
        params.put("door_num", String.valueOf(schemesBean.getScheme_door_count()));
        request(path, params, ymjSchemeId);
    }

    /**
     * A params map from the caller is sent as it is; otherwise the map is built from the model.
     * The in-wall and moving-door models give the hole's width and the door height, the others
     * the cabinet's width and height.
     */
    @Override
    public void getScheme(String path, CustomModel customModel, Map params, String ymjSchemeId) {
        Map<String, String> map = new HashMap<>();
        if (params != null) {
            for (Object key : params.keySet()) {
                map.put(String.valueOf(key), String.valueOf(params.get(key)));
            }
        } else {
            map.put("width", String.valueOf(customModel.getCabinetWidth() != 0 ? customModel.getCabinetWidth() : customModel.getHoleWidth()));
            map.put("height", String.valueOf(customModel.getCabinetHeight() != 0 ? customModel.getCabinetHeight() : customModel.getDoorHeight()));
            map.put("color_no", customModel.getSKColor());
            map.put("deep", String.valueOf(customModel.getCabinetThick()));
            map.put("error_range", String.valueOf(customModel.getErrorrange()));
            map.put("door_num", String.valueOf(customModel.getDoorNum()));
            map.put("hole_type", String.valueOf(customModel.getHoleType()));
            putValid(map, "s_type", customModel.getS_type());
            putValid(map, "tv_type", customModel.getTv_type());
            if (customModel.getTv_size() != 0) map.put("tv_size", String.valueOf(customModel.getTv_size()));
            map.put("has_desk", String.valueOf(customModel.getHasDesk()));
            map.put("side_cabinet_type", String.valueOf(customModel.getSide_cabinet_type()));
            map.put("style", String.valueOf(customModel.getType()));
        }
        request(path, map, ymjSchemeId);
    }

    /** Sends the request of the cabinet type whose screen the path names. */
    private void request(String path, Map<String, String> params, String ymjSchemeId) {
        // A case picked for a cloakroom scheme is created inside that scheme.
        putValid(params, "ymj_scheme_id", ymjSchemeId);
        switch (path) {
            case "/custom/InWallActivity":
                subscribe(CustomServiceFactory.getSchemeRQS_step1(new RuQiangShiPost(params), view), (CustomRoomCase crc) -> view.onScheme(crc));
                break;
            case "/custom/OutWallMoveDoorActivity":
                subscribe(CustomServiceFactory.getSchemeQW_step1(params, view), (CustomRoomCase crc) -> view.onSchemQW(crc));
                break;
            case "/custom/OpenStandardActivity":
                subscribe(CustomServiceFactory.getSchemeBZInfo(params, view), (OpenStanderResultCase osrc) -> view.onSchemeBz(osrc));
                break;
            case "/custom/MoveDoorActivity":
                subscribe(CustomServiceFactory.getSchemeYM(new YMPost(params), view), (CustomRoomCase2 crc) -> view.onSchemYm(crc));
                break;
            case "/custom/ZHGActivity":
                subscribe(CustomServiceFactory.getZHG(params, view), (CustomRoomCase crc) -> view.onScheme(crc));
                break;
            case "/custom/WritingTableActivity":
                subscribe(CustomServiceFactory.getSchemeZHGSJSC(params, view), (CustomRoomCase crc) -> view.onSchemeZHGSJSC(crc));
                break;
            case "/custom/TvStandActivity":
                subscribe(CustomServiceFactory.getSchemeZHGYYST(params, view), (CustomRoomCase crc) -> view.onSchemeZHGYYST(crc));
                break;
            case "/custom/PorchActivity":
                subscribe(CustomServiceFactory.getXGG(params, view), (CustomRoomCase2 crc) -> view.onSchemeXGG(crc));
                break;
            default:
                view.error(new RuntimeException("暂未处理该情况"));
                break;
        }
    }

    private static void putValid(Map<String, String> map, String key, String value) {
        if (StringUtil.isValid(value)) map.put(key, value);
    }

    private <T> void subscribe(Observable<BaseResponseBody<T>> request, Action1<T> onResult) {
        request.map(new HttpResultFunc<T>()).subscribe(new RxSubscriber<T>() {
            @Override
            public void _next(T t) {
                onResult.call(t);
            }

            @Override
            public void _error(Throwable e) {
                view.error(e);
            }
        });
    }
}
