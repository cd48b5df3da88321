/*
 * Shows two kinds of category rows: top-level DoorColorCategoryLevel0Item rows and
 * DoorColorCategory rows, each with its own layout. convert reads the holder's view type, casts
 * the entity to the matching class, sets the title, and highlights the row when its adapter
 * position equals currentSelIndex. A tap on either kind of row stores that row's position as the
 * selection and passes its enterprise id, category id and name to the listener set through
 * setCategorySelectListener. The isOnlyExpandOne flag is only stored and returned here.
 */
package cn.tellazo.customroom.pojo.remote.category;

import android.support.annotation.NonNull;
import android.view.View;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.DoorColorCategory;
import cn.tellazo.customroom.widget.popup.ColorCategoryPopupWindow;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * <pre>
 *     desc   : 二级列表适配器
 * </pre>
 */
public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "ExpandableItemAdapter";

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_DOOR_COLOR_CATEGORY = 1;

    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        // The view types registered here decide the casts in convert: a TYPE_LEVEL_0 row must hold
        // a DoorColorCategoryLevel0Item and a TYPE_DOOR_COLOR_CATEGORY row must hold a
        // DoorColorCategory.
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_category_expandable_lv0);
        addItemType(TYPE_DOOR_COLOR_CATEGORY, R.layout.item_door_color_category);
    }

    private ColorCategoryPopupWindow.OnColorCategorySelectListener categorySelectListener;
    private boolean isOnlyExpandOne = false;

    public void setCategorySelectListener(ColorCategoryPopupWindow.OnColorCategorySelectListener categorySelectListener) {
        this.categorySelectListener = categorySelectListener;
    }

    /**
     * Adapter position of the highlighted row. It starts at 0, so the first row is highlighted
     * before any tap.
     */
    private int currentSelIndex = 0;


    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        // Read at bind time for the highlight check. The click handlers read the position again
        // because a row can move between binding and tapping.
        int position = holder.getAdapterPosition();
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:

                DoorColorCategoryLevel0Item lv0 = (DoorColorCategoryLevel0Item) multiItemEntity;
                holder.setText(R.id.tv_title, lv0.getCategory_name());

                if (position == currentSelIndex)
                    holder.setTextColor(R.id.tv_title,
                            mContext.getResources().getColor(R.color.mainColor));
                else
                    holder.setTextColor(R.id.tv_title,
                            mContext.getResources().getColor(R.color.black));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the index changes here. Row colors follow it only when convert
                        // binds those rows again.
                        currentSelIndex = holder.getAdapterPosition();

                        // The listener is optional. Without one, a tap still moves the selection.
                        if (categorySelectListener != null) {
                            categorySelectListener.onColorCategorySel(lv0.getEnterprise_id(),
                                    lv0.getCategory_id(), lv0.getCategory_name());
                        }
                    }
                });

                break;
            case TYPE_DOOR_COLOR_CATEGORY:
                final DoorColorCategory category = (DoorColorCategory) multiItemEntity;

                // Unselected category rows use black33, while unselected level-0 rows use black,
                // so the two row kinds differ in their default color.
                if (position == currentSelIndex) holder.setTextColor(R.id.tv_title,
                        mContext.getResources().getColor(R.color.mainColor));
                else holder.setTextColor(R.id.tv_title,
                        mContext.getResources().getColor(R.color.black33));

                // Category names get a "#" prefix, so a name "Oak" shows as "#Oak". Level-0 titles
                // are shown unchanged.
                holder.setText(R.id.tv_title, "#" + category.getCategory_name());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentSelIndex = holder.getAdapterPosition();
                        if (categorySelectListener != null) {
                            categorySelectListener.onColorCategorySel(category.getEnterprise_id(),
                                    category.getCategory_id(), category.getCategory_name());
                        }

                    }
                });
                break;
        }
    }

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }
}
