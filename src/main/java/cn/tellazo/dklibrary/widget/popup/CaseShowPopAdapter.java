/*
 * Supplies the three fixed option lists for the case popup and turns each CaseShowPopBean into one
 * row that shows its title. Taps go to the listener held by BaseRecyclerAdapter, together with the
 * holder, the bean and the row position. Each static list is built as a new ArrayList on every
 * call, so a caller may change the list it gets without touching the lists other callers get.
 */
package cn.tellazo.dklibrary.widget.popup;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;

/**
 * Rows of the case list popup. The three option sets are the sort orders, the cabinet kinds and
 * the styles; code "0" stands for "all".
 */
public class CaseShowPopAdapter extends BaseRecyclerAdapter<CaseShowPopBean, CaseShowPopAdapter.ViewHolder> {

    /**
     * Sort orders.
     */
    public static List<CaseShowPopBean> mockData1() {
        // Entries appear in the order they are added, so the first entry added is the row at
        // position 0.
        List<CaseShowPopBean> datas = new ArrayList<>();
        datas.add(new CaseShowPopBean("综合推荐", "0"));
        datas.add(new CaseShowPopBean("最新发布", "1"));
        datas.add(new CaseShowPopBean("最多点赞", "2"));
        datas.add(new CaseShowPopBean("最多浏览", "3"));
        return datas;
    }

    /**
     * Cabinet kinds, by scheme type.
     */
    public static List<CaseShowPopBean> mockData2() {
        List<CaseShowPopBean> datas = new ArrayList<>();
        datas.add(new CaseShowPopBean("全部分类", "0"));
        // The codes from here on are letter keys rather than digits, so callers must handle the
        // code as a string and not parse it as a number.
        datas.add(new CaseShowPopBean("入墙式移门壁柜", "RQS"));
        datas.add(new CaseShowPopBean("墙外独立移门壁柜", "QW"));
        datas.add(new CaseShowPopBean("平开门标准衣柜", "BZ"));
        datas.add(new CaseShowPopBean("移门定制", "YM"));
        datas.add(new CaseShowPopBean("书柜及综合柜类", "ZH-CWSN"));
        datas.add(new CaseShowPopBean("书柜+写字桌组合", "ZH-SJSC"));
        datas.add(new CaseShowPopBean("客厅电视柜组合", "ZH-YYST"));
        return datas;
    }

    /**
     * Styles, by material name.
     */
    public static List<CaseShowPopBean> mockData3() {
        List<CaseShowPopBean> datas = new ArrayList<>();
        datas.add(new CaseShowPopBean("全部风格", "0"));
        // From this entry on, the code is the same text as the title, so the text shown is also
        // the value sent.
        datas.add(new CaseShowPopBean("现代简约", "现代简约"));
        datas.add(new CaseShowPopBean("北欧", "北欧"));
        datas.add(new CaseShowPopBean("新中式", "新中式"));
        datas.add(new CaseShowPopBean("欧式", "欧式"));
        return datas;
    }

    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The view type is ignored: every row is built from the same layout.
        return new ViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, CaseShowPopBean data, int position) {
        holder.mTvTitle.setText(data.getTitle());
        // The listener field is read when the row is tapped, not when it is bound, so a listener
        // set after binding still gets the tap; the position passed on is the one this bind
        // received.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(holder, data, position);
            }
        });
    }

    /**
     * Being an inner class, each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        TextView mTvTitle;

        public ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
            // only so that the layout's params are applied.
            super(inflater.inflate(R.layout.dk_item_case_show_pop, parent, false));
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
