/*
 * Bottom navigation panel of the custom room editor, which slides up and down by its 50dp height
 * and hosts the smart-matching strip. openSmartMatching fills the strip with one entry per custom
 * layout. Tapping an entry asks BottomNavPresenter for a match sized to that layout, and
 * showSmartMatchData puts the returned module into the layout at the same list index. The
 * presenter is created in init and detached in onDetach. initilize must supply the room-model
 * listener before smart matching or showing data, since those paths read the layout list from it.
 */
package cn.tellazo.customroom.ui.custom_room.common.navigation.bottomnav;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.bottomtab.SmartMatchingView;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BottomEditContract;
import cn.tellazo.customroom.ui.custom_room.common.navigation.NavigationOperate;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationCall;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationMangerCallBack;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;
import cn.tellazo.customroom.widget.popup.modules.pop.ModuleBean;
import cn.tellazo.dklibrary.dkbase.base.BaseFragment;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.zero.lib.onSingleClick;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;

/**
 * A is the type of the edit-action listener set through setActonListener and called by
 * openMoveCabinet.
 */
public class BottomNavigationFragment<A extends BottomEditContract.OnBaseEditActionListener> extends BaseFragment implements OnNavigationCall<NavigationOperate.OnBotoomNavigationListener>
    ,BottomNavContract.View{

    private NavigationOperate.OnBotoomNavigationListener mNavigationListener;

    protected A mActonListener;

    protected OnRequestManager mOnRequestManager;

    protected ViewGroup smartMatching;
    protected ViewGroup smartMatchingParent;



    private OnNavigationMangerCallBack.OnCustomRoomModelListener mRoomModelListener;

    //该fragment的高度
    private int mHeight;

    //记录是哪一类大的导航菜单
    private int menuType = 0;

    private BottomNavPresenter presenter;



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 50dp in pixels, used as the slide distance: translationY of mHeight moves the panel down
        // by its own height and 0 shows it.
        mHeight = QMUIDisplayHelper.dpToPx(50);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_fragment_bottom_navigation;
    }

    public void setActonListener(A actonListener) {
        mActonListener = actonListener;
    }

    @Override
    protected void init() {
        // Views and presenter are set up here, so setSmartViewOffSet and the smart-matching calls
        // must come after init has run.
        smartMatchingParent = (ViewGroup) findViewById(R.id.ll_smart_matching_parent);
        smartMatching = (ViewGroup) findViewById(R.id.ll_smart_matching);

        presenter = new BottomNavPresenter();
        presenter.attachView(this);

    }

    /**
     * Notifies the action listener first, then slides the strip in 125 ms, half the 250 ms used
     * for the whole panel.
     */
    private void openMoveCabinet(boolean isOpen) {
        mActonListener.onOpenMoveCabinet(isOpen);
        smartMatchingParent.animate().translationY(isOpen ? 0 : mHeight).setDuration(125).start();

    }

    private void open(boolean isOpen) {
        getView().animate().translationY(isOpen ? 0: mHeight).setDuration(250).start();

    }


    @Override
    public void initilize(OnRequestManager onRequestManager, OnNavigationMangerCallBack.OnCustomRoomModelListener mlistener,
                          NavigationOperate.OnBotoomNavigationListener listener, String filePath) {
        // Both listeners are required and fail fast with NullPointerException; the request manager
        // may be null.
        if(mlistener == null)throw  new NullPointerException("OnNavigationMangerCallBack.OnCustomRoomModelListener : mlistener can not be null.");
        if(listener == null)throw  new NullPointerException("NavigationOperate.OnLeftNavigationListener : blistener can not be null.");
        mOnRequestManager = onRequestManager;
        mRoomModelListener = mlistener;
        mNavigationListener = listener;

        // For this cabinet type the recommended icon is hidden.
        if(mRoomModelListener.getCabinetType() == 2048){
            findViewById(R.id.iv_recommended).setVisibility(View.GONE);
        }

    }


    private OnNavigationMangerCallBack mNavigationMangerCallBack;

    @Override
    public void setNavigationMangerCallBack(OnNavigationMangerCallBack callBack) {
        mNavigationMangerCallBack = callBack;
    }

    private void closeAllNavigation() {
        if(mNavigationMangerCallBack != null)mNavigationMangerCallBack.closeAll();

    }

    @Override
    public void onRightMenuNavShow(int menu) {
        menuType = menu;

    }



    @Override
    public void open() {
        // Shows the panel only when the last value recorded by onRightMenuNavShow was 1; close
        // slides it away regardless.
        if(canOpen())open(true);
    }

    //是否可以打开
    private boolean canOpen(){
        return menuType == 1;
    }

    @Override
    public void close() {
        open(false);
        closeMenu(0);
    }

    public void updateMyCase() {

    }

    @Override
    public void onFirstStep() {

    }

    @Override
    public void onSecondStep() {

    }

    @Override
    public void onThirdStep() {

    }


    public void hideRecommendMenu(){

    }



    @Override
    public void openMenu(int menu, Map<String, Object> params) {

    }

    @Override
    public void closeMenu(int menu) {

    }

    @Override
    public void onGoneView(int... id) {
        goneViews(id);

    }

    @Override
    public void onVisibleView(int... id) {
        visibleViews(id);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the presenter's view and width cache, then clears the reference; the null check
        // covers a detach before init.
        if(presenter != null){
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * Shifts the strip to the given x offset and sizes it to leftTopWidth plus 10dp, with the line
     * matching leftTopWidth; e.g. 200px at density 3 gives a 230px strip and a 200px line.
     */
    public void setSmartViewOffSet(int activeIndexLeft, int leftTopWidth){
        smartMatchingParent.setTranslationX(activeIndexLeft);

        ViewGroup.LayoutParams params = smartMatching.getLayoutParams();
        params.width = QMUIDisplayHelper.dpToPx(10) + leftTopWidth;
        ViewGroup.LayoutParams lineParam = findViewById(R.id.line).getLayoutParams();

        lineParam.width = leftTopWidth;


        findViewById(R.id.line).setLayoutParams(lineParam);
        smartMatching.setLayoutParams(params);



    }

    public void openSmartMatching(ViewGroup clickedView, String smartMatchTag){

        // Unchecked cast: the listener's layout list is treated as ViewGroups, and the callback
        // index is a position in this same list.
        List<ViewGroup> viewList = (List<ViewGroup>) mRoomModelListener.getCustomLViewList();

         SmartMatchingView.addSmartMatchViews(smartMatching, clickedView, viewList, (clayoutIndex) -> {
             ViewGroup view = viewList.get(clayoutIndex);
             if (view instanceof CustomLayout) {
                 final SchemeSchemesBean schemeSchemesBean = ((CustomLayout) view).getSchemeSchemesBean();

                 // The layout's list index is passed as the type argument, so the presenter hands
                 // it back to showSmartMatchData to find this layout again.
                 presenter.getMatchComponentsModule(
                         schemeSchemesBean.getScheme_width(),
                         schemeSchemesBean.getScheme_height(),
                         smartMatchTag,
                         clayoutIndex
                 );
             }

        });

        // The panel moves only when canOpen allows, but the strip is made visible either way.
        open();

        smartMatchingParent.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the match at a chosen index for one layout through the five-argument overload, without
     * animating the panel or touching the strip.
     */
    public void addSmartMatchingData(int layoutIndex, CustomLayout customLayout, String smartMatchTag, int time){
        final SchemeSchemesBean schemeSchemesBean = customLayout.getSchemeSchemesBean();

        presenter.getMatchComponentsModule(
                schemeSchemesBean.getScheme_width(),
                schemeSchemesBean.getScheme_height(),
                smartMatchTag,
                layoutIndex,
                time
        );
    }

    @OnClick(R.id.iv_clear)
    @onSingleClick
    public void onClearClicked(View view) {
        // Clears smart-matching content from every CustomLayout; other view types and a null or
        // empty list are skipped.
        if (mRoomModelListener != null){
            List<ViewGroup> viewList = (List<ViewGroup>) mRoomModelListener.getCustomLViewList();
            if (viewList != null && viewList.size() > 0){
                for (ViewGroup v : viewList)
                    if (v instanceof CustomLayout){
                        CustomLayout customLayout = (CustomLayout) v;
                        customLayout.clearSmartMatching();
                    }
            }
        }
    }

    @Override
    public void showSmartMatchData(ModuleBean moduleBean, int type) {
        Logger.e("showSmartMatchData", JSON.toJSONString(moduleBean));
        List<ViewGroup> viewList = (List<ViewGroup>) mRoomModelListener.getCustomLViewList();
        // type is an index into the layout list; out-of-range indexes and non-CustomLayout entries
        // are ignored. The last flag is true only for the final layout.
        if (viewList != null && viewList.size() > type){
            ViewGroup v = viewList.get(type);
            if (v instanceof CustomLayout){
                CustomLayout customLayout = (CustomLayout) v;

                customLayout.setSmartMatchingModuleComponent(moduleBean, customLayout.getSchemeSchemesBean(), type == viewList.size() - 1);
            }

        }


    }
}
