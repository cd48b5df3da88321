/*
 * Builds a vertical stack in which child 0 is an HGB strip and each later child is a Lalan, KuChou
 * or YTG view. The action's products bean keeps a matching com_products list, and allheight keeps
 * a running height total. addModule adds one child from a type code, addModule3 rebuilds children
 * from beans already in com_products, and remove, removeAll and showDialog take them off again,
 * undoing the height, the flags and any attached goods. A products bean must be set through
 * setProductsBean before any of these, since widths and the com_products list are read from it.
 * rule, space, topSpace and minSpace compare free room above and below with the last child's
 * minimum to allow or block vertical drags, while moveX and moveY resize the stack and pass moves
 * on to registered listeners.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.basewidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.BZCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.common.constants.StaticInstance;
import cn.tellazo.customroom.ui.custom_room.common.helper.BZRequestManager;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.Action;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IActionHelper;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IBehavior;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IZLB;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IZLB.ZLBMOVE;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomViewUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.group.ComponentCombineLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.BZGood;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.BeiBan;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.HGB;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.KuChou;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.Lalan;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.YTG;
import cn.tellazo.customroom.ui.onekey_addgoods.AddGoodPrepareImpl;
import cn.tellazo.customroom.widget.dialog.CustomRoomTipsDialog;
import cn.tellazo.customroom.widget.dialog.tips.CustomTips;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.http.DELETE;

/**
 * <p>横隔板及其下方叠放的柜子（抽屉、裤抽、衣通杆）组成的布局
 */
public class HGB_ extends LinearLayout implements IActionHelper, IBehavior, View.OnClickListener, IZLB.ZLBMOVE {

    /**
     * Holds the products bean, params, min space and scroll flags that the rest of the class reads
     * through getAction().
     */
    public Action actionHepler = new Action();
    /**
     * Set when a child of that kind is added, recomputed from the remaining children in remove,
     * and cleared in setHGBValue.
     */
    public boolean hasLL;
    public boolean hasKC;
    public boolean hasYTG;
    /**
     * Chooses the warning path: custom_tips2 and custom_tips4 get their own handling in rule, and
     * any other non-zero id is formatted by tips().
     */
    public int tipsId;
    private Paint paint;
    /**
     * When true, draw paints a highlight over the whole view; setting it to false through setDraw
     * also clears both tips-shown flags.
     */
    private boolean draw;
    /**
     * Passed to the action's setParams in setProductsBean.
     */
    private String type = "ZH";
    public final Context context;
    /**
     * Starts at 25 for the strip itself. Each added child adds its height plus a 32 gap when it is
     * the first below the strip, or 24 otherwise, and remove subtracts the same amounts.
     */
    private int allheight = 25;
    /**
     * Read by canVerticalScroll(), which showDialog and onClick use; only setCanVerticalScroll
     * changes it, and calls made directly on the action leave it as it is.
     */
    private boolean canVerticalScroll = true;
    /**
     * Keeps the KuChou toast to one showing until setDraw(false) clears it; hasShowTips is also
     * cleared when the YTG animation finishes.
     */
    private boolean hasShowKCTips;
    private boolean hasShowTips;

    public String getType() {
        return type;
    }

    @SuppressLint("NewApi")
    public HGB_(Context context, @Nullable AttributeSet attrs,
                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Without this a ViewGroup skips its own drawing, and the highlight in the draw override
        // would never appear.
        setWillNotDraw(false);
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.red_56_23));
        paint.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.red_56_23), PorterDuff.Mode.SRC_OVER));
        setOrientation(VERTICAL);
        // moveX later casts getLayoutParams() to RelativeLayout.LayoutParams, so this type is
        // required.
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The strip becomes child 0; checks such as getChildCount() == 1 meaning "no cabinet yet"
        // depend on it being added first.
        addInitialPartition();
        this.setOnClickListener(this);

        // Created after addInitialPartition, so that step must not use the listener list.
        moveYLisenters = new ArrayList<>();
    }

    public HGB_ setType(String type) {
        this.type = type;
        return this;
    }

    public HGB_(Context context) {
        this(context, null);
    }

    public HGB_(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Adds the 25-unit HGB strip at index 0; only the action's scroll flag is set here, not the
     * field.
     */
    private void addInitialPartition() {
        HGB hgb1 = new HGB(getContext());
        getAction().setCanVerticalScroll(true);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CustomRoomUtil.getScreenPx(25));
        addView(hgb1, layoutParams);
    }

    /**
     * mTopMM = 上一个面板的 mTopMM + 上一个面板的高度 + 24，第一块面板为 57
     *
     * <p>需要上一个面板的top位置
     */
    private void setMTopMM(BaseBehaviorImageView iv) {
        // Starts from index 1, since index 0 is the strip and has no top to compute. Example: the
        // first cabinet at index 1 gets 25 + 32 = 57, and m_top 57 / 8 = 7 by integer division. A
        // second cabinet whose predecessor has top 57 and height 200 gets 57 + 200 + 24 = 281, and
        // m_top 35.
        for (int i = 1; i < this.getChildCount(); i++) {
            if (iv == this.getChildAt(i)) {
                int mTopMM;
                // The child before iv is cast before the i == 1 test, so the strip at index 0 must
                // also be a BaseBehaviorImageView.
                BaseBehaviorImageView behaviorImageView = (BaseBehaviorImageView) this.getChildAt(i - 1);
                if (i == 1) {
                    mTopMM = 25 + 32; // 代表第一块面板上面的高度
                } else {
                    mTopMM = behaviorImageView.getAction().getProductsBean().getM_top_mm() + behaviorImageView.getAction().getProductsBean().getS_height_mm() + 24;
                }
                //设置当前面板离最上面的高度
                SchemeProductsBean bean = iv.getAction().getProductsBean();
                // Only runs when iv is found among the children, so callers add the view before
                // calling this.
                bean.setM_top_mm(mTopMM);
                bean.setM_top(mTopMM / 8);
            }
        }
    }

    /**
     * The width comes from this stack's bean, so setProductsBean must have run first; unknown type
     * codes do nothing.
     */
    public void addModule(String type) {
        List<SchemeProductsBean> com_products = getAction().getProductsBean().getCom_products();
        int width = getAction().getProductsBean().getS_width_mm();
        LayoutParams params;
        switch (type) {
            case "L00":
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CustomRoomUtil.getScreenPx(200));
                typeString = "抽屉";
                Lalan lalan = new Lalan(context);
                SchemeProductsBean productsBean = lalan.getProductsBean();
                productsBean.setS_width_mm(width);
                productsBean.setProduct_no("L-" + productsBean.getS_width_mm() + "-00-00");
                productsBean.setWidth(width);
                lalan.setProductsBean(productsBean);
                // The bean enters com_products in the same order its view is added, keeping the
                // list in step with the children after the strip.
                com_products.add(productsBean);
                // One child means only the strip is present, so this is the first cabinet and gets
                // the 32 gap. From a fresh 25, allheight becomes 25 + 32 + 200 = 257, and a second
                // L00 brings it to 257 + 24 + 200 = 481.
                if (getChildCount() == 1) {
                    params.topMargin = CustomRoomUtil.getScreenPx(32);
                    allheight += 32 + 200;
                } else {
                    params.topMargin = CustomRoomUtil.getScreenPx(24);
                    allheight += 24 + 200;
                }
                addView(lalan, params);
                setMTopMM(lalan);
                hasLL = true;
                CustomRoomViewUtils2.setViewTag1(this, typeString);

                // L00 keeps the rule off and sets no min space, so minSpace() follows the new
                // child's own value.
                getAction().setRule(false);
                getAction().setCanVerticalScroll(true);

                lalan.invalidate();
                break;
            // Sets the 523 min space and turns the rule on; rule() and rule(int) treat 523 as the
            // only minimum that can refuse a move.
            case "K":
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CustomRoomUtil.getScreenPx(60));
                if (getChildCount() == 1) {
                    params.topMargin = CustomRoomUtil.getScreenPx(32);
                    allheight += 32 + 60;
                } else {
                    params.topMargin = CustomRoomUtil.getScreenPx(24);
                    allheight += 24 + 60;
                }
                KuChou kuChou = new KuChou(context);
                addView(kuChou, params);
                setMTopMM(kuChou);
                hasKC = true;
                typeString = "裤抽";
                CustomRoomViewUtils2.setViewTag1(this, typeString);
                tipsId = R.string.custom_tips4;
                setMinSpace(523);

                SchemeProductsBean kuChoubean = kuChou.getProductsBean();
                kuChoubean.setS_width_mm((float) width);
                kuChoubean.setWidth(width);
                kuChoubean.setS_width((float) width);
                // The number is built from the width, so a width of 600 gives "K-600-00-00".
                kuChoubean.setProduct_no("K-" + kuChoubean.getS_width_mm() + "-00-00");
                kuChou.setProductsBean(kuChoubean);
                com_products.add(kuChoubean);

                getAction().setRule(true);
                getAction().setCanVerticalScroll(true);


                break;
            // Rail types add 50 with no gap, add no bean to com_products and skip setMTopMM; the
            // YTG view is not given the stack width as its layout width.
            case "ZH-YTG":
            case "MH-YTG":
            case "YTG":
                hasYTG = true;
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CustomRoomUtil.getScreenPx(50));
                allheight += 50;
                YTG ytg = new YTG(context);
                addView(ytg, params);
                typeString = "衣通杆";
                tipsId = R.string.custom_tips2;
                setMinSpace(840);
                int width1 = width;
                ytg.getProductsBean().setS_width_mm(width1);
                // A schemeType of "BZ" gives MH-YTG for the child, for this stack's params and for
                // setValue; anything else, including null, gives ZH-YTG. setValue receives
                // allheight after the 50 has been added.
                if(TextUtils.equals("BZ", BZCustomRoomActivity.schemeType)){
                    ytg.getProductsBean().setProduct_type("MH-YTG");


                    Logger.e(TextUtils.equals("BZ", BZCustomRoomActivity.schemeType) +"\tMH-YTG\t"+BZCustomRoomActivity.schemeType);
                    getAction().setValue("MH-YTG", typeString, allheight);
                    getAction().setParams("MH-YTG");
                    ytg.getAction().setParams("MH-YTG");
                }else{
                    ytg.getProductsBean().setProduct_type("ZH-YTG");
                    Logger.e(TextUtils.equals("BZ", BZCustomRoomActivity.schemeType) +"\tZH-YTG\t"+BZCustomRoomActivity.schemeType);
                    getAction().setValue("ZH-YTG", typeString, allheight);
                    getAction().setParams("ZH-YTG");
                    ytg.getAction().setParams("ZH-YTG");

                }

                getAction().setRule(false);
                getAction().setCanVerticalScroll(true);
                break;
            default:
                break;
        }
    }

    //根据已有的 com_products 添加柜子
    public void addModule3() {
        List<SchemeProductsBean> com_products = getAction().getProductsBean().getCom_products();
        if(com_products.size() > 0){
            for (SchemeProductsBean productsBean : com_products) {
                addModule2(productsBean);
            }
        }
    }

    /**
     * 根据已有的 productsBean 添加对应的柜子
     */
    private void addModule2(SchemeProductsBean productsBean) {
        RelativeLayout.LayoutParams params;
        int width = getAction().getProductsBean().getS_width_mm();
        switch (productsBean.getProduct_type()) {
            case "L00":
                // A zero width means the bean carries no size, so all three width fields take this
                // stack's width.
                if (productsBean.getS_width_mm() == 0) {
                    productsBean.setS_width_mm((float) width);
                    productsBean.setWidth(width);
                    productsBean.setS_width((float) width);
                }
                // Heights and gaps match addModule, so allheight ends the same whichever path
                // built the stack.
                params = new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(width), CustomRoomUtil.getScreenPx(200));
                if (getChildCount() == 1) {
                    params.topMargin = CustomRoomUtil.getScreenPx(32);
                    allheight += 32 + 200;
                } else {
                    params.topMargin = CustomRoomUtil.getScreenPx(24);
                    allheight += 24 + 200;
                }
                typeString = "抽屉";
                Lalan lalan = new Lalan(context);
                productsBean.setProduct_no("L-" + productsBean.getS_width_mm() + "-00-00");
                lalan.setProductsBean(productsBean);
                addView(lalan, params);
                setMTopMM(lalan);
                hasLL = true;
                getAction().setRule(false);
                getAction().setCanVerticalScroll(true);

                break;
            case "K":
                if (productsBean.getS_width_mm() == 0) {
                    productsBean.setS_width_mm((float) width);
                    productsBean.setWidth(width);
                    productsBean.setS_width((float) width);
                }
                params = new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(width), CustomRoomUtil.getScreenPx(60));
                if (getChildCount() == 1) {
                    params.topMargin = CustomRoomUtil.getScreenPx(32);
                    allheight += 32 + 60;
                } else {
                    params.topMargin = CustomRoomUtil.getScreenPx(24);
                    allheight += 24 + 60;
                }

                KuChou kuChou = new KuChou(context);
                productsBean.setProduct_no("K-" + productsBean.getS_width_mm() + "-00-00");
                kuChou.setProductsBean(productsBean);
                addView(kuChou, params);
                setMTopMM(kuChou);
                typeString = "裤抽";
                tipsId = R.string.custom_tips4;
                setMinSpace(523);
                getAction().setRule(true);
                getAction().setCanVerticalScroll(true);
                hasKC = true;

                break;

            // Any other type, rail types included, is skipped.
            default:
                break;
        }
    }

    /**
     * Returns to the bare-strip state: height 25 in both allheight and the layout, width from the
     * bean, flags cleared, and params "ZH" whatever the type field holds.
     */
    private void setHGBValue() {
        getAction().setRule(false);
        allheight = 25;//横隔板自身高度
        getAction().setParams("ZH");
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = CustomRoomUtil.getScreenPx(25);
        layoutParams.width = CustomRoomUtil.getScreenPx(getAction().getProductsBean().getS_width_mm());
        setLayoutParams(layoutParams);
        hasKC = false;
        hasLL = false;
        hasYTG = false;
    }

    @NonNull
    protected String getTypeString() {
        return typeString;
    }

    /**
     * With no bean yet, or a null argument, the argument becomes the main bean; otherwise it is
     * appended to the existing bean's com_products.
     */
    public void addComProductsBean(SchemeProductsBean productsBean) {
        if (actionHepler.getProductsBean() == null || productsBean == null) {
            setProductsBean(productsBean);
        } else {
            actionHepler.getProductsBean().getCom_products().add(productsBean);
        }
    }

    public void setProductsBean(SchemeProductsBean productsBean) {
        actionHepler.setProductsBean(productsBean);
        //设置了productsBean ,才能 setParams
        actionHepler.setParams(type);

        // Child beans are copied across only when the action's list is empty, so calling again
        // with the same bean adds no duplicates.
        if (productsBean.getCom_products() != null && getAction().getProductsBean().getCom_products().size() == 0)
            for (int i = 0; i < productsBean.getCom_products().size(); i++) {
                addComProductsBean(productsBean.getCom_products().get(i));
            }
    }

    /**
     * With fewer than two children only the strip remains, so the whole stack goes. With vertical
     * scroll off, the last cabinet is removed without asking. Otherwise the dialog's which value
     * decides: 1 removes everything and 0 removes the last cabinet.
     */
    public void showDialog() {
        if (getChildCount() < 2) {
            removeAll();
        } else if (!canVerticalScroll()) {
            remove();
        } else {
            new CustomRoomTipsDialog(getContext(), (dialog, which) -> {
                if (which == 1) {
                    //删除整列柜子 + 横隔板
                    removeAll();
                    dialog.dismiss();
                } else if (which == 0) {
                    //删除横隔板上的单个柜子
                    remove();
                    dialog.dismiss();
                }
            }, R.layout.dialog_custom_room_delete_component_tips)
                    .setNegativeButton("删除一个" + getTypeString())
                    .setPositiveButton("删除横隔板+" + getTypeString())
                    .show();
        }
    }

    /**
     * 删除横隔板上最后添加的那个柜子
     */
    @Override
    public void remove() {
        List<SchemeProductsBean> com_products = getAction().getProductsBean().getCom_products();

        if (com_products != null && com_products.size() > 0) {


            // Height to take off is 50 for a trailing YTG. Otherwise it is the last bean's
            // S_height_mm plus its gap: 32 if it was the only cabinet (two children), 24
            // otherwise. Example: a strip with one drawer bean of height 200 goes from 257 to 257
            // - 200 - 32 = 25, and two such drawers go from 481 to 257.
            boolean lastIsYTG = getChildAt(getChildCount() - 1) instanceof YTG;
            allheight -= lastIsYTG ? 50 : com_products.get(com_products.size() - 1).getS_height_mm();
            if (!lastIsYTG && getChildCount() <= 2) {
                allheight -= 32;
            }
            if (!lastIsYTG && getChildCount() > 2) {
                allheight -= 24;
            }

            // A YTG has no entry in com_products, so the list is only shortened for other kinds.
            if (!lastIsYTG) {
                com_products.remove(com_products.size() - 1);
            }


            // 重新遍历所有子节点确定剩余的柜子类型
            hasLL = false;
            hasKC = false;
            hasYTG = false;
            // Stops one short of the end because that last child is about to be removed.
            for (int i = 0; i < getChildCount() - 1; i++) {
                if (getChildAt(i) instanceof Lalan) {
                    hasLL = true;
                }
                if (getChildAt(i) instanceof KuChou) {
                    hasKC = true;
                }
                if (getChildAt(i) instanceof YTG) {
                    hasYTG = true;
                }
            }
        }
        // The child before the last becomes the new last, so its minimum becomes this stack's.
        // This needs at least two children, which showDialog ensures by sending the strip-only
        // case to removeAll.
        IBehavior behavior = (IBehavior) getChildAt(getChildCount() - 2);
        int min = behavior.minSpace();
        setMinSpace(min);

        // When no cabinet beans are left, the stack returns to its bare-strip state.
        if(com_products == null || (com_products != null && com_products.size() == 0)){
            setHGBValue();
        }

        View childAt = getChildAt(getChildCount() - 1);
        // removeViewAt goes straight to the ViewGroup, bypassing the removeView override below.
        removeViewAt(getChildCount() - 1);

        String removeType = null;
        //根据子节点的class移除附属产品的集合属性bean
        if (childAt instanceof YTG) {
            removeType = "YTG";
        } else if (childAt instanceof KuChou) {
            removeType = "KC";
        }
        if (removeType == null) {
            removGoods();
        } else {
            removeAccProducts(removeType);
        }


    }

    /**
     * Walks a copy of the listener list from the end and detaches each BZGood from its parent; the
     * listeners themselves stay registered.
     */
    public void removGoods() {
        // 移除goods
        List<IZLB.ZLBMOVE> tempMoveYLisenters = new ArrayList();
        tempMoveYLisenters.addAll(getMoveYLisenters());
        for (int i = tempMoveYLisenters.size() - 1; i >= 0; i--) {
            ZLBMOVE tempM = tempMoveYLisenters.get(i);
            if (tempM instanceof BZGood) {
                BZGood g = (BZGood) tempM;
                ViewGroup parent = (ViewGroup) g.getParent();
                if(parent != null){
                    parent.removeView((View) tempM);
                }
            }
        }
    }

    @Override
    public void removeAll() {
        // reset detaches the listener views first; then this stack leaves its parent, which must
        // exist for the cast and call to work.
        reset();
        ((ViewGroup) getParent()).removeView(this);
    }

    /**
     * Only hasLL and hasKC are cleared. Every listener is cast to View, so each registered
     * listener must be one, and a ComponentCombineLayout is emptied before it is detached.
     */
    public void reset() {
        hasLL = false;
        hasKC = false;
        if (moveYLisenters != null) {
            List<IZLB.ZLBMOVE> tempMoveYLisenters = new ArrayList();
            tempMoveYLisenters.addAll(getMoveYLisenters());
            for (int i = 0; i < tempMoveYLisenters.size(); i++) {
                View tempM = (View) tempMoveYLisenters.get(i);

                ViewGroup parent = (ViewGroup) tempM.getParent();
                if (tempM instanceof ComponentCombineLayout) {
                    ((ComponentCombineLayout) tempM).removeAllViews();
                }
                if(parent != null){
                    parent.removeView(tempM);
                }
            }

        }
    }


    @Override
    public Action getAction() {
        return actionHepler;
    }


    @Override
    public boolean rule() {
        int minspace = minSpace();
        int space = space();
        int v = space - minspace;
        Logger.e("rule()", "space() =" + space + "minSpace()=" + minspace);
        boolean valuable = true;
        if (v - 0 < 0) {
            if (R.string.custom_tips2 == tipsId) {
                showYTGTips();
            } else if (R.string.custom_tips4 == tipsId) {
                // The KuChou toast shows once until setDraw(false) clears the flag.
                if (!isHasShowKCTips()) {
                    setHasShowKCTips(true);
                    DkToastUtil.toToastRed(getContext().getString(R.string.custom_tips44));
                }
            } else {
                if (StringUtil.isValid(tips())) {
                    DkToastUtil.toToastRed(tips());
                }
            }
            if (minSpace() == 523 && space < 523) {
                valuable = false;
            }
        }
        return valuable;
    }

    /**
     * The flag blocks replays while the animation runs, and the completion callback clears it.
     */
    private void showYTGTips(){
        if(isHasShowTips()){
            return;
        }
        setHasShowTips(true);
        CustomTips.play(getContext(), "custom_gif_ytg", () -> {
            setHasShowTips(false);
        });
    }

    public boolean isHasShowKCTips() {
        return hasShowKCTips;
    }

    public void setHasShowKCTips(boolean hasShowKCTips) {
        this.hasShowKCTips = hasShowKCTips;
    }

    public boolean isHasShowTips() {
        return hasShowTips;
    }

    public void setHasShowTips(boolean hasShowTips) {
        this.hasShowTips = hasShowTips;
    }

    /**
     * mmDistance is a signed vertical move in mm: a positive value is checked against the room
     * below (space), a negative one against the room above (topSpace). A tip shows when a downward
     * move would leave less than 32 beyond the minimum, or when space is already short.
     */
    public boolean rule(int mmDistance) {
        boolean valuable = true;

        int minspace = minSpace();
        int space = space();
        int v = Math.abs(space - minspace);

        int v1 = space - minspace;


        Logger.e("rule", "abs=" + v + "space() =" + space + "minSpace()=" + minspace + "value=" + mmDistance);
        if (
                (
                        (space - minspace) < 32
                                && mmDistance > 0
                )
                        || v1 < 0
        ) {
            if (R.string.custom_tips2 == tipsId) {
                if (minSpace() == 840 && !hasShowTips) {
                    showYTGTips();
                }

            } else if (R.string.custom_tips4 == tipsId) {

                if (!isHasShowKCTips()) {
                    setHasShowKCTips(true);
                    DkToastUtil.toToastRed(getContext().getString(R.string.custom_tips44));
                }

            } else {
                if (StringUtil.isValid(tips())) {
                    DkToastUtil.toToastRed(tips());
                }
            }
            // For the 523 minimum, refuses if space is already at most 523 or the move would take
            // it under 523. For example, space 540 with mmDistance 20 leaves 520, so false is
            // returned.
            if (minSpace() == 523 && (space <= 523 || space - mmDistance < 523)) {
                return false;
            }
        }
        // Independent of any minimum, blocks a move toward a side with 32 or less free: space 30
        // with mmDistance 5 fails, as does topSpace 20 with mmDistance -5. A distance of zero
        // never fails here.
        if (
                (
                        space() <= 32 && mmDistance > 0
                                || topSpace() <= 32 && mmDistance < 0
                )
        ) {
            valuable = false;
        }


        return valuable;


    }

    @Override
    public String tips() {
        String tips = "";
        if (tipsId != 0) {
            if (R.string.custom_tips2 == tipsId) {
                tips = "";
            } else if (R.string.custom_tips4 == tipsId) {
                tips = "";
            } else {
                tips = getContext().getString(tipsId, String.valueOf(actionHepler.getMinSpace()));
            }

        }

        return tips;
    }


    @Override
    public void removeView(View view) {
        BaseBehaviorImageView baseBehaviorImageView = (BaseBehaviorImageView) view;
        SchemeProductsBean productsBean = baseBehaviorImageView.getAction().getProductsBean();
        getAction().getProductsBean().getCom_products().remove(productsBean);
        super.removeView(view);
    }

    @Override
    public boolean canHorizonalScroll() {
        return false;
    }

    @Override
    public boolean canVerticalScroll() {
        return canVerticalScroll;
    }

    @Override
    public void setCanVerticalScroll(boolean canVerticalScroll) {
        this.canVerticalScroll = canVerticalScroll;
        actionHepler.setCanVerticalScroll(canVerticalScroll);
    }

    @Override
    public void setCanHorizontalScroll(boolean canHorizontalScroll) {
        actionHepler.setCanHorizontalScroll(canHorizontalScroll);
    }


    @Override
    public int minSpace() {
        int minSpace = 0;
        if (getChildCount() > 0) {
            BaseBehaviorImageView baseBehaviorImageView = (BaseBehaviorImageView) getChildAt(getChildCount() - 1);
            minSpace = baseBehaviorImageView.minSpace();
        }
        return minSpace;
    }

    @Override
    public void setMinSpace(int minSpace) {
        actionHepler.setMinSpace(minSpace);
    }

    @Override
    public void setDraw(boolean draw) {
        this.draw = draw;
        if (!draw) {
            clearTipsStatus();
        }
    }


    private void clearTipsStatus() {
        setHasShowTips(false);
        setHasShowKCTips(false);
    }

    @Override
    public boolean getDraw() {
        return draw;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (draw) {
            Rect r = new Rect();
            r.set(0, 0, getWidth(), getHeight());
            canvas.drawRect(r, paint);
        }
    }


    @Override
    public int space() {
        CustomLayoutParent activity = (CustomLayoutParent) getParent();
        if(activity == null){
            return 0;
        }
        return CustomRoomUtil.getMMFromScreen(activity.layoutHelper.getFreeBottom(this));
    }

    /**
     * 上方可用空间（mm），需减去上方横隔板上衣通杆的最大高度
     */
    public int topSpace() {
        // The parent is cast without a null check, so this needs the stack attached.
        CustomLayoutParent activity = (CustomLayoutParent) getParent();
        // Finds the stack above by this view's x and vertical centre; the tallest YTG acc product
        // hanging from it is taken off the result.
        HGB_ hgb = activity.layoutHelper.getYBeforeHGB(getMeasuredHeight(), getX(), (getY() + getMeasuredHeight() / 2.0f), true);
        int maxAbove = 0;
        if (hgb != null) {
            List<SchemeProductsBean> accProducts = hgb.getAction().getProductsBean().getAcc_products();
            for (SchemeProductsBean bean : accProducts) {
                if ("YTG".equals(bean.getType())) {
                    maxAbove = Math.max(maxAbove, bean.getS_height_mm());
                }
            }
        }
        // With a combined component attached, its measured height is also taken off the distance
        // between this stack's top and the previous view's y1.
        if (getCombineComponent() != null) {
            int y1 = activity.viewBeforeY1(this);

            return CustomRoomUtil.getMMFromScreen(getAction().getMyTop() - ((ComponentCombineLayout)getCombineComponent()).getMeasuredHeight() - y1)-maxAbove;
        } else {
            return CustomRoomUtil.getMMFromScreen(activity.layoutHelper.getFreeTop(this)) - maxAbove;
        }

    }

    /**
     * Same measurement as topSpace, without the combined component's height or the rails hanging
     * above.
     */
    public int topSpaceWithoutComponent(){
        CustomLayoutParent activity = (CustomLayoutParent) getParent();
        if (getCombineComponent() != null) {
            int y1 = activity.viewBeforeY1(this);
            return CustomRoomUtil.getMMFromScreen(getAction().getMyTop() - y1);
        } else {
            return CustomRoomUtil.getMMFromScreen(activity.layoutHelper.getFreeTop(this));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while cabinets sit on the strip and vertical scroll is off; a global
        // lock, _clickable being false or a disabled click state also stop them.
        if(!canVerticalScroll() && getChildCount() > 1){
            return;
        }
        if (BZRequestManager.getInstance().isLock() || !_clickable) {
            return;
        }
        if (!BZRequestManager.getInstance().isCanClick()) {
            return;
        }
        BZRequestManager.getInstance().setCanClick(true);
        // Scrolling is turned off globally while this stack is selected.
        BZRequestManager.getInstance().setCanScroll(false);

        CustomLayoutParent parent = (CustomLayoutParent) (getParent());
        // Colours under the great-grandparent are reset before this stack's highlight is switched
        // on and the delete listener is told.
        CustomViewUtil.resetColor((ViewGroup) getParent().getParent().getParent());
        setDraw(true);
        invalidate();
        parent.invalidate();
        StaticInstance.click2DeleteListioner.click2delete(v, parent.isDrawAllSize());
    }

    /**
     * Checked by onClick; setClickable_ sets it and returns this for chaining.
     */
    protected boolean _clickable = true;

    public HGB_ setClickable_(boolean clickable_) {
        this._clickable = clickable_;
        return this;
    }

    @Override
    public void moveX(int dx) {
        if (xIs400(dx)) {
            return;
        }

        int newWidth = getAction().getProductsBean().getS_width_mm() + dx;

        getAction().setMyWidth(newWidth);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.width = getAction().getMyWidth();
        layoutParams.leftMargin = getAction().getMyLeft();

        setLayoutParams(layoutParams);
        setChildWidth(newWidth);
    }

    @Override
    public void moveY(int startY, int endY, boolean onActionMove) {
        for (ZLBMOVE moveY : moveYLisenters) {
            moveY.moveY(startY, endY, onActionMove);
        }
    }

    @Override
    @DELETE
    public boolean xIs400(int dX) {
        if ((getAction().getProductsBean().getS_width_mm() + dX) < 400) {
            DkToastUtil.toToastRed("不能小于400mm");
            return true;
        }
        return false;
    }

    /**
     * Every child, the strip included, gets the new width through its action, and its layout width
     * is then read back from that action.
     */
    public void setChildWidth(int newWidth) {
        for (int i = 0; i < getChildCount(); i++) {
            BaseBehaviorImageView child = (BaseBehaviorImageView) getChildAt(i);
            if (child instanceof BeiBan) {
                Logger.e("\t" + newWidth);
            }

            child.getAction().setMyWidth(newWidth);
            ViewGroup.LayoutParams vp = child.getLayoutParams();
            vp.width = child.getAction().getMyWidth();
            child.setLayoutParams(vp);
        }
    }

    /**
     * Goods and combined components registered to follow this stack; moveY, reset, removGoods and
     * removeAccProducts all read it.
     */
    private List<ZLBMOVE> moveYLisenters;

    public void addMoveYLisenter(@NonNull ZLBMOVE moveY) {
        moveYLisenters.add(moveY);
    }

    /**
     * When set, topSpace and topSpaceWithoutComponent measure from this stack's top against the
     * previous view instead of using the layout helper's free top.
     */
    private View combineComponent;

    public void setCombineComponent(@NonNull ComponentCombineLayout combineComponent) {
        this.combineComponent = combineComponent;
    }

    public void removeMoveYLisenter(ZLBMOVE moveY) {
        moveYLisenters.remove(moveY);
    }

    public List<ZLBMOVE> getMoveYLisenters() {
        return moveYLisenters;
    }

    public IZLB.ZLBMOVE getCombineComponent() {
        return (IZLB.ZLBMOVE) combineComponent;
    }

    private String typeString;

    public int getAllheight() {
        return allheight;
    }

    /**
     * Uses the same heights as addModule, without gaps; MH-YTG, YTG and unknown types give 0.
     */
    public int getSingleHeight(String type) {
        int height = 0;
        switch (type) {
            case "K":
                height = 60;
                break;
            case "L00":
                height = 200;
                break;
            case "ZH-YTG":
                height = 50;
                break;
        }
        return height;
    }

    public void addAccProduct(SchemeProductsBean product) {
        getAction().getProductsBean().getAcc_products().add(product);
    }

    /**
     * Collects matching BZGood listeners first, then detaches them and removes them from
     * AddGoodPrepareImpl in a second pass, so the for-each over the listener list is not disturbed
     * by those removals.
     */
    public void removeAccProducts(@NonNull String... typeStr) {
        List<BZGood> list = new ArrayList<>();
        for (ZLBMOVE moveY : getMoveYLisenters()) {
            if (moveY instanceof BZGood) {
                BZGood p = (BZGood) moveY;
                if (Arrays.asList(typeStr).contains(p.getAction().getProductsBean().getProduct_type())) {
                    list.add(p);
                }
            }
        }

        for (BZGood view : list) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent != null){
                parent.removeView(view);
            }
            AddGoodPrepareImpl.getInstance().removeView(view);
        }
    }

    /**
     * First grows goodsCodes with codes reached through the goods it names. Then it removes every
     * view whose hash code is in the list, either from the CustomLayout holding this stack or from
     * the one above a ComponentCombineLayout parent; removeViewInLayout requests no new layout
     * pass.
     */
    public void resetGoodsPlace(BZGood view, SchemeProductsBean productsBean) {
        List<Integer> goodsCodes = view.getGoodsCodes();
        findGoodsCodes(goodsCodes, goodsCodes);


        for (int i = goodsCodes.size() - 1; i >= 0; i--) {
            ViewParent parent = getParent();
            if (parent instanceof CustomLayout) {
                Integer[] codes = new Integer[goodsCodes.size()];
                goodsCodes.toArray(codes);
                List<View> views = CustomRoomViewUtils2.findChildViewByHashCode((CustomLayout) parent, codes);
                for (int j = views.size() - 1; j >= 0; j--) {
                    ((CustomLayout) parent).removeViewInLayout(views.get(j));
                }
            }

            if (parent instanceof ComponentCombineLayout) {
                Integer[] codes = new Integer[goodsCodes.size()];
                goodsCodes.toArray(codes);
                CustomLayout layoutParent = (CustomLayout) parent.getParent();
                List<View> views = CustomRoomViewUtils2.findChildViewByHashCode(layoutParent, codes);
                for (int j = views.size() - 1; j >= 0; j--) {
                    layoutParent.removeViewInLayout(views.get(j));
                }


            }


        }
    }


    /**
     * Depth-first search: each BZGood found by hash code in the parent CustomLayout adds its own
     * codes to allNextCodes and is searched in turn. An empty list ends the recursion, nothing is
     * collected unless the parent is a CustomLayout, and every match is cast to BZGood. The codes
     * are copied into an array before appending, so passing one list as both arguments does not
     * change that lookup.
     */
    public void findGoodsCodes(List<Integer> allNextCodes, List<Integer> goodsCodes) {
        if (!goodsCodes.isEmpty()) {

            ViewParent parent = getParent();
            if (parent instanceof CustomLayout) {

                Integer[] codes = new Integer[goodsCodes.size()];
                goodsCodes.toArray(codes);
                List<View> views = CustomRoomViewUtils2.findChildViewByHashCode((CustomLayout) parent, codes);


                for (int i = 0; i < views.size(); i++) {
                    BZGood good = (BZGood) views.get(i);
                    List<Integer> tempGoodsCodes = good.getGoodsCodes();
                    allNextCodes.addAll(tempGoodsCodes);
                    findGoodsCodes(allNextCodes, tempGoodsCodes);
                }
            }

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
