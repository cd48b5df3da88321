/*
 * Callback for a long press on a grid item, given the list, its layout manager, data and index;
 * the result says whether the press is consumed.
 */
package cn.tellazo.customroom.widget.preview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

import java.util.List;

public interface OnMaterialLongClickListener {
    //是否拦截该事件
    boolean onItemLongClick(RecyclerView recyclerView, GridLayoutManager layoutManager, List<PopBean> dataSource, int index, int whichGroup);

}
