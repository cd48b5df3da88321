/*
 * Shows two pages, each a MyTicketFragment created with type 0 or 1, in a ViewPager driven by an
 * XTabLayout. initComponents builds the fragment list, tabs and adapter together, so titles and
 * fragments must stay in the same order. It relies on from having been filled by initData from the
 * "from" intent extra, because that value picks the tab that opens first. Tab taps move the pager
 * to the chosen position, and setupWithViewPager links the pager to the tabs.
 */
package cn.tellazo.user.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.tellazo.dklibrary.adapter.DefaultFragmentPagerAdapter;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseView;
import cn.tellazo.dklibrary.dkutil.CustomTitleUtils;
import cn.tellazo.user.R2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/MyTicketActivity")
public class MyTicketActivity extends BaseActivity implements BaseView, View.OnClickListener {
    @BindView(R2.id.rightTitle)
    TextView rightTitle;
    @BindView(R2.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_onback)
    ImageView ivOnback;
    @BindView(R2.id.iv_right_icon)
    ImageView ivRightIcon;

    @BindView(R2.id.tablayout)
    XTabLayout tablayout;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;
    private List<MyTicketFragment> fragmentList;
    private DefaultFragmentPagerAdapter fragmentPagerAdapter;

    /**
     * Value of the "from" extra, defaulting to 0 when absent; used only to choose the starting
     * tab.
     */
    private int from;

    @Override
    public int getLayoutId() {
        return cn.tellazo.user.R.layout.activity_my_ticket;
    }

    @Override
    public void addTitleType() {
        CustomTitleUtils.compat(this, getResources().getColor(cn.tellazo.dklibrary.R.color.mainColor));
    }

    @Override
    public void initData() {
        from = getIntent().getIntExtra("from", 0);
    }

    @Override
    public void initComponents() {
        fragmentList = new ArrayList<>();
        ivOnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightTitle.setText("我的优惠券");
        String[] titles = new String[]{"可用优惠券", "不可用优惠券"};
        // Each fragment's position equals its type argument: index 0 gets type 0 and index 1 gets
        // type 1, matching the titles array order.
        fragmentList.add(MyTicketFragment.getInstance(0));
        fragmentList.add(MyTicketFragment.getInstance(1));
        for (int i = 0; i < titles.length; i++) {
            tablayout.addTab(tablayout.newTab().setText(titles[i]));
        }
        tablayout.setxTabDisplayNum(titles.length);
        fragmentPagerAdapter = new DefaultFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(fragmentPagerAdapter);
        // The limit equals the page count (2), so the page that is not showing is kept rather than
        // rebuilt when the user switches.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(0);
        // Example: from = 2 opens the second tab; from 0, 1 or a missing extra opens the first.
        if (from == 0 || from ==1) {
            tablayout.getTabAt(0).select();
            viewpager.setCurrentItem(0);

        } else {
            tablayout.getTabAt(1).select();
            viewpager.setCurrentItem(1);

        }
        // Moves the pager to whatever tab is picked; unselect and reselect need no action.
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
}
