/*
 * Loads either door colors or cabinet colors, depending on a flag, and reports the nonempty color
 * groups to a ZHColorContract view. Both requests feed one shared subscriber, so the filtering and
 * the empty check are the same for either kind. setCategory supplies the category and enterprise
 * ids the requests read. attachView must come first, because the request uses
 * view.bindToLifecycle().
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.presenter;

import android.support.annotation.NonNull;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.category.ColorWithTypeList;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 颜色列表
 */
public class ZHColorPresenter implements ZHColorContract.Presenter {

    private ZHColorContract.View view;
    private int category_id;
    /**
     * Defaults to 1 until setCategory is called.
     */
    private int enterprise_id = 1;
    private String scheme_type;

    @Override
    public void attachView(@NonNull ZHColorContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }


    /**
     * 当前分类
     */
    public void setCategory(int enterprise_id, int category_id) {
        this.category_id = category_id;
        this.enterprise_id = enterprise_id;
    }

    public int getCategory() {
        return category_id;
    }


    public int getEnterprise_id() {
        return enterprise_id;
    }

    public String getScheme_type() {
        return scheme_type;
    }

    public void setScheme_type(String scheme_type) {
        this.scheme_type = scheme_type;
    }


    /**
     * 获取数据
     */
    public void loadDataZHColor(boolean isDoorColor, String scheme_type, String door_color_type) {
        // Raw Observable type, so both branches can share one variable and one subscriber.
        Observable observable;
        if (isDoorColor) {
            // Uses the scheme_type argument, which shadows the field; the third argument is "00"
            // when it equals "XGG" and "PB" otherwise, and the category id is sent as text.
            observable = CustomServiceFactory.doorColor(scheme_type, String.valueOf(category_id), "XGG".equals(scheme_type) ? "00" : "PB", enterprise_id).subscribeOn(Schedulers.io())
                    .map(new HttpResultFunc<ColorWithTypeList>());

        } else {
            observable = CustomServiceFactory.cabinetColor(scheme_type, category_id, enterprise_id).subscribeOn(Schedulers.io())
                    .map(new HttpResultFunc<ColorWithTypeList>());
        }

        observable.compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<ColorWithTypeList>() {
                    @Override
                    public void _next(ColorWithTypeList t) {
                        // Keeps only groups with a non-null, nonempty color list, in response
                        // order.
                        List<ColorWithTypeList.ColorWithType> colorList = new ArrayList<>();
                        if (t.getCategory_list() != null) {
                            for (ColorWithTypeList.ColorWithType colorWithType : (List<ColorWithTypeList.ColorWithType>) t.getCategory_list()) {
                                List<DoorColorBean> shareList = colorWithType.getColor_list();
                                if (shareList != null && shareList.size() != 0) {
                                    colorList.add(colorWithType);
                                }
                            }
                        }
                        // isEmpty is true when no group survived; for example, a response whose
                        // groups all have empty color lists.
                        boolean isEmpty = t == null || colorList.size() == 0;
                        view.setColorList(colorList, isEmpty);
                    }

                    @Override
                    public void _error(Throwable e) {
                        e.printStackTrace();
                        view.error(e);
                        // On failure the view gets the error and then a null list flagged empty.
                        view.setColorList(null, true);
                    }
                });
    }

}
