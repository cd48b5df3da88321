/*
 * Drives the profile tab: it binds header, VIP, coupon and menu views, wires their clicks to
 * activity launches or route navigations, and redraws itself from a User that the presenter
 * delivers through showUserInfo. A presenter is created and attached in init, and it is asked to
 * reload user data on every resume and on each user-status event posted to the shared AppBus.
 * Logout and re-login events instead render the signed-out state directly. The fragment registers
 * with the bus in init and must unregister and detach the presenter in onDestroy, so the two calls
 * stay paired.
 */
package com.symemex.design.mvp.ui.main;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseFragment;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_LogOut;
import cn.tellazo.dklibrary.dkotto.event.E_NetWorkError;
import cn.tellazo.dklibrary.dkotto.event.E_ReLogin;
import cn.tellazo.dklibrary.dkotto.event.E_UserStatusChange;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.pojo.user.User;
import cn.zero.lib.CheckLogin;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.otto.Subscribe;
import com.symemex.design.R;
import com.symemex.design.mvp.ui.account.AccountManagerActivity;
import com.symemex.design.mvp.ui.account.BossAccountManagerActivity;
import com.symemex.design.mvp.ui.color.ColorManagerActivity;
import com.symemex.design.mvp.ui.purchase.history.HistoryActivity;

public class MineFragment extends BaseFragment implements MineContract.View {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    private MinePresenter mPresenter;
    private Button btnPay;
    @BindView(R.id.tv_coupons_available_count)
    TextView tvAvailableCount;
    @BindView(R.id.view_coupon_info)
    ViewGroup viewCouponInfo;
    @BindView(R.id.view_pay_vip)
    ViewGroup viewPayVip;
    @BindView(R.id.iv_vip_mark)
    ImageView ivVipMark;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Order matters here: btnPay must be looked up before showUserInfo can run, because that
     * method dereferences it. The bus registration happens before the presenter exists, which is
     * why the event handlers check mPresenter for null.
     */
    @Override
    protected void init() {

        btnPay = mContentView.findViewById(R.id.btn_go_pay);

        btnPay.setOnClickListener(this::onPayBtnClick);
        AppBus.getInstance().register(this);

        mPresenter = new MinePresenter();
        mPresenter.attachView(this);
        initItemClickListener();
    }

    private void initItemClickListener() {
        findViewById(R.id.item_mine_case).setOnClickListener(this::onMineItemClick);
        findViewById(R.id.item_mine_color).setOnClickListener(this::onMineItemClick);
        findViewById(R.id.item_mine_account).setOnClickListener(this::onMineItemClick);
        findViewById(R.id.item_mine_about_app).setOnClickListener(this::onMineItemClick);
        findViewById(R.id.item_mine_about_company).setOnClickListener(this::onMineItemClick);
        findViewById(R.id.item_mine_contact_us).setOnClickListener(this::onMineItemClick);
    }

    /**
     * The three login-gated entries are funnelled through startActionWithLogin by a string key.
     * The other three navigate directly by route path, and any unrecognised view id does nothing.
     */
    public void onMineItemClick(View v) {
        switch (v.getId()) {
            case R.id.item_mine_account:
                startActionWithLogin("账号管理");
                break;
            case R.id.item_mine_case:
                startActionWithLogin("我的方案");
                break;
            case R.id.item_mine_color:
                startActionWithLogin("花色管理");
                break;
            case R.id.item_mine_contact_us:
                ARouter.getInstance().build("/user/SalesActivity").navigation();
                break;
            case R.id.item_mine_about_app:
                ARouter.getInstance().build("/user/AboutAppActivity").navigation();
                break;
            case R.id.item_mine_about_company:
                ARouter.getInstance().build("/user/CompanyProfileActivity").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * The key must exactly match one of the three literals used by onMineItemClick; any other
     * string falls through to the no-op default.
     */
    @CheckLogin
    @onSingleClick
    private void startActionWithLogin(String actionPos) {
        switch (actionPos) {
            case "账号管理":
                User userInfo = DKApplication.getUserInfo();
                // A null user, or any is_designer value other than 1, opens the ordinary account
                // screen.
                if (userInfo != null && userInfo.getIs_designer() == 1) {
                    startActivity(new Intent(getActivity(), BossAccountManagerActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AccountManagerActivity.class));
                }
                break;
            case "我的方案":
                ARouter.getInstance().build("/user/MyCustomPlanActivity").navigation();
                break;
            case "花色管理":
                startActivity(new Intent(getActivity(), ColorManagerActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * User data is refetched each time the tab becomes visible, so changes made in screens
     * launched from here show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.loadUserInfo();
        }
    }

    @Subscribe
    public void userStatusChange(E_UserStatusChange userStatusChange) {
        if (mPresenter != null) {
            mPresenter.loadUserInfo();
        }
    }

    /**
     * The null check on the bound name view keeps events that arrive while no view is bound from
     * touching it.
     */
    @Subscribe
    public void logOut(E_LogOut logOut) {
        if (mTvName != null) {
            showUserInfo(null);
        }
    }

    @Subscribe
    public void userNeedReLogin(E_ReLogin reLogin) {
        if (mTvName != null) {
            showUserInfo(null);
        }
    }

    @Subscribe
    public void onNetWorkError(E_NetWorkError netWorkError) {
        // A reload happens only when the event reports a link and the name text still equals the
        // not-logged-in string resource. This retries a load that previously left the header
        // unfilled and skips users already shown.
        if (mTvName != null && netWorkError.isLink() && TextUtils.equals(getString(R.string.string_not_login_name), mTvName.getText().toString())) {
            mPresenter.loadUserInfo();
        }
    }

    @CheckLogin
    @onSingleClick
    public void onPayBtnClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_go_pay) {
            User userInfo = DKApplication.getUserInfo();
            // Only status 2 goes to coupon purchase; a null user or any other status is routed to
            // the permission check with initiative set to true.
            if (userInfo == null || userInfo.getStatus() != 2) {
                // 未购买会员
                ARouter.getInstance().build("/user/CheckSoftPermissionsActivity").withBoolean("initiative", true).navigation();
            } else {
                ARouter.getInstance().build("/app/PurchaseCouponsActivity").navigation();
            }
        }
    }

    @OnClick({ R.id.iv_history, R.id.tv_check_history, R.id.iv_head, R.id.btn_set_info, R.id.mine_card_promote })
    @CheckLogin
    @onSingleClick
    public void onClicked(View v) {
        if (v.getId() == R.id.iv_history || v.getId() == R.id.tv_check_history) {
            mContext.startActivity(new Intent(mContext, HistoryActivity.class));
        } else if (v.getId() == R.id.mine_card_promote) {
            ARouter.getInstance().build("/app/PromotionActivity").navigation();
        } else {
            ARouter.getInstance().build("/user/PersonalInfoActivity").navigation();
        }
    }

    @OnClick({ R.id.iv_setting })
    @onSingleClick
    public void onMIvSettingClicked(View v) {
        ARouter.getInstance().build("/user/SettingActivity").navigation();
    }

    @Override
    public void showUserInfo(final User user) {
        // The button label is reset to the VIP text before branching so that showVipView(true,
        // ...) alone switches it to the ticket text. Without the reset, a user who lost status 2
        // would keep the ticket label.
        btnPay.setVisibility(View.INVISIBLE);
        btnPay.setText(R.string.str_mine_pay_btn_vip);
        // A null user is how logout and re-login events request the signed-out header.
        if (user == null) {
            showHasAccountManager(false, false);
            mIvHead.setImageResource(R.mipmap.placeholder_head);
            mTvName.setText("注册 / 登录");
            showVipView(false, false);
        } else {
            showHasAccountManager(user.isMaster(), user.hasColorAuthority());
            PicUtil.setHeadPhoto(mIvHead, user.getAvatar());
            mTvName.setText(user.getUsername());
            // Status 2 shows the coupon count and the VIP mark. Status 4 keeps the purchase view
            // but still shows the no-VIP mark. Every other status leaves that mark INVISIBLE, so
            // it keeps its layout space.
            if (user.getStatus() == 2) {
                setSpanString(user.getAvailable_times());
                showVipView(true, true);
            } else if (user.getStatus() == 4) {
                showVipView(false, true);
            } else {
                showVipView(false, false);
            }
        }
        btnPay.setVisibility(View.VISIBLE);
    }

    /**
     * Only the first flag affects the view; the account item is GONE unless the user is master.
     */
    private void showHasAccountManager(boolean hasAccountManager, boolean hasColorAuthority) {
        View accountManager = findViewById(R.id.item_mine_account);
        accountManager.setVisibility(hasAccountManager ? View.VISIBLE : View.GONE);
    }

    private void showVipView(boolean showVipView, boolean isEndVip) {
        if (showVipView) {
            btnPay.setText(R.string.str_mine_pay_btn_ticket);
            ivVipMark.setVisibility(View.VISIBLE);
            ivVipMark.setImageResource(R.mipmap.ic_vip_mark);
            viewPayVip.setVisibility(View.GONE);
            viewCouponInfo.setVisibility(View.VISIBLE);
        } else {
            ivVipMark.setImageResource(R.mipmap.ic_no_vip_mark);
            // INVISIBLE rather than GONE keeps the header layout from shifting between states.
            ivVipMark.setVisibility(isEndVip ? View.VISIBLE : View.INVISIBLE);
            viewPayVip.setVisibility(View.VISIBLE);
            viewCouponInfo.setVisibility(View.GONE);

        }
    }

    /**
     * The count is coloured by spanning from just after the first "用" up to, but not including,
     * the first "张" in the formatted text. For example, if "用" sits at index 2 and "张" at index 4,
     * the span covers index 3 only. The format resource must contain both characters in that
     * order, or the span bounds become invalid.
     */
    private void setSpanString(int availableCount) {
        String string = getString(R.string.string_coupons_available_count, availableCount);
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan countColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.count_color));
        int startIndex = string.indexOf("用") + 1;
        int endIndex = string.indexOf("张");
        spannableString.setSpan(countColorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvAvailableCount.setText(spannableString);
    }

    /**
     * This undoes both registrations made in init so that the bus and the presenter no longer
     * reach this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppBus.getInstance().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
