/*
 * Shows goods in a two-column grid under tabs and starts a drag when an item is long-pressed. The
 * menu type picks one of two flows. RQS, QW and BZ load classifies into tabs and fetch each
 * classify's items on demand, caching them in listMap. The ZH types fetch all items once and split
 * them by category name into outside and inside lists under two fixed tabs. goodsType, set by the
 * flow and by tab selection, decides the ClipData label attached to the drag and whether the
 * posted E_Good_Drag hides the door.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.pojo.remote.ItemClassify;
import cn.tellazo.customroom.ui.custom_room.common.MyLocalState;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.ThingsAdapter;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ItemClassifys;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_Good_Drag;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThingsFragment extends BaseMenuFragment<PopBean> {

    @BindView(R2.id.tab)
    TabLayout mTab;

    /**
     * Item cache for the RQS/QW/BZ flow, keyed by classify ID; a stored null counts as not cached.
     */
    private Map<String, List<PopBean>> listMap = new HashMap<>();
    /**
     * Tab titles for the ZH flow only; their order must match the tab order, since tab positions
     * are looked up here.
     */
    private List<String> mListTitle;
    private static final int GOODS_TYPE_INSIDE = 1; //柜内
    private static final int GOODS_TYPE_OUTSIDE = 2; //柜外
    /**
     * Stays 0 until a flow sets it, and getclipdatalabel treats 0 like outside.
     */
    private int goodsType; //柜内 1  柜外 2
    private List<GoodsBean> cabinetInner;
    private List<GoodsBean> cabinetOuter;
    /**
     * Same index as tab position; stays null in the ZH flow, so loadingData goes back to
     * getClassifyDatas on every call there.
     */
    private List<ItemClassify.ListBean> mListBeanList;
    /**
     * Latest requested classify, used to keep replies for tabs the user has already left off the
     * grid.
     */
    private String mCurrentClassifyId;

    public static ThingsFragment newInstance(String isCustomMenu) {
        ThingsFragment fragment = new ThingsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("custom_type", isCustomMenu);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onMIvCloseClicked(View view) {
        super.onMIvCloseClicked(view);
        // Tells bus listeners the drag session is over once the base close handling has run.
        AppBus.getInstance().post(new E_Good_Drag().setEnd(true));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_menu_fragment2;
    }

    @Override
    protected void init() {
        super.init();
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    protected void loadingData() {
        // After classifies are loaded, the selected tab's list is rebound from the cache or
        // fetched. Nothing is fetched when no tab is selected.
        if (mListBeanList == null) {
            getClassifyDatas();
        } else {
            int selectedTabPosition = mTab.getSelectedTabPosition();
            if (selectedTabPosition >= 0) {
                getItemList(mListBeanList.get(selectedTabPosition).getClassify_id());
            }
        }
    }

    private void getClassifyDatas() {
        String type = "";
        // Any other menu type leaves type empty, and getData then sends no request.
        switch (customTypel) {
            case "RQS":
            case "QW":
            case "BZ":
                type = "YG";
                // The YG flow only ever shows inside goods, so its clip label is always "goods".
                goodsType = GOODS_TYPE_INSIDE;
                mTvTitle.setText("柜内物品");
                break;
            case "ZH-CWSN":
            case "ZH-SJSC":
            case "ZH-YYST":
                type = "ZH";
                // Position 0 is 柜外, the tab that initData binds first.
                mListTitle = new ArrayList<>();
                mListTitle.add("柜外");
                mListTitle.add("柜内");
                mTvTitle.setText("其它物品");
                break;
        }

        getData(type);
    }

    private void getData(String type) {
        if (type.equals("YG")) {
            //获取物品分类数据
            CustomServiceFactory.getItemClassify(type).map(new HttpResultFunc<>())
                    .compose(bindToLifecycle())
                    .subscribe(new RxSubscriber<ItemClassify>() {
                        @Override
                        public void _next(ItemClassify datas) {
                            setHasError(false);
                            if (datas != null && datas.getList() != null) {
                                initClassifyList(datas.getList());
                            }
                        }

                        @Override
                        public void _error(Throwable e) {
                            error(e);
                            setHasError(true);
                        }
                    });
        } else if (type.equals("ZH")) {
            // Fresh lists per load so a repeat request does not append onto the previous split.
            cabinetInner = new ArrayList<>();
            cabinetOuter = new ArrayList<>();

            CustomServiceFactory.getAllItems(type).map(new HttpResultFunc<>()).compose(bindToLifecycle()).subscribe(new RxSubscriber<ColorList<ItemClassifys>>() {
                @Override
                public void _next(ColorList<ItemClassifys> list) {
                    setHasError(false);
                    if (list != null) {
                        initData(list);
                    }
                }

                @Override
                public void _error(Throwable e) {
                    error(e);
                    setHasError(true);
                }
            });
        }
    }

    /**
     * 智能家居分割
     */
    private void initData(ColorList<ItemClassifys> list) {
        // Only five category names are kept: 花瓶摆设, 植物 and 娃娃 go outside, 书 and 其他 go inside; items
        // of any other category appear in neither tab.
        for (ItemClassifys classifys : list.getList()) {
            if (classifys.getName().equals("花瓶摆设") || classifys.getName().equals("植物") || classifys.getName().equals("娃娃")) {
                cabinetOuter.addAll(classifys.getItems());
            } else if (classifys.getName().equals("书") || classifys.getName().equals("其他")) {
                cabinetInner.addAll(classifys.getItems());
            }
        }
        // Listeners are cleared before the tabs are removed and re-added, so a reload neither
        // stacks listeners nor fires the old one on the new tabs.
        mTab.clearOnTabSelectedListeners();
        mTab.removeAllTabs();
        // Matches the first tab, which TabLayout selects by itself when it is added; its list is
        // bound directly because the listener is not attached yet.
        goodsType = GOODS_TYPE_OUTSIDE;
        for (int i = 0; i < mListTitle.size(); i++) {
            mTab.addTab(mTab.newTab().setText(mListTitle.get(i)));
        }

        adapter.bind(cabinetOuter);

        // Only onTabSelected is overridden and it does not call super, so the null pager given to
        // the constructor is never used.
        mTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(null) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if ("柜内".equals(mListTitle.get(tab.getPosition()))) {
                    adapter.bind(cabinetInner);
                    goodsType = 1;
                } else if ("柜外".equals(mListTitle.get(tab.getPosition()))) {
                    adapter.bind(cabinetOuter);
                    goodsType = 2;
                }
            }
        });
    }

    /**
     * 按分类建立标签页并加载第一个分类的物品
     */
    private void initClassifyList(List<ItemClassify.ListBean> list) {
        if (list == null) {
            return;
        }
        mListBeanList = list;
        if (mListBeanList.size() > 0) {
            // The first classify is fetched before the tabs exist; the listener is attached after
            // they are added, so the automatic selection of tab 0 does not request it a second
            // time.
            getItemList(mListBeanList.get(0).getClassify_id());
            for (int i = 0; i < list.size(); i++) {
                String name = list.get(i).getName();
                mTab.addTab(mTab.newTab().setText(name));
            }
            mTab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(null) {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The tab position indexes mListBeanList directly, so the tabs and the list
                    // must keep the same order and length.
                    ItemClassify.ListBean listBean = mListBeanList.get(tab.getPosition());
                    getItemList(listBean.getClassify_id());
                }
            });
        }
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new ThingsAdapter();
    }

    private void getItemList(String classifyId) {
        mCurrentClassifyId = classifyId;
        List<PopBean> cacheData = this.listMap.get(classifyId);
        // On a miss the grid is emptied and put into the loading state until the reply; on a hit
        // the cached list is shown at once with no request.
        if (cacheData == null) {
            adapter.bind();
            setLoadingState();
            CustomServiceFactory.getItem(classifyId).map(new HttpResultFunc<>())
                    .compose(bindToLifecycle())
                    .subscribe(new RxSubscriber<ColorList>() {
                        @Override
                        public void _next(ColorList colorList) {
                            setHasError(false);
                            // Every reply is cached, but it is shown only if its classify is still
                            // current: tap A then B, and A's late reply fills listMap under A
                            // while the grid keeps B.
                            ThingsFragment.this.listMap.put(classifyId, colorList.getList());
                            if (classifyId.equals(mCurrentClassifyId)) {
                                AdapterUpdates(colorList.getList());
                            }
                        }

                        @Override
                        public void _error(Throwable e) {
                            // Nothing is cached on failure, so selecting the tab again retries the
                            // request.
                            error(e);
                            setHasError(true);
                        }
                    });
        } else {
            AdapterUpdates(cacheData);
        }
    }


    /**
     * Relies on adapter being the ThingsAdapter that createAdapter returns.
     */
    private void AdapterUpdates(List<PopBean> list) {
        ((ThingsAdapter) adapter).bindCalculateDiff(list);
    }

    @Override
    public boolean onItemLongClick(BaseRecyclerAdapter.ViewHolder holder, final PopBean popBean, int position) {
        // The handler returns true at once; the drag starts later, and only after PicUtil delivers
        // the bitmap for the shadow.
        final View view = holder.itemView;
        final String url = popBean.getDkProductUrl();
        Intent data = new Intent().putExtra("product_bean", popBean);
        // The label comes from goodsType at press time and travels with the clip.
        final ClipData cd = ClipData.newIntent(getclipdatalabel(), data);
        PicUtil.getBitmap(url, new PicUtil.LoadListener() {
            @Override
            public void loadfinish(Bitmap bitmap) {
                DragViewShadow shadow = new DragViewShadow(bitmap, popBean);
                shadow.setDkGroup(getclipdatalabel());

                switch (customTypel) {
                    case "RQS":
                    case "QW":
                    case "BZ": {
                        // Above API 24 startDragAndDrop is used with DRAG_FLAG_GLOBAL; otherwise
                        // startDrag is used with no flags.
                        if (Build.VERSION.SDK_INT > 24) {
                            view.startDragAndDrop(cd, shadow, view, View.DRAG_FLAG_GLOBAL);// 开始拖拽
                        } else {
                            view.startDrag(cd, shadow, view, 0);
                        }
                    }
                    break;
                    case "ZH-SJSC":
                    case "ZH-CWSN":
                    case "ZH-YYST": {
                        // ZH drags carry a MyLocalState with the product name and the height
                        // passed through CustomRoomUtil.getPx2, instead of the bare view.
                        MyLocalState myLocalState = new MyLocalState(view)
                                .setProductName(popBean.getDkProductName())
                                .setHeightPx(CustomRoomUtil.getPx2(popBean.height));
                        if (Build.VERSION.SDK_INT > 24) {
                            view.startDragAndDrop(cd, shadow, myLocalState, View.DRAG_FLAG_GLOBAL);// 开始拖拽
                        } else {
                            view.startDrag(cd, shadow, myLocalState, 0);
                        }
                    }
                    break;
                }

                // Posted for every menu type, including one that matched no case above and started
                // no drag.
                E_Good_Drag eventBus = E_Good_Drag.newInstance()
                        .setTag(BaseRightNavigationFragment.IN_CABINET_THINGS);
                //柜内不应该打开下面的门
                if (getclipdatalabel().equals("goods"))
                    eventBus.setHideDoor(true);
                AppBus.getInstance().post(eventBus);
            }

            @Override
            public void loaderror(Throwable e) {
                // A failed image load starts no drag and posts no event.
                DkToastUtil.toToast("图片加载失败");
            }
        });
        return true;
    }

    @Override
    protected String getclipdatalabel() {
        String label = "";
        // 1 gives "goods"; 2, and any other value including the unset 0, gives "goods_outside".
        switch (goodsType) {
            case GOODS_TYPE_INSIDE:
                label = "goods";
                break;
            case GOODS_TYPE_OUTSIDE:
                label = "goods_outside";
                break;
            default:
                label = "goods_outside";
                break;
        }
        return label;
    }
}
