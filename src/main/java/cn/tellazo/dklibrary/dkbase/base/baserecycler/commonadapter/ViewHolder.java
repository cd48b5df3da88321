/*
 * Holder for a CommonAdapter row; its setters look up a child view by id on each call and return
 * the holder so calls can be chained.
 */
package cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Holder of a CommonAdapter row, with shortcuts for the row's child views.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        // The lookup runs on every call; an id not in this row gives null, and setText then throws
        // NullPointerException.
        TextView textView = itemView.findViewById(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        // Same lookup as setText; a missing id throws NullPointerException here.
        itemView.findViewById(viewId).setOnClickListener(listener);
        return this;
    }
}
