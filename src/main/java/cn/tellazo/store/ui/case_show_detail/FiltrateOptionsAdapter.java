/*
 * Lists filter options with single selection. Each row shows its option name, and only the row
 * whose position equals the adapter's select field shows its image. Tapping a name toggles the
 * selection, redraws the old and new rows, and reports the tap to the base adapter's item-click
 * listener. select is shared by all holders through getAdapter.
 */
package cn.tellazo.store.ui.case_show_detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.pojo.store.remote.FiltrateOptionCase;
import cn.tellazo.store.R;

public class FiltrateOptionsAdapter extends BaseRecyclerAdapter<FiltrateOptionCase,FiltrateOptionsAdapter.ViewHolder> {
    //定义一个值判断是否选中
    private int select = -1;

    @Override
    public ViewHolder onCreateItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        return new ViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, FiltrateOptionCase filtrateOptionCase, int position) {

        holder.bindData(filtrateOptionCase, position);
        // bindEvent runs on every bind, so the name view gets a fresh listener that captures this
        // row's item and position.
        holder.bindEvent(holder,filtrateOptionCase,position);
    }

    public class ViewHolder extends BaseRecyclerAdapter.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.iv_ima)
        ImageView mIvIma;

        public ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_rv_filtrate_option, parent, false));
        }

        @OnClick({R.id.tv_name})
        public void onClick(View v) {
            // Shows the row's current name as a short toast.
            Toast.makeText(v.getContext(), mTvName.getText().toString(), Toast.LENGTH_SHORT).show();
        }

        private void bindData(FiltrateOptionCase plate, int position) {
            mTvName.setText(plate.getName());
            // The image shows only on the selected row; with select -1, which is the start value,
            // every image is hidden.
            mIvIma.setVisibility (select == (position) ? View.VISIBLE : View.GONE);

        }

        public void bindEvent(ViewHolder holder,FiltrateOptionCase child,int position) {
            // Trace: with select 2, tapping row 5 sets select to 5 and refreshes rows 2 and 5.
            // Tapping row 5 again sets select to -1 and refreshes only row 5, which clears all
            // selection.
            mTvName.setOnClickListener(v->{
                //找出选中项的position，默认为-1
                int currentId = getAdapter().select;
                //选中项的position是否跟当前点击的position相同
                getAdapter().select = currentId == (position) ? -1 : position;
                // 刷新上次选中的item
                if (currentId != -1) {
                    getAdapter().notifyItemChanged(currentId);
                }
                // 刷新当前选中的item
                if (getAdapter().select != -1) {
                    getAdapter().notifyItemChanged(getAdapter().select);
                }
                // 未选中时select == -1

                mOnItemClickListener.onItemClick(holder, child, position);

            });
        }

        private FiltrateOptionsAdapter getAdapter() {

            // Returns the enclosing adapter, so every holder reads and writes the same select
            // value.
            return FiltrateOptionsAdapter.this;
        }
    }
}
