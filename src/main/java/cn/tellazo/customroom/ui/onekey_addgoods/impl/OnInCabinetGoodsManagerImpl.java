/*
 * Fills shelf cabinets with decorative goods. bindData(ColorList) sorts catalogue items into book,
 * other and outside-cabinet lists, then splits books and others into width queues keyed 432, 560
 * and 784. addAllGoods clears every board, builds a matrix holding one good per cabinet row and
 * board column, places the fixed goods of the single SJSC or YYST cabinet, then attaches matrix
 * goods to the remaining cabinets. The matrix and queues are shared instance state that persists
 * between calls, so the same goods reappear until the type string changes or resetGoodsArray runs.
 * The YYST branch reads the static CABINET_TYPE, so bind must be called before addAllGoods when
 * such a cabinet exists.
 */
package cn.tellazo.customroom.ui.onekey_addgoods.impl;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomLayoutF;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.HGBGroup;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.ZHGood;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;
import cn.tellazo.customroom.ui.custom_room.writing_table.widget.CustomConstantRes;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnInCabinetGoodsManager;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ItemClassifys;
import cn.tellazo.dklibrary.dkutil.Logger;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import javax.annotation.Nonnull;

public class OnInCabinetGoodsManagerImpl implements OnInCabinetGoodsManager {

    private static OnInCabinetGoodsManagerImpl newInstans;
    private GoodsBean[][] mGoodsViewsArray;
    private CustomLayoutF mCustomParent;
    private final int GOOD_TYPE_BOOK = 1 << 8 | 1;
    private final int GOOD_TYPE_OTHER = 1 << 9 | 2;
    public static String CABINET_TYPE;

    private OnInCabinetGoodsManagerImpl() {
    }

    /**
     * Creates the instance lazily on first call. After onDestroy, the next call builds a fresh one
     * with empty lists and no matrix.
     */
    public static OnInCabinetGoodsManagerImpl getInstans() {
        if (newInstans == null)
            synchronized (OnInCabinetGoodsManagerImpl.class) {
                newInstans = new OnInCabinetGoodsManagerImpl();
            }
        return newInstans;
    }

    @Override
    public void bind(@Nonnull CustomLayoutF customParent, @Nonnull OnRequestManager onRequestMansger, String cabinetType) {
        mCustomParent = customParent;
        mOnRequestMansger = onRequestMansger;
        CABINET_TYPE = cabinetType;
    }

    private List<GoodsBean> book = new ArrayList<>(); //书籍

    private List<GoodsBean> other = new ArrayList<>(); //其他
    private List<GoodsBean> cabinetOuter = new ArrayList<>(); //柜外

    private LinkedBlockingQueue<GoodsBean> book432mm = new LinkedBlockingQueue<>();
    private LinkedBlockingQueue<GoodsBean> book560mm = new LinkedBlockingQueue<>();
    private LinkedBlockingQueue<GoodsBean> book784mm = new LinkedBlockingQueue<>();

    private LinkedBlockingQueue<GoodsBean> other432mm = new LinkedBlockingQueue<>();
    private LinkedBlockingQueue<GoodsBean> other560mm = new LinkedBlockingQueue<>();
    private LinkedBlockingQueue<GoodsBean> other784mm = new LinkedBlockingQueue<>();

    private OnRequestManager mOnRequestMansger;

    /**
     * Dropping the matrix makes the next createGoodsArray rebuild it from the queues even when the
     * type has not changed.
     */
    public void resetGoodsArray() {
        if (mGoodsViewsArray != null)
            mGoodsViewsArray = null;
    }

    private boolean curZhgTypeHasChange;
    private String curZhgType;

    /**
     * Returns false and changes nothing when "other" already has items and the type string matches
     * the current one. TextUtils.equals treats two nulls as equal. Otherwise it replaces only the
     * "other" list and its three queues; books are kept. It also raises curZhgTypeHasChange so the
     * next addAllGoods rebuilds the matrix. Unlike the ColorList overload, it does not sort the
     * new items before bucketing.
     */
    public boolean bindData(List<GoodsBean> others, String currentZhgType) {
        if (other.size() > 0 && TextUtils.equals(currentZhgType, curZhgType))
            return false;
        curZhgTypeHasChange = true;
        curZhgType = currentZhgType;
        other432mm.clear();
        other560mm.clear();
        other784mm.clear();
        other.clear();
        other.addAll(others);
        // Width buckets: below 433 goes to 432, 433 to 599 goes to 560, 600 and above goes to 784.
        for (GoodsBean goodsBean : other) {
            int width = goodsBean.width;
            if (width < 433) {
                other432mm.add(goodsBean);
            } else if (width < 600) {
                other560mm.add(goodsBean);
            } else if (600 <= width) {
                other784mm.add(goodsBean);
            }
        }
        return true;
    }

    @Override
    public void addAllGoods(List<CustomRoomLayout> views) {
        Logger.e("addAllGoods");
        deleteAllGoods(views);
        createGoodsArray(views);
        loadSpecificGoodsView(views);
        for (int i = 0; i < views.size(); i++) {
            CustomRoomLayout customRoomLayout = views.get(i);
            SchemeSchemesBean bean = (SchemeSchemesBean) customRoomLayout.getAction().getData();
            if ("SJSC".equals(bean.getScheme_b_type()) ||
                    "YYST".equals(bean.getScheme_b_type())) continue;
            loadGoods(customRoomLayout, i);
        }
    }

    /**
     * Column i1-1 of row pos belongs to the board at list index i1, so the first board in mBZHList
     * never gets a matrix good. Boards without a goods list, and matrix cells beyond the row or
     * column count, are skipped. A single requestLayout follows all additions.
     */
    private void loadGoods(CustomRoomLayout mParent, int pos) {
        final List<View> mBZHList = mParent.getmBZHList();
        final float divisionHeight = mParent.getAverageHgbYInterval();
        for (int i1 = 1; i1 < mBZHList.size(); i1++) {
            final View preHgb = mBZHList.get(i1 - 1);
            final View curHgb = mBZHList.get(i1);
            final HGBGroup hgbGroup = (HGBGroup) curHgb;
            final float curTopMm = mParent.getAction().getTopMm();
            final float preTopMm = hgbGroup.getAction().getTopMm();
            if (hgbGroup.getGoodsViews() == null || mGoodsViewsArray.length <= pos
                    || mGoodsViewsArray[pos].length <= i1 - 1) {
                continue;
            }
            GoodsBean goodsBean = mGoodsViewsArray[pos][i1 - 1];
            if (goodsBean == null) continue;
            addGoods(mParent, preHgb, curHgb, goodsBean);
        }
        mParent.requestLayout();
    }

    private void loadSpecificGoodsView(List<CustomRoomLayout> views) {
        // Only the first cabinet whose scheme type is SJSC or YYST is handled; -1 means there is
        // none. It is removed and re-added at the same index, so the list order is the same
        // afterwards. Each early break still reaches the re-insertion.
        int i = CustomRoomViewUtils2.findCabinetBySchemeBType(views, "SJSC", "YYST");
        if (i == -1) return;
        CustomRoomLayout customRoomLayout = views.get(i);
        if (customRoomLayout == null) return;
        List<View> mbzhlist = customRoomLayout.getmBZHList();
        views.remove(customRoomLayout);
        SchemeSchemesBean bean = (SchemeSchemesBean) customRoomLayout.getAction().getData();
        SparseArray<GoodsBean> goodsSparseArray;
        List<Integer> schemeGoodIds;
        Integer[] offergoodId;
        switch (bean.getScheme_b_type()) {
            case "SJSC":
                //共四个商品
                if (((SchemeSchemesBean) customRoomLayout.getAction().getData()).getScheme_width() == 1145) {
                    //长度为1145的
                    schemeGoodIds = Arrays.asList(offergoodId = CustomConstantRes.Flag.WRITING_FIXATION_GOOD_ID_1145MM);
                } else {
                    schemeGoodIds = Arrays.asList(offergoodId = CustomConstantRes.Flag.WRITING_FIXATION_GOOD_ID_889MM);
                }
                // Looks the fixed ids up in both the book and the other lists, keyed by id. If
                // none are found, the cabinet gets no fixed goods.
                goodsSparseArray = CustomRoomViewUtils2.findGoodsByIds(book, other, schemeGoodIds);
                if (goodsSparseArray == null || goodsSparseArray.size() == 0) break;
                //第一二个放到非整宽的间隔
                //第三四个放到整宽的间隔
                addMaltsGood(customRoomLayout, goodsSparseArray, mbzhlist, offergoodId);
                break;
            case "YYST":
                if (CABINET_TYPE.equals("cds")) {
                    schemeGoodIds = Arrays.asList(offergoodId = CustomConstantRes.Flag.TV_STAND_FIXATION_GOOD_ID_CDS);
                    goodsSparseArray = CustomRoomViewUtils2.findGoodsByIds(book, other, schemeGoodIds);
                    if (goodsSparseArray == null || goodsSparseArray.size() == 0) break;
                    int w = 0;
                    GoodsBean goodsBean = null;
                    View specificHGB = null;
                    // i2 indexes offergoodId and counts the ids that were placed or found missing.
                    // Children whose product name is not one of the two board names, or whose top
                    // is 0, are skipped. Once i2 passes 2, every remaining child is skipped, so
                    // ids 0 to 2 at most are used.
                    for (int i2 = 0, k = 0; k < customRoomLayout.getChildCount(); k++) {
                        View childAt = customRoomLayout.getChildAt(k);
                        if (!(childAt instanceof ActionHolder)) continue;
                        ActionHolder<SchemeProductsBean> holder = ((ActionHolder<SchemeProductsBean>) childAt);
                        if (!"视听柜衔接组件-横隔板".equals(holder.getAction().getProductName()) &&
                                !"综合柜横隔板".equals(holder.getAction().getProductName())
                                || holder.getAction().getTopMm() == 0|| i2>2) continue;
                        goodsBean = goodsSparseArray.get(offergoodId[i2]);
                        if (goodsBean == null) {
                            i2++;
                            continue;
                        }
                        // The first HGBGroup's width becomes w for all later goods. Each good is
                        // centred across w and shifted by its board's left. For example, w=1200, a
                        // good 300 wide and a board left of 100 give a left of 450+100=550.
                        if (childAt instanceof HGBGroup) {
                            if (w==0){
                                w = (int) ((HGBGroup) childAt).getAction().getWidthMm();
                            }
                            goodsBean.setM_left_mm((w - goodsBean.width) / 2 + ((HGBGroup) childAt).getAction().getLeftMm());
                            Logger.e("TVX_HGB",w+"\t"+goodsBean.getWidth());
                        } else {
                            // A non-HGBGroup board met before any width is known is remembered and
                            // skipped without advancing i2. It is filled after the loop.
                            if (w==0){
                                specificHGB = childAt;
                                continue;
                            }
                            goodsBean.setM_left_mm((w - goodsBean.width) / 2);
                            Logger.e("!TVX_HGB",w+"\t"+goodsBean.getWidth());
                            Logger.e(childAt.getClass().toString());
                        }
                        Logger.e("for", JSON.toJSONString(goodsBean));
                        customRoomLayout.specificAddGoods(goodsBean, childAt);
                        i2++;
                    }
                    // The deferred board gets the good last fetched in the loop, centred across w
                    // with no left offset.
                    if (specificHGB!=null && goodsBean!=null){
                        Logger.e("specificHGB",JSON.toJSONString(goodsBean));
                        goodsBean.setM_left_mm((w - goodsBean.width) / 2);
                        customRoomLayout.specificAddGoods(goodsBean, specificHGB);
                    }

                } else if (CABINET_TYPE.equals("bws")) {
                    schemeGoodIds = Arrays.asList(offergoodId = CustomConstantRes.Flag.TV_STAND_FIXATION_GOOD_ID_BWS);
                    goodsSparseArray = CustomRoomViewUtils2.findGoodsByIds(book, other, schemeGoodIds);
                    if (goodsSparseArray == null || goodsSparseArray.size() == 0) break;
                    // The BWS ids are passed straight to addMaltsGood, which reads indexes 0 to 3.
                    addMaltsGood(customRoomLayout, goodsSparseArray, mbzhlist, CustomConstantRes.Flag.TV_STAND_FIXATION_GOOD_ID_BWS);
                }
                break;
        }
        views.add(i, customRoomLayout);
    }

    @Override
    public void swapCabinetPosition(int pos) {
        if (mGoodsViewsArray != null && mGoodsViewsArray.length > pos + 1) {
            int length = mGoodsViewsArray[pos].length;
            for (int i = 0; i < length; i++) {
                GoodsBean tmp = mGoodsViewsArray[pos][i];
                mGoodsViewsArray[pos][i] = mGoodsViewsArray[pos + 1][i];
                mGoodsViewsArray[pos + 1][i] = tmp;
            }
        }
    }

    //创建矩阵
    private void createGoodsArray(List<CustomRoomLayout> views) {
        // When a matrix exists and the type is unchanged, the earlier assignment is reused. This
        // keeps the same goods on the same boards across repeated addAllGoods calls.
        if (mGoodsViewsArray != null && !curZhgTypeHasChange)
            return;
        curZhgTypeHasChange = false;
        // Rows are cabinets and columns number the boards of the cabinet with the most boards.
        // Every cell takes the next "other" good for the cabinet's exact width, never a book. For
        // example, cabinets 432, 560 and 900 wide with at most 4 boards give a 3x4 matrix in which
        // the 900 row is all null, because no queue matches 900.
        int maxHGBCount = CustomRoomViewUtils2.getMaxHGBCount(views);
        mGoodsViewsArray = new GoodsBean[views.size()][maxHGBCount];
        for (int i = 0; i < views.size(); i++) {
            CustomRoomLayout customRoomLayout = views.get(i);
            int widthMm = (int) customRoomLayout.getAction().getWidthMm();
            for (int j = 0; j < maxHGBCount; j++) {
                mGoodsViewsArray[i][j] = nextGoods(false, widthMm);
            }
        }
    }

    //添加特殊商品到挂板
    private void addMaltsGood(CustomRoomLayout customRoomLayout, SparseArray<GoodsBean> goodsBeans, List<View> mbzhlist, Integer[] offerGoodIds) {
        // Starts at index 1, so the first board is never used. Boards without a goods list, and
        // boards whose top is below 665 mm, are skipped.
        for (int k1 = 1; k1 < mbzhlist.size(); k1++) {

            View childAt = mbzhlist.get(k1);
            HGBGroup hgbGroup = ((HGBGroup) childAt);
            if (hgbGroup.getGoodsViews() == null)
                continue;
            SchemeProductsBean action = hgbGroup.getAction().getData();
            if (action.getM_top_mm() > 665) continue;
            GoodsBean goodsBean;
            // A board is full width when its width equals the scheme width. For a 1200 board and
            // goods 200 wide, the two lefts are 300-100=200 and 300+600-100=800, the centres of
            // its two halves.
            if (action.getS_width_mm() == ((SchemeSchemesBean) customRoomLayout.getAction().getData()).getScheme_width()) {
                //在整个间隔的左右两半中心各放置一个
                goodsBean = goodsBeans.get(offerGoodIds[2]);
                goodsBean.setM_left_mm(action.getS_width_mm() / 4 - goodsBean.width / 2); //控位
                customRoomLayout.specificAddGoods(goodsBean, childAt);

                goodsBean = goodsBeans.get(offerGoodIds[3]);
                goodsBean.setM_left_mm(action.getS_width_mm() / 4 + (action.getS_width_mm() / 2) - goodsBean.width / 2); //控位
                customRoomLayout.specificAddGoods(goodsBean, childAt);
            } else {
                // A board starting at left 0 gets id 0, centred in itself. Any other board gets id
                // 1, centred within its own span and offset by its left.
                if (action.getM_left_mm() == 0) { //在间隔左侧中心放置
                    goodsBean = goodsBeans.get(offerGoodIds[0]);
                    goodsBean.setM_left_mm(action.getS_width_mm() / 2 - goodsBean.width / 2); //控位
                } else { //在间隔右侧中心放置
                    goodsBean = goodsBeans.get(offerGoodIds[1]);
                    goodsBean.setM_left_mm(action.getM_left_mm() + (action.getS_width_mm() / 2 - goodsBean.width / 2)); //控位
                }
                customRoomLayout.specificAddGoods(goodsBean, childAt);
            }
        }
    }

    /**
     * Prepares the good for display. Its top is the board's top minus its height, so its bottom
     * rests on the board's top edge; for example, board top 1000 and height 300 give 700. It is
     * also centred across the board width.
     */
    private void addGoods(CustomRoomLayout customRoomLayout, View preHgb, View curHgb, GoodsBean goodsBean) {
        if (goodsBean == null) return;
        SchemeProductsBean prHgbProduct = ((ActionHolder<SchemeProductsBean>) preHgb).getAction().getData();
        SchemeProductsBean curHgbProduct = ((ActionHolder<SchemeProductsBean>) curHgb).getAction().getData();
        //数据整理
        goodsBean
                .setProduct_pic(goodsBean.getDkProductUrl())
                .setM_top_mm(curHgbProduct.getM_top_mm() - goodsBean.height)
                .setS_height_mm(goodsBean.height)
                .setS_width_mm(goodsBean.width)
                .setM_left_mm(curHgbProduct.getS_width_mm() / 2 - goodsBean.width / 2) //控位
                .setProduct_name(goodsBean.getDkProductName());
        goodsBean.setProduct_type(goodsBean.getType());
        //如果下方空间不足以添加任何商品则不添加
        if (!CustomRoomViewUtils2.checkHasCanAdd(customRoomLayout, goodsBean))
            return;
        //商品高度最大为间隔高度-25;
        goodsBean.height = (int) Math.min(goodsBean.height, customRoomLayout.getAverageHgbYInterval() - 25.0F);
        //添加商品并且刷新UI
        customRoomLayout.loadGoods(goodsBean, curHgb);
    }

    /**
     * Takes the head of the queue and appends a clone of it to the tail. The queue size therefore
     * stays constant and items cycle. For example, [A,B] returns A and leaves [B,A'], so the next
     * calls return B, then A'. An empty or missing queue gives null, which leaves that matrix cell
     * empty.
     */
    private GoodsBean nextGoods(boolean isBook, int matchWidth) {
        LinkedBlockingQueue<GoodsBean> queue = obtainGoodsQueue(isBook, matchWidth);
        if (queue == null || queue.size() == 0) {
            Logger.e("matchWidth="+matchWidth);
            return null;
        }
        GoodsBean goodsBean = (GoodsBean) queue.remove();
        queue.add((GoodsBean) goodsBean.clone());
        return goodsBean;
    }

    /**
     * Only the exact widths 432, 560 and 784 have queues. Any other cabinet width gives null.
     */
    private LinkedBlockingQueue<GoodsBean> obtainGoodsQueue(boolean isBook, int matchWidth) {
        switch (matchWidth) {
            case 432:
                return isBook ? book432mm : other432mm;
            case 560:
                return isBook ? book560mm : other560mm;
            case 784:
                return isBook ? book784mm : other784mm;
        }
        return null;
    }

    @Override
    public void deleteAllGoods(List<CustomRoomLayout> views) {
        for (CustomRoomLayout w : views) {
            final List<View> mBZHList = w.getmBZHList();
            for (View hgbG : mBZHList) {
                HGBGroup hgbGroup = (HGBGroup) hgbG;
                if (hgbGroup.getGoodsViews() == null) continue;
                hgbGroup.removeAllGood(w);
            }
        }
    }

    @Override
    public void bindData(ColorList<ItemClassifys> list) {
        cabinetOuter.clear();
        book.clear();
        other.clear();
        book432mm.clear();
        book560mm.clear();
        book784mm.clear();
        other432mm.clear();
        other560mm.clear();
        other784mm.clear();
        for (ItemClassifys itemClassifys : list.getList()) {
            switch (itemClassifys.getName()) {
                case "花瓶摆设":
                case "植物":
                case "娃娃":
                    cabinetOuter.addAll(itemClassifys.getItems());
                    break;
                case "书":
                    book.addAll(itemClassifys.getItems());
                    break;
                case "其他":
                    other.addAll(itemClassifys.getItems());
                    break;
            }
        }
        //排序
        CustomRoomViewUtils2.sortListBy(book, SchemeProductsBean::getWidth, true);
        CustomRoomViewUtils2.sortListBy(other, SchemeProductsBean::getWidth, true);
        for (GoodsBean goodsBean : book) {
            int width = goodsBean.width;
            // Book buckets: below 400 goes to 432, 400 to 599 goes to 560, 600 and above goes to 784.
            if (width < 400) {
                book432mm.add(goodsBean);
            } else if (width < 600) {
                book560mm.add(goodsBean);
            } else if (width >= 600) {
                book784mm.add(goodsBean);
            }
        }

        // "Other" goods use the 433 threshold, as the other bindData does, rather than the 400
        // used for books.
        for (GoodsBean goodsBean : other) {
            int width = goodsBean.width;
            if (width < 433) {
                other432mm.add(goodsBean);
            } else if (width < 600) {
                other560mm.add(goodsBean);
            } else if (600 <= width) {
                other784mm.add(goodsBean);
            }
        }
    }

    @Override
    public void requestFocusView(@Nonnull View ch) {

    }

    @Override
    public void onCabinetHeightAlter(List<CustomRoomLayout> customRoomLayouts, ViewGroup parent, List<GoodsBean> replaDatas, boolean enlarge, int position) {
        if (mGoodsViewsArray == null)
            return;
        float divideHeightMm = 0;
        if (parent != null && parent instanceof CustomRoomLayout) {
            divideHeightMm = ((CustomRoomLayout) parent).getAverageHgbYInterval();
        }
        // Uses 320 mm when the parent is not a CustomRoomLayout or reports an interval of 0.
        if (divideHeightMm == 0) divideHeightMm = 320;
        List<ZHGood> replaceGoods = new ArrayList<>(); //需要替换的商品集合
        for (int i = 0; i < parent.getChildCount(); i++) { //当前柜体的所有自定义view
            View childAt = parent.getChildAt(i);
            // Each ZHGood child moves down by the interval when enlarging, and up otherwise. For
            // example, top 500 with enlarge and interval 320 becomes 820. Its topMargin is then
            // recomputed in pixels from the new mm value.
            if (!(childAt instanceof ZHGood)) continue; //如果是商品
            //改变商品位置
            if(enlarge){
                ((ActionHolder<SchemeProductsBean>) childAt).getAction().setTopMm(((ActionHolder<SchemeProductsBean>) childAt).getAction().getTopMm() + divideHeightMm); //改变商品顶部位置
            } else {
                ((ActionHolder<SchemeProductsBean>) childAt).getAction().setTopMm(((ActionHolder<SchemeProductsBean>) childAt).getAction().getTopMm() - divideHeightMm); //改变商品顶部位置
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childAt.getLayoutParams();
            lp.topMargin = CustomRoomViewUtils2.getPx1(((ActionHolder<SchemeProductsBean>) childAt).getAction().getTopMm()); //改变商品在屏幕的位置
            childAt.setLayoutParams(lp); //应用新的布局参数
            replaceGoods.add((ZHGood) childAt);
        }
    }

    @Override
    public void onSetVisibleGoods(List<CustomRoomLayout> views, int visible) {
        for (int i = 0; i < views.size(); i++) {
            CustomRoomLayout mParent = views.get(i);
            List<View> mBZHList = mParent.getmBZHList();
            if (mBZHList == null || mBZHList.isEmpty()) continue;
            for (int j = 0; j < mBZHList.size(); j++) {
                HGBGroup hgbGroup = (HGBGroup) mBZHList.get(j);
                List<ZHGood> goodsViews = hgbGroup.getGoodsViews();
                if (goodsViews == null || goodsViews.isEmpty()) continue;
                for (ZHGood zhGood : goodsViews) {
                    zhGood.setVisibility(visible);
                }
            }
        }
    }

    @Override
    public void addCallBack(int cabinetPos, CallBack callBack, View parent) {

    }

    @Override
    public void onDelete() {

    }

    /**
     * Drops the singleton so its lists, queues and matrix are released, and the next getInstans
     * starts empty. CABINET_TYPE is static and is not cleared.
     */
    public static void onDestroy() {
        newInstans = null;
    }
}
