/*
 * Grid adapter that shows hole types as images and highlights one item as selected. The select
 * field holds the highlighted index: onBindViewHolder compares each position with it, and both
 * setSelect and the item click listener change it and then redraw the whole list. mockDatas
 * supplies the fixed Bean list, each Bean carrying a CustomModel with hole type, image, wall flags
 * and bar widths. getSelectModel returns the model at the current selection.
 */
package cn.tellazo.operation.common.choice_type_of_hole;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkutil.DkViewUtil;
import cn.tellazo.operation.R;
import cn.tellazo.operation.pojo.Bean;
import cn.tellazo.operation.pojo.CustomModel;

import java.util.ArrayList;
import java.util.List;

public class ChoiceTypeOfHoleAdapter extends BaseRecyclerAdapter<Bean, ChoiceTypeOfHoleAdapter.ViewHolder> {

    /**
     * Index into the bound list of the highlighted item. It starts at 0, so the first item is
     * highlighted until this changes, and the click listener writes it directly as well as
     * setSelect.
     */
    int select=0;

    public ChoiceTypeOfHoleAdapter() {
    }

    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {

        return new ViewHolder(layoutInflater.inflate(R.layout.step_item_rv_choice_type_of_hole, viewGroup,
                false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") Bean bean, int i) {
        // The highlight is decided on each bind, so after select changes a full redraw is needed
        // for the old item to lose its highlight.
        holder.bindData(bean,i==select);
        // A fresh listener is made on every bind so that it captures this bind's position, holder
        // and bean, which keeps recycled views from reporting stale items.
        holder.itemView.setOnClickListener(new ChoiceTypeOfHoleAdapter$1(this, i, holder, bean));

    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        // No range check: an index outside the list highlights nothing, and getSelectModel then
        // fails.
        this.select = select;
        notifyDataSetChanged();
    }

    /**
     * Builds a new list of sixteen hole types on every call. The holeType values run 1..16 in list
     * order, so holeType equals the list index plus 1.
     */
    public static List<Bean> mockDatas() {

        List<Bean> beans = new ArrayList<>();

        // The flags follow a pattern of four groups of four. Within each group the walls go left
        // only, none, right only, then both. Types 1–4 have no bars, 5–8 add a left bar of width
        // 200, 9–12 a right bar of 200, and 13–16 both bars. Each Bean's drawable matches its
        // model's holeTypeRes.
        beans.add(new Bean(null, R.mipmap.step_ic_type_01).setModel(new CustomModel().setHoleType(1).setHoleTypeRes(R.mipmap.step_ic_type_01).setHasLeftWall(true)));

        beans.add(new Bean(null, R.mipmap.step_ic_type_02).setModel(new CustomModel().setHoleType(2).setHoleTypeRes(R.mipmap.step_ic_type_02)));

        beans.add(new Bean(null, R.mipmap.step_ic_type_03).setModel(new CustomModel().setHoleType(3).setHoleTypeRes(R.mipmap.step_ic_type_03).setHasRightWall(true)));

        beans.add(new Bean(null, R.mipmap.step_ic_type_04).setModel(new CustomModel().setHoleType(4).setHoleTypeRes(R.mipmap.step_ic_type_04).setHasLeftWall(true).setHasRightWall(true)));

        beans.add(new Bean(null, R.mipmap.step_ic_type_05).setModel(new CustomModel().setHoleType(5).setHoleTypeRes(R.mipmap.step_ic_type_05).setHasLeftWall(true).setLeftBarWidth(200)));

        beans.add(new Bean(null, R.mipmap.step_ic_type_06).setModel(new CustomModel().setHoleType(6).setHoleTypeRes(R.mipmap.step_ic_type_06).setLeftBarWidth(200)));

        beans.add(new Bean(null, R.mipmap.step_ic_type_07).setModel(new CustomModel().setHoleType(7).setHoleTypeRes(R.mipmap.step_ic_type_07).setHasRightWall(true).setLeftBarWidth(200)));

        beans.add(new Bean(null, R.mipmap.step_ic_type_08).setModel(new CustomModel().setHoleType(8).setHoleTypeRes(R.mipmap.step_ic_type_08).setHasLeftWall(true).setHasRightWall(true).setLeftBarWidth(200)));

        beans.add(new Bean(null, R.mipmap.step_ic_type_09).setModel(new CustomModel().setHoleType(9).setHoleTypeRes(R.mipmap.step_ic_type_09).setHasLeftWall(true).setRightBarWidth(200)));

        beans.add(new Bean(null, R.mipmap.step_ic_type_10).setModel(new CustomModel().setHoleType(10).setHoleTypeRes(R.mipmap.step_ic_type_10).setRightBarWidth(200)));

        beans.add(new Bean(null, R.mipmap.step_ic_type_11).setModel(new CustomModel().setHoleType(11).setHoleTypeRes(R.mipmap.step_ic_type_11).setHasRightWall(true).setRightBarWidth(200)));

        beans.add(new Bean(null, R.mipmap.step_ic_type_12).setModel(new CustomModel().setHoleType(12).setHoleTypeRes(R.mipmap.step_ic_type_12).setHasLeftWall(true).setHasRightWall(true).setRightBarWidth(200)));

        beans.add(new Bean(null, R.mipmap.step_ic_type_13).setModel(new CustomModel().setHoleType(13).setHoleTypeRes(R.mipmap.step_ic_type_13).setHasLeftWall(true).setLeftBarWidth(200).setRightBarWidth(200)));

        beans.add(new Bean(null, R.mipmap.step_ic_type_14).setModel(new CustomModel().setHoleType(14).setHoleTypeRes(R.mipmap.step_ic_type_14).setLeftBarWidth(200).setRightBarWidth(200)));

        beans.add(new Bean(null, R.mipmap.step_ic_type_15).setModel(new CustomModel().setHoleType(15).setHoleTypeRes(R.mipmap.step_ic_type_15).setHasRightWall(true).setLeftBarWidth(200).setRightBarWidth(200)));

        beans.add(new Bean(null, R.mipmap.step_ic_type_16).setModel(new CustomModel().setHoleType(16).setHoleTypeRes(R.mipmap.step_ic_type_16).setHasLeftWall(true).setHasRightWall(true).setLeftBarWidth(200).setRightBarWidth(200)));

        return beans;
    }

    /**
     * toIndex is used as a count, not an end index. For example, mockDatas2(4, 4) returns indices
     * 4..7, which are hole types 5..8. subList throws IndexOutOfBoundsException when fromIndex +
     * toIndex exceeds 16 or fromIndex is negative.
     */
    public static List<Bean> mockDatas2(int fromIndex, int toIndex) {
        return mockDatas().subList(fromIndex, fromIndex + toIndex);
    }

    public CustomModel getSelectModel(){
        // select must be a valid index into the bound list.
        return mDataList.get(select).getModel();
    }

    public class ViewHolder  extends BaseRecyclerAdapter.ViewHolder {

        @BindView(R.id.iv_ima)
        ImageView mIvIma;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Item width is the screen width minus 23 dp, split across the grid's four columns,
            // and height is 72/87 of that width. For example, on a 1080 px screen where 23 dp is
            // 69 px: 1011 / 4 = 252, and 252 * 72 / 87 = 208 in integer arithmetic. Multiplying
            // before dividing avoids losing precision.
            int screenWidth = itemView.getResources().getDisplayMetrics().widthPixels;

            int dp = DkViewUtil.dip2px(itemView.getContext(), 23);

            int allWidth = screenWidth - dp;

            int itemWidth = allWidth / 4;

            itemView.setLayoutParams(new FrameLayout.LayoutParams(itemWidth,itemWidth*72/87));

        }

        /**
         * Both branches set the color filter and the background, so a recycled view never keeps
         * the previous item's styling.
         */
        public void bindData(Bean bean,boolean b) {
            mIvIma.setImageResource(bean.getDrawableId());
            if (b){
                mIvIma.setColorFilter(Color.parseColor("#FED965"));
                itemView.setBackground(itemView.getResources().getDrawable(R.mipmap.bg_choice_hole_type));
            }else {
                mIvIma.clearColorFilter();
                itemView.setBackground(itemView.getResources().getDrawable(R.mipmap.hole_type_normal_bg));
            }
        }
    }
}
