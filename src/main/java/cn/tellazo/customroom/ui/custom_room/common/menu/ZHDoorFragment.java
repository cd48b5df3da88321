/*
 * Presents a two-level door picker. The first list shows one entry per door family found in
 * OnDoorManagerImpl.DOOR_MAP_LIST. Tapping a family opens a second panel (mRl2) with that family's
 * door sizes, which are filtered by the cabinet height passed to newInstance and cached per family
 * in doorDatas. A long press on a size starts an Android drag-and-drop carrying the DoorBean,
 * posts an E_Good_Drag event, tells the select listener and hides the menu. loadingData must run
 * before any tap, because it creates the cache.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.MyLocalState;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.onSelectListener;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnDoorManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.DoorBean;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.ZHDoorAdapter;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkutil.DkViewUtil;
import cn.tellazo.dklibrary.dkutil.Logger;

import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ZHDoorFragment extends BaseMenuFragment<PopBean> {

    /**
     * Called without a null check on every long press in the size list, so setOnSelectListener
     * must be called before the user can drag.
     */
    private onSelectListener mOnSelectListener;
    /**
     * Maps a family's product name to its size list; it is built lazily in onItemClick and
     * replaced on every loadingData call.
     */
    private Map<String, List<PopBean>> doorDatas;
    private ValueAnimator valueAnimator;
    /**
     * Upper bound for door heights: only doors strictly shorter than this value are offered.
     */
    private float cabinetHeight;
    @BindView(R.id.tv_retry2)
    TextView mTvRetry2;
    @BindView(R.id.progressBar2)
    ProgressBar mProgressBar2;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.rl2)
    AutoRelativeLayout mRl2;
    @BindView(R.id.rl)
    AutoRelativeLayout mRl;
    /**
     * Adapter for the second-level size list, separate from the base class's adapter that lists
     * the families.
     */
    private ZHDoorAdapter modulesAdapter2 = null;


    /**
     * The int height is stored as a float argument and read back in onAttach.
     */
    public static ZHDoorFragment newInstance(String customType, int cabinetHeight) {
        Logger.e("ZHDoorFragment", "type=" + customType);
        ZHDoorFragment fragment = new ZHDoorFragment();
        Bundle arg = new Bundle();
        arg.putString("custom_type", customType);
        arg.putFloat("cabinet_height", cabinetHeight);
        fragment.setArguments(arg);
        return fragment;
    }

    public ZHDoorFragment setOnSelectListener(onSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
        return this;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reads the height here, so the value is set before the lists are built.
        cabinetHeight = getArguments().getFloat("cabinet_height");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_menu_fragment4;
    }

    @Override
    protected void init() {
        super.init();

        // Created with 0f, unlike the 0.5f used by createAdapter for the family list.
        modulesAdapter2 = new ZHDoorAdapter(0f, AutoUtils.getPercentWidthSize(80), ImageView.ScaleType.FIT_XY, BaseRightNavigationFragment.ZH_OPEN_DOORS);
        modulesAdapter2.setonItemLongClickListener((holder, bean, pos) -> {
            mOnSelectListener.onSelect(bean);
            AppBus.getInstance().post(E_Good_Drag.newInstance().setTag(BaseRightNavigationFragment.ZH_OPEN_DOORS));
            // Pixel size that CustomRoomUtil.getPx2 computes from the door's DkHeight; it serves
            // as both the drag shadow's height and the local state's pixel height.
            int widthPx = CustomRoomUtil.getPx2(bean.getDkHeight());
            Intent intent = new Intent();
            intent.putExtra("door", bean.getDkExtras());
            ClipData data = ClipData.newIntent(getclipdatalabel(), intent);
            MyLocalState myLocalState = new MyLocalState(holder.itemView.findViewById(R.id.iv_ima));
            {
                // The drawing cache must be on before DkViewUtil.getBitmapCache reads the
                // thumbnail, which it does a few lines below to draw the shadow.
                myLocalState.getView().setDrawingCacheEnabled(true);
                myLocalState.setHeightPx(widthPx).setHeightMm(bean.getDkHeight());
                myLocalState.setProductName(bean.getDkProductName());
            }
            DragViewShadow shadow = new DragViewShadow(holder.itemView.findViewById(R.id.iv_ima).getWidth(), widthPx, DkViewUtil.getBitmapCache(myLocalState.getView()));
            shadow.setDkGroup(getclipdatalabel());
            // The ClipData label "door" and the shadow group let drop targets recognise a door
            // drag, and the local state carries the thumbnail view, sizes and product name.
            ViewCompat.startDragAndDrop(holder.itemView, data, shadow, myLocalState, 0);
            // Hiding the menu also hides the size panel through the override below.
            hideFragmentAnim();
            return true;

        });

        mRv2.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv2.setAdapter(modulesAdapter2);
    }

    @Override
    protected void loadingData() {
        doorDatas = new HashMap<>();
        // One family entry is made per key in DOOR_MAP_LIST, so the list's order follows that
        // map's key order.
        Set<String> keySet = OnDoorManagerImpl.DOOR_MAP_LIST.keySet();
        List<PopBean> items = new ArrayList<>();
        PopBean item = null;
        for (String next : keySet) {//遍历所有键值
            switch (next) {
                case "综合柜木板门":
                    // Each family gets a product type code and a dcIndex from 0 to 2.
                    item = new PopBean<>("综合柜木板门", "木板门", R.mipmap.custom_ic_mubanmen637).setDkProductType("PB");
                    item.setDcIndex(0);
                    break;
                case "综合柜木框门":
                    item = new PopBean<>("综合柜木框门", "木框门", R.mipmap.custom_ic_mukuangmen637).setDkProductType("BL");
                    item.setDcIndex(1);
                    break;
                case "综合柜铝合金门":
                    item = new PopBean<>("综合柜铝合金门", "合金门", R.mipmap.custom_ic_hejinmen637).setDkProductType("LHJ");
                    item.setDcIndex(2);
                    break;
            }
            // Every family entry gets a depth of 16.
            item.setDeep(16);
            items.add(item);
        }
        adapter.bind(items);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new ZHDoorAdapter(0.5f, AutoUtils.getPercentWidthSize(80), ImageView.ScaleType.FIT_XY, BaseRightNavigationFragment.ZH_OPEN_DOORS);
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter.ViewHolder holder, PopBean data, int position) {
        // Shows the size panel with its list visible and the progress bar hidden, because the
        // sizes come from local data with no loading step.
        mRl2.setVisibility(View.VISIBLE);
        if (mProgressBar2.getVisibility() == View.VISIBLE) {
            mProgressBar2.setVisibility(View.GONE);
        }
        if (mRv2.getVisibility() == View.GONE) {
            mRv2.setVisibility(View.VISIBLE);
        }
        // The first tap on a family builds its list and caches it; later taps reuse the cached
        // list.
        List<PopBean> datas = doorDatas.get(data.getDkProductName());
        if (datas == null) {
            datas = new ArrayList<>();
            getDoorItems(data, datas);
            doorDatas.put(data.getDkProductName(), datas);
        }
        modulesAdapter2.bind(datas);
        modulesAdapter2.notifyDataSetChanged();

    }

    private void getDoorItems(PopBean data, List<PopBean> datas) {
        // Every DoorBean in the family is tagged with the family's name and type, including doors
        // that the height check below skips.
        for (DoorBean bean : OnDoorManagerImpl.DOOR_MAP_LIST.get(data.getDkProductName()).values()) {
            bean.setProductName(data.getDkProductName());
            bean.setProductType(data.getDkProductType());
            // For example, with a cabinet height of 1277, a 957 door is kept and a 1277 door is
            // dropped.
            if (bean.getHeight() >= this.cabinetHeight) {
                continue;
            }
            // The PopBean keeps the DoorBean as its extras, which is what the long press puts into
            // the drag intent.
            PopBean val = new PopBean(data.getDkProductName(), getTitleName(bean), bean.getSingleDrawableRes()).setDkThumbRes(bean.getSingleDrawableRes()).
                    setDkHeight(bean.getHeight()).setDkGroup("door").setDkExtras(bean);
            datas.add(val);
        }
        // Orders the sizes by their height, truncated to an int.
        CustomRoomViewUtils2.sortListBy(datas, element -> (int) element.getDkHeight());
    }

    public String getTitleName(DoorBean bean) {
        // Only the exact heights listed below get their own label; any other height keeps the
        // default label.
        int height = (int) bean.getHeight();
        String str = "两格";
        switch (height) {
            case 957:
                str = "三格";
                break;
            case 1277:
                str = "四格";
                break;
            case 1597:
                str = "五格";
                break;
            case 1917:
                str = "六格";
                break;
            case 2237:
                str = "七格";
                break;
        }
        return str;
    }

    @Override
    protected void hideFragmentAnim() {
        super.hideFragmentAnim();
        // Also closes the second-level panel, so the next show starts with only the family list.
        mRl2.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding the fragment by other means also closes the size panel.
            mRl2.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getclipdatalabel() {
        // Used both as the ClipData label and as the drag shadow's group.
        return "door";
    }

}
