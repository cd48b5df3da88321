package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.tellazo.customroom.widget.popup.modules.ModulesAdapter;
import cn.tellazo.customroom.widget.popup.modules.PopBean;

/**
 * One flat colour list: title rows (a PopBean without extras, its name starting with '#') each
 * followed by the colours of that category. Title rows show the name without the '#' and no
 * picture; colour rows are square tiles of half the list width.
 */
public class MoveDoorColorAdapter extends ModulesAdapter {
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_COLOR = 0;
    private int mWidth;

    public MoveDoorColorAdapter() {
        super(1f, ImageView.ScaleType.FIT_XY);
    }

    /**
     * Width of the list in px; each colour tile takes half of it.
     */
    public void setWidth(int width) {
        this.mWidth = width;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getDkExtras() == null ? TYPE_TITLE : TYPE_COLOR;
    }

    @NonNull
    @Override
    public ViewHolder onCreateItemHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new ViewHolder(inflater.inflate(cn.tellazo.customroom.R.layout.custom_item_rv_color_title, parent, false));
        }
        return super.onCreateItemHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, PopBean item, int position) {
        if (getItemViewType(position) == TYPE_TITLE) {
            String name = item.getDkTitleName();
            holder.mTvName.setText(name != null && name.startsWith("#") ? name.substring(1) : name);
            return;
        }
        if (mWidth > 0) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = mWidth / 2;
            holder.itemView.setLayoutParams(params);
        }
        super.onBindViewHolder(holder, item, position);
    }
}
