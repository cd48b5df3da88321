/*
 * Pairs the presenter and view interfaces for this screen: the view receives a list of banner
 * images, and the presenter attaches to that view.
 */
package cn.tellazo.operation.common.choice_type_of_hole;

import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.operation.pojo.ImageListBean;

import java.util.List;

public class Contract {

    interface Presenter extends BasePresenter<View> {

    }

    public interface View extends BaseView {

        void showBannerInfo(List<ImageListBean.ImageBean> imageBeans);
    }
}
