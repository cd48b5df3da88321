/*
 * Shows color categories in a popup of the given width and reports the tapped one to a listener.
 * The constructor runs initalize, which stores the list and listener, inflates popup_category, and
 * fills its RecyclerView through a CommonAdapter. It then sets a white background and turns on
 * outside touch and focus. Tapping a row's title passes that category's id and name to the
 * listener and closes the popup.
 */
package com.symemex.design.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter.CommonAdapter;
import cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter.ViewHolder;
import cn.tellazo.dklibrary.dkui.popwin.DKPopWindow;

import com.symemex.design.R;
import com.symemex.design.bean.ColorCategoryList;

import java.util.ArrayList;
import java.util.List;

public class CategoryPopupWindow extends DKPopWindow {
    private OnTypeChoiceListener mListener;
    private List<ColorCategoryList.ColorCategory> typeList = new ArrayList<>();

    public CategoryPopupWindow(Context context, OnTypeChoiceListener listener, int Width, List<ColorCategoryList.ColorCategory> list) {
        super(context);
        initalize(context, listener, Width, list);
    }

    private void initalize(Context actvity, OnTypeChoiceListener listener, int Width, List<ColorCategoryList.ColorCategory> list) {
        if (typeList == null) return;
        typeList = list;
        // Checked after the list is stored; a null listener fails construction with
        // IllegalArgumentException.
        if (listener == null) {
            throw new IllegalArgumentException("listener can not be null.");
        }
        this.mListener = listener;

        setWidth(Width);
        // Height wraps the content with no cap, so every row is laid out at full height however
        // long the list is.
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = LayoutInflater.from(actvity);
        View rootView = inflater.inflate(R.layout.popup_category, null);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(actvity));
        CommonAdapter<ColorCategoryList.ColorCategory> commonAdapter = new CommonAdapter<ColorCategoryList.ColorCategory>(actvity, R.layout.item_rv_case_show_pop, typeList) {
            @Override
            protected void convert(ViewHolder holder, ColorCategoryList.ColorCategory o, int position) {
                holder.setText(R.id.tv_title, o.getCategory_name());
                holder.setOnClickListener(R.id.tv_title, arg0 -> {
                    // On each tap the listener is called first, then the popup is dismissed.
                    mListener.choice(o.getCategory_id(), o.getCategory_name());
                    dismiss();
                });
            }
        };
        recyclerView.setAdapter(commonAdapter);
        setContentView(rootView);
        ButterKnife.bind(this, rootView);

        // Context.getDrawable exists from API 21; older devices go through Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setBackgroundDrawable(actvity.getDrawable(R.color.white));
        } else {
            setBackgroundDrawable(actvity.getResources().getDrawable(R.color.white));
        }
        // With the background set, these let a touch outside the popup or the back key close it.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public interface OnTypeChoiceListener {
        void choice(int id, String categoryName);
    }
}
