/*
 * Fetches cabinet color categories and color lists and reports them through the
 * CabinetColorContract.View callbacks. Callers set the scheme type and the enterprise and category
 * ids first, because the requests read these fields. attachView must precede any load, since each
 * request calls view.bindToLifecycle(). loadCategory sends one category request at a time,
 * loadDataNew flattens grouped cabinet colors into titled rows, and loadData either delegates to
 * loadDataNew or fetches door colors; failures pass the error to the view, then a null result.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.presenter;

import android.support.annotation.NonNull;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.ColorCategoryList;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.pojo.remote.category.ColorWithTypeList;
import cn.tellazo.customroom.pojo.remote.category.DoorColorCategoryParent;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.DoorColorBean;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * 柜体颜色列表
 */
public class CabinetColorPresenter implements CabinetColorContract.Presenter {

    private CabinetColorContract.View view;
    private int category_id;
    private int enterprise_id;
    /**
     * True while a category request is in flight, so repeated loadCategory calls are ignored until
     * one of its callbacks clears it.
     */
    private boolean isLoadingCategory;
    private String scheme_type;

    @Override
    public void attachView(@NonNull CabinetColorContract.View view) {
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

    public void loadCategory() {
        // A call during a pending request returns without sending another; both _next and _error
        // clear the flag, so a later call can retry.
        if (isLoadingCategory) {
            return;
        }
        isLoadingCategory = true;
        CustomServiceFactory.getDoorColorCategoryNew(scheme_type).subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<ColorCategoryList>() {
                    @Override
                    public void _next(ColorCategoryList colorCategoryList) {
                        isLoadingCategory = false;
                        // The category list goes to the view as returned, with no filtering, and
                        // success true.
                        List<DoorColorCategoryParent> category_list = colorCategoryList.getCategory_list();
                        view.showColorCategory(category_list, true);
                    }

                    @Override
                    public void _error(Throwable e) {
                        e.printStackTrace();
                        isLoadingCategory = false;
                        view.error(e);
                        // On failure the view first gets the error, then a null list flagged
                        // unsuccessful.
                        view.showColorCategory(null, false);
                    }
                });
    }

    /**
     * Requests cabinet colors for the stored scheme type, category and enterprise, and turns the
     * grouped response into one list for the view.
     */
    public void loadDataNew() {
        CustomServiceFactory.cabinetColor(scheme_type, category_id, enterprise_id).subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<ColorWithTypeList>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<ColorWithTypeList>() {
                    @Override
                    public void _next(ColorWithTypeList t) {
                        // Builds rows group by group: a '#'+name title row, then the group's
                        // colors whose is_show is 1. Example: groups A{c1 shown, c2 hidden} and
                        // B{c3 hidden} give ['#A', c1], because B's title is added and then
                        // removed.
                        List<PopBean> list = new ArrayList<>();
                        if (t != null && t.getCategory_list() != null) {
                            for (ColorWithTypeList.ColorWithType colorWithType : (List<ColorWithTypeList.ColorWithType>) t.getCategory_list()) {
                                List<DoorColorBean> shareList = colorWithType.getColor_list();
                                // Groups with a null or empty color list add nothing, not even a
                                // title.
                                if (shareList != null && shareList.size() != 0) {
                                    int visible_count = 0;
                                    PopBean titleType = new PopBean();
                                    titleType.setDkTitleName("#" + colorWithType.getCategory_name());
                                    list.add(titleType);
                                    for (DoorColorBean doorColorBean : shareList) {
                                        if (doorColorBean.getIs_show() == 1) {
                                            if (doorColorBean.getIs_default() == 1) {
                                                list.size();
                                            }
                                            visible_count++;
                                            list.add(doorColorBean);
                                        }
                                    }
                                    // 分类下没有可显示的颜色时去掉标题
                                    if (visible_count == 0) {
                                        list.remove(titleType);
                                    }
                                }
                            }
                        }
                        // isEmpty is true when the response is null or no row survived the
                        // filtering.
                        boolean isEmpty = t == null || list.size() == 0;
                        view.setColorList(list, isEmpty);
                    }

                    @Override
                    public void _error(Throwable e) {
                        e.printStackTrace();
                        view.error(e);
                        // On failure the view gets the error and then a null list marked empty.
                        view.setColorList(null, true);
                    }


                });
    }

    /**
     * 获取数据
     */
    public void loadData(boolean isDoorColor, String schemeType, String door_color_type) {
        // With isDoorColor false the call goes to loadDataNew, so schemeType and door_color_type
        // are ignored there and the stored scheme type is used instead.
        if (!isDoorColor) {
            loadDataNew();
            return;
        }
        // The door color request uses the schemeType and door_color_type arguments with the stored
        // category id, not the stored scheme type or enterprise id.
        CustomServiceFactory.cabinetDoorColor(schemeType, door_color_type, category_id).subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<ColorList>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<ColorList>() {
                    @Override
                    public void _next(ColorList colorList) {
                        // A null response, a null list and an empty list all set isEmpty; the view
                        // then gets null or the empty list with isEmpty true.
                        boolean isEmpty = colorList == null || colorList.getList() == null || colorList.getList().size() == 0;
                        if (isDoorColor) {
                            view.setCabinetDoorColor(colorList == null ? null : colorList.getList(), isEmpty);
                        } else {
                            view.setColorList(colorList == null ? null : colorList.getList(), isEmpty);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                        if (isDoorColor) {
                            view.setCabinetDoorColor(null, true);
                        } else {
                            view.setColorList(null, true);
                        }
                    }
                });
    }

}
