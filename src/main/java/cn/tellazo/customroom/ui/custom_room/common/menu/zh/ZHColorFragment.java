/*
 * Menu fragment that lists colors in a linear recycler list, loads them through a presenter and
 * passes the picked color to a listener. setRvParams creates the presenter and attaches this
 * fragment as its view, so that must happen before loadingData or a category tap asks it to load;
 * onDestroy detaches it. The presenter answers through setColorList, which shows an error, shows
 * an empty message or binds the rows. A category tap and loadingData send the same request:
 * whether colorType is 1, the scheme "XGG" when customTypel equals it and "ZH" otherwise, and
 * selectColorNo.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu.zh;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.pojo.remote.category.ColorWithTypeList;
import cn.tellazo.customroom.ui.custom_room.ZHCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.common.menu.BaseMenuFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.MoveDoorColorParentAdapter;
import cn.tellazo.customroom.ui.custom_room.common.menu.ZHCabinetColorFragment;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.OnSelectCabinetColorListener;
import cn.tellazo.customroom.ui.custom_room.common.menu.presenter.ZHColorContract;
import cn.tellazo.customroom.ui.custom_room.common.menu.presenter.ZHColorPresenter;
import cn.tellazo.customroom.widget.checkable.CheckableCardView;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkutil.DkVerifyUtil;
import cn.tellazo.dklibrary.dkutil.Logger;

import java.util.List;

public class ZHColorFragment extends BaseMenuFragment<PopBean> implements ZHColorContract.View {
    @BindView(R2.id.content)
    ViewGroup contentV;
    @BindView(R2.id.color_category)
    ViewGroup colorCategory;
    @BindView(R2.id.ll_inlay)
    ViewGroup llInlay;
    @BindView(R2.id.check_color_type)
    CheckableCardView check_color_type;
    @BindView(R2.id.check_color_type_mine)
    CheckableCardView check_color_type_mine;
    private OnSelectCabinetColorListener mOnSelectListener;
    private MoveDoorColorParentAdapter colorParentAdapter;
    /**
     * Picks the selection route in createAdapter: 0 goes to onSelectCabinetColor and any other
     * value goes to onSpecialSelect. It is also sent with every load as the boolean colorType ==
     * 1.
     */
    @ZHCabinetColorFragment.ColorType
    int colorType;
    private ZHColorPresenter presenter;
    /**
     * Passed unchanged with every load request; nothing in this class reassigns it.
     */
    private String selectColorNo = "044";

    @Override
    protected int getLayoutId() {
        return R.layout.custom_menu_move_door_color_fragment;
    }

    /**
     * Stores custom_type in the arguments under the key "custom_type" and logs it; the listener
     * and the color type are set afterwards through the chained setters.
     */
    public static ZHColorFragment newInstance(String custom_type) {
        Logger.e("ZHColorFragment", (custom_type + "--"));
        ZHColorFragment moveDoorColorFragment = new ZHColorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("custom_type", custom_type);

        moveDoorColorFragment.setArguments(bundle);
        return moveDoorColorFragment;
    }


    public ZHColorFragment setOnSelectListener(OnSelectCabinetColorListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
        return this;
    }

    public ZHColorFragment setColorType(@ColorType int colorType) {
        this.colorType = colorType;
        return this;
    }

    public int getColorType() {
        return colorType;
    }

    public @interface ColorType {
    }

    /**
     * Runs the base setup first, then sets the title, hides the inlay row and turns off change
     * animations so that rebinding a row does not cross-fade.
     */
    @Override
    protected void setRvParams() {
        super.setRvParams();
        mTvTitle.setText("选择花色");
        llInlay.setVisibility(View.GONE);
        setLayoutManger(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        // The presenter only exists from here on, so category taps and loadingData depend on this
        // method having run.
        presenter = new ZHColorPresenter();
        presenter.attachView(this);
        presenter.setScheme_type(customTypel);
        // Posting defers the width read until contentV has been laid out, when it has a measured
        // width; read immediately, the width could still be 0. colorParentAdapter must already
        // exist from createAdapter by the time the task runs.
        contentV.post(() -> colorParentAdapter.setWidth(contentV.getMeasuredWidth()));
    }


    /**
     * Works as a two-way toggle. Tapping the card that is already checked returns without
     * reloading. Otherwise the presenter gets category (1, 0) for the first card or (-1, -1) for
     * the mine card, and the checked states swap.
     */
    @OnClick({R2.id.check_color_type, R2.id.check_color_type_mine})
    public void onCheckColorType(View view) {
        if (view.getId() == R.id.check_color_type) {
            if (check_color_type.isChecked()) {
                return;
            }
            presenter.setCategory(1, 0);
            check_color_type.setChecked(true);
            check_color_type_mine.setChecked(false);
        } else if (view.getId() == R.id.check_color_type_mine) {
            if (check_color_type_mine.isChecked()) {
                return;
            }
            presenter.setCategory(-1, -1);
            check_color_type_mine.setChecked(true);
            check_color_type.setChecked(false);
        }
        // Drops the old selection and rows before the reload, so items from the previous category
        // do not stay visible while the new list arrives.
        colorParentAdapter.setSelect(-1);
        colorParentAdapter.clear();
        presenter.loadDataZHColor(colorType == 1, "XGG".equals(customTypel) ? customTypel : "ZH", selectColorNo);
    }

    @Override
    public void onMIvCloseClicked(View view) {
        super.onMIvCloseClicked(view);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        colorParentAdapter = new MoveDoorColorParentAdapter();
        colorParentAdapter.setOnDoorColorSelectListener(bean -> {
            // Type 0 sets the activity's static cabinet-color flag and passes the bean along with
            // true; other types forward only a non-null bean, and only when a listener is set.
            if (colorType == 0) {
                ZHCustomRoomActivity.hasSetCabinetColor = true;
                mOnSelectListener.onSelectCabinetColor(bean, true);
            } else {
                if (mOnSelectListener != null && DkVerifyUtil.isNotNull(bean)) {
                    mOnSelectListener.onSpecialSelect(bean);
                }
            }
        });
        return colorParentAdapter;
    }

    @Override
    protected void loadingData() {
        // Sends the same request as a category tap, but leaves the category and the selected
        // position as they are.
        colorParentAdapter.clear();
        presenter.loadDataZHColor(colorType == 1, "XGG".equals(customTypel) ? customTypel : "ZH", selectColorNo);
    }

    @Override
    public void setColorList(List<ColorWithTypeList.ColorWithType> list, boolean b) {
        if (list == null) {
            mTvRetry.setText("加载失败，点击重试");
            setHasError(true);
            return;
        }
        if (list.size() == 0) {
            mTvRetry.setText("暂无可用花色");
            setHasNoData();
            return;
        }
        colorParentAdapter.bind(list);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in setRvParams, so the presenter stops calling back into this
        // fragment.
        presenter.detachView();
    }

    @Override
    protected String getclipdatalabel() {
        return null;
    }
}
