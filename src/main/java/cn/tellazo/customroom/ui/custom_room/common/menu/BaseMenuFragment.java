/*
 * Base fragment for a side menu that lists modules in a RecyclerView and offers subclasses a ready
 * long-press drag of a module image. init() sets a linear layout manager and the adapter from
 * createAdapter(), then calls the subclass's loadingData(). An adapter observer then switches
 * between progress bar and list as data changes, while setHasError and setHasNoData switch to the
 * retry view. Close and retry clicks go through SingleClickAspectJ before the static _aroundBody
 * methods hide the fragment or reload. Closing notifies OnStateListener2 twice: resetButtom right
 * away and resetStatue once the hide takes effect.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.ui.custom_room.common.MyLocalState;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.widget.DragViewShadow;
import cn.tellazo.customroom.widget.popup.modules.ModulesAdapter;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.dklibrary.dkbase.base.BaseFragment;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkutil.DkViewUtil;
import cn.tellazo.dklibrary.dkutil.SimpleAdapterDataObserver;
import cn.zero.aop.SingleClickAspectJ;
import cn.zero.lib.onSingleClick;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * T is the item type passed to the click and long-click callbacks by the adapter.
 */
public abstract class BaseMenuFragment<T> extends BaseFragment implements
        BaseRecyclerAdapter.onItemClickListener<T>,
        BaseRecyclerAdapter.onItemLongClickListener<T> {

    /*
      书柜
     */
    public static final String BOOK_CABINET = "ZH-CWSN";


    /*
        门口鞋柜
     */
    public static final String PORCH_CABINET = "XGG";


    /*
        书桌
     */
    public static final String WRITINGTABLE = "ZH-SJSC";
    /*
        电视柜
     */
    public static final String TV_STANDAR = "ZH-YYST";
    /*
    衣帽间
     */
    public static final String CLOAK_ROOM = "CR";
    public static final String OUT_WALL_MOVE = "QW";
    public static final String OPEN_STANDAR = "BZ";
    /*
    移动门
     */
    public static final String IN_WALL_MOVE = "RQS";

    public static final String MOVE_DOOR = "MOVE_DOOR";
    /**
     * Key of the arguments entry that onAttach copies into customTypel.
     */
    protected static final String CUSTOM_TYPE = "custom_type";
    protected static final String CABINET_HEIGHT = "cabinet_height";
    /**
     * The annotations are looked up lazily on the first click, so reflection runs once per method.
     * The join point descriptors are filled by initJoinPoints from the static initializer.
     */
    private static Annotation onMIvCloseClickedAnnotation;
    private static Annotation onMTvRetryClickedAnnotation;
    private static JoinPoint.StaticPart onMIvCloseClickedJoinPoint;
    private static JoinPoint.StaticPart onMTvRetryClickedJoinPoint;
    protected BaseRecyclerAdapter adapter;
    @BindView(R.id.iv_close)
    ImageView mIvCloseLeft;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.rv)
    protected RecyclerView mRv;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.tv_retry)
    protected TextView mTvRetry;

    /**
     * Type code from the arguments bundle; it is null if the bundle lacks the key.
     */
    protected String customTypel;
    /**
     * While true, the adapter observer leaves visibility alone, so the retry view shown by
     * setHasError stays on screen.
     */
    private boolean hasError;
    protected OnStateListener2 mOnStateListener;

    static {
        // Runs once at class load, before any click can read the join point fields.
        initJoinPoints();
    }

    public void setOnStateListener(OnStateListener2 mOnStateListener) {
        this.mOnStateListener = mOnStateListener;
    }

    private static void initJoinPoints() {

        Factory factory = new org.aspectj.runtime.reflect.Factory("BaseMenuFragment.java", BaseMenuFragment.class);
        onMIvCloseClickedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onMIvCloseClicked", "cn.tellazo.customroom.ui.custom_room.common.menu.BaseMenuFragment", "android.view.View", "view", "", "void"), 190);
        onMTvRetryClickedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onMTvRetryClicked", "cn.tellazo.customroom.ui.custom_room.common.menu.BaseMenuFragment", "android.view.View", "view", "", "void"), 230);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // getArguments() returns null when no arguments were set, so creating this fragment
        // without a bundle fails here.
        customTypel = getArguments().getString(CUSTOM_TYPE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_menu_fragment;
    }

    @Override
    protected void init() {
        // The adapter and its observer must exist before loadingData, so data delivered by it
        // reaches an adapter that already updates visibility.
        setRvParams();
        loadingData();
    }

    public void setLayoutManger(RecyclerView.LayoutManager layoutManger) {
        mRv.setLayoutManager(layoutManger);
    }

    /**
     * Overridable. The observer is registered before the adapter is attached to the list, so no
     * data change is missed.
     */
    protected void setRvParams() {
        setLayoutManger(new LinearLayoutManager(getContext()));
        adapter = createAdapter();
        registerAdapterDataObserver();
        adapter.setOnItemClickListener(this);
        adapter.setonItemLongClickListener(this);
        mRv.setAdapter(adapter);
    }

    protected void registerAdapterDataObserver() {
        adapter.registerAdapterDataObserver(new SimpleAdapterDataObserver() {
            @Override
            public void _onChanged() {
                if (hasError)
                    return;
                // An empty list is treated as still loading. For example, 0 items shows the
                // progress bar and hides the list, while 3 items hides the bar and shows the list.
                mProgressBar.setVisibility(adapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE);
                mRv.setVisibility(adapter.getDataList().size() == 0 ? View.GONE : View.VISIBLE);
                mTvRetry.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Subclasses override this to supply another adapter; the base uses ModulesAdapter.
     */
    protected BaseRecyclerAdapter createAdapter() {
        return new ModulesAdapter();
    }


    /**
     * No-op defaults. Returning false leaves the long press unhandled, so subclasses override
     * these to react, for instance with defaultModuleOnLongClickEvent.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter.ViewHolder holder, T t, int position) {

    }

    @Override
    public boolean onItemLongClick(BaseRecyclerAdapter.ViewHolder holder, T t, int position) {
        return false;
    }


    @OnClick(R.id.iv_close)
    @onSingleClick
    public void onMIvCloseClicked(final View view) {
        try {
            // Packs this call into a join point and closure and hands them, with the cached
            // onSingleClick annotation, to SingleClickAspectJ.SingleClickProcess. The close logic
            // itself sits in onMIvCloseClicked_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(onMIvCloseClickedJoinPoint, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new BaseMenuFragment$AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            // the annotation is looked up once and cached
            Annotation annotation = onMIvCloseClickedAnnotation;
            if (annotation == null) {
                annotation = BaseMenuFragment.class.getDeclaredMethod("onMIvCloseClicked", View.class).getAnnotation(onSingleClick.class);
                onMIvCloseClickedAnnotation = annotation;
            }
            aspect.SingleClickProcess(proceedingJoinPoint, (onSingleClick) annotation);
        } catch (Throwable throwable) {
            // rethrow passes any Throwable on unchanged, checked ones included, though this method
            // declares none.
            throw rethrow(throwable);
        }
    }


    /**
     * Holds the close body; it is static, so the fragment comes in as _this.
     */
    static final void onMIvCloseClicked_aroundBody0(BaseMenuFragment _this, View view, org.aspectj.lang.JoinPoint joinPoint) {

        _this.hideFragmentAnim();
    }

    protected void hideFragmentAnim() {
        // commitAllowingStateLoss lets the hide go through even after state was saved. The
        // transaction is applied later, so resetButtom below runs before onHiddenChanged.
        getFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        if (mOnStateListener != null)
            mOnStateListener.resetButtom();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Fires only on hiding; showing the fragment again does not call the listener.
        if (hidden && mOnStateListener != null)
            mOnStateListener.resetStatue();
    }

    @OnClick(R.id.tv_retry)
    @onSingleClick
    protected void onMTvRetryClicked(final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onMTvRetryClickedJoinPoint, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new BaseMenuFragment$AjcClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            // the annotation is looked up once and cached
            Annotation annotation = onMTvRetryClickedAnnotation;
            if (annotation == null) {
                annotation = BaseMenuFragment.class.getDeclaredMethod("onMTvRetryClicked", View.class).getAnnotation(onSingleClick.class);
                onMTvRetryClickedAnnotation = annotation;
            }
            aspect.SingleClickProcess(proceedingJoinPoint, (onSingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    static final void onMTvRetryClicked_aroundBody2(BaseMenuFragment _this, View view, org.aspectj.lang.JoinPoint joinPoint) {

        // Shows the progress bar before reloading, so the retry view disappears at once.
        _this.setLoadingState();
        _this.loadingData();
    }

    /**
     * Called from init and from retry. The result must come back through the adapter, setHasError
     * or setHasNoData, or the progress bar stays visible.
     */
    protected abstract void loadingData();

    protected void setLoadingState() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvRetry.setVisibility(View.GONE);
    }


    protected void setLoadingFinish() {
        mProgressBar.setVisibility(View.GONE);
        mTvRetry.setVisibility(View.GONE);
    }

    /**
     * @param hasError 加载出错
     *                 必须在请求数据完成后回调, 而且在setLoadingFinish, 其他操作之前
     */
    public BaseMenuFragment setHasError(boolean hasError) {
        // The progress bar is hidden in both cases. With false, list visibility is left for the
        // adapter observer to set on the next change.
        this.hasError = hasError;
        mProgressBar.setVisibility(View.GONE);
        // Replaces the debounced listener set by BaseMenuFragment_ViewBinding, so retry taps go
        // straight to onMTvRetryClicked, still through the aspect.
        mTvRetry.setOnClickListener(this::onMTvRetryClicked);
        if (hasError) {
            mRv.setVisibility(View.GONE);
            mTvRetry.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * @return 没有数据
     */
    public BaseMenuFragment setHasNoData() {
        // The retry view is shown but its listener is cleared, so tapping it does nothing.
        // hasError is not changed, so a later data change can hide it again.
        mProgressBar.setVisibility(View.GONE);
        mRv.setVisibility(View.GONE);
        mTvRetry.setVisibility(View.VISIBLE);
        mTvRetry.setOnClickListener(null);
        return this;
    }

    protected abstract String getclipdatalabel();

    protected boolean defaultModuleOnLongClickEvent(BaseRecyclerAdapter.ViewHolder holder, PopBean bean) {
        // The drawing cache is switched on before the image's bitmap is read for the drag shadow.
        final ImageView imaDrag = (ImageView) holder.itemView.findViewById(R.id.iv_ima);
        imaDrag.setDrawingCacheEnabled(true);
        View.DragShadowBuilder shadowBuilder = new DragViewShadow(
                DkViewUtil.getBitmapCache(imaDrag), bean);

        ClipData clipData = createClipData(bean);
        // Static field shared by every CustomLayoutParent and overwritten on each drag.
        CustomLayoutParent.cannotDragType = bean.getDkProductType();
        // Local state travels with the drag to drop targets in this app, carrying the image view,
        // the product name and the height converted by getPx2.
        MyLocalState myLocalState = new MyLocalState(imaDrag).setProductName(bean.getDkProductName()).setHeightPx(CustomRoomUtil.getPx2(bean.getDkHeight()));
        // startDragAndDrop exists from API 24. This check sends API 24 itself and lower to the
        // older startDrag, so the global flag is used only above it.
        if (Build.VERSION.SDK_INT > 24) {
            imaDrag.startDragAndDrop(clipData, shadowBuilder, myLocalState, View.DRAG_FLAG_GLOBAL);
        } else {
            imaDrag.startDrag(clipData, shadowBuilder, myLocalState, 0);
        }

        // Returning true consumes the long press.
        return true;
    }

    protected ClipData createClipData(PopBean models) {
        // Returns null for a null bean. Otherwise the clip holds two items with the same intent:
        // one from newIntent and one added on the next line.
        ClipData clipData = null;
        if (models != null) {
            final Intent intent = new Intent().putExtra("product_bean", models);
            clipData = ClipData.newIntent(getclipdatalabel(), intent);
            clipData.addItem(new ClipData.Item(intent));
        }
        return clipData;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
