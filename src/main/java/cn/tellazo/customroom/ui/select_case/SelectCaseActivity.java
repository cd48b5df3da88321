/*
 * Shows a looping loading animation while the presenter fetches room schemes, then acts on the
 * result. It either lists the schemes in a swipeable pager, or waits two seconds, routes straight
 * to an editor screen and closes itself. initData chooses the request from the intent extras, and
 * the presenter answers through the on* callbacks. Some callbacks show the pager through
 * startCustomActivity; others post navigation and then finish on handler. Picking a pager item in
 * viewClick stamps userWidth and userHeight onto the chosen scheme and opens the route held in
 * path.
 */
package cn.tellazo.customroom.ui.select_case;

import android.app.Activity;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.ali.ActivityManager;
import cn.tellazo.customroom.R;
import cn.tellazo.customroom.R2;
import cn.tellazo.customroom.pojo.remote.custom_room.CustomRoomCase;
import cn.tellazo.customroom.pojo.remote.custom_room.CustomRoomCase2;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.pojo.remote.open_stander.OpenStanderResultCase;
import cn.tellazo.customroom.ui.custom_room.BZCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.ZHCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dknet.rxjava.RxSubscriber;
import cn.tellazo.dklibrary.dkotto.DKHandler;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.tellazo.operation.pojo.CustomModel;
import cn.zero.lib.onSingleAction;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/custom/SelectCaseActivity")
public class SelectCaseActivity extends BaseActivity implements Contract.View, CancelAdapt {

    @BindView(R2.id.vp)
    ViewPager mVp;

    @Autowired(name = "key_custom_mode")
    protected CustomModel customModel;
    @Autowired(name = "custom_path")
    protected String path;
    /**
     * This is a raw Map decoded from JSON, and it stays null when no SerializationService was
     * available at injection.
     */
    @Autowired(name = "params_map")
    protected Map mParams;

    /**
     * This is 0 when the extra is absent. startCustomActivity then replaces both sizes from
     * customModel if either is 0 and no schemesBean was passed.
     */
    @Autowired(name = "user_width")
    protected int userWidth;

    @Autowired(name = "user_height")
    protected int userHeight;

    @Autowired(name = "key_from")
    protected String from;

    @Autowired(name = "key_is_office")
    protected boolean isOffice;

    @Autowired(name = "key_scheme_bean")
    protected SchemesBean schemesBean;

    @Autowired(name = "ymj_scheme_id")
    protected String ymjSchemeId;

    @BindView(R2.id.tv_width_height)
    TextView mTvWidthHeight;
    @BindView(R2.id.tv_case_count)
    TextView tvCaseCount;
    @BindView(R2.id.rl_customflash)
    ViewGroup rlCustomflash;
    private Contract.Presenter mPresenter;
    /**
     * Set by startCustomActivity just before initViewPager reads its scheme list.
     */
    protected CustomRoomCase customRoomCase;
    /**
     * Forwarded as "key_s_type" by viewClick. It is taken from schemesBean when present, otherwise
     * from customModel.
     */
    protected String sType;

    /**
     * Progress image whose level showProgres raises step by step from 0 to 10000.
     */
    protected ClipDrawable clipDrawable;

    private DKHandler handler;

    /**
     * Holds the most recently posted delayed task; onDestroy removes it from handler.
     */
    private Runnable runnable;

    /**
     * Current progress-animation subscription, reassigned each time showProgres restarts the loop.
     */
    private Subscription subscribe;

    private ImageView clipView;

    private List<SchemesBean> schemesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.custom_activity_select_case;
    }

    @Override
    public void initData() {
        // The loading overlay stays visible until startCustomActivity hides it; screens that route
        // onward close while it is still showing.
        rlCustomflash.setVisibility(View.VISIBLE);
        clipView = findViewById(R.id.iv_clip);
        clipDrawable = (ClipDrawable) clipView.getDrawable();
        showProgres();
        handler = new DKHandler(this);
        // Requests take precedence in this order: scheme_id, then works_id, then custom_path. The
        // first valid extra decides and the rest are ignored. If none is valid, no request is sent
        // and the animation keeps looping.
        String schemeId = getIntent().getStringExtra("scheme_id");
        if (StringUtil.isValid(schemeId)) {
            mPresenter.getSchemeDetail(schemeId, from, isOffice);
            return;
        }
        String worksId = getIntent().getStringExtra("works_id");
        if (StringUtil.isValid(worksId)) {
            mPresenter.getSchemeDetailByWorks(worksId);
            return;
        }
        if (StringUtil.isValid(path)) {
            if (schemesBean != null) {
                // With a scheme bean, the activity returned by last2Activity is finished by its
                // class before the scheme is requested.
                Class<? extends Activity> clz = ActivityManager.getAppManager().last2Activity().getClass();
                ActivityManager.getAppManager().finishActivity(clz);
                mPresenter.getScheme(path, schemesBean, ymjSchemeId);
            } else {
                mPresenter.getScheme(path, customModel, mParams, ymjSchemeId);
            }

        }

    }

    @Override
    public void initComponents() {
        // initData calls mPresenter, so this must run before it.
        mPresenter = new Presenter();
        mPresenter.attachView(this);
    }

    @Override
    public void onScheme(CustomRoomCase crc) {
        startCustomActivity(crc);

    }

    @Override
    public void onGetSchemeDetail(SchemesBean bean, String schemesId) {
        // Runs 2000 ms later on handler. A null type shows a toast and closes the screen;
        // otherwise the type string selects the route through getPath.
        runnable = () -> {
            String schemeType = bean.getScheme_type();
            if (schemeType == null) {
                DkToastUtil.toToast("没有相关类型");
                postDelayToFinish();
                return;
            }
            String path = null;
            // A sub-type is joined with a dash, so type "ZH" and b-type "CWSN" give "ZH-CWSN". A
            // pair missing from getPath's table yields null, and the screen just closes.
            if (StringUtil.isValid(bean.getScheme_b_type())) {
                path = getPath(schemeType + "-" + bean.getScheme_b_type());
            } else {
                path = getPath(schemeType);
            }
            if (path == null) {
                postDelayToFinish();
                return;
            }
            ARouter.getInstance()
                    .build(path)
                    .withParcelable("key_custom_mode", bean)
                    .withString("scheme_id", schemesId)
                    .withString("key_from", from)
                    .navigation();
            postDelayToFinish();
        };
        handler.postDelayed(runnable, 2000);

    }

    /**
     * Maps a scheme-type key to a route. Any unlisted key shows the build toast and returns null,
     * which the caller treats as "close without navigating".
     */
    @Nullable
    private String getPath(String schemeType) {
        String path = null;
        switch (schemeType) {
            case "RQS":
                path = "/custom/InWallActivity";
                break;
            case "QW":
                path = "/custom/OutWallMoveDoorActivity";
                break;
            case "BZ":
                path = "/custom/OpenStandardActivity";
                break;
            case "YM":
                path = "/custom/MoveDoorActivity";
                break;
            case "ZH-CWSN":
                path = "/custom/ZHGActivity";
                break;
            case "ZH-SJSC":
                path = "/custom/WritingTableActivity";
                break;
            case "ZH-YYST":
                path = "/custom/TvStandActivity";
                break;
            case "YMJ":
                path = "/custom/CloakRoom2DActivity";
                break;
            case "XGG":
                path = "/custom/PorchActivity";
                break;
            default:
                DkToastUtil.toBuildToast();
                break;
        }


        return path;
    }


    @Override
    public void onSchemeBz(OpenStanderResultCase osrc) {

        // Unlike onGetSchemeDetail, this callback, onSchemQW, onSchemeXGG and viewClick all route
        // to the injected custom_path rather than a route derived from the response.
        runnable = () -> {
            ARouter.getInstance()
                    .build(path)
                    .withParcelable("key_custom_mode", osrc.getScheme())
                    .withBoolean("hasDesk", getIntent().getBooleanExtra("hasDesk", false))
                    .navigation();
            postDelayToFinish();
        };
        handler.postDelayed(runnable, 2000);
    }

    @Override
    public void onSchemeZHGYYST(CustomRoomCase crc) {
        startCustomActivity(crc);
    }

    @Override
    public void onSchemeZHGSJSC(CustomRoomCase crc) {
        startCustomActivity(crc);
    }

    @Override
    public void onSchemYm(CustomRoomCase2 crc) {
        // The route here is fixed, whatever path holds.
        runnable = () -> {
            ARouter.getInstance()
                    .build("/custom/MoveDoorActivity")
                    .withParcelable("key_custom_mode", crc.getScheme())
                    .navigation();
            postDelayToFinish();
        };
        handler.postDelayed(runnable, 2000);
    }

    @Override
    public void onSchemQW(CustomRoomCase crc) {
        // A null or empty case has already shown a toast and scheduled finish inside
        // roomCaseIsNull.
        if (roomCaseIsNull(crc)) return;
        runnable = () -> {
            //设置用户尺寸
            crc.getSchemes().get(0).setUser_height(userHeight);
            crc.getSchemes().get(0).setUser_width(userWidth);

            ARouter.getInstance()
                    .build(path)
                    .withParcelable("key_custom_mode", crc.getSchemes().get(0))
                    .navigation();
            postDelayToFinish();
        };
        handler.postDelayed(runnable, 2000);
    }

    @Override
    public void addTitleType() {

    }

    /**
     * "%1s" and "%2s" are width flags, not positions, so the arguments fill in order. With size 3,
     * "3" lands in the first font tag, and the three-character label is longer than width 2, so it
     * gets no padding.
     */
    private void setCountInfo(int size) {
        //有 <font color="#FFD966">3</font> 种结构匹配方案，<font color="#FFD966">请选择</font>
        String text = "有 <font color=\"#FFD966\">%1s</font> 种结构匹配方案，<font color=\"#FFD966\">%2s";
        text = String.format(text, String.valueOf(size), "请选择");
        tvCaseCount.setText(Html.fromHtml(text));
    }

    @Override
    public void onSchemeXGG(CustomRoomCase2 crc) {
        // CustomRoomCase2 is not covered by roomCaseIsNull, so the null checks are done inline
        // here.
        if (crc == null || crc.getScheme() == null) {
            DkToastUtil.toToast("没有相关案例");
            postDelayToFinish();
            return;
        }
        runnable = () -> {
            //设置用户尺寸
            crc.getScheme().setUser_height(userHeight);
            crc.getScheme().setUser_width(userWidth);
            ARouter.getInstance()
                    .build(path)
                    .withParcelable("key_custom_mode", crc.getScheme())
                    .navigation();
            postDelayToFinish();
        };
        handler.postDelayed(runnable, 2000);
    }


    /**
     * Emits 100 ticks 20 ms apart, about 2 s in all, and each tick adds 100 to the clip level.
     * Tick 99 brings the level to 10000, then it is reset to 0 and a new run starts. The loop
     * continues until onDestroy unsubscribes it.
     */
    private void showProgres() {
        subscribe = Observable.interval(20, TimeUnit.MILLISECONDS)
                .take(100)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Long>() {
                    @Override
                    public void _next(Long aLong) {
                        clipDrawable.setLevel(clipDrawable.getLevel() + 100);
                        if (aLong == 99) {
                            clipDrawable.setLevel(0);
                            showProgres();
                        }
                    }

                    @Override
                    public void _error(Throwable error) {

                    }
                });
    }

    /**
     * Shows the pager instead of routing automatically. It hides the loading overlay and finishes
     * the last2Activity screen if that screen is one of the two custom-room activities.
     */
    private void startCustomActivity(CustomRoomCase CustomRoomCase) {
        if (roomCaseIsNull(CustomRoomCase)) return;

        setCountInfo(CustomRoomCase.getSchemes().size());
        // A passed schemesBean always supplies the size. Otherwise the injected sizes are kept
        // unless either is 0; for example, width 0 and height 2000 are both replaced by
        // customModel's hole width and door height.
        if (schemesBean != null) {
            sType = schemesBean.getScheme_s_type();
            userHeight = schemesBean.getUser_height();
            userWidth = schemesBean.getUser_width();
        } else {
            if (userWidth == 0 || userHeight == 0) {
                userWidth = customModel.getHoleWidth();
                userHeight = customModel.getDoorHeight();
            }
            sType = customModel.getS_type();
        }

        customRoomCase = CustomRoomCase;
        rlCustomflash.setVisibility(View.GONE);
        initViewPager();

        Activity activity = ActivityManager.getAppManager().last2Activity();
        if (activity instanceof BZCustomRoomActivity || activity instanceof ZHCustomRoomActivity) {
            Class clz = activity.getClass();
            ActivityManager.getAppManager().finishActivity(clz);
        }
    }

    /**
     * Returns true for a null case, a null list or an empty list, after showing a toast and
     * scheduling finish; callers must then return at once.
     */
    private boolean roomCaseIsNull(CustomRoomCase CustomRoomCase) {
        if (CustomRoomCase == null || CustomRoomCase.getSchemes() == null || CustomRoomCase.getSchemes().size() == 0) {
            DkToastUtil.toToast("没有相关案例");
            postDelayToFinish();
            return true;
        }
        return false;
    }

    @Override
    public void error(Throwable throwable) {

        // Finish is scheduled before the base class handles the error.
        postDelayToFinish();
        super.error(throwable);
    }


    /**
     * finish runs 2000 ms later on handler, and this task replaces whatever runnable held.
     */
    private void postDelayToFinish() {
        runnable = () -> SelectCaseActivity.this.finish();
        handler.postDelayed(runnable, 2000);
    }


    private void initViewPager() {
        schemesList = customRoomCase.getSchemes();
        SelectCaseAdapter adapter = new SelectCaseAdapter(schemesList);
        mVp.setAdapter(adapter);
        // With three or more schemes the pager opens on index 1, which leaves a page on each side;
        // with one or two schemes it stays on index 0.
        if (schemesList != null && schemesList.size() > 2)
            mVp.setCurrentItem(1);

        adapter.setOnItemClickListener((bean, position) -> viewClick(bean));
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                SchemesBean schemesBean = schemesList.get(position);
                if (schemesBean != null) {
                    // The shown height adds 6 to the scheme height, so 2400 displays as "2406mm";
                    // the width is shown unchanged.
                    int height = schemesBean.getScheme_height() + 6;
                    mTvWidthHeight.setText(Html.fromHtml("宽度：" + schemesBean.getScheme_width() + "mm" + " &nbsp;&nbsp;&nbsp; 高度：" + height + "mm"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The transformer's horizontal offset cap is set from the current item's width before the
        // transformer is attached below.
        SelectCaseAdapter.CustPagerTransformer transformer = new SelectCaseAdapter.CustPagerTransformer(this);
        // The current item exists because startCustomActivity rejected empty lists before calling this.
        SchemesBean schemesBean = schemesList.get(mVp.getCurrentItem());
        if (schemesBean != null) {
            int height = schemesBean.getScheme_height() + 6;
            mTvWidthHeight.setText(Html.fromHtml("宽度：" + schemesBean.getScheme_width() + "mm" + " &nbsp;&nbsp;&nbsp; 高度：" + height + "mm"));
            // 限定偏移位置
            transformer.setMaxTranslateOffsetX(QMUIDisplayHelper.getScreenWidth(mContext) - CustomRoomUtil.getScreenPx(schemesBean.getScheme_width() - QMUIDisplayHelper.dpToPx(80)));
        }


        mVp.setPageTransformer(false, transformer);
    }


    @onSingleAction(value = 1200)
    public void viewClick(SchemesBean bean) {

        // The user size is written onto the chosen bean before it is parcelled, so the target
        // screen receives it. hasDesk is passed through from this screen's own intent and is false
        // when absent.
        bean.setUser_height(userHeight);
        bean.setUser_width(userWidth);
        boolean hasDesk = getIntent().getBooleanExtra("hasDesk", false);
        ARouter.getInstance()
                .build(path)
                .withParcelable("key_custom_mode", bean)
                .withBoolean("hasDesk", hasDesk)
                .withString("key_s_type", sType)
                .navigation();
        postDelayToFinish();
    }


    @OnClick(R2.id.iv_back_navigation)
    @onSingleClick
    public void onViewClicked(View view) {
        // Back only finishes; onDestroy clears the pending work.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Stops the looping progress animation.
        if (!subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }

        // Drops the pending task held in runnable so it cannot navigate or finish after
        // destruction.
        if (runnable != null && handler != null)
            handler.removeCallbacks(runnable);
    }
}
