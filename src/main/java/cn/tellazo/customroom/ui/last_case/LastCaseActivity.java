/*
 * Shows the user's saved schemes as rows of name and picture. initComponents builds the adapter
 * over the schemes list, which starts empty. initData then fills that same list from the server
 * and tells the adapter to redraw, so the rows always match the list. A tap on a scheme's picture
 * or name sends its id to the case picker route.
 */
package cn.tellazo.customroom.ui.last_case;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.tellazo.customroom.R;
import cn.tellazo.dklibrary.api.store.StoreServiceFactory;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter.CommonAdapter;
import cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter.OnItemViewClickListenerAdapter;
import cn.tellazo.dklibrary.dkbase.base.baserecycler.commonadapter.ViewHolder;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkui.DKLinearManager;
import cn.tellazo.dklibrary.pojo.store.MySchemesCase;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's latest saved schemes, newest first, from the server. Tapping one opens it the way a
 * saved scheme is opened elsewhere: the case picker loads it by its scheme_id and routes to the
 * designer of its type.
 */
@Route(path = "/custom/LastCaseActivity")
public class LastCaseActivity extends BaseActivity {

    /**
     * Only page 1 is requested, so at most this many schemes are listed; no further pages are
     * loaded.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * The adapter reads this list directly, so it is changed in place and never replaced.
     */
    private final List<MySchemesCase.ListBean> schemes = new ArrayList<>();
    private CommonAdapter<MySchemesCase.ListBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_last_case;
    }

    @Override
    public void addTitleType() {
        addTextTitle("最近方案");
    }

    @Override
    public void initComponents() {
        RecyclerView rvList = findViewById(R.id.rv_list);
        adapter = new CommonAdapter<MySchemesCase.ListBean>(this, R.layout.custom_item_last_case, schemes) {
            @Override
            protected void convert(ViewHolder holder, MySchemesCase.ListBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getScheme_name());
                // Loading into the row's ImageView replaces any earlier load on that view, so a
                // recycled row does not show an old picture.
                Glide.with(holder.itemView).load(bean.getScheme_pic()).into((ImageView) holder.itemView.findViewById(R.id.iv_case));
            }
        };
        // Only taps on the picture or the name open a scheme; the rest of the row does nothing.
        adapter.setOnItemViewClickListener(new OnItemViewClickListenerAdapter(new int[]{R.id.iv_case, R.id.tv_name}) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, View view, int position) {
                // position indexes schemes and matches the adapter's rows, because both use the
                // same list. The id is sent as a string extra.
                ARouter.getInstance().build("/custom/SelectCaseActivity")
                        .withString("scheme_id", String.valueOf(schemes.get(position).getScheme_id()))
                        .navigation();
            }
        });
        rvList.setLayoutManager(new DKLinearManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // bindToLifecycle ends the subscription with the activity's lifecycle, so a late answer
        // does not reach a finished screen. HttpResultFunc unwraps the response body to its data.
        StoreServiceFactory.getMySchemes("all", 1, PAGE_SIZE)
                .compose(bindToLifecycle())
                .map(new HttpResultFunc<MySchemesCase>())
                .subscribe(new RxSubscriber<MySchemesCase>() {
                    @Override
                    public void _next(MySchemesCase mySchemesCase) {
                        // Clearing first makes a reload replace the rows rather than add to them.
                        // A null list from the server leaves the list empty.
                        schemes.clear();
                        if (mySchemesCase.getList() != null) schemes.addAll(mySchemesCase.getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void _error(Throwable error) {
                        // Errors go to the activity's own error handling.
                        LastCaseActivity.this.error(error);
                    }
                });
    }
}
