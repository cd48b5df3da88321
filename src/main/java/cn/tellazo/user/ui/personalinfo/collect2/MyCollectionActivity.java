/*
 * Hosts the collections screen: a tab strip over a pager holding two collection lists, each a
 * MyCollectFragment built with its own type value. The tab titles, the fragment list and the pager
 * adapter are all built in initComponents. Tab i, fragment i and title i belong together, so the
 * three must stay in the same order.
 */
package cn.tellazo.user.ui.personalinfo.collect2;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.adapter.DefaultFragmentPagerAdapter;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.CustomTitleUtils;
import cn.tellazo.user.R;
import cn.tellazo.user.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/MyCollectionActivity2")
public class MyCollectionActivity extends BaseActivity  {
    @BindView(R2.id.iv_onback)
    ImageView ivOnback;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_right_icon)
    ImageView ivRightIcon;
    @BindView(R2.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R2.id.right_title)
    TextView rightTitle;
    @BindView(R2.id.tablayout)
    XTabLayout tablayout;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;

    /**
     * Index i holds the page shown for tab i.
     */
    private List<MyCollectFragment> fragmentList;
    private DefaultFragmentPagerAdapter fragmentPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection2;
    }

    @Override
    public void addTitleType() {
        CustomTitleUtils.compat(this, getResources().getColor(cn.tellazo.dklibrary.R.color.mainColor));
    }

    @Override
    public void initComponents() {
        fragmentList = new ArrayList<>();
        // The back icon closes the activity.
        ivOnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightTitle.setText("我的收藏");
        String[] stringArray = new String[] {"商品","整配方案"};
        // Types 0 and 2 are passed as they are; the first page pairs with the first title and the
        // second with the second.
        fragmentList.add(MyCollectFragment.getInstance(0));
        fragmentList.add(MyCollectFragment.getInstance(2));

        for (int i = 0; i < stringArray.length; i++) {
            tablayout.addTab(tablayout.newTab().setText(stringArray[i]));
        }
        // Shows as many tabs as there are titles, here two.
        tablayout.setxTabDisplayNum(stringArray.length);

        fragmentPagerAdapter = new DefaultFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, stringArray);
        viewpager.setAdapter(fragmentPagerAdapter);
        // The limit equals the page count, so with two pages both fragments stay alive when
        // switching tabs and keep their loaded lists.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(0);

        // Selecting a tab moves the pager to the same index.
        tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }
    /**
     * Nothing is loaded here; each fragment loads its own data.
     */
    @Override
    public void initData() {

    }
}
