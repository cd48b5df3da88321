/*
 * Fetches smart-match module suggestions for a component's width and height, caches each non-empty
 * result list by width, and hands the view a Parcel-made copy of one entry. The four-argument
 * request steps through the cached list on repeated calls for the same width and type. The
 * five-argument request picks an entry by index instead. Both go to the network only when nothing
 * is cached for the width, and detachView drops the view and the width cache.
 */
package cn.tellazo.customroom.ui.custom_room.common.navigation.bottomnav;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import cn.tellazo.customroom.api.CustomServiceFactory;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.widget.popup.modules.pop.ModuleBean;
import cn.tellazo.dklibrary.dknet.rxjava.DialogShowFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomNavPresenter implements BottomNavContract.Presenter {

    private BottomNavContract.View view;

    //最大缓存宽度值数量
    public static final int MAX_CACHE_WIDTH_MODEL = 10;


    /**
     * Result lists keyed by component width only, while the counters below are keyed by the
     * width/type id from positionKey.
     */
    private SparseArray<ColorList<ModuleBean>> matchDataArray = new SparseArray<>();
    //缓存每个位置的匹配次数
    private SparseArray<Integer> smartMatchTimeArray = new SparseArray<>();
    //每个位置(宽度与类型)对应的唯一编号
    private Map<String, Integer> positionKeys = new HashMap<>();

    /**
     * Gives each distinct width/type pair a sequential id in order of first use, e.g. "600_2" gets
     * 0 and a later "800_2" gets 1; a repeated pair returns its existing id.
     */
    private int positionKey(int width, int type) {
        String key = width + "_" + type;
        Integer index = positionKeys.get(key);
        if (index == null) {
            index = positionKeys.size();
            positionKeys.put(key, index);
        }
        return index;
    }

    @Override
    public void attachView(@NonNull BottomNavContract.View view) {
        this.view = view;
    }


    @Override
    public void getMatchComponentsModule( int width, int height, String mScStream, int type) {
        int dataIndex = positionKey(width, type);
        List<ModuleBean> data = null;
        if (matchDataArray.get(width) != null){
            data = matchDataArray.get(width).getList();
        }
        // On a cache hit the stored counter is advanced by one and wraps to 0 past the end: with 3
        // entries and a stored 2, newTime is 3, not below the size, so getTime becomes 0. A
        // missing counter also starts at 0.
        if (data != null && data.size() > 0){
            Integer dataTime = smartMatchTimeArray.get(dataIndex);
            int getTime = 0;
            if (dataTime != null) {
                int newTime = dataTime + 1;
                if (newTime >= 0 && newTime < data.size()){
                    getTime = newTime;
                }
            }

            ModuleBean copyData = getCopyData(matchDataArray.get(width).getList().get(getTime));
            view.showSmartMatchData(copyData , type);
            smartMatchTimeArray.put(dataIndex, getTime);
            return;
        }

        // Cache miss: the request is tied to the view's lifecycle and shows a loading dialog; a
        // null or empty list shows and caches nothing.
        CustomServiceFactory.getMatchComponentsModule( width, height, mScStream)
                .map(new HttpResultFunc<>())
                .compose(view.bindToLifecycle())
                .compose(new DialogShowFunc<>(view))
                .subscribe(new RxSubscriber<ColorList<ModuleBean>>(){
                    @Override
                    public void _next(ColorList<ModuleBean> data) {
                        if ( data != null && data.getList() != null && data.getList().size() > 0){
                            // With 10 widths cached the check is false and an 11th is added; the
                            // next result finds 11, empties the cache and stores only itself.
                            if (matchDataArray.size() > MAX_CACHE_WIDTH_MODEL) matchDataArray.clear();
                            matchDataArray.put(width, data);
                            // Resets this position so the first entry shows now and the next call
                            // moves to index 1.
                            smartMatchTimeArray.put(dataIndex, 0);
                            ModuleBean copyData = getCopyData(data.getList().get(0));
                            view.showSmartMatchData(copyData , type);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                        DkToastUtil.toToast("智能匹配数据异常");
                    }
                });
    }

    /**
     * Index for the five-argument overload; the response callback reads this field when it runs.
     */
    private int time;
    //匹配加载
    public void getMatchComponentsModule( int width, int height, String mScStream, int type, int time) {
        this.time = time;
        List<ModuleBean> data = null;
        if (matchDataArray.get(width) != null){
            data = matchDataArray.get(width).getList();
        }
        // An index below 0 or past the end falls back to the first entry, and no counter is
        // stored.
        if (data != null && data.size() > 0){
            if (this.time < 0 || this.time >= data.size())
                this.time = 0;
            ModuleBean copyData = getCopyData(matchDataArray.get(width).getList().get(this.time));
            view.showSmartMatchData(copyData , type);
            return;
        }

        CustomServiceFactory.getMatchComponentsModule( width, height, mScStream)
                .map(new HttpResultFunc<>())
                .compose(view.bindToLifecycle())
                .compose(new DialogShowFunc<>(view))
                .subscribe(new RxSubscriber<ColorList<ModuleBean>>(){
                    @Override
                    public void _next(ColorList<ModuleBean> data) {
                        if ( data != null && data.getList() != null && data.getList().size() > 0){
                            if (matchDataArray.size() > MAX_CACHE_WIDTH_MODEL) matchDataArray.clear();
                            int index = time;
                            if (index < 0 || index >= data.getList().size())
                                index = 0;
                            matchDataArray.put(width, data);
                            ModuleBean copyData = getCopyData(data.getList().get(index));
                            view.showSmartMatchData(copyData , type);
                        }
                    }

                    @Override
                    public void _error(Throwable e) {
                        view.error(e);
                        DkToastUtil.toToast("智能匹配数据异常");
                    }
                });
    }

    /**
     * Deep-copies a bean by writing it to a pooled Parcel and reading it back, so the view gets a
     * separate object rather than the cached one; a null read falls back to the original bean.
     */
    private ModuleBean getCopyData(ModuleBean data) {
        Parcel obtain = null;
        ModuleBean newData = null;
        try {
            obtain = Parcel.obtain();
            obtain.writeParcelable(data, 0);
            obtain.setDataPosition(0);
            newData = obtain.readParcelable(data.getClass().getClassLoader());
        } finally {
            obtain.recycle();
        }
        if (newData == null) newData = data;
        return newData;
    }



    @Override
    public void detachView() {
        view = null;
        matchDataArray.clear();

    }
}
