/*
 * Shows the smart-things menu and, in ZH-CWSN mode, wires four category buttons that load
 * in-cabinet goods. A click maps its button to a type code. getZhgItems then serves that code from
 * a per-fragment cache or fetches it. The list goes to the OnInCabinetGoodsManagerImpl singleton,
 * and the optional type-change listener is notified. The cache lives in godsSparseArray until
 * onDestroy clears it, and error callbacks go through setHasError, which here records nothing.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.OnZhgGodsTypeChangeListener;
import cn.tellazo.customroom.ui.onekey_addgoods.impl.OnInCabinetGoodsManagerImpl;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import java.util.List;

public class SmartThingsFragment extends BaseMenuFragment<PopBean> {
    
    private OnZhgGodsTypeChangeListener onZhgGodsTypeChangeListener;
    
    /**
     * Keyed by the type code parsed to an int, e.g. "2" becomes 2; filled only by successful
     * fetches that return a non-null list.
     */
    private SparseArray<List<GoodsBean>> godsSparseArray = new SparseArray<>(); //保存缓存
    
    /**
     * Returns this so it can be chained after newInstance; a null listener is allowed and is
     * simply skipped on type changes.
     */
    public SmartThingsFragment setOnZhgGodsTypeChangeListener(OnZhgGodsTypeChangeListener onZhgGodsTypeChangeListener) {
        this.onZhgGodsTypeChangeListener = onZhgGodsTypeChangeListener;
        return this;
    }

    public static SmartThingsFragment newInstance(String isCustomMenu) {
        SmartThingsFragment fragment = new SmartThingsFragment();
        Bundle bundle = new Bundle();
        // The type string passed in is stored under "custom_type" in the fragment arguments.
        bundle.putString("custom_type", isCustomMenu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // ZH-CWSN gets the layout that holds the four category buttons; every other type gets the
        // plain layout.
        return customTypel.equals("ZH-CWSN")? R.layout.custom_fragment_zh_smart_things : R.layout.custom_fragment_smart_things;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context); 
    }

    @Override
    protected void loadingData() {

    }

    @Override
    public BaseMenuFragment setHasError(boolean hasError) {
        // Only returns this, so error(String) and error(Throwable) below leave no error state in
        // this fragment.
        return this;
    }

    @Override
    protected void setRvParams() {
        // The button IDs are looked up only in ZH-CWSN mode, the same case getLayoutId uses to
        // pick the layout containing them.
        if ("ZH-CWSN".equals(customTypel)) {
            findViewById(R.id.item_smart_things_zh_book).setOnClickListener(this::onZhgGodsTypeClick);
            findViewById(R.id.item_smart_things_zh_wine).setOnClickListener(this::onZhgGodsTypeClick);
            findViewById(R.id.item_smart_things_zh_cabinet).setOnClickListener(this::onZhgGodsTypeClick);
            findViewById(R.id.item_smart_things_zh_zh).setOnClickListener(this::onZhgGodsTypeClick);
        }
    }

    public void onZhgGodsTypeClick(View view) {
        int id = view.getId();
        // Type codes are strings that getZhgItems later parses as cache keys; a view ID matching
        // no branch triggers nothing.
        if (id == R.id.item_smart_things_zh_book) {
            //书籍
            getZhgItems("1");
        } else if (id == R.id.item_smart_things_zh_wine) {
            //酒水
            getZhgItems("2");
        } else if (id == R.id.item_smart_things_zh_cabinet) {
            //橱柜
            getZhgItems("3");
        } else if (id == R.id.item_smart_things_zh_zh) {
            //综合
            getZhgItems("0");
        }

    }

    public void getZhgItems(String type) {
        //缓存处理
        List<GoodsBean> list = godsSparseArray.get(Integer.valueOf(type));
        // An empty cached list counts as a miss, so a type whose last fetch returned no items is
        // fetched again.
        if(list!=null && list.size()>0){
            //使用缓存
            OnInCabinetGoodsManagerImpl.getInstans().bindData(list, type);
            if (onZhgGodsTypeChangeListener != null) onZhgGodsTypeChangeListener.onGodsTypeChange(type);
            return;
        }

        // bindToLifecycle ends the subscription with the fragment's lifecycle, so the callbacks
        // below are tied to this fragment.
        CustomServiceFactory.getZhgItems(type)
                .map(new HttpResultFunc<ColorList<GoodsBean>>())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscriber<ColorList<GoodsBean>>() {
                    @Override
                    public void _next(ColorList<GoodsBean> beanList) {
                        // A null body or null list leaves the cache untouched and skips both the
                        // manager and the listener, so nothing changes and no toast appears.
                        if (beanList == null) return;
                        if (beanList.getList() == null) return;
                        // Cached before binding so a repeat click on this type is served locally
                        // without a request.
                        godsSparseArray.put(Integer.valueOf(type), beanList.getList());
                        OnInCabinetGoodsManagerImpl.getInstans().bindData(beanList.getList(), type);
                        if (onZhgGodsTypeChangeListener != null) onZhgGodsTypeChangeListener.onGodsTypeChange(type);
                    }

                    @Override
                    public void _error(Throwable e) {
                        e.printStackTrace();
                        // Failures are only logged and toasted; nothing is cached, so the next
                        // click on this type retries.
                        DkToastUtil.toToast("获取柜内物品失败");
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void error(String error) {
        setHasError(true);
    }

    @Override
    public void error(Throwable e) {
        super.error(e);
        setHasError(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the cached lists with the fragment means a new instance always starts with an
        // empty cache.
        godsSparseArray.clear(); //清空缓存
    }

    @Override
    protected String getclipdatalabel() {
        return "";
    }
}
