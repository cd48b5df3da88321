/*
 * Lists a fixed set of five single components for the cabinet menu. Each one is a PopBean whose
 * extras hold a SchemeProductsBean describing the part. A long press posts an E_Good_Drag event
 * tagged ZH_COM_MODULE, then leaves the drag itself to the base class's
 * defaultModuleOnLongClickEvent. The ClipData label "singleComponent" matches the group set on
 * each item.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.os.Bundle;
import android.widget.ImageView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.ZHDoorAdapter;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ZHGComponentFragment extends BaseMenuFragment<PopBean> {

    /**
     * Only the custom type is passed; unlike the door menu, this one takes no cabinet height.
     */
    public static ZHGComponentFragment newInstance(String customType) {
        ZHGComponentFragment fragment = new ZHGComponentFragment();
        Bundle arg = new Bundle();
        arg.putString("custom_type", customType);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void init() {
        super.init();
        // Sets the title in the base class's title view once the base init has run.
        mTvTitle.setText("单功能构件");
    }

    @Override
    protected void loadingData() {
        List<PopBean> items = new ArrayList<>();
        // Each item's DkHeight equals its height and S_height_mm; for example, the double drawer is
        // 314 in all three.
        items.add(new PopBean("综合柜双抽屉", "双抽屉", CustomConstantRes.Res.SCT).setDkHeight(314).setDkGroup("singleComponent")
                .setDkExtras(new SchemeProductsBean().setHeight(CustomRoomViewUtils2.getHgbDeep(customTypel)).setProduct_type("SCT").
                        setProduct_picI(CustomConstantRes.Res.SCT).setWidth(-1).setHeight(314).setProduct_name("综合柜双抽屉").
                        setS_width_mm(-1).setS_height_mm(314)));
        // Like the double drawer, this item takes its first height from getHgbDeep for the current
        // custom type before setting its fixed size.
        items.add(new PopBean("综合柜高抽屉", "高抽屉", CustomConstantRes.Res.GCT).setDkHeight(317).setDkGroup("singleComponent")
                .setDkExtras(new SchemeProductsBean().setHeight(CustomRoomViewUtils2.getHgbDeep(customTypel)).setProduct_type("GCT").
                        setProduct_picI(CustomConstantRes.Res.GCT).setWidth(-1).setHeight(317).setProduct_name("综合柜高抽屉").
                        setS_width_mm(-1).setS_height_mm(317)));
        // The wine rack is the only item that sets a depth in its extras, and its extras image
        // differs from the one shown in the list.
        items.add(new PopBean("综合柜酒架", "综合柜酒架", CustomConstantRes.Res.JJ_560_NORMAL).setDkHeight(290).setDkGroup("singleComponent")
                .setDkExtras(new SchemeProductsBean().setHeight(CustomRoomViewUtils2.getHgbDeep(customTypel)).setProduct_type("JJ")
                        .setProduct_picI(CustomConstantRes.Res.JJ_560_1).setWidth(-1).setHeight(290).setDeep(290)
                        .setProduct_name("综合柜酒架").setS_width_mm(-1).setS_height_mm(290)));
        // The single drawer's extras skip the getHgbDeep call that the other four items make.
        items.add(new PopBean("综合柜单抽屉", "单抽屉", CustomConstantRes.Res.ACT).setDkHeight(157).setDkGroup("singleComponent")
                .setDkExtras(new SchemeProductsBean().setProduct_type("ACT").
                        setProduct_picI(CustomConstantRes.Res.ACT).setWidth(-1).setHeight(157).setProduct_name("综合柜单抽屉").
                        setS_width_mm(-1).setS_height_mm(157)));
        // The horizontal shelf uses a mipmap for its list image but a CustomConstantRes image in
        // its extras.
        items.add(new PopBean("综合柜横隔板", "横隔板", R.mipmap.custom_zh_hgb).setDkHeight(25).setDkGroup("singleComponent")
                .setDkExtras(new SchemeProductsBean().setHeight(CustomRoomViewUtils2.getHgbDeep(customTypel)).setProduct_type("DH").
                        setProduct_picI(CustomConstantRes.Res.HGB_RESID).setWidth(-1).setHeight(25).setProduct_name("综合柜横隔板").
                        setS_width_mm(-1).setS_height_mm(25)));
        // Every item has a width and S_width_mm of -1; only the heights differ.
        adapter.bind(items);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Uses FIT_CENTER at a 20% width size and passes no tag, unlike the door adapters.
        return new ZHDoorAdapter(0f, AutoUtils.getPercentWidthSize(20), ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onItemLongClick(BaseRecyclerAdapter.ViewHolder holder, PopBean data, int position) {
        // Only the horizontal shelf, found by its product name, sets hideDoor on the event; the
        // other four items post the plain ZH_COM_MODULE tag.
        if ("综合柜横隔板".equals(data.getDkProductName())) {
            AppBus.getInstance().post(E_Good_Drag.newInstance().setTag(BaseRightNavigationFragment.ZH_COM_MODULE).setHideDoor(true));
        } else {
            AppBus.getInstance().post(E_Good_Drag.newInstance().setTag(BaseRightNavigationFragment.ZH_COM_MODULE));
        }
        // Returns the base class's result, so whether the long press counts as handled is decided
        // there.
        return defaultModuleOnLongClickEvent(holder, data);
    }

    @Override
    protected String getclipdatalabel() {
        return "singleComponent";
    }
}
