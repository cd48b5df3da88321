/*
 * Builds the row of up/down arrow controls that sits under a row of cabinet layouts, and resizes
 * one cabinet by a fixed step when its arrow is used. createView makes one instance per cabinet
 * and adds it to the shared static list. checkUpOrDown compares neighbouring cabinet heights to
 * decide whether the arrow shows and which way it points. A click is passed to an
 * OnUpDownListener. plusOrMinusCabinetHeight rewrites the cabinet's data and layout, then updates
 * shelves, side boards, cover boards, drawers, doors and placed goods, in that order. Cover boards
 * are rebuilt from scratch on each change by genGaiBanData, which carries a running run width and
 * left position in the gbLeft and gbWidth fields.
 */
package cn.tellazo.customroom.ui.custom_room.writing_table;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeDoorBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.navigation.OnNavigationMangerCallBack;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomViewUtil;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.CustomRoomLayout;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.HGBGroup;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.ZHGood;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component.ZImageView;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.writing_table.widget.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.writing_table.widget.ICustomLayoutModelDataManager;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnInCabinetGoodsManager;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnOutsideGoodsManager;
import cn.tellazo.customroom.widget.popup.modules.pop.GoodsBean;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each instance is a horizontal, centred strip that holds one FrameLayout with the arrow image. It
 * also keeps the board view lists that a height change needs when it rebuilds cover boards.
 */
public class BottomView_UpDownCabinet extends AutoLinearLayout {

    /**
     * 改板需要的最大高度
     */
    public static final int MAX_NEED_GAIBAN_HEIGHT = 1721;
    /**
     * 调节器交换数据的集合
     */
    private static List<BottomView_UpDownCabinet> upDownList = new ArrayList<>();
    public static int CABINET_MAX_HEIGHT;
    /**
     * 改板最大的长度
     */
    public static final int MAX_GAIBAN_WIDTH = 2434;

    /**
     * Arrow direction stored by the last setUp call, where true means the up icon. The click
     * handler, operationCTAndDoor and operationGoods read it when a height change runs.
     */
    private boolean isUp;
    /**
     * Set only through bindGoodsManager, which rejects null, so operationGoods can call it without
     * a check.
     */
    private OnInCabinetGoodsManager mOnInCabinetGoodsManager;
    private OnOutsideGoodsManager mOnOutsideGoodsManager;

    /**
     * Running left position, in mm, of the cover board being built. operationGB resets it to 0,
     * and genGaiBanData reads and advances it on each call.
     */
    private int gbLeft = 0;
    /**
     * Running width, in mm, of the cover board being built. A value of 0 or less tells
     * genGaiBanData to start a new run from the current left board.
     */
    private float gbWidth = 0;
    /**
     * Set from the listener in createView. The first and last entries are used for the end
     * cabinets in operationCB and operationGB.
     */
    private List<? extends View> mWcbViews;
    /**
     * Set from the listener in createView. Entry i - 1 is used as the left board and entry i as
     * the right board of middle cabinet i, so the list needs at least one entry per gap between
     * cabinets.
     */
    private List<? extends View> mNcbViews;
    private List<? extends CustomRoomLayout> mCustomLayouts;
    /**
     * Arrow image created in loadingUpDownView. setUp dereferences it, so loadingUpDownView must
     * run before setUp or checkUpOrDown.
     */
    private ImageView innerView;

    /**
     * Clears the static registry. Without this call, instances from an earlier screen stay
     * referenced by the list until the next createView.
     */
    public static void destory() {
        upDownList.clear();
    }

    public BottomView_UpDownCabinet(Context context) {
        this(context, null);
    }

    public BottomView_UpDownCabinet(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so each instance gets the horizontal, centred setup.
     */
    public BottomView_UpDownCabinet(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public List<? extends View> getmWcbViews() {
        return mWcbViews;
    }

    public void setmWcbViews(List<? extends View> mWcbViews) {
        this.mWcbViews = mWcbViews;
    }

    public List<? extends View> getmNcbViews() {
        return mNcbViews;
    }

    public void setmNcbViews(List<? extends View> mNcbViews) {
        this.mNcbViews = mNcbViews;
    }

    public List<? extends CustomRoomLayout> getmCustomLayouts() {
        return mCustomLayouts;
    }

    public void setmCustomLayouts(List<? extends CustomRoomLayout> mCustomLayouts) {
        this.mCustomLayouts = mCustomLayouts;
    }

    /**
     * 每个layout之间，上下调节器的父布局，手动创建，并设置水平居中，给每个定制柜子布局加分隔间隔
     *
     * @param mainView
     * @param listener
     */
    public static void createView(ViewGroup mainView, OnNavigationMangerCallBack.OnCustomRoomModelListener listener,
            OnInCabinetGoodsManager onInCabinetGoodsManager,
            OnOutsideGoodsManager mOnOutsideGoodsManager,
            OnUpDownListener onUpDownListener) {
        // checkParams clears mainView and the registry even when it returns true. A true result
        // means mainView, the layout list or the click listener was missing, and nothing is built.
        if (checkParams(mainView, listener, onUpDownListener)) return;
        // Right edge of the previous cabinet, used to turn each cabinet's absolute left into a
        // margin relative to the view added before it.
        int last = 0;
        List<CustomRoomLayout> customLs = (List<CustomRoomLayout>) listener.getCustomLViewList();
        List ncbs = listener.getNcbViewList();
        List wcbs = listener.getWcbViewList();
        Logger.e(" custom size: " + listener.getCustomLViewList().size());
        // One arrow view per cabinet, in list order, so registry index i matches cabinet index i.
        for (int i = 0; i < listener.getCustomLViewList().size(); i++) {
            BottomView_UpDownCabinet view = new BottomView_UpDownCabinet(mainView.getContext());
            // Only the first view is left without the rounded white background. That view draws
            // the horizontal line instead, in loadingUpDownView.
            if (i != 0) {
                view.setBackground(mainView.getContext().getDrawable(R.drawable.custom_circle_white2));
            }
            view.bindGoodsManager(onInCabinetGoodsManager, mOnOutsideGoodsManager);
            ViewGroup currentCabinet = (ViewGroup) customLs.get(i);
            // The width is the cabinet width plus 25 screen px, and the margin below subtracts the
            // same 25 px. Example: a cabinet at left 0 and width 300 gives margin -25 and width
            // 325, ending at 300. The next cabinet at left 310 and width 200 gives margin
            // 310-300-25 = -15, so it starts at 285 and ends at 510, its cabinet's right edge.
            // This needs the cabinets to be laid out already, otherwise getWidth() is 0.
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                    currentCabinet.getWidth() + CustomRoomUtil.getScreenPx(25),
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Must come before checkUpOrDown, because setUp needs the innerView created here.
            view.loadingUpDownView(mainView, i, (List<CustomRoomLayout>) customLs, onUpDownListener);
            view.setmNcbViews(ncbs);
            view.setmWcbViews(wcbs);

            // Runs last, after the board lists are set, and picks the arrow state from this
            // cabinet's neighbours.
            view.checkUpOrDown(customLs, i);
            lps.leftMargin = currentCabinet.getLeft() - last - CustomRoomUtil.getScreenPx(25);
            last = currentCabinet.getRight();
            mainView.addView(view, lps);
            // The shared list is how other code reaches the arrow for a given cabinet index.
            getUpDownList().add(view);
        }

    }

    /**
     * Fails fast with a NullPointerException, so a missing manager shows up when the view is
     * built, not later during operationGoods.
     */
    private void bindGoodsManager(OnInCabinetGoodsManager mOnInCabinetGoodsManager, OnOutsideGoodsManager mOnOutsideGoodsManager) {
        if (mOnInCabinetGoodsManager == null) {
            throw new NullPointerException("高度调整柜内物品管理器不能为空！");
        }
        if (mOnOutsideGoodsManager == null) {
            throw new NullPointerException("高度调整柜外物品管理器不能为空！");
        }
        this.mOnInCabinetGoodsManager = mOnInCabinetGoodsManager;
        this.mOnOutsideGoodsManager = mOnOutsideGoodsManager;

    }

    /**
     * Despite its name, this also clears every child of mainView and the static registry.
     * createView therefore always starts from an empty row, whether or not it goes on to build
     * anything.
     */
    public static boolean checkParams(ViewGroup mainView, OnNavigationMangerCallBack.OnCustomRoomModelListener listener, OnUpDownListener onUpDownListener) {
        boolean emptyable = false;
        if (mainView == null) {
            emptyable = true;
        }
        if (listener.getCustomLViewList() == null) {
            emptyable = true;
        }
        if (onUpDownListener == null) {
            emptyable = true;
        }
        if (mainView != null && mainView.getChildCount() != 0) {
            mainView.removeAllViews();
        }
        if (getUpDownList() != null && getUpDownList().size() != 0) {
            getUpDownList().clear();
        }
        return emptyable;
    }

    private BottomView_UpDownCabinet loadingUpDownView(final ViewGroup mainView, final int i, final List<CustomRoomLayout> customLs, final OnUpDownListener onUpDownListener) {
        // Inflated without a parent, so layout params come from the FrameLayout added below. The
        // cast requires the layout's root to be an ImageView.
        innerView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.custom_layout_move_cabinet_diretion_left, null);
        final BottomView_UpDownCabinet view = this;
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout frameLayout = new FrameLayout(getContext());
        FrameLayout.LayoutParams innerLps = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        innerLps.gravity = Gravity.CENTER;
        // view.isUp is read when the click happens, so the listener gets the direction from the
        // most recent setUp call, not the one in effect when the handler was attached.
        innerView.setOnClickListener(innerView -> {
            onUpDownListener.onUpDown(mainView, customLs, view, i, view.isUp);
        });
        // Only the first arrow view draws a 1 dp white horizontal line. It starts half a cabinet
        // width in, so it begins under the middle of the first cabinet.
        if (i == 0) {
            View horizontalAxle = new View(getContext());
            FrameLayout.LayoutParams hLps = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dpToPx(1));
            hLps.gravity = Gravity.CENTER_VERTICAL;
            // A half-dp bottom margin shifts the 1 dp line up so its centre sits on the vertical
            // centre.
            hLps.bottomMargin = QMUIDisplayHelper.dpToPx(1) / 2;
            horizontalAxle.setBackgroundColor(Color.WHITE);
            hLps.setMarginStart(customLs.get(0).getWidth() / 2);
            frameLayout.addView(horizontalAxle, hLps);
        }
        frameLayout.addView(innerView, innerLps);
        view.addView(frameLayout, lps);
        return view;
    }

    /**
     * The first flag only controls visibility, using INVISIBLE so the strip keeps its width. The
     * second flag picks the up or down icon and is the value stored in the isUp field.
     */
    public BottomView_UpDownCabinet setUp(boolean isUp, boolean isUpWhich) {
        this.isUp = isUpWhich;
        innerView.setVisibility(isUp ? View.VISIBLE : View.INVISIBLE);
        innerView.setImageResource(isUpWhich ? R.mipmap.custom_zh_up : R.mipmap.custom_zh_down);
        return this;
    }

    public static List<BottomView_UpDownCabinet> getUpDownList() {
        return upDownList;
    }

    /**
     * 检测是否要向上或者向下拓展
     *
     * @param dataList
     * @param index
     */
    public void checkUpOrDown(List<? extends CustomRoomLayout> dataList, int index) {
        // A cabinet that holds a TV or desk never gets an arrow, whatever its neighbours are.
        if (CustomViewUtil.checkHasTvOrDesk((SchemeSchemesBean) dataList.get(index).getAction().getData())) {
            setUp(false, false);
            return;
        }
        SchemeSchemesBean currentData = (SchemeSchemesBean) dataList.get(index).getAction().getData();
        int currentHeight = currentData.getScheme_height();
        // Cabinets two places away are looked up only for the TV or desk checks further down.
        // Their heights are not used.
        SchemeSchemesBean prevousDataPrevious = null;
        SchemeSchemesBean leftData = null;
        SchemeSchemesBean rightData = null;
        SchemeSchemesBean rightDataRight = null;
        // A missing neighbour counts as height 0, so an end cabinet always looks taller than the
        // side it lacks.
        int leftHeight = 0;
        int rightHeight = 0;
        if (index - 2 >= 0) {
            prevousDataPrevious = (SchemeSchemesBean) dataList.get(index - 2).getAction().getData();
            prevousDataPrevious.getScheme_height();
        }
        if (index - 1 >= 0) {
            leftData = (SchemeSchemesBean) dataList.get(index - 1).getAction().getData();
            leftHeight = leftData.getScheme_height();
        }
        if (index + 1 <= dataList.size() - 1) {
            rightData = (SchemeSchemesBean) dataList.get(index + 1).getAction().getData();
            rightHeight = rightData.getScheme_height();
        }
        if (index + 2 <= dataList.size() - 1) {
            rightDataRight = (SchemeSchemesBean) dataList.get(index + 2).getAction().getData();
            rightDataRight.getScheme_height();
        }
        // The first cabinet compares only with its right neighbour. Example: current 1200, right
        // 1600 gives a visible up arrow. Equal heights give a visible down arrow, unless the right
        // cabinet has a TV or desk. A lower right cabinet, or no right cabinet (height 0, as in a
        // single-cabinet row), hides the arrow. A list of size one takes this branch, not the
        // last-cabinet branch.
        if (index == 0) {
            if (rightHeight == currentHeight) {
                //都是一样的隔板柜
                if (CustomViewUtil.checkHasTvOrDesk(rightData)) {
                    setUp(false, false);
                } else {
                    setUp(true, false);
                }
                return;
            } else if (rightHeight > currentHeight) {

                setUp(true, true);
                return;
            } else if (rightHeight < currentHeight) {

                setUp(false, false);
                return;
            }
        } else if (index == dataList.size() - 1) {
            if (leftHeight == currentHeight) {
                //都是一样的隔板柜
                if (CustomViewUtil.checkHasTvOrDesk(leftData)) {
                    setUp(false, false);
                } else {
                    setUp(true, false);
                }
                return;
            } else if (leftHeight > currentHeight) {

                setUp(true, true);
                return;
            } else if (leftHeight < currentHeight) {

                setUp(false, false);
                return;
            }
        } else {


            // Middle cabinets: the checks run in order, and the first match wins. Example:
            // 800/1200/1600 rises straight through, so it is hidden at the third check.
            // 1600/1200/1600 reaches the fourth check and shows an up arrow. 1200/1200/800 has no
            // taller neighbour but one lower, so it shows a down arrow unless a neighbour has a TV
            // or desk.
            if (leftHeight < currentHeight && rightHeight < currentHeight) {
                setUp(false, false);
                return;
            }
            if (leftHeight == currentHeight && currentHeight == rightHeight) {
                setUp(false, false);
                return;
            }
            if ((leftHeight < currentHeight && currentHeight < rightHeight) || (leftHeight > currentHeight && rightHeight < currentHeight)) {
                setUp(false, false);
                return;
            }
            if (leftHeight > currentHeight || rightHeight > currentHeight) {
                setUp(true, true);
                return;
            }
            //向下
            if (leftHeight < currentHeight || rightHeight < currentHeight) {
                if (CustomViewUtil.checkHasTvOrDesk(leftData) || CustomViewUtil.checkHasTvOrDesk(rightData)) {
                    setUp(false, false);
                } else {
                    setUp(true, false);
                    return;
                }
                return;
            }
            if (CustomViewUtil.checkHasTvOrDesk(leftData) || CustomViewUtil.checkHasTvOrDesk(rightData)) {
                setUp(false, false);//电视
                return;
            } else if ((prevousDataPrevious != null && CustomViewUtil.checkHasTvOrDesk(prevousDataPrevious)) || (rightDataRight != null && CustomViewUtil.checkHasTvOrDesk(rightDataRight))) {
                if (leftHeight > currentHeight || rightHeight > currentHeight) {
                    setUp(true, true);
                } else {
                    setUp(true, false);
                }

                return;
            }
        }

    }

    /**
     * 增加或减少高度
     *
     * @param mainView
     * @param subView
     * @param scaleCBs
     * @param productsBeanList
     * @param dbBeanList
     * @param currentIndex
     * @param dataList
     */
    public void plusOrMinusCabinetHeight(ViewGroup mainView, ViewGroup subView, List<? extends View> scaleCBs, List<SchemeProductsBean> productsBeanList, List<GoodsBean> dbBeanList, int currentIndex, List<CustomRoomLayout> dataList, boolean isPlus) {
        // Order matters in this method. The data is rewritten before the layout params are derived
        // from it. operationCB updates the side-board beans that operationGB then reads.
        // operationCB also returns the board bean passed to operationCTAndDoor. Placed goods are
        // adjusted last, against the final cabinet state.
        CustomRoomLayout currentCustom = dataList.get(currentIndex);//当前柜子布局
        SchemeSchemesBean currentData = (SchemeSchemesBean) currentCustom.getAction().getData();//当前的柜子数据
        // The step size comes from the cabinet's average shelf spacing. When that is 0, a fixed
        // 320 mm step is used.
        float averageHgbYInterval = currentCustom.getAverageHgbYInterval();//固定的上下调整高度
        if (averageHgbYInterval == 0) {
            averageHgbYInterval = 160 * 2;
        }

        // Top and height move by the same amount in opposite directions, so the bottom edge stays
        // put. Example: top 400, height 1200, plus with step 320 gives top 80 and height 1520. The
        // bottom stays at 1600.
        currentData.setM_top_mm(isPlus ? currentData.getM_top_mm() - averageHgbYInterval : currentData.getM_top_mm() + averageHgbYInterval);
        currentData.setScheme_height((int) (isPlus ? currentData.getScheme_height() + averageHgbYInterval : currentData.getScheme_height() - averageHgbYInterval));
        // Rebinds the changed bean so the layout's action holds the new top and height before the
        // layout params are computed from them.
        currentCustom.getAction().bindData(currentData);//绑定数据
        ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) currentCustom.getLayoutParams();
        // Both values are converted from mm with getScreenPx2 and applied through
        // setCustomLayoutParams, not setLayoutParams.
        lps.height = (int) CustomRoomUtil.getScreenPx2(currentData.getScheme_height());
        lps.topMargin = (int) CustomRoomUtil.getScreenPx2(currentData.getM_top_mm());
        currentCustom.setCustomLayoutParams(lps);
        //隔板数处理
        currentCustom.setUpDownHgbCount(isPlus);
        //内容物数据处理 放到每个对象里面处理
        CustomViewUtil.innerView(currentCustom, isPlus ? averageHgbYInterval : -averageHgbYInterval);

        // Reads the product list back from the freshly bound data and passes it the new height and
        // width.
        CustomViewUtil.changeDBBeans(((SchemeSchemesBean) currentCustom.getAction().getData()).getScheme_products(), currentData.getScheme_height(), currentData.getScheme_width());
        //重新添加背板
        currentCustom.getLinkBg();
        // Called right after getLinkBg so the background is rebuilt for the new height.
        currentCustom.setBg();

        //背板内容物处理
        operationHGB(isPlus, currentCustom);

        //操作柜内物品
        SchemeProductsBean currentNCB = operationCB(currentIndex, dataList);
        //操作盖板
        operationGB(mainView, productsBeanList, (List) scaleCBs, dataList, getmWcbViews(), getmNcbViews());

        //文件柜高度处理
        operationCTAndDoor(subView, currentCustom, currentNCB);
        //摆放的物品位置处理
        operationGoods(dataList, dbBeanList, currentIndex);
    }

    /**
     * 摆放的物品位置处理 (超出则销毁)
     *
     * @param dataList     定制单元格数据集合
     * @param goodsList    添加到定制单元格中的物组数据集合
     * @param currentIndex 在数据集合中的角标
     */
    private void operationGoods(List<CustomRoomLayout> dataList, List<GoodsBean> goodsList, int currentIndex) {
        // Goods outside the cabinet are handled first, then goods inside. Both receive this view's
        // isUp and the shared goods list.
        CustomRoomLayout currentCustom = dataList.get(currentIndex);//当前柜子布局
        //1.柜外物品操作
        mOnOutsideGoodsManager.onCabinetHeightAlter(currentCustom, goodsList, this.isUp);
        //2.柜内物品操作
        mOnInCabinetGoodsManager.onCabinetHeightAlter(dataList, currentCustom, goodsList, this.isUp, currentIndex);
    }

    /**
     * @param isAdd
     * @param currentCustom
     */
    private void operationHGB(boolean isAdd, CustomRoomLayout currentCustom) {
        // When shrinking, children whose top is above the cabinet (negative), and ZHGood items
        // within one shelf step of the top, are collected for removal. Any shelf named 综合柜横隔板 with
        // a top in the open range -16 to 25 mm is counted. If none is found, a default shelf is
        // added at the top. When growing, a default shelf is always added.
        int count = 0;
        List removeviews = new ArrayList();
        List<SchemeProductsBean> removeBeans = new ArrayList<>();
        if (!isAdd) {
            //先删除中间
            for (int i = 0; i < currentCustom.getChildCount(); i++) {
                // Every child of the cabinet layout is cast to ActionHolder, so any other kind of
                // child would throw here.
                ActionHolder holder = (ActionHolder) currentCustom.getChildAt(i);
                if (holder.getAction().getTopMm() < 0 || (holder instanceof ZHGood && holder.getAction().getTopMm() < currentCustom.getAverageHgbYInterval())) {
                    removeviews.add(holder);
                    removeBeans.add((SchemeProductsBean) holder.getAction().getData());
                }
                if ("综合柜横隔板".equals(holder.getAction().getProductName())) {
                    // Open range around the top edge. Example: a shelf at 0 or 24 counts, while
                    // one at -16 or 25 does not.
                    if (holder.getAction().getTopMm() > -16 && holder.getAction().getTopMm() < 25) {
                        count ++;
                    }
                }
            }
            if (count == 0){
                // 没有横隔板
                SchemeProductsBean hgb = HGBGroup.BeanColver.supportDefaultHgb(currentCustom.getM_width_mm(), 0, 0);
                HGBGroup defaultGood = new HGBGroup(currentCustom.getContext());
                hgb.setProduct_picI(CustomConstantRes.Res.DH);
                defaultGood.createZH(hgb);
                ((SchemeSchemesBean) currentCustom.getAction().getData()).getScheme_products().add(hgb);
                currentCustom.addView(defaultGood);
            }
        } else {
            //中间添加隔板
            {
                {
                    // The same default full-width shelf used when shrinking, but added on every
                    // growth step without checking for an existing one.
                    SchemeProductsBean hgb = HGBGroup.BeanColver.supportDefaultHgb(currentCustom.getM_width_mm(), 0, 0);
                    HGBGroup defaultGood = new HGBGroup(currentCustom.getContext());
                    hgb.setProduct_picI(CustomConstantRes.Res.DH);
                    defaultGood.createZH(hgb);
                    ((SchemeSchemesBean) currentCustom.getAction().getData()).getScheme_products().add(hgb);
                    currentCustom.addView(defaultGood);
                }
            }
        }

        ((SchemeSchemesBean) currentCustom.getAction().getData()).getScheme_products().removeAll(removeBeans);
        // Views are removed after the scan so child indices stay stable while iterating. A removed
        // shelf also clears the goods on the next shelf found after it.
        for (View view : (List<View>) removeviews) {
            currentCustom.removeView(view);
            if (view instanceof HGBGroup) {//隔板更新动作
                HGBGroup nextHGB = CustomRoomViewUtils2.findNextHGB(currentCustom, (HGBGroup) view);
                if (nextHGB != null) {
                    nextHGB.removeAllGood(currentCustom);
                }
            }
        }
        // Called after all additions and removals, so the first and last children are measured
        // against the final child set.
        currentCustom.measureFirstAndLast();
    }

    /**
     * 操作柜内物品
     *
     * @param position
     * @param dataList
     */
    private SchemeProductsBean operationCB(int position, List<? extends ICustomLayoutModelDataManager> dataList) {
        // Copies the cabinet's new height and top onto the adjacent side-board bean and resizes
        // that board's view. The end cabinets use the first or last entry of mWcbViews. Middle
        // cabinets use mNcbViews.
        ICustomLayoutModelDataManager current = dataList.get(position);
        SchemeProductsBean cb;
        // The first cabinet resizes the first outer board and returns that same bean.
        if (position == 0) {
            cb = ((SchemeProductsBean) ((ActionHolder) mWcbViews.get(0)).getAction().getData());
            cb.setS_height_mm(current.getM_height_mm());
            cb.setM_top_mm(current.getM_top_mm());
            View good = mWcbViews.get(0);
            ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) good.getLayoutParams();
            lps.height = (int) CustomRoomUtil.getScreenPx2(cb.getS_height_mm());
            lps.topMargin = CustomRoomUtil.getScreenPx(cb.getM_top_mm());
            good.setLayoutParams(lps);
            return cb;
        }
        // The last cabinet resizes the last outer board but returns the last mNcbViews bean
        // without changing it.
        if (position == dataList.size() - 1) {
            int index = mWcbViews.size() - 1;
            cb = ((SchemeProductsBean) ((ActionHolder) mWcbViews.get(index)).getAction().getData());
            cb.setS_height_mm(current.getM_height_mm());
            cb.setM_top_mm(current.getM_top_mm());
            View good = mWcbViews.get(index);
            ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) good.getLayoutParams();
            lps.height = (int) CustomRoomUtil.getScreenPx2(cb.getS_height_mm());
            lps.topMargin = CustomRoomUtil.getScreenPx(cb.getM_top_mm());
            good.setLayoutParams(lps);

            index = mNcbViews.size() - 1;
            cb = ((SchemeProductsBean) ((ActionHolder) mNcbViews.get(index)).getAction().getData());
            return cb;
        } else {
            // The left board (position - 1) is taken when the cabinet is taller than its left
            // neighbour, or sits between a shorter-or-equal left and a taller right. Example:
            // heights 800/1200/1600 at position 1 resize board 0. Heights 1600/1200/800 fail that
            // test and resize board 1 through the second condition. Neighbours at position - 1 and
            // position + 1 must exist.
            if ((current.getM_height_mm() < dataList.get(position + 1).getM_height_mm() && current.getM_height_mm() >= dataList.get(position - 1).getM_height_mm())
                    || current.getM_height_mm() > dataList.get(position - 1).getM_height_mm()) {
                cb = ((SchemeProductsBean) ((ActionHolder) mNcbViews.get(position - 1)).getAction().getData());
                cb.setS_height_mm(current.getM_height_mm());
                cb.setM_top_mm(current.getM_top_mm());
                cb.setHeight((int) current.getM_height_mm());

                View good = mNcbViews.get(position - 1);
                ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) good.getLayoutParams();
                lps.height = CustomRoomUtil.getScreenPx(cb.getS_height_mm());
                lps.topMargin = CustomRoomUtil.getScreenPx(cb.getM_top_mm());
                good.setLayoutParams(lps);
            } else if ((current.getM_height_mm() < dataList.get(position - 1).getM_height_mm() && current.getM_height_mm() >= dataList.get(position + 1).getM_height_mm()) || current.getM_height_mm() > dataList.get(position + 1).getM_height_mm()) {
                cb = ((SchemeProductsBean) ((ActionHolder) mNcbViews.get(position)).getAction().getData());
                cb.setS_height_mm(current.getM_height_mm());
                cb.setM_top_mm(current.getM_top_mm());
                cb.setHeight((int) current.getM_height_mm());

                View good = mNcbViews.get(position);
                ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) good.getLayoutParams();
                lps.height = CustomRoomUtil.getScreenPx(cb.getS_height_mm());
                lps.topMargin = CustomRoomUtil.getScreenPx(cb.getM_top_mm());
                good.setLayoutParams(lps);
            }
            // Whichever board was resized, or if neither was, a middle cabinet always returns the
            // bean at position - 1.
            return (SchemeProductsBean) ((ActionHolder) mNcbViews.get(position - 1)).getAction().getData();

        }
    }

    /**
     * @param mainView
     * @param productsBeanList
     * @param originGBvs
     * @param dataList
     */
    public void operationGB(final ViewGroup mainView, List<SchemeProductsBean> productsBeanList, List<View> originGBvs, final List<CustomRoomLayout> dataList, List<? extends View> wcbViews, List<? extends View> ncbViews) {
        // mainView, originGBvs and productsBeanList are all output containers. They are emptied
        // first, so every call rebuilds all cover boards instead of patching them.
        mainView.removeAllViews();
        originGBvs.clear();
        productsBeanList.clear();
        List<SchemeProductsBean> cbs = new ArrayList<SchemeProductsBean>();
        Logger.e("operationGB", dataList.size() + "");
        // Resets the running run state so a run left over from an earlier call cannot merge into
        // this one.
        gbLeft = 0;
        gbWidth = 0;
        for (int i = 0; i < dataList.size(); i++) {
            // Each cabinet is passed its left and right boards. The outer boards are used at the
            // two ends, and boards i - 1 and i of ncbViews in between. A one-cabinet row takes the
            // first branch and still reads ncbViews.get(0).
            if (i == 0) {
                genGaiBanData(mainView,
                        ((SchemeProductsBean) ((ActionHolder) wcbViews.get(0)).getAction().getData()),
                        ((SchemeProductsBean) ((ActionHolder) ncbViews.get(0)).getAction().getData()),
                        i, dataList, cbs);
            } else if (i == dataList.size() - 1) {
                genGaiBanData(mainView,
                        ((SchemeProductsBean) ((ActionHolder) ncbViews.get(ncbViews.size() - 1)).getAction().getData()),
                        ((SchemeProductsBean) ((ActionHolder) wcbViews.get(wcbViews.size() - 1)).getAction().getData()),
                        i, dataList, cbs);
            } else {
                genGaiBanData(mainView,
                        ((SchemeProductsBean) ((ActionHolder) ncbViews.get(i - 1)).getAction().getData()),
                        ((SchemeProductsBean) ((ActionHolder) ncbViews.get(i)).getAction().getData()),
                        i, dataList, cbs
                );
            }
        }
        // Views are made only after every cabinet has been processed, because a cover board bean
        // is emitted only when its run ends.
        createGbViews(mainView, cbs, originGBvs, productsBeanList);
    }

    /**
     * Turns each cover board bean into a FIT_XY image filled with the current material bitmap, and
     * places it with the bean's layout params. Both output lists receive the items in the same
     * order as cbs.
     */
    private void createGbViews(ViewGroup mainView, List<SchemeProductsBean> cbs, List<View> originGBvs, List<SchemeProductsBean> productsBeanList) {
        for (SchemeProductsBean productsBean : cbs) {
            ZImageView zGai = new ZImageView(mainView.getContext());
            zGai.setScaleType(ImageView.ScaleType.FIT_XY);
            zGai.setImageBitmap(OnColorChangeManagerImpl.getInstance().getMateriaBitmap());
            zGai.getAction().bindData(productsBean);
            CustomRoomViewUtils2.setViewTag1(zGai, productsBean.getProduct_name());
            CustomRoomViewUtils2.setViewLps(zGai, productsBean);
            mainView.addView(zGai);
            originGBvs.add(zGai);
            productsBeanList.add(productsBean);
        }
    }

    /**
     * @param mainView       总集合的view
     * @param leftProduce
     * @param rightProduce
     * @param currentIndex   左板布局的index角标
     * @param customViewList 定制单元格布局集合
     * @param gbCbs
     */
    public void genGaiBanData(final ViewGroup mainView,
                              SchemeProductsBean leftProduce,
                              SchemeProductsBean rightProduce,
                              int currentIndex,
                              List<CustomRoomLayout> customViewList,
                              List<SchemeProductsBean> gbCbs) {
        // Called once per cabinet, left to right. It extends the current cover board run over this
        // cabinet, or emits the run as a bean when heights change or the run grows too long.
        // Missing neighbours count as height 0.
        float leftHeight = 0;
        float rightHeight = 0;
        if (currentIndex - 1 >= 0) {
            leftHeight = customViewList.get(currentIndex - 1).getM_height_mm();
        }
        ICustomLayoutModelDataManager currentLeft = (ICustomLayoutModelDataManager) customViewList.get(currentIndex);
        float opHeight = currentLeft.getM_height_mm();
        ICustomLayoutModelDataManager currentRight = null;
        if (currentIndex + 1 < customViewList.size()) {
            currentRight = (ICustomLayoutModelDataManager) customViewList.get(currentIndex + 1);
            rightHeight = currentRight.getM_height_mm();
        }
        // Cabinets at or above 1721 mm (MAX_NEED_GAIBAN_HEIGHT) get no cover board and leave
        // gbLeft and gbWidth untouched.
        if (opHeight >= MAX_NEED_GAIBAN_HEIGHT) return;

        Logger.e("genGaiBanData", "" + currentIndex);
        // Starting a new run: the board begins at the left board's left edge.
        if (gbWidth <= 0) {
            gbLeft = leftProduce.getM_left_mm();
        }
        // A taller left neighbour keeps its own board, so the run skips it. Example: board at 600,
        // 18 wide, cabinet 400 wide. If the left is taller, the run is 400 wide from 618.
        // Otherwise it is 418 wide from 600.
        if (leftHeight > opHeight) {
            gbWidth += currentLeft.getM_width_mm();
            gbLeft += leftProduce.getS_width_mm();
        } else {
            gbWidth += (leftProduce.getS_width_mm() + currentLeft.getM_width_mm());
        }
        Logger.e("genGaiBanData", "当前 左侧板 宽度\t" + gbWidth + "\t" + (leftProduce.getS_width_mm()) + "\t" + (currentLeft.getM_width_mm()) + "\t" + currentIndex);

        // Adds 2 mm when this cabinet starts a step up from the left or has no left neighbour.
        if (leftHeight == 0 || leftHeight < opHeight) {
            gbWidth += 2;
        }
        // Stepping down to the right, the run covers the right board plus 2 mm and is emitted 16
        // mm above the cabinet top. The next run is set to start at this cabinet's right edge:
        // board left + board width + cabinet width.
        if (opHeight > rightHeight) {
            gbWidth += 2;
            if (rightProduce != null) {
                gbWidth += rightProduce.getS_width_mm();
            }
            Logger.e("genGaiBanData", "创建盖板 opHeight > rightHeight before\t" + gbWidth + "\t" + gbLeft + "\t" + currentIndex);

            createGbScheme(gbWidth, gbLeft, currentLeft.getM_top_mm() - 16, gbCbs);

            Logger.e("genGaiBanData", "创建盖板 opHeight > rightHeight after\t" + gbWidth + "\t" + gbLeft + "\t" + currentIndex);

            gbLeft = (int) (leftProduce.getM_left_mm() + leftProduce.getS_width_mm() + currentLeft.getM_width_mm());
            gbWidth = 0;
        } else if (opHeight < rightHeight) {
            Logger.e("genGaiBanData", "创建盖板 opHeight < rightHeight before\t" + gbWidth + "\t" + gbLeft + "\t" + currentIndex);
            createGbScheme(gbWidth, gbLeft, currentLeft.getM_top_mm() - 16, gbCbs);
            Logger.e("genGaiBanData", "创建盖板 opHeight < rightHeight after\t" + gbWidth + "\t" + gbLeft + "\t" + currentIndex);
            gbLeft = (int) (leftProduce.getM_left_mm() + leftProduce.getS_width_mm() + currentLeft.getM_width_mm());
            gbWidth = 0;
        } else {
            // Equal heights at the end of the row. Here opHeight and rightHeight are both 0 or
            // there is no right cabinet, so the run is emitted.
            if (rightHeight <= 0 || currentRight == null) {
                Logger.e("genGaiBanData", "到底 创建盖板 opHeight > rightHeight before\t" + gbWidth + "\t" + gbLeft + "\t" + currentIndex);
                createGbScheme(gbWidth, gbLeft, currentLeft.getM_top_mm() - 16, gbCbs);
                gbLeft = (int) (leftProduce.getM_left_mm() + leftProduce.getS_width_mm() + currentLeft.getM_width_mm());
                gbWidth = 0;
                if (opHeight > rightHeight) {
                    gbWidth += 2;
                }
            } else {
                // Equal heights with a right cabinet: width the run would have if it extended over
                // the shared board, the right cabinet and its right board.
                float next = gbWidth + leftProduce.getS_width_mm() + currentRight.getM_width_mm() + rightProduce.getS_width_mm();
                // Runs are split only when they are non-empty and would exceed 2000 mm. Below 2434
                // mm (MAX_GAIBAN_WIDTH), the cabinet after next is checked first. Example: run
                // 1500 + 18 + 600 + 18 = 2136. If the cabinet after next has the same height and
                // is 400 wide, the total 2536 reaches 2434, so 1500 is emitted now. If it is 200
                // wide, the total is 2336 and the run continues.
                if (gbWidth > 0 && next > 2000) {//超长的要拆开
                    if (next < MAX_GAIBAN_WIDTH) {//判断下下一个
                        int tempIndex = currentIndex + 2;
                        // With no cabinet two places ahead, the method returns without emitting
                        // and the run continues.
                        if (tempIndex >= customViewList.size()) return;
                        ICustomLayoutModelDataManager nextnext = customViewList.get(tempIndex);
                        float nextnextHeight = nextnext != null ? nextnext.getM_height_mm() : 0;
                        //同高才能拼接
                        if (nextnext != null && nextnextHeight == rightHeight) {//两个
                            next = gbWidth + leftProduce.getS_width_mm() + currentRight.getM_width_mm() + rightProduce.getS_width_mm() + nextnext.getM_width_mm();
                            if (next >= MAX_GAIBAN_WIDTH) {//加上下下一个超过最大长度则裁切
                                Logger.e("genGaiBanData", "+2超过最大 裁切盖板 before\t" + gbWidth + "\t" + gbLeft + "\t" + currentIndex);
                                createGbScheme(gbWidth, gbLeft, currentLeft.getM_top_mm() - 16, gbCbs);
                                gbLeft = (int) (leftProduce.getM_left_mm() + leftProduce.getS_width_mm() + currentLeft.getM_width_mm());
                                gbWidth = 0;
                                if (opHeight > rightHeight) {
                                    gbWidth += 2;
                                }
                            }
                            return;
                        }
                    }
                    // Reached when the extended run would be 2434 mm or more, or the cabinet after
                    // next has a different height. The current run is emitted and a new one starts
                    // after this cabinet.
                    Logger.e("genGaiBanData", "+1超过最大 创建盖板 opHeight > rightHeight before\t" + gbWidth + "\t" + gbLeft + "\t" + currentIndex);
                    createGbScheme(gbWidth, gbLeft, currentLeft.getM_top_mm() - 16, gbCbs);
                    gbLeft = (int) (leftProduce.getM_left_mm() + leftProduce.getS_width_mm() + currentLeft.getM_width_mm());
                    gbWidth = 0;
                    if (opHeight > rightHeight) {
                        gbWidth += 2;
                    }
                }
            }
        }
    }

    /**
     * Only records the cover board bean. Views are created later in createGbViews.
     */
    private void createGbScheme(float gbWidth, int gbLeft, float top_mm, List<SchemeProductsBean> cbs) {
        SchemeProductsBean productsBean = HGBGroup.BeanColver.supportDefaultGB(gbWidth, gbLeft, top_mm);
        cbs.add(productsBean);
    }

    /**
     * 上下拖动后的抽屉和门板处理，删除超出的部分
     */
    private void operationCTAndDoor(ViewGroup mainView, CustomRoomLayout customRoomLayout, SchemeProductsBean currentNCB) {
        ((SchemeSchemesBean) customRoomLayout.getAction().getData()).getScheme_products();
        // Same step size rule as plusOrMinusCabinetHeight, including the 320 mm fallback, so
        // shifted parts move by exactly the cabinet's change.
        float averageHgbYInterval = customRoomLayout.getAverageHgbYInterval();//固定的上下调整高度
        if (averageHgbYInterval == 0) {
            averageHgbYInterval = 160 * 2;
        }
        List<SchemeDoorBean> scheme_door_schemes = ((SchemeSchemesBean) customRoomLayout.getAction().getData()).getScheme_door_schemes();
        // Each door bean of the cabinet is shifted up or down by the step, depending on isUp. A
        // door whose top goes below 0 has its matching view removed from mainView. A view matches
        // when its bound door has the same top and left as the shifted door, so the comparison
        // uses the updated top.
        if (scheme_door_schemes != null) {
            List<View> dels = new ArrayList<>();
            for (int i = 0; i < scheme_door_schemes.size(); i++) {
                SchemeDoorBean schemeDoorBean = scheme_door_schemes.get(i);
                schemeDoorBean.setM_top_mm(isUp ? schemeDoorBean.getM_top_mm() + averageHgbYInterval : schemeDoorBean.getM_top_mm() - averageHgbYInterval);
                if (schemeDoorBean.getM_top_mm() < 0) {
                    for (int book = 0; book < mainView.getChildCount(); book++) {
                        View view = mainView.getChildAt(book);
                        // Every child of mainView is assumed to be an ActionHolder bound to a
                        // SchemeDoorBean.
                        SchemeDoorBean tempBean = (SchemeDoorBean) ((ActionHolder) view).getAction().getData();
                        if (tempBean.getM_top_mm() == schemeDoorBean.getM_top_mm() && tempBean.getM_left_mm() == schemeDoorBean.getM_left_mm()) {
                            dels.add(view);
                        }
                    }
                }
            }
            // Views are removed after the scan so child indices stay valid during iteration. Door
            // beans remain in the scheme's door list.
            for (View view : dels) {
                mainView.removeView(view);
            }
        }

        // Only children whose product name is in ZHG_COMPONENT_NAMES are shifted. Those ending
        // above the top are dropped from both the data and the layout. Example: step 320, isUp
        // false, top 200 becomes -120 and is removed, while top 500 becomes 180 and only its
        // topMargin is updated.
        int childCount = customRoomLayout.getChildCount();//动态计算文件柜中
        List dels = new ArrayList();
        List<SchemeProductsBean> removeBeans = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            final View view = customRoomLayout.getChildAt(i);
            SchemeProductsBean child = (SchemeProductsBean) ((ActionHolder) view).getAction().getData();
            if (Arrays.asList(cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes.Name.ZHG_COMPONENT_NAMES).contains(child.getProduct_name())) {
                child.setM_top_mm(isUp ? child.getM_top_mm() + averageHgbYInterval : (child.getM_top_mm() - averageHgbYInterval));
                boolean needDel;
                needDel = child.getM_top_mm() < 0;
                if (needDel) {
                    dels.add(view);
                    removeBeans.add(child);
                } else {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.topMargin = CustomRoomUtil.getPx2(child.getM_top_mm());
                    view.setLayoutParams(layoutParams);
                }
            }
        }
        ((SchemeSchemesBean) customRoomLayout.getAction().getData()).getScheme_products().removeAll(removeBeans);
        // Views are removed after the loop, matching the bean removal from scheme_products just
        // before.
        for (View view : (List<View>) dels) {
            customRoomLayout.removeView(view);
        }
    }

    /**
     * Receives an arrow click with the row container, the cabinet list, the arrow view, its
     * cabinet index and the view's isUp at the time of the click.
     */
    public interface OnUpDownListener {
        void onUpDown(ViewGroup mainView, List<CustomRoomLayout> dataList, BottomView_UpDownCabinet view, int currentIndex, boolean isUp);
    }

    /**
     * Writes the shared static value, so it applies to every instance.
     */
    public static void setCabinetMaxHeight(int cabinetMaxHeight) {
        CABINET_MAX_HEIGHT = cabinetMaxHeight;
    }
}
