/*
 * Sliding-door color picker with two lists: a vertical list of color groups and a horizontal strip
 * of inlay colors. MoveDoorColorPresenter fills both through setColorList, and every choice goes
 * to the host's OnDoorInlayColorSelectListener. The door style to load, and whether it has
 * changed, come from static fields of the activity that matches customTypel ("RQS", "QW" or "BZ").
 * After a style change, the next result applies itself: the default inlay and door colors are sent
 * to the listener, and 300 ms later the fragment asks to be hidden. Two checkable cards switch
 * between system and own colors, and a popup picks a system category. Each switch clears both
 * lists and reloads.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.customroom.pojo.remote.DoorColorCategory;
import cn.tellazo.customroom.pojo.remote.category.ColorWithTypeList;
import cn.tellazo.customroom.pojo.remote.category.DoorColorCategoryLevel0Item;
import cn.tellazo.customroom.pojo.remote.category.DoorColorCategoryParent;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.OnDoorInlayColorSelectListener;
import cn.tellazo.customroom.ui.custom_room.common.menu.presenter.DoorInlayColorAdapter;
import cn.tellazo.customroom.ui.custom_room.common.menu.presenter.MoveDoorColorContract;
import cn.tellazo.customroom.ui.custom_room.common.menu.presenter.MoveDoorColorPresenter;
import cn.tellazo.customroom.ui.custom_room.in_wall.InWallActivity;
import cn.tellazo.customroom.ui.custom_room.open_standar.OpenStandardActivity;
import cn.tellazo.customroom.ui.custom_room.out_wall_move_door.OutWallMoveDoorActivity;
import cn.tellazo.customroom.widget.checkable.CheckableCardView;
import cn.tellazo.customroom.widget.popup.ColorCategoryPopupWindow;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.symemex.design.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 移门——>选颜色界面的fragment
 */

public class MoveDoorColorFragment extends BaseMenuFragment<PopBean> implements MoveDoorColorContract.View {
    //若为true，会自动选中第一个，关闭fragment
    private boolean autoChangeColor;
    /**
     * Created once, in initPop, when the first non-empty system category list arrives.
     */
    private ColorCategoryPopupWindow popupWindow;
    /**
     * Flipped when the popup opens and flipped back when it is dismissed.
     */
    private boolean showAllCategory;
    /**
     * Two-level category tree rebuilt in place by showColorCategory. The popup is built once with
     * this same list instance.
     */
    private List<MultiItemEntity> colorCategories = new ArrayList<>();


    /**
     * This adapter also serves as the base fragment's main adapter, returned from createAdapter.
     */
    private MoveDoorColorParentAdapter colorParentAdapter;
    private DoorInlayColorAdapter inLayColorAdapter;
    /**
     * Set through setOnSelectListener. The inlay tap handler and setColorList check it for null
     * before using it.
     */
    private OnDoorInlayColorSelectListener mOnSelectListener;
    private MoveDoorColorPresenter presenter;

    public static MoveDoorColorFragment newInstance(String customType) {
        MoveDoorColorFragment fragment = new MoveDoorColorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("custom_type", customType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public MoveDoorColorFragment setOnSelectListener(OnDoorInlayColorSelectListener listener) {
        this.mOnSelectListener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return cn.tellazo.customroom.R.layout.custom_menu_move_door_color_fragment;
    }

    @Override
    protected void setRvParams() {
        super.setRvParams();
        mTvTitle.setText("选择花色");
        // The inlay list must exist before any load, because loadingData and setColorList both use
        // inLayColorAdapter.
        initInlayRecyclerView();
        setLayoutManger(new LinearLayoutManager(getContext()));
        //去掉动画
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        // The presenter is created, attached and given customTypel here, before loadingData or the
        // category cards can call it.
        presenter = new MoveDoorColorPresenter();
        presenter.attachView(this);
        presenter.setSchemeType(customTypel);
        // Posted so it runs after layout, when contentV has a real measured width to pass to the
        // group adapter.
        contentV.post(() -> colorParentAdapter.setWidth(contentV.getMeasuredWidth()));
    }

    private void initInlayRecyclerView() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        inLayRv.setLayoutManager(gridLayoutManager);
        ((SimpleItemAnimator) inLayRv.getItemAnimator()).setSupportsChangeAnimations(false);
        inLayColorAdapter = new DoorInlayColorAdapter();
        inLayRv.setAdapter(inLayColorAdapter);
        // Taps on the inlay strip are detected by a GestureDetector in an item touch listener,
        // which finds the child under the tap point, instead of by per-item click listeners.
        GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View childViewUnder = inLayRv.findChildViewUnder(e.getX(), e.getY());
                if (childViewUnder != null) {
                    int childAdapterPosition = inLayRv.getChildLayoutPosition(childViewUnder);
                    inLayColorAdapter.setSelect(childAdapterPosition);
                    //覆盖颜色
                    if (mOnSelectListener != null) {
                        // A currentIndex of -1 means no door color group is selected. In that case
                        // the inlay color goes out with false, and the group adapter's default
                        // item is also sent through onSelect. Otherwise only the inlay color goes
                        // out, with true.
                        if (colorParentAdapter.getCurrentIndex() == -1) {
                            mOnSelectListener.onDoorInlayColorSel(inLayColorAdapter.getItem(childAdapterPosition), false);
                            mOnSelectListener.onSelect(colorParentAdapter.getDefaultItem());
                        } else {
                            mOnSelectListener.onDoorInlayColorSel(inLayColorAdapter.getItem(childAdapterPosition), true);
                        }
                    }
                    // Returning true makes onInterceptTouchEvent return true for this tap.
                    return true;
                }
                return super.onSingleTapUp(e);
            }
        });
        inLayRv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Every touch event on the strip passes through the detector; only the result of a
                // handled single tap makes the listener intercept.
                return gestureDetector.onTouchEvent(e);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {

            // When shown again after a door style change, both selections and any pending adapter
            // action are cleared first. loadingData then reloads and arms the auto-apply.
            if (doorStyleHasChanged()){
                colorParentAdapter.setSelect(-1);
                inLayColorAdapter.setSelect(-1);
                adapter.clearAction();
                loadingData();
            }

        }
    }

    //@formatter:off
    @BindView(R.id.content)                 ViewGroup contentV;
    @BindView(R.id.color_category)          ViewGroup colorCategory;
    @BindView(R.id.ll_inlay)                ViewGroup llInlay;
    @BindView(R.id.inlay_rv)                RecyclerView inLayRv;
    /**
     * These two cards behave as a mutually exclusive pair: system colors and own colors.
     */
    @BindView(R.id.check_color_type)        CheckableCardView check_color_type;
    @BindView(R.id.check_color_type_mine)   CheckableCardView check_color_type_mine;

    /**
     * Tapping the card that is already checked does nothing. The system card sets category (1,
     * "0") and the own card sets (-1, "-1"). Then both lists and selections are cleared and colors
     * reload for the current door style. autoChangeColor is left alone, so nothing is
     * auto-selected.
     */
    @OnClick({R.id.check_color_type, R.id.check_color_type_mine})
    public void onCheckColorType(View view){
        int id = view.getId();
        if (id == cn.tellazo.customroom.R.id.check_color_type) {
            if (check_color_type.isChecked()){return;}
            presenter.setCategory(1,String.valueOf(0));
            check_color_type.setChecked(true);
            check_color_type_mine.setChecked(false);
        } else if (id == cn.tellazo.customroom.R.id.check_color_type_mine) {
            if (check_color_type_mine.isChecked()){return;}
            presenter.setCategory(-1,String.valueOf(-1));
            check_color_type_mine.setChecked(true);
            check_color_type.setChecked(false);
        }
        inLayColorAdapter.clear();
        inLayColorAdapter.setSelect(-1);
        colorParentAdapter.setSelect(-1);
        colorParentAdapter.clear();
        presenter.loadData(getDoorStyle());

    }

    //@formatter:on
    @Override
    public void onMIvCloseClicked(View view) {
        super.onMIvCloseClicked(view);

    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter is kept in a field, and group selections go straight to
        // mOnSelectListener.onSelect.
        colorParentAdapter = new MoveDoorColorParentAdapter();
        colorParentAdapter.setOnDoorColorSelectListener(bean -> mOnSelectListener.onSelect(bean));
        return colorParentAdapter;
    }

    @Override
    protected void loadingData() {
        // The style-changed flag is turned into autoChangeColor before it is cleared. The flag is
        // reset as soon as the request is issued, not when data arrives, so reopening the fragment
        // before the result comes back does not reload again.
        if (doorStyleHasChanged()){
            autoChangeColor = true;
        }
        inLayColorAdapter.clear();
        colorParentAdapter.clear();
        presenter.loadData(getDoorStyle());
        setDoorStyleHasChanged(false);
    }

    private int getDoorStyle() {
        // customTypel must not be null, since a String switch on null throws NullPointerException.
        // Any other type yields door style 0.
        switch (customTypel) {
            case "RQS":
                return InWallActivity.curDoorStyle;
            case "QW":
                return OutWallMoveDoorActivity.curDoorStyle;
            case "BZ":
                return OpenStandardActivity.doorType;
            default:
                return 0;
        }
    }

    private boolean doorStyleHasChanged(){
        // Types other than the three known ones never count as changed.
        switch (customTypel) {
            case "RQS":
                return InWallActivity.doorStyleChanged;
            case "QW":
                return OutWallMoveDoorActivity.doorStyleChanged;
            case "BZ":
                return OpenStandardActivity.doorStyleChanged;
        }
        return false;
    }

    /**
     * For unknown types, no flag is written.
     */
    private void setDoorStyleHasChanged(boolean changed) {
        switch (customTypel) {
            case "RQS":
                InWallActivity.doorStyleChanged = changed;
                break;
            case "QW":
                OutWallMoveDoorActivity.doorStyleChanged = changed;
                break;
            case "BZ":
                OpenStandardActivity.doorStyleChanged = changed;
                break;
        }
    }

    @Override
    public void setColorList(List<ColorWithTypeList.ColorWithType> listData, PopBean doorDefaultBean, List<PopBean> inLayData, PopBean inLayDefault) {
        // A null list means the load failed and the view shows a retry text. An empty list means
        // no colors exist and the view shows the no-data state. Neither case binds anything.
        if (listData == null) {
            mTvRetry.setText("加载失败，点击重试");
            setHasError(true);
            return;
        }
        if (listData.size() == 0) {
            mTvRetry.setText("暂无可用花色");
            setHasNoData();
            return;
        }
        setHasError(false);
        // The inlay list is bound even when it is null or empty. The strip is shown only during
        // auto-apply and hidden when there is no inlay data; otherwise its visibility stays as it
        // was.
        inLayColorAdapter.bind(inLayData);
        if (inLayData != null && inLayData.size() > 0) {
            if (autoChangeColor) {
                llInlay.setVisibility(View.VISIBLE);
                if (mOnSelectListener != null) {

                    if (inLayDefault == null) {
                        // If there is no default inlay, the first inlay color is used.
                        inLayDefault = inLayData.get(0);
                    }
                    mOnSelectListener.onDoorInlayColorSel(inLayDefault, false);
                }
            }
        } else {
            llInlay.setVisibility(View.GONE);
        }
        colorParentAdapter.bind(listData);
        // Auto-apply runs once per style change: the flag is cleared here before the selection is
        // sent.
        if (autoChangeColor) {
            autoChangeColor = false;
            // listData.size() > 0 always holds at this point, because an empty list already
            // returned above.
            if (mOnSelectListener != null && listData.size() > 0 && listData.get(0) != null) {
                if (doorDefaultBean == null) {
                    // Without a default door color, this takes the first color of the first group.
                    // It requires that group's color list to be non-empty and its items to be
                    // PopBean.
                    doorDefaultBean = (PopBean) listData.get(0).getColor_list().get(0);
                }
                mOnSelectListener.onSelect(doorDefaultBean);
                // The listener is asked to hide the fragment 300 ms after the selection, via
                // contentV's message queue.
                contentV.postDelayed(() -> mOnSelectListener.hideFragment(), 300);
            }
        }
    }

    @Override
    public void showColorCategory(List<DoorColorCategoryParent> dataList, boolean isSystem) {
        // Own-color mode hides the category button. An empty system list only shows a toast and
        // leaves the button as it was.
        if (!isSystem) {
            colorCategory.setVisibility(View.GONE);
            return;
        }
        if (dataList == null || dataList.size() == 0) {
            DkToastUtil.toToast("暂无花色分类数据");
            return;
        }
        colorCategory.setVisibility(View.VISIBLE);
        colorCategories.clear();
        for (DoorColorCategoryParent item : dataList) {
            // Each parent becomes a level-0 node, and its subcategories are added under it in
            // server order.
            DoorColorCategoryLevel0Item level0Item = new DoorColorCategoryLevel0Item(item.getCategory_id(), item.getCategory_name(), item.getEnterprise_id());
            List<DoorColorCategory> subCategories = item.getSub_category();
            if (subCategories != null && subCategories.size() > 0) {
                for (DoorColorCategory subCategory : subCategories) {
                    level0Item.addSubItem(subCategory);
                }
            }
            colorCategories.add(level0Item);
        }
        // Only the first call builds the popup and the click handler; later calls just refresh
        // colorCategories in place.
        initPop();
    }

    private void initPop() {
        if (popupWindow == null) {
            popupWindow = new ColorCategoryPopupWindow(mContext, (enterpriseId, categoryId, categoryName) -> {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Picking the category that is already active, with the same category id and
                // enterprise id, only closes the popup.
                if (TextUtils.equals(presenter.getCategory(), String.valueOf(categoryId)) && enterpriseId == presenter.getEnterprise_id()) {
                    return;
                }
                inLayColorAdapter.clear();
                inLayColorAdapter.setSelect(-1);
                colorParentAdapter.setSelect(-1);
                colorParentAdapter.clear();
                presenter.setCategory(enterpriseId, String.valueOf(categoryId));
                presenter.loadData(getDoorStyle());
            }, colorCategories);
            // Popup width is fixed at 146 dp.
            popupWindow.setWidth(QMUIDisplayHelper.dpToPx(146));
            popupWindow.setOnDismissListener(() -> showAllCategory = !showAllCategory);
            colorCategory.setOnClickListener(v -> {
                // A click opens the popup only when it is not already showing, so each open is
                // matched by one dismiss.
                if (!popupWindow.isShowing()) {
                    showAllCategory = !showAllCategory;
                    popupWindow.showAsDropDown(colorCategory);
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached on destroy, so later presenter callbacks no longer reach this
        // view.
        presenter.detachView();
    }

    @Override
    protected String getclipdatalabel() {
        return null;
    }

}
