package cn.tellazo.customroom.ui.custom_room.common.navigation.bottomnav;

import cn.tellazo.customroom.widget.popup.modules.pop.ModuleBean;
import cn.tellazo.dklibrary.dkbase.base.BasePresenter;
import cn.tellazo.dklibrary.dkbase.base.BaseView;

/**
 * Groups the view and presenter interfaces for smart matching in the bottom navigation.
 */
public class BottomNavContract {

    public interface View extends BaseView{

        /**
         * 智能推荐成功显示数据
         * @param moduleBean structure
         */
        void showSmartMatchData(ModuleBean moduleBean, int cLauoutIndex);

    }

    public interface OnSmartMatchingListener{
        /**
         * 显示智能推荐数据
         * @param cLauoutIndex 组件id
         */
        void onSmartMatchingClick(int cLauoutIndex);

    }

    /**
     * The type argument comes back unchanged as cLauoutIndex in showSmartMatchData, so it picks
     * which layout gets the result.
     */
    public interface Presenter extends BasePresenter<View>  {

        /**
         * 智能推荐
         * @param width 组件宽
         * @param height 组件高
         * @param mScStream 使用数据流
         * @param type 组件id
         */
        void getMatchComponentsModule(int width, int height, String mScStream, int type);



    }

}
