/*
 * Shows coupon history on one screen: a summary line of total, used and remaining counts fetched
 * from the server, above a two-page pager of history lists. initComponents builds the pages,
 * initData requests the counts, and setHistoryInfo colours parts of the formatted summary. Two
 * checkable buttons switch pages through onRadioCheck, with page 0 for usage records and page 1
 * for purchase records.
 */
package com.symemex.design.mvp.ui.purchase.history;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import cn.tellazo.dklibrary.adapter.DefaultFragmentPagerAdapter;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.rxjava.HttpResultFunc;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;

import com.symemex.design.R;
import com.symemex.design.app.api.SymeMexServiceFactory;
import com.symemex.design.bean.CouponStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * 省钱券历史记录
 */
public class HistoryActivity extends BaseActivity {
    @BindView(R.id.tv_accumulative_info)
    TextView tvAccumulativeInfo;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Holds the two page fragments in pager order, so a list index is the page index onRadioCheck
     * selects.
     */
    private List<Fragment> fragmentList;
    private DefaultFragmentPagerAdapter fragmentPagerAdapter;


    @Override
    public void addTitleType() {
        addTextTitle("历史记录");
    }

    @Override
    public void initData() {
        // The request is bound to this activity's lifecycle, so its callbacks stop once the
        // activity is torn down.
        SymeMexServiceFactory.getSaveCouponStatistics().map(new HttpResultFunc<>())
                .compose(bindToLifecycle()).subscribe(new RxSubscriber<CouponStatistics>() {
            @Override
            public void _next(CouponStatistics couponStatistics) {
                setHistoryInfo(couponStatistics);
            }

            @Override
            public void _error(Throwable e) {
                error(e);
                // On failure the summary line is cleared, so no counts are shown.
                tvAccumulativeInfo.setText("");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void initComponents() {
        fragmentList = new ArrayList<>();
        // Each name serves twice: as the fragment's record type, which picks its data source, and
        // as the page title.
        String[] nameString = {"使用记录", "选购记录"};
        fragmentList.add(HistoryFragment.newInstance(nameString[0]));
        fragmentList.add(HistoryFragment.newInstance(nameString[1]));
        fragmentPagerAdapter = new DefaultFragmentPagerAdapter<>(getSupportFragmentManager(), fragmentList, nameString);
        viewpager.setAdapter(fragmentPagerAdapter);
        // A limit equal to the page count keeps both fragments alive, so switching pages does not
        // rebuild a list and fetch it again.
        viewpager.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * 历史统计信息，
     *
     * @param couponStatistics
     */
    private void setHistoryInfo(CouponStatistics couponStatistics) {

        int total = couponStatistics.getTotal();
        int used = couponStatistics.getUsed();
        int remain = couponStatistics.getRemain();
        // The span offsets below need this formatted text to contain "用" and "张"; if either is
        // missing, indexOf returns -1 and setSpan throws.
        String historyInfoStr = getString(R.string.string_save_coupons_history, total, used, remain);

        SpannableString spannableString = new SpannableString(historyInfoStr);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.mainColor));
        // Colours from fixed offset 4 up to, but not including, the first "张".
        spannableString.setSpan(foregroundColorSpan, 4, historyInfoStr.indexOf("张"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.mainColor));
        int start = historyInfoStr.indexOf("用") + 1;
        // Colours from just after the first "用" for the digits of used plus one more character:
        // for used = 12 the span runs from start to start + 3.
        spannableString.setSpan(foregroundColorSpan2, start, start + String.valueOf(used).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(getResources().getColor(R.color.mainColor));
        int start2 = historyInfoStr.lastIndexOf("用") + 1;
        // Colours from just after the last "用" up to the last "张".
        spannableString.setSpan(foregroundColorSpan3, start2, historyInfoStr.lastIndexOf("张"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAccumulativeInfo.setText(spannableString);
    }

    @OnCheckedChanged({R.id.rb_use_history, R.id.rb_recharge_history})
    public void onRadioCheck(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Unchecked events are ignored, so only the button that becomes checked moves the pager.
        if (!isChecked) {
            return;
        }
        switch (id) {
            case R.id.rb_use_history:
                // Passing false switches pages without the sliding animation.
                viewpager.setCurrentItem(0, false);
                break;
            case R.id.rb_recharge_history:
                viewpager.setCurrentItem(1, false);

                break;
        }
    }
}
