/*
 * Shows the user's collections in three ViewPager pages, each a RecyclerView on its own adapter.
 * initData loads the first page of all three lists. The tab texts and the pager stay in step
 * through selectTab, which also resets edit mode. Edit mode is offered only on the goods page,
 * where a second tap on the edit button sends the selected keys to a batch cancel and then
 * reloads.
 */
package cn.tellazo.user.ui.personalinfo.collect;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc2;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.user.R;
import cn.tellazo.user.api.UserServiceFactory;
import cn.tellazo.user.ui.personalinfo.collect.adapter.BaseCollectAdapter;
import cn.tellazo.user.ui.personalinfo.collect.adapter.CaseCollectShowAdapter;
import cn.tellazo.user.ui.personalinfo.collect.adapter.ForumCollectAdapter;
import cn.tellazo.user.ui.personalinfo.collect.adapter.GoodsCollectAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The user's collections in three pages: goods, design cases and forum posts. In edit mode the
 * selected goods are cancelled together.
 */
@Route(path = "/user/MyCollectionActivity")
public class MyCollectionActivity extends BaseActivity {

    TextView mTvGoods;
    TextView mTvActivity;
    TextView mTvPost;
    ViewPager mVp;
    TextView mTvAllEdit;

    /**
     * Size of the single page requested for each list.
     */
    private static final int PAGE_SIZE = 20;

    private final GoodsCollectAdapter goodsAdapter = new GoodsCollectAdapter();
    private final CaseCollectShowAdapter caseAdapter = new CaseCollectShowAdapter();
    private final ForumCollectAdapter forumAdapter = new ForumCollectAdapter();
    /**
     * The order matches the pager positions and tabs: 0 is goods, 1 is cases, 2 is forum posts.
     */
    private final BaseCollectAdapter<?, ?>[] adapters = {goodsAdapter, caseAdapter, forumAdapter};

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_my_collection;
    }

    @Override
    public void addTitleType() {
    }

    @Override
    public void initComponents() {
        // Each page builds a new RecyclerView, but it reuses the shared adapter for that position,
        // so loaded data survives page recreation.
        mVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adapters.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object is the RecyclerView itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                RecyclerView rv = new RecyclerView(container.getContext());
                rv.setLayoutManager(new LinearLayoutManager(container.getContext()));
                rv.setAdapter(adapters[position]);
                container.addView(rv);
                return rv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the RecyclerView that instantiateItem returned.
                container.removeView((View) object);
            }
        });
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping and tab clicks both end up here, so tab state and edit mode always
                // follow the visible page.
                selectTab(position);
            }
        });
        // ViewPager does not report its initial page, so the first tab is selected by hand.
        selectTab(0);
    }

    @Override
    public void initData() {
        // The three requests run independently, and each fills its own adapter with page 1 only.
        UserServiceFactory.getMyProductCollections(PAGE_SIZE, 1).map(new HttpResultFunc<>())
                .subscribe(r -> goodsAdapter.bind(r.getList()), this::error);
        UserServiceFactory.getMyWorksCollections(PAGE_SIZE, 1).map(new HttpResultFunc<>())
                .subscribe(r -> caseAdapter.bind(r.getList()), this::error);
        UserServiceFactory.getMyArticleCollections(PAGE_SIZE, 1).map(new HttpResultFunc<>())
                .subscribe(r -> forumAdapter.bind(r.getList()), this::error);
    }

    private void selectTab(int position) {
        // Exactly one tab text is selected, matching positions 0 to 2.
        mTvGoods.setSelected(position == 0);
        mTvActivity.setSelected(position == 1);
        mTvPost.setSelected(position == 2);
        for (BaseCollectAdapter<?, ?> adapter : adapters) {
            // Leaving edit mode also clears each adapter's selection.
            adapter.setEdit(false);
        }
        mTvAllEdit.setText("编辑");
        // The edit button is shown only on the goods page.
        mTvAllEdit.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    public void onMTvGoodsClicked(View view) {
        mVp.setCurrentItem(0);
    }

    public void onMTvActivityClicked(View view) {
        mVp.setCurrentItem(1);
    }

    public void onMTvPostClicked(View view) {
        mVp.setCurrentItem(2);
    }

    /**
     * First tap enters edit mode; the second cancels the selected goods, if any, and leaves it.
     */
    public void onMTvAllEditClicked(View view) {
        // The edit state is read from the goods adapter, since only that page offers editing.
        if (!goodsAdapter.isEdit()) {
            goodsAdapter.setEdit(true);
            mTvAllEdit.setText("完成");
            return;
        }
        // Keys are captured before setEdit(false), which clears them. For example, selected keys 3
        // and 8 give "3,8".
        String ids = TextUtils.join(",", goodsAdapter.getSelectKeys());
        goodsAdapter.setEdit(false);
        mTvAllEdit.setText("编辑");
        // Nothing was selected, so the tap only leaves edit mode.
        if (ids.isEmpty()) {
            return;
        }
        UserServiceFactory.batchCancelMyProductCollections(ids).map(new HttpResultFunc2<>())
                .subscribe(body -> {
                    DkToastUtil.toToast("取消成功");
                    // All three lists are reloaded, not only goods.
                    initData();
                }, this::error);
    }

    public void onMIvOnbackClicked(View view) {
        finish();
    }
}
