/*
 * Home screen that loads home page data through CustomizingPresenter and fills an image banner, a
 * 16:9 video banner, a list of schemes and a three-column grid of design entries. init builds the
 * views first, then attaches the presenter, shows the loading state and requests data. Results
 * come back through the CustomizingContract.View callbacks further down. Otto bus handlers,
 * registered in init and removed in onDestroy, react to reconnects, new messages, relogin and
 * token refresh. The videoUrl field marks that the video banner has been filled at least once, and
 * several methods use it to decide whether to reload data or release the player.
 */
package com.symemex.design.mvp.ui.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkbase.base.BaseFragment;
import cn.tellazo.dklibrary.dknet.BaseUrlApi;
import cn.tellazo.dklibrary.dkotto.AppBus;
import cn.tellazo.dklibrary.dkotto.event.E_NEW_MSG;
import cn.tellazo.dklibrary.dkotto.event.E_NetWorkError;
import cn.tellazo.dklibrary.dkotto.event.E_ReLogin;
import cn.tellazo.dklibrary.dkotto.event.E_RefreshToken;
import cn.tellazo.dklibrary.dkotto.event.E_UpdateImg;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.NetWorkUtil;
import cn.tellazo.dklibrary.dkutil.SPUtils;
import cn.tellazo.dklibrary.dkutil.SettingUtils;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.tellazo.dklibrary.widget.banner.DkBanner;
import cn.jpush.android.api.JPushInterface;
import cn.zero.lib.CheckLogin;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.symemex.design.R;
import com.symemex.design.bean.HomeData;
import com.symemex.design.bean.ShowSchemeList;
import com.symemex.design.mvp.presenter.CustomizingContract;
import com.symemex.design.mvp.presenter.CustomizingPresenter;
import com.symemex.design.mvp.ui.OtherWebViewActivity;
import com.symemex.design.mvp.ui.adapter.DesignItemAdapter;
import com.symemex.design.mvp.ui.adapter.SchemeListAdapter;
import com.symemex.design.mvp.ui.message.MessageCenterActivity;
import com.symemex.design.widget.ImgBannerItemView;
import com.symemex.design.widget.VideoBannerItemView;
import com.symemex.design.widget.dialog.CustomLoadMoreView2;
import com.symemex.design.widget.dialog.PromoteInfoDialog;

import java.util.List;

public class CustomizingFragment extends BaseFragment implements CustomizingContract.View {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.video_player_banner)
    DkBanner<HomeData.Video> videoBanner;

    @BindView(R.id.new_msg_mark)
    View newMesMark;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    private SchemeListAdapter adapter;
    private CustomizingPresenter presenter;
    private DkBanner<HomeData.Video> banner;
    /**
     * Makes sure E_UpdateImg is posted only once per fragment instance, on the first design-grid
     * tap that gets its permissions.
     */
    private boolean hasUpdateColorImg;
    private PromoteInfoDialog dialog;
    /**
     * Latest message id from the home data. A value of 0 makes refreshMessageMark skip the unread
     * check.
     */
    private long last_message_id;
    /**
     * Times in milliseconds of the last handled relogin and token refresh events. They throttle
     * repeats to 8 s and 5 s; both start at 0, so the first event is always handled.
     */
    private long currentLoginTime, lastRefreshTime;
    private DesignItemAdapter designItemAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customizing;
    }

    @Override
    protected void init() {
        // The views and adapter are built before the first request, so the presenter callbacks
        // find them ready.
        initView();
        presenter = new CustomizingPresenter();
        presenter.attachView(this);
        showLoading();
        presenter.getHomePageInfo();
        AppBus.getInstance().register(this);
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // presenter is only set in init, so a refresh that arrives before init is ignored.
        if (presenter != null) {
            presenter.getHomePageInfo();
        }
    }

    @Override
    protected Object generateView() {
        return findViewById(R.id.constraint_content);
    }

    private void initView() {
        adapter = new SchemeListAdapter();
        View view = findViewById(R.id.constraint_content);
        initItemHeight(view);
        banner = view.findViewById(R.id.banner);
        banner.setIndicatorPoint(QMUIDisplayHelper.dp2px(mContext, 10), -2);
        // Only jump_type 1 does anything: it opens OtherWebViewActivity with the item's title and
        // jump_param as the URL. Clicks on other types are ignored.
        banner.setOnItemClickListener((view1, video, i, i1) -> {
            if (video.getJump_type() == 1) {
                Intent intent = new Intent(mContext, OtherWebViewActivity.class);
                intent.putExtra("title", video.getTitle());
                intent.putExtra("url", video.getJump_param());
                mContext.startActivity(intent);
            }
        });
        videoBanner.setIndicatorPoint(QMUIDisplayHelper.dp2px(mContext, 8), -2);
        videoBanner.setAutoStartLoop(false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoBanner.getLayoutParams();
        // The video banner is the screen width minus 19dp, with a 16:9 height. For example, a 1080
        // px screen at density 3 gives 1080-57=1023 px wide and 1023*9/16=575 px high, because the
        // int cast truncates 575.44.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - QMUIDisplayHelper.dp2px(mContext, 19);
        layoutParams.height = (int) (layoutParams.width * 9f / 16);
        videoBanner.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Pins rows of view type 1 as sticky headers, with no divider and no header click
        // handling.
        recyclerView.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).
                enableDivider(false).setHeaderClickListener(null)
                .create());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, i) -> {
            // Only type-2 rows with a non-empty shapespark_url react. The tap records a browse on
            // the server, opens ShapeSparkActivity, then raises the local click count and redraws
            // just that row, so the count updates without a reload.
            if (this.adapter.getItemViewType(i) == 2) {
                String shapespark_url = this.adapter.getItem(i).getShapespark_url();
                if (!TextUtils.isEmpty(shapespark_url)) {
                    presenter.addBrowseCount(this.adapter.getItem(i).getScheme_id());
                    ARouter.getInstance().build("/app/ShapeSparkActivity")
                            .withString("url", shapespark_url)
                            .navigation();
                    this.adapter.getItem(i).setRecommend_click_countAdd();
                    this.adapter.notifyItemChanged(i);
                }
            }

        });
        // showHome always calls loadMoreEnd, so the footer ends up in its finished state and the
        // list behaves as a single page.
        adapter.setLoadMoreView(new CustomLoadMoreView2());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(() -> {
        }, recyclerView);
    }

    /**
     * DesignItemAdapter needs the measured height of the background image, which is known only
     * after layout, so the grid adapter is created from a global layout listener.
     */
    private void initItemHeight(View view) {
        RecyclerView design_item_ry = view.findViewById(R.id.design_item_ry);
        ImageView ivHeight = view.findViewById(R.id.iv_design_bg);
        design_item_ry.setLayoutManager(new GridLayoutManager(mContext, 3));
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int h = ivHeight.getMeasuredHeight();
                // Layout passes that run before the image is measured report 0. The listener then
                // stays registered and tries again on the next pass.
                if (h == 0) {
                    return;
                }
                // Passes half the image height. For example, a 300 px image gives 150.
                designItemAdapter = new DesignItemAdapter(h >> 1);
                designItemAdapter.setOnItemClickListener(CustomizingFragment.this::onCustomizingClicked);
                design_item_ry.setAdapter(designItemAdapter);

                // The listener is removed once the adapter is set, so later layouts don't rebuild
                // it. API 16 introduced removeOnGlobalLayoutListener; older versions use the older
                // name.
                if (Build.VERSION.SDK_INT >= 16) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @onSingleClick
    @CheckLogin
    @OnClick(R.id.iv_message)
    public void onMessageClicked(View view) {
        // The unread mark is hidden as soon as the message center is opened.
        newMesMark.setVisibility(View.INVISIBLE);
        startActivity(new Intent(mContext, MessageCenterActivity.class));
    }

    @onSingleClick
    @CheckLogin
    public void onCustomizingClicked(int pos) {
        // Grid taps stop here with a toast when offline. Otherwise they ask for external storage
        // read and write access; if that is refused, the missing-permission dialog is shown with
        // code 250 and nothing else happens.
        if (!NetWorkUtil.isNetworkConnected(mContext)) {
            DkToastUtil.toToast("网络未连接，请检查网络");
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        SettingUtils.showMissingPermissionDialog(getActivity(), 250);
                        return;
                    }
                    if (!hasUpdateColorImg) {
                        hasUpdateColorImg = true;
                        AppBus.getInstance().post(new E_UpdateImg().setHideTips(true));
                    }
                   // Positions 0 to 4 open a parameter screen for each product. Position 5 opens
                   // the TTM web page, with the user id and token added to the query string. Any
                   // other position does nothing.
                   switch (pos){
                       case 0:
                           checkVipRqs();
                           break;
                       case 1:
                           checkVipOutWall();
                           break;
                       case 2:
                           checkVipOpenStandardDoor();
                           break;
                       case 3:
                           checkVipBookCabinet();
                           break;
                       case 4:
                           checkVipPorchArk();
                           break;
                       case 5:
                           String url= BaseUrlApi.getH5TTMUrl()+"?user_id="+
                                   DKApplication.getUserId_2()+"&user_token="+DKApplication.getToken();
                           ARouter.getInstance().build("/custom/TTMWebActivity")
                                   .withString("url",url).navigation();
                       default:
                           break;
                   }

                });

    }

    /**
     * 跳转智能人气柜参数设置
     */
    public void checkVipRqs() {
        // Each product screen gets its own demand_type (2, 4, 8, 64 or 256) and is_publish false.
        ARouter.getInstance().build("/step/ChoiceTypeOfHoleActivity")
                .withInt("demand_type", 2)
                .withBoolean("is_publish", false)
                .navigation();
    }

    /**
     * 跳转异型外飘窗参数设置
     */
    public void checkVipOutWall() {
        ARouter.getInstance().build("/step/OutWallSetCabinetParamsActivity")
                .withInt("demand_type", 4)
                .withBoolean("is_publish", false)
                .navigation();
    }

    /**
     * 跳转标准社批门参数设置
     */
    public void checkVipOpenStandardDoor() {
        ARouter.getInstance().build("/step/HingedDoorAffirmSetParamsActivity")
                .withInt("demand_type", 8)
                .withBoolean("is_publish", false)
                .navigation();

    }
    private void checkVipBookCabinet() {
        ARouter.getInstance().build("/step/BookCabinetActivity")
                .withInt("demand_type", 64)
                .withBoolean("is_publish", false).navigation();
    }
    private void checkVipPorchArk() {
        ARouter.getInstance().build("/step/XGGSetParamsActivity")
                .withInt("demand_type", 256)
                .withBoolean("is_publish", false).navigation();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared player when the fragment stops, so video does not keep playing in
        // the background.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stores the hidden state so onResume can tell whether the fragment is actually showing.
        this.isHidden = hidden;
        // A non-empty videoUrl means the video banner was set up, so there may be a player to
        // release.
        if (hidden && !TextUtils.isEmpty(videoUrl)) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        // When the fragment becomes visible, it scrolls back to the top and asks the presenter
        // whether to show the promotion dialog.
        if (!hidden) {
            if (scrollView != null) {
                scrollView.scrollTo(0, 0);
            }
            if (presenter != null) {
                presenter.showPromoteDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
        // A fragment that is resumed but hidden does not ask for the promotion dialog;
        // onHiddenChanged handles that case when it is shown.
        if (presenter != null && !isHidden) {
            presenter.showPromoteDialog();
        }

    }

    /**
     * Compares the latest message id with the id stored in the "yd_msg" preferences under the user
     * id plus "last_message_id". For example, stored 42 and latest 42 hides the mark, while latest
     * 43 shows it. Nothing changes when logged out or when the id is 0.
     */
    private void refreshMessageMark() {
        if (!DKApplication.isLogin() || last_message_id == 0)
            return;
        if (SPUtils.getInstance("yd_msg").getLong(DKApplication.getUserId_2() + "last_message_id", -1) == last_message_id) {
            newMesMark.setVisibility(View.INVISIBLE);
        } else {
            newMesMark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only as a marker. It is null until showVideo first runs, and then holds a fixed
     * non-empty string.
     */
    private String videoUrl;
    private boolean isHidden;

    @Override
    public void showVideo(List<HomeData.Video> videos) {
        // On later calls the current player is released before the adapter is replaced. On the
        // first call the player on page 0 is started after 1000 ms, which gives the pager time to
        // create its item view. If that view or player is still missing, the video simply doesn't
        // start.
        if (!TextUtils.isEmpty(videoUrl)) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            videoBanner.setVpAdapter(videos, VideoBannerItemView::new);
        } else {
            videoBanner.setVpAdapter(videos, VideoBannerItemView::new);
            videoBanner.postDelayed(() -> {
                View view = videoBanner.getVpView(0);
                if (view != null) {

                    NiceVideoPlayer niceVideoPlayer = view.findViewById(R.id.nice_video_player);
                    if (niceVideoPlayer != null) {
                        niceVideoPlayer.start();
                        niceVideoPlayer.setVolume(2);
                    }
                }

            }, 1000);
        }
        videoUrl = "videoUrl";
    }

    private void showPromoteDialog(String url) {
        // A single dialog instance is created lazily and reused, with only its URL changing
        // between calls.
        if (dialog == null) {
            dialog = new PromoteInfoDialog(mContext);
        }
        dialog.setUrl(url);
        dialog.show();
    }

    @Override
    public void showBannerInfo(List<HomeData.Video> videos) {
        banner.setVpAdapter(videos, ImgBannerItemView::new);
        // The image banner loops on its own, unlike the video banner, whose auto loop is turned
        // off in initView.
        banner.starLoop();
    }

    @Override
    public void showHome(List<ShowSchemeList.ShowScheme> schemeLists, long last_message_id) {
        // The id is stored before refreshMessageMark, because that method reads the field.
        this.last_message_id = last_message_id;
        refreshMessageMark();
        // A null list keeps the current rows, while loadMoreEnd still runs.
        if (schemeLists != null) {//刷新列表
            adapter.setNewData(schemeLists);
        }
        adapter.loadMoreEnd();
    }

    @Override
    public void showPromoteInfo(String url, float delayTimeToShowDiaLog) {
        showPromoteDialog(url);
    }

    @Override
    public void showLoadFinish() {
        showContent();
    }

    @Subscribe
    public void onNetWorkError(E_NetWorkError code) {
        // On reconnect, data is reloaded only if the video banner has never been filled, which
        // means the first load did not complete. When the connection is lost, only a toast is
        // shown.
        if (code.isLink()) {
            if (TextUtils.isEmpty(videoUrl)) {
                Logger.e("刷新");
                presenter.getHomePageInfo();
            }
        } else {
            DkToastUtil.toToast("网络未连接，请检查网络");
        }
    }

    @Subscribe
    public void refreshMessageMark(E_NEW_MSG code) {
        newMesMark.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus holds no reference after destruction.
        AppBus.getInstance().unregister(this);
    }

    @Subscribe
    public void userNeedReLogin(E_ReLogin msg) {

        // Events within 8000 ms of the last handled one are dropped. For example, events at t=0
        // and t=5000 handle only the first, while one at t=9000 is handled. A handled event clears
        // the user info and sets the push alias to "0" with sequence 103.
        if (System.currentTimeMillis() - currentLoginTime <= 8000) {
            return;
        }

        currentLoginTime = System.currentTimeMillis();

        DKApplication.resetUserInfo();

        JPushInterface.setAlias(mContext, 103, "0");
    }

    @Subscribe
    public void refreshToken(E_RefreshToken msg) {

        // Uses a strict 5000 ms window. An event exactly 5000 ms after the last handled one
        // passes, and it triggers a reload of the home data.
        if (System.currentTimeMillis() - lastRefreshTime < 5000) {
            return;
        }

        lastRefreshTime = System.currentTimeMillis();

        if (presenter != null) {
            presenter.getHomePageInfo();
        }

    }
}
