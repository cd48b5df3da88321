/*
 * Popup listing color categories in an expandable RecyclerView and passing the chosen category to
 * a listener. The constructor builds the list, sizes the window to fill the screen with a white
 * background, expands all groups and at once reports the first entry as the selection, so callers
 * receive a default before the popup is ever shown. The showAsDropDown overrides shrink the height
 * on API 24 and later so the window ends at the bottom of the screen below its anchor.
 */
package cn.tellazo.customroom.widget.popup;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.tellazo.customroom.pojo.remote.DoorColorCategory;
import cn.tellazo.customroom.pojo.remote.category.DoorColorCategoryLevel0Item;
import cn.tellazo.customroom.pojo.remote.category.ExpandableItemAdapter;
import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter.CommonAdapter;
import cn.tellazo.dklibrary.dkui.popwin.DKPopWindow;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ColorCategoryPopupWindow extends DKPopWindow {
    

    private CommonAdapter<DoorColorCategory> categoryCommonAdapter;

    private ExpandableItemAdapter adapter;
    private OnColorCategorySelectListener mListener;
    private List<MultiItemEntity> list;

    public ColorCategoryPopupWindow(Context context, ColorCategoryPopupWindow.OnColorCategorySelectListener listener, List<MultiItemEntity> list){
        super(context);
        initalize(context,listener,list);
    }

    /**
     * The listener is required: it is handed to the adapter for row taps and is also used for the
     * initial selection, and a null one throws IllegalArgumentException.
     */
    private void initalize(Context context, ColorCategoryPopupWindow.OnColorCategorySelectListener listener, List<MultiItemEntity> list){
        this.list = list;
        if (listener ==null){
            throw new IllegalArgumentException("listener can not be null.");
        }
        mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.base_recyleview,null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new ExpandableItemAdapter(list);
        adapter.setCategorySelectListener(listener);
        recyclerView.setAdapter(adapter);

        setContentView(view);

        ButterKnife.bind(this,view);

        // Full size by default; the showAsDropDown overrides replace the height on newer versions.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Context.getDrawable(int) exists only from Lollipop on, so older versions go through
        // Resources.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            setBackgroundDrawable(context.getDrawable(R.color.white));
        }else {
            setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        }
        // Being focusable and outside-touchable lets the back key or a tap outside dismiss the
        // popup.
        setOutsideTouchable(true);
        setFocusable(true);

        // Every group starts expanded.
        adapter.expandAll();
        // Nothing is reported for a null or empty list, or when the first entry is neither of the
        // two category types.
        if (null!=list && list.size()>0 && null != mListener){
            MultiItemEntity multiItemEntity = list.get(0);
            if (multiItemEntity instanceof DoorColorCategoryLevel0Item){
                DoorColorCategoryLevel0Item item = (DoorColorCategoryLevel0Item) multiItemEntity;
                mListener.onColorCategorySel(item.getEnterprise_id(),
                        item.getCategory_id(),
                        item.getCategory_name());
            }else if (multiItemEntity instanceof DoorColorCategory){
                DoorColorCategory item = (DoorColorCategory) multiItemEntity;
                mListener.onColorCategorySel(item.getEnterprise_id(),item.getCategory_id(),
                        item.getCategory_name());
            }
        }


    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and later the height is the screen height minus the anchor's bottom edge; for
        // a 1920px screen and an anchor ending at 300px, h = 1620.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
        // Rows are refreshed after showing; the overload with offsets does not do this.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Called with the enterprise id, category id and name, both for the initial selection and from
     * the adapter on row taps.
     */
    public interface OnColorCategorySelectListener{
        void onColorCategorySel(int enterprise_id,int category_id,String category_name);
    }
}
