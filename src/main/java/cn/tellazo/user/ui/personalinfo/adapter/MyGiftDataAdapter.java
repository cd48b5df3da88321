/*
 * Adapts a list of gifts to rows that show each gift's title and end time. Row views are inflated
 * from the adapter's context and reused when recycled.
 */
package cn.tellazo.user.ui.personalinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.tellazo.user.R;
import cn.tellazo.user.pojo.MyGiftInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the gift list: the gift's title and end time.
 */
public class MyGiftDataAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty, so getCount returns 0 before setList is called.
     */
    private List<MyGiftInfo.Gift> list = new ArrayList<>();

    public MyGiftDataAdapter(Context context) {
        this.context = context;
    }

    public List<MyGiftInfo.Gift> getList() {
        return list;
    }

    public void setList(List<MyGiftInfo.Gift> list) {
        // Replaces the reference without notifying the list, so rows redraw only after
        // notifyDataSetChanged.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MyGiftInfo.Gift getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_item_my_gift, parent, false);
        }
        MyGiftInfo.Gift gift = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(gift.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(gift.getEnd_time());
        return convertView;
    }
}
