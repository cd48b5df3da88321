/*
 * A menu fragment that shows cabinet colors in a two-column grid and, when the independent door
 * color option is on, a second grid of door colors. CabinetColorPresenter supplies the data:
 * loadingData asks it for categories while colorCategories is empty and for colors after that. The
 * presenter answers through showColorCategory, setColorList, setCabinetDoorColor and setHasError.
 * A chosen color goes through click, which records its color number, notifies the
 * OnSelectCabinetColorListener and, in door mode, reloads with that number. The isDoorColor flag
 * decides which grid, retry label and error flag these methods touch, and taps on the category bar
 * and color selections pass through AspectJ aspects before their body methods run.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.customroom.pojo.remote.DoorColorCategory;
import cn.tellazo.customroom.pojo.remote.category.DoorColorCategoryLevel0Item;
import cn.tellazo.customroom.pojo.remote.category.DoorColorCategoryParent;
import cn.tellazo.customroom.ui.custom_room.ZHCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.common.menu.listener.OnSelectCabinetColorListener;
import cn.tellazo.customroom.ui.custom_room.common.menu.presenter.CabinetColorContract;
import cn.tellazo.customroom.ui.custom_room.common.menu.presenter.CabinetColorPresenter;
import cn.tellazo.customroom.ui.custom_room.common.navigation.BaseRightNavigationFragment;
import cn.tellazo.customroom.widget.popup.ColorCategoryPopupWindow;
import cn.tellazo.customroom.widget.popup.modules.ModulesAdapter4;
import cn.tellazo.customroom.widget.popup.modules.PopBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.customroom.widget.preview.MaterialPreview;
import cn.tellazo.dklibrary.dkbase.MaterialBigPhotoActivity;
import cn.tellazo.dklibrary.dkbase.base.BaseRecyclerAdapter;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.DkVerifyUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.zero.aop.SingleActionAspectJ;
import cn.zero.aop.SingleClickAspectJ;
import cn.zero.lib.onSingleAction;
import cn.zero.lib.onSingleClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.symemex.design.R;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZHCabinetColorFragment extends BaseMenuFragment<PopBean> implements CabinetColorContract.View {

    /**
     * Cached onSingleClick and onSingleAction annotations, looked up by reflection on first use in
     * onCategoryClicked and click.
     */
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // Runs at class load, so ajc$tjp_0 and ajc$tjp_1 are set before any click builds a join
        // point from them.
        ajc$preClinit();
    }

    // Join point descriptors used by the single-click / single-action aspects
    private static void ajc$preClinit() {
        Factory factory = new Factory("ZHCabinetColorFragment.java", ZHCabinetColorFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCategoryClicked",
                "cn.tellazo.customroom.ui.custom_room.common.menu.ZHCabinetColorFragment", "android.view.View", "view",
                "", "void"), 293);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "click",
                "cn.tellazo.customroom.ui.custom_room.common.menu.ZHCabinetColorFragment",
                "cn.tellazo.customroom.widget.popup.modules.PopBean", "popBean", "", "void"), 438);
    }

    /**
     * Puts custom_type in the arguments bundle so it is kept with the fragment; a null value is
     * logged with the text null and stored as null.
     */
    public static ZHCabinetColorFragment newInstance(String custom_type) {

        Logger.e("ZHCabinetColorFragment", custom_type + "--");
        ZHCabinetColorFragment fragment = new ZHCabinetColorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("custom_type", custom_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The mL2 views, mRv2 and mR2Contet make up the door-color panel; mRv, mTvRetry and
     * mProgressBar, used for cabinet colors, are not declared here and come from the base class.
     */
    @BindView(cn.tellazo.customroom.R.id.l2_tv_retry)
    TextView mL2TvRetry;
    @BindView(cn.tellazo.customroom.R.id.l2_progressBar)
    ProgressBar mL2ProgressBar;
    @BindView(R.id.rb_yes)
    ImageView mRbYes;
    @BindView(R.id.rb_no)
    ImageView mRbNo;
    @BindView(R.id.r2_contet)
    RelativeLayout mR2Contet;
    @BindView(cn.tellazo.customroom.R.id.l2_rv)
    RecyclerView mRv2;
    @BindView(cn.tellazo.customroom.R.id.line)
    View line;

    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.iv_open)
    ImageView mIvOpen;
    @BindView(R.id.color_category)
    ViewGroup colorCategory;
    @BindView(R.id.content)
    ViewGroup contentV;


    @BindView(R.id.ll_b_door_cabinet_color)
    LinearLayout mLlBDoorCabinetColor;
    @BindView(R.id.iv_close2)
    ImageView mIvCloseRight;

    /**
     * Only CABINET_COLOR makes init set the adapter type, list size and grid layout.
     */
    @IntDef(value = {CABINET_COLOR, CABINET_DOOR_COLOR})
    public @interface ColorType {
    }

    public static final int CABINET_COLOR = 0;
    public static final int CABINET_DOOR_COLOR = 1;
    /**
     * An int field, so it is 0 (CABINET_COLOR) unless setColorType is called before init reads it.
     */
    @ColorType
    int colorType;
    /**
     * Error flags kept per mode by setHasError.
     */
    private boolean doorColorHasError;
    private boolean cabitnetColorHasError;
    private OnSelectCabinetColorListener mOnSelectListener;
    private BaseRecyclerAdapter mRv2Adapter;
    /**
     * True while the independent door color option (rb_yes) is chosen; routes loadingData and
     * setHasError to the door grid.
     */
    boolean isDoorColor;
    /**
     * Created lazily by initPop; whether it is null tells onCategoryClicked to fetch categories or
     * to show the popup.
     */
    private ColorCategoryPopupWindow popupWindow;
    private CabinetColorPresenter presenter;
    private MoveDoorColorAdapter moveDoorColorAdapter;
    /**
     * Color number of the last selected color, sent with every loadData call; reset to this
     * initial value when the category changes.
     */
    private String selectColorNo = "044";
    /**
     * Level-0 category items holding their subcategories; while empty, loadingData fetches
     * categories instead of colors.
     */
    private List<MultiItemEntity> colorCategories = new ArrayList<>();
    /**
     * Flipped on every show and on every dismiss; picks the arrow icon.
     */
    private boolean showAllCategory;
    private MaterialPreview preview;

    @OnClick({R.id.rb_yes, R.id.rb_no})
    public void onCabinetColorClicked(View view){

        onVisibleView(view.getId());

    }

    /**
     * Switches between shared and independent door colors. The yes branch highlights rb_yes, shows
     * the door panel and loads door colors. The no branch hides the panel and, if a cabinet color
     * is already selected, sends it through click again. Both branches copy the choice into the
     * static ZHCustomRoomActivity.isIndependentDoorColor.
     */
    public void onVisibleView(int id){

        if (id == cn.tellazo.customroom.R.id.rb_yes) {
            mRbYes.setImageResource(cn.tellazo.customroom.R.mipmap.ic_selected_pressed);
            mRbNo.setImageResource(cn.tellazo.customroom.R.mipmap.ic_selected_normal);
            mR2Contet.setVisibility(View.VISIBLE);
            // Set before loadingData, which reads it to clear the door grid and choose which
            // colors to request.
            isDoorColor = true;
            loadingData();
            ZHCustomRoomActivity.isIndependentDoorColor = true;
        } else if (id == cn.tellazo.customroom.R.id.rb_no) {
            mRbNo.setImageResource(cn.tellazo.customroom.R.mipmap.ic_selected_pressed);
            mRbYes.setImageResource(cn.tellazo.customroom.R.mipmap.ic_selected_normal);
            mR2Contet.setVisibility(View.GONE);
            isDoorColor = false;
            ZHCustomRoomActivity.isIndependentDoorColor = false;
            // Null on the first call, which createAdapter makes before it assigns the adapter.
            if (moveDoorColorAdapter != null){
                // -1 means no row is selected, the same value setSelect(-1) uses to clear a
                // selection.
                int currentIndex = moveDoorColorAdapter.getCurrentIndex();
                if (currentIndex != -1 && mOnSelectListener != null && DkVerifyUtil.isNotNull(adapter.getItem(currentIndex))) {
                    click((PopBean) moveDoorColorAdapter.getItem(currentIndex));
                }
            }

        }
    }

    /**
     * Returns this for chaining. All shown callers of click check this listener for null first,
     * because the click body calls it unguarded.
     */
    public ZHCabinetColorFragment setOnSelectListener(OnSelectCabinetColorListener listener) {
        mOnSelectListener = listener;
        return this;
    }

    /**
     * Has effect only if called before init, which reads colorType once.
     */
    public ZHCabinetColorFragment setColorType(@ColorType int colorType) {
        this.colorType = colorType;
        return this;
    }

    public int getColorType() {
        return colorType;
    }

    /**
     * For CABINET_COLOR, tags the adapter, sizes the list and installs a two-column grid. For
     * custom type BZ the door color option block is hidden. For other types the cabinet list is
     * stretched to its parent with a 115-pixel bottom margin.
     */
    @Override
    protected void init() {
        super.init();

        if (colorType == CABINET_COLOR) {
            moveDoorColorAdapter.setAdapterType(BaseRightNavigationFragment.ZH_CABINET_COLOR);
            if (TextUtils.equals(customTypel, "BZ")){
                mLlBDoorCabinetColor.setVisibility(View.GONE);
            }else{
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRv.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.bottomMargin = 115;
                mRv.setLayoutParams(layoutParams);
            }

            // Two spans per row; the lookup below gives a color item 1 span and a header 2, so two
            // colors share a row and a header sits alone.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);

            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // Items without extras (section headers) span the full row
                    if (((PopBean) moveDoorColorAdapter.getItem(position)).getDkExtras() == null) {
                        return 2;
                    } else {
                        return 1;
                    }

                }
            });
            setLayoutManger(manager);

        }

    }


    /**
     * Resets to the shared door color state (rb_no) before building the adapter, so the door panel
     * starts hidden and isDoorColor false; the new adapter is kept in moveDoorColorAdapter for
     * selection and sizing calls.
     */
    @Override
    protected BaseRecyclerAdapter createAdapter() {
        onVisibleView(cn.tellazo.customroom.R.id.rb_no);
        moveDoorColorAdapter = new MoveDoorColorAdapter();
        return moveDoorColorAdapter;
    }

    @Override
    protected String getclipdatalabel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return cn.tellazo.customroom.R.layout.custom_menu_fragment_cabinet_door_color;
    }

    /**
     * Sets up the door-color grid and its adapter, the touch handling on the cabinet grid, and the
     * presenter. Touches on mRv reach the MaterialPreview as its touch listener and are also fed
     * to mGestureDetector, which turns a long press into a full-size image screen and a single tap
     * into a selection.
     */
    @Override
    protected void setRvParams() {
        super.setRvParams();
        mRv2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRv2Adapter = new ModulesAdapter4(1.1f, ImageView.ScaleType.FIT_XY);
        registerAdapterDataObserver();

        preview = new MaterialPreview(mContext);
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mRv.setOnTouchListener(preview);

        mRv.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returns the detector's verdict, so a tap or long press it consumes is
                // intercepted. mGestureDetector is assigned below, before this listener can
                // receive a touch.
                return mGestureDetector.onTouchEvent(e);
            }
        });

        mGestureDetector = new GestureDetector(mContext,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        // Header rows have no extras and open nothing. A CabinetColorBean shows
                        // its big origin image; any other item falls back to its thumbnail URL.
                        // The image screen opens at picture index 0.
                        View view = mRv.findChildViewUnder(e.getX(), e.getY());
                        if (view != null) {
                            int position = mRv.getChildLayoutPosition(view);
                            PopBean item = (PopBean) adapter.getDataList().get(position);
                            if (item.getDkExtras() == null){
                                return;
                            }
                            String imgUrl = null;
                            if (item.getDkExtras() instanceof CabinetColorBean){
                                 imgUrl = ((CabinetColorBean) item.getDkExtras()).getOrigin_img_src_big();
                            }else{
                                 imgUrl = item.getDkThumbUrl();
                            }
                            startActivity(new Intent(getActivity(), MaterialBigPhotoActivity.class).putExtra("url", imgUrl).putExtra("title", item.getDkTitleName()).putExtra("picindex", 0));
                        }
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        View view = mRv.findChildViewUnder(e.getX(), e.getY());
                        if (view != null) {
                            int position = mRv.getChildLayoutPosition(view);
                            PopBean popBean = (PopBean) adapter.getDataList().get(position);
                            if (popBean.getDkExtras() == null){
                                return true;
                            }
                            // Highlights the row before notifying, even when no listener is set.
                            moveDoorColorAdapter.setSelect(position);
                            if (mOnSelectListener != null && DkVerifyUtil.isNotNull(popBean)) {
                                click((PopBean) adapter.getItem(position));
                            }

                            // Hides the MaterialPreview once the tap has been handled as a
                            // selection.
                            preview.hidePreview();

                            return true;

                        } else {
                            return super.onSingleTapUp(e);
                        }
                    }
                });



        // Door colors skip click and its aspect: they go straight to onSpecialSelect and are
        // highlighted only when a listener exists.
        mRv2Adapter.setOnItemClickListener((BaseRecyclerAdapter.onItemClickListener<PopBean>) (holder, data, position) -> {

            if (mOnSelectListener != null && DkVerifyUtil.isNotNull(data)) {
                mOnSelectListener.onSpecialSelect(data);
                ((ModulesAdapter4) mRv2Adapter).setSelect(position);
            }
        });

        mRv2.setAdapter(mRv2Adapter);
        presenter = new CabinetColorPresenter();
        presenter.attachView(this);
        // Passes the same customTypel that init compares with BZ, so requests are made for the
        // current scheme type.
        presenter.setScheme_type(customTypel);

        // Posted so it runs after layout, when contentV has a measured width to give the adapter.
        contentV.post(()-> moveDoorColorAdapter.setWidth(contentV.getMeasuredWidth()));

    }

    private GestureDetector mGestureDetector;

    /**
     * Body of onCategoryClicked. It requests categories only until the popup exists; after that a
     * tap shows the popup below the line view.
     */
    static final void onCategoryClicked_aroundBody0(ZHCabinetColorFragment fragment, View view, JoinPoint point) {
        if (fragment.popupWindow == null) {
            fragment.presenter.loadCategory();
        } else {
            // Sets the icon from the value before the toggle. The dismiss listener flips the flag
            // again, so each open and close leaves showAllCategory where it started.
            fragment.mIvOpen.setImageResource(fragment.showAllCategory ? cn.tellazo.customroom.R.mipmap.ic_open : cn.tellazo.customroom.R.mipmap.ic_stop);
            fragment.showAllCategory = !fragment.showAllCategory;
            fragment.popupWindow.showAsDropDown(fragment.line);
        }
    }

    // Routed through the single-click aspect to suppress repeated taps
    @OnClick(2131492949)
    @onSingleClick
    public void onCategoryClicked(View view) {
        // Packs this, the view and a join point into a closure and gives it to the single-click
        // aspect, which decides whether to proceed into onCategoryClicked_aroundBody0.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            ProceedingJoinPoint closure = new ZHCabinetColorFragment$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                // Looked up once and cached in ajc$anno$0; if two calls race, both find the same
                // annotation.
                annotation = ZHCabinetColorFragment.class.getDeclaredMethod("onCategoryClicked", View.class)
                        .getAnnotation(onSingleClick.class);
                ajc$anno$0 = annotation;
            }
            aspect.SingleClickProcess(closure, (onSingleClick) annotation);
        } catch (Throwable throwable) {
            // Lets any throwable from the aspect or the body leave unchanged, without wrapping.
            throw rethrow$(throwable);
        }
    }

    /**
     * With show false, hides the category bar and only labels it with the first category's name.
     * With show true, rebuilds colorCategories with one level-0 item per parent and its
     * subcategories as children, then creates the popup if none exists. A null or empty list with
     * show true shows a toast and leaves the current categories untouched.
     */
    @Override
    public void showColorCategory(List<DoorColorCategoryParent> categories, boolean show) {
        if (!show) {
            colorCategory.setVisibility(View.GONE);
            if (categories != null && categories.size() > 0) {
                tvCategory.setText(categories.get(0).getCategory_name());
            }
            return;
        }

        if (categories == null || categories.size() == 0) {
            DkToastUtil.toToast("暂无花色分类数据");
            return;
        }

        // Cleared and refilled in place; initPop passes this same list object to the popup.
        colorCategories.clear();

        for (DoorColorCategoryParent category : categories) {
            DoorColorCategoryLevel0Item item = new DoorColorCategoryLevel0Item(category.getCategory_id(), category.getCategory_name(), category.getEnterprise_id());
            List<DoorColorCategory> data = category.getSub_category();
            if (data != null && data.size() > 0) {
                for (DoorColorCategory d : data) {
                    item.addSubItem(d);
                }
            }
            colorCategories.add(item);
        }
        initPop();
    }

    /**
     * Builds the popup once. Picking a category closes it. If the enterprise or category id
     * differs from the presenter's, the fragment returns to shared door colors, clears the cabinet
     * list and its selection, resets selectColorNo and loads cabinet colors for the new category.
     * Picking the current category only updates the label.
     */
    private void initPop() {
        if (popupWindow == null) {
            popupWindow = new ColorCategoryPopupWindow(mContext, (enterprise, categoryId, category) -> {
                if (popupWindow != null){
                    popupWindow.dismiss();
                }
                if (presenter.getCategory() != categoryId || enterprise != presenter.getEnterprise_id()) {
                    // Goes through onCabinetColorClicked, hiding the door panel and setting
                    // isDoorColor to false before the reload.
                    mRbNo.performClick();
                    tvCategory.setText(category);
                    moveDoorColorAdapter.clear();
                    selectColorNo = "044";
                    moveDoorColorAdapter.setSelect(-1);
                    presenter.setCategory(enterprise, categoryId);
                    // The first argument is the door-color flag, so false asks for cabinet colors.
                    presenter.loadData(false, customTypel,selectColorNo);
                } else {
                    tvCategory.setText(category);
                }
            }, colorCategories);
            // Sizes the popup to the line view it drops below.
            popupWindow.setWidth(line.getMeasuredWidth());
            popupWindow.setOnDismissListener(() -> {
                mIvOpen.setImageResource(showAllCategory ? cn.tellazo.customroom.R.mipmap.ic_open : cn.tellazo.customroom.R.mipmap.ic_stop);
                showAllCategory = !showAllCategory;
            });
        }
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * In door mode it first empties the door grid and clears its highlight, so old door colors are
     * not left on screen during the load. While no categories are loaded it requests those
     * instead. Otherwise it loads colors for the current mode, scheme type and selectColorNo.
     */
    @Override
    protected void loadingData() {

        if (isDoorColor) {
            mRv2Adapter.clear();
            ((ModulesAdapter4) mRv2Adapter).setSelect(-1);
        }
        if (colorCategories.size() == 0) {
            presenter.loadCategory();
        } else {
            presenter.loadData(isDoorColor, customTypel,selectColorNo);
        }
    }

    /**
     * setHasError updates the retry label and progress bar of the current mode; on error the
     * adapter keeps its previous items.
     */
    @Override
    public void setColorList(List<PopBean> data, boolean hasError) {
        setHasError(hasError);
        if (hasError) {
            return;
        }
        moveDoorColorAdapter.bind(data);
    }

    /**
     * Drops the entries whose is_show is 0 and binds the rest to the door grid. Every item is cast
     * to CabinetColorBean, so the list may hold only that type. Example: items with is_show 1, 0
     * and 1 leave the first and third. Null entries are skipped while collecting.
     */
    @Override
    public void setCabinetDoorColor(List<PopBean> data, boolean hasError) {
        setHasError(hasError);
        if (hasError) {
            return;
        }
        // Collected first and removed afterwards, so the list is not changed while the loop
        // indexes it.
        List<CabinetColorBean> lSPopBean = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) != null && ((CabinetColorBean) (data.get(i))).getIs_show() == 0) {
                    lSPopBean.add((CabinetColorBean) (data.get(i)));
                }
            }
        }
        data.removeAll(lSPopBean);
        mRv2Adapter.bind(data);
    }

    /**
     * Updates only the panel of the current mode. It first shows the retry label with the
     * no-colors text and hides the progress bar; on success it shows the list and hides the label
     * again. On error the list keeps whatever visibility it had.
     */
    @Override
    public BaseMenuFragment setHasError(boolean hasError) {
        if (isDoorColor) {
            doorColorHasError = hasError;
            mL2TvRetry.setText("暂无可用花色");
            mL2TvRetry.setVisibility(View.VISIBLE);
            mL2ProgressBar.setVisibility(View.GONE);
            if (!doorColorHasError) {
                mRv2.setVisibility(View.VISIBLE);
                mL2TvRetry.setVisibility(View.GONE);
            }
        } else {
            cabitnetColorHasError = hasError;
            mTvRetry.setText("暂无可用花色");
            mTvRetry.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            if (!cabitnetColorHasError) {
                mRv.setVisibility(View.VISIBLE);
                mTvRetry.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * Ignored without a listener or for a null item; otherwise goes through click and its aspect,
     * the same way a tap on the grid does.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter.ViewHolder holder, PopBean data, int position) {
        if (mOnSelectListener != null && DkVerifyUtil.isNotNull(data)) {

            click(data);
        }
    }

    // Routed through the single-action aspect so a selection fires at most once per 1200 ms
    @onSingleAction(1200)
    private void click(PopBean popBean) {
        // Same pattern as onCategoryClicked, but with SingleActionAspectJ and the onSingleAction
        // annotation cached in ajc$anno$1.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, popBean);
            SingleActionAspectJ aspect = SingleActionAspectJ.aspectOf();
            Object[] args = {this, popBean, joinPoint};
            ProceedingJoinPoint closure = new ZHCabinetColorFragment$AjcClosure3(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = ZHCabinetColorFragment.class.getDeclaredMethod("click", PopBean.class)
                        .getAnnotation(onSingleAction.class);
                ajc$anno$1 = annotation;
            }
            aspect.SingleActionProcess(closure, (onSingleAction) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Selection body, run when the aspect proceeds. It stores the color number for later loads,
     * passes the item to the listener with false as the second argument and, in door mode, reloads
     * so the door list is requested with the new number. popBean must be a CabinetColorBean and
     * mOnSelectListener non-null; every shown caller checks the listener first.
     */
    static final void click_aroundBody2(ZHCabinetColorFragment fragment, PopBean popBean, JoinPoint point) {
        fragment.selectColorNo = ((CabinetColorBean)popBean).getDkExtras().getColor_no();
        fragment.mOnSelectListener.onSelectCabinetColor(popBean, false);
        if (fragment.isDoorColor) {
            fragment.loadingData();
        }
    }

    /**
     * Plays the hide animation, then tells the state listener from the base class to reset.
     */
    @OnClick(2131493100)
    public void onMIvCloseRightClicked(View view){

       hideFragmentAnim();

       mOnStateListener.resetStatue();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * preview is null if setRvParams never ran, hence the check.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (preview != null) {
            preview.onStop();
        }
    }

    /**
     * Detaches from the presenter attached in setRvParams, then releases the preview if one was
     * created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        if (preview != null){
            preview.onDestroy();
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave a method that declares none. The
        // RuntimeException return type lets callers write throw rethrow$(...), which ends the flow
        // for the compiler.
        throw (T) thrown;
    }


}
