package cn.tellazo.operation.widget.choice_door_num;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.operation.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Rows of the bottom sheet: one text per choice. A tap is reported through the item click
 * listener, which BottomSheetDialog sets.
 */
public class BottomSheetDialogAdapter extends BaseRecyclerAdapter<BottomSheetDialogAdapter.BottomBean, BottomSheetDialogAdapter.ViewHolder> {

    /**
     * Door counts by the cabinet width each fits: every door is 591 to 1200 mm wide. 0 is "no
     * doors" and fits every width; -1 is the cancel row and fits none. Iteration keeps this order.
     */
    public static final Map<Integer, BottomBean> DOOR_NUM_MAP;

    static {
        Map<Integer, BottomBean> map = new LinkedHashMap<>();
        for (int doors = 2; doors <= 5; doors++) {
            map.put(doors, new BottomBean(doors, doors + "扇门", 591 * doors, 1200 * doors));
        }
        map.put(0, new BottomBean(0, "不安装", 0, Integer.MAX_VALUE));
        map.put(-1, new BottomBean(-1, "取消", 1, 0));
        DOOR_NUM_MAP = Collections.unmodifiableMap(map);
    }

    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.step_item_choice_door_num, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, BottomBean data, int position) {
        holder.tvText.setText(data.getText());
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder, data, position);
            }
        });
    }

    public static class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView tvText;

        public ViewHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tv_door_num);
        }
    }

    /**
     * A choice: its code (door count, TV size ...), its text and the width range it fits.
     */
    public static class BottomBean {
        private int code;
        private String text;
        private int min;
        private int max;

        public BottomBean(int code, String text) {
            this(code, text, 0, Integer.MAX_VALUE);
        }

        public BottomBean(int code, String text, int min, int max) {
            this.code = code;
            this.text = text;
            this.min = min;
            this.max = max;
        }

        public int getCode() {
            return code;
        }

        public String getText() {
            return text;
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }
    }
}
