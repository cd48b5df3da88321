/*
 * Loads door color categories, and grouped door colors together with inlay colors, for a
 * MoveDoorColorContract view. setSchemeType and setCategory fill the fields each request reads.
 * attachView must come first, because every request uses view.bindToLifecycle(). loadCategory
 * sends one category request at a time; loadData filters the response into color groups and
 * visible inlay colors and hands them to the view along with the server's default picks.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.presenter;

import android.support.annotation.NonNull;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.ColorCategoryList;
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
 * 柜门颜色列表
 */
public class MoveDoorColorPresenter implements MoveDoorColorContract.Presenter {

    public static final int CATEGORY_MINE = -1;//我的部分
    public static final int CATEGORY_DEFAULT = 0;//精选部分
    private MoveDoorColorContract.View view;
    /**
     * Sent as a string; it stays "0" until setCategory replaces it.
     */
    private String category_id = "0";
    private boolean isLoadingCategory;
    /**
     * Starts at 1 until setCategory supplies another enterprise id.
     */
    private int enterprise_id = 1;
    private String scheme_type;

    @Override
    public void attachView(@NonNull MoveDoorColorContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }


    public void setCategory(int enterprise_id, String category_id) {
        this.category_id = category_id;
        this.enterprise_id = enterprise_id;
    }

    public String getCategory() {
        return category_id;
    }


    public int getEnterprise_id() {
        return enterprise_id;
    }

    public void setSchemeType(String schemeType) {
        scheme_type = schemeType;
    }


    /**
     * LoadingCategory加载分类
     */
    public void loadCategory() {
        // Ignored while a request is pending; both callbacks clear isLoadingCategory, so a later
        // call can run.
        if (isLoadingCategory) {
            return;
        }
        isLoadingCategory = true;
        CustomServiceFactory.getDoorColorCategoryNew(scheme_type).subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<ColorCategoryList>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<ColorCategoryList>() {
                    @Override
                    public void _next(ColorCategoryList colorCategoryList) {
                        List<DoorColorCategoryParent> category_list = colorCategoryList.getCategory_list();
                        view.showColorCategory(category_list, true);
                        isLoadingCategory = false;
                    }

                    @Override
                    public void _error(Throwable e) {
                        // Clearing the flag before reporting the error lets a retry started from
                        // the view's error handling go through.
                        isLoadingCategory = false;
                        view.error(e);
                        view.showColorCategory(null, false);
                    }
                });
    }


    /**
     * 获取数据
     */
    public void loadData(int currentCategory) {
        // Sends the stored scheme type, category id and enterprise id, with currentCategory turned
        // into text; for example, 3 becomes "3".
        CustomServiceFactory.doorColor(scheme_type, category_id, String.valueOf(currentCategory), enterprise_id).subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<ColorWithTypeList>())
                .compose(view.bindToLifecycle())
                .subscribe(new RxSubscriber<ColorWithTypeList>() {
                    @Override
                    public void _next(ColorWithTypeList t) {
                        // Keeps each group whose color list is non-null and nonempty, in response
                        // order, without filtering the colors inside a group by is_show.
                        List<ColorWithTypeList.ColorWithType> colorList = new ArrayList<>();
                        if (t.getCategory_list() != null) {
                            for (ColorWithTypeList.ColorWithType colorWithType : (List<ColorWithTypeList.ColorWithType>) t.getCategory_list()) {
                                List<DoorColorBean> shareList = colorWithType.getColor_list();
                                if (shareList != null && shareList.size() != 0) {
                                    colorList.add(colorWithType);
                                }
                            }
                        }
                        // An inlay entry is kept when it is non-null and its extras, read as a
                        // DoorColorBean, have is_show 1. Example: [p1 shown, null, p2 hidden]
                        // yields [p1].
                        List<PopBean> inlayColorList = new ArrayList<>();
                        if (t.getInlay_list() != null) {
                            List<PopBean> inlayList = t.getInlay_list();
                            if (inlayList != null && inlayList.size() > 0) {
                                for (int i = 0; i < inlayList.size(); i++) {
                                    if (inlayList.get(i) != null) {
                                        DoorColorBean bean = (DoorColorBean) inlayList.get(i).getDkExtras();
                                        if (bean.getIs_show() == 1) {
                                            if (bean.getIs_default() == 1) {
                                                inlayColorList.size();
                                            }
                                            inlayColorList.add(inlayList.get(i));
                                        }
                                    }
                                }
                            }
                        }
                        // The default color and default inlay color pass through unchanged from
                        // the response.
                        view.setColorList(colorList, t.getDefault_color(), inlayColorList, t.getDefault_inlay_color());
                    }

                    @Override
                    public void _error(Throwable e) {
                        e.printStackTrace();
                        view.error(e);
                        // On failure the view receives the error, then all four arguments as null.
                        view.setColorList(null, null, null, null);
                    }
                });
    }
}
