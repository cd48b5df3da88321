/*
 * Static helpers for the custom-room editor that build Android views from scheme and product
 * beans, and that query or rewrite those beans. getView3 picks a view class from a product's
 * product_type, gives it RelativeLayout params from the bean's size and margin fields, and tags it
 * with the type. The desk queries later read that tag, or the product name held by ZImageView
 * children. The load* methods fill LinearLayouts from bean lists, and the two door builders lay
 * doors over the CustomLayouts found under a container on the first call, then only re-highlight
 * the doors already built on later calls; the color, DB and DC helpers edit or filter bean lists
 * in place.
 */
package cn.tellazo.customroom.ui.custom_room.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.DoorNetImageBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.BZCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.common.constants.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.common.helper.CabinetSizeConstant;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IBehavior;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BZDoorLinearLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.HGB_;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.VerticalBoardLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.group.ComponentCombineLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.BeiBan;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.DD;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.H;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.S;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.SGB;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.YTG;
import cn.tellazo.customroom.ui.custom_room.open_standar.OpenStandardActivity;
import cn.tellazo.customroom.ui.custom_room.open_standar.widget.DBImageView;
import cn.tellazo.customroom.ui.custom_room.open_standar.widget.OpenDoorImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.ZImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.dklibrary.dkui.BorderImageView;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import com.alibaba.fastjson.JSON;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * @decription：自定义View的工具类
 */
public final class CustomViewUtil {

    /**
     * 综合柜 盒子轮廓RGB图图片阴影深度
     */
    public static final int HGB_SHADOW_DEEP = 18;

    /**
     * 最近一次使用的门图片资源
     */
    public static int doorRes;

    /**
     * 分类添加VerticalBoard
     */
    public static void loadVerticalBoardLayout(ViewGroup parent, SchemesBean schemesBean, List<SchemeSchemesBean> schemeSchemesBeanList, List<View> verticalBoardLayouts) {
        // Sizes the parent to the tallest scheme and then appends one VerticalBoardLayout per
        // scheme. The parent must already have layout params, because they are read and written
        // back. For example, scheme heights of 2000 and 2400 make the parent getScreenPx(2400)
        // tall, while each child keeps its own converted height.
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        SchemeSchemesBean maxSchemeSchemesBean = CustomRoomViewUtils2.maxBy(schemeSchemesBeanList, SchemeSchemesBean::getScheme_height);
        layoutParams.height = CustomRoomUtil.getScreenPx(maxSchemeSchemesBean.getScheme_height());
        parent.setLayoutParams(layoutParams);
        // Children are appended in list order with wrap-content width. Each one receives its own
        // scheme bean through setSchemesBean2 and the shared schemesBean through setSchemesBean.
        for (SchemeSchemesBean sc : schemeSchemesBeanList) {
            VerticalBoardLayout verticalLayout = new VerticalBoardLayout(parent.getContext());
            LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CustomRoomUtil.getScreenPx(sc.getScheme_height()));
            verticalLayout.setSchemesBean2(sc);
            verticalLayout.setSchemesBean(schemesBean);
            parent.addView(verticalLayout, childParams);
            // The collector list is optional; when it is given, it receives the new layouts in the
            // same order they were added to parent.
            if (verticalBoardLayouts != null) {
                verticalBoardLayouts.add(verticalLayout);
            }
        }
    }

    /**
     * 给verticalboard 子添加data bean
     */
    public static void loadCustomLayoutView(VerticalBoardLayout parent, List<SchemeSchemesBean> schemeSchemesBeans, List<CustomLayoutParent> customLayoutParents, int i) {
        // Inserts one CustomLayout per scheme at the odd child positions of parent, so the new
        // layouts interleave with the children already there. ViewGroup.addView throws
        // IndexOutOfBoundsException for an index past the child count, so parent needs at least as
        // many existing children as there are schemes.
        for (int j = 0; j < schemeSchemesBeans.size(); j++) {
            CustomLayoutParent<CustomLayout> customLayout = new CustomLayout(parent.getContext());
            SchemeSchemesBean sb = schemeSchemesBeans.get(j);
            customLayout.setSchemeSchemesBean(sb);
            // Example: with existing children A and B and two schemes, j=0 inserts at index 1
            // giving [A, C0, B], and j=1 inserts at index 3 giving [A, C0, B, C1]. Each layout is
            // as wide as its scheme's converted width and fills the parent's height.
            parent.addView(customLayout, j * 2 + 1, new LinearLayout.LayoutParams(CustomRoomUtil.getScreenPx(sb.getScheme_width()), LinearLayout.LayoutParams.MATCH_PARENT));
            // The two tags store the caller's group number i and the position j within that group,
            // under separate resource keys.
            customLayout.setTag(R.id.custom_customlayout_grounp, i);
            customLayout.setTag(R.id.custom_customlayout_index, j);
            if (customLayoutParents != null) {
                customLayoutParents.add(customLayout);
            }
        }
    }

    /**
     * 加载外辅材View
     */
    public static void loadWcbView(LinearLayout llnbcb, List<SchemeProductsBean> productsBeans, @DrawableRes int res, int flag, List<ImageView> outer) {
        // flag selects the view class: FLAG_SCROLL builds an SGB and FLAG_FIXED builds an S, and
        // either one is bound to its product bean before it is added.
        ImageView imgView = null;
        for (int i = 0; i < productsBeans.size(); i++) {
            SchemeProductsBean productsBean = productsBeans.get(i);
            if (CustomConstantRes.Flag.FLAG_SCROLL == flag) {
                imgView = new SGB(llnbcb.getContext());
                ((SGB) imgView).setProductsBean(productsBean);
            } else if (CustomConstantRes.Flag.FLAG_FIXED == flag) {
                imgView = new S(llnbcb.getContext());
                ((S) imgView).setProductsBean(productsBean);
            }
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            imgView.setImageResource(res);
            // Views are appended in list order. Each is as wide as its bean's converted s_width_mm
            // and as tall as the parent, and the drawable res is stretched to fill it.
            llnbcb.addView(imgView, new LinearLayout.LayoutParams(CustomRoomUtil.getScreenPx(productsBean.getS_width_mm()), ViewGroup.LayoutParams.MATCH_PARENT));
            if (outer != null) {
                outer.add(imgView);
            }
        }
    }

    /**
     * 加载内辅材View，插在最后一个子View之前
     */
    public static void loadNcbView(LinearLayout llnbcb, List<SchemeProductsBean> productsBeans, @DrawableRes int res, int flag, List<ImageView> inner) {
        // Uses the same bean-to-view mapping as loadWcbView, but inserts each view just before the
        // parent's current last child, so that child stays at the end.
        ImageView imgView = null;
        for (int i = 0; i < productsBeans.size(); i++) {
            SchemeProductsBean productsBean = productsBeans.get(i);
            if (CustomConstantRes.Flag.FLAG_SCROLL == flag) {
                imgView = new SGB(llnbcb.getContext());
                ((SGB) imgView).setProductsBean(productsBean);
            } else if (CustomConstantRes.Flag.FLAG_FIXED == flag) {
                imgView = new S(llnbcb.getContext());
                ((S) imgView).setProductsBean(productsBean);
            }
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            imgView.setImageResource(res);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(CustomRoomUtil.getScreenPx(productsBean.getS_width_mm()), ViewGroup.LayoutParams.MATCH_PARENT);
            // Because the index is recomputed on every pass, the order is kept: [A, Z] becomes [A,
            // X, Z] and then [A, X, Y, Z]. On an empty parent the index is -1, which
            // ViewGroup.addView treats as append.
            llnbcb.addView(imgView, llnbcb.getChildCount() - 1, p);
            if (inner != null) {
                inner.add(imgView);
            }
        }
    }

    /**
     * 加载View，宽度取自产品宽度
     */
    public static void loadVerticalView(LinearLayout llnbcb, List<SchemeProductsBean> productsBeans, @DrawableRes int res, int flag, List<ImageView> vertical) {
        // Has the same body as loadWcbView: views are appended in list order, and each one is
        // sized from its bean's s_width_mm.
        ImageView imgView = null;
        for (int i = 0; i < productsBeans.size(); i++) {
            SchemeProductsBean productsBean = productsBeans.get(i);
            if (CustomConstantRes.Flag.FLAG_SCROLL == flag) {
                imgView = new SGB(llnbcb.getContext());
                ((SGB) imgView).setProductsBean(productsBean);
            } else if (CustomConstantRes.Flag.FLAG_FIXED == flag) {
                imgView = new S(llnbcb.getContext());
                ((S) imgView).setProductsBean(productsBean);
            }
            imgView.setScaleType(ImageView.ScaleType.FIT_XY);
            imgView.setImageResource(res);
            llnbcb.addView(imgView, new LinearLayout.LayoutParams(CustomRoomUtil.getScreenPx(productsBean.getS_width_mm()), ViewGroup.LayoutParams.MATCH_PARENT));
            if (vertical != null) {
                vertical.add(imgView);
            }
        }
    }

    /**
     * 得到产品信息的view
     */
    public static View getView3(Context context, SchemeProductsBean productsBean) {
        // Maps product_type to a view class and configures it. In this overload ZH and MH always
        // receive addModule3, while K and L00 receive a module only under the width rule below. A
        // null product_type throws NullPointerException, because a Java switch on a null String
        // does.
        View view;
        switch (productsBean.getProduct_type()) {
            case "ZB":
                view = new BeiBan(context);
                ((BeiBan) view).setBackgroundResource(CustomConstantRes.Res.BOARD_BG);
                break;
            case "MB":
                view = new BeiBan(context);
                break;
            case "K":
                view = new HGB_(context);
                ((HGB_) view).actionHepler.setProductsBean(productsBean);
                // && binds tighter than ||, so the module is skipped only when schemeType is "BZ"
                // and the width is 424 or 368. Example: a BZ scheme with width 424 gets no module,
                // a BZ scheme with width 500 gets one, and a non-BZ scheme gets one at any width.
                if (!"BZ".equals(BZCustomRoomActivity.schemeType) || productsBean.getS_width_mm() != 424 && productsBean.getS_width_mm() != 368 ) {
                    ((HGB_) view).addModule("K");
                }
                break;
            case "L00":
                view = new HGB_(context);
                ((HGB_) view).actionHepler.setProductsBean(productsBean);
                if (!"BZ".equals(BZCustomRoomActivity.schemeType) || productsBean.getS_width_mm() != 424 && productsBean.getS_width_mm() != 368 ) {
                    ((HGB_) view).addModule("L00");
                }
                break;
            case "ZH":
                // ZH hands its bean to actionHepler and then builds modules with addModule3, with
                // no width condition.
                view = new HGB_(context);
                ((HGB_) view).actionHepler.setProductsBean(productsBean);
                ((HGB_) view).addModule3();
                break;
            case "ZH-YTG":
                view = new HGB_(context);
                ((HGB_) view).actionHepler.setProductsBean(productsBean);
                ((HGB_) view).addModule("ZH-YTG");
                break;
            case "MH-YTG":
                view = new HGB_(context);
                ((HGB_) view).actionHepler.setProductsBean(productsBean);
                ((HGB_) view).addModule("MH-YTG");
                break;
            // MH differs from ZH: setType("MH") runs first, and the bean is set on the view itself
            // rather than through actionHepler.
            case "MH":
                view = new HGB_(context);
                ((HGB_) view).setType("MH");
                ((HGB_) view).setProductsBean(productsBean);
                ((HGB_) view).addModule3();
                break;
            // The Acc view is a plain ImageView with the ACC drawable stretched to fit. No bean is
            // attached, so only the layout params and the type tag carry this product's data.
            case "Acc"://踢脚
                view = new ImageView(context);
                ((ImageView) view).setImageResource(CustomConstantRes.Res.ACC);
                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case "YTG":
                view = new YTG(context);
                ((YTG) view).actionHelper.setProductsBean(productsBean);
                ((YTG) view).actionHelper.setParams("YTG");
                ((YTG) view).setBackgroundResource(CabinetSizeConstant.YTG_RESID);
                break;
            case "MZC-01"://移门
                // MZC-01 builds a non-clickable SGB, while the exact-name ZZ branch below builds a
                // clickable one.
                view = new SGB(context);
                ((SGB) view).setClickable_(false).setProductsBean(productsBean);
                break;
            case "MZCB":
                // MZCB turns off clicks on the view, hands the bean to actionHepler and sets
                // "MZCB" as the action's params.
                view = new HGB_(context);
                ((HGB_) view).setClickable(false);
                ((HGB_) view).actionHepler.setProductsBean(productsBean);
                ((HGB_) view).getAction().setParams("MZCB");
                break;
            case "ZM"://平行写字桌
                // ZM gets an H with no bean attached, unlike DH, which binds its bean.
                view = new H(context);
                break;
            case "MD":
                view = new DD(context);
                ((DD) view).setImageResource(CustomConstantRes.Res.MD);
                ((DD) view).setScaleType(ImageView.ScaleType.FIT_XY);
                ((DD) view).setProductsBean(productsBean);
                break;
            case "DB"://综合柜背板
                view = new DBImageView(context);
                ((DBImageView) view).setBackgroundResource(CustomConstantRes.Res.DB);
                ((DBImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case "DC"://中侧板
                view = new S(context);
                ((S) view).setProductsBean(productsBean);
                break;
            case "DD":
                view = new DD(context);
                ((DD) view).setProductsBean(productsBean);
                break;
            case "DH"://阶梯盒子
                view = new H(context);
                ((H) view).setProductsBean(productsBean);
                break;
            case "ZZ"://中立板
                // Only an exact product-name match picks a clickable SGB. Any other ZZ bean
                // becomes an S showing the ZZ drawable.
                if ("自定义衣柜中立板".equals(productsBean.getProduct_name())) {
                    view = new SGB(context);
                    ((SGB) view).setClickable_(true).setProductsBean(productsBean);
                    break;
                } else {
                    view = new S(context);
                    ((S) view).setImageResource(CustomConstantRes.Res.ZZ);
                    ((S) view).setScaleType(ImageView.ScaleType.FIT_XY);
                    ((S) view).setProductsBean(productsBean);
                    break;
                }
            // An unknown type gives a bare View. It is still sized and tagged below, so every call
            // returns a view with layout params.
            default:
                view = new View(context);
                break;
        }
        // Every branch ends here. Params come from the bean, and then product_type is stored under
        // R.id.custom_view_tag, which getHasDeskCustomLayouts and getHasDeskCustomLayoutIndexs
        // later match against "ZZ" and "ZM".
        setView3RlLps(view, productsBean);
        //打标记
        setViewTag(view, productsBean.getProduct_type());
        return view;
    }

    /**
     * 得到产品信息的view，isInit 为 true 时 ZH、MH 添加模块
     */
    public static View getView3(Context context, SchemeProductsBean productsBean, boolean isInit) {
        // Uses the same mapping as the two-argument overload, except that ZH and MH views receive
        // addModule3 only when isInit is true. K and L00 follow the same BZ width rule.
        View view;
        switch (productsBean.getProduct_type()) {
            case "ZB":
                view = new BeiBan(context);
                ((BeiBan) view).setBackgroundResource(CustomConstantRes.Res.BOARD_BG);
                break;
            case "MB":
                view = new BeiBan(context);
                break;
            case "ZH":
                view = new HGB_(context);
                ((HGB_) view).actionHepler.setProductsBean(productsBean);
                // When isInit is false, the ZH view is built with its bean but without modules.
                if (isInit) {
                    ((HGB_) view).addModule3();
                }
                break;
            case "K":
                view = new HGB_(context);
                ((HGB_) view).actionHepler.setProductsBean(productsBean);
                if (!"BZ".equals(BZCustomRoomActivity.schemeType) || productsBean.getS_width_mm() != 424 && productsBean.getS_width_mm() != 368 ) {
                    ((HGB_) view).addModule("K");
                }
                break;
            case "L00":
                view = new HGB_(context);
                ((HGB_) view).actionHepler.setProductsBean(productsBean);
                if (!"BZ".equals(BZCustomRoomActivity.schemeType) || productsBean.getS_width_mm() != 424 && productsBean.getS_width_mm() != 368 ) {
                    ((HGB_) view).addModule("L00");
                }
                break;
            case "MH":
                view = new HGB_(context);
                ((HGB_) view).setType("MH");
                ((HGB_) view).setProductsBean(productsBean);
                // Likewise for MH: the type and bean are always set, but modules are added only
                // when isInit is true.
                if (isInit) {
                    ((HGB_) view).addModule3();
                }
                break;
            case "ZH-YTG":
                view = new HGB_(context);
                ((HGB_) view).actionHepler.setProductsBean(productsBean);
                ((HGB_) view).addModule("ZH-YTG");
                break;
            case "MH-YTG":
                view = new HGB_(context);
                ((HGB_) view).actionHepler.setProductsBean(productsBean);
                ((HGB_) view).addModule("MH-YTG");
                break;
            case "MD":
                view = new DD(context);
                ((DD) view).setImageResource(CustomConstantRes.Res.MD);
                ((DD) view).setScaleType(ImageView.ScaleType.FIT_XY);
                ((DD) view).setProductsBean(productsBean);
                break;
            case "DB"://综合柜背板
                view = new DBImageView(context);
                ((DBImageView) view).setBackgroundResource(CustomConstantRes.Res.DB);
                ((DBImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case "DH"://阶梯盒子
                view = new H(context);
                ((H) view).setProductsBean(productsBean);
                break;
            case "DC"://综合柜侧板
                view = new S(context);
                ((S) view).setProductsBean(productsBean);
                break;
            case "DD":
                view = new DD(context);
                ((DD) view).setProductsBean(productsBean);
                break;
            case "ZZ"://中立板
                if ("自定义衣柜中立板".equals(productsBean.getProduct_name())) {
                    view = new SGB(context);
                    ((SGB) view).setClickable_(true).setProductsBean(productsBean);
                    break;
                } else {
                    view = new S(context);
                    ((S) view).setImageResource(CustomConstantRes.Res.ZZ);
                    ((S) view).setScaleType(ImageView.ScaleType.FIT_XY);
                    ((S) view).setProductsBean(productsBean);
                    break;
                }
            case "YTG":
                view = new YTG(context);
                ((YTG) view).actionHelper.setProductsBean(productsBean);
                ((YTG) view).actionHelper.setParams("YTG");
                ((YTG) view).setBackgroundResource(CabinetSizeConstant.YTG_RESID);
                break;
            case "Acc":
                view = new ImageView(context);
                ((ImageView) view).setImageResource(CustomConstantRes.Res.ACC);
                ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case "MZC-01":
                view = new SGB(context);
                ((SGB) view).setClickable_(false).setProductsBean(productsBean);
                break;
            case "MZCB":
                view = new HGB_(context);
                ((HGB_) view).setClickable(false);
                ((HGB_) view).actionHepler.setProductsBean(productsBean);
                ((HGB_) view).getAction().setParams("MZCB");
                break;
            case "ZM"://平行写字桌
                view = new H(context);
                break;
            default:
                view = new View(context);
                break;
        }
        setView3RlLps(view, productsBean);
        //打标记
        setViewTag(view, productsBean.getProduct_type());
        return view;
    }

    /**
     * Builds RelativeLayout params through getScreenPx: the size comes from s_width_mm and
     * s_height_mm, and the top and left margins from m_top_mm and m_left_mm. It also writes the
     * bean's width field, so getView3 changes the bean it is given.
     */
    private static void setView3RlLps(View view, SchemeProductsBean productsBean) {
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(CustomRoomUtil.getScreenPx(productsBean.getS_width_mm()), CustomRoomUtil.getScreenPx(productsBean.getS_height_mm()));
        rl.topMargin = CustomRoomUtil.getScreenPx(productsBean.getM_top_mm());
        rl.leftMargin = CustomRoomUtil.getScreenPx(productsBean.getM_left_mm());
        //中侧板(DC)不重设宽度
        String productType = productsBean.getProduct_type();
        // judgeIsZZ tests the product name, not the type, so any bean whose name contains that
        // substring takes the other width.
        boolean isZZ = judgeIsZZ(productsBean);
        if (!"DC".equals(productType)) {
            // A name-matched bean gets its width from CustomRoomViewUtils2.getHgbDeep for the
            // current scheme type, and the others copy s_width_mm. DC beans keep their width
            // untouched.
            productsBean.setWidth(isZZ ? CustomRoomViewUtils2.getHgbDeep(BZCustomRoomActivity.schemeType) : productsBean.getS_width_mm());
        }
        view.setLayoutParams(rl);
    }

    /**
     * Stores the product type under R.id.custom_view_tag, the key the tag-based desk queries read.
     */
    public static void setViewTag(View view, String productType) {
        setViewTag(view, R.id.custom_view_tag, productType);
    }

    /**
     * Key 0 routes the value to the view's plain, unkeyed tag.
     */
    public static void setViewTag2(View view, String tag) {
        setViewTag(view, 0, tag);
    }
    public static void setViewTag(View view, int tagKey, String tag) {
        Object originTage;
        // Any key of 0 or less uses the single unkeyed tag. Positive keys go to View.setTag(int,
        // Object), which accepts only application resource ids.
        if (tagKey <= 0) {

             originTage = view.getTag();
        } else {

             originTage = view.getTag(tagKey);
        }
        // An existing value only causes a warning log; the new value still replaces it.
        if (originTage != null) {
            Logger.w("this view tag["+tagKey+"] arlearly has value:[" + originTage + "]");
        }
        if (tagKey <= 0) {

            view.setTag(tag);
        } else {

            view.setTag(tagKey, tag);
        }
    }

    @NonNull
    public static List<CustomLayout> getHasDeskCustomLayouts(List<CustomLayout> customLayouts) {
        // Collects each CustomLayout that has at least one child tagged "ZZ" or "ZM" by
        // setViewTag; untagged children are skipped. Input order is kept, and the result is a new
        // list that may be empty.
        List<CustomLayout> tempCustomLayouts = new ArrayList<>();
        for (CustomLayout customLayout : customLayouts) {
            int childCount = customLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {

                Object tag = customLayout.getChildAt(i).getTag(R.id.custom_view_tag);
                if (tag == null) {
                    continue;
                }
                // The break after the first match adds a layout at most once, even when it holds
                // several desk parts.
                if ("ZZ".equals(tag) || "ZM".equals(tag)) {
                    tempCustomLayouts.add(customLayout);
                    break;
                }
            }
        }
        return tempCustomLayouts;
    }

    @NonNull
    public static List<Integer> getHasDeskCustomLayoutIndexs(List<? extends ViewGroup> customLayouts) {
        // Uses the same tag test as getHasDeskCustomLayouts but returns positions in the input
        // list. Example: desk parts in layouts 1 and 3 of four give [1, 3].
        List<Integer> tempCustomLayouts = new ArrayList<>();
        for (int customLayoutsIndex = 0; customLayoutsIndex < customLayouts.size(); customLayoutsIndex++) {
            ViewGroup customLayout = customLayouts.get(customLayoutsIndex);
            int childCount = customLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {

                Object tag = customLayout.getChildAt(i).getTag(R.id.custom_view_tag);
                if (tag == null) {
                    continue;
                }
                if ("ZZ".equals(tag) || "ZM".equals(tag)) {
                    tempCustomLayouts.add(customLayoutsIndex);
                    break;
                }
            }
        }
        return tempCustomLayouts;
    }

    public static int getCustomLayoutHasDeskIndex(List<? extends ViewGroup> customLayouts) {
        // Reads the bean behind each ZImageView child instead of the view tag, and compares its
        // product name with the two desk names. Returns the index of the first layout holding
        // either name, or -1. Each ZImageView's action data must be a SchemeProductsBean with a
        // non-null name.
        for (int i = 0; i < customLayouts.size(); i++) {
            ViewGroup customLayout = customLayouts.get(i);
            int childCount = customLayout.getChildCount();
            for (int j = 0; j < childCount; j++) {

                View childView = customLayout.getChildAt(j);
                if (!(childView instanceof ZImageView)) {
                    continue;
                }
                if (((SchemeProductsBean) ((ZImageView) childView).getAction().getData()).getProduct_name().equals("垂直写字桌") ||
                        ((SchemeProductsBean) ((ZImageView) childView).getAction().getData()).getProduct_name().equals("平行写字桌桌面")) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 0 无中立板桌面
     * 1 横向写字桌    ZM
     * -1 垂直写字桌  ZZ
     *
     * @param customLayout 带写字桌的中立板
     * @return 0、1、-1
     */
    public static int getCustomLayoutDeskType(ViewGroup customLayout) {
        // Scans children in order, and the first ZImageView whose name matches a desk name decides
        // the result. A layout holding both desk types therefore returns the value for whichever
        // comes first.
        int childCount = customLayout.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View childView = customLayout.getChildAt(j);
            if (!(childView instanceof ZImageView)) {
                continue;
            }
            if (((SchemeProductsBean) ((ZImageView) childView).getAction().getData()).getProduct_name().equals("垂直写字桌")) {
                return -1;
            } else if (((SchemeProductsBean) ((ZImageView) childView).getAction().getData()).getProduct_name().equals("平行写字桌桌面")) {
                return 1;
            }
        }
        return 0;
    }

    public static boolean checkHasTvOrDesk(SchemeSchemesBean schemeSchemesBean) {

        // Returns true for a scheme_b_type of "YYST" or "SJSC". A null type gives false, since the
        // constants are the receivers of equals.
        if ("YYST".equals(schemeSchemesBean.getScheme_b_type())) {
            return true;
        }
        return "SJSC".equals(schemeSchemesBean.getScheme_b_type());
    }

    public static SchemeProductsBean getDeskBean(List<SchemeProductsBean> productsBeanList) {
        // Only the vertical-desk name counts here. The first matching bean in list order is
        // returned, or null if none matches.
        for (SchemeProductsBean schemeProductsBean : productsBeanList) {
            if (schemeProductsBean.getProduct_name().equals("垂直写字桌")) {
                return schemeProductsBean;
            }
        }
        return null;
    }

    public static boolean getDeskDirectionHasZZ(@Nonnull ViewGroup customLayout) {
        // Returns true as soon as any ZImageView child carries the vertical-desk name; children of
        // other classes are skipped.
        int childCount = customLayout.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View childView = customLayout.getChildAt(j);
            if (!(childView instanceof ZImageView)) {
                continue;
            }
            if (((SchemeProductsBean) ((ZImageView) childView).getAction().getData()).getProduct_name().equals("垂直写字桌")) {
                return true;
            }
        }
        return false;
    }

    public static boolean getDeskDirectionHasZM(@Nonnull ViewGroup customLayout) {
        // Same scan as getDeskDirectionHasZZ, but it looks for the parallel desk-top name.
        int childCount = customLayout.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View childView = customLayout.getChildAt(j);
            if (!(childView instanceof ZImageView)) {
                continue;
            }
            if (((SchemeProductsBean) ((ZImageView) childView).getAction().getData()).getProduct_name().equals("平行写字桌桌面")) {
                return true;
            }
        }
        return false;
    }

    public static View getDeskView(ViewGroup customLayout) {
        // Returns the first ZImageView child carrying the vertical-desk name, or null. The
        // parallel desk-top name is not matched here.
        int childCount = customLayout.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View childView = customLayout.getChildAt(j);
            if (!(childView instanceof ZImageView)) {
                continue;
            }
            if (((SchemeProductsBean) ((ZImageView) childView).getAction().getData()).getProduct_name().equals("垂直写字桌")) {
                return childView;
            }
        }
        return null;
    }

    public static View getRemovedHGB(CustomRoomLayout customRoomLayout) {
        View removeHgbView = null;
        // The first child's m_top_mm is the starting bound. Every child is cast to ActionHolder
        // over SchemeProductsBean, so all children of this layout must implement it.
        float lastTopMM = ((ActionHolder<SchemeProductsBean>) customRoomLayout.getChildAt(0)).getAction().getData().getM_top_mm();
        for (int i = 0; i < customRoomLayout.getChildCount(); i++) {
            View childView = customRoomLayout.getChildAt(i);
            // With strict less-than, the result is the partition with the smallest top among those
            // above child 0's top. Example: child 0 at 500 and partitions at 300 and 100 return
            // the one at 100; with nothing above 500, the result is null.
            if (((ActionHolder<SchemeProductsBean>) childView).getAction().getData().getM_top_mm() < lastTopMM &&
                    ((ActionHolder<SchemeProductsBean>) childView).getAction().getData().getProduct_name().equals("综合柜横隔板")) {
                lastTopMM = ((ActionHolder<SchemeProductsBean>) childView).getAction().getData().getM_top_mm();
                removeHgbView = childView;
            }
        }
        return removeHgbView;
    }

    public static void innerView(CustomRoomLayout innerLayout, float currScale) {
        // Moves each child named as a partition or a bottom piece down by currScale in its bean's
        // m_top_mm, then rewrites its FrameLayout params from the action's getHeightMm and
        // getTopMm. Other children are left untouched. The params of matched children must be
        // FrameLayout.LayoutParams.
        for (int k = 0; k < innerLayout.getChildCount(); k++) {
            View hgbView = innerLayout.getChildAt(k);
            if (((ActionHolder<SchemeProductsBean>) hgbView).getAction().getData().getProduct_name().equals("综合柜横隔板")) {
                int topMm = ((ActionHolder<SchemeProductsBean>) hgbView).getAction().getData().getM_top_mm();
                ((ActionHolder<SchemeProductsBean>) hgbView).getAction().getData().setM_top_mm(topMm + currScale);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hgbView.getLayoutParams();
                // HGB_SHADOW_DEEP (18) is added after conversion, so it is in pixels. A converted
                // height of 30 becomes 48.
                params.height = CustomRoomUtil.getScreenPx((int) ((ActionHolder<SchemeProductsBean>) hgbView).getAction().getHeightMm()) + HGB_SHADOW_DEEP;
                params.topMargin = CustomRoomUtil.getScreenPx((int) ((ActionHolder<SchemeProductsBean>) hgbView).getAction().getTopMm());
                hgbView.setLayoutParams(params);
            } else if (((ActionHolder<SchemeProductsBean>) hgbView).getAction().getData().getProduct_name().equals("综合柜底担")) {
                int topMm = ((ActionHolder<SchemeProductsBean>) hgbView).getAction().getData().getM_top_mm();
                ((ActionHolder<SchemeProductsBean>) hgbView).getAction().getData().setM_top_mm(topMm + currScale);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) hgbView.getLayoutParams();
                // Bottom pieces get no shadow allowance; their height is the plain converted
                // value.
                params.height = CustomRoomUtil.getScreenPx((int) ((ActionHolder<SchemeProductsBean>) hgbView).getAction().getHeightMm());
                params.topMargin = CustomRoomUtil.getScreenPx((int) ((ActionHolder<SchemeProductsBean>) hgbView).getAction().getTopMm());
                hgbView.setLayoutParams(params);
            }
        }
    }

    public static int checkGBIsExist(float currLeft, List<? extends View> currHgbs) {
        for (int m = 0; m < currHgbs.size(); m++) {
            View currHgb = currHgbs.get(m);
            // Logs every comparison, including non-matching ones.
            Logger.e("left " + Math.round(currLeft) + " view left： " + ((ZImageView) currHgb).getAction().getData().getM_left_mm());
            // Requires an exact match after rounding: a currLeft of 123.6 rounds to 124 and
            // matches only a left of exactly 124. Returns the list position of the first match, or
            // -1. Every element must be a ZImageView.
            if (((ZImageView) currHgb).getAction().getData().getM_left_mm() == Math.round(currLeft)) {
                return m;
            }
        }
        return -1;
    }

    public static View checkHasBeGB(int currLeft, List<? extends View> currHgbs) {
        for (int m = 0; m < currHgbs.size(); m++) {
            View currHgb = currHgbs.get(m);
            // Matches within 20 on either side, inclusive. A currLeft of 300 matches lefts from
            // 280 through 320 but not 321. The first match in list order is returned, or null.
            int abs = ((ActionHolder<SchemeProductsBean>) currHgb).getAction().getData().getM_left_mm() - currLeft;
            if (abs >= -20 && abs <= 20) {
                return currHgb;
            }
        }
        return null;
    }


    public static int getMaxHeight(List<CustomRoomLayout> mCustomLayouts) {
        // Seeds the result with the first layout's height, so the list must not be empty. Heights
        // are cast to int, so 2399.7 counts as 2399.
        int maxHeight = (int) mCustomLayouts.get(0).getAction().getHeightMm();
        for (int i = 0; i < mCustomLayouts.size(); i++) {
            if (mCustomLayouts.get(i).getAction().getHeightMm() > maxHeight) {
                maxHeight = (int) mCustomLayouts.get(i).getAction().getHeightMm();
            }
        }
        return maxHeight;
    }

    /**
     * 得到DBBean 综合柜背板
     */
    public static SchemeProductsBean getDBBean(List<SchemeProductsBean> productsBeans) {
        // Returns the first bean of type DB in list order, or null if there is none.
        for (int i = 0; i < productsBeans.size(); i++) {
            SchemeProductsBean schemeProductsBean = productsBeans.get(i);
            if ("DB".equals(schemeProductsBean.getProduct_type())) {
                return schemeProductsBean;
            }
        }
        return null;
    }

    public static List<SchemeProductsBean> getDBBeans(List<SchemeProductsBean> productsBeans) {
        List<SchemeProductsBean> dbBeans = new ArrayList<>();
        // A null input gives an empty new list. Otherwise the result is a new list that shares the
        // bean objects of the input.
        if (productsBeans == null) {
            return dbBeans;
        }
        for (int i = 0; i < productsBeans.size(); i++) {
            SchemeProductsBean schemeProductsBean = productsBeans.get(i);
            if ("DB".equals(schemeProductsBean.getProduct_type())) {
                dbBeans.add(schemeProductsBean);
            }
        }
        return dbBeans;
    }

    public static void clearDBBeans(List<SchemeProductsBean> productsBeans) {
        // Removes every DB bean from the list in place. A null or empty list is left alone.
        if (productsBeans == null || productsBeans.size() <= 0) {
            return;
        }
        // Iterator.remove is used because removing through the list inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<SchemeProductsBean> iterator = productsBeans.iterator();
        while (iterator.hasNext()) {
            boolean equals = "DB".equals(iterator.next().getProduct_type());
            if (equals) {
                iterator.remove();
            }
        }
    }

    public static void changeDBBeans(List<SchemeProductsBean> dbBeans, int flagHeight, int maxScreenPx) {
        // Collapses all DB beans into one. The first DB bean supplies color, left and depth, and
        // the others are dropped. The replacement is appended at the end of the list with top 0.
        // If there is no DB bean, the list is untouched.
        SchemeProductsBean dbBean = getDBBean(dbBeans);
        if (dbBean != null) {
            CustomViewUtil.clearDBBeans(dbBeans);
            dbBeans.add(CustomViewUtil.createDBBean(dbBean, 0, flagHeight, maxScreenPx));
        }
    }

    public static SchemeProductsBean createDBBean(SchemeProductsBean dBBean, int topY, int flagHeight, int maxScreenPx) {
        // Builds a new DB bean. Both width fields come from maxScreenPx, both height fields from
        // flagHeight, and the top from topY; color, left and depth are copied from the template
        // bean.
        SchemeProductsBean schemeProductsBean = new SchemeProductsBean();
        schemeProductsBean.setProduct_name("综合柜背板");
        schemeProductsBean.setProduct_type("DB");
        schemeProductsBean.setColor_no(dBBean.getColor_no());
        schemeProductsBean.setM_left_mm(dBBean.getM_left_mm());
        schemeProductsBean.setM_left(dBBean.getM_left());
        schemeProductsBean.setM_top_mm(topY);
        schemeProductsBean.setS_width_mm(maxScreenPx);
        schemeProductsBean.setWidth(maxScreenPx);
        schemeProductsBean.setHeight(flagHeight);
        schemeProductsBean.setS_height_mm(flagHeight);
        schemeProductsBean.setDeep(dBBean.getDeep());
        // product_no is "DB" + width + "-" + height + "-00-" + color, so its last dash segment is
        // the color that changeColor replaces.
        schemeProductsBean.setProduct_no("DB" + schemeProductsBean.getS_width_mm() + "-" + schemeProductsBean.getS_height_mm() + "-00-" + schemeProductsBean.getColor_no());
        return schemeProductsBean;
    }

    public static List<SchemeProductsBean> getDC_LEFT_Bean(List<SchemeProductsBean> productsBeans) {
        // Keeps beans whose name exactly equals the left step side-panel name; a null list gives
        // an empty one.
        List<SchemeProductsBean> leftBeans = new ArrayList<>();
        if (productsBeans == null) {
            return leftBeans;
        }
        for (int i = 0; i < productsBeans.size(); i++) {
            SchemeProductsBean schemeProductsBean = productsBeans.get(i);
            if (schemeProductsBean.getProduct_name().equals("阶梯中侧板（左）")) {
                leftBeans.add(schemeProductsBean);
            }
        }
        return leftBeans;
    }

    public static SchemeProductsBean getDCBean(List<SchemeProductsBean> leftBeans, int dcindex) {
        // An empty list returns null at once. Otherwise the first bean whose dcIndex equals
        // dcindex is returned, or null.
        if (leftBeans.isEmpty()) {
            return null;
        }
        for (int i = 0; i < leftBeans.size(); i++) {
            SchemeProductsBean schemeProductsBean = leftBeans.get(i);
            if (schemeProductsBean.getDcIndex() == dcindex) {
                return schemeProductsBean;
            }
        }
        return null;
    }

    public static int getDCBeanIndex(List<SchemeProductsBean> leftBeans, int dcindex) {
        // Gives the list position matching getDCBean, with -1 for an empty list or no match.
        if (leftBeans.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < leftBeans.size(); i++) {
            if (leftBeans.get(i).getDcIndex() == dcindex) {
                return i;
            }
        }
        return -1;
    }

    public static List<SchemeProductsBean> getDC_RIGHT_Bean(List<SchemeProductsBean> productsBeans) {
        // Mirrors getDC_LEFT_Bean for the right-side panel name.
        List<SchemeProductsBean> rightBeans = new ArrayList<>();
        if (productsBeans == null) {
            return rightBeans;
        }
        for (int i = 0; i < productsBeans.size(); i++) {
            SchemeProductsBean schemeProductsBean = productsBeans.get(i);
            if (schemeProductsBean.getProduct_name().equals("阶梯中侧板（右）")) {
                rightBeans.add(schemeProductsBean);
            }
        }
        return rightBeans;
    }

    /**
     * 按产品名查找产品
     */
    public static SchemeProductsBean getAccBean(List<SchemeProductsBean> productsBeans, String productName) {
        // productName is the receiver of equals, so beans with null names are just skipped, but
        // productName itself must be non-null. Returns the first match, or null.
        for (SchemeProductsBean schemeProductsBean : productsBeans) {
            if (productName.equals(schemeProductsBean.getProduct_name())) {
                return schemeProductsBean;
            }
        }
        return null;
    }

    public static void findCustomLayouts(ViewGroup customRoomLayout, List<CustomLayout> customLayouts) {
        // Walks depth-first and adds each CustomLayout in child order. It appends to the caller's
        // list without clearing it.
        int childCount = customRoomLayout.getChildCount();
        for (int j = 0; j < childCount; j++) {
            View childView = customRoomLayout.getChildAt(j);
            // It does not descend into a CustomLayout, so CustomLayouts nested inside one are not
            // collected.
            if (childView instanceof CustomLayout) {
                customLayouts.add((CustomLayout) childView);
            } else if (childView instanceof ViewGroup) {
                findCustomLayouts((ViewGroup) childView, customLayouts);
            }
        }
    }

    public static boolean addDoorViews2(BZDoorLinearLayout customRoomLayout, ViewGroup doublePaiJu, int doorTag, boolean haveDesk, boolean isCC, @DrawableRes int res) {
        // Passes no network images and no inlay color, so this call always takes the
        // drawable-resource path.
        return addDoorViews2(customRoomLayout, doublePaiJu, doorTag, haveDesk, isCC, res, null, null);
    }

    public static boolean addDoorViews2(BZDoorLinearLayout customRoomLayout, ViewGroup doublePaiJu, int doorTag, boolean haveDesk, boolean isCC, @DrawableRes int res, List<DoorNetImageBean> doorNetImageBeans, String inlayColor) {
        // A non-empty image list goes to the network-image builder, and in that case res and
        // doorRes are not touched.
        if (doorNetImageBeans != null && doorNetImageBeans.size() > 0) {
            return addDoorViewsWithNetImg(customRoomLayout, doublePaiJu, doorTag, haveDesk, isCC, doorNetImageBeans, inlayColor);
        }
        // doorType 1 replaces res with BZ_OUSHI for every door built in this call. Every branch
        // then stores the resulting res in the static doorRes.
        if (OpenStandardActivity.doorType == 1) {
            res = cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes.Res.BZ_OUSHI;
            doorRes = res;
        } else if (OpenStandardActivity.doorType > 4) {
            doorRes = res;
        } else {
            doorRes = res;
        }
        int childCount = customRoomLayout.getChildCount();
        boolean isHasPosDoor = false;
        // An empty customRoomLayout means this is the first build. Otherwise no doors are created,
        // and only the tagged doors are re-highlighted.
        if (childCount == 0) {
            // Sets the bottom margin of customRoomLayout, whose params must be
            // RelativeLayout.LayoutParams.
            minusMDHeight(customRoomLayout);
            List<CustomLayout> customLayouts = new ArrayList<>();
            CustomViewUtil.findCustomLayouts(doublePaiJu, customLayouts);
            //按X排序
            CustomRoomViewUtils2.sortListBy(customLayouts, customLayout -> {
                int[] location = new int[2];
                customLayout.getLocationInWindow(location);
                return location[0];
            });
            // With haveDesk, layouts holding a child tagged "ZZ" or "ZM" get no door.
            if (haveDesk) {
                customLayouts.removeAll(getHasDeskCustomLayouts(customLayouts));
            }
            // Cells wider than getScreenPx(456) get a pair of doors; narrower cells get a single
            // door.
            int maxWidthScreenPx = CustomRoomUtil.getScreenPx(456);
            int[] location = new int[2];
            int[] xparent = new int[2];
            for (int k = 0; k < customLayouts.size(); k++) {
                CustomLayout customLayout = customLayouts.get(k);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                // Only the first door gets a left margin: the cell's window X minus its parent's
                // window X, less getPx(12), so it starts a little left of its cell. Each later
                // door sits after the previous one in the BZDoorLinearLayout.
                if (k == 0) {
                    customLayout.getLocationInWindow(location);
                    ((ViewGroup) customLayout.getParent()).getLocationInWindow(xparent);
                    params.leftMargin = location[0] - xparent[0] - CustomRoomUtil.getPx(12);
                } else {
                    CustomLayout previousCustomLayout = customLayouts.get(k - 1);
                    customLayout.getLocationInWindow(location);
                    previousCustomLayout.getLocationInWindow(xparent);
                }
                int width = customLayout.getWidth();
                if (customLayout.getWidth() > maxWidthScreenPx) {
                    //双开门：左右各一扇
                    int halfWidth = width / 2;
                    int filledWidth;
                    // Each leaf is widened by getPx(17) on cells in the middle and by getPx(13) on
                    // the first and last cells.
                    if (k != 0 && k != customLayouts.size() - 1) {
                        filledWidth = CustomRoomUtil.getPx(17);
                    } else {
                        filledWidth = CustomRoomUtil.getPx(13);
                    }
                    // Example: a middle cell 500 px wide has halves of 250, so the left leaf is
                    // 267. The right leaf is 500 - 250 + 17 = 267. A width of 501 gives 267 and
                    // 268.
                    params.width = halfWidth + filledWidth;
                    OpenDoorImageView doorView;
                    // For doorType 1 outside isCC, the door is shortened by getPx(165) and moved
                    // down by getPx(85). The same height goes to the constructor and to the
                    // params.
                    if (OpenStandardActivity.doorType == 1 && !isCC) {
                        doorView = new OpenDoorImageView(customRoomLayout.getContext(), params.width, customLayout.getHeight() - CustomRoomUtil.getPx(165), OpenStandardActivity.doorType);
                        params.height = customLayout.getHeight() - CustomRoomUtil.getPx(165);
                        params.topMargin = CustomRoomUtil.getPx(85);
                    } else {
                        doorView = new OpenDoorImageView(customRoomLayout.getContext(), params.width, customLayout.getHeight(), OpenStandardActivity.doorType);
                    }
                    // The left leaf takes direction 0, and the right leaf below takes direction 1.
                    doorView.setDoorDirection(0);
                    if (OpenStandardActivity.doorType == 2) {
                        doorView.setInlayColor(inlayColor);
                    }
                    doorView.setScaleType(ImageView.ScaleType.FIT_XY);
                    doorView.setImageResource(res);
                    customRoomLayout.addViewNoLayout(doorView, params);
                    doorView.setDoorViewBitmap(null);

                    // The right leaf's width is width minus halfWidth, so an odd pixel goes to the
                    // right leaf.
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width - halfWidth + filledWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                    OpenDoorImageView doorView2;
                    if (OpenStandardActivity.doorType == 1 && !isCC) {
                        doorView2 = new OpenDoorImageView(customRoomLayout.getContext(), params2.width, customLayout.getHeight() - CustomRoomUtil.getPx(165), OpenStandardActivity.doorType);
                        params2.height = customLayout.getHeight() - CustomRoomUtil.getPx(165);
                        params2.topMargin = CustomRoomUtil.getPx(85);
                    } else {
                        doorView2 = new OpenDoorImageView(customRoomLayout.getContext(), params2.width, customLayout.getHeight(), OpenStandardActivity.doorType);
                    }
                    if (OpenStandardActivity.doorType == 2) {
                        doorView2.setInlayColor(inlayColor);
                    }
                    doorView2.setScaleType(ImageView.ScaleType.FIT_XY);
                    doorView2.setDoorDirection(1);
                    doorView2.setImageResource(res);
                    // Only doorType 1 mirrors the right leaf here; other types show the drawable
                    // unflipped.
                    if (OpenStandardActivity.doorType == 1) {
                        doorView2.setScaleX(-1.0f);
                    }
                    customRoomLayout.addViewNoLayout(doorView2, params2);
                    doorView2.setDoorViewBitmap(null);
                } else {
                    //*单扇门的宽度*
                    params.width = customLayout.getWidth() + CustomRoomUtil.getPx(26);
                    // A single door is the cell's width plus getPx(26).
                    OpenDoorImageView doorView;
                    if (OpenStandardActivity.doorType == 1 && !isCC) {
                        doorView = new OpenDoorImageView(customRoomLayout.getContext(), params.width, customLayout.getHeight() - CustomRoomUtil.getPx(165), OpenStandardActivity.doorType);
                        params.height = customLayout.getHeight() - CustomRoomUtil.getPx(165);
                        params.topMargin = CustomRoomUtil.getPx(85);
                    } else {
                        doorView = new OpenDoorImageView(customRoomLayout.getContext(), params.width, customLayout.getHeight(), OpenStandardActivity.doorType);
                    }
                    doorView.setScaleType(ImageView.ScaleType.FIT_XY);
                    doorView.setDoorDirection(0);
                    doorView.setDoorType(OpenStandardActivity.doorType);
                    if (OpenStandardActivity.doorType == 2) {
                        doorView.setInlayColor(inlayColor);
                    }
                    doorView.setImageResource(res);
                    // Without a desk, each single door is highlighted with a border and the
                    // blue_2ff color, and lifted by getDoorViewTranslateY. The leaves of a pair
                    // are never highlighted or tagged, so the re-highlight branch skips them too.
                    if (!haveDesk) {
                        doorView.setBorderWidth(AutoUtils.getPercentWidthSize(2));
                        doorView.setBorderColor(customRoomLayout.getResources().getColor(R.color.blue_2ff));
                        doorView.setTranslationY(getDoorViewTranslateY());
                        isHasPosDoor = true;
                    }
                    // The door is tagged with doorTag under R.id.custom_single_door, which is the
                    // key the re-highlight branch matches.
                    doorView.setTag(R.id.custom_single_door, doorTag);
                    customRoomLayout.addViewNoLayout(doorView, params);
                    doorView.setDoorViewBitmap(null);
                    // The index is the cell's position among its parent's children, not k in the
                    // sorted list.
                    doorView.setIndex(((ViewGroup) customLayout.getParent()).indexOfChild(customLayout));
                }
            }
        } else {
            // Re-highlights each child with an Integer tag under R.id.custom_single_door equal to
            // doorTag, 0 or 1. A matching child must be a BorderImageView; untagged children are
            // skipped.
            for (int j = 0; j < childCount; j++) {
                View child = customRoomLayout.getChildAt(j);
                Object tag = child.getTag(R.id.custom_single_door);
                if (tag != null && tag instanceof Integer) {
                    Integer closedDoorId = (Integer) tag;
                    if (closedDoorId == doorTag || closedDoorId == 0 || closedDoorId == 1) {
                        BorderImageView doorView = (BorderImageView) child;
                        doorView.setBorderWidth(AutoUtils.getPercentWidthSize(2));
                        doorView.setBorderColor(customRoomLayout.getResources().getColor(R.color.blue_2ff));
                        child.setTranslationY(getDoorViewTranslateY());
                        isHasPosDoor = true;
                    }
                }
            }
        }
        // Returns true when at least one door was highlighted in either branch.
        return isHasPosDoor;
    }

    public static boolean addDoorViewsWithNetImg(BZDoorLinearLayout customRoomLayout, ViewGroup doublePaiJu, int doorTag, boolean haveDesk, boolean isCC, List<DoorNetImageBean> doorNetImageBeans, String inlayColor) {
        // This path loads door images through PicUtil instead of a drawable resource. It neither
        // updates doorRes nor applies the doorType 1 shortening.
        int childCount = customRoomLayout.getChildCount();
        //双开门图片，以及最后一张单开门图片
        List<DoorNetImageBean> doubleDoorBeans = new ArrayList<>();
        DoorNetImageBean singleDoorBean = null;
        // Double-door beans are kept in order, and singleDoorBean ends as the last bean that is
        // not a double door.
        for (DoorNetImageBean netImageBean : doorNetImageBeans) {
            if (netImageBean.isDoubleDoor()) {
                doubleDoorBeans.add(netImageBean);
                continue;
            }
            singleDoorBean = netImageBean;
        }
        boolean isHasPosDoor = false;
        if (childCount == 0) {
            CustomViewUtil.minusMDHeight(customRoomLayout);
            List<CustomLayout> customLayouts = new ArrayList<>();
            CustomViewUtil.findCustomLayouts(doublePaiJu, customLayouts);
            //按X排序
            CustomRoomViewUtils2.sortListBy(customLayouts, customLayout -> {
                int[] location = new int[2];
                customLayout.getLocationInWindow(location);
                return location[0];
            });
            if (haveDesk) {
                customLayouts.removeAll(getHasDeskCustomLayouts(customLayouts));
            }

            int maxWidthScreenPx = CustomRoomUtil.getScreenPx(456);
            int[] location = new int[2];
            int[] xparent = new int[2];
            int doubleDoorCount = doubleDoorBeans.size();
            DoorNetImageBean doorNetImageBean = null;
            for (int k = 0; k < customLayouts.size(); k++) {
                // Double-door images cycle over the cells by k: two images over cells 0 to 3 give
                // 0, 1, 0, 1. Narrow cells also advance k. With no double-door image,
                // doorNetImageBean stays null for every cell.
                if (doubleDoorCount > 0) {
                    doorNetImageBean = doubleDoorBeans.get(k % doubleDoorCount);
                }
                CustomLayout customLayout = customLayouts.get(k);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                if (k == 0) {
                    customLayout.getLocationInWindow(location);
                    ((ViewGroup) customLayout.getParent()).getLocationInWindow(xparent);
                    params.leftMargin = location[0] - xparent[0] - CustomRoomUtil.getPx(12);
                } else {
                    CustomLayout previousCustomLayout = customLayouts.get(k - 1);
                    customLayout.getLocationInWindow(location);
                    previousCustomLayout.getLocationInWindow(xparent);
                }
                int width = customLayout.getWidth();
                if (customLayout.getWidth() > maxWidthScreenPx) {
                    if (doorNetImageBean != null) {
                        // A wide cell with a double-door image gets one full-width door: the width
                        // plus getPx(32) for middle cells, or plus getPx(26) for the first and
                        // last.
                        if (k != 0 && k != customLayouts.size() - 1) {
                            //中间门的宽度
                            params.width = width + CustomRoomUtil.getPx(32);
                        } else {
                            params.width = width + CustomRoomUtil.getPx(26);
                        }
                        // This door uses the full cell height for every doorType.
                        OpenDoorImageView doorView = new OpenDoorImageView(customRoomLayout.getContext(), params.width, customLayout.getHeight(), OpenStandardActivity.doorType);
                        doorView.setUseNetImg(true);
                        doorView.setDoorDirection(0);
                        doorView.setScaleType(ImageView.ScaleType.FIT_XY);
                        if (OpenStandardActivity.doorType == 2) {
                            doorView.setInlayColor(inlayColor);
                        }
                        PicUtil.setNormalPhotoNoReducePic(doorView, doorNetImageBean.getDoor_image());
                        customRoomLayout.addViewNoLayout(doorView, params);
                        doorView.setDoorViewBitmap(null);
                    } else {
                        // Without a double-door image, the cell splits into two leaves showing the
                        // single-door image. Example: a width of 500 gives halves of 250, so each
                        // leaf is 262 wide.
                        int filledWidth = width / 2;
                        params.width = CustomRoomUtil.getPx(12) + filledWidth;//*第一扇*的宽度
                        OpenDoorImageView doorView = new OpenDoorImageView(customRoomLayout.getContext(), params.width, customLayout.getHeight(), OpenStandardActivity.doorType);
                        doorView.setUseNetImg(true);
                        doorView.setDoorDirection(0);
                        doorView.setScaleType(ImageView.ScaleType.FIT_XY);
                        if (OpenStandardActivity.doorType == 2) {
                            doorView.setInlayColor(inlayColor);
                        }
                        PicUtil.setNormalPhotoNoReducePic(doorView, singleDoorBean.getDoor_image());
                        customRoomLayout.addViewNoLayout(doorView, params);
                        doorView.setDoorViewBitmap(null);

                        // The right leaf also takes the odd pixel, through width minus
                        // filledWidth.
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width - filledWidth + CustomRoomUtil.getPx(12), LinearLayout.LayoutParams.MATCH_PARENT);
                        OpenDoorImageView doorView2 = new OpenDoorImageView(customRoomLayout.getContext(), params2.width, customLayout.getHeight(), OpenStandardActivity.doorType);
                        doorView2.setUseNetImg(true);
                        doorView2.setScaleType(ImageView.ScaleType.FIT_XY);
                        // Here the right leaf is always mirrored, whatever the doorType.
                        doorView2.setScaleX(-1.0f);
                        doorView2.setDoorDirection(1);
                        PicUtil.setNormalPhotoNoReducePic(doorView2, singleDoorBean.getDoor_image());
                        customRoomLayout.addViewNoLayout(doorView2, params2);
                        doorView2.setDoorViewBitmap(null);
                    }
                } else {
                    //*单扇门的宽度*
                    params.width = customLayout.getWidth() + CustomRoomUtil.getPx(32);
                    // Narrow cells get the width plus getPx(32) at every position, where the
                    // resource path adds getPx(26).
                    OpenDoorImageView doorView = new OpenDoorImageView(customRoomLayout.getContext(), params.width, customLayout.getHeight(), OpenStandardActivity.doorType);
                    doorView.setUseNetImg(true);
                    doorView.setScaleType(ImageView.ScaleType.FIT_XY);
                    doorView.setDoorDirection(0);
                    doorView.setDoorType(OpenStandardActivity.doorType);
                    if (OpenStandardActivity.doorType == 2) {
                        doorView.setInlayColor(inlayColor);
                    }
                    // Narrow cells use the single-door image. Without one, the door is built with no
                    // image loaded.
                    if (singleDoorBean != null) {
                        PicUtil.setNormalPhotoNoReducePic(doorView, singleDoorBean.getDoor_image());
                    }

                    // Highlights the same way as the resource path: border, blue_2ff color and
                    // lift, and only when there is no desk.
                    if (!haveDesk) {
                        doorView.setBorderWidth(AutoUtils.getPercentWidthSize(2));
                        doorView.setBorderColor(customRoomLayout.getResources().getColor(R.color.blue_2ff));
                        doorView.setTranslationY(getDoorViewTranslateY());
                        isHasPosDoor = true;
                    }

                    doorView.setTag(R.id.custom_single_door, doorTag);
                    customRoomLayout.addViewNoLayout(doorView, params);
                    doorView.setDoorViewBitmap(null);
                    doorView.setIndex(((ViewGroup) customLayout.getParent()).indexOfChild(customLayout));
                }
            }
        } else {
            // The re-highlight branch matches the one in addDoorViews2: tag equal to doorTag, 0 or
            // 1.
            for (int j = 0; j < childCount; j++) {
                View child = customRoomLayout.getChildAt(j);
                Object tag = child.getTag(R.id.custom_single_door);
                if (tag != null && tag instanceof Integer) {
                    Integer closedDoorId = (Integer) tag;
                    if (closedDoorId == doorTag || closedDoorId == 0 || closedDoorId == 1) {
                        BorderImageView doorView = (BorderImageView) child;
                        doorView.setBorderWidth(AutoUtils.getPercentWidthSize(2));
                        doorView.setBorderColor(customRoomLayout.getResources().getColor(R.color.blue_2ff));
                        child.setTranslationY(getDoorViewTranslateY());
                        isHasPosDoor = true;
                    }
                }
            }
        }
        return isHasPosDoor;
    }

    public static int getDoorViewTranslateY() {
        // The negative offset of 75 percent-height units moves the door upward.
        return AutoUtils.getPercentHeightSize(75) * -1;
    }

    public static void setRotation(Bitmap bitmap, ImageView doorView) {
        // Measures with UNSPECIFIED specs to get the view's natural size, then crops that region
        // from the bitmap's top-left corner, mirrored horizontally. The bitmap must be at least
        // that large and the size non-zero, or Bitmap.createBitmap throws
        // IllegalArgumentException.
        doorView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height1 = doorView.getMeasuredHeight();
        int width1 = doorView.getMeasuredWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, width1, height1, matrix, true);
        // The source bitmap is recycled, so the caller must not draw or reuse it after this call.
        bitmap.recycle();
        doorView.setImageBitmap(rotateBitmap);
    }

    private static void minusMDHeight(View view) {
        // Sets the bottom margin to getScreenPx(73); the view's params must be
        // RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.bottomMargin = CustomRoomUtil.getScreenPx(73);
        view.setLayoutParams(layoutParams);
    }

    public static void resetColor(ViewGroup customRoomLayout) {
        // Walks children recursively, and the first matching instanceof branch wins.
        // VerticalBoardLayout is only descended into. CustomLayout and ComponentCombineLayout are
        // descended into and then get setDrawAllView(false). Leaves implementing IBehavior get
        // setDraw(false). Any other child is neither changed nor descended into.
        for (int i = 0; i < customRoomLayout.getChildCount(); i++) {
            View child = customRoomLayout.getChildAt(i);
            if (child instanceof VerticalBoardLayout) {
                resetColor((ViewGroup) child);
            } else if (child instanceof CustomLayout) {
                resetColor((ViewGroup) child);
                ((CustomLayout) child).setDrawAllView(false);
                child.invalidate();
            } else if (child instanceof ComponentCombineLayout) {
                resetColor((ViewGroup) child);
                ((ComponentCombineLayout) child).setDrawAllView(false);
                child.invalidate();
            } else if (child instanceof IBehavior) {
                ((IBehavior) child).setDraw(false);
                child.invalidate();
            }
        }
    }

    public static void changeColor(List<SchemeProductsBean> productsBeans, String colorNo) {
        // Sets colorNo on each bean except the excluded name and rewrites the color suffix of its
        // product_no.
        for (int j = 0; j < productsBeans.size(); j++) {
            SchemeProductsBean productsBeans1 = productsBeans.get(j);
            // Beans with this name keep their old color.
            if ("综合柜酒架".equals(productsBeans1.getProduct_name())) {
                continue;
            }
            productsBeans1.setColor_no(colorNo);
            String productNo = productsBeans1.getProduct_no();
            if (!TextUtils.isEmpty(productNo)) {
                // Example: "DB900-2000-00-W01" with colorNo "G02" becomes "DB900-2000-00-G02". A
                // product_no with no dash, or with its last dash at index 0, is left unchanged,
                // though color_no is still set.
                int index = productNo.lastIndexOf("-");
                if (index > 0 && index < productNo.length()) {
                    productsBeans1.setProduct_no(productNo.substring(0, index + 1) + colorNo);
                }
            }
            // set writes the same object back, so the list's size and order do not change.
            productsBeans.set(j, productsBeans1);
        }
    }

    public static void changeColorByTypes(List<SchemeProductsBean> productsBeans, String colorNo, List<String> types) {
        for (int j = 0; j < productsBeans.size(); j++) {
            SchemeProductsBean productsBeans1 = productsBeans.get(j);
            // Matches on product_type or on ct_type. For example, types ["DB"] recolor DB beans
            // and any bean whose ct_type is "DB"; other beans are untouched.
            if (types.contains(productsBeans1.getProduct_type()) || types.contains(productsBeans1.getCt_type())) {
                productsBeans1.setColor_no(colorNo);
                String productNo = productsBeans1.getProduct_no();
                if (!TextUtils.isEmpty(productNo)) {
                    int index = productNo.lastIndexOf("-");
                    if (index > 0 && index < productNo.length()) {
                        productsBeans1.setProduct_no(productNo.substring(0, index + 1) + colorNo);
                    }
                }
                productsBeans.set(j, productsBeans1);
            }
        }
    }

    public static void changeColorUnByNames(List<SchemeProductsBean> productsBeans, String colorNo, List<String> names) {
        for (int j = 0; j < productsBeans.size(); j++) {
            SchemeProductsBean productsBeans1 = productsBeans.get(j);
            // The empty branch skips beans named in names. Every other bean is recolored with the
            // same product_no suffix rewrite.
            if (names.contains(productsBeans1.getProduct_name())) {
            } else {
                {
                    productsBeans1.setColor_no(colorNo);
                    String productNo = productsBeans1.getProduct_no();
                    if (!TextUtils.isEmpty(productNo)) {
                        int index = productNo.lastIndexOf("-");
                        if (index > 0 && index < productNo.length()) {
                            productsBeans1.setProduct_no(productNo.substring(0, index + 1) + colorNo);
                        }
                    }
                    productsBeans.set(j, productsBeans1);
                }
            }
        }
    }

    public static SchemeProductsBean createCBBean(float cLeft, float cTop, float height, String colorNo) {
        // Builds a DC bean with a fixed s_width_mm and depth of 25 and a width field of 314.
        // height fills the three height fields, and cLeft and cTop give the position.
        SchemeProductsBean productsBean = new SchemeProductsBean();
        productsBean.setColor_no(colorNo);
        productsBean.setProduct_type("DC");
        productsBean.setS_width_mm(25.0f);
        productsBean.setS_width(25.0f);
        productsBean.setWidth(314);
        productsBean.setM_top_mm(cTop);
        productsBean.setM_left_mm(cLeft);
        productsBean.setDeep(25.0f);
        productsBean.setProduct_name("综合柜中侧板");
        productsBean.setS_height_mm(height);
        productsBean.setS_height(productsBean.getS_height_mm());
        productsBean.setHeight(productsBean.getS_height_mm());
        // product_no is "DC" + height + "-00-" + color, so the last-dash rewrite in changeColor
        // replaces only the color.
        productsBean.setProduct_no("DC" + productsBean.getS_height_mm() + "-" + "00" + "-" + productsBean.getColor_no());
        return productsBean;
    }

    /**
     * 如何计算：先将所有模块按topy排序
     */
    public static List<RectF> calculateCanAddDoorAreas2(List<SchemeProductsBean> productsBeans) {
        //topy从小到大
        CustomRoomViewUtils2.sortListBy(productsBeans, BaseProperty::getM_top_mm);
        // Sorts the caller's list in place by m_top_mm. An empty list throws at get(0). After
        // sorting, bean 0 supplies the left and width of every rect.
        int topy = 0, height = 0;

        SchemeProductsBean dbProductsBean = productsBeans.get(0);
        topy = dbProductsBean.getM_top_mm();
        List<RectF> rectFs = new ArrayList<>();
        for (SchemeProductsBean productsBean : productsBeans) {
            // A new area starts when a bean's top differs from the height accumulated so far.
            // Trace: tops 0 and 100 with heights 100 and 200 never break, giving one rect with top
            // 0 and height 300. A first top of 50 breaks at once, adding a rect with top 50 and
            // height 0.
            if (productsBean.getM_top_mm() != height) {//新的门段
                // The RectF's right and bottom slots hold bean 0's width and the accumulated
                // height, not coordinates.
                RectF rectF = new RectF((float) dbProductsBean.getM_left_mm(), (float) topy, (float) dbProductsBean.getS_width_mm(), (float) height);
                rectFs.add(rectF);
                topy = productsBean.getM_top_mm();
                height = 0;
            }
            height += productsBean.getS_height_mm();
        }
        // Logs the sorted beans as JSON, plus the last area's top and height.
        Logger.e(JSON.toJSONString(productsBeans));
        Logger.e(topy + "\t" + height);
        // The last open area is always added, so the result holds at least one rect.
        rectFs.add(new RectF((float) dbProductsBean.getM_left_mm(), (float) topy, (float) dbProductsBean.getS_width_mm(), (float) height));
        return rectFs;
    }

    public static boolean judgeIsZZ(SchemeProductsBean productsBean) {
        // A null or empty name gives false; otherwise the name must contain "中立板".
        return !TextUtils.isEmpty(productsBean.getProduct_name()) && productsBean.getProduct_name().contains("中立板");
    }
}
