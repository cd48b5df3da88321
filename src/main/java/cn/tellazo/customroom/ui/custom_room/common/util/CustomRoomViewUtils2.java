package cn.tellazo.customroom.ui.custom_room.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.RegionIterator;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.local.DKDragEvent;
import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeDoorBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.WallBean;
import cn.tellazo.customroom.ui.custom_room.common.helper.i.IBehavior;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.DBDrawable;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomLayoutF;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.DoorImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.DoorLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.DrawerView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.HGBGroup;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.JJView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.OutsideGoodsView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.ZHGood;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.ZImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ZAction;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnDoorColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.Hole;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.MyRectF;
import cn.tellazo.customroom.widget.DragAdjustHeightViewShadow;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.dklibrary.dkutil.Logger;

import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nonnull;

/**
 * Every helper here is static, and the only state is the three static fields below, which are
 * shared by every caller.
 */
@SuppressWarnings("ConstantConditions")
public class CustomRoomViewUtils2 {
    /**
     * Holds the view that createAccProduct built for the chair-case accessory name; loadInnerViews
     * brings it to the front and turns off clipping on its parent. It keeps the last view assigned
     * until another load replaces it.
     */
    public static View yz;
    /**
     * Holds the view that createCommonComponentView built for the vertical-desk case;
     * loadInnerViews brings it to the front after all cabinets are filled.
     */
    public static View zz;
    /**
     * Set to false or true by the two desk cases in createCommonComponentView and read by
     * createAccProduct to choose between the V and P image resources. It works because
     * addInnerViews loads a component's accessories right after creating that component, so the
     * flag still describes the accessories' own desk.
     */
    private static boolean isZZ;

    /**
     * Only schemes whose b-type is "SJSC" are visited. For each of their products, the accessories
     * with the one escaped product name get their left offset clamped at zero (for example -30
     * becomes 0, while 15 stays 15). Products with no accessory list are skipped.
     */
    public static void resetDeskLeft(List<SchemeSchemesBean> sjscBeans) {
        for (SchemeSchemesBean sjscBean : sjscBeans) {
            if ("SJSC".equals(sjscBean.getScheme_b_type())) {
                for (int i = 0; i < sjscBean.getScheme_products().size(); i++) {
                    List<SchemeProductsBean> hgbs = sjscBean.getScheme_products().get(i).getAcc_products();
                    if (hgbs != null) {
                        for (SchemeProductsBean accProduct : hgbs) {
                            if ("\u6905\u5b50".equals(accProduct.getProduct_name())) {
                                accProduct.setM_left_mm(accProduct.getM_left_mm() < 0 ? 0 : accProduct.getM_left_mm());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断x，y是否在path内
     *
     * @param x    x
     * @param y    y
     * @param path 路径
     * @return true在内;false不在内
     */
    public static boolean localIn(int x, int y, Path path) {
        // The path's own bounds, truncated to int, serve as the clip region, so setPath gives a
        // region of exactly the filled interior. contains then tests the single integer point. A
        // point on or beyond a fractional edge can fall outside because of that truncation.
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        Region region = new Region();
        region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        return region.contains(x, y);
    }

    /**
     * The cast truncates toward zero, so 10.9 tests pixel 10 and -0.5 tests pixel 0.
     */
    public static boolean localIn(float x, float y, Path path) {
        return localIn((int) x, (int) y, path);
    }

    public static boolean localIn(Point point, Path path) {
        return localIn(point.x, point.y, path);
    }

    /**
     * Only the event's X and Y are used, truncated the same way as the float overload.
     */
    public static boolean localIn(DKDragEvent event, Path path) {
        return localIn((int) event.getX(), (int) event.getY(), path);
    }

    /**
     * 判断view1是否在path内
     *
     * @param view view
     * @param path 路径
     * @return true在内;false不在内
     */
    public static boolean localIn(View view, Path path) {
        // Despite the javadoc, the result is true when the view's frame (left, top, right, bottom
        // in its parent) intersects the first rectangle that the RegionIterator yields. The
        // region's later rectangles are not examined, so for a non-rectangular path the answer
        // depends on which rectangle comes first. An empty region yields no rectangle and gives
        // false.
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        Region region = new Region();
        region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        RegionIterator it = new RegionIterator(region);
        Rect rs = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        Rect mR = new Rect();
        boolean result = false;
        if (it.next(mR) && Rect.intersects(mR, rs)) {
            result = true;
        }
        return result;
    }

    /**
     * Works like the View overload, but the caller supplies the rectangle directly; it is compared
     * only with the region's first rectangle.
     */
    public static boolean localIn(Rect bz, Path path) {
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        Region region = new Region();
        region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        RegionIterator it = new RegionIterator(region);
        Rect mR = new Rect();
        boolean result = false;
        if (it.next(mR) && Rect.intersects(mR, bz)) {
            result = true;
        }
        return result;
    }

    /**
     * The event point becomes a zero-width, zero-height Rect. Rect.intersects uses strict
     * comparisons, so the result is true only when the point lies strictly inside bz; a point on
     * any edge gives false.
     */
    public static boolean localIn(DragEvent event, Rect bz) {
        return Rect.intersects(bz, new Rect((int) event.getX(), (int) event.getY(), (int) event.getX(), (int) event.getY()));
    }

    /**
     * Searches tabs first and then jjs, keeping each bean whose id is in goodIds.
     * SparseArray.append falls back to put when a key already exists, so if both lists hold the
     * same id, the bean from jjs wins. Ids with no matching bean are simply absent from the
     * result.
     */
    public static SparseArray<GoodsBean> findGoodsByIds(List<GoodsBean> tabs, List<GoodsBean> jjs, List<Integer> goodIds) {
        List<GoodsBean> temps = new ArrayList<>();
        SparseArray<GoodsBean> goods = new SparseArray<>();
        temps.addAll(tabs);
        temps.addAll(jjs);
        for (GoodsBean temp : temps) {
            if (goodIds.contains(temp.getId())) goods.append(temp.getId(), temp);
        }
        return goods;
    }

    /**
     * Goods positions are in millimetres and are converted with getPx1, while cabinetTop and the
     * cabinet's bounds are pixels. A good is kept when its top is above cabinetTop, its left edge
     * is strictly right of the cabinet's left and its right edge is at or before the cabinet's
     * right. Example: cabinet left 100 px, width 400 px accepts goods spanning (100, 500].
     */
    public static List<GoodsBean> findCabinetTopGoods(
            @Nonnull CustomRoomLayout cabinet, @Nonnull List<GoodsBean> goods, float cabinetTop) {
        List<GoodsBean> results = new ArrayList<>();
        for (GoodsBean temp : goods) {
            if (getPx1(temp.getM_top_mm()) < cabinetTop &&
                    cabinet.getLeft() < CustomRoomViewUtils2.getPx1(temp.getM_left_mm()) &&
                    (cabinet.getLeft() + cabinet.getWidth()) >= CustomRoomViewUtils2.getPx1(temp.getM_left_mm() + temp.getS_width_mm())) {
                results.add(temp);
            }
        }
        return results;
    }

    /**
     * mLeft arrives in pixels and is turned into millimetres before being compared with each
     * cabinet's scheme data, which must be a SchemeSchemesBean either from a CustomRoomLayout's
     * action or from a CustomLayout. The first cabinet whose span strictly contains mLeft decides
     * the result, and null means no cabinet contains it.
     */
    public static ViewGroup findPlacableArea(List<? extends ViewGroup> cabinets, float mLeft, GoodsBean pops) {
        mLeft = CustomRoomViewUtils2.getMm(mLeft);
        ViewGroup placableCabinet = null;
        for (int i = 0; i < cabinets.size(); i++) {
            ViewGroup cabinet = cabinets.get(i);
            ViewGroup nextView = null;
            ViewGroup preView = null;
            if (i == 0) {
                if (cabinets.size() > 1) {
                    nextView = cabinets.get(i + 1);
                }
            } else if (i == cabinets.size() - 1) {
                preView = cabinets.get(i - 1);
            } else {
                nextView = cabinets.get(i + 1);
                preView = cabinets.get(i - 1);
            }
            SchemeSchemesBean bean = null;
            if (cabinet instanceof CustomRoomLayout) {
                bean = (SchemeSchemesBean) ((CustomRoomLayout) cabinet).getAction().getData();
            } else {
                bean = (SchemeSchemesBean) ((CustomLayout) cabinet).getSchemeSchemesBean();
            }
            if (bean.getM_left_mm() < mLeft && (bean.getM_left_mm() + bean.getScheme_width()) > mLeft) {
                // The goods spill into the next cabinet when their right edge passes this
                // cabinet's right edge, and the next cabinet is taller. Example: cabinet at 0 mm,
                // 800 mm wide, mLeft 700, goods 200 wide gives 900 > 800, so a taller next cabinet
                // is returned instead.
                if (nextView != null && nextView.getHeight() > cabinet.getHeight() && bean.getM_left_mm() + bean.getScheme_width() < mLeft + pops.getS_width_mm()) {
                    placableCabinet = nextView;
                } else {
                    placableCabinet = cabinet;
                }
                return placableCabinet;
            }
        }
        return null;
    }

    /**
     * Returns the largest mBZHList size over all cabinets, or 0 for an empty list.
     */
    public static int getMaxHGBCount(@NonNull List<CustomRoomLayout> cabinets) {
        int maxHGBCount = 0;
        for (CustomRoomLayout cabinet : cabinets) {
            maxHGBCount = Math.max(maxHGBCount, cabinet.getmBZHList().size());
        }
        return maxHGBCount;
    }

    /**
     * Only OutsideGoodsView children of container whose product name is not in reservePros are
     * candidates. A candidate is deleted through its callback only when its whole frame lies
     * inside jj; a partial overlap leaves it in place.
     */
    public static void wallPressesRemoveGoods(RectF jj, ViewGroup container, List<String> reservePros) {
        RectF theAddRect = new RectF();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof OutsideGoodsView) {
                OutsideGoodsView outsideGoodsView = (OutsideGoodsView) child;
                if (!reservePros.contains(outsideGoodsView.getAction().getProductName())) {
                    theAddRect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                    boolean contains = jj.contains(theAddRect);
                    if (contains) {
                        outsideGoodsView.getCallBack().delete();
                    }
                }
            }
        }
    }

    /**
     * Complements findCabinetTopGoods: it keeps goods that straddle the cabinet's left or right
     * pixel edge, with their top above cabinetTop. Example: cabinet left 100 px, width 400 px;
     * goods spanning 80 to 150 px straddle the left edge, and goods spanning 450 to 520 px
     * straddle the right.
     */
    public static List<GoodsBean> findCabinetTopIntersectGoods(CustomRoomLayout cabinet,
                                                               List<GoodsBean> allGoods, float cabinetTop) {
        List<GoodsBean> results = new ArrayList<>();
        for (GoodsBean temp : allGoods) {
            boolean isLeftIn = getPx1(temp.getM_left_mm()) < cabinet.getLeft() &&
                    getPx1(temp.getM_left_mm() + temp.getS_width_mm()) > cabinet.getLeft();
            boolean isRightIn = getPx1(temp.getM_left_mm()) < (cabinet.getLeft() + cabinet.getWidth()) &&
                    getPx1(temp.getM_left_mm() + temp.getS_width_mm()) > (cabinet.getLeft() + cabinet.getWidth());
            boolean isTopIn = getPx1(temp.getM_top_mm()) < cabinetTop;
            if ((isLeftIn || isRightIn) && isTopIn) {
                results.add(temp);
            }
        }

        return results;
    }

    /**
     * Compares the wine rack's millimetre rectangle with every product already in the cabinet,
     * skipping names in the BB_GROUP list. RectF.intersects is strict, so products that only touch
     * edges don't block. The result is false on the first overlap and true when none overlaps.
     */
    public static boolean checkHasCanAdd(CustomRoomLayout cabinet, GoodsBean wineRack) {
        SchemeSchemesBean cabinetOriData = cabinet.getAction().getData();
        RectF jjRect = new RectF(wineRack.getM_left_mm(), wineRack.getM_top_mm(), wineRack.getM_left_mm() + wineRack.getS_width_mm(),
                wineRack.getM_top_mm() + wineRack.getS_height_mm());

        RectF desRect = new RectF();
        List<String> mInnerNames = Arrays.asList(CustomConstantRes.Name.ZHG_COMPONENT_NAMES);
        List<String> mBbGroupNames = Arrays.asList(CustomConstantRes.Name.BB_GROUP);
        for (SchemeProductsBean product : cabinetOriData.getScheme_products()) {
            if (mBbGroupNames.contains(product.getProduct_name())) {
                continue;
            }
            desRect.set(product.getM_left_mm(), product.getM_top_mm(), product.getM_left_mm() + product.getS_width_mm(),
                    product.getM_top_mm() + product.getS_height_mm());
            boolean isIntersects = RectF.intersects(jjRect, desRect);
            if (isIntersects) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first bean whose wall type equals wallType, or null when the list is null or has
     * no match. wallType itself must be non-null.
     */
    public static WallBean getWallBeans(String wallType, List<WallBean> wallBeans) {
        if (wallBeans == null) return null;
        for (WallBean temp : wallBeans) {
            if (wallType.equals(temp.getWall_type())) return temp;
        }
        return null;
    }

    /**
     * <p>等同 {@link #checkNotNull(Object, String)
     * checkNotNull(obj, "can be null.")}.</p>
     */
    public static <T> T checkNotNull(Object obj) {
        return checkNotNull(obj, "can be null.");
    }

    /**
     * An empty or null suffixMsg falls back to the default message. The returned value is an
     * unchecked cast to T, so a wrong T fails only where the caller uses the result.
     */
    public static <T> T checkNotNull(Object obj, String suffixMsg) {
        if (obj == null) {
            if (!TextUtils.isEmpty(suffixMsg)) {
                throw new NullPointerException(suffixMsg);
            }
            throw new NullPointerException("can be null.");
        }
        return (T) obj;
    }

    /**
     * Flattens the arrays into one new list in argument order, keeping duplicates; a null inner
     * array throws NullPointerException.
     */
    @NonNull
    public static List<String> asList(@NonNull String[]... strings) {
        List<String> result = new ArrayList<>();
        for (String[] string : strings) {
            for (String s : string) {
                result.add(s);
            }
        }
        return result;
    }

    /**
     * The value is truncated toward zero and clamped at zero, so 12.9 becomes "12" and -3.2
     * becomes "0". resources plays no part in the result.
     */
    public static String formattedValueToString(Resources resources, float value) {
        return String.valueOf(Math.max(0, (int) value)) ;
    }

    /**
     * A null view is not an ActionHolder, so it also ends in the ClassFormatError.
     */
    public static ActionHolder checkActionHolder(@Nullable View view) {
        if (view instanceof ActionHolder) {
            return (ActionHolder) view;
        }
        throw new ClassFormatError("view must ActionHolder");
    }

    /**
     * Delegates with alpha 0xFF, giving a fully opaque random color.
     */
    public static int getRandomColor() {
        int alpha = 0xFF;
        return getRandomColor(alpha);
    }

    /**
     * Each channel is drawn from a fresh Random in 0..255 and padded to two hex digits, then
     * joined as "#AARRGGBB" for Color.parseColor. Example: alpha 125 gives "7d" as the alpha pair.
     * An alpha above 0xFF yields three hex digits, which parseColor rejects.
     */
    public static int getRandomColor(@IntRange(from = 0, to = 0xFF) int alpha) {
        // Alpha传入0~255之间的值。
        int R = new Random().nextInt(256); // 字节0-255
        String Rhex = Integer.toHexString(R); // 转16进制
        Rhex = Rhex.length() == 1 ? "0" + Rhex : Rhex; // 1位补0，变2位

        int G = new Random().nextInt(256);
        String Ghex = Integer.toHexString(G);
        Ghex = Ghex.length() == 1 ? "0" + Ghex : Ghex;

        int B = new Random().nextInt(256);
        String Bhex = Integer.toHexString(B);
        Bhex = Bhex.length() == 1 ? "0" + Bhex : Bhex;


        String Ahex = Integer.toHexString(alpha);
        Ahex = Ahex.length() == 1 ? "0" + Ahex : Ahex;
        String color = Ahex + Rhex + Ghex + Bhex;
        return Color.parseColor("#" + color);
    }

    /**
     * Returns null for any view that is not an ActionHolder, including null; the T type is not
     * checked.
     */
    public static <T extends BaseProperty> ZAction<T> transformViewToZaction(@Nullable View view) {
        ZAction<T> action = null;
        if (view instanceof ActionHolder) action = CustomRoomViewUtils2.<T>transformViewToActionHolder(view).getAction();
        return action;
    }

    /**
     * A plain unchecked cast, with null for non-holders; a mismatched T surfaces only when the
     * data is used.
     */
    public static <T extends BaseProperty> ActionHolder<T> transformViewToActionHolder(@Nullable View view) {
        ActionHolder<T> action = null;
        if (view instanceof ActionHolder) action = (ActionHolder<T>) view;
        return action;
    }


    /**
     * Supplies an int key; the sorting, max and min helpers order elements by subtracting two
     * keys.
     */
    public interface OnSortCallBack<T> {
        int sortBykey(T t);
    }

    /**
     * Key function that also receives the element paired with T by index in a parallel list.
     */
    public interface OnSortCallBack2<T, D> {
        int sortBykey(T t, D d);
    }

    /**
     * Predicate used by searchComponentDatas to keep an element.
     */
    public interface OnSearchCallBack<T> {
        boolean search(T t);
    }

    /**
     * A null list is ignored. Collections.sort is stable, so elements with equal keys keep their
     * relative order, which dichotomizingSearch6 and addInnerViews rely on.
     */
    public static <T> void sortListBy(@Nullable List<T> datas, @Nonnull OnSortCallBack<T> callBack) {
        if (datas == null) return;
        Collections.sort(datas, ((o1, o2) -> callBack.sortBykey(o1) - callBack.sortBykey(o2)));
    }

    /**
     * @param reverse 反向排列
     */
    public static <T> void sortListBy(@Nullable List<T> datas, @Nonnull OnSortCallBack<T> callBack, boolean reverse) {
        // reverse swaps the operands, giving descending keys; ties still keep their input order.
        if (datas == null) return;
        if (reverse) {
            Collections.sort(datas, ((o1, o2) -> callBack.sortBykey(o2) - callBack.sortBykey(o1)));
        } else {
            Collections.sort(datas, ((o1, o2) -> callBack.sortBykey(o1) - callBack.sortBykey(o2)));
        }
    }

    /**
     * Both lists must be the same size. dList is copied before it is sorted by dCallBack, and
     * tList is then sorted with keys computed from each T and the entry of that copy at the index
     * tList.indexOf reports for it. Equal T elements resolve to the first matching index.
     */
    public static <T, D> void sortListBy(@Nullable List<T> tList, @Nullable List<D> dList,
                                         @Nonnull OnSortCallBack<D> dCallBack, @Nonnull OnSortCallBack2<T, D> tCallBack) {
        if (tList == null || dList == null) return;
        if (tList.size() != dList.size())
            throw new IllegalArgumentException("tList.size() must equals dList.size()");

        List<D> beforeDList = new ArrayList<>();
        beforeDList.addAll(dList);

        //保留排序前的dList
        Collections.sort(dList, new Comparator<D>() {
            @Override
            public int compare(D o1, D o2) {
                return dCallBack.sortBykey(o1) - dCallBack.sortBykey(o2);
            }
        });

        // The pairing comes from indexOf on tList while the sort is running, so a T is matched
        // with a D by position in tList rather than by identity.
        Collections.sort(tList, new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                //原始下标
                int o1Index = tList.indexOf(o1);
                int o2Index = tList.indexOf(o2);
                return tCallBack.sortBykey(o1, beforeDList.get(o1Index)) - tCallBack.sortBykey(o2, beforeDList.get(o2Index));
            }
        });
    }

    /**
     * Like the four-argument version, but dList is not sorted or copied; each T is paired with
     * dList at the index indexOf returns in tList.
     */
    public static <T, D> void sortListBy(@Nullable List<T> tList, @Nullable List<D> dList, @Nonnull OnSortCallBack2<T, D> callBack) {
        if (tList == null || dList == null) return;
        if (tList.size() != dList.size())
            throw new IllegalArgumentException("tList.size() must equals dList.size()");

        Collections.sort(tList, ((o1, o2) -> {
            //原始下标
            int o1Index = tList.indexOf(o1);
            int o2Index = tList.indexOf(o2);
            return callBack.sortBykey(o1, dList.get(o1Index)) - callBack.sortBykey(o2, dList.get(o2Index));
        }));

    }

    /**
     * Collections.max throws NoSuchElementException for an empty list.
     */
    public static <T> T maxBy(@Nonnull List<T> datas, @Nonnull OnSortCallBack<T> callBack) {
        return Collections.max(datas, ((o1, o2) -> callBack.sortBykey(o1) - callBack.sortBykey(o2)));
    }

    /**
     * Collections.min throws NoSuchElementException for an empty list.
     */
    public static <T> T minBy(@Nonnull List<T> datas, @Nonnull OnSortCallBack<T> callBack) {
        return Collections.min(datas, ((o1, o2) -> callBack.sortBykey(o1) - callBack.sortBykey(o2)));
    }


    /**
     * 获取view在整个屏幕上的位置
     *
     * @param target 需要定位的view
     * @return 位置
     */
    public static int[] getLocationInWindow(View target) {
        // View.getLocationInWindow fills [x, y] relative to the window the view is attached to,
        // not the physical screen.
        int[] location = new int[2];
        target.getLocationInWindow(location);
        return location;
    }

    /**
     * The named variants fix the offset and the rounding: getPx1 rounds with offset 1, getPx2 is
     * unrounded with offset 1, getPx3 rounds with offset 2 and getPx4 is unrounded with offset 2.
     */
    public static float getPx2(float mm) {

        return getPxF(mm, 1);
    }

    public static int getPx3(float mm) {
        return getPxI(mm, 2);
    }

    public static float getPx4(float mm) {
        return getPxF(mm, 2);
    }

    public static int getPx1(float mm) {
        return getPxI(mm, 1);
    }

    /**
     * Rounds to the nearest pixel; for example 10.4 px gives 10 and 10.5 gives 11.
     */
    public static int getPxI(float mm, @IntRange(from = 1, to = 2) int offset) {
        return Math.round(getPxF(mm, offset));
    }

    /**
     * Truncates toward zero, so 10.9 px gives 10; used for top margins.
     */
    public static int getPxI2(float mm, @IntRange(from = 1, to = 2) int offset) {
        return (int) getPxF(mm, offset);
    }

    /**
     * Rounds up, so 10.1 px gives 11; used for sizes and some left margins.
     */
    public static int getPxI3(float mm, @IntRange(from = 1, to = 2) int offset) {
        return (int) Math.ceil(getPxF(mm, offset));
    }

    /**
     * Ceiling with offset 1, so the values -1 and -2 pass through unchanged and are not converted.
     */
    public static int getPxI4(int mm) {
        return (int) Math.ceil(getPxF(mm, 1));
    }

    /**
     * Offset 1 returns -1 and -2 as they are; every other value, and every value with offset 2,
     * goes through CustomRoomUtil.getScreenPx2.
     */
    public static float getPxF(float mm, @IntRange(from = 1, to = 2) int offset) {
        if (offset == 1 && (mm == -1 || mm == -2)) {
            return mm;
        } else {
            return CustomRoomUtil.getScreenPx2(mm);
        }
    }

    /**
     * The inverse of the pixel conversion, through CustomRoomUtil.getMMFromScreen2.
     */
    public static float getMm(float px) {
        return CustomRoomUtil.getMMFromScreen2(px);
    }

    /**
     * Replaces any existing layout params with new FrameLayout params. The size uses getPxI4,
     * which rounds up with offset 1, while the left margin is rounded and the top margin truncated
     * with offset 2.
     */
    public static <T extends BaseProperty> void setViewLps(@Nonnull View view, @Nonnull T data) {
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(CustomRoomViewUtils2.getPxI4(data.getS_width_mm()),
                CustomRoomViewUtils2.getPxI4(data.getS_height_mm()));
        CustomRoomViewUtils2.updateLpsOfLeftAndTop(lps,
                data.getM_left_mm(),
                data.getM_top_mm(), 2);
        view.setLayoutParams(lps);
    }

    /**
     * Size rounds up, but both margins are rounded (see updateWcbLpsOfLeftAndTop). Example: left
     * 12.3 px gives margin 12 here and 13 in setNcbLps.
     */
    public static <T extends BaseProperty> void setWcbLps(@Nonnull View view, @Nonnull T data) {
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(
                getPxI3(data.getS_width_mm(), 2),
                CustomRoomViewUtils2.getPxI3(data.getS_height_mm(), 2)
        );
        CustomRoomViewUtils2.updateWcbLpsOfLeftAndTop(lps, data.getM_left_mm(), data.getM_top_mm(), 2);
        view.setLayoutParams(lps);
    }

    /**
     * Size rounds up, and the left margin also rounds up while the top rounds; this differs from
     * setWcbLps only in the left margin.
     */
    public static <T extends BaseProperty> void setNcbLps(@Nonnull View view, @Nonnull T data) {
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(
                getPxI3(data.getS_width_mm(), 2),
                CustomRoomViewUtils2.getPxI3(data.getS_height_mm(), 2)
        );
        CustomRoomViewUtils2.updateNcbLpsOfLeftAndTop(lps, data.getM_left_mm(), data.getM_top_mm(), 2);
        view.setLayoutParams(lps);
    }

    /**
     * Both margins are rounded to the nearest pixel.
     */
    private static void updateWcbLpsOfLeftAndTop(@Nonnull ViewGroup.MarginLayoutParams lps, float mLeft, float mTop, @IntRange(from = 1, to = 2) int offset) {
        lps.leftMargin = getPxI(mLeft, offset);
        lps.topMargin = getPxI(mTop, offset);
    }

    /**
     * The left margin is rounded up, the top to the nearest pixel.
     */
    private static void updateNcbLpsOfLeftAndTop(@Nonnull ViewGroup.MarginLayoutParams lps, float mLeft, float mTop, @IntRange(from = 1, to = 2) int offset) {
        lps.leftMargin = getPxI3(mLeft, offset);
        lps.topMargin = getPxI(mTop, offset);
    }

    /**
     * Keeps the view's current params and updates only the margins, so width and height stay as
     * they were. The view must already have MarginLayoutParams, or the cast fails.
     */
    public static <T extends BaseProperty> void setViewLps2(@Nonnull View view,
                                                            @Nonnull T data) {
        ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        CustomRoomViewUtils2.updateLpsOfLeftAndTop(lps,
                data.getM_left_mm(),
                data.getM_top_mm(), 2);
        view.setLayoutParams(lps);
    }

    /**
     * Same margin update as setViewLps2, but from explicit millimetre values rather than a bean.
     */
    public static void setViewLps(@Nonnull View view,
                                  float mLeftMm,
                                  float mTopMm) {
        ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        CustomRoomViewUtils2.updateLpsOfLeftAndTop(lps,
                mLeftMm,
                mTopMm, 2);
        view.setLayoutParams(lps);
    }

    /**
     * Only the left margin changes; mTopMm is not read.
     */
    public static void setViewLpsLeft(@Nonnull View view,
                                      float mLeftMm,
                                      float mTopMm) {
        ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lps.leftMargin = getPxI(mLeftMm, 2);
        view.setLayoutParams(lps);
    }

    /**
     * Left is rounded and top truncated, both with offset 2, matching updateLpsOfLeftAndTop.
     */
    public static <T extends BaseProperty> void updateViewLps(@Nonnull View view,
                                                              @Nonnull T data) {
        ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lps.leftMargin = CustomRoomViewUtils2.getPxI(data.getM_left_mm(), 2);
        lps.topMargin = CustomRoomViewUtils2.getPxI2(data.getM_top_mm(), 2);
        view.setLayoutParams(lps);
    }

    /**
     * Size is rounded (not rounded up as in setViewLps) and written into the view's existing
     * MarginLayoutParams before the margins.
     */
    public static <T extends BaseProperty> void updateViewLpsOfwhlt(@Nonnull View view,
                                                                    @Nonnull T data) {
        ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        CustomRoomViewUtils2.updateLpsOfWidthAndHeight(lps,
                data, 2);
        CustomRoomViewUtils2.updateLpsOfLeftAndTop(lps,
                data, 2);
        view.setLayoutParams(lps);
    }

    /**
     * Width and height are rounded to the nearest pixel with the given offset.
     */
    private static <T extends BaseProperty> void updateLpsOfWidthAndHeight(@Nonnull ViewGroup.LayoutParams lps,
                                                                           @Nonnull T data, @IntRange(from = 1, to = 2) int offset) {
        lps.width = CustomRoomViewUtils2.getPxI(data.getS_width_mm(), offset);
        lps.height = CustomRoomViewUtils2.getPxI(data.getS_height_mm(), offset);
    }

    private static <T extends BaseProperty> void updateLpsOfLeftAndTop(@Nonnull ViewGroup.MarginLayoutParams lps,
                                                                       @Nonnull T data, @IntRange(from = 1, to = 2) int offset) {
        updateLpsOfLeftAndTop(lps, data.getM_left_mm(), data.getM_top_mm(), offset);
    }

    /**
     * Central margin rule: left rounded, top truncated. Example: left 12.6 px, top 40.9 px give
     * margins 13 and 40.
     */
    private static void updateLpsOfLeftAndTop(@Nonnull ViewGroup.MarginLayoutParams lps,
                                              float mLeftMm,
                                              float mTopMm,
                                              @IntRange(from = 1, to = 2) int offset) {
        lps.leftMargin = CustomRoomViewUtils2.getPxI(mLeftMm, offset);
        lps.topMargin = CustomRoomViewUtils2.getPxI2(mTopMm, offset);
    }

    /**
     * Public form of the margin update with offset 2; it returns the same params object for
     * chaining.
     */
    public static ViewGroup.MarginLayoutParams updateLpsOfLeftAndTop(@Nonnull ViewGroup.MarginLayoutParams lps,
                                                                     float mLeftMm,
                                                                     float mTopMm) {
        updateLpsOfLeftAndTop(lps, mLeftMm, mTopMm, 2);
        return lps;
    }


    /**
     * Views that are not ActionHolders are left untouched; invalidate triggers a redraw with the
     * new data.
     */
    public static <T extends BaseProperty> void viewBindDatas(@Nonnull T data, @Nonnull View view) {
        if (view instanceof ActionHolder) {
            ((ActionHolder) view).getAction().bindData(data);
            view.invalidate();
        }
    }

    /**
     * Reads the tag under R.id.custom_view_tag. The generic return is inferred as String here, so
     * a non-String tag fails with ClassCastException.
     */
    public static String getViewTag1(View view) {
        return getViewTag(view, R.id.custom_view_tag);
    }

    /**
     * The create* and load* methods store the product name here (the product type for NCB views).
     */
    public static void setViewTag1(View view, Object obj) {
        setViewTag(view, R.id.custom_view_tag, obj);
    }

    public static void setViewTag(View view, Object obj) {
        setViewTag(view, 0, obj);
    }

    /**
     * A keyId of zero or less uses the view's plain tag. An existing value only triggers a warning
     * log and is then overwritten.
     */
    public static void setViewTag(View view, int keyId, Object obj) {
        if (CustomRoomViewUtils2.getViewTag(view, keyId) != null) {
            Logger.w("this view tag[" + keyId + "] arlearly has value:[" + CustomRoomViewUtils2.getViewTag(view, keyId) + "]");
        }
        if (keyId <= 0) {
            view.setTag(obj);
        } else {
            view.setTag(keyId, obj);
        }
    }

    public static <T> T getViewTag(View view) {
        return getViewTag(view, 0);
    }

    /**
     * Same keyId rule as setViewTag; the result is an unchecked cast.
     */
    public static <T> T getViewTag(View view, int keyId) {
        if (keyId <= 0) {
            return (T) view.getTag();
        } else {
            return (T) view.getTag(keyId);
        }
    }

    /**
     * Delegates with offset 0.
     */
    public static void calculateLeftAndTop(@Nullable List<? extends BaseProperty> outsideDatas, @Nullable List<? extends BaseProperty> innerDatas,
                                           @Nonnull List<SchemeSchemesBean> mSchemeSchemesBeans) {
        calculateLeftAndTop(outsideDatas, innerDatas, mSchemeSchemesBeans, 0);
    }

    /**
     * Assigns each cell's left offset from the boards that bound it; offset is not read. No cells
     * throws. One cell takes the width of the leftmost outside board, and it returns early when
     * there are no outside boards. More cells need exactly two outside boards and one fewer inner
     * board than cells.
     */
    public static void calculateLeftAndTop(@Nullable List<? extends BaseProperty> outsideDatas, @Nullable List<? extends BaseProperty> innerDatas,
                                           @Nonnull List<SchemeSchemesBean> mSchemeSchemesBeans, int offset) {
        if (mSchemeSchemesBeans.size() == 0) {
            throw new IllegalArgumentException("定制单元格参数有误.");
        } else if (mSchemeSchemesBeans.size() == 1) {
            if (outsideDatas == null || outsideDatas.size() == 0)
                return;
            CustomRoomViewUtils2.sortListBy(outsideDatas,
                    outsideData -> outsideData.getM_left_mm());
            mSchemeSchemesBeans.get(0).setM_left_mm(
                    outsideDatas.get(0).getS_width_mm());
        } else {
            if (outsideDatas == null || outsideDatas.size() != 2) {
                throw new IllegalArgumentException("单元格外侧板参数有误.");
            }
            if (innerDatas == null || mSchemeSchemesBeans.size() - 1 != innerDatas.size()) {
                throw new IllegalArgumentException("定制单元格和内侧板参数有误.");
            }
            // The flag is taken from the first outside board before sorting, and is true only when
            // that board's left is exactly 0. When it is false, temp stays 0 and the first cell
            // keeps left 0.
            boolean isStartFromRight = outsideDatas.get(0).getM_left_mm() == 0 ? true : false;
            float temp = 0;
            CustomRoomViewUtils2.sortListBy(innerDatas, BaseProperty::getM_left_mm);
            CustomRoomViewUtils2.sortListBy(outsideDatas, BaseProperty::getM_left_mm);
            // Cell i > 0 starts at the right edge of inner board i - 1. Example: outside boards at
            // 0 (25 wide) and 1575, inner board at 800 (25 wide) with two cells gives lefts 25 and
            // 825.
            for (int i = 0; i < mSchemeSchemesBeans.size(); i++) {
                if (i == 0) {
                    if (isStartFromRight) {
                        temp = outsideDatas.get(0).getS_width_mm();
                        Logger.e("calculateLeftAndTop-1-" + temp);
                    }

                } else {
                    BaseProperty property = innerDatas.get(i - 1);
                    temp = property.getM_left_mm() + property.getS_width_mm();
                    Logger.e("calculateLeftAndTop-2-" + temp);
                }
                mSchemeSchemesBeans.get(i).setM_left_mm(
                        temp);
            }
        }
    }

    /**
     * Each bean becomes a ZImageView with its picture resource, FrameLayout params from setViewLps
     * and its product name as tag. It is added to the container and to views in list order; a null
     * or empty list adds nothing.
     */
    public static void loadGbViews(@Nonnull AutoFrameLayout container, @Nonnull List<SchemeProductsBean> gbs, @Nonnull ArrayList<? super ImageView> views) {
        if (gbs == null || gbs.size() == 0) return;
        for (int i = 0; i < gbs.size(); i++) {
            SchemeProductsBean temp = gbs.get(i);
            ZImageView zivTemp = new ZImageView(container.getContext());
            zivTemp.getAction().bindData(temp);
            zivTemp.setImageResource(temp.getProduct_picI());
            CustomRoomViewUtils2.setViewLps(zivTemp, temp);
            CustomRoomViewUtils2.setViewTag1(zivTemp, temp.getProduct_name());
            container.addViewNoLayout(zivTemp, zivTemp.getLayoutParams());
            views.add(zivTemp);
        }
    }

    /**
     * wcbs is sorted by left offset in place, so the caller's list order changes; sizes round up
     * and margins round as in setWcbLps.
     */
    public static void loadWcbViews(@Nonnull CustomLayoutF container, @Nonnull List<SchemeProductsBean> wcbs, @Nonnull ArrayList<? super ImageView> views) {
        CustomRoomViewUtils2.sortListBy(wcbs, BaseProperty::getM_left_mm);
        for (int i = 0; i < wcbs.size(); i++) {
            SchemeProductsBean temp = wcbs.get(i);
            ZImageView zivTemp = new ZImageView(container.getContext());
            zivTemp.getAction().bindData(temp);
            CustomRoomViewUtils2.setWcbLps(zivTemp, temp);
            container.addViewNoLayout(zivTemp, zivTemp.getLayoutParams());
            CustomRoomViewUtils2.setViewTag1(zivTemp, temp.getProduct_name());
            views.add(zivTemp);
        }
    }

    /**
     * The list is sorted by left offset in place, and each bean's dcIndex is set to its position
     * after sorting, so index 0 is the leftmost board. The tag is the product type rather than the
     * name.
     */
    public static void loadNcbViews(@Nonnull CustomLayoutF container, @Nonnull List<SchemeProductsBean> outProducts, @Nonnull ArrayList<? super ImageView> views) {
        CustomRoomViewUtils2.sortListBy(outProducts, BaseProperty::getM_left_mm);
        for (int i = 0; i < outProducts.size(); i++) {
            SchemeProductsBean temp = outProducts.get(i);
            temp.setDcIndex(i);
            ZImageView zivTemp = new ZImageView(container.getContext());
            zivTemp.getAction().bindData(temp);
            CustomRoomViewUtils2.setNcbLps(zivTemp, temp);
            container.addViewNoLayout(zivTemp, zivTemp.getLayoutParams());
            CustomRoomViewUtils2.setViewTag1(zivTemp, temp.getProduct_type());
            views.add(zivTemp);
        }
    }

    /**
     * 载入柜子,初步确定柜子的位置.
     */
    public static void loadTabViews(@Nonnull CustomLayoutF container,
                                    @Nonnull List<SchemeSchemesBean> data,
                                    @Nonnull List<CustomRoomLayout> views) {
        // data is sorted in place by left offset and views receives cabinets in that same order.
        // loadInnerViews and loadDoorViews depend on this when they pair views.get(i) with
        // data.get(i).
        CustomRoomViewUtils2.sortListBy(data, BaseProperty::getM_left_mm);
        int cnt = data.size();
        for (int i = 0; i < cnt; i++) {
            SchemeSchemesBean temp = data.get(i);
            CustomRoomLayout tabTemp = new CustomRoomLayout(container.getContext());
            tabTemp.getAction().bindData(temp);
            //液压升降门监听门板颜色变化
            if ("YYST".equals(temp.getScheme_b_type())) {
                OnDoorColorChangeManagerImpl.getInstance().addListener(tabTemp);
            }
            // Size rounds up with offset 2, while the left margin rounds up and the top rounds
            // with offset 1.
            FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(CustomRoomViewUtils2.getPxI3(temp.getScheme_width(), 2)
                    , CustomRoomViewUtils2.getPxI3(temp.getScheme_height(), 2));
            lps.leftMargin = CustomRoomViewUtils2.getPxI3(temp.getM_left_mm(), 1);
            lps.topMargin = CustomRoomViewUtils2.getPxI(temp.getM_top_mm(), 1);
            // YYST and SJSC cabinets lock their children against add, delete, drag and focus, and
            // let the cabinet set door directions itself.
            if ("YYST".equals(temp.getScheme_b_type()) || "SJSC".equals(temp.getScheme_b_type())) {
                tabTemp.setChildrenCanAdd(false)
                        .setChildrenCanDelete(false)
                        .setChildrenCanDrag(false)
                        .setChildrenCanRequestFocus(false)
                        .setCanAutoSetDoorDirection(true);

            }
            container.addView(tabTemp, lps);
            views.add(tabTemp);
        }
    }

    /**
     * 柜体内部元素加载.
     *
     * @param tabs 定制柜
     * @param data 包含内部元素的定制柜数据
     */
    public static void loadInnerViews(@Nonnull List<CustomRoomLayout> tabs,
                                      @Nonnull List<SchemeSchemesBean> data) {
        loadInnerViews(tabs, data, "");
    }

    /**
     * tabs and data must line up by index, as loadTabViews leaves them, and data needs at least as
     * many entries as tabs. An empty scheme_type leaves each cabinet's type unchanged.
     */
    public static void loadInnerViews(@Nonnull List<CustomRoomLayout> tabs,
                                      @Nonnull List<SchemeSchemesBean> data, String scheme_type) {
        for (int i = 0; i < tabs.size(); i++) {
            CustomRoomLayout tempCabinet = tabs.get(i);
            SchemeSchemesBean tempCabinetData = data.get(i);
            if (!TextUtils.isEmpty(scheme_type)) {
                tempCabinet.setScheme_type(scheme_type);
            }
            addInnerViews(tempCabinet, tempCabinetData.getScheme_products());
        }

        // Runs after every cabinet has been filled, so the chair and vertical desk views from this
        // load end up above their siblings.
        if (null != yz) {
            yz.bringToFront(); // 把椅子拿到越层的最前面
            ((ViewGroup) (yz.getParent())).setClipChildren(false);
        }

        if (null != zz) {
            zz.bringToFront(); // 垂直写字桌桌子拖到最前
        }

    }

    /**
     * Each bean becomes an OutsideGoodsView positioned in bigContainer; a null or empty list adds
     * nothing.
     */
    public static void loadOutsideGoodsViews(@Nonnull ViewGroup bigContainer, @Nonnull ArrayList<? super ImageView> views,
                                             List<GoodsBean> datas, @Nonnull Point bgScreenStartPoint) {
        if (datas == null || datas.isEmpty()) return;

        for (SchemeProductsBean data : datas) {
            View temp = createOutsideGoods(bigContainer, data, bgScreenStartPoint);
            views.add((ImageView) temp);
            bigContainer.addView(temp);
        }
    }

    /**
     * Size and margins use getPx1 (rounded, offset 1), and the margins are shifted by
     * bgScreenStartPoint. These views can be deleted and focused but not moved or used as add
     * targets.
     */
    private static View createOutsideGoods(ViewGroup bigContainer, SchemeProductsBean data, Point bgScreenStartPoint) {
        OutsideGoodsView temp = new OutsideGoodsView(bigContainer.getContext());
        CustomRoomViewUtils2.viewBindDatas(data, temp);
        AutoRelativeLayout.LayoutParams lps = new AutoRelativeLayout.LayoutParams(
                CustomRoomViewUtils2.getPx1(data.getS_width_mm()),
                CustomRoomViewUtils2.getPx1(data.getS_height_mm())
        );
        lps.leftMargin = CustomRoomViewUtils2.getPx1(data.getM_left_mm()) + bgScreenStartPoint.x;
        lps.topMargin = CustomRoomViewUtils2.getPx1(data.getM_top_mm()) + bgScreenStartPoint.y;
        temp.setLayoutParams(lps);
        temp.getAction()
                .setCanDelete(true).setCanRequestFocus(true).setCanVerticalMove(false).setCanHorizontalMove(false).setCanAdd(false);
        return temp;
    }

    /**
     * 给定制单元格添加内部元素.
     *
     * @param container 容器 实际是 {@link CustomRoomLayout}
     * @param datas     内部元素数据
     */
    private static void addInnerViews(@Nonnull CustomRoomLayout container, @Nonnull List<SchemeProductsBean> datas) {
        // Two passes over datas. The first creates only partitions, so that every later component
        // can find its nearest partition in hgbViews. The second creates everything else with that
        // partition as its dependView. index counts partitions in input order, and temp holds the
        // previous partition's top.
        List<View> hgbViews = new ArrayList<>();
        int index = 0;
        int temp = 0;
        for (SchemeProductsBean data : datas) {
            // Only the two partition names listed in this check take this pass; the second pass
            // skips the same two.
            if (!(data.getProduct_name().equals("综合柜横隔板") ||
                    data.getProduct_name().equals("视听柜衔接组件-横隔板"))) continue;
            //横隔板不依赖其它组件,单独加入
            View child = createProduct(container, data, null);
            if (child == null) continue;
            List<SchemeProductsBean> accData = data.getAcc_products();
            if (accData != null && accData.size() != 0) {
                loadAccProductsView(container, accData, child);
            }
            boolean isXgg = TextUtils.equals(container.getScheme_type(),
                    "XGG");
            float cabinetWidth = container.getM_width_mm();

            // In an XGG cabinet narrower than 500 mm, the third partition, or any partition less
            // than 300 mm above the cabinet bottom, is widened 25 mm to the left. Example: width
            // 450 mm gives 475 mm, and the left margin moves left by the pixel value of 25 mm. An
            // HGBGroup with exactly one child gets the same width for that child.
            if ((index == 2 || container.getM_height_mm() - data.getM_top_mm() < 300) && isXgg && cabinetWidth < 500) {
                ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                lps.leftMargin -= CustomRoomViewUtils2.getPx1(25.0F);
                lps.width = CustomRoomViewUtils2.getPx1(cabinetWidth + 25.0F);
                if (child instanceof HGBGroup) {
                    HGBGroup hgb = (HGBGroup) child;
                    if (hgb.getChildCount() == 1) {
                        ViewGroup.LayoutParams lps1 = hgb.getChildAt(0).getLayoutParams();
                        lps1.width = lps.width;
                        hgb.getChildAt(0).setLayoutParams(lps1);
                    }

                }
            }
            // For the fourth partition of an XGG cabinet, the area from 25 mm below the previous
            // partition's top down to this partition's top is passed to setTransparentRect.
            // Example: previous top 640 and current top 960 give (665, 960).
            if (index == 3 && isXgg) {
                Logger.e("setTransparentRect", "mTopMm=" + temp);
                temp = temp + 25;
                container.setTransparentRect(temp, data.getM_top_mm());
            }
            index++;
            temp = data.getM_top_mm();
            //添加特殊监听
            if ("YYST".equals(
                    (((SchemeSchemesBean) (container.getAction()).getData()).getScheme_b_type()))
                    && child instanceof HGBGroup) {
                // In YYST cabinets, every child of a partition whose top is at least 963 mm gets
                // the special listener; each child is cast to ZImageView.
                HGBGroup hgbChild = (HGBGroup) child;
                if (hgbChild.getAction().getData().getM_top_mm() >= 963) {
                    for (int i = 0; i < hgbChild.getChildCount(); i++) {
                        ((ZImageView) hgbChild.getChildAt(i)).addSpecialListener();
                    }
                }
            }

            container.addView(child);
            hgbViews.add(child);
        }

        // Orders partitions by top margin so that the first two are the topmost ones.
        CustomRoomViewUtils2.sortListBy(hgbViews, new OnSortCallBack<View>() {
            @Override
            public int sortBykey(View view) {
                ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                return lps.topMargin;
            }
        }, false);
        container.setHgbCount(hgbViews.size());
        // The stored interval is the gap between the two topmost partitions only, not a mean over
        // all of them; it is also written to a static pixel value shared with
        // DragAdjustHeightViewShadow.
        if (hgbViews.size() > 1) {
            int s = hgbViews.size();
            float result = ((ActionHolder) hgbViews.get(1)).getAction().getTopMm() - ((ActionHolder) hgbViews.get(0)).getAction().getTopMm();
            container.setAverageHgbYInterval(result);
            DragAdjustHeightViewShadow.averageHeightPX = CustomRoomUtil.getPx2(container.getAverageHgbYInterval());
        }

        for (SchemeProductsBean data : datas) {
            if (data.getProduct_name().equals("综合柜横隔板") ||
                    data.getProduct_name().equals("视听柜衔接组件-横隔板")) continue;
            // The dependView is the partition whose top is nearest this component's bottom edge.
            // If a cabinet has any non-partition product but no partition, hgbViews is empty and
            // the dependView is null.
            View child = createProduct(container, data,
                    //以组件底部的高度计算.
                    dichotomizingSearch6(hgbViews, data.getM_top_mm() + data.getS_height_mm()));
            if (child == null) continue;
            // Drawer views get the cabinet as their tag.
            boolean isDrawerView = child instanceof DrawerView;
            if (isDrawerView) {
                child.setTag(container);
            }
            //如果是综合柜底担,则记录其高度
            if ("\u7efc\u5408\u67dc\u5e95\u62c5".equals(data.getProduct_name())) {
                container.setDdHeight(data.getS_height_mm());
            }
            List<SchemeProductsBean> accData = data.getAcc_products();
            if (accData != null && accData.size() != 0) {
                loadAccProductsView(container, accData, child);
            }
            container.addView(child);
            //添加特殊监听
            if ("YYST".equals(
                    (((SchemeSchemesBean) (container.getAction()).getData()).getScheme_b_type()))) {
                // Only plain ZImageViews (not drawers or doors) at 963 mm or lower get the special
                // listener, the same threshold as the partition pass.
                boolean isZImageView = child instanceof ZImageView;
                if (isZImageView && !isDrawerView && !(child instanceof DoorImageView)) {
                    ZImageView zImageView = (ZImageView) child;
                    if ((zImageView).getAction().getData().getM_top_mm() >= 963) {
                        zImageView.addSpecialListener();
                    }
                }
            }
        }

        // Runs after every child is in place, so the measurement sees the complete cabinet.
        if (container instanceof CustomRoomLayout) {
            CustomRoomLayout z = container;
            z.measureFirstAndLast();
        }
    }




    private static void loadComProductView(@Nonnull ViewGroup cabinet, @Nonnull List<SchemeProductsBean> data) {
        for (SchemeProductsBean temp : data) {
            View item = createComProduct(cabinet.getContext(), temp);
            cabinet.addView(item);
        }
    }

    /**
     * Each accessory is created against dependView and added to container. Inside a
     * CustomRoomLayout, every accessory except a ZHGood gets all five operations switched off.
     */
    public static void loadAccProductsView(@Nonnull ViewGroup container, @Nonnull List<SchemeProductsBean> data,
                                           @Nonnull View dependView) {

        for (SchemeProductsBean temp : data) {
            View child = createAccProduct(container, temp, dependView);
            container.addView(child);
            if (container instanceof CustomRoomLayout) {
                if (!(child instanceof ZHGood)) {
                    ((ActionHolder) child).getAction()
                            .setCanHorizontalMove(false)
                            .setCanVerticalMove(false)
                            .setCanRequestFocus(false)
                            .setCanDelete(false)
                            .setCanAdd(false);
                }
            }
        }
    }

    /**
     * 加载定制单元格门和门板
     *
     * @param hgbCabinets 定制单元格的容器
     * @param hgbDatas    定制单元格的数据集
     */
    public static void loadDoorViews(@Nonnull DoorLayout doorContainer, @Nonnull List<CustomRoomLayout> hgbCabinets,
                                     List<SchemeSchemesBean> hgbDatas) {
        // hgbCabinets and hgbDatas are paired by index, and cabinets without door schemes are
        // skipped. Each door view is tagged with its cabinet and its margins are set after it has
        // been added to doorContainer; a single requestLayout follows once all doors are in place.
        Context context = doorContainer.getContext();

        for (int i = 0; i < hgbDatas.size(); i++) {
            SchemeSchemesBean temp = hgbDatas.get(i);
            List<SchemeDoorBean> schemeDoors = temp.getScheme_door_schemes();
            if (schemeDoors == null || schemeDoors.size() == 0) continue;
            CustomRoomLayout hgb = hgbCabinets.get(i);
            SchemeSchemesBean hgbData = hgb.getAction().getData();
            for (SchemeDoorBean bean : schemeDoors) {
                // In XGG cabinets the door bean's product name is rewritten from door_type: "02",
                // "03" and "04" each map to their own name, and any other type gets a fallback
                // name. The bean itself changes, so the new name persists.
                if ("XGG".equals(hgb.getScheme_type())) {
                    String dType = bean.getDoor_type();
                    if ("02".equals(dType)) {
                        bean.setProduct_name("\u7384\u5173\u67dc\u4e2d\u5f0f\u95e8");
                    } else if ("03".equals(dType)) {
                        bean.setProduct_name("\u7384\u5173\u67dc\u6b27\u5f0f\u95e8");
                    } else if ("04".equals(dType)) {
                        bean.setProduct_name("\u7384\u5173\u67dc\u6b27\u5f0f\u95e804");
                    } else {
                        bean.setProduct_name("\u7efc\u5408\u67dc\u6728\u677f\u95e8");
                    }
                }
                DoorImageView temp1 = doorContainer.createRelationView(hgb, bean, bean, schemeDoors);
                temp1.setTag(hgb);
                doorContainer.addView(temp1);
                //更新门的布局参数
                DoorImageView.updateLps((ViewGroup.MarginLayoutParams) temp1.getLayoutParams(), hgbData, bean);

            }

        }
        doorContainer.requestLayout();
    }


    /**
     * Returns null when decideCreateView declines the product; in that case
     * createComponentWithNoView applies it as a drawable. Callers must skip null results, as
     * addInnerViews does. Otherwise the view is built by name, locked in XGG cabinets and tagged
     * with the final name.
     */
    public static View createProduct(@Nonnull ViewGroup container, @Nonnull SchemeProductsBean data, View dependView) {
        View result = null;
        String tProductName = data.getProduct_name();
        if (decideCreateView(container, data)) {
            String mProductName;
            boolean isEnter = container instanceof CustomRoomLayout &&
                    TextUtils.equals(((CustomRoomLayout) container).getScheme_type(),
                            "XGG");
            // In XGG cabinets a drawer name is replaced according to ct_type: "02", "03" and "04"
            // get their own names, and anything else is normalised to ct_type "00" with a fallback
            // name. Both fields are written back into data.
            if (isEnter && tProductName != null && tProductName.contains("抽屉")) {
                String ctType = data.getCt_type();
                Logger.e("抽屉", "ctType=" + ctType + "productName=" + tProductName);
                if ("02".equals(ctType)) {
                    tProductName = "\u7384\u5173\u67dc\u62bd\u5c4902";
                } else if ("03".equals(ctType)) {
                    tProductName = "\u7384\u5173\u67dc\u62bd\u5c4903";
                } else if ("04".equals(ctType)) {
                    tProductName = "\u7384\u5173\u67dc\u62bd\u5c4904";
                } else {
                    data.setCt_type("00");
                    tProductName = "\u7efc\u5408\u67dc\u77ee\u62bd\u5c49";
                }
                data.setProduct_name(tProductName);
            }
            mProductName = tProductName;
            result = createCommonComponentView(container, mProductName, data, dependView);
            if (isEnter) {
                setOperable(result, false, false, false, false, false);
            }
            setExtraInfo(result, data);
            setViewTag1(result, mProductName);
        } else {
            createComponentWithNoView(container, data);
        }
        return result;
    }

    /**
     * 判断是否创建view
     */
    private static boolean decideCreateView(@Nonnull ViewGroup container, @Nonnull SchemeProductsBean data) {
        // Only one escaped product name is declined, and it is rendered as the cabinet background
        // by createComponentWithNoView. A null product name throws NullPointerException in the
        // string switch.
        String productName = data.getProduct_name();
        switch (productName) {
            case "\u7efc\u5408\u67dc\u80cc\u677f":
                return false;

            default:
                return true;
        }
    }

    /**
     * Returns a new ZImageView bound to data; the callers then set its layout params.
     */
    public static ImageView createCommonComponentView(@Nonnull Context context, @Nonnull SchemeProductsBean data,
                                                      int resId) {
        ZImageView zImageView = new ZImageView(context);
        zImageView.getAction().bindData(data);
        return zImageView;
    }

    /**
     * The declined product becomes a DBDrawable on the cabinet's link background, with the
     * cabinet's top and bottom as its transparent band. container must be a CustomRoomLayout.
     */
    private static void createComponentWithNoView(@Nonnull ViewGroup container, @Nonnull SchemeProductsBean data) {
        String productName = data.getProduct_name();
        switch (productName) {
            case "\u7efc\u5408\u67dc\u80cc\u677f":
                SoftReference<DBDrawable> dbDrawable = new SoftReference<>(new DBDrawable(data, container, CustomConstantRes.Res.DB));
                dbDrawable.get().setTransparentRect(((CustomRoomLayout) container).top, ((CustomRoomLayout) container).bottom);
                ((CustomRoomLayout) container).getLinkBg().setBackgroundDrawable(dbDrawable.get());
                break;
        }
    }


    /**
     * Delegates with isHorizontal true.
     */
    public static View createCommonComponentView(@Nonnull ViewGroup container, @Nonnull String mProductName,
                                                 @Nonnull SchemeProductsBean data, View dependView) {
        return createCommonComponentView(true, container, mProductName, data, dependView);
    }

    /**
     * Chooses the view class by product name: side boards, base and metal edging become
     * ZImageViews, two partition names become HGBGroups, drawer names become DrawerViews that
     * depend on a partition 16 units away, and the wine rack becomes a JJView. Every branch sets
     * the view's layout params from data.
     */
    public static View createCommonComponentView(
            boolean isHorizontal,
            @Nonnull ViewGroup container, @Nonnull String mProductName,
            @Nonnull SchemeProductsBean data, View dependView) {
        View result;
        switch (mProductName) {
            //综合柜中侧板、外侧板
            case "\u7efc\u5408\u67dc\u4e2d\u4fa7\u677f":
            case "\u7efc\u5408\u67dc\u5916\u4fa7\u677f":
                result = CustomRoomViewUtils2.createCommonComponentView(container.getContext(), data, CustomConstantRes.Res.DC);
                CustomRoomViewUtils2.viewBindDatas(data, result);
                CustomRoomViewUtils2.setViewLps(result, data);
                break;
            // Partitions get the DH picture and the orientation flag; updateViewLps sets only the
            // margins, so their size comes from elsewhere.
            case "\u7efc\u5408\u67dc\u6a2a\u9694\u677f":
                HGBGroup hgb2C = new HGBGroup(container.getContext());
                result = hgb2C;
                data.setProduct_picI(CustomConstantRes.Res.DH);
                ((HGBGroup) result).createZH(data, isHorizontal);
                CustomRoomViewUtils2.updateViewLps(result, data);
                break;
            //综合柜底担
            case "\u7efc\u5408\u67dc\u5e95\u62c5":
                result = CustomRoomViewUtils2.createCommonComponentView(container.getContext(), data, CustomConstantRes.Res.DD);
                CustomRoomViewUtils2.viewBindDatas(data, result);
                CustomRoomViewUtils2.setViewLps(result, data);
                break;
            //金属封边板
            case "\u91d1\u5c5e\u5c01\u8fb9\u677f":
                result = CustomRoomViewUtils2.createCommonComponentView(container.getContext(), data, CustomConstantRes.Res.JSFBB);
                CustomRoomViewUtils2.viewBindDatas(data, result);
                CustomRoomViewUtils2.setViewLps(result, data);
                break;
            //视听柜,横隔板
            case "\u89c6\u542c\u67dc\u8854\u63a5\u7ec4\u4ef6-\u6a2a\u9694\u677f":
                // Built like the other partition case but without the orientation flag, and it is
                // the only branch here that enables canAdd.
                HGBGroup hgbGroup = new HGBGroup(container.getContext());
                result = hgbGroup;
                data.setProduct_picI(CustomConstantRes.Res.DH);
                ((HGBGroup) result).createZH(data);
                CustomRoomViewUtils2.setOperable(result, false, false, false, false, true);
                CustomRoomViewUtils2.updateViewLps(result, data);
                break;
            //视听柜,外侧板
            case "\u89c6\u542c\u67dc\u8854\u63a5\u7ec4\u4ef6-\u5916\u4fa7\u677f":
                result = CustomRoomViewUtils2.createCommonComponentView(container.getContext(), data, CustomConstantRes.Res.DH);
                CustomRoomViewUtils2.viewBindDatas(data, result);
                CustomRoomViewUtils2.setViewLps(result, data);
                break;
            //视听柜,内侧板
            case "\u89c6\u542c\u67dc\u8854\u63a5\u7ec4\u4ef6-\u5185\u4fa7\u677f":
                result = CustomRoomViewUtils2.createCommonComponentView(container.getContext(), data, CustomConstantRes.Res.DH);
                CustomRoomViewUtils2.viewBindDatas(data, result);
                CustomRoomViewUtils2.setViewLps(result, data);
                break;
            // 抽屉
            case "\u7efc\u5408\u67dc\u5355\u62bd\u5c49":
            case "\u7efc\u5408\u67dc\u77ee\u62bd\u5c49":
            case "\u7384\u5173\u67dc\u62bd\u5c4902":
            case "\u7384\u5173\u67dc\u62bd\u5c4903":
            case "\u7384\u5173\u67dc\u62bd\u5c4904":
                // This branch calls viewBindDatas; the two drawer cases that follow do not call
                // it.
                result = DrawerView.createDrawerView(container.getContext(), data, data.getProduct_picI());
                CustomRoomViewUtils2.viewBindDatas(data, result);
                CustomRoomViewUtils2.setOperable(result, false, false, true, true, false);
                DrawerView.setDependView(result, dependView, 16);
                CustomRoomViewUtils2.setViewLps(result, data);

                break;
            case "\u7efc\u5408\u67dc\u9ad8\u62bd\u5c49":
                result = DrawerView.createDrawerView(container.getContext(), data, data.getProduct_picI());
                CustomRoomViewUtils2.setOperable(result, false, false, true, true, false);
                DrawerView.setDependView(result, dependView, 16);
                CustomRoomViewUtils2.setViewLps(result, data);

                break;
            case "\u7efc\u5408\u67dc\u53cc\u62bd\u5c49":
                result = DrawerView.createDrawerView(container.getContext(), data, data.getProduct_picI());
                CustomRoomViewUtils2.setOperable(result, false, false, true, true, false);
                DrawerView.setDependView(result, dependView, 16);
                CustomRoomViewUtils2.setViewLps(result, data);

                break;
            //综合柜酒架
            case "\u7efc\u5408\u67dc\u9152\u67b6":

                // dependView is cast to HGBGroup, so the wine rack expects a partition as its
                // anchor.
                result = new JJView(container.getContext());
                CustomRoomViewUtils2.setOperable(result, false, false, true, true, false);
                CustomRoomViewUtils2.viewBindDatas(data, result);
                ((JJView) result).getRules().setDependOnComponent(((HGBGroup) dependView), 16);
                CustomRoomViewUtils2.setViewLps(result, data);
                break;
            case "\u5e73\u884c\u5199\u5b57\u684c\u684c\u9762": // 平行写字桌

                // Clears isZZ so the accessories of this desk use the P images.
                isZZ = false;
                result = CustomRoomViewUtils2.createCommonComponentView(container.getContext(), data,
                        cn.tellazo.customroom.ui.custom_room.writing_table.widget.CustomConstantRes.Res.ZM);
                CustomRoomViewUtils2.viewBindDatas(data, result);
                CustomRoomViewUtils2.setViewLps(result, data);
                break;
            case "\u5782\u76f4\u5199\u5b57\u684c": // 垂直写字桌

                // Sets isZZ and records the view in zz so loadInnerViews can bring it to the
                // front.
                isZZ = true;
                result = CustomRoomViewUtils2.createCommonComponentView(container.getContext(), data,
                        cn.tellazo.customroom.ui.custom_room.writing_table.widget.CustomConstantRes.Res.ZZ);
                CustomRoomViewUtils2.viewBindDatas(data, result);
                CustomRoomViewUtils2.setViewLps(result, data);
                zz = result;
                break;
            default:
                //其余抽屉
                if (mProductName.contains("抽屉")) {
                    // Any other name containing "抽屉" is still built as a DrawerView with the same
                    // rules as the listed drawer cases.
                    DrawerView drawerView = DrawerView.createDrawerView(container.getContext(), data, data.getProduct_picI());
                    CustomRoomViewUtils2.viewBindDatas(data, drawerView);
                    CustomRoomViewUtils2.setOperable(drawerView, false, false, true, true, false);
                    DrawerView.setDependView(drawerView, dependView, 16);
                    CustomRoomViewUtils2.setViewLps(drawerView, data);
                    result = drawerView;
                    break;
                }

                // Unknown products get a ZImageView with a random color at alpha 125, which makes
                // them visible without a picture.
                result = CustomRoomViewUtils2.createCommonComponentView(container.getContext(), data,
                        0);
                result.setBackgroundColor(CustomRoomViewUtils2.getRandomColor(125));
                CustomRoomViewUtils2.viewBindDatas(data, result);
                CustomRoomViewUtils2.setViewLps(result, data);
                break;
        }
        return result;
    }

    private static <T extends BaseProperty> void setExtraInfo(
            @Nonnull View result, @Nonnull T data) {
    }

    /**
     * The view must be an ActionHolder; the five flags are applied in argument order.
     */
    private static void setOperable(@Nonnull View result,
                                    boolean canHorizontalMove,
                                    boolean canVerticalMove,
                                    boolean canRequestFocus,
                                    boolean canDelete,
                                    boolean canAdd) {
        ((ActionHolder) result).getAction()
                .setCanHorizontalMove(canHorizontalMove)
                .setCanVerticalMove(canVerticalMove)
                .setCanRequestFocus(canRequestFocus)
                .setCanDelete(canDelete)
                .setCanAdd(canAdd);
    }

    private static View createComProduct(Context context, SchemeProductsBean data) {
        View result = null;
        switch (data.getProduct_name()) {
            default:
                break;
        }
        return result;
    }

    /**
     * A null product name is treated as "", which lands in the default branch. That branch builds
     * a ZHGood and registers it with dependView, so dependView must be an HGBGroup there. All
     * branches finish with the same binding, layout, and a tag set to the possibly empty name.
     */
    private static View createAccProduct(@Nonnull ViewGroup container, @Nonnull SchemeProductsBean data, @Nonnull View dependView) {
        ImageView result = null;
        String productName = data.getProduct_name() == null ? "" : data.getProduct_name();
        switch (productName) {
            // A width of exactly 320 mm picks DV1; any other width picks DV2.
            case "DVD":
                result = new ZImageView(container.getContext());
                ((ZImageView) result).setImageResource(data.getS_width_mm() == 320.0F ? CustomConstantRes.Res.DV1 : CustomConstantRes.Res.DV2);
                break;
            case "\u7535\u8111":
                result = new ZImageView(container.getContext());
                ((ZImageView) result).setImageResource(isZZ ? cn.tellazo.customroom.ui.custom_room.writing_table.widget.CustomConstantRes.Res.DN_V : cn.tellazo.customroom.ui.custom_room.writing_table.widget.CustomConstantRes.Res.DN_P);
                break;
            case "\u7535\u89c6":
                result = new ZImageView(container.getContext());
                // product_no must be non-null; a value containing "TS" picks TV_TAISHI and
                // anything else TV_GUASHI.
                boolean isShizhao = data.getProduct_no().contains("TS");
                if (isShizhao) {
                    ((ZImageView) result).setImageResource(CustomConstantRes.Res.TV_TAISHI);
                } else {
                    ((ZImageView) result).setImageResource(CustomConstantRes.Res.TV_GUASHI);
                }
                break;
            case "\u53f0\u706f":
                result = new ZImageView(container.getContext());
                ((ZImageView) result).setImageResource(cn.tellazo.customroom.ui.custom_room.writing_table.widget.CustomConstantRes.Res.TD);
                break;
            case "\u6905\u5b50":
                result = new ZImageView(container.getContext());
                if (isZZ) {
                    ((ZImageView) result).setImageResource(cn.tellazo.customroom.ui.custom_room.writing_table.widget.CustomConstantRes.Res.YZ_V);
                } else {
                    ((ZImageView) result).setImageResource(cn.tellazo.customroom.ui.custom_room.writing_table.widget.CustomConstantRes.Res.YZ_P);
                }
                // Recorded in yz so loadInnerViews can bring it to the front.
                yz = result;
                break;
            default:
                ZHGood temp = ZHGood.createGoodsView((CustomRoomLayout) container, data, dependView);
                ((HGBGroup) dependView).addGoodsView(temp);
                result = temp;
                break;
        }
        CustomRoomViewUtils2.viewBindDatas(data, result);
        CustomRoomViewUtils2.setViewLps(result, data);
        setExtraInfo(result, data);
        CustomRoomViewUtils2.setViewTag1(result, productName);
        return result;
    }

    /**
     * 上方可使用区域的高度
     *
     * @param name 配件名称
     */
    public static float getTopArea(@Nonnull String name, Map<String, Object> extraDatas) {
        // The three single-, tall- and double-drawer names return a fixed 22. The wine-rack case
        // needs extraDatas with "product_datas" and "product", and throws if either is missing.
        // Any other name gives 0.
        float result = 0;
        switch (name) {
            case "\u7efc\u5408\u67dc\u5355\u62bd\u5c49":
            case "\u7efc\u5408\u67dc\u9ad8\u62bd\u5c49":
            case "\u7efc\u5408\u67dc\u53cc\u62bd\u5c49": {
                result = 22;
                break;
            }
            case "\u7efc\u5408\u67dc\u9152\u67b6":
                if (extraDatas != null) {
                    List<BaseProperty> allDatas = (List<BaseProperty>) extraDatas.get("product_datas");
                    BaseProperty product = (BaseProperty) extraDatas.get("product");
                    String productName = (String) extraDatas.get("product_name");
                    if (allDatas == null || product == null)
                        throw new NullPointerException("datas can not be null.");
                    List<String> groundNames = Arrays.asList(CustomConstantRes.Name.HGB_GROUN);
                    List<String> ddGroundNames = Arrays.asList(CustomConstantRes.Name.JJ_GROUNP);
                    //不处理横隔板
                    if (groundNames.contains(productName)) {
                        result = 0;
                    } else if (ddGroundNames.contains(productName)) {
                        //以上方最近的横隔板为基准
                        float mTop = product.getM_top_mm();
                        float hTop = 0;
                        for (BaseProperty data : allDatas) {
                            if (groundNames.contains(data.getProduct_name())) {
                                if (data.getM_top_mm() < mTop) {
                                    if (hTop == 0) {
                                        hTop = data.getM_top_mm();
                                    } else {
                                        hTop = Math.max(hTop, data.getM_top_mm());
                                    }
                                }
                            }
                        }
                        // Distance from the product's top to the lowest partition above it.
                        // Example: top 700 with partitions at 320 and 640 gives 60. With no
                        // partition above, hTop stays 0 and the result is the product's full top.
                        result = mTop - hTop;
                    }

                }
                break;
        }
        return result;
    }

    /**
     * 下方可使用区域的高度
     *
     * @param name 配件名称
     */
    public static float getBottomArea(@Nonnull String name, Map<String, Object> extraDatas) {
        // The three drawer names need extraDatas as in getTopArea; two other escaped names return
        // fixed 840 and 523, and anything else returns 0.
        float result = 0;
        switch (name) {
            case "\u7efc\u5408\u67dc\u5355\u62bd\u5c49":
            case "\u7efc\u5408\u67dc\u53cc\u62bd\u5c49":
            case "\u7efc\u5408\u67dc\u9ad8\u62bd\u5c49":
                if (extraDatas != null) {
                    List<BaseProperty> allDatas = (List<BaseProperty>) extraDatas.get("product_datas");
                    BaseProperty product = (BaseProperty) extraDatas.get("product");
                    String productName = (String) extraDatas.get("product_name");
                    if (allDatas == null || product == null)
                        throw new NullPointerException("datas can not be null.");
                    List<String> groundNames = Arrays.asList(CustomConstantRes.Name.HGB_GROUN);
                    List<String> ctGroundNames = Arrays.asList(CustomConstantRes.Name.CT_GROUNP);
                    //不处理横隔板
                    if (groundNames.contains(productName)) {
                        result = 0;
                    } else if (ctGroundNames.contains(productName)) {
                        //以下方最近的横隔板为基准
                        float mBottom = product.getM_top_mm() + product.getS_height_mm();
                        // Starts from the drawer's bottom edge (top plus height) and finds the
                        // highest partition below it.
                        float hBottom = 0;
                        for (BaseProperty data : allDatas) {
                            if (groundNames.contains(data.getProduct_name())) {
                                if (data.getM_top_mm() > mBottom) {
                                    if (hBottom == 0) {
                                        hBottom = data.getM_top_mm();
                                    } else {
                                        hBottom = Math.min(hBottom, data.getM_top_mm());
                                    }
                                }
                            }
                        }
                        // Example: drawer top 400 and height 200 give bottom 600; partitions at
                        // 640 and 960 give 40. With no partition below, hBottom stays 0 and the
                        // result is negative.
                        result = hBottom - mBottom;
                    }

                }
                break;
            case "\u8863\u901a\u6746": {
                result = 840;
                break;
            }
            case "\u88e4\u62bd": {
                result = 523;
                break;
            }
        }
        return result;
    }

    /**
     * 左边可使用区域的高度
     *
     * @param name 配件名称
     */
    public static float getLeftArea(@Nonnull String name, Map<String, Object> extraDatas) {
        float result = 0;
        return result;
    }

    /**
     * 右边可使用区域的高度
     *
     * @param name 配件名称
     */
    public static float getRightArea(@Nonnull String name, Map<String, Object> extraDatas) {
        float result = 0;
        return result;
    }

    /**
     * 下方与其他元素重叠区域的高度
     *
     * @param name 配件名称
     */
    public static float getBottomOverLap(@Nonnull String name, Map<String, Object> extraDatas) {
        float result = 0;
        return result;
    }

    /**
     * 左方与其他元素重叠区域的高度
     *
     * @param name 配件名称
     */
    public static float getLeftOverLap(@Nonnull String name, Map<String, Object> extraDatas) {
        // Returns 11 only for the three drawer names when extraDatas names the partition that
        // createCommonComponentView builds as an HGBGroup; otherwise 0.
        float result = 0;
        switch (name) {
            case "\u7efc\u5408\u67dc\u9ad8\u62bd\u5c49":
            case "\u7efc\u5408\u67dc\u53cc\u62bd\u5c49":
            case "\u7efc\u5408\u67dc\u5355\u62bd\u5c49":
                if (extraDatas != null && "\u7efc\u5408\u67dc\u6a2a\u9694\u677f".equals(extraDatas.get("product_name"))) {
                    result = 11;
                }
                break;
        }
        return result;
    }

    /**
     * 上方与其他元素重叠区域的高度
     *
     * @param name 配件名称
     */
    public static float getTopOverLap(@Nonnull String name, Map<String, Object> extraDatas) {
        float result = 0;
        // Returns early before the string switch, so null, empty and "\n" give 0 instead of
        // throwing.
        if (name == null || "".equals(name) || "\n".equals(name)) return result;
        switch (name) {
            case "\u7efc\u5408\u67dc\u9ad8\u62bd\u5c49":
            case "\u7efc\u5408\u67dc\u53cc\u62bd\u5c49":
            case "\u7efc\u5408\u67dc\u5355\u62bd\u5c49":
                if (extraDatas != null && "\u7efc\u5408\u67dc\u6a2a\u9694\u677f".equals(extraDatas.get("product_name"))) {
                    result = 22;
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 右方与其他元素重叠区域的高度
     *
     * @param name 配件名称
     */
    public static float getRightOverLap(@Nonnull String name, Map<String, Object> extraDatas) {
        float result = 0;
        // Mirrors getLeftOverLap: 11 for the three drawer names next to that partition, otherwise
        // 0.
        switch (name) {
            case "\u7efc\u5408\u67dc\u9ad8\u62bd\u5c49":
            case "\u7efc\u5408\u67dc\u53cc\u62bd\u5c49":
            case "\u7efc\u5408\u67dc\u5355\u62bd\u5c49":
                if (extraDatas != null && "\u7efc\u5408\u67dc\u6a2a\u9694\u677f".equals(extraDatas.get("product_name"))) {
                    result = 11;
                }
                break;
        }
        return result;
    }

    /**
     * 顶部孔位的偏移量
     *
     * @param extraDatas 附加数据
     */
    public static float getTopHoleOffSet(Map<String, Object> extraDatas) {
        // extraDatas must be non-null. The result is 20 only for the product whose height
        // addInnerViews records through setDdHeight.
        float result = 0;

        if ("\u7efc\u5408\u67dc\u5e95\u62c5".equals(extraDatas.get("product_name"))) {
            result = 20;
        }

        return result;
    }

    /**
     * 更新可使用的孔洞集.
     *
     * @param holeOwner 孔洞的使用者
     * @param holeSet   所有孔洞
     */
    public static void updateHoles(@Nonnull ActionHolder holeOwner, @Nonnull List<Hole> holeSet) {
        // Rebuilds the owner's vertical hole list from holeSet. The top offset is read first, the
        // owner's rules are restored, and then the run of holes starting at the hole nearest the
        // owner's top plus offset is taken.
        float off = holeOwner.getAction().getTopOffSetMm(null);
        holeOwner.getRules().restoreHoles();
        float owinerTop = holeOwner.getAction().getTopMm();
        float owinerHeight = holeOwner.getAction().getHeightMm();
        // dichotomizingSearch5 sorts holeSet in place by point before searching.
        int startIndex = CustomRoomViewUtils2.dichotomizingSearch5(holeSet, owinerTop + off);
        float step = 32;
        // Holes are spaced 32 apart. Example: height 360 and offset 20 give 340 / 32, so 10 + 1 =
        // 11 holes with remainder 20; height 352 and offset 0 give 12 holes and remainder 0.
        float remainder = (owinerHeight - off) % step;
        int endIndex = (int) ((owinerHeight - off) / step) + 1;

        // subList throws if fewer than startIndex plus the count of holes exist.
        holeOwner.getRules().getSelfHoles().getVerticalHoles()
                .addAll(holeSet.subList(startIndex, endIndex + startIndex));
        // Each taken hole is marked as used or overlapped by this owner's action.
        for (Hole hole : holeOwner.getRules().getSelfHoles().getVerticalHoles()) {
            hole.usedOrOverLap(holeOwner.getAction());
        }
        holeOwner.getRules().getSelfHoles().setVerticalOffSet(off, remainder);
    }

    //计算组件在竖直方向上可移动的范围
    public static void calculateVerticalCanMoveRectF(
            @Nonnull MyRectF boundView, @Nonnull ZAction<SchemeProductsBean> zAction,
            @Nonnull List<SchemeProductsBean> allDatas, @Nullable List<String> useableToNames,
            @Nullable List<SchemeProductsBean> exceptDatas) {
        // Finds the nearest components above and below the dragged one, excluding itself, the
        // exceptDatas, names in useableToNames and mismatch types. Their edges become the bounds
        // that boundView.calculate turns into the allowed range. Self is added to the caller's
        // exceptDatas list.
        if (exceptDatas == null) exceptDatas = new ArrayList<>();

        boundView.reset();
        SchemeProductsBean self = zAction.getData();
        if(!exceptDatas.contains(self)) exceptDatas.add(self);
        // The vertical centre of self decides whether another component counts as above or below;
        // one with exactly the same centre is ignored.
        float selfCenterY = (self.getM_top_mm() + self.getM_top_mm() + self.getS_height_mm()) / 2;
        List<String> mismatchList = Arrays.asList(cn.tellazo.customroom.ui.custom_room.writing_table.widget.CustomConstantRes.Name.GOODS_INSIDE_MISMATCH_HEIGHT_TYPES);

        for (SchemeProductsBean everyData : allDatas) {
            if (exceptDatas.contains(everyData)) continue;
            if (useableToNames != null && useableToNames.contains(everyData.getProduct_name()))
                continue;
            if (mismatchList.contains(everyData.getType()))
                continue;
            RectF tempF1 = new RectF(everyData.getM_left_mm(), everyData.getM_top_mm(),
                    everyData.getS_width_mm() + everyData.getM_left_mm(), everyData.getS_height_mm() + everyData.getM_top_mm());
            // Above: the largest bottom edge wins. Below: the smallest top edge wins. Example:
            // self at 500..600 (centre 550) and a shelf at 300..400 make 400 the top bound, unless
            // a nearer one exists.
            float CenterY1 = tempF1.centerY();

            //先判断中线值
            if (CenterY1 < selfCenterY) {
                //在中线上方,取上方最近的组件作为上边界
                if (boundView.top < tempF1.bottom) {
                    boundView.top = tempF1.bottom;
                    boundView.setTopProduct(everyData);
                }
            } else if (CenterY1 > selfCenterY) {
                //在中线下方,取下方最近的组件作为下边界
                if (boundView.bottom > tempF1.top) {
                    boundView.bottom = tempF1.top;
                    boundView.setBottomProduct(everyData);
                }
            }
        }
        boundView.calculate(zAction);
    }


    public static void calculateVerticalCanMoveRectF(
            @Nonnull MyRectF boundView, @Nonnull ZAction<SchemeProductsBean> zAction,
            @Nonnull List<SchemeProductsBean> allDatas, @Nullable List<String> useableToNames) {

        // Delegates with a fresh exception list, so only self is excluded.
        calculateVerticalCanMoveRectF(boundView, zAction, allDatas, useableToNames, new ArrayList<>());
    }

    public static void calculateVerticalCanMoveRectF(
            @Nonnull MyRectF boundView, @Nonnull ZAction<SchemeProductsBean> zAction,
            @Nonnull List<SchemeProductsBean> allDatas, @Nullable List<String> useableToNames, @Nullable SchemeProductsBean... exceptDatas) {
        // Copies the varargs into a new list, so the add of self never touches the caller's array.
        List<SchemeProductsBean> temp = new ArrayList<>();
        if (exceptDatas != null) {
            temp.addAll(Arrays.asList(exceptDatas));
        }
        calculateVerticalCanMoveRectF(boundView, zAction, allDatas, useableToNames, temp);
    }

    @NonNull
    public static List<View> searchComponentViewsByNames(@Nonnull ViewGroup container, @Nonnull String... names) {
        return searchComponentViewsByNames(container, Arrays.asList(names));
    }

    @NonNull
    public static List<View> searchComponentViewsByNames(@Nonnull ViewGroup container, @Nonnull List<String> names) {
        // Checks only direct children that implement ActionHolder, keeping child order.
        List<View> result = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View viewTemp = container.getChildAt(i);
            if (viewTemp instanceof ActionHolder) {
                if (names.contains(((ActionHolder) viewTemp).getAction().getProductName())) {
                    result.add(viewTemp);
                }
            }
        }
        return result;
    }

    @NonNull
    public static List<View> searchBZComponentViewsByNames(@Nonnull ViewGroup container, @Nonnull String... names) {
        return searchBZComponentViewsByNames(container, Arrays.asList(names));
    }

    @NonNull
    public static List<View> searchBZComponentViewsByNames(@Nonnull ViewGroup container, @Nonnull List<String> names) {
        // Same as searchComponentViewsByNames but for IBehavior children, whose name comes from
        // getProductsBean.
        List<View> result = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View viewTemp = container.getChildAt(i);
            if (viewTemp instanceof IBehavior) {
                if (names.contains(((IBehavior) viewTemp).getAction().getProductsBean().getProduct_name())) {
                    result.add(viewTemp);
                }
            }
        }
        return result;
    }

    @NonNull
    public static List<View> searchComponentViewsByExcludeNames(@Nonnull ViewGroup container, @Nullable String... excludeNames) {
        return searchComponentViewsByExcludeNames(container, excludeNames == null ? null : Arrays.asList(excludeNames));
    }

    @NonNull
    public static List<View> searchComponentViewsByExcludeNames(@Nonnull ViewGroup container, @Nullable List<String> excludeNames) {
        // A null exclude list returns every ActionHolder child.
        List<View> result = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View viewTemp = container.getChildAt(i);
            if (viewTemp instanceof ActionHolder) {
                if (excludeNames == null || !excludeNames.contains(((ActionHolder) viewTemp).getAction().getProductName())) {
                    result.add(viewTemp);
                }
            }
        }
        return result;
    }


    @Nonnull
    public static <T extends BaseProperty> List<T> searchComponentDatasByNames(@Nonnull ViewGroup container, @Nonnull String... names) {
        return searchComponentDatasByNames(container, Arrays.asList(names));
    }

    @Nonnull
    public static <T extends BaseProperty> List<T> searchComponentDatasByNames(@Nonnull ViewGroup container, @Nonnull List<String> names) {
        // Returns each matching child's bound data, cast unchecked to T.
        List<T> result = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View viewTemp = container.getChildAt(i);
            if (viewTemp instanceof ActionHolder) {
                ActionHolder viewTemp1 = ((ActionHolder) viewTemp);
                if (names.contains(viewTemp1.getAction().getProductName())) {
                    result.add((T) viewTemp1.getAction().getData());
                }
            }
        }
        return result;
    }

    public static <T extends BaseProperty> List<T> searchComponentDatasByNames(@Nonnull List<T> datas, @Nonnull String... names) {
        return searchComponentDatasByNames(datas, Arrays.asList(names));
    }

    public static <T extends BaseProperty> List<T> searchComponentDatasByNames(@Nonnull List<T> datas, @Nonnull List<String> names) {
        List<T> result = new ArrayList<>();
        for (T data : datas) {
            if (names.contains(data.getProduct_name())) {
                result.add(data);
            }
        }
        return result;
    }

    @Nonnull
    public static <T extends BaseProperty> List<T> searchComponentDatasByExcludeNames(@Nonnull ViewGroup container, @Nullable String... excludeNames) {
        return searchComponentDatasByExcludeNames(container, excludeNames == null ? null : Arrays.asList(excludeNames));
    }

    @Nonnull
    public static <T extends BaseProperty> List<T> searchComponentDatasByExcludeNames(@Nonnull ViewGroup container, List<String> excludeNames) {
        List<T> result = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View viewTemp = container.getChildAt(i);
            if (viewTemp instanceof ActionHolder) {
                if (excludeNames == null || !excludeNames.contains(((ActionHolder) viewTemp).getAction().getProductName())) {
                    result.add((T) ((ActionHolder) viewTemp).getAction().getData());
                }
            }
        }
        return result;
    }

    public static <T extends BaseProperty> List<T> searchComponentDatasByExcludeNames(@Nonnull List<T> datas, @Nonnull String... excludeNames) {
        return searchComponentDatasByExcludeNames(datas, Arrays.asList(excludeNames));
    }

    public static <T extends BaseProperty> List<T> searchComponentDatasByExcludeNames(@Nonnull List<T> datas, @Nonnull List<String> excludeNames) {
        List<T> result = new ArrayList<>();
        for (T data : datas) {
            if (!excludeNames.contains(data.getProduct_name())) {
                result.add(data);
            }
        }
        return result;
    }

    public static <T extends BaseProperty> List<T> searchComponentDatas(@Nonnull List<T> datas, OnSearchCallBack<T> callBack) {
        List<T> result = new ArrayList<>();
        for (T data : datas) {
            if (callBack.search(data)) {
                result.add(data);
            }
        }
        return result;
    }

    @Nullable
    public static <T extends BaseProperty> T searchComponentDataByName(@Nonnull ViewGroup container, @Nonnull String excludeName) {
        // Despite the method name, this returns the data of the first ActionHolder child whose
        // name differs from excludeName, or null if every child has that name.
        T result = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            View viewTemp = container.getChildAt(i);
            if (viewTemp instanceof ActionHolder) {
                if (!excludeName.equals(((ActionHolder) viewTemp).getAction().getProductName())) {
                    result = (T) ((ActionHolder) viewTemp).getAction().getData();
                    break;
                }
            }
        }
        return result;
    }

    @Nullable
    public static <T extends BaseProperty> T searchComponentDataByName(@Nonnull List<T> datas, @Nonnull String name) {
        T result = null;
        for (T data : datas) {
            if (name.equals(data.getProduct_name())) {
                result = data;
                break;
            }
        }
        return result;
    }

    /**
     * Every element is cast to ActionHolder, and its product name must be non-null; the first
     * match is returned, or null.
     */
    public static <T extends View> T searchComponentViewByName(@Nonnull List<? extends View> data, @Nonnull String name) {
        T result = null;
        for (View view : data) {
            if (((ActionHolder) view).getAction().getProductName().equals(name)) {
                result = (T) view;
                break;
            }
        }
        return result;
    }

    /**
     * Returns a plain true/false for whether any bean has this exact product name.
     */
    @Nullable
    public static boolean searchComponentData(@Nonnull List<? extends BaseProperty> datas, @Nonnull String name) {
        for (BaseProperty data : datas) {
            if (name.equals(data.getProduct_name())) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public static <T extends BaseProperty> T searchComponentDataByName(@Nonnull List<T> datas, @Nonnull String... names) {
        T result = null;
        List<String> tempNames = Arrays.asList(names);
        for (T data : datas) {
            if (tempNames.contains(data.getProduct_name())) {
                result = data;
                break;
            }
        }
        return result;
    }

    /**
     * 仅返回占用的holes
     */
    public static List<Hole> getUsedHoles(List<Hole> allHoles) {
        // Keeps holes whose isUnused is false, in the original order.
        List<Hole> result = new ArrayList<>();
        for (Hole allHole : allHoles) {
            if (!allHole.isUnused()) {
                result.add(allHole);
            }
        }
        return result;
    }

    /**
     * An empty or null b-type gives 490; the listed types map to their depths and any other type
     * gives 0.
     */
    public static int getHgbDeep(String scheme_b_type) {
        if (TextUtils.isEmpty(scheme_b_type)) {
            return 490;
        }
        switch (scheme_b_type) {
            case "QW":
            case "RQS":
                return 490;
            case "BZ":
                return 554;
            case "CWSN":
            case "YYST":
            case "SJSC":
                return 298;
            case "ZH-YYST":
            case "ZH-SJSC":
                return 314;
            case "ZH-CWSN":
                return 298;
            default:
        }
        return 0;
    }
    /**
     * A null b-type throws NullPointerException in the switch; unlisted types give 0.
     */
    public static int getGBDeep(String scheme_b_type) {
        switch (scheme_b_type) {
            case "SJSC":
            case "YYST":
            case "CWSN":
                return 334;
            default:
        }
        return 0;
    }

    /**
     * 二分法搜索
     *
     * @param values      可用值
     * @param searchValue 搜索值
     * @param limitStep   -1取左侧值,0取较近的值,1取右侧值
     * @return 搜索到的值
     */
    public static float dichotomizingSearchByDirection(@NonNull List<Float> values, float searchValue, @IntRange(from = -1, to = 1) int limitStep) {
        // values must be non-empty and sorted ascending. start and end close in on the two
        // neighbours of searchValue, and an exact hit returns at once. Example: [0, 10, 20, 30]
        // searched for 14 ends with 10 and 20.
        int start = 0, end = values.size() - 1, size = end + start;
        int median = 0;
        while (size > 1 && start != end) {
            median = (start + end) / 2;
            size = end - start;
            float temp = values.get(median);
            if (searchValue == temp) {
                return temp;
            }
            if (searchValue > temp) {
                start = median;
            } else {
                end = median;
            }
        }
        float leftValue = values.get(start);
        float rightValue = values.get(end);

        // With limitStep 0, the right value wins only when it is closer than half the gap.
        // Example: 10 and 20 with 14 gives 5 > 6, which is false, so 10; with 16 it gives 5 > 4,
        // so 20.
        if (limitStep == -1) {
            return leftValue;
        } else if (limitStep == 0) {
            boolean b = Math.abs((rightValue - leftValue) / 2f) > Math.abs(rightValue - searchValue);
            return b ? rightValue : leftValue;

        } else {
            return rightValue;
        }
    }

    public static float dichotomizingSearch(@NonNull List<Float> values, float searchValue) {
        return dichotomizingSearchByDirection(values, searchValue, 0);
    }

    /**
     * 排序后二分法搜索最接近的值
     *
     * @param values      可用值
     * @param searchValue 搜索值
     */
    public static float dichotomizingSearch1(List<Float> values, float searchValue) {
        // Sorts the caller's list in place, then narrows to two neighbours; the loop stops after a
        // step whose span was 1 or less.
        Collections.sort(values);
        int start = 0, end = values.size() - 1, size = end + start;
        int median = 0;
        while (start != end) {
            median = (start + end) / 2;
            size = end - start;
            float temp = values.get(median);
            if (searchValue == temp) {
                return temp;
            }
            if (searchValue > temp) {
                start = median;
            } else {
                end = median;
            }
            if (size <= 1) break;
        }
        float rightValue = values.get(end);
        float leftValue = values.get(start);

        // The left value wins ties. Example: 10 and 20 with 15 gives |15 - 20| = 5 >= 5, so 10; 16
        // gives 4 < 5, so 20.
        float moveGap = Math.abs(rightValue - leftValue) / 2f;

        if (Math.abs(searchValue - rightValue) >= moveGap) {
            return leftValue;
        } else {
            return rightValue;
        }
    }


    //按顶部高度搜索最接近的横隔板
    private static View dichotomizingSearch6(List<View> datas, int searchValue) {

        OnSortCallBack<View> onSortCallBack = new OnSortCallBack<View>() {
            @Override
            public int sortBykey(View view) {
                return view.getTop();
            }
        };
        // Sorts the caller's list in place by pixel top but searches by millimetre top.
        // Collections.sort is stable, so views with equal pixel tops keep the topMargin order that
        // addInnerViews set. An empty list gives null.
        sortListBy(datas, onSortCallBack, false);
        if (datas.isEmpty()) return null;
        int start = 0, end = datas.size() - 1, size = end + start;
        int median = 0;
        while (start != end) {
            median = (start + end) / 2;
            size = end - start;
            View temp = datas.get(median);
            float tempTop = ((ActionHolder) temp).getAction().getTopMm();
            if (searchValue == tempTop) {
                return temp;
            }
            if (searchValue > tempTop) {
                start = median;
            } else {
                end = median;
            }
            if (size <= 1) break;
        }
        View rightValue = datas.get(end);
        View leftValue = datas.get(start);
        float rightValueScreenTop = ((ActionHolder) rightValue).getAction().getTopMm();
        float leftValueScreenTop = ((ActionHolder) leftValue).getAction().getTopMm();

        // The left partition wins only when it is strictly closer than half the gap; a tie goes to
        // the right one.
        float moveGap = Math.abs((leftValueScreenTop - rightValueScreenTop) / 2f);

        if (moveGap > Math.abs(leftValueScreenTop - searchValue)) {
            return leftValue;
        } else {
            return rightValue;
        }
    }

    public static boolean examineViewDirection(View goodsView, String... positions) {
        return examineViewDirection(goodsView, Arrays.asList(positions));
    }

    /**
     * goodsView must be an OutsideGoodsView holding a GoodsBean; the result is true when any of
     * its positions appears in the list.
     */
    public static boolean examineViewDirection(View goodsView, List<String> positions) {
        for (String s : ((GoodsBean) (((OutsideGoodsView) goodsView).getAction()).getData()).getPosition()) {
            if (positions.contains(s)) return true;
        }
        return false;
    }

    /**
     * Each product view, and each accessory view, is found among outside's direct children by
     * stored hash code, and gets new FrameLayout params from setViewLps. Beans whose view is not
     * found are skipped.
     */
    public static void changeTVProduct(CustomRoomLayout outside, SchemeSchemesBean bean) {
        float wallWidth = bean.getScheme_width();
        for (SchemeProductsBean datum : bean.getScheme_products()) {
            View view = findChildViewByHashCode(outside, datum.getComponentViewHashCode());
            if (view != null) {
                setViewLps(view, datum);
            }
            if (datum.getAcc_products() != null) {
                changeAccProduct(datum.getAcc_products(), outside);
            }
        }

    }

    /**
     * Accessories are looked up in the same cabinet as their parent product, not inside the
     * product's view.
     */
    private static void changeAccProduct(List<SchemeProductsBean> datas, CustomRoomLayout viewGroup) {
        for (SchemeProductsBean data : datas) {
            View view = findChildViewByHashCode(viewGroup, data.getComponentViewHashCode());
            if (view != null) {
                setViewLps(view, data);
            }
        }
    }

    /**
     * 根据 HashCode寻找Child
     *
     * @param viewGroup 搜索Group
     * @param hashCode  哈希码
     * @return view
     */
    public static View findChildViewByHashCode(ViewGroup viewGroup, int hashCode) {
        // Compares hashCode values with direct children only and returns the first match.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child.hashCode() == hashCode) {
                return child;
            }
        }
        return null;
    }

    /**
     * 根据 HashCode寻找Child
     *
     * @param viewGroup 搜索Group
     * @param hashCodes 哈希码
     * @return view
     */
    public static List<View> findChildViewByHashCode(ViewGroup viewGroup, Integer... hashCodes) {
        // A child matching several of the given codes is added once for each match.
        List<View> result = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            for (Integer hashCode : hashCodes) {
                if (child.hashCode() == hashCode) {
                    result.add(child);
                }
            }
        }
        return result;
    }

    /**
     * Moves each G-product view through setViewLps2, changing only the margins; beans whose view
     * is missing are skipped.
     */
    public static void refreshGB(@Nonnull SchemesBean pos, @Nonnull ViewGroup container) {
        for (SchemeProductsBean gb : pos.getScheme_g_products()) {
            refreshGbViews(gb, container);
        }
    }

    private static void refreshGbViews(SchemeProductsBean gb, ViewGroup container) {
        View view = findChildViewByHashCode(container, gb.getComponentViewHashCode());
        if (view != null) {
            setViewLps2(view, gb);
        }
    }

    /**
     * Moves inner side boards, then outer side boards, then each cabinet together with its
     * products and accessories, all using margin-only updates.
     */
    public static void refreshCustomLayout(@Nonnull SchemesBean pos, @Nonnull ViewGroup container) {
        for (SchemeProductsBean schemeProductsBean : pos.getScheme_ncb_products()) {
            refreshNcbView(schemeProductsBean, container);
        }
        for (SchemeProductsBean schemeProductsBean : pos.getScheme_wcb_products()) {
            refreshWcbView(schemeProductsBean, container);
        }

        for (int i = 0; i < pos.getScheme_schemes().size(); i++) {
            SchemeSchemesBean schemesBean = pos.getScheme_schemes().get(i);
            refreshCustomLayout(schemesBean, container);
        }

    }

    private static void refreshCustomLayout(SchemeSchemesBean bean, ViewGroup container) {
        // The cabinet found by hash code must be a CustomRoomLayout for the cast below.
        ViewGroup cabinet = (ViewGroup) findChildViewByHashCode(container, bean.getComponentViewHashCode());
        if (cabinet != null) {
            setViewLps2(cabinet, bean);
            ((CustomRoomLayout) cabinet).getLinkBg();
            for (SchemeProductsBean product : bean.getScheme_products()) {
                refreshInnerView(cabinet, product);
            }
        }
    }

    /**
     * Accessories are looked up in the cabinet and only when their parent product's view was
     * found.
     */
    private static void refreshInnerView(ViewGroup cabinet, SchemeProductsBean product) {
        View child = findChildViewByHashCode(cabinet, product.getComponentViewHashCode());
        if (child != null) {
            setViewLps2(child, product);
            if (product.getAcc_products() != null) {
                for (SchemeProductsBean schemeProductsBean : product.getAcc_products()) {
                    refreshAccView(cabinet, schemeProductsBean);
                }
            }
        }
    }

    private static void refreshAccView(ViewGroup cabinet, SchemeProductsBean product) {
        View child = findChildViewByHashCode(cabinet, product.getComponentViewHashCode());
        if (child != null) {
            setViewLps2(child, product);
        }
    }

    private static void refreshWcbView(@Nonnull SchemeProductsBean gb, @Nonnull ViewGroup container) {
        View view = findChildViewByHashCode(container, gb.getComponentViewHashCode());
        if (view != null) {
            setViewLps2(view, gb);
        }
    }

    private static void refreshNcbView(@Nonnull SchemeProductsBean gb, @Nonnull ViewGroup container) {
        View view = findChildViewByHashCode(container, gb.getComponentViewHashCode());
        if (view != null) {
            setViewLps2(view, gb);
        }
    }

    /**
     * 排序后二分法搜索最接近的值的下标
     *
     * @param values      可用值
     * @param searchValue 搜索值
     */
    public static int dichotomizingSearch2(List<Float> values, float searchValue) {
        // Index form of dichotomizingSearch1: it sorts in place, and a tie returns the left index.
        Collections.sort(values);
        int start = 0, end = values.size() - 1, size = end + start;
        int median = 0;
        while (start != end) {
            median = (start + end) / 2;
            size = end - start;
            float temp = values.get(median);
            if (searchValue == temp) {
                return median;
            }
            if (searchValue > temp) {
                start = median;
            } else {
                end = median;
            }
            if (size <= 1) break;
        }
        float rightValue = values.get(end);
        float leftValue = values.get(start);

        float moveGap = Math.abs(rightValue - leftValue) / 2f;

        if (Math.abs(rightValue - searchValue) >= moveGap) {
            return start;
        } else {
            return end;
        }
    }

    @Deprecated
    public static int dichotomizingSearch3(List<Float> values, float searchValue) {
        Collections.sort(values);
        int start = 0, end = values.size() - 1, size = end + start;
        int median = 0;
        while (start != end) {
            median = (start + end) / 2;
            size = end - start;
            float temp = values.get(median);
            if (searchValue == temp) {
                return median;
            }
            if (searchValue > temp) {
                start = median;
            } else {
                end = median;
            }
            if (size <= 1) break;
        }
        float rightValue = values.get(end);
        float leftValue = values.get(start);
        float moveGap = Math.abs(rightValue - leftValue) / 2f;

        if (Math.abs(rightValue - searchValue) > moveGap) {
            return start;
        } else {
            return start;
        }
    }

    /**
     * Sorts holes in place by their point truncated to int, then returns the closer neighbour; a
     * tie returns the left hole.
     */
    public static Hole dichotomizingSearch4(List<Hole> holes, float searchValue) {
        OnSortCallBack<Hole> hole = hole2 -> (int) hole2.getPoint();
        sortListBy(holes, hole);
        int start = 0, end = holes.size() - 1, size = end + start;
        int median = 0;
        while (start != end) {
            median = (start + end) / 2;
            size = end - start;
            Hole temp = holes.get(median);
            if (searchValue == temp.getPoint()) {
                return temp;
            }
            if (searchValue > temp.getPoint()) {
                start = median;
            } else {
                end = median;
            }
            if (size <= 1) break;
        }
        Hole rightValue = holes.get(end);
        Hole leftValue = holes.get(start);
        if (Math.abs(searchValue - leftValue.getPoint()) > Math.abs(rightValue.getPoint() - searchValue)) {
            return rightValue;
        } else {
            return leftValue;
        }
    }


    /**
     * Index form of dichotomizingSearch4. updateHoles uses it as the first hole index, and the
     * sort here also reorders that caller's holeSet.
     */
    public static int dichotomizingSearch5(List<Hole> holes, float searchValue) {
        OnSortCallBack<Hole> hole = (Hole hole1) -> (int) hole1.getPoint();
        sortListBy(holes, hole);
        int start = 0, end = holes.size() - 1, size = end + start;
        int median = 0;
        while (start != end) {
            median = (start + end) / 2;
            size = end - start;
            Hole temp = holes.get(median);
            if (searchValue == temp.getPoint()) {
                return median;
            }
            if (searchValue > temp.getPoint()) {
                start = median;
            } else {
                end = median;
            }
            if (size <= 1) break;
        }
        Hole rightValue = holes.get(end);
        Hole leftValue = holes.get(start);
        if (Math.abs(searchValue - leftValue.getPoint()) > Math.abs(rightValue.getPoint() - searchValue)) {
            return end;
        } else {
            return start;
        }
    }

    /**
     * values must already be sorted by width; no sorting happens here. The loop compares the width
     * field and the end compares getWidth().
     */
    public static int dichotomizingSearchGood(List<GoodsBean> values, float searchValue) {
        int start = 0, end = values.size() - 1, size = end + start;
        int median = 0;
        while (start != end) {
            median = (start + end) / 2;
            size = end - start;
            GoodsBean temp = values.get(median);
            if (searchValue == temp.width) {
                return median;
            }
            if (searchValue > temp.width) {
                start = median;
            } else {
                end = median;
            }
            if (size <= 1) break;
        }
        GoodsBean rightValue = values.get(end);
        GoodsBean leftValue = values.get(start);
        // Returns -1 when both neighbours are wider than searchValue, meaning nothing fits;
        // otherwise the closer neighbour, with ties going left.
        if (leftValue.getWidth() > searchValue && rightValue.getWidth() > searchValue) {
            return -1;
        }
        if (Math.abs(searchValue - rightValue.getWidth()) < Math.abs(searchValue - leftValue.getWidth())) {
            return end;
        } else {
            return start;
        }
    }

    /**
     * True when index and size have the same parity. Example: index 0, size 2 gives 1 and 3, so
     * true; index 1, size 2 gives 2 and 3, so false.
     */
    public static boolean isBook(int index, int size) {
        index++;
        size++;
        if (index % 2 == 0) {
            if (size % 2 != 0) {
                return false;
            }
        } else if (size % 2 == 0) {
            return false;
        }
        return true;
    }

    /**
     * color_level must be at least 1 and within the array length, since it is used minus one as
     * the index. Depth 0 or JJ_WIDTH[0] picks the 560 set, JJ_WIDTH[1] the 784 set, and anything
     * else a single fixed resource.
     */
    public static int getJJRes(int deep) {
        switch (deep) {
            case 0:
                return CustomConstantRes.Res.JJ_560[OnColorChangeManagerImpl.getInstance().color_level - 1];
            default:
                if (deep == CustomConstantRes.Config.JJ_WIDTH[0]) {
                    return CustomConstantRes.Res.JJ_560[OnColorChangeManagerImpl.getInstance().color_level - 1];
                } else if (deep == CustomConstantRes.Config.JJ_WIDTH[1]) {
                    return CustomConstantRes.Res.JJ_784[OnColorChangeManagerImpl.getInstance().color_level - 1];
                } else {
                    return CustomConstantRes.Res.JJ_560_1;
                }
        }
    }


    /**
     * Five exact depths map to their resource, and any other depth falls back to the 637 one.
     */
    public static int getLHJRes(int deep) {
        switch (deep) {
            case 637:
                return CustomConstantRes.Res.LHJ2_637;
            case 957:
                return CustomConstantRes.Res.LHJ2_957;
            case 1277:
                return CustomConstantRes.Res.LHJ2_1277;
            case 1597:
                return CustomConstantRes.Res.LHJ2_1597;
            case 1917:
                return CustomConstantRes.Res.LHJ2_1917;
            default:
                return CustomConstantRes.Res.LHJ2_637;
        }
    }

    /**
     * bbTypes needs at least two entries, because the second is read whenever the first does not
     * match. The index of the first matching cabinet is returned, or -1.
     */
    public static int findCabinetBySchemeBType(List<CustomRoomLayout> cabinets, String... bbTypes) {
        for (int i = 0; i < cabinets.size(); i++) {
            if (bbTypes[0].equals(cabinets.get(i).getAction().getData().getScheme_b_type()) ||
                    bbTypes[1].equals(cabinets.get(i).getAction().getData().getScheme_b_type())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Finds the partition exactly 320 mm below com using float equality, so a partition at any
     * other gap is not returned; null if none.
     */
    public static HGBGroup findNextHGB(CustomRoomLayout cabinet, HGBGroup com) {
        float outputMTop = com.getAction().getTopMm();
        List<View> views = cabinet.getmBZHList();
        for (View view : views) {
            HGBGroup temp = (HGBGroup) view;
            if (temp.getAction().getTopMm() == outputMTop + 320.0F) {
                return temp;
            }
        }
        return null;
    }

    /**
     * Builds a 25 mm wide side-board bean spanning the cabinet's full height at the cabinet's top.
     * The left board sits at the cabinet's left, the right board at mLeft. The product number is
     * "DC", the height, "-L-00-" or "-R-00-" and the color number.
     */
    public static SchemeProductsBean createDCBean(boolean isLeft, int index, SchemeSchemesBean outputCabinet, int mLeft) {
        SchemeProductsBean temp = new SchemeProductsBean();
        temp.setDcIndex(index);
        temp.setColor_no(outputCabinet.getScheme_color_no());
        temp.setProduct_type("DC");
        temp.setS_width_mm(25.0F);
        temp.setS_width(25.0F);
        temp.setWidth(314);
        temp.setDeep(25.0F);
        temp.setM_top_mm(outputCabinet.getM_top_mm());
        temp.setM_left_mm(isLeft ? outputCabinet.getM_left_mm() : mLeft);
        temp.setProduct_name(isLeft ? "\u9636\u68af\u4e2d\u4fa7\u677f\uff08\u5de6\uff09" : "\u9636\u68af\u4e2d\u4fa7\u677f\uff08\u53f3\uff09");
        temp.setS_height_mm(outputCabinet.getScheme_height());
        temp.setS_height(temp.getS_height_mm());
        temp.setHeight(temp.getS_height_mm());
        temp.setProduct_no(isLeft ? "DC" + temp.getS_height_mm() + "-L-00-" + temp.getColor_no() : "DC" + temp.getS_height_mm() + "-R-00-" + temp.getColor_no());
        return temp;
    }

    /**
     * Removes every target bean whose type is in targetTypes, then appends all replacements at the
     * end, so the replacements lose the removed beans' positions.
     */
    public static void updateBeanByTypes(List<SchemeProductsBean> targetDatas, List<SchemeProductsBean> replactDatas, List<String> targetTypes) {
        for (int i = 0; i < targetDatas.size(); i++) {
            if (targetTypes.contains(targetDatas.get(i).getProduct_type())) {
                targetDatas.remove(i);
                // Steps back after a removal because the next element has shifted into index i;
                // without it, neighbouring matches would be skipped.
                i--;
            }
        }
        targetDatas.addAll(replactDatas);

    }


}
