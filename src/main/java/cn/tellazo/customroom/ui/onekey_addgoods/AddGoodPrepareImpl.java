/*
 * Fills the partitions of a scheme layout with BZGood views built from catalogue GoodsBean items.
 * bindAllItem sorts the catalogue into per-kind pools. addGoodsOneKey then walks the view tree,
 * and reAddGood sends each scheme to addGood for a full fill, to addGoodSingleHGB for one
 * partition, and to addGood2 for the two sides of a combine component. Each placement pass
 * measures a free Rect above or below a partition and places pool goods into it left to right
 * while they fit. The pools, the per-partition rect caches and the single-add flags set by
 * fullHgb, fullHgb2 and addGoodsHgb are shared instance state, so passes consume and reuse them.
 * Every placed view is recorded through addView, so removeAllView and setVisibility can act on all
 * of them at once.
 */
package cn.tellazo.customroom.ui.onekey_addgoods;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.ColorList;
import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.HGB_;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.VerticalBoardLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.group.ComponentCombineLayout;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.BZGood;
import cn.tellazo.customroom.ui.custom_room.common.widget.single.H;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.customroom.widget.popup.modules.pop.ItemClassifys;
import cn.tellazo.dklibrary.dkbase.DKApplication;
import cn.tellazo.dklibrary.dkutil.StringUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Instances come from the static getInstance methods: one shared default instance and one per key.
 * bindAllItem must run before any pass, reset or removeAllView, because it creates the pool lists
 * they read and clear.
 */
public class AddGoodPrepareImpl implements IAddGoodPrepare {
    /**
     * Catalogue last passed to bindAllItem. reset and the single-add paths rebind from it with
     * category "YG", so it must be non-null before they run.
     */
    private ColorList<ItemClassifys> itemList;
    /**
     * Pools of catalogue goods, split by dk product type or by classify name in bindAllItem. The
     * YTG and board passes remove the beans they place, so a bean is placed once per pass. The KC
     * passes leave placed beans in their pool.
     */
    private ArrayList<GoodsBean> ytgCanAddItems;
    private ArrayList<GoodsBean> kcCanAddItems;
    private ArrayList<GoodsBean> xzCanAddItems;
    private ArrayList<GoodsBean> otherCanAddItems;
    private ArrayList<GoodsBean> tieCanAddItems;
    private ArrayList<GoodsBean> xbCanAddItems;
    private ArrayList<GoodsBean> foldCanAddItems;
    /**
     * Every BZGood this helper has attached to a scheme, so removeAllView can detach them and
     * setVisibility can hide them together. It is created lazily by addView.
     */
    private ArrayList<View> viewsArray;
    /**
     * Default instance returned by the no-argument getInstance. destory sets it back to null.
     */
    private static AddGoodPrepareImpl addGoodPrepare;
    /**
     * Instances keyed by caller-chosen strings. destory does not touch this map, so keyed
     * instances stay reachable.
     */
    private static HashMap<String, AddGoodPrepareImpl> instanceHashMap = new HashMap<>();
    /**
     * Extra height added above the topmost partition's board rect. addGoodsOneKey sets it to the
     * hole height minus the scheme height for RQS schemes, and to 0 otherwise.
     */
    private float altitude;
    /**
     * Built like altitude but from the hole sl height. It is only passed to noFirstBoard.
     */
    private float slAltitude;
    /**
     * Fixed goods keyed by their id, loaded lazily from the fixedgoods.json asset by getFixBeans.
     */
    public Map<Integer, GoodsBean> fixbeans;
    /**
     * Single-partition mode for combine-component sides. fullHgb2 sets it, addGood2 and
     * addNormalGood2 read it, and addNormalGood2's board branch or addGoodsOneKey with isAll
     * clears it.
     */
    private boolean needFullAdd2 = false;
    /**
     * Single-partition mode at scheme level. fullHgb and addGoodsHgb set it; it makes reAddGood
     * call addGoodSingleHGB instead of addGood, and addGoodSingleHGB clears it when done.
     */
    private boolean needFullAdd = false;
    /**
     * Free space per partition, keyed by the partition view's hashCode. Placement shrinks these
     * Rect objects in place, so a later pass over the same partition sees only what is left. reset
     * and the single-add paths clear all three caches so the rects are rebuilt from current
     * geometry.
     */
    private SparseArray<List<Rect>> ytgRects = new SparseArray<>();
    private SparseArray<List<Rect>> kcRects = new SparseArray<>();
    private SparseArray<List<Rect>> boardRects = new SparseArray<>();
    /**
     * Partition chosen for single-add. Its hasYTG and hasKC flags decide which branch
     * addGoodSingleHGB and addNormalGood2 take.
     */
    private HGB_ singleAddHgb;
    /**
     * Once addGoodsOneKey gets isAll true, this stays true until removeAllView sets it to false.
     * Later non-all calls therefore still refill every CustomLayout.
     */
    boolean addOneKey;
    /**
     * In addGoodSingleHGB, a non-null value skips the YTG, KC and plain singleAddHgb branches and
     * fills only this partition's board area. In addNormalGood2 it only picks the partition for
     * the board branch.
     */
    private HGB_ yAfterHGB;
    /**
     * Product URL compared with getDkProductUrl by searchGoodsBean. In single-add mode the
     * matching good is moved to the front of its list so it is tried first.
     */
    private String firstSingleAddGood;

    /**
     * Creates the default instance on the first call and returns that same object until destory
     * clears the static field.
     */
    public static AddGoodPrepareImpl getInstance() {
        if (addGoodPrepare == null) {
            addGoodPrepare = new AddGoodPrepareImpl();

        }
        return addGoodPrepare;
    }

    /**
     * Creates an instance on first use of a key and returns the stored one on later calls. A null
     * key works, because HashMap accepts one null key.
     */
    public static AddGoodPrepareImpl getInstance(String key) {
        if (!instanceHashMap.containsKey(key)) {
            AddGoodPrepareImpl helper = new AddGoodPrepareImpl();
            instanceHashMap.put(key, helper);
        }
        return instanceHashMap.get(key);
    }

    @Override
    public void addView(View view) {
        // The list is created on first add, which is why every reader checks it for null.
        if (viewsArray == null) {
            viewsArray = new ArrayList<>();
        }
        viewsArray.add(view);
    }

    @Override
    public void removeView(View view) {
            // Removing a view that was never tracked leaves the list unchanged, because
            // List.remove just returns false.
            if (viewsArray != null) {
                viewsArray.remove(view);
            }

    }

    /**
     * Turns off the all-refill mode, detaches each tracked good from whatever parent holds it,
     * then clears and rebinds the pools through reset. bindAllItem must have run first, because
     * reset clears the pool lists it creates.
     */
    public void removeAllView() {
        addOneKey = false;
        if (viewsArray != null) {
            for (int i = 0; i < viewsArray.size(); i++) {
                View view = viewsArray.get(i);
                // Views that are already detached have no parent and are skipped, so calling this
                // twice is harmless.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }
            viewsArray.clear();
        }
        // reset also calls bindAllItem, so the pools are full again after the goods are removed.
        reset();
    }

    /**
     * True when at least one placed good is still tracked; false before the first addView or after
     * removeAllView.
     */
    public boolean isAddGoods() {
        return viewsArray != null && viewsArray.size() > 0;
    }

    @Override
    public void setVisibility(int visibility) {

        // Only tracked goods change visibility; partitions and other scheme children are not
        // touched.
        if (viewsArray != null) {
            for (int i = 0; i < viewsArray.size(); i++) {
                View view = viewsArray.get(i);
                view.setVisibility(visibility);
            }
        }
    }

    @Override
    public void bindAllItem(ColorList<ItemClassifys> itemList, String category) {
        this.itemList = itemList;
        ytgCanAddItems = new ArrayList<>();
        kcCanAddItems = new ArrayList<>();
        tieCanAddItems = new ArrayList<>();
        xzCanAddItems = new ArrayList<>();
        xbCanAddItems = new ArrayList<>();
        foldCanAddItems = new ArrayList<>();
        otherCanAddItems = new ArrayList<>();
        if ("YG".equals(category)) {
            for (ItemClassifys classify : itemList.getList()) {
                // Groups are dispatched by classify name. A group whose name matches none of the
                // four cases is ignored, and a null name throws, as a switch on a String does.
                switch (classify.getName()) {
                    case "衣物":
                        for (int i = 0; i < classify.getItems().size(); i++) {
                            GoodsBean beans = classify.getItems().get(i);
                            // Within "衣物", each bean goes to the KC, YTG or tie pool by dk product
                            // type. The constant-first equals tolerates a null type, which then
                            // matches no pool.
                            if ("KC".equals(beans.getDkProductType())) {
                                kcCanAddItems.add(beans);
                            } else if ("YTG".equals(beans.getDkProductType())) {
                                ytgCanAddItems.add(beans);
                            } else if ("tie".equals(beans.getDkProductType())) {
                                tieCanAddItems.add(beans);
                            }
                        }

                        // The three pools are sorted by height with the true flag after each "衣物"
                        // group. A later group of the same name is sorted together with the
                        // earlier beans.
                        CustomRoomViewUtils2.sortListBy(ytgCanAddItems, SchemeProductsBean::getHeight, true);
                        CustomRoomViewUtils2.sortListBy(kcCanAddItems, SchemeProductsBean::getHeight, true);
                        CustomRoomViewUtils2.sortListBy(tieCanAddItems, SchemeProductsBean::getHeight, true);
                        break;
                    case "其他":
                        for (int i = 0; i < classify.getItems().size(); i++) {
                            GoodsBean beans = classify.getItems().get(i);
                            // Unlike the checks above, these call equals on the product type, so
                            // every bean in "其他" needs a non-null dk product type.
                            if (beans.getDkProductType().equals("shoe")) {
                                xzCanAddItems.add(beans);
                            } else if (beans.getDkProductType().equals("other")) {
                                otherCanAddItems.add(beans);
                            }

                        }

                        break;
                    case "折叠":
                        // Fold and bag groups are taken whole and left unsorted here; getTypeList
                        // sorts them when it combines them.
                        foldCanAddItems.addAll(classify.getItems());
                        break;
                    case "箱/包":
                        xbCanAddItems.addAll(classify.getItems());
                        break;
                }
            }
            // The shoe pool is sorted once after all groups. The "other" pool is only sorted
            // inside getTypeList.
            CustomRoomViewUtils2.sortListBy(xzCanAddItems, SchemeProductsBean::getHeight, true);
        }

    }

    /**
     * Builds a fresh list, so callers can remove from it without changing the pools. The beans
     * themselves are shared, so removeFromList is still needed after placing. Pools are chosen by
     * substring match against the joined arguments. For example, ("折叠","箱/包") joins to "[折叠,
     * 箱/包]", which contains "折叠" and "箱/包" but neither "shoe" nor "其他", so only fold and bag beans
     * are added.
     */
    private List<GoodsBean> getTypeList(String... typeStrs) {
        List<GoodsBean> addType = new ArrayList<>();
        if (Arrays.asList(typeStrs).toString().contains("shoe")) {
            addType.addAll(xzCanAddItems);
        }
        if (Arrays.asList(typeStrs).toString().contains("箱/包")) {
            addType.addAll(xbCanAddItems);
        }
        if (Arrays.asList(typeStrs).toString().contains("折叠")) {
            addType.addAll(foldCanAddItems);
        }
        if (Arrays.asList(typeStrs).toString().contains("其他")) {
            addType.addAll(otherCanAddItems);
        }
        // The combined pools are sorted together, so goods of different kinds are interleaved by
        // height, not grouped by kind.
        CustomRoomViewUtils2.sortListBy(addType, SchemeProductsBean::getHeight, true);
        return addType;

    }

    /**
     * Removes placed beans from the four board pools only; the YTG, KC and tie pools are
     * untouched. removeAll matches by GoodsBean.equals.
     */
    private void removeFromList(List<GoodsBean> addType) {
        xzCanAddItems.removeAll(addType);
        xbCanAddItems.removeAll(addType);
        foldCanAddItems.removeAll(addType);
        otherCanAddItems.removeAll(addType);
    }

    @Override
    public void releaseView(View view) {
        if (view instanceof HGB_) {
            HGB_ hgbLayout = (HGB_) view;
            if (Arrays.asList(CustomConstantRes.Name.BZ_ALL_HGB_GROUP).contains(hgbLayout.getAction().getProductsBean().getProduct_name())) {

            }
        }
    }

    /**
     * Runs a fill pass with isAll false. It still refills every CustomLayout if an earlier call
     * left addOneKey set.
     */
    @Override
    public void addGoods(VerticalBoardLayout containerLayout, SchemesBean schemeSchemesBean) {
        addGoodsOneKey(containerLayout, schemeSchemesBean, false);
    }

    /**
     * Clears the rect caches, empties the pools and stops tracking the placed views, then rebinds
     * the pools from itemList. itemList must be non-null, and the pool lists must already exist.
     */
    private void reset() {
        ytgRects.clear();
        kcRects.clear();
        boardRects.clear();
        ytgCanAddItems.clear();
        kcCanAddItems.clear();
        tieCanAddItems.clear();
        xzCanAddItems.clear();
        otherCanAddItems.clear();
        foldCanAddItems.clear();
        // Only tracking is cleared here. Views still attached stay in their parents, which is why
        // removeAllView detaches them first.
        if (viewsArray != null) {
            viewsArray.clear();
        }

        // Rebinding refills every pool, so each pass starts with the whole catalogue available.
        bindAllItem(itemList, "YG");

    }
    /**
     * Walks the container depth first. Nested VerticalBoardLayouts are recursed into. A
     * CustomLayout child is refilled through reAddGood when isAll is true or it has a value under
     * id_tag_good_linkhgb_hashcode. Any other child is skipped.
     */
    private void caculateRects(ViewGroup containerLayout,boolean isAll){
        int childCount = containerLayout.getChildCount();
        for (int i=0;i<childCount;i++){
            View view = containerLayout.getChildAt(i);
            if(view instanceof VerticalBoardLayout){
                caculateRects((VerticalBoardLayout) view,isAll);
            }else if(view instanceof CustomLayout){
                if((isAll||view.getTag(R.id.id_tag_good_linkhgb_hashcode)!=null)){
                    reAddGood((CustomLayoutParent) view);
                }
            }
        }
    }
    /**
     * Starts a fill pass. With isAll it turns on all-refill mode and leaves combine single-add
     * mode. It resets the pools if a catalogue is bound, computes the altitude values, then walks
     * the tree.
     */
    public void addGoodsOneKey(VerticalBoardLayout containerLayout, SchemesBean schemeSchemesBean, boolean isAll) {
        if (isAll) {
            this.addOneKey=isAll;
            needFullAdd2=false;
        }
        // reset rebinds from itemList, so it is skipped until bindAllItem has supplied a
        // catalogue.
        if(this.itemList!=null){
            reset();
        }
       // Example: a hole height of "2400" and a scheme height of 2200 give an altitude of 200, so
       // the topmost board rect reaches 200 higher. Float.valueOf throws on a null or non-numeric
       // string, even for schemes that are zeroed below.
       altitude = Float.valueOf(schemeSchemesBean.getScheme_hole_height()) - schemeSchemesBean.getScheme_height();
        slAltitude = Float.valueOf(schemeSchemesBean.getScheme_hole_sl_height()) - schemeSchemesBean.getScheme_height();
        // Only RQS schemes keep the computed values. Every other type uses 0, so the first board
        // rect is just the partition's top space.
        if (!"RQS".equals(schemeSchemesBean.getScheme_type())) {
          altitude = 0;
          slAltitude = 0;
        }
        // Passes the addOneKey field, not the isAll argument, so an earlier all-pass still governs
        // which layouts are refilled.
        caculateRects(containerLayout,this.addOneKey);
    }

    /**
     * Takes the scheme's products minus those matching three escaped names. In single-add mode it
     * fills only the chosen partition. Otherwise it runs the full fill on the scheme, then on its
     * combine component if one exists. If no products remain, neither fill runs.
     */
    public void reAddGood(CustomLayoutParent schemeRootview) {
        SchemeSchemesBean schemeSchemesBean = schemeRootview.getSchemeSchemesBean();
        List<SchemeProductsBean> products = schemeSchemesBean.getScheme_products();
        List<SchemeProductsBean> singleHgbCombineProductsBean = CustomRoomViewUtils2.searchComponentDatasByExcludeNames(products, "\u81ea\u5b9a\u4e49\u8863\u67dc\u80cc\u677f", "\u6807\u51c6\u8863\u67dc\u4e2d\u7acb\u677f", "\u81ea\u5b9a\u4e49\u8863\u67dc\u4e2d\u7acb\u677f");
        if (needFullAdd) {
            if (singleHgbCombineProductsBean.size() > 0) {
                addGoodSingleHGB(schemeRootview, singleHgbCombineProductsBean);
            }

        } else {
            if (singleHgbCombineProductsBean.size() > 0) {
                addGood(schemeRootview, singleHgbCombineProductsBean);
            }
            // Finds the combine layout by ComponentCombineLayout.ID. The result is null when there
            // is none, and reAddComponentGood ignores null. In single-add mode this step is not
            // reached.
            CustomLayoutParent combineLayout = schemeRootview.findViewById(ComponentCombineLayout.ID);
            reAddComponentGood(combineLayout);
        }
    }

    /**
     * A non-null argument must be a ComponentCombineLayout, because of the cast. The fill uses the
     * combine bean's com_products, not the scheme's.
     */
    public void reAddComponentGood(CustomLayoutParent combineLayout) {
        if(combineLayout!=null){
            ComponentCombineLayout customLayoutParent = (ComponentCombineLayout) combineLayout;
            addGood2(customLayoutParent, customLayoutParent.getZlbBean().getCom_products());
        }
    }

    /**
     * Fills one scheme in three passes over its partitions, sorted top to bottom. YTG partitions
     * get goods in the space below them, KC partitions get KC or tie goods below, and the
     * remaining partitions get bag, fold, other or shoe goods on the space above. Fixed desk goods
     * come last. allHgbs is sorted by m_top and allHgbViews by ySortList, and the two are paired
     * by index.
     */
    private void addGood(CustomLayoutParent schemeRootview, List<SchemeProductsBean> singleHgbCombineProductsBean) {
        CustomRoomViewUtils2.sortListBy(singleHgbCombineProductsBean, BaseProperty::getM_top_mm);
        int rootWidth = schemeRootview.getScheme_width();
        int rootHeight = schemeRootview.getScheme_height();
        schemeRootview.clearGoods();
        List<SchemeProductsBean> allHgbs = CustomRoomViewUtils2.searchComponentDatasByNames(singleHgbCombineProductsBean, CustomConstantRes.Name.BZ_ALL_HGB_GROUP);
        List<View> allHgbViews = CustomRoomViewUtils2.searchBZComponentViewsByNames(schemeRootview, CustomConstantRes.Name.BZ_ALL_HGB_GROUP);

        schemeRootview.layoutHelper.ySortList(allHgbViews);
        // The loop count comes from the view list, so allHgbs needs at least as many entries as
        // there are partition views.
        int size = allHgbViews.size();
        for (int i = 0; i < size; i++) {
            SchemeProductsBean schemeProductsBean = allHgbs.get(i);

            // YTG pass: only partitions whose product name is in BZ_YTG_GROUP get goods below
            // them.
            if (Arrays.asList(CustomConstantRes.Name.BZ_YTG_GROUP).contains(schemeProductsBean.getProduct_name() )) {
                // partationTop is the partition's lower edge. For example, m_top 300 plus height
                // 25 gives 325.
                int partationTop = schemeProductsBean.getM_top_mm() + schemeProductsBean.getS_height_mm();
                int bottom = 0;
                // bottom is the height of the free space: the distance to the next partition, or
                // to a combine component if that is the next child down. The last partition uses
                // the root height. Example: partationTop 325 and a next top of 1325 give 1000, so
                // the rect spans 325 to 1325.
                if (i + 1 < size) {
                    SchemeProductsBean next = allHgbs.get(i + 1);
                    View after = schemeRootview.layoutHelper.getYAfterChild(allHgbViews.get(i), true);
                    if (after instanceof ComponentCombineLayout) {
                        SchemeProductsBean nextCombine = ((ComponentCombineLayout) after).getZlbBean();
                        bottom = nextCombine.getM_top_mm() - partationTop;

                    } else {
                        bottom = next.getM_top_mm() - partationTop;
                    }
                } else {
                    bottom = rootHeight - partationTop;
                }
                HGB_ partationLayout = (HGB_) allHgbViews.get(i);
                List<Rect> rects = ytgRects.get(partationLayout.hashCode());
                ComponentCombineLayout combineComponent = null;
                // Rects are built once per partition and cached. When the next partition carries a
                // combine component, the space splits into a left column (0 to leftMM) and a right
                // column that starts at leftMM plus the middle bean's width.
                if (rects == null) {
                    rects = new ArrayList<>();
                    if (i + 1 < size) {
                        HGB_ next = (HGB_) allHgbViews.get(i + 1);
                        if (next.getCombineComponent() == null) {
                            rects.add(new Rect(0, partationTop, rootWidth, partationTop + bottom));
                        } else {
                            combineComponent = (ComponentCombineLayout) next.getCombineComponent();
                            int leftMM = combineComponent.getLeftMM();
                            int rightMM = combineComponent.getRightMM();
                            // With no partitions on this side, the column reaches down through the
                            // component's whole height. Otherwise it stops at the first partition
                            // on that side, using its m_top as an offset.
                            if (combineComponent.getLeftViews().size() == 0) {
                                rects.add(new Rect(0, partationTop, leftMM, partationTop + bottom + combineComponent.getScheme_height()));
                            } else {
                                int offset = combineComponent.getLeftBeans().get(0).getM_top_mm();
                                rects.add(new Rect(0, partationTop, leftMM, partationTop + bottom + offset));

                            }

                            if (combineComponent.getRightViews().size() == 0) {
                                rects.add(new Rect(leftMM + combineComponent.getZlbBean().getS_width_mm(), partationTop, leftMM + combineComponent.getZlbBean().getS_width_mm() + rightMM, partationTop + bottom + combineComponent.getScheme_height()));
                            } else {
                                int offset = combineComponent.getRightBeans().get(0).getM_top_mm();
                                rects.add(new Rect(leftMM + combineComponent.getZlbBean().getS_width_mm(), partationTop, leftMM + combineComponent.getZlbBean().getS_width_mm() + rightMM, partationTop + bottom + offset));

                            }
                        }
                    } else {
                        rects.add(new Rect(0, partationTop, rootWidth, partationTop + bottom));
                    }
                }
                // initrects keeps insertion order, left column first, and holds the same Rect
                // objects. The placement loop never changes a rect's right edge, so comparing
                // right edges later tells which side a rect is.
                List<Rect> initrects = new ArrayList<>();
                initrects.addAll(rects);

                // Sorting by width with the true flag only changes which column draws from the
                // pool first.
                CustomRoomViewUtils2.sortListBy(rects,rect1 -> rect1.width(),true);
                for (int j = 0; j < rects.size(); j++) {
                    Rect rect = rects.get(j);
                    List<GoodsBean> selected = new ArrayList<>();
                    List<BZGood> views = new ArrayList<>();
                    // A partition that already has three accessory products gets no more goods, in
                    // any column.
                    if(schemeProductsBean.getAcc_products().size()==3){
                        break;
                    }
                    // Returning here also skips the KC and board passes and the fixed goods for
                    // this scheme.
                    if(ytgCanAddItems==null){
                        return;
                    }
                    // First fit: each pool good whose dk height and width fit the remaining rect
                    // is placed at its left edge, and the rect's left edge moves right by the
                    // good's width. Example: in a 0-to-1000 rect, a 400-wide good goes at 0 (600
                    // left), and a 500-wide good then goes at 400 (100 left).
                    for (int k = 0; k < ytgCanAddItems.size(); k++) {
                        GoodsBean goods = ytgCanAddItems.get(k);
                        float width = goods.getDkWidth();
                        float height = goods.getDkHeight();
                        if (height > rect.height() || width > rect.width()) {
                            continue;
                        }
                        BZGood bzGood = new BZGood(schemeRootview.getContext(), width, height,goods.getDkProductUrl());
                        goods.setM_left_mm(rect.left);
                        goods.setM_top_mm(partationTop);
                        goods.setS_height_mm(height);
                        goods.setS_width_mm(width);
                        goods.setProduct_type(goods.getType());
                        goods.setProduct_pic(goods.getDkProductUrl());
                        bzGood.setProductsBean(goods);
                        // Stores the partition's hashCode on the good, under the same key the rect
                        // caches use.
                        bzGood.setTag(R.id.id_tag_good_linkhgb_hashcode, partationLayout.hashCode());
                        partationLayout.addMoveYLisenter(bzGood);
                        partationLayout.addAccProduct(goods);
                        views.add(bzGood);
                        rect.set(rect.left + goods.getS_width_mm(),rect.top,rect.right,rect.bottom);
                        // The cache holds the same list object, so the shrunk rect survives into
                        // later passes over this partition.
                        ytgRects.put(partationLayout.hashCode(), rects);
                        selected.add(goods);
                        // When the space is split into two columns, each column takes at most two
                        // goods.
                        if(selected.size()==2&&rects.size()==2){
                            break;
                        }
                        if(schemeProductsBean.getAcc_products().size()==3){
                            break;
                        }

                    }
                    //reset Rect leftMM;
                    resetYTGLeftMM(schemeRootview, rect, selected, views);
                    // The gap is the first selected good's height, after sorting by height, minus
                    // the partition's space(). It is stored as the left or right YTG offset, which
                    // the combine fill then subtracts from the first board space on that side.
                    // Example: height 1100 and space 1000 give 100.
                    if(combineComponent!=null&&!selected.isEmpty()){
                        CustomRoomViewUtils2.sortListBy(selected, BaseProperty::getS_height_mm,true);
                        int gap = selected.get(0).getS_height_mm() - partationLayout.space();
                        // The left column keeps the right edge of initrects' first entry.
                        if(rect.right==initrects.get(0).right){
                            combineComponent.setYtgLeftOffset(gap);
                        }else {
                            combineComponent.setYtgRightOffset(gap);
                        }
                    }
                    // Placed goods leave the YTG pool, so the next partition or column cannot
                    // reuse them.
                    ytgCanAddItems.removeAll(selected);
                }
            }

        }

        // KC pass: only partitions with a com product in BZ_KC_GROUP get goods below them.
        for (int i = 0; i < size; i++) {
            SchemeProductsBean schemeProductsBean = allHgbs.get(i);
            if (!hasKC(schemeProductsBean)) {
                continue;
            }
            HGB_ partationLayout = (HGB_) allHgbViews.get(i);
            // The top here uses getAllheight() instead of the product height used in the YTG pass.
            int partationTop = schemeProductsBean.getM_top_mm() + partationLayout.getAllheight();
            int bottom = 0;
            if (i + 1 < allHgbs.size()) {
                SchemeProductsBean next = allHgbs.get(i + 1);
                View after = schemeRootview.layoutHelper.getYAfterChild(allHgbViews.get(i), true);
                if (after instanceof ComponentCombineLayout) {
                    SchemeProductsBean nextCombine = ((ComponentCombineLayout) after).getZlbBean();
                    bottom = nextCombine.getM_top_mm() - partationTop;

                } else {
                    bottom = next.getM_top_mm() - partationTop;
                }
            } else {
                bottom = rootHeight - partationTop;
            }

            List<Rect> rects = kcRects.get(partationLayout.hashCode());
            if (rects == null) {
                rects = new ArrayList<>();
                rects.add(new Rect(0, partationTop, rootWidth, partationTop + bottom));
            }
            Rect rect = rects.get(0);
            List<GoodsBean> selected = new ArrayList<>();
            List<GoodsBean> noAccGood;
            // A partition with no accessory products draws from the tie pool, otherwise from the
            // KC pool. The pool list itself is iterated, not a copy.
            if(schemeProductsBean.getAcc_products().isEmpty()) {
                noAccGood = tieCanAddItems;
            }else {
                noAccGood = kcCanAddItems;
            }
            // Placed beans stay in the pool, so the next KC partition can pick the same bean
            // objects again.
            for (int j = 0; j < noAccGood.size(); j++) {
                GoodsBean goods = noAccGood.get(j);
                float width = goods.getDkWidth();
                float height = goods.getDkHeight();
                if (height > rect.height() || width > rect.width()) {
                    continue;
                }
                BZGood bzGood = new BZGood(schemeRootview.getContext(), width, height,goods.getDkProductUrl());
                goods.setM_left_mm(rect.left);
                goods.setM_top_mm(partationTop);
                goods.setS_height_mm(height);
                goods.setS_width_mm(width);
                goods.setProduct_type(goods.getType());
                goods.setProduct_pic(goods.getDkProductUrl());
                bzGood.setProductsBean(goods);
                bzGood.setTag(R.id.id_tag_good_linkhgb_hashcode, partationLayout.hashCode());
                partationLayout.addMoveYLisenter(bzGood);
                partationLayout.addAccProduct(goods);
                // KC goods are attached at once and not spread, so they stay packed from the left
                // edge.
                schemeRootview.addView(bzGood);
                addView(bzGood);
                // The right edge is reset to the root width on each placement.
                rect.set(rect.left + goods.getS_width_mm(), partationTop, rootWidth, rect.bottom);
                kcRects.put(partationLayout.hashCode(), rects);
                selected.add(goods);
              // While more than 104 is left and the partition has accessories, a Gson JSON round
              // trip appends new copies of the KC pool to the list being iterated. The same sizes
              // can then be placed again as separate objects, because the loop re-reads the size
              // on every turn.
              if(schemeProductsBean.getAcc_products().size()!=0&&rect.width()>104){
                  noAccGood.addAll(new Gson().fromJson( new Gson().toJson(kcCanAddItems), new TypeToken<List<GoodsBean>>() { }.getType()));

              }
            }


        }
        // Board pass: fills the space above each partition that has no combine component.
        for (int i = 0; i <size; i++) {
            SchemeProductsBean schemeProductsBean = allHgbs.get(i);
            HGB_ partationLayout = (HGB_) allHgbViews.get(i);
            if(partationLayout.getCombineComponent()!=null){
                continue;
            }
            // noFirstBoard returns false for every input, so no partition is skipped here.
            if (noFirstBoard(slAltitude,partationLayout.getAction().getProductsBean().getM_top_mm())) {
                continue;
            }

            // The board rect runs from topSpace() above the partition down to its top, and the
            // first partition also gets the altitude. Example: m_top 1200, topSpace 400 and
            // altitude 200 give 600 to 1200 for the first partition, and 800 to 1200 for the
            // others.
            int space = partationLayout.topSpace();
            List<Rect> rects = boardRects.get(partationLayout.hashCode());
            if (rects == null) {
                rects = new ArrayList<>();
                if (i == 0) {
                    rects.add(new Rect(0, (int) (schemeProductsBean.getM_top_mm() - space-altitude), rootWidth, schemeProductsBean.getM_top_mm()));

                } else {
                    rects.add(new Rect(0, schemeProductsBean.getM_top_mm() - space, rootWidth, schemeProductsBean.getM_top_mm()));
                }

            }
            Rect rect = rects.get(0);
            List<GoodsBean> selected = new ArrayList<>();
            List<BZGood> views = new ArrayList<>();
            List<GoodsBean> typeAdd;
            // A rect of height 523 or less on the first or last partition goes through this
            // branch, which can leave it empty. Taller rects and middle partitions always get a
            // pool list.
            if(rect.height()<=523&&(allHgbs.indexOf(schemeProductsBean)==0||allHgbs.indexOf(schemeProductsBean)==allHgbs.size()-1)){
              // the second to last partition in the list decides whether nothing is added here
              int secondLast = allHgbViews.size()-2;
              if(secondLast>=0&&allHgbViews.size()>secondLast&&((HGB_) allHgbViews.get(secondLast)).hasKC){
                  typeAdd = new ArrayList<>();
              }else  {
                  if(allHgbs.indexOf(schemeProductsBean)==allHgbs.size()-1){
                      typeAdd = getTypeList("箱/包","其他","shoe");
                  }else {
                      typeAdd = getTypeList("折叠","箱/包");
                  }
              }


            }else {
            // The bottom partition by index takes bags, other and shoes; every other partition
            // takes fold and bag goods.
            if(i==size-1){
                typeAdd = getTypeList("箱/包","其他","shoe");
            }else {
                typeAdd = getTypeList("折叠","箱/包");
            }

            }
            for (int k = 0; k < typeAdd.size(); k++) {
                GoodsBean goods = typeAdd.get(k);
                float width = goods.getDkWidth();
                float height = goods.getDkHeight();
                if (height > rect.height() || width > rect.width()) {
                    continue;
                }
                BZGood bzGood = new BZGood(schemeRootview.getContext(), width, height,goods.getDkProductUrl());
                goods.setM_left_mm(rect.left);
                // Board goods stand on the partition: their top is the partition's m_top minus
                // their own height.
                goods.setM_top_mm(schemeProductsBean.getM_top_mm() - height);
                goods.setS_height_mm(height);
                goods.setS_width_mm(width);
                goods.setProduct_type(goods.getType());
                goods.setProduct_pic(goods.getDkProductUrl());
                bzGood.setProductsBean(goods);
                bzGood.setTag(R.id.id_tag_good_linkhgb_hashcode, partationLayout.hashCode());
                partationLayout.addMoveYLisenter(bzGood);
                partationLayout.addAccProduct(goods);
                views.add(bzGood);
                rect.set(rect.left + goods.getS_width_mm(),rect.top,rootWidth,rect.bottom);
                boardRects.put(partationLayout.hashCode(), rects);
                selected.add(goods);
            }
            // Centres the row of placed goods in the board rect and attaches their views.
            resetLeftMM(schemeRootview,  rect, selected, views);
            // typeAdd is a copy, so removeFromList is what takes the placed beans out of the
            // shared pools.
            typeAdd.removeAll(selected);
            removeFromList(selected);


        }
        // Places the fixed desk goods by scheme width, rather than restoring saved ones.
        addFixedIdGood(schemeRootview,false);



    }

    /**
     * Refills a single partition after fullHgb or addGoodsHgb. It rebinds every pool, then, only
     * when needFullAdd is set, runs one of four branches chosen by the single partition's hasYTG
     * or hasKC flag or by yAfterHGB. Each branch mirrors one pass of addGood, limited to that
     * partition, with firstSingleAddGood tried first. It then clears single mode.
     */
    private void addGoodSingleHGB(CustomLayoutParent schemeRootview, List<SchemeProductsBean> singleHgbCombineProductsBean) {
        CustomRoomViewUtils2.sortListBy(singleHgbCombineProductsBean, BaseProperty::getM_top_mm);
        int rootWidth = schemeRootview.getScheme_width();
        int rootHeight = schemeRootview.getScheme_height();

        List<SchemeProductsBean> allHgbs = CustomRoomViewUtils2.searchComponentDatasByNames(singleHgbCombineProductsBean, CustomConstantRes.Name.BZ_ALL_HGB_GROUP);
        List<View> allHgbViews = CustomRoomViewUtils2.searchBZComponentViewsByNames(schemeRootview, CustomConstantRes.Name.BZ_ALL_HGB_GROUP);


        schemeRootview.layoutHelper.ySortList(allHgbViews);

        // Clearing the caches and rebinding makes the chosen partition measure fresh space and
        // draw from full pools.
        ytgRects.clear();
        kcRects.clear();
        boardRects.clear();
        ytgCanAddItems.clear();
        kcCanAddItems.clear();
        tieCanAddItems.clear();
        xzCanAddItems.clear();
        otherCanAddItems.clear();
        foldCanAddItems.clear();
        bindAllItem(itemList, "YG");

        if (needFullAdd) {
            // Both flags are false when no single partition is set, which sends control to the
            // later branches.
            boolean hasYTG = singleAddHgb != null && singleAddHgb.hasYTG;
            boolean hasKc = singleAddHgb != null && singleAddHgb.hasKC;

            int size = allHgbViews.size();
            // The YTG branch runs only when no yAfterHGB is set.
            if (hasYTG && singleAddHgb != null && yAfterHGB == null) {
                if(ytgCanAddItems!=null){
                    // Moves the first good to the front. If no URL matches, remove(null) changes
                    // nothing and a null is inserted at index 0, which the loop below skips.
                    // searchGoodsBean throws if firstSingleAddGood is null and the pool is not
                    // empty.
                    GoodsBean goodsBean = searchGoodsBean(ytgCanAddItems, firstSingleAddGood);
                    ytgCanAddItems.remove(goodsBean);
                    ytgCanAddItems.add(0,goodsBean);
                }

                for (int i = 0; i < size; i++) {
                    SchemeProductsBean schemeProductsBean = allHgbs.get(i);
                    if (Arrays.asList(CustomConstantRes.Name.BZ_YTG_GROUP).contains(schemeProductsBean.getProduct_name() )) {
                        // Identity comparison: only the exact view passed to fullHgb or
                        // addGoodsHgb is filled.
                        if (allHgbViews.get(i) != singleAddHgb) {
                            continue;
                        }
                        int partationTop = schemeProductsBean.getM_top_mm() + schemeProductsBean.getS_height_mm();
                        int bottom = 0;
                        if (i + 1 < size) {
                            SchemeProductsBean next = allHgbs.get(i + 1);
                            View after = schemeRootview.layoutHelper.getYAfterChild(allHgbViews.get(i), true);
                            if (after instanceof ComponentCombineLayout) {
                                SchemeProductsBean nextCombine = ((ComponentCombineLayout) after).getZlbBean();
                                bottom = nextCombine.getM_top_mm() - partationTop;

                            } else {
                                bottom = next.getM_top_mm() - partationTop;
                            }
                        } else {
                            bottom = rootHeight - partationTop;
                        }
                        HGB_ partationLayout = (HGB_) allHgbViews.get(i);
                        List<Rect> rects = ytgRects.get(partationLayout.hashCode());
                        ComponentCombineLayout combineComponent = null;
                        if (rects == null) {
                            rects = new ArrayList<>();
                            if (i + 1 < size) {
                                HGB_ next = (HGB_) allHgbViews.get(i + 1);
                                if (next.getCombineComponent() == null) {
                                    rects.add(new Rect(0, partationTop, rootWidth, partationTop + bottom));
                                } else {
                                      combineComponent = (ComponentCombineLayout) next.getCombineComponent();
                                    int leftMM = combineComponent.getLeftMM();
                                    int rightMM = combineComponent.getRightMM();
                                    if (combineComponent.getLeftViews().size() == 0) {
                                        rects.add(new Rect(0, partationTop, leftMM, partationTop + bottom + combineComponent.getScheme_height()));
                                    } else {
                                        int offset = combineComponent.getLeftBeans().get(0).getM_top_mm();
                                        rects.add(new Rect(0, partationTop, leftMM, partationTop + bottom + offset));

                                    }

                                    if (combineComponent.getRightViews().size() == 0) {
                                        rects.add(new Rect(leftMM + combineComponent.getZlbBean().getS_width_mm(), partationTop, leftMM + combineComponent.getZlbBean().getS_width_mm() + rightMM, partationTop + bottom + combineComponent.getScheme_height()));
                                    } else {
                                        int offset = combineComponent.getRightBeans().get(0).getM_top_mm();
                                        rects.add(new Rect(leftMM + combineComponent.getZlbBean().getS_width_mm(), partationTop, leftMM + combineComponent.getZlbBean().getS_width_mm() + rightMM, partationTop + bottom + offset));

                                    }
                                }
                            } else {
                                rects.add(new Rect(0, partationTop, rootWidth, partationTop + bottom));
                            }
                        }
                        List<Rect> initrects = new ArrayList<>();
                        initrects.addAll(rects);

                        CustomRoomViewUtils2.sortListBy(rects,rect1 -> rect1.width(),true);
                        for (int j = 0; j < rects.size(); j++) {
                            Rect rect = rects.get(j);
                            List<GoodsBean> selected = new ArrayList<>();
                            List<BZGood> views = new ArrayList<>();
                            if(schemeProductsBean.getAcc_products().size()==3){
                                break;
                            }
                            if(ytgCanAddItems==null){
                                return;
                            }
                            for (int k = 0; k < ytgCanAddItems.size(); k++) {
                                GoodsBean goods = ytgCanAddItems.get(k);
                                // Skips the null left at the front when firstSingleAddGood matched
                                // nothing.
                                if (goods == null) {
                                    continue;
                                }
                                float width = goods.getDkWidth();
                                float height = goods.getDkHeight();
                                if (height > rect.height() || width > rect.width()) {
                                    continue;
                                }
                                BZGood bzGood = new BZGood(schemeRootview.getContext(), width, height,goods.getDkProductUrl());
                                goods.setM_left_mm(rect.left);
                                goods.setM_top_mm(partationTop);
                                goods.setS_height_mm(height);
                                goods.setS_width_mm(width);
                                goods.setProduct_type(goods.getType());
                                goods.setProduct_pic(goods.getDkProductUrl());
                                bzGood.setProductsBean(goods);
                                bzGood.setTag(R.id.id_tag_good_linkhgb_hashcode, partationLayout.hashCode());
                                partationLayout.addMoveYLisenter(bzGood);
                                partationLayout.addAccProduct(goods);
                                views.add(bzGood);
                                rect.set(rect.left + goods.getS_width_mm(), rect.top, rect.right, rect.bottom);
                                ytgRects.put(partationLayout.hashCode(), rects);
                                selected.add(goods);
                                if (selected.size() == 2 && rects.size() == 2) {
                                    break;
                                }
                                if (schemeProductsBean.getAcc_products().size() == 3) {
                                    break;
                                }

                            }
                        //reset Rect leftMM;
                            resetYTGLeftMM(schemeRootview, rect, selected, views);
                            if(combineComponent!=null&&!selected.isEmpty()){
                                CustomRoomViewUtils2.sortListBy(selected,BaseProperty::getS_height_mm,true);
                                int gap = selected.get(0).getS_height_mm() - partationLayout.space();
                                if(rect.right==initrects.get(0).right){
                                    combineComponent.setYtgLeftOffset(gap);
                                }else {
                                    combineComponent.setYtgRightOffset(gap);
                                }
                            }
                            ytgCanAddItems.removeAll(selected);
                        }
                    }

                }
            } else if (hasKc && singleAddHgb != null && yAfterHGB == null) {
                for (int i = 0; i < size; i++) {
                    SchemeProductsBean schemeProductsBean = allHgbs.get(i);
                    if (!hasKC(schemeProductsBean)) {
                        continue;
                    }

                    if (allHgbViews.get(i) != singleAddHgb) {
                        continue;
                    }
                    HGB_ partationLayout = (HGB_) allHgbViews.get(i);
                    int partationTop = schemeProductsBean.getM_top_mm() + partationLayout.getAllheight();
                    int bottom = 0;
                    if (i + 1 < allHgbs.size()) {
                        SchemeProductsBean next = allHgbs.get(i + 1);
                        View after = schemeRootview.layoutHelper.getYAfterChild(allHgbViews.get(i), true);
                        if (after instanceof ComponentCombineLayout) {
                            SchemeProductsBean nextCombine = ((ComponentCombineLayout) after).getZlbBean();
                            bottom = nextCombine.getM_top_mm() - partationTop;

                        } else {
                            bottom = next.getM_top_mm() - partationTop;
                        }
                    } else {
                        bottom = rootHeight - partationTop;
                    }

                    List<Rect> rects = kcRects.get(partationLayout.hashCode());
                    if (rects == null) {
                        rects = new ArrayList<>();
                        rects.add(new Rect(0, partationTop, rootWidth, partationTop + bottom));
                    }
                    Rect rect = rects.get(0);
                    List<GoodsBean> selected = new ArrayList<>();
                    // Unlike addGood, tie and KC goods are merged into a fresh list whatever the
                    // accessory count, with the first good moved to the front.
                    List<GoodsBean> noAccGood = new ArrayList<>();
                    noAccGood.addAll(tieCanAddItems);
                    noAccGood.addAll(kcCanAddItems);
                    GoodsBean goodsBean = searchGoodsBean(noAccGood, firstSingleAddGood);
                    if(goodsBean!=null){
                        noAccGood.remove(goodsBean);
                        noAccGood.add(0,goodsBean);
                    }

                    for (int j = 0; j < noAccGood.size(); j++) {
                        GoodsBean goods = noAccGood.get(j);
                        float width = goods.getDkWidth();
                        float height = goods.getDkHeight();
                        if (height > rect.height() || width > rect.width()) {
                            continue;
                        }
                        BZGood bzGood = new BZGood(schemeRootview.getContext(), width, height,goods.getDkProductUrl());
                        goods.setM_left_mm(rect.left);
                        goods.setM_top_mm(partationTop);
                        goods.setS_height_mm(height);
                        goods.setS_width_mm(width);
                        goods.setProduct_type(goods.getType());
                        goods.setProduct_pic(goods.getDkProductUrl());
                        bzGood.setProductsBean(goods);
                        bzGood.setTag(R.id.id_tag_good_linkhgb_hashcode, partationLayout.hashCode());
                        partationLayout.addMoveYLisenter(bzGood);
                        partationLayout.addAccProduct(goods);
                        schemeRootview.addView(bzGood);
                        addView(bzGood);
                        rect.set(rect.left + goods.getS_width_mm(), partationTop, rootWidth, rect.bottom);
                        kcRects.put(partationLayout.hashCode(), rects);
                        selected.add(goods);
                        // Copies the whole working list, including copies appended earlier,
                        // whenever more than 104 is left after a placement.
                        if (rect.width() > 104) {
                            noAccGood.addAll(new Gson().fromJson( new Gson().toJson(noAccGood), new TypeToken<List<GoodsBean>>() { }.getType()));

                        }
                    }


                }
            } else if (singleAddHgb != null && yAfterHGB == null) {
                for (int i = 0; i < size; i++) {
                    SchemeProductsBean schemeProductsBean = allHgbs.get(i);
                    HGB_ partationLayout = (HGB_) allHgbViews.get(i);
                    if (allHgbViews.get(i) != singleAddHgb) {
                        continue;
                    }
                    if(partationLayout.getCombineComponent()!=null){
                        continue;
                    }

                    if (noFirstBoard(slAltitude,partationLayout.getAction().getProductsBean().getM_top_mm())) {
                        continue;
                    }


                    int space = partationLayout.topSpace();
                    List<Rect> rects = boardRects.get(partationLayout.hashCode());
                    if (rects == null) {
                        rects = new ArrayList<>();
                        if (i == 0) {
                            rects.add(new Rect(0, (int) (schemeProductsBean.getM_top_mm() - space-altitude), rootWidth, schemeProductsBean.getM_top_mm()));

                        } else {
                            rects.add(new Rect(0, schemeProductsBean.getM_top_mm() - space, rootWidth, schemeProductsBean.getM_top_mm()));
                        }

                    }
                    Rect rect = rects.get(0);
                    List<GoodsBean> selected = new ArrayList<>();
                    List<BZGood> views = new ArrayList<>();
                    List<GoodsBean> typeAdd;
                    if(rect.height()<=523&&(allHgbs.indexOf(schemeProductsBean)==0||allHgbs.indexOf(schemeProductsBean)==allHgbs.size()-1)){
                        int secondLast = allHgbViews.size()-2;
                        if(secondLast>=0&&allHgbViews.size()>secondLast&&((HGB_) allHgbViews.get(secondLast)).hasKC){
                            typeAdd = new ArrayList<>();
                        }else  {
                        if(allHgbs.indexOf(schemeProductsBean)==allHgbs.size()-1){
                            typeAdd = getTypeList("箱/包","其他","shoe");
                        }else {
                            typeAdd = getTypeList("折叠","箱/包");
                        }  }


                    }else {
                        if(i==size-1){
                            typeAdd = getTypeList("箱/包","其他","shoe");
                        }else {
                            typeAdd = getTypeList("折叠","箱/包");
                        }

                    }
                    // typeAdd is never null here; this block only moves firstSingleAddGood to the
                    // front when it is found.
                    if (typeAdd != null) {
                        GoodsBean goodsBean1 = searchGoodsBean(typeAdd, firstSingleAddGood);
                        if(goodsBean1!=null){
                            typeAdd.remove(goodsBean1);
                            typeAdd.add(0,goodsBean1);
                        }
                    }
                    for (int k = 0; k < typeAdd.size(); k++) {
                        GoodsBean goods = typeAdd.get(k);
                        float width = goods.getDkWidth();
                        float height = goods.getDkHeight();
                        if (height > rect.height() || width > rect.width()) {
                            continue;
                        }
                        BZGood bzGood = new BZGood(schemeRootview.getContext(), width, height,goods.getDkProductUrl());
                        goods.setM_left_mm(rect.left);
                        goods.setM_top_mm(schemeProductsBean.getM_top_mm() - height);
                        goods.setS_height_mm(height);
                        goods.setS_width_mm(width);
                        goods.setProduct_type(goods.getType());
                        goods.setProduct_pic(goods.getDkProductUrl());
                        bzGood.setProductsBean(goods);
                        bzGood.setTag(R.id.id_tag_good_linkhgb_hashcode, partationLayout.hashCode());
                        partationLayout.addMoveYLisenter(bzGood);
                        partationLayout.addAccProduct(goods);
                        views.add(bzGood);
                        rect.set(rect.left + goods.getS_width_mm(),rect.top,rootWidth,rect.bottom);
                        boardRects.put(partationLayout.hashCode(), rects);
                        selected.add(goods);
                    }
                    resetLeftMM(schemeRootview,  rect, selected, views);
                    typeAdd.removeAll(selected);
                    removeFromList(selected);

                    // Stops after the single partition's board is filled.
                    break;

                }
            }else {
                for (int i = 0; i < size; i++) {
                    SchemeProductsBean schemeProductsBean = allHgbs.get(i);
                    HGB_ partationLayout = (HGB_) allHgbViews.get(i);
                    // Only yAfterHGB's board is filled. When both yAfterHGB and singleAddHgb are
                    // null, this check skips every partition and nothing is placed.
                    if (yAfterHGB != partationLayout) {
                        continue;
                    }
                    if(partationLayout.getCombineComponent()!=null){
                        continue;
                    }

                    if (noFirstBoard(slAltitude,partationLayout.getAction().getProductsBean().getM_top_mm())) {
                        continue;
                    }
                    int space = partationLayout.topSpace();
                    List<Rect> rects = boardRects.get(partationLayout.hashCode());
                    if (rects == null) {
                        rects = new ArrayList<>();
                        if (i == 0) {
                            rects.add(new Rect(0, (int) (schemeProductsBean.getM_top_mm() - space-altitude), rootWidth, schemeProductsBean.getM_top_mm()));

                        } else {
                            rects.add(new Rect(0, schemeProductsBean.getM_top_mm() - space, rootWidth, schemeProductsBean.getM_top_mm()));
                        }

                    }
                    Rect rect = rects.get(0);
                    List<GoodsBean> selected = new ArrayList<>();
                    List<BZGood> views = new ArrayList<>();
                    List<GoodsBean> typeAdd;
                    if(rect.height()<=523&&(allHgbs.indexOf(schemeProductsBean)==0||allHgbs.indexOf(schemeProductsBean)==allHgbs.size()-1)){
                        int secondLast = allHgbViews.size()-2;
                        if(secondLast>=0&&allHgbViews.size()>secondLast&&((HGB_) allHgbViews.get(secondLast)).hasKC){
                            typeAdd = new ArrayList<>();
                        }else  {
                            if(allHgbs.indexOf(schemeProductsBean)==allHgbs.size()-1){
                                typeAdd = getTypeList("箱/包","其他","shoe");
                            }else {
                                typeAdd = getTypeList("折叠","箱/包");
                            }  }


                    }else {
                        if(i==size-1){
                            typeAdd = getTypeList("箱/包","其他","shoe");
                        }else {
                            typeAdd = getTypeList("折叠","箱/包");
                        }

                    }
                    if (typeAdd != null) {
                        GoodsBean goodsBean1 = searchGoodsBean(typeAdd, firstSingleAddGood);
                        if(goodsBean1!=null){
                            typeAdd.remove(goodsBean1);
                            typeAdd.add(0,goodsBean1);
                        }
                    }
                    for (int k = 0; k < typeAdd.size(); k++) {
                        GoodsBean goods = typeAdd.get(k);
                        float width = goods.getDkWidth();
                        float height = goods.getDkHeight();
                        if (height > rect.height() || width > rect.width()) {
                            continue;
                        }
                        BZGood bzGood = new BZGood(schemeRootview.getContext(), width, height,goods.getDkProductUrl());
                        goods.setM_left_mm(rect.left);
                        goods.setM_top_mm(schemeProductsBean.getM_top_mm() - height);
                        goods.setS_height_mm(height);
                        goods.setS_width_mm(width);
                        goods.setProduct_type(goods.getType());
                        goods.setProduct_pic(goods.getDkProductUrl());
                        bzGood.setProductsBean(goods);
                        bzGood.setTag(R.id.id_tag_good_linkhgb_hashcode, partationLayout.hashCode());
                        partationLayout.addMoveYLisenter(bzGood);
                        partationLayout.addAccProduct(goods);
                        views.add(bzGood);
                        rect.set(rect.left + goods.getS_width_mm(),rect.top,rootWidth,rect.bottom);
                        boardRects.put(partationLayout.hashCode(), rects);
                        selected.add(goods);
                    }
                    resetLeftMM(schemeRootview,  rect, selected, views);
                    typeAdd.removeAll(selected);
                    removeFromList(selected);

                    break;

                }

            }


            // Single mode ends after any branch, so the next reAddGood does a full fill.
            singleAddHgb = null;
            needFullAdd = false;

        }



    }

    /**
     * Fills one side of a combine component in single-add mode. start and end are the side's
     * horizontal span, and containerHeight and top are the combine bean's height and m_top. top is
     * added to convert partition positions to scheme coordinates: a partition at 200 inside a
     * component at 1000 sits at 1200.
     */
    private void addNormalGood2(CustomLayout schemeRootview, ComponentCombineLayout container, List<HGB_> combineLayouts, List<SchemeProductsBean> products, int start, int end, int containerHeight, int top) {
        ytgRects.clear();
        kcRects.clear();
        boardRects.clear();
        ytgCanAddItems.clear();
        kcCanAddItems.clear();
        tieCanAddItems.clear();
        xzCanAddItems.clear();
        otherCanAddItems.clear();
        foldCanAddItems.clear();
        // Each call rebinds the pools, so the left and right calls from addGood2 both start from
        // full pools.
        bindAllItem(itemList, "YG");

        // Does nothing unless fullHgb2 armed combine single-add mode.
        if(needFullAdd2){
            boolean hasYTG = singleAddHgb != null && singleAddHgb.hasYTG;
            boolean hasKc = singleAddHgb != null && singleAddHgb.hasKC;

            int size = combineLayouts.size();
            // Unlike addGoodSingleHGB, this branch does not check yAfterHGB.
            if (hasYTG) {
                if(ytgCanAddItems!=null){
                    GoodsBean goodsBean = searchGoodsBean(ytgCanAddItems, firstSingleAddGood);
                    if(goodsBean!=null){
                        ytgCanAddItems.remove(goodsBean);
                        ytgCanAddItems.add(0,goodsBean);
                    }
                }

                for (int i = 0; i < size; i++) {
                    SchemeProductsBean schemeProductsBean = products.get(i);
                    if (Arrays.asList(CustomConstantRes.Name.BZ_YTG_GROUP).contains(schemeProductsBean.getProduct_name() )) {
                        if (combineLayouts.get(i) != singleAddHgb) {
                            continue;
                        }
                        // A partition that already has three accessories stops the whole branch.
                        if(schemeProductsBean.getAcc_products().size()==3){
                            break;
                        }
                        int partationTop = schemeProductsBean.getM_top_mm() + schemeProductsBean.getS_height_mm()+top;
                        int bottom = 0;
                        if (i + 1 < products.size()) {
                            SchemeProductsBean next = products.get(i + 1);
                            // The gap to the next partition on this side, both in scheme
                            // coordinates; the last one runs to the component's bottom.
                            bottom = next.getM_top_mm()+top - partationTop;
                        } else {
                            bottom = containerHeight+top - partationTop;
                        }
                        HGB_ partationLayout = combineLayouts.get(i);
                        List<Rect> rects = ytgRects.get(partationLayout.hashCode());
                        if (rects == null) {
                            rects = new ArrayList<>();
                            // A side has a single column spanning start to end.
                            rects.add(new Rect(start, partationTop, end, partationTop + bottom));
                        }
                        Rect rect = rects.get(0);
                        List<BZGood> views = new ArrayList<>();
                        List<GoodsBean> selected = new ArrayList<>();
                        for (int j = 0; j < ytgCanAddItems.size(); j++) {
                            GoodsBean goods = ytgCanAddItems.get(j);
                            float width = goods.getDkWidth();
                            float height = goods.getDkHeight();
                            if (height > rect.height() || width > rect.width()) {
                                continue;
                            }
                            BZGood bzGood = new BZGood(container.getContext(), width, height,goods.getDkProductUrl());
                            goods.setM_left_mm(rect.left);
                            goods.setM_top_mm(partationTop);
                            goods.setS_height_mm(height);
                            goods.setS_width_mm(width);
                            goods.setProduct_type(goods.getType());
                            goods.setProduct_pic(goods.getDkProductUrl());
                            bzGood.setProductsBean(goods);
                            bzGood.setTag(R.id.id_tag_good_linkhgb_hashcode, partationLayout.hashCode());
                            partationLayout.addMoveYLisenter(bzGood);
                            partationLayout.addAccProduct(goods);
                            views.add(bzGood);
                            rect.set(rect.left + goods.getS_width_mm(), partationTop, end, rect.bottom);
                            ytgRects.put(partationLayout.hashCode(), rects);
                            selected.add(goods);
                            if(selected.size()==2&&rects.size()==2){
                                break;
                            }
                            if (schemeProductsBean.getAcc_products().size() == 3) {
                                break;
                            }

                        }
                        //reset Rect leftMM;
                        resetYTGLeftMM(schemeRootview, rect, selected, views);
                        ytgCanAddItems.removeAll(selected);
                    }

                }
            } else if (hasKc) {
                for (int i = 0; i < size; i++) {
                    SchemeProductsBean schemeProductsBean = products.get(i);
                    if (!hasKC(schemeProductsBean)) {
                        continue;
                    }

                    if (combineLayouts.get(i) != singleAddHgb) {
                        continue;
                    }
                    HGB_ partationLayout = combineLayouts.get(i);
                    int partationTop = schemeProductsBean.getM_top_mm() + partationLayout.getAllheight()+top;
                    int bottom = 0;
                    if (i + 1 < products.size()) {
                        SchemeProductsBean next = products.get(i + 1);
                        bottom = next.getM_top_mm()+top - partationTop;

                    } else {
                        bottom = containerHeight+top - partationTop;
                    }

                    List<Rect> rects = kcRects.get(partationLayout.hashCode());
                    if (rects == null) {
                        rects = new ArrayList<>();
                        rects.add(new Rect(start, partationTop, end, partationTop + bottom));
                    }
                    Rect rect = rects.get(0);
                    List<GoodsBean> selected = new ArrayList<>();
                    List<GoodsBean> noAccGood;
                    // An accessory-free partition draws from the tie pool, otherwise from the KC
                    // pool; the chosen pool list is reordered in place.
                    if(schemeProductsBean.getAcc_products().size()==0) {
                        noAccGood = tieCanAddItems;
                    }else {
                        noAccGood = kcCanAddItems;
                    }
                    if(noAccGood!=null){
                        GoodsBean goodsBean = searchGoodsBean(noAccGood, firstSingleAddGood);
                        if(goodsBean!=null){
                            noAccGood.remove(goodsBean);
                            noAccGood.add(0,goodsBean);
                        }
                    }

                    for (int j = 0; j < noAccGood.size(); j++) {
                        GoodsBean goods = noAccGood.get(j);
                        float width = goods.getDkWidth();
                        float height = goods.getDkHeight();
                        if (height > rect.height() || width > rect.width()) {
                            continue;
                        }
                        BZGood bzGood = new BZGood(container.getContext(), width, height,goods.getDkProductUrl());
                        goods.setM_left_mm(rect.left);
                        goods.setM_top_mm(partationTop);
                        goods.setS_height_mm(height);
                        goods.setS_width_mm(width);
                        goods.setProduct_type(goods.getType());
                        goods.setProduct_pic(goods.getDkProductUrl());
                        bzGood.setProductsBean(goods);
                        bzGood.setTag(R.id.id_tag_good_linkhgb_hashcode, partationLayout.hashCode());
                        partationLayout.addMoveYLisenter(bzGood);
                        partationLayout.addAccProduct(goods);
                        schemeRootview.addView(bzGood);
                        addView(bzGood);
                        // The rect is rebuilt from start to end on each placement, keeping the
                        // full height.
                        rect.set(rect.left + goods.getS_width_mm(), partationTop, end, partationTop + bottom);
                        kcRects.put(partationLayout.hashCode(), rects);
                        selected.add(goods);
                        if (schemeProductsBean.getAcc_products().size() != 0 && rect.width() > 104) {
                            noAccGood.addAll(new Gson().fromJson( new Gson().toJson(kcCanAddItems), new TypeToken<List<GoodsBean>>() { }.getType()));

                        }
                    }


                }
            } else {
                // Board branch: fills only the partition equal to yAfterHGB on this side.
                for (int i = 0; i < combineLayouts.size(); i++) {
                    SchemeProductsBean schemeProductsBean = products.get(i);

                    HGB_ partationLayout = combineLayouts.get(i);

                    if (combineLayouts.get(i) != yAfterHGB) {
                        continue;
                    }
                    int space = partationLayout.topSpace();
                    List<Rect> rects = boardRects.get(partationLayout.hashCode());
                    if (rects == null) {
                        rects = new ArrayList<>();
                        // The left side (start 0) uses the component's left YTG offset, the right
                        // side its right offset.
                        if(start==0){
                            if(i==0){
                                int myTop=0;
                                View yBeforeChild = schemeRootview.layoutHelper.getYBeforeChildBaseLine(container, true);
                                // Parsed as (offset 0 and the child above is a partition whose
                                // getAllheight() is 25) or no child above. No child above starts
                                // the rect at 0. A plain partition above gives m_top minus its
                                // space plus top. Otherwise the offset shortens the space.
                                // Example: m_top 300, space 400, offset 100, top 1000 gives myTop
                                // 1000.
                                if(container.getYtgLeftOffset()==0&&yBeforeChild instanceof HGB_&&((HGB_)yBeforeChild).getAllheight()==25||yBeforeChild==null){
                                    if(yBeforeChild==null){
                                        myTop=0;
                                    }else {
                                        HGB_ partation =(HGB_)yBeforeChild;
                                        myTop = schemeProductsBean.getM_top_mm() - partation.space()+top;
                                    }
                                }else {
                                myTop = schemeProductsBean.getM_top_mm() - (space-container.getYtgLeftOffset())+top;
                                }

                                rects.add(new Rect(start, myTop, end, schemeProductsBean.getM_top_mm()+top));
                            }else {
                                int myTop = (int) (schemeProductsBean.getM_top_mm() - space+top);

                                rects.add(new Rect(start, myTop, end, schemeProductsBean.getM_top_mm()+top));
                            }
                        }else {
                            if(i==0){
                                int myTop=0;
                                View yBeforeChild = schemeRootview.layoutHelper.getYBeforeChildBaseLine(container, true);
                                if(container.getYtgRightOffset()==0&&yBeforeChild instanceof HGB_&&((HGB_)yBeforeChild).getAllheight()==25||yBeforeChild==null){
                                    if(yBeforeChild==null){
                                        myTop=0;
                                    }else {
                                        HGB_ partation =(HGB_)yBeforeChild;
                                        myTop = schemeProductsBean.getM_top_mm() - partation.space()+top;
                                    }
                                }else {
                                    myTop = schemeProductsBean.getM_top_mm() - (space-container.getYtgRightOffset())+top;
                                }


                                rects.add(new Rect(start, myTop, end, schemeProductsBean.getM_top_mm()+top));
                            }else {
                                int myTop = (int) (schemeProductsBean.getM_top_mm() - space+top);

                                rects.add(new Rect(start, myTop, end, schemeProductsBean.getM_top_mm()+top));
                            }
                        }

                    }
                    Rect rect = rects.get(0);
                    List<GoodsBean> selected = new ArrayList<>();
                    // Board goods inside a component come from bags, fold and other; shoes are not
                    // included.
                    List<GoodsBean> typeAdd = getTypeList("箱/包", "折叠", "其他");

                    if (typeAdd != null) {
                        GoodsBean goodsBean1 = searchGoodsBean(typeAdd, firstSingleAddGood);
                        if(goodsBean1!=null){
                            typeAdd.remove(goodsBean1);
                            typeAdd.add(0,goodsBean1);
                        }

                    }
                    List<BZGood> views = new ArrayList<>();
                    for (int j = 0; j < typeAdd.size(); j++) {
                        GoodsBean goods = typeAdd.get(j);
                        float width = goods.getDkWidth();
                        float height = goods.getDkHeight();
                        if (height > rect.height() || width > rect.width()) {
                            continue;
                        }
                        BZGood bzGood = new BZGood(container.getContext(), width, height,goods.getDkProductUrl());
                        goods.setM_left_mm(rect.left);
                        // The good stands on the partition, with its position converted to scheme
                        // coordinates.
                        goods.setM_top_mm(schemeProductsBean.getM_top_mm() - height+top);
                        goods.setS_height_mm(height);
                        goods.setS_width_mm(width);
                        goods.setProduct_type(goods.getType());
                        goods.setProduct_pic(goods.getDkProductUrl());
                        bzGood.setProductsBean(goods);
                        bzGood.setTag(R.id.id_tag_good_linkhgb_hashcode, partationLayout.hashCode());
                        partationLayout.addMoveYLisenter(bzGood);
                        partationLayout.addAccProduct(goods);
                        views.add(bzGood);
                        rect.set(rect.left + goods.getS_width_mm(), rect.top, end, rect.bottom);
                        boardRects.put(partationLayout.hashCode(), rects);
                        selected.add(goods);
                    }
                    resetLeftMM(schemeRootview,  rect, selected, views);
                    typeAdd.removeAll(selected);
                    removeFromList(selected);


                }
                // Single-partition mode is cleared only after the board branch. The left-side
                // call (start 0) keeps it unless its side held the partition, so the right side
                // still runs.
                if (start != 0 || combineLayouts.contains(yAfterHGB)) {
                    singleAddHgb = null;
                    needFullAdd2 = false;
                }
            }



        }
    }

    /**
     * Spreads the goods evenly across the leftover width, then attaches their views. Good i moves
     * right by leftover*(i+1)/(n+1). Example: 300 left over with two goods moves them by 100 and
     * 200, giving gaps of 100 before, between and after. Integer division drops any remainder.
     */
    private void resetYTGLeftMM(CustomLayoutParent schemeRootview, Rect rect, List<GoodsBean> selected, List<BZGood> views) {
        int size = selected.size();
        for (int i = 0; i < size; i++) {
            GoodsBean goodsBean = selected.get(i);
            goodsBean.setM_left_mm(goodsBean.getM_left_mm() + rect.width() * (i + 1) / (size + 1));
        }
        for (BZGood goods : views) {
            schemeRootview.addView(goods);
            addView(goods);
        }
    }

    /**
     * Moves every good right by half the leftover width, which centres the row. Example: 200 left
     * over moves each by 100; an odd leftover loses a unit.
     */
    private void resetLeftMM(CustomLayoutParent schemeRootview,  Rect rect, List<GoodsBean> selected, List<BZGood> views) {
        for (GoodsBean goodsBean : selected) {
            goodsBean.setM_left_mm(goodsBean.getM_left_mm() + rect.width() / 2);
        }
        for (BZGood goods : views) {
            schemeRootview.addView(goods);
            addView(goods);
        }
    }

    /**
     * Works only for schemes where findDesk() is true. needHgbTries rebuilds views from each found
     * board's saved accessory products. Otherwise it places four fixed goods on the boards at
     * sorted indices 1, 2 and 3, so at least four must be found. Scheme widths other than 889 and
     * 1145 add nothing.
     */
    public void addFixedIdGood(CustomLayoutParent schemeRootview, boolean needHgbTries) {
        if(schemeRootview.findDesk()){
            // Boards are found by the escaped product name and then ordered top to bottom.
            List<View> it = CustomRoomViewUtils2.searchBZComponentViewsByNames(schemeRootview, "\u7efc\u5408\u67dc\u6a2a\u9694\u677f");
            schemeRootview.layoutHelper.ySortList(it);
            if(needHgbTries){
                addFixedIdGoodView(schemeRootview, it);
            }else {
                H variableBoard = (H) it.get(1);
                H smallBoard = (H) it.get(2);
                H hgb = (H) it.get(3);
                SchemeProductsBean smallb = smallBoard.getAction().getProductsBean();
                SchemeProductsBean varb = variableBoard.getAction().getProductsBean();
                switch (schemeRootview.getScheme_width()){
                    case 889:
                        // Passing -1 centres the good on that board itself. The hgb calls pass
                        // another board's left and width, so the good on hgb is centred on that
                        // board's horizontal span.
                        addFixedIdGood(schemeRootview,variableBoard,-1,-1,98);
                        addFixedIdGood(schemeRootview,smallBoard,-1,-1,273);
                        addFixedIdGood(schemeRootview,hgb,varb.getM_left_mm(), varb.getS_width_mm(),237);
                        addFixedIdGood(schemeRootview,hgb,smallb.getM_left_mm(), smallb.getS_width_mm(),221);
                        break;
                    case 1145:
                        addFixedIdGood(schemeRootview,variableBoard,-1,-1,224);
                        addFixedIdGood(schemeRootview,smallBoard,-1,-1,219);
                        addFixedIdGood(schemeRootview,hgb,varb.getM_left_mm(), varb.getS_width_mm(),93);
                        addFixedIdGood(schemeRootview,hgb,smallb.getM_left_mm(), smallb.getS_width_mm(),101);
                        break;
                }


            }

        }
    }
    /**
     * Creates a view for each accessory product already stored on each board, using the stored
     * size and picture. Unlike the four-argument overload, it does not call addAccProduct.
     */
    private void addFixedIdGoodView(CustomLayoutParent schemeRootview, List<View> it) {
        for (int i = 0; i < it.size(); i++) {
                View view = it.get(i);
                H layout = (H) view;
                List<SchemeProductsBean> accs = layout.getAction().getProductsBean().getAcc_products();
                for (SchemeProductsBean b : accs) {
                    float width = b.getS_width_mm();
                    float height = b.getS_height_mm();
                    BZGood good = new BZGood(layout.getContext(), width, height,b.getProduct_pic());
                    good.setProductsBean(b);
                    good.setTag(R.id.id_tag_good_linkhgb_hashcode, layout.hashCode());
                    schemeRootview.addView(good);
                    addView(good);
                }
            }
    }

    /**
     * Places a fixed-id good on top of goodLayout: its top is the board's m_top minus the good's
     * height. It is centred on the span given by start and width, or on the board itself when
     * width is -1. Example: start 100, width 600 and a 200-wide good give a left of 300.
     */
    private void addFixedIdGood(CustomLayoutParent schemeRootview,H goodLayout,int start,int width,int goodid) {
        // goodid must exist in the asset, otherwise get returns null and the next call throws. The
        // bean comes from the shared map, so placing the same id again moves that same object.
        GoodsBean goodsBean = getFixBeans().get(goodid);
        float gwidth = goodsBean.getDkWidth();
        float gheight = goodsBean.getDkHeight();
        BZGood good = new BZGood(schemeRootview.getContext(), gwidth, gheight,goodsBean.getDkProductUrl());
        SchemeProductsBean combineProduct = goodLayout.getAction().getProductsBean();
        if(width!=-1){
            goodsBean.setM_left_mm(start + ((width - gwidth) / 2));

        }else {
            goodsBean.setM_left_mm(combineProduct.getM_left_mm() + ((combineProduct.getS_width_mm() - gwidth) / 2));

        }

        goodsBean.setM_top_mm(combineProduct.getM_top_mm() - gheight);
        goodsBean.setS_height_mm(gheight);
        goodsBean.setS_width_mm(gwidth);
        goodsBean.setProduct_type(goodsBean.getType());
        goodsBean.setProduct_pic(goodsBean.getDkProductUrl());
        good.setProductsBean(goodsBean);
        good.setTag(R.id.id_tag_good_linkhgb_hashcode, goodLayout.hashCode());
        goodLayout.addAccProduct(goodsBean);
        schemeRootview.addView(good);
        addView(good);
    }

    /**
     * The asset is read and parsed once per instance. Beans that share an id overwrite earlier
     * ones, so the last one wins.
     */
    private Map<Integer, GoodsBean> getFixBeans() {
        if (fixbeans == null) {
            fixbeans = new HashMap<>();
            String s = StringUtil.readAssetsFileString(DKApplication.getContext(), "fixedgoods.json");
            LinkedList<GoodsBean> beans = new Gson().fromJson(s, new TypeToken<LinkedList<GoodsBean>>() {
            }.getType());
            for (int i = 0; i < beans.size(); i++) {
                GoodsBean bean = beans.get(i);
                fixbeans.put(bean.getId(), bean);

            }
        }
        return fixbeans;
    }

    /**
     * Fills both sides of a combine component, then the space above its linked partition on both
     * sides. The component's parent must be a CustomLayout, because of the cast.
     */
    private CustomLayoutParent addGood2(ComponentCombineLayout schemeRootview, List<SchemeProductsBean> singleHgbCombineProductsBean) {
        CustomLayout schemeRootview1 = (CustomLayout) schemeRootview.getParent();
        CustomRoomViewUtils2.sortListBy(singleHgbCombineProductsBean, BaseProperty::getM_top_mm);
        SchemeProductsBean zlblb = schemeRootview.getZlbBean();
        HGB_ hgb = schemeRootview.getLinkHGB();


        int leftMM = schemeRootview.getLeftMM();
        schemeRootview.getRightMM();
        List<HGB_> leftPartations = schemeRootview.getLeftViews();
        schemeRootview.layoutHelper.ySortList(leftPartations);
        List<HGB_> rightPartations = schemeRootview.getRightViews();
        schemeRootview.layoutHelper.ySortList(rightPartations);

        List<SchemeProductsBean> leftProducts = schemeRootview.getLeftBeans();
        List<SchemeProductsBean> rightProducts = schemeRootview.getRightBeans();

        int cheight = zlblb.getS_height_mm();
        int top = zlblb.getM_top_mm();
        // Single-add mode uses addNormalGood2 for each side; otherwise each side gets a full
        // addNormalGood.
        if(needFullAdd2){
            addNormalGood2(schemeRootview1, schemeRootview, leftPartations, leftProducts, 0, leftMM, cheight, top);
            addNormalGood2(schemeRootview1, schemeRootview, rightPartations, rightProducts, leftMM + zlblb.getS_width_mm(), schemeRootview.getScheme_width(), cheight, top);

        }else {
            addNormalGood(schemeRootview1, schemeRootview, leftPartations, leftProducts, 0, leftMM, cheight, top);
            addNormalGood(schemeRootview1, schemeRootview, rightPartations, rightProducts, leftMM + zlblb.getS_width_mm(), schemeRootview.getScheme_width(), cheight, top);
        }


        int topLeftSpace = 0;
        int leftMaxHeight = 0;
        boolean leftlastKc = false;
        // Parsed as (needFullAdd2 and no single partition) or (neither flag and no single
        // partition). It is evaluated after the side fills, which may already have cleared those
        // flags.
        if(needFullAdd2&&singleAddHgb==null||!needFullAdd2&&!needFullAdd&&singleAddHgb==null){
            // With no partitions on the left, the free space is the whole component height and
            // there are no hanging goods to subtract.
            if (leftPartations == null || leftPartations.isEmpty()) {
                topLeftSpace = zlblb.getS_height_mm();
                leftMaxHeight = 0;
                leftlastKc = false;
            } else {
                // The last left partition bounds the space. When it is YTG or KC and has
                // accessories, the first accessory after sorting by height is taken as
                // leftMaxHeight.
                HGB_ lastParation = leftPartations.get(leftPartations.size() - 1);
                topLeftSpace = lastParation.space();

                List<SchemeProductsBean> leftAccProducts = lastParation.getAction().getProductsBean().getAcc_products();
                String product_name = lastParation.getAction().getProductsBean().getProduct_name();
                leftlastKc = hasKC(lastParation.getAction().getProductsBean());
                if (leftAccProducts != null && leftAccProducts.size() > 0) {
                    if (Arrays.asList(CustomConstantRes.Name.BZ_YTG_GROUP).contains(product_name)||hasKC(lastParation.getAction().getProductsBean())) {
                        CustomRoomViewUtils2.sortListBy(leftAccProducts, BaseProperty::getS_height_mm, true);
                        leftMaxHeight = leftAccProducts.get(0).getS_height_mm();
                    }
                }
            }
            int top1 = 0;
            int topRightSpace = 0;
            int rightMaxHeight = 0;
            boolean rightlastKc = false;
            if (rightPartations == null || rightPartations.isEmpty()) {
                topRightSpace = zlblb.getS_height_mm();
                rightMaxHeight = 0;
                rightlastKc = false;
            } else {
                HGB_ lastParation = rightPartations.get(rightPartations.size() - 1);
                topRightSpace = lastParation.space();
                rightlastKc = hasKC(lastParation.getAction().getProductsBean());
                List<SchemeProductsBean> leftAccProducts = lastParation.getAction().getProductsBean().getAcc_products();
                if (leftAccProducts != null && leftAccProducts.size() > 0) {
                    if (Arrays.asList(CustomConstantRes.Name.BZ_YTG_GROUP).contains(lastParation.getAction().getProductsBean().getProduct_name())||hasKC(lastParation.getAction().getProductsBean())) {
                        CustomRoomViewUtils2.sortListBy(leftAccProducts, BaseProperty::getS_height_mm, true);
                        rightMaxHeight = leftAccProducts.get(0).getS_height_mm();
                    }
                }
            }



            // Without a linked partition, only the side fills happen.
            if (hgb == null) {
                return schemeRootview;
            }
            SchemeProductsBean hgbProduct = hgb.getAction().getProductsBean();
            List<Rect> rects = boardRects.get(hgb.hashCode());
            // Both rects are rebuilt unless two are already cached for this partition.
            if (rects == null || rects.size() < 2) {
                rects = new ArrayList<>();
                // Example: hgb m_top 1500, space 400 and a maximum height of 100 give top1 1200.
                // The rect is then 300 high, so addRectThings draws from the shoe pool.
                top1 = hgbProduct.getM_top_mm() - topLeftSpace + leftMaxHeight;
                rects.add(new Rect(0, top1, leftMM, hgbProduct.getM_top_mm()));

                top1 = hgbProduct.getM_top_mm() - topRightSpace + rightMaxHeight;
                // The right rect runs from the middle bean's right edge to the scheme width.
                rects.add(new Rect(zlblb.getM_left_mm() + zlblb.getS_width_mm(), top1, schemeRootview1.getScheme_width(), hgbProduct.getM_top_mm()));
            }
            Rect rect = rects.get(0);
            Rect rect1 = rects.get(1);


            // Each side's rect is filled separately, and end keeps each side's right edge fixed as
            // the rect shrinks.
            addRectThings(schemeRootview1, schemeRootview, hgb, leftMM, hgbProduct, rects, rect, leftlastKc);

            addRectThings(schemeRootview1, schemeRootview, hgb, schemeRootview1.getScheme_width(), hgbProduct, rects, rect1, rightlastKc);

        }


        return schemeRootview;

    }

    /**
     * Full fill of one side of a combine component, in the same three passes as addGood but in
     * scheme coordinates offset by top. Unlike addGood, every partition on the side gets a board
     * rect, and noFirstBoard is not consulted.
     */
    private void addNormalGood(CustomLayout schemeRootview, ComponentCombineLayout container, List<HGB_> combineLayouts, List<SchemeProductsBean> products, int start, int end, int containerHeight, int top) {
        for (int i = 0; i < combineLayouts.size(); i++) {
            SchemeProductsBean schemeProductsBean = products.get(i);
            if (Arrays.asList(CustomConstantRes.Name.BZ_YTG_GROUP).contains(schemeProductsBean.getProduct_name() )) {
                // This uses break, not continue, so the first YTG partition already holding three
                // accessories ends the YTG pass for the whole side.
                if(schemeProductsBean.getAcc_products().size()==3){
                    break;
                }
                // The partition's lower edge in scheme coordinates. The space runs to the next
                // partition on this side or to the component's bottom.
                int partationTop = schemeProductsBean.getM_top_mm() + schemeProductsBean.getS_height_mm()+top;
                int bottom = 0;
                if (i + 1 < products.size()) {
                    SchemeProductsBean next = products.get(i + 1);
                    bottom = next.getM_top_mm()+top - partationTop;
                } else {
                    bottom = containerHeight+top - partationTop;
                }
                HGB_ partationLayout = combineLayouts.get(i);
                List<Rect> rects = ytgRects.get(partationLayout.hashCode());
                if (rects == null) {
                    rects = new ArrayList<>();
                    rects.add(new Rect(start, partationTop, end, partationTop + bottom));
                }
                Rect rect = rects.get(0);
                List<BZGood> views = new ArrayList<>();
                List<GoodsBean> selected = new ArrayList<>();
                for (int j = 0; j < ytgCanAddItems.size(); j++) {
                    GoodsBean goods = ytgCanAddItems.get(j);
                    float width = goods.getDkWidth();
                    float height = goods.getDkHeight();
                    if (height > rect.height() || width > rect.width()) {
                        continue;
                    }
                    BZGood bzGood = new BZGood(container.getContext(), width, height,goods.getDkProductUrl());
                    goods.setM_left_mm(rect.left);
                    goods.setM_top_mm(partationTop);
                    goods.setS_height_mm(height);
                    goods.setS_width_mm(width);
                    goods.setProduct_type(goods.getType());
                    goods.setProduct_pic(goods.getDkProductUrl());
                    bzGood.setProductsBean(goods);
                    bzGood.setTag(R.id.id_tag_good_linkhgb_hashcode, partationLayout.hashCode());
                    partationLayout.addMoveYLisenter(bzGood);
                    partationLayout.addAccProduct(goods);
                    views.add(bzGood);
                    rect.set(rect.left + goods.getS_width_mm(), partationTop, end, rect.bottom);
                    ytgRects.put(partationLayout.hashCode(), rects);
                    selected.add(goods);
                    if(selected.size()==2&&rects.size()==2){
                        break;
                    }
                    if (schemeProductsBean.getAcc_products().size() == 3) {
                        break;
                    }

                }
                //reset Rect leftMM;
                resetYTGLeftMM(schemeRootview, rect, selected, views);
                ytgCanAddItems.removeAll(selected);
            }

        }
        for (int i = 0; i < combineLayouts.size(); i++) {
            SchemeProductsBean schemeProductsBean = products.get(i);
            if (!hasKC(schemeProductsBean)) {
                continue;
            }
            HGB_ partationLayout = combineLayouts.get(i);
            int partationTop = schemeProductsBean.getM_top_mm() + partationLayout.getAllheight()+top;
            int bottom = 0;
            if (i + 1 < products.size()) {
                SchemeProductsBean next = products.get(i + 1);
                bottom = next.getM_top_mm()+top - partationTop;

            } else {
                bottom = containerHeight+top - partationTop;
            }

            List<Rect> rects = kcRects.get(partationLayout.hashCode());
            if (rects == null) {
                rects = new ArrayList<>();
                rects.add(new Rect(start, partationTop, end, partationTop + bottom));
            }
            Rect rect = rects.get(0);
            List<GoodsBean> selected = new ArrayList<>();
            List<GoodsBean> noAccGood;
            // No accessories means the tie pool, otherwise the KC pool, iterated directly.
            if(schemeProductsBean.getAcc_products().size()==0) {
                noAccGood = tieCanAddItems;
            }else {
                noAccGood = kcCanAddItems;
            }

            for (int j = 0; j < noAccGood.size(); j++) {
                GoodsBean goods = noAccGood.get(j);
                float width = goods.getDkWidth();
                float height = goods.getDkHeight();
                if (height > rect.height() || width > rect.width()) {
                    continue;
                }
                BZGood bzGood = new BZGood(container.getContext(), width, height,goods.getDkProductUrl());
                goods.setM_left_mm(rect.left);
                goods.setM_top_mm(partationTop);
                goods.setS_height_mm(height);
                goods.setS_width_mm(width);
                goods.setProduct_type(goods.getType());
                goods.setProduct_pic(goods.getDkProductUrl());
                bzGood.setProductsBean(goods);
                bzGood.setTag(R.id.id_tag_good_linkhgb_hashcode, partationLayout.hashCode());
                partationLayout.addMoveYLisenter(bzGood);
                partationLayout.addAccProduct(goods);
                schemeRootview.addView(bzGood);
                addView(bzGood);
                rect.set(rect.left + goods.getS_width_mm(), partationTop, end, partationTop + bottom);
                kcRects.put(partationLayout.hashCode(), rects);
                selected.add(goods);
                // Appends Gson copies of the KC pool when more than 104 is left, so further goods
                // can still be placed as new objects.
                if (schemeProductsBean.getAcc_products().size() != 0 && rect.width() > 104) {
                    noAccGood.addAll(new Gson().fromJson( new Gson().toJson(kcCanAddItems), new TypeToken<List<GoodsBean>>() { }.getType()));

                }
            }


        }
        for (int i = 0; i < combineLayouts.size(); i++) {
            SchemeProductsBean schemeProductsBean = products.get(i);

            HGB_ partationLayout = combineLayouts.get(i);
            int space = partationLayout.topSpace();
            List<Rect> rects = boardRects.get(partationLayout.hashCode());
            if (rects == null) {
                rects = new ArrayList<>();
                // The first partition's board top depends on the child above the component and the
                // YTG offset for this side; later partitions use their own topSpace.
                if(start==0){
                    if(i==0){
                        int myTop=0;
                        View yBeforeChild = schemeRootview.layoutHelper.getYBeforeChildBaseLine(container, true);
                        if(container.getYtgLeftOffset()==0&&yBeforeChild instanceof HGB_&&((HGB_)yBeforeChild).getAllheight()==25||yBeforeChild==null){
                            if(yBeforeChild==null){
                                myTop=0;
                            }else {
                                HGB_ partation =(HGB_)yBeforeChild;
                                myTop = schemeProductsBean.getM_top_mm() - partation.space()+top;
                            }
                        }else {
                            myTop = schemeProductsBean.getM_top_mm() - (space-container.getYtgLeftOffset())+top;
                        }

                        rects.add(new Rect(start, myTop, end, schemeProductsBean.getM_top_mm()+top));
                    }else {
                        int myTop = (int) (schemeProductsBean.getM_top_mm() - space+top);

                        rects.add(new Rect(start, myTop, end, schemeProductsBean.getM_top_mm()+top));
                    }
                }else {
                    if(i==0){
                        int myTop=0;
                        View yBeforeChild = schemeRootview.layoutHelper.getYBeforeChildBaseLine(container, true);
                        if(container.getYtgRightOffset()==0&&yBeforeChild instanceof HGB_&&((HGB_)yBeforeChild).getAllheight()==25||yBeforeChild==null){
                            if(yBeforeChild==null){
                                myTop=0;
                            }else {
                                HGB_ partation =(HGB_)yBeforeChild;
                                myTop = schemeProductsBean.getM_top_mm() - partation.space()+top;
                            }
                        }else {
                            myTop = schemeProductsBean.getM_top_mm() - (space-container.getYtgRightOffset())+top;
                        }


                        rects.add(new Rect(start, myTop, end, schemeProductsBean.getM_top_mm()+top));
                    }else {
                        int myTop = (int) (schemeProductsBean.getM_top_mm() - space+top);

                        rects.add(new Rect(start, myTop, end, schemeProductsBean.getM_top_mm()+top));
                    }
                }

            }
            Rect rect = rects.get(0);
            List<GoodsBean> selected = new ArrayList<>();
            // Bags, fold and other goods; a fresh sorted list for each partition.
            List<GoodsBean> typeAdd = getTypeList("箱/包", "折叠", "其他");
            List<BZGood> views = new ArrayList<>();
            for (int j = 0; j < typeAdd.size(); j++) {
                GoodsBean goods = typeAdd.get(j);
                float width = goods.getDkWidth();
                float height = goods.getDkHeight();
                if (height > rect.height() || width > rect.width()) {
                    continue;
                }
                BZGood bzGood = new BZGood(container.getContext(), width, height,goods.getDkProductUrl());
                goods.setM_left_mm(rect.left);
                goods.setM_top_mm(schemeProductsBean.getM_top_mm() - height+top);
                goods.setS_height_mm(height);
                goods.setS_width_mm(width);
                goods.setProduct_type(goods.getType());
                goods.setProduct_pic(goods.getDkProductUrl());
                bzGood.setProductsBean(goods);
                bzGood.setTag(R.id.id_tag_good_linkhgb_hashcode, partationLayout.hashCode());
                partationLayout.addMoveYLisenter(bzGood);
                partationLayout.addAccProduct(goods);
                views.add(bzGood);
                rect.set(rect.left + goods.getS_width_mm(), rect.top, end, rect.bottom);
                boardRects.put(partationLayout.hashCode(), rects);
                selected.add(goods);
            }
            resetLeftMM(schemeRootview,  rect, selected, views);
            typeAdd.removeAll(selected);
            removeFromList(selected);


        }
    }
    /**
     * Fills one rect above the linked partition. A rect 300 high or less draws from the shoe pool
     * itself, otherwise from a fresh bags-and-other list. Views are attached with addViewNoLayout
     * and explicit margins, followed by one requestLayout.
     */
    private void addRectThings(CustomLayout schemeRootview1, ComponentCombineLayout schemeRootview, HGB_ hgb, int end, SchemeProductsBean hgbProduct, List<Rect> rects, Rect rect, boolean lastkc) {
        List<GoodsBean> selected = new ArrayList<>();
        List<GoodsBean> typeAdd;
        if(rect.height()<=300){
            typeAdd = xzCanAddItems;

        }else {
            typeAdd = getTypeList("箱/包","其他");

        }
        List<BZGood> views = new ArrayList<>();
        for (int j = 0; j < typeAdd.size(); j++) {
            GoodsBean goods = typeAdd.get(j);
            float width = goods.getDkWidth();
            float height = goods.getDkHeight();
            if (height > rect.height() || width > rect.width()) {
                continue;
            }
            BZGood bzGood = new BZGood(schemeRootview.getContext(), width, height,goods.getDkProductUrl());
            goods.setM_left_mm(rect.left);
            goods.setM_top_mm(hgbProduct.getM_top_mm() - height);
            goods.setS_height_mm(height);
            goods.setS_width_mm(width);
            goods.setProduct_type(goods.getType());
            goods.setProduct_pic(goods.getDkProductUrl());
            bzGood.setProductsBean(goods);
            bzGood.setTag(R.id.id_tag_good_linkhgb_hashcode, hgb.hashCode());
            hgb.addMoveYLisenter(bzGood);
            hgb.addAccProduct(goods);
            views.add(bzGood);
            rect.set(rect.left + goods.getS_width_mm(), rect.top, end, rect.bottom);
            boardRects.put(hgb.hashCode(), rects);
            selected.add(goods);
        }
        // The half-leftover shift runs over typeAdd, which includes the placed beans.
        for (GoodsBean goods2 : typeAdd) {
            goods2.setM_left_mm(goods2.getM_left_mm() + rect.width() / 2);
        }
        for (BZGood good : views) {

            int left2 = good.getAction().getMyLeft();
            int top2 = good.getAction().getMyTop();
            // Copies the good's layout params and sets the margins from its action's position, so
            // no layout pass is needed per view.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(good.getLayoutParams());
            params.topMargin = top2;
            params.leftMargin = left2;
            schemeRootview1.addViewNoLayout(good, params);
            addView(good);
        }
        // One layout request after all the no-layout adds.
        schemeRootview1.requestLayout();
        // When typeAdd is the shoe pool, this removes the placed beans from the pool directly.
        typeAdd.removeAll(selected);
        removeFromList(selected);


    }

    /**
     * True when any com product's name is in BZ_KC_GROUP. An empty list gives false.
     */
    private boolean hasKC(SchemeProductsBean schemeProductsBean) {
        List<SchemeProductsBean> coms = schemeProductsBean.getCom_products();
        for (SchemeProductsBean b : coms) {
            if (Arrays.asList(CustomConstantRes.Name.BZ_KC_GROUP).contains(b.getProduct_name())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears only the default instance. Keyed instances remain, and any reference already held
     * keeps working.
     */
    public void destory() {
        addGoodPrepare = null;
    }

    /**
     * Arms combine-side single-add mode for hgb, or for the board of yAfterHGB. It removes goods
     * from hgb, or from yAfterHGB when hgb is null; the next addGood2 then routes through
     * addNormalGood2.
     */
    public void fullHgb2(HGB_ hgb, HGB_ yAfterHGB, String firstGood) {
        singleAddHgb = hgb;
        needFullAdd2 = true;
        this.yAfterHGB = yAfterHGB;
        if(hgb!=null){
            hgb.removGoods();
        }else if(yAfterHGB!=null){
            yAfterHGB.removGoods();

        }
        firstSingleAddGood=firstGood;

    }

    /**
     * Arms scheme-level single-add mode and removes the target's goods, as fullHgb2 does. The next
     * reAddGood then calls addGoodSingleHGB.
     */
    public void fullHgb(HGB_ hgb, HGB_ yAfterHGB, String firstGood) {
        singleAddHgb = hgb;
        needFullAdd = true;
        this.yAfterHGB = yAfterHGB;
        if(hgb!=null){
            hgb.removGoods();
        }else if(yAfterHGB!=null){
            yAfterHGB.removGoods();
        }
        firstSingleAddGood=firstGood;

    }
    /**
     * Arms scheme-level single-add mode like fullHgb, but leaves the partitions' existing goods in
     * place.
     */
    public void addGoodsHgb (HGB_ hgb, HGB_ yAfterHGB, String firstGood){
        singleAddHgb = hgb;
        needFullAdd = true;
        this.yAfterHGB = yAfterHGB;
        firstSingleAddGood=firstGood;

    }

    /**
     * Returns the first bean whose product URL equals name, or null when none does. name must be
     * non-null if the list has any entries.
     */
    public static  GoodsBean searchGoodsBean(List<GoodsBean> list ,String name){
        for (GoodsBean b:list) {
            if(name.equals(b.getDkProductUrl())){
                return b;
            }
        }
        return null;
    }
/**
 * Returns false for every input; the parameters are not read, so the board passes never skip a
 * partition through it.
 */
private boolean noFirstBoard(float altitude,int top){
   return false;
}
}
