package cn.tellazo.customroom.ui.custom_room.writing_table;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.RuQiangShiSavePost;
import cn.tellazo.customroom.pojo.remote.SchemeSaveResult;
import cn.tellazo.customroom.pojo.remote.SchemeUpdatePost;
import cn.tellazo.dklibrary.dknet.responbody.BaseResponseBody;

import rx.Observable;

/**
 * Presenter of the writing table screen: as the TV stand's, but it saves or updates the scheme as
 * a ZHGSJSC scheme.
 */
public class Presenter extends cn.tellazo.customroom.ui.custom_room.tv_stand.Presenter {

    @Override
    protected Observable<BaseResponseBody<SchemeSaveResult>> store(RuQiangShiSavePost post) {
        return CustomServiceFactory.storeZHGSJSC(post, view);
    }

    @Override
    protected Observable<BaseResponseBody> update(SchemeUpdatePost post) {
        return CustomServiceFactory.updateZHGSJSC(post, view);
    }
}
