/*
 * Shows a screen where the user picks a type from a horizontal list, previews its image and tip
 * text, and browses a looping banner of images loaded through the presenter. initData fills the
 * list from the adapter's local data and preselects index 2. initComponents sizes the banner and
 * asks the Presenter for images, which return through showBannerInfo. The confirm click passes
 * through a single-click aspect before onMTvAffirmClickedBody runs, and the bottom popup and the
 * list share the adapter's selected index.
 */
package cn.tellazo.operation.common.choice_type_of_hole;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.base.BaseActivity;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;
import cn.tellazo.dklibrary.widget.banner.DkBanner;
import cn.tellazo.dklibrary.widget.banner.VH;
import cn.tellazo.operation.CommonTitleUtil;
import cn.tellazo.operation.R;
import cn.tellazo.operation.R2;
import cn.tellazo.operation.pojo.Bean;
import cn.tellazo.operation.pojo.ImageListBean;
import cn.zero.aop.SingleClickAspectJ;
import cn.zero.lib.onSingleClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.swipetoloadlayout.util.DensityUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * isPublish and demandType arrive as extras named is_publish and demand_type, and the confirm step
 * forwards both under the same names.
 */
@Route(path = "/step/ChoiceTypeOfHoleActivity")
public class ChoiceTypeOfHoleActivity extends BaseActivity implements Contract.View {

    @BindView(R2.id.iv_ima)
    ImageView mIvIma;
    @BindView(R2.id.tv_subtitle)
    TextView mTvSubtitle;
    /**
     * 轮播图信息
     */
    @BindView(R2.id.rls_photo_info)
    RelativeLayout mRlsPhotoInfo;
    @BindView(R2.id.rv_types)
    RecyclerView mRvTypes;
    @BindView(R2.id.tv_affirm)
    TextView mTvAffirm;

    private ChoiceTypeOfHoleAdapter mAdapter;

    /**
     * Group size used by the popup callback to map a picked index to the first or last index of
     * its group of four; for example, index 9 gives 8 and 11.
     */
    public static final int GRID = 4;
    @Autowired(name = "is_publish")
    boolean isPublish;
    /**
     * 需求产生的工作流，类型
     */
    @Autowired(name = "demand_type")
    int demandType;

    @BindView(R2.id.banner)
    DkBanner<ImageListBean.ImageBean> imgBanner;


    @BindView(R2.id.tv_indicator)
    TextView tvIndicator;

    private Presenter mPresenter;

    private ChoiceTypeOfHolePop typeOfHolePop;


    @Override
    public int getLayoutId() {
        return R.layout.step_activity_choice_type_of_hole3;
    }

    @Override
    public void addTitleType() {
        addTextTitle(CommonTitleUtil.getaddCommonTitle(isPublish, demandType));
    }

    @Override
    public void initData() {
        mRvTypes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ChoiceTypeOfHoleAdapter();
        // Splits a 4 dp gap between neighbours: the first item gets no left inset and the last no
        // right inset, so items sit 4 dp apart with nothing at the list edges. With a single item
        // the first branch wins, leaving half the gap on its right.
        mRvTypes.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int space = QMUIDisplayHelper.dpToPx(4);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                int itemCount = parent.getAdapter().getItemCount();
                if (0 == childAdapterPosition) {
                    outRect.left = 0;
                    outRect.right = space / 2;
                } else if (childAdapterPosition == itemCount - 1) {
                    outRect.left = space / 2;
                    outRect.right = 0;
                } else {
                    outRect.left = space / 2;
                    outRect.right = space / 2;
                }
            }
        });
        mRvTypes.setAdapter(mAdapter);
        // defaultPerFromClickOne reads index 2 right after this, so the bound data must have at
        // least three entries.
        mAdapter.bind(ChoiceTypeOfHoleAdapter.mockDatas2(0, 16));

        mAdapter.setOnItemClickListener((holder, bean, position) -> {
            // The tip text follows the tapped bean, but updateShow takes the image from the
            // adapter's selected model.
            updateShow(bean);
        });
        defaultPerFromClickOne();
    }

    private void defaultPerFromClickOne() {
        // setSelect has to come before updateShow, because updateShow reads the image from the
        // selected model rather than from the bean passed in.
        mAdapter.setSelect(2);
        updateShow(mAdapter.getDataList().get(2));
    }

    @Override
    public void initComponents() {

        imgBanner.setShowIndicator(false);
        imgBanner.setAutoStartLoop(true);
        // The banner spans the screen width minus 20 dp at a 16:9 ratio; for example, a 1080 px
        // screen at 3x density gives 1020 px wide and 1020*9/16 = 573 px tall after truncation.
        ViewGroup.LayoutParams layoutParams = imgBanner.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - QMUIDisplayHelper.dp2px(mContext, 20);
        layoutParams.height = (int) (layoutParams.width * 9 / 16f);
        imgBanner.setLayoutParams(layoutParams);
        imgBanner.setBannerPageChangerListener(new DkBanner.onBannerPageChangerListener() {

            @Override
            public void onPageScrolled() {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based page into a one-based count; dataSize comes from the latest
                // showBannerInfo call and stays 0 until then.
                tvIndicator.setText(getString(R.string.string_number_indicator, (position + 1), dataSize));
            }
        });
        mPresenter = new Presenter();
        // The presenter is attached before the image request so the result can reach
        // showBannerInfo; onDestroy detaches it.
        mPresenter.attachView(this);
        //获取轮播图片列表
        mPresenter.getImageList("RQS", null);
    }


    private int dataSize;

    /**
     * 轮播图信息
     */
    @Override
    public void showBannerInfo(List<ImageListBean.ImageBean> datas) {
        // dataSize is stored for the page listener, and the indicator is reset to page 1 before
        // the banner starts looping.
        dataSize = datas.size();
//        多张图片轮播
        tvIndicator.setText(getString(R.string.string_number_indicator, 1, (dataSize)));
        tvIndicator.setVisibility(View.VISIBLE);
        imgBanner.setVpAdapter(datas, BannerItemView::new);
        imgBanner.starLoop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter is still null if initComponents never ran.
        if (mPresenter != null)
            mPresenter.detachView();
    }

    private void showPopWind(View view) {
        // The popup is built once and reused; each time it is shown it is first synced to the
        // adapter's current selection.
        if (null == typeOfHolePop) {
            typeOfHolePop = new ChoiceTypeOfHolePop(this, (position, bean) -> {
                // When the pick lies before the current selection, the list scrolls to the start
                // of its group of GRID; otherwise it scrolls to the group's end. For example, with
                // current 5 and pick 9 it scrolls to 11.
                int firstInRow = position / GRID * GRID;
                int lastInRow = firstInRow + GRID - 1;
                if (position < mAdapter.getSelect()) {
                    mRvTypes.smoothScrollToPosition(firstInRow);
                } else {
                    mRvTypes.smoothScrollToPosition(lastInRow);
                }
                // The old selection is read above, so the scroll direction must be chosen before
                // setSelect replaces it.
                mAdapter.setSelect(position);
                updateShow(bean);
            });
        }
        typeOfHolePop.setSelect(mAdapter.getSelect());
        // 自定义了pop的位置
        typeOfHolePop.showAtLocation(view, Gravity.BOTTOM, 0, DensityUtil.getBottomStatusHeight(this) + AutoUtils.getPercentHeightSize(100));
    }

    /**
     * The join point is built once in the static initializer and reused by every click; the
     * annotation is looked up lazily and cached in onSingleClickAnnotation.
     */
    private static JoinPoint.StaticPart onMTvAffirmClickedJoinPoint;
    private static Annotation onSingleClickAnnotation;
    static {
        preClinit();
    }
    private static void preClinit() {
        Factory factory = new Factory("ChoiceTypeOfHoleActivity.java", ChoiceTypeOfHoleActivity.class);
        onMTvAffirmClickedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMTvAffirmClicked", "cn.tellazo.operation.common.choice_type_of_hole.ChoiceTypeOfHoleActivity", "android.view.View", "view", "", "void"), 216);
    }

    @OnClick(R2.id.tv_affirm)
    @onSingleClick(1200)
    public void onMTvAffirmClicked(View view) {
        try {
            SingleClickAspectJ aspectOf = SingleClickAspectJ.aspectOf();
            OnMTvAffirmClickedClosure closure = new OnMTvAffirmClickedClosure(new Object[]{this, view, Factory.makeJP(onMTvAffirmClickedJoinPoint, this, this, view)});
            ProceedingJoinPoint linkClosureAndJoinPoint = closure.linkClosureAndJoinPoint(69648);
            Annotation annotation = onSingleClickAnnotation;
            if (annotation == null) {
                // The first click reads the annotation by reflection, and later clicks reuse the
                // cached value.
                annotation = ChoiceTypeOfHoleActivity.class.getDeclaredMethod("onMTvAffirmClicked", View.class).getAnnotation(onSingleClick.class);
                onSingleClickAnnotation = annotation;
            }
            aspectOf.SingleClickProcess(linkClosureAndJoinPoint, (onSingleClick) annotation);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, is rethrown unchanged, so the method
            // needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static and given the activity as ths so the closure can call it. It closes the popup if it
     * is open, then picks a route by demandType: 2 and 16 each open their own parameter screen,
     * while 4, 8 and any other value build nothing, so the click does nothing further.
     */
    final static void onMTvAffirmClickedBody(ChoiceTypeOfHoleActivity ths, View view, JoinPoint joinPoint) {
        if (null != ths.typeOfHolePop && ths.typeOfHolePop.isShowing()) {
            ths.typeOfHolePop.dismiss();
        }
        Postcard build = null;
        switch (ths.demandType) {
            case 2: {
                build = ARouter.getInstance().build("/step/InwallSetCabinetParamsActivity");
                break;
            }
            case 4:
            case 8: {
                break;
            }
            case 16: {
                build = ARouter.getInstance().build("/step/MoveDoorSetCabinetParamsActivity");
                break;
            }
            default: {
                break;
            }
        }
        if (null != build) {
            // Forwards both flags and the adapter's selected model, and starts the screen for a
            // result with request code 10010.
            build.withBoolean("is_publish", ths.isPublish)
                    .withInt("demand_type", ths.demandType)
                    .withParcelable("custom_model", ths.mAdapter.getSelectModel())
                    .navigation(ths, 10010);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void updateShow(Bean bean) {
        // The image is looked up by the selected model's getHoldO name as a mipmap in this
        // package; getIdentifier returns 0 when no such resource exists.
        mIvIma.setImageResource(getResources().getIdentifier(mAdapter.getSelectModel().getHoldO(), "mipmap", getPackageName()));
        mTvSubtitle.setText(bean.getModel().getTips());
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable propagates as is; the return type exists only so callers can write
        // throw.
        throw (T) thrown;
    }

    /**
     * Page holder for the banner: createView builds one full-width, centre-cropped ImageView and
     * keeps it in a field, and onBind loads image_src into that kept view, so createView must have
     * run on the same instance first.
     */
    public static class BannerItemView implements VH<ImageListBean.ImageBean> {

        private ImageView imageView;

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent) {

            imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(true);
            return imageView;
        }

        @Override
        public void onBind(View view, ImageListBean.ImageBean data) {
            // The placeholder shows until the remote image loads.
            PicUtil.setNormalPhoto(imageView, data.getImage_src(), R.mipmap.ic_placeholder_case);
        }
    }

}
