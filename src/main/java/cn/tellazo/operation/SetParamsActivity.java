/*
 * Base screen for parameter entry that pairs an image banner with a custom number keyboard and a
 * Presenter that loads the banner images. initComponents looks up the views, attaches this view to
 * the presenter, builds the keyboard helper and sizes the banner. It then asks the presenter for
 * images only when getSchemeType returns a non-empty value, which the null returned here never is.
 * The presenter answers through showBannerInfo, which fills the banner and the page counter that
 * the banner listener keeps current. onDestroy detaches the presenter.
 */
package cn.tellazo.operation;

import android.content.res.Resources;
import android.os.Looper;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.tellazo.dklibrary.widget.banner.DkBanner;
import cn.tellazo.operation.common.choice_type_of_hole.ChoiceTypeOfHoleActivity;
import cn.tellazo.operation.common.choice_type_of_hole.Contract;
import cn.tellazo.operation.common.choice_type_of_hole.Presenter;
import cn.tellazo.operation.pojo.ImageListBean;

import com.ziyeyouhu.library.KeyboardTouchListener;
import com.ziyeyouhu.library.KeyboardUtil;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

public class SetParamsActivity extends BaseActivity implements Contract.View {
    protected static final String SCHEME_TYPE_QW = "QW";
    protected static final String SCHEME_TYPE_RQS = "RQS";
    protected static final String SCHEME_TYPE_YM = "YM";
    protected static final String SCHEME_B_CWSN = "CWSN";

    protected static final String SCHEME_TYPE_ZH = "ZH";
    protected static final String SCHEME_TYPE_BZ = "BZ";
    protected static final String SCHEME_TYPE_XGG = "XGG";

    protected KeyboardUtil keyboardUtil;

    /**
     * Item count of the last banner data. showBannerInfo and the page listener share it as the
     * counter's total.
     */
    private int dataSize;
    protected DkBanner<ImageListBean.ImageBean> imgBanner;
    protected TextView tvIndicator;
    private Presenter mPresenter;
    ImageView mIvIma;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initComponents() {
        imgBanner = findViewById(R.id.banner);
        tvIndicator = findViewById(R.id.tv_indicator);
        mIvIma = findViewById(R.id.iv_ima);
        mPresenter = new Presenter();
        mPresenter.attachView(this);
        initMoveKeyBoard();
        initBanner();
        // Runs after attachView and initBanner, so a result can reach a banner that is already
        // sized.
        if (!TextUtils.isEmpty(getSchemeType())) {
            mPresenter.getImageList(getSchemeType(), getSchemeBType());
        }
    }

    private void initMoveKeyBoard() {
        keyboardUtil = new KeyboardUtil(this, (ViewGroup) findViewById(R.id.rootview), (NestedScrollView) findViewById(R.id.scrollview));
    }

    /**
     * Each view passed in must contain an et_number child, whose touches then open the custom
     * keyboard in keyboardUtil. Call this only after initComponents has created keyboardUtil.
     */
    protected void initKeyBoardListener(View... paramInfoView) {
        for (View view : paramInfoView) {
            view.findViewById(R.id.et_number).setOnTouchListener(new KeyboardTouchListener(keyboardUtil, 1, -1));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the custom keyboard is showing, a first back press only hides the keyboards and
        // returns without calling super, so the default back handling is skipped. Otherwise back
        // behaves normally.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {

            //判断自定义键盘是否处于显示状态
            if (keyboardUtil != null && keyboardUtil.isShow) {
                keyboardUtil.hideSystemKeyBoard();
                keyboardUtil.hideAllKeyBoard();
                keyboardUtil.hideKeyboardLayout();
                return false;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void hideKeyBoard() {
        if (keyboardUtil != null && keyboardUtil.isShow) {
            keyboardUtil.hideSystemKeyBoard();
            keyboardUtil.hideAllKeyBoard();
            keyboardUtil.hideKeyboardLayout();
        }
    }

    public String getSchemeType() {
        return null;
    }

    public String getSchemeBType() {
        return null;
    }

    @Override
    public void showBannerInfo(List<ImageListBean.ImageBean> result) {
        if (imgBanner == null || tvIndicator == null) {
            return;
        }
        if (mIvIma != null) {
            mIvIma.setVisibility(View.INVISIBLE);
        }
        // The counter restarts at page 1 of the new total; for example, 4 images give 1 of 4 in
        // the string_number_indicator format.
        dataSize = result.size();
        tvIndicator.setText(getString(R.string.string_number_indicator, 1, dataSize));
        tvIndicator.setVisibility(View.VISIBLE);
        imgBanner.setVpAdapter(result, ChoiceTypeOfHoleActivity.BannerItemView::new);
        imgBanner.starLoop();
    }

    protected void initBanner() {
        if (imgBanner == null || tvIndicator == null) {
            return;
        }
        imgBanner.setShowIndicator(false);
        imgBanner.setAutoStartLoop(true);
        ViewGroup.LayoutParams layoutParams = imgBanner.getLayoutParams();
        // The banner spans the screen width less 20dp, at a 16:9 ratio. On a 1080px-wide screen at
        // density 3, the width is 1080 - 60 = 1020 and the height is 1020 * 9 / 16 = 573 after
        // truncation.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - QMUIDisplayHelper.dp2px(mContext, 20);
        layoutParams.height = (int) (layoutParams.width * 9.0f / 16);
        imgBanner.setLayoutParams(layoutParams);
        imgBanner.setBannerPageChangerListener(new DkBanner.onBannerPageChangerListener() {
            @Override
            public void onPageSelected(int positon) {
                // Banner positions start at 0, so position 0 is shown as page 1.
                tvIndicator.setText(getString(R.string.string_number_indicator, positon + 1, dataSize));
            }

            @Override
            public void onPageScrolled() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }


    @Override
    public Resources getResources() {
        // On every main-thread call, the density is reset to a 375-wide design before the
        // resources are returned. Calls from other threads get the resources unchanged.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(super.getResources(), 375);
        }
        return super.getResources();
    }

    @Override
    public void addTitleType() {

    }
}
