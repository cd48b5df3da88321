/*
 * Drives the bottom editing panels of a room-design screen: a component edit bar (delete, up,
 * down, close), a move-cabinet bar, a size-line close button and a hide-door bar. Each panel is
 * shown by animating its translationY to 0 and hidden by animating it to mHeight, a negative
 * offset, so checks for "is open" compare translationY with 0. Edit actions go to an
 * OnOperatorCallBack when one is set, otherwise they act directly on the clicked view through
 * IBehavior and its parent layout. The move-cabinet listeners reorder cabinet views in their
 * parent layouts, copy that order into the scheme beans, recompute product m_left_mm offsets, then
 * post openMoveCabinet(ids) again so the move bar is rebuilt from the new order.
 */
package cn.tellazo.customroom.ui.custom_room.open_standar;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tellazo.customroom.pojo.local.otto.E_Draw_Bean;
import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.bottomtab.BottomView_MoveCabinet3;
import cn.tellazo.customroom.ui.custom_room.common.constants.StaticInstance;
import cn.tellazo.customroom.ui.custom_room.common.helper.BZRequestManager;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IBehavior;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.VerticalBoardLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.BZGood;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.ColorChangeImageView;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.ScrollProductView;
import cn.tellazo.customroom.ui.custom_room.out_wall_move_door.BaseBottomEditFragment;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.zero.lib.onSingleClick;

import com.symemex.design.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Panels share one hidden offset, mHeight, and one selected view, clickView; setHideDoorBtOffSet
 * should run before panels are animated so hidden positions match the bottom tab height.
 */
public class BottomEditFragment extends BaseBottomEditFragment {

    /**
     * Height of the fragment's root view, captured once after its first layout; initHeight(View)
     * uses half of it to size the top margin.
     */
    private int initHeight;
    @BindView(R.id.edit_top_top_margin)
    View editTopMargin;
    @BindView(R.id.edit_fragment_content)
    View editContent;
    @BindView(cn.tellazo.customroom.R.id.ll_bt_hidedoor_cancelboard2)
    LinearLayout llHidedoorCancelboard;
    @BindView(R.id.iv_close_edit_module)
    ImageView mIvCloseEditModule;
    @BindView(cn.tellazo.customroom.R.id.iv_close_movecabinet)
    ImageView mIvCloseMovecabinet;
    @BindView(cn.tellazo.customroom.R.id.ll_edit_module)
    ViewGroup mLlEditModule;
    @BindView(cn.tellazo.customroom.R.id.iv_delete)
    ImageView mIvDelete;

    private OnOperatorCallBack mOnOperatorCallBack;
    /**
     * Turned on only by showIvHiddenDoor2; while false, showIvHiddenDoor leaves the hide-door bar
     * where it is.
     */
    boolean hasDoor =false;
    @BindView(R.id.iv_up)
    ImageView mIvUp;
    @BindView(cn.tellazo.customroom.R.id.iv_down)
    ImageView mIvDown;
    @BindView(cn.tellazo.customroom.R.id.iv_close_line)
    ImageView mIvCloseLine;

    @Override
    protected int getLayoutId() {
        // Default hidden offset for all panels until setHideDoorBtOffSet replaces it with the
        // negated bottom tab height.
        mHeight = -300;
        return cn.tellazo.customroom.R.layout.custom_open_stander_fragment_bottom_edit;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One-shot listener: it records the root height after the first layout pass and then
        // removes itself, so later relayouts do not overwrite initHeight;
        // removeOnGlobalLayoutListener exists only from API 16, hence the older call below it.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                initHeight = view.getHeight();
                Logger.e("编辑",initHeight + "--initHeight---" );
                if (Build.VERSION.SDK_INT >= 16) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Defers positioning to the next layout pass of the given view, by which time initHeight
     * should already be recorded; afterwards every panel sits at the hidden offset.
     */
    private void initHeight(View view) {

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //view 高度
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editTopMargin.getLayoutParams();
                // Margin is the hidden distance minus half the root height; for example mHeight
                // -200 and initHeight 100 give 200 - 50 = 150 px.
                layoutParams.height = -mHeight - (initHeight >> 1);
                editTopMargin.setLayoutParams(layoutParams);

                mLlMovecabinetParent.setTranslationY(mHeight);
                mIvCloseLine.setTranslationY(mHeight);

                llHidedoorCancelboard.setTranslationY(mHeight);
                mLlEditModule.setTranslationY(mHeight);
                mIvCloseLine.setTranslationY(mHeight);

                // The edit bar becomes visible only after it has been moved to the hidden offset,
                // so it starts off-screen rather than at 0.
                mLlEditModule.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= 16) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Sets the hidden offset from the bottom tab height and lines the panels up with a board that
     * starts offSet pixels from the left and is boardWidth wide.
     */
    public void setHideDoorBtOffSet(int offSet, int boardWidth, int bottomTabTotalHeight) {
        mHeight = -bottomTabTotalHeight;
        initHeight(editTopMargin);

        RelativeLayout.LayoutParams setLp = (RelativeLayout.LayoutParams) llHidedoorCancelboard.getLayoutParams();
        llHidedoorCancelboard.setLayoutParams(setLp);

        mLlMovecabinetParent.setTranslationX(offSet);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLlEditModule.getLayoutParams();
        // Centres the edit bar over the board; for example boardWidth 600, measured width 200 and
        // offSet 40 give (400 >> 1) + 40 = 240.
        layoutParams.leftMargin = ((boardWidth - mLlEditModule.getMeasuredWidth()) >> 1) + offSet;
        layoutParams.width = mLlEditModule.getWidth();
        mLlEditModule.setLayoutParams(layoutParams);

        // Puts the size-line close button just past the board's right edge, with a 21-unit gap
        // scaled by AutoUtils to the screen width.
        mIvCloseLine.setTranslationX(offSet + boardWidth + AutoUtils.getPercentWidthSize(21));
    }

    @Override
    public void openMoveCabinet() {

    }


    /**
     * Stores the view whose size lines are drawn; the close-line handler later turns its drawing
     * off.
     */
    @Override
    public void showSizeClickView(View clickedView) {
        clickView = clickedView;
    }

    @OnClick(2131493106)
    public void onMIvCloseLineClicked(View view) {
        CustomLayoutParent.drawViewBeans.clear();
        StaticInstance.idrawVernier.drawVernier(new E_Draw_Bean());
        if (clickView != null) {
            CustomLayoutParent customLayoutParent2 = (CustomLayoutParent) clickView.getParent();
            ((IBehavior) clickView).setDraw(false);
            if (customLayoutParent2 != null) {
                customLayoutParent2.invalidate();
            }
            clickView.invalidate();
        }
        openSizeLine(false);
        mOnNavigationMangerCallBack.openAll();
        mActonListener.onCloseLine();
    }

    @Override
    public void openSizeLine() {
        openSizeLine(true);
    }

    /**
     * Slides the close-line button in or out, clicks the hide-door toggle, and hides the hide-door
     * bar while the size line is open and restores it when the size line closes.
     */
    private void openSizeLine(boolean open) {
        mIvCloseLine.animate().translationY(open ? 0 : mHeight).setDuration(125).start();
        mIvHidedoor.performClick();
        showIvHiddenDoor(!open);

    }

    @onSingleClick(0L)
    @Override
    public boolean openEditModule(View clickView) {
        this.clickView = clickView;

        View findView1 = mLlEditModule.findViewById(cn.tellazo.customroom.R.id.iv_up);
        View findView2 = mLlEditModule.findViewById(cn.tellazo.customroom.R.id.iv_down);
        if (clickView instanceof ScrollProductView || clickView instanceof BZGood) {
            findView1.setVisibility(View.GONE);
            findView2.setVisibility(View.GONE);
        } else {
            findView1.setVisibility(View.VISIBLE);
            findView2.setVisibility(View.VISIBLE);
        }
        mIvDelete.setVisibility(View.VISIBLE);
        // Result is whatever showEditModule reports for the bar's translation at this moment.
        return showEditModule(true);
    }

    @Override
    public void openEditComponentModule(boolean show, OnOperatorCallBack callBack) {
        mOnOperatorCallBack = callBack;
        // The bar moves on every call, but button visibility is refreshed only when opening with a
        // non-null callback, so closing leaves the buttons as they were.
        mLlEditModule.animate().translationY(show ? 0 : mHeight).setDuration(125).start();
        if (show) {
            if (mOnOperatorCallBack != null) {
                mIvDelete.setVisibility(mOnOperatorCallBack.canDelete() ? View.VISIBLE : View.GONE);
                mIvUp.setVisibility(mOnOperatorCallBack.canVerticalMove() ? View.VISIBLE : View.GONE);
                mIvDown.setVisibility(mOnOperatorCallBack.canVerticalMove() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @OnClick({cn.tellazo.customroom.R.id.iv_delete, cn.tellazo.customroom.R.id.iv_up, cn.tellazo.customroom.R.id.iv_down, cn.tellazo.customroom.R.id.iv_close_edit_module})
    public  void onViewComponentClicked(View view) {

        // With a component callback set, delete, up, down and close act by delegating to it.
        // Without a callback, clickView must be non-null and implement
        // IBehavior. For up and down, its parent must be a CustomLayoutParent.
        int id = view.getId();
        boolean isComponentCallBack = assertCallIsNotNull(mOnOperatorCallBack);
        if (isComponentCallBack) {

            // Delete and close also clear the callback through openEditComponentModule(false,
            // null), so the next edit starts in direct mode unless a new callback is set.
            if (id == cn.tellazo.customroom.R.id.iv_delete) {
                mOnOperatorCallBack.delete();
                openEditComponentModule(false,null);
                showEditModule(false);
            } else if (id == cn.tellazo.customroom.R.id.iv_up) {
                mOnOperatorCallBack.toUp();
            } else if (id == cn.tellazo.customroom.R.id.iv_down) {
                mOnOperatorCallBack.toDown();
            } else if (id == cn.tellazo.customroom.R.id.iv_close_edit_module) {
                mOnOperatorCallBack.close();
                openEditComponentModule(false,null);
                showEditModule(false);
            }

        } else {
            // Direct mode: the parent is read before delete so deleteComponent still gets the
            // container the view is being removed from.
            ViewGroup customLayoutParent2 = (ViewGroup) clickView.getParent();
            IBehavior iBehavior = (IBehavior) clickView;
            if (id == cn.tellazo.customroom.R.id.iv_delete) {
                deleteComponent(customLayoutParent2, iBehavior, clickView);
                showEditModule(false);
            } else if (id == cn.tellazo.customroom.R.id.iv_up) {
                upComponent((CustomLayoutParent) customLayoutParent2, iBehavior, clickView);
            } else if (id == cn.tellazo.customroom.R.id.iv_down) {
                downComponent((CustomLayoutParent) customLayoutParent2, iBehavior, clickView);
            }  else if (id == cn.tellazo.customroom.R.id.iv_close_edit_module) {
                closeEditModule(customLayoutParent2, iBehavior, clickView);
                showEditModule(false);
                // Closing in direct mode gives scrolling back to BZRequestManager.
                BZRequestManager.getInstance().setCanScroll(true);
            }
        }
    }

    /**
     * True when a component callback is set, which selects the delegating branch of
     * onViewComponentClicked.
     */
    private boolean assertCallIsNotNull(OnOperatorCallBack mOnOperatorCallBack) {

        return  mOnOperatorCallBack!=null;
    }


    /**
     * Opening the edit bar hides navigation and the move-cabinet bar; closing brings both back and
     * clears the vernier with an empty draw bean, so only one bottom panel is open at a time.
     */
    private boolean showEditModule(boolean show) {
        if(show) {
            mOnNavigationMangerCallBack.closeAll();
            openMoveCabinet(false);
        } else  {
            openMoveCabinet(true);
            StaticInstance.idrawVernier.drawVernier(new E_Draw_Bean());
            mOnNavigationMangerCallBack.openAll();
        }
        showIvHiddenDoor(!show);

        mLlEditModule.animate().translationY(show ? 0 : mHeight).setDuration(125).start();
        // translationY is read right after the 125 ms animation starts, so the value reflects the
        // bar's position when the call was made.
        return mLlEditModule.getTranslationY() == 0;
    }

    @Override
    public boolean onBackPressed() {
        // Back closes the edit bar through the same close-button handler, so it does the same
        // cleanup as a tap, and the press is consumed; otherwise the base class handles it.
        if (mLlEditModule.getTranslationY() == 0) {
            onViewComponentClicked(findViewById(cn.tellazo.customroom.R.id.iv_close_edit_module));
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Moves the hide-door bar only once showIvHiddenDoor2 has marked the door as present.
     */
    private void showIvHiddenDoor(boolean show) {
        if(hasDoor) {
            llHidedoorCancelboard.animate().translationY(show ? 0 : mHeight).setDuration(125).start();
        }
    }

    /**
     * Shows the hide-door bar and records that a door exists, which enables showIvHiddenDoor from
     * then on.
     */
    public void showIvHiddenDoor2() {
        llHidedoorCancelboard.animate().translationY(0).setDuration(125).start();
        hasDoor  =true;
    }

    /**
     * 拖动隐藏标尺点击按钮，改图片
     * @param b
     */
    @Override
    public void setNextHideDoorButtonState(boolean b) {
        // The tag keeps the boolean so the current state can be read back from the view.
        mIvHidedoor.setImageResource(b ? cn.tellazo.customroom.R.mipmap.custom_ic_show_standard_door : cn.tellazo.customroom.R.mipmap.custom_ic_hide_standard_door);
        mIvHidedoor.setTag(b);
    }

    @Override
    public void openMoveCabinet(Map ids) {
        boolean isTvStand;
        ViewGroup component_parent = null;
        Object tvStand = ids.get("hasDesk");
        // A missing "hasDesk" entry counts as false.
        isTvStand = tvStand != null && (boolean) tvStand;

        Object door = ids.get("component_parent");
        if (door != null && door instanceof ViewGroup) {
            component_parent = (ViewGroup) door;
        }

        List<ViewGroup> customLViewList = (List<ViewGroup>) mRoomModelListener.getCustomLViewList();
        if(component_parent != null ) {
        // The desk layout is used only when there is a desk and more than two cabinet views;
        // otherwise neighbouring cabinets are simply swapped.
        if (isTvStand && customLViewList.size() > 2) {
            BottomEditFragment self = this;
            // Moves the desk, with the cabinet on each side of it, as one block past the cabinets
            // on the other side, and reorders the views, scheme beans and product offsets to
            // match.
            BottomView_MoveCabinet3.OnDirectionListener onDirectionListener =
                    (index, direction, fromList, result, index1, index2) -> {

                        List<View> resultMyAl = new ArrayList<>();
                        List<View> resultMyAlTemp2 = new ArrayList<>();

                        //从原集合
                        CustomLayout[] deskS = new CustomLayout[1];
                        // If several layouts report a desk, the last one in the list is used.
                        for (ViewGroup customLayout : customLViewList) {
                            if (customLayout instanceof CustomLayout) {
                                CustomLayout customLayoutOne = (CustomLayout) customLayout;
                                if (customLayoutOne.findDesk()) {
                                    deskS[0] = customLayoutOne;
                                }
                            }
                        }

                        //移动后顺序是需要变动的
                        ViewGroup customLayoutParent = (ViewGroup) deskS[0].getParent();
                        VerticalBoardLayout verticalBoardLayout = (VerticalBoardLayout) customLayoutParent;
                        SchemeSchemesBean schemesBean2 = verticalBoardLayout.getSchemesBean2();
                        // Scheme list is emptied and refilled below in the same order the views
                        // are re-added, so bean order follows view order.
                        schemesBean2.getScheme_schemes().clear();
                        int posTemp = -1;
                        for (int i = 0; i < customLayoutParent.getChildCount(); i++) {
                            View customLayoutOne= customLayoutParent.getChildAt(i);
                            if (customLayoutOne instanceof CustomLayout) {
                                if (((CustomLayout) customLayoutOne).findDesk()) {
                                    posTemp = i;
                                }
                            }
                        }

                        View tempIfCabinet = null;
                        // Trace with children [A, B, C, D, E] and the desk at C: the block is [B,
                        // C, D]; moving with direction -1 keeps A aside, giving [E, A], so the new
                        // order is B, C, D, E, A; with direction 1, E is kept aside and put first,
                        // giving E, A, B, C, D.
                        for (int i = 0; i < customLayoutParent.getChildCount(); i++) {
                            //桌子
                            if (i == posTemp) {
                                resultMyAl.add(customLayoutParent.getChildAt(i - 1));
                                resultMyAl.add(deskS[0]);
                                resultMyAl.add(customLayoutParent.getChildAt(i + 1));
                                //在桌子两边保留一个，定位用
                            } else if (i != posTemp - 1 && i != posTemp + 1) {
                                //在最左侧柜子去保留一个，定位用
                                if (direction == -1 && i == 0) {
                                    tempIfCabinet = customLayoutParent.getChildAt(i);
                                    //在最右侧柜子去保留一个，定位用
                                } else if (direction == 1 && i == customLayoutParent.getChildCount() - 1) {
                                    tempIfCabinet = customLayoutParent.getChildAt(i);
                                } else {
                                    resultMyAlTemp2.add(customLayoutParent.getChildAt(i));
                                }
                            }
                        }

                        // The edge cabinet kept aside goes to the far end for -1 and to the front
                        // for 1, so it ends on the side opposite the desk block.
                        if (direction == -1) {
                            resultMyAlTemp2.add(tempIfCabinet);
                        } else if (direction == 1) {
                            resultMyAlTemp2.add(0, tempIfCabinet);
                        }


                        customLayoutParent.removeAllViews();
                        //令new so数据顺序和此对应
                        List<SchemeProductsBean> scheme_ncb_products = schemesBean2.getScheme_ncb_products();
                        if (direction == -1) {

                            for (int i = 0; i < resultMyAl.size(); i++) {
                                View child = resultMyAl.get(i);
                                customLayoutParent.addView(child);
                                if (child instanceof ColorChangeImageView) {
                                    SchemeProductsBean productsBean = ((ColorChangeImageView) child).getProductsBean();

                                    // First product view in the desk block is placed desk width +
                                    // 16 mm from the left; any later product views in the block
                                    // get 0.
                                    if (i == 0) {
                                        productsBean.setM_left_mm(deskS[0].getSchemeSchemesBean().getScheme_width() + 16);
                                    } else {
                                        productsBean.setM_left_mm(0);
                                    }
                                } else if (child instanceof CustomLayout) {
                                    SchemeSchemesBean schemesBean = ((CustomLayout) child).getSchemeSchemesBean();
                                    schemesBean2.getScheme_schemes().add(schemesBean);
                                }
                            }

                            for (int i = 0; i < resultMyAlTemp2.size(); i++) {
                                View child = resultMyAlTemp2.get(i);
                                customLayoutParent.addView(child);
                                if (child instanceof ColorChangeImageView) {
                                    SchemeProductsBean productsBean = ((ColorChangeImageView) child).getProductsBean();

                                    // Last product view after the block is placed after product 0
                                    // plus the width of the cabinet before it; other product views
                                    // are placed after product 1 plus the width of the first
                                    // cabinet.
                                    if (i == resultMyAlTemp2.size() - 1) {
                                        SchemeProductsBean schemeProductsBean = scheme_ncb_products.get(0);
                                        productsBean.setM_left_mm(schemeProductsBean.getM_left_mm() + schemeProductsBean.getS_width_mm() + ((CustomLayout) (resultMyAlTemp2.get(i - 1))).getSchemeSchemesBean().getScheme_width());
                                    } else {
                                        SchemeProductsBean schemeProductsBean = scheme_ncb_products.get(1);
                                        productsBean.setM_left_mm(schemeProductsBean.getM_left_mm() + schemeProductsBean.getS_width_mm() + ((CustomLayout) (resultMyAlTemp2.get(0))).getSchemeSchemesBean().getScheme_width());
                                    }
                                } else if (child instanceof CustomLayout) {
                                    SchemeSchemesBean schemesBean = ((CustomLayout) child).getSchemeSchemesBean();
                                    schemesBean2.getScheme_schemes().add(schemesBean);
                                }
                            }

                        } else if (direction == 1) {
                            for (int i = 0; i < resultMyAlTemp2.size(); i++) {
                                View child = resultMyAlTemp2.get(i);
                                customLayoutParent.addView(child);
                                if (child instanceof ColorChangeImageView) {
                                    SchemeProductsBean productsBean = ((ColorChangeImageView) child).getProductsBean();
                                    // With direction 1 the cabinets come first, so the first
                                    // product view starts at 0 and the others sit after the second
                                    // cabinet's width + 16 mm.
                                    if (i == 0) {
                                        productsBean.setM_left_mm(0);
                                    } else {
                                        productsBean.setM_left_mm(((CustomLayout) resultMyAlTemp2.get(1)).getSchemeSchemesBean().getScheme_width() +16);
                                    }
                                } else if (child instanceof CustomLayout) {
                                    SchemeSchemesBean schemesBean = ((CustomLayout) child).getSchemeSchemesBean();
                                    schemesBean2.getScheme_schemes().add(schemesBean);
                                }
                            }

                            for (int i = 0; i < resultMyAl.size(); i++) {
                                View child = resultMyAl.get(i);
                                customLayoutParent.addView(child);
                                if (child instanceof ColorChangeImageView) {
                                    SchemeProductsBean productsBean = ((ColorChangeImageView) child).getProductsBean();
                                    if (i == 0) {
                                        scheme_ncb_products.size();
                                        // First product in the desk block follows product 1 and
                                        // the last cabinet placed before the block; the others
                                        // follow product 0 plus the desk width.
                                        SchemeProductsBean schemeProductsBean = scheme_ncb_products.get(1);
                                        productsBean.setM_left_mm(schemeProductsBean.getM_left_mm() + schemeProductsBean.getS_width_mm()
                                                + ((CustomLayout) (resultMyAlTemp2.get(resultMyAlTemp2.size() - 1))).getSchemeSchemesBean().getScheme_width());
                                    } else {
                                        SchemeProductsBean schemeProductsBean = scheme_ncb_products.get(0);
                                        productsBean.setM_left_mm(schemeProductsBean.getM_left_mm() + schemeProductsBean.getS_width_mm() + deskS[0].getSchemeSchemesBean().getScheme_width());
                                    }
                                } else if (child instanceof CustomLayout) {
                                    SchemeSchemesBean schemesBean = ((CustomLayout) child).getSchemeSchemesBean();
                                    schemesBean2.getScheme_schemes().add(schemesBean);
                                }
                            }
                        }


                        // Rebuilding the move bar is posted so it runs after the parent has laid
                        // out its re-added children.
                        customLayoutParent.post(() -> {
                            self.openMoveCabinet(ids);
                        });
                        self.mActonListener.onCabinetMoveChange();
                        //排序
                        CustomRoomViewUtils2.sortListBy(scheme_ncb_products, BaseProperty::getM_left_mm);
                        CustomRoomViewUtils2.sortListBy(schemesBean2.getScheme_wcb_products(), BaseProperty::getM_left_mm);
                    };

            BottomView_MoveCabinet3.addMoveCabinetViewsWithDesk(mLlMovecabinet,
                    component_parent
                    , customLViewList
                    , onDirectionListener);
        } else {
            BottomEditFragment self = this;
            // Swaps the cabinet at index with its neighbour at index + direction, for example
            // index 2 and direction -1 swaps entries 2 and 1.
            BottomView_MoveCabinet3.OnDirectionListener onDirectionListener =
                    (index, direction, fromList, result, index1, index2) -> {

                        ViewGroup targetView = fromList.get(index);
                        int index10 = index + direction;
                        ViewGroup sourceView = fromList.get(index10);

                        ViewGroup targetParentView = (ViewGroup) targetView.getParent();
                        ViewGroup sourceParentView = (ViewGroup) sourceView.getParent();

                        // Cabinets in different wall groups: the whole groups are swapped in their
                        // container, and their scheme beans are swapped in the container's
                        // SchemesBean.
                        if (targetParentView != sourceParentView) {
                            ViewGroup mLlCustomMultiWall = (ViewGroup) targetView.getParent().getParent();

                            int index11 = mLlCustomMultiWall.indexOfChild(targetParentView);
                            int index12 = mLlCustomMultiWall.indexOfChild(sourceParentView);

                            //柜子列表移动也需移动到柜子列表
                            BottomView_MoveCabinet3.changeListOrderAndMoveViewLps(self.mLlMovecabinetParent, targetParentView,
                                    fromList, result, index1, index2);

                            mLlCustomMultiWall.removeView(targetParentView);
                            mLlCustomMultiWall.removeView(sourceParentView);

                            // Both groups are removed first, then the lower index is filled first;
                            // for example indices 1 and 3 get the source at 1 and the target at 3,
                            // and these insert indices hold only because the lower one is filled
                            // first.
                            if (index11 < index12) {
                                mLlCustomMultiWall.addView(sourceParentView, index11);
                                mLlCustomMultiWall.addView(targetParentView, index12);
                            } else {
                                mLlCustomMultiWall.addView(targetParentView, index12);
                                mLlCustomMultiWall.addView(sourceParentView, index11);
                            }

                            VerticalBoardLayout verticalBoardLayout = (VerticalBoardLayout) mLlCustomMultiWall;
                            SchemesBean schemesBean = verticalBoardLayout.getSchemesBean();
                            int indexOf = schemesBean.getScheme_schemes().indexOf(((VerticalBoardLayout) targetParentView).getSchemesBean2());
                            int indexOf1 = schemesBean.getScheme_schemes().indexOf(((VerticalBoardLayout) sourceParentView).getSchemesBean2());
                            Collections.swap(schemesBean.getScheme_schemes(), indexOf, indexOf1);
                        } else {
                            // Same group: child positions are read before the views are removed,
                            // then the list entries, bar entries, views and scheme beans are all
                            // swapped so they stay in step.
                            int indexOf = targetParentView.indexOfChild(targetView);
                            int indexOf1 = targetParentView.indexOfChild(sourceView);
                            Collections.swap(fromList, index, index10);

                            BottomView_MoveCabinet3.changeListOrderAndMoveViewLps2(self.mLlMovecabinetParent, targetParentView,
                                    index, direction, fromList, result, index1, index2);

                            targetParentView.removeView(targetView);
                            targetParentView.removeView(sourceView);

                            if (indexOf < indexOf1) {
                                targetParentView.addView(sourceView, indexOf);
                                targetParentView.addView(targetView, indexOf1);
                            } else {
                                targetParentView.addView(targetView, indexOf1);
                                targetParentView.addView(sourceView, indexOf);
                            }


                            VerticalBoardLayout verticalBoardLayout = (VerticalBoardLayout) targetParentView;
                            SchemeSchemesBean schemesBean = verticalBoardLayout.getSchemesBean2();
                            int indexOf2 = schemesBean.getScheme_schemes().indexOf(((CustomLayoutParent) targetView).getSchemeSchemesBean());
                            int indexOf3 = schemesBean.getScheme_schemes().indexOf(((CustomLayoutParent) sourceView).getSchemeSchemesBean());
                            Collections.swap(schemesBean.getScheme_schemes(), indexOf2, indexOf3);

                            // Only the product after the leftmost swapped cabinet is repositioned,
                            // at the previous product's left + its width + that cabinet's width.
                            int minIndex = Math.min(indexOf2, indexOf3);
                            List<SchemeProductsBean> scheme_wcb_products = schemesBean.getScheme_wcb_products();
                            List<SchemeProductsBean> scheme_ncb_products = schemesBean.getScheme_ncb_products();

                            // For the first cabinet the previous product is the first outer
                            // product; for example left 0, width 18 and cabinet width 600 put it
                            // at 618.
                            if (minIndex == 0) {
                                SchemeSchemesBean schemeSchemesBean = schemesBean.getScheme_schemes().get(0);
                                SchemeProductsBean productsBean2 = scheme_wcb_products.get(0);
                                SchemeProductsBean productsBean = scheme_ncb_products.get(0);
                                productsBean.setM_left_mm(
                                        productsBean2.getM_left_mm() + productsBean2.getS_width_mm()
                                                + schemeSchemesBean.getScheme_width());
                            } else {
                                SchemeSchemesBean schemeSchemesBean = schemesBean.getScheme_schemes().get(minIndex);
                                SchemeProductsBean productsBean2 = scheme_ncb_products.get(minIndex - 1);
                                SchemeProductsBean productsBean = scheme_ncb_products.get(minIndex);
                                productsBean.setM_left_mm(
                                        productsBean2.getM_left_mm() + productsBean2.getS_width_mm()
                                                + schemeSchemesBean.getScheme_width());
                            }


                            // With exactly two cabinets the two outer products swap left offsets
                            // and list positions, so each stays beside its own cabinet.
                            if (schemesBean.getScheme_schemes().size() == 2) {
                                SchemeProductsBean productsBean2 = scheme_wcb_products.get(0);
                                SchemeProductsBean productsBean3 = scheme_wcb_products.get(1);

                                int m_left_mm = productsBean2.getM_left_mm();
                                productsBean2.setM_left_mm(productsBean3.getM_left_mm());
                                productsBean3.setM_left_mm(m_left_mm);
                                Collections.swap(scheme_wcb_products, 0, 1);
                            }
                        }
                        // Both the rebuild and the change notice are posted so they run after the
                        // swapped views have been laid out.
                        targetParentView.post(() -> {
                            self.openMoveCabinet(ids);
                        });
                        targetParentView.post(() -> self.mActonListener.onCabinetMoveChange());

                    };
            BottomView_MoveCabinet3.addMoveCabinetViews(mLlMovecabinet, component_parent, customLViewList, onDirectionListener);
        }
    }

        if (canOpenMoveCabinet()) {
            openMoveCabinet(true);
        }
        if (llHidedoorCancelboard.getTranslationY() == 0) {
            showIvHiddenDoor(false);
        }

    }

    @Override
    public void onRightMenuNavShow(int status) {
        super.onRightMenuNavShow(status);
        openMoveCabinet(canOpenMoveCabinet());
    }

    /**
     * The listener is told before the animation starts, so it sees the new state while the bar is
     * still moving.
     */
    private void openMoveCabinet(boolean show) {
        mActonListener.onOpenMoveCabinet(show);
        mLlMovecabinetParent.animate().translationY(show ? 0 : mHeight).setDuration(125).start();
    }

    /**
     * 收回移动柜子面板
     * @param view
     */
    @onSingleClick(0L)
    @OnClick(cn.tellazo.customroom.R.id.iv_close_movecabinet)
    public void onMIvCloseMovecabinetClicked(View view) {
        openMoveCabinet(false);
        mOnNavigationMangerCallBack.openAll();
        if (hasDoor && llHidedoorCancelboard.getTranslationY() != 0) {
            showIvHiddenDoor(true);
        }
        BZRequestManager.getInstance().setLock(false);
    }
}
