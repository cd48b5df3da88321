/*
 * Shows one drawer of a TV-stand layout as an image view that hangs below a horizontal partition
 * and moves and snaps with it along a column of holes 32 mm apart. The lazily built action,
 * callback and rules objects do the layout work. The rules work out which holes the drawer takes,
 * clamp a drag and carry the partition along, then bond both parts to free holes and re-apply
 * their layout parameters from the stored data. The partition has to be set through setDependView
 * before dragging or bonding, since those rules read it without a null check. Colour changes and
 * window attachment load a door-type image, or else paint from the colour manager's bitmap.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.tellazo.customroom.pojo.remote.custom_room.DoorCTImageConfig;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.ZHCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.Rules;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ZAction;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.BaseOnOperatorCallBackAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnRequestManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.RulesAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.ZActionAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnDoorColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.Hole;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.HoleCollection;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.MyRectF;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Drawer component that holds one SchemeProductsBean and is itself the colour listener and the
 * click listener, so colour changes and taps reach it directly.
 */
@SuppressLint("AppCompatCustomView")
public class DrawerView extends ImageView implements ActionHolder<SchemeProductsBean>, OnColorListener, View.OnClickListener {
    /**
     * Created on first use by getAction; initialize calls getAction so it exists before any rule
     * asks for it.
     */
    private ZAction<SchemeProductsBean> _action;
    private OnOperatorCallBack _onOperatorCallBack;
    private Rules<SchemeProductsBean> _rules;

    /**
     * Builds a drawer from an image resource, then binds the product data and sets layout
     * parameters from that data, in that order, so the view is positioned before it is attached.
     */
    public static DrawerView createDrawerView(Context context, SchemeProductsBean datas, int resid) {
        DrawerView r = new DrawerView(context);
        r.setImageResource(resid);
        CustomRoomViewUtils2.viewBindDatas(datas, r);
        CustomRoomViewUtils2.setViewLps(r, datas);
        return r;
    }

    //设置 抽屉的依赖的组件
    public static void setDependView(View drawerView, View dependView, int dependDirection) {
        ((DrawerView) drawerView).getRules().setDependOnComponent((HGBGroup) dependView, dependDirection);
    }

    /**
     * The one- and two-argument constructors pass on null attributes and style 0, so every
     * instance goes through initialize and setZ.
     */
    public DrawerView(Context context) {
        this(context, null);
    }

    public DrawerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public DrawerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
        // Raises the drawer's elevation to 20 so it is drawn above views with a lower z.
        setZ(20);
    }

    private void initialize() {
        getAction();
        // FIT_XY stretches whatever image is later loaded or painted to the drawer's full bounds.
        setScaleType(ScaleType.FIT_XY);
        setOnClickListener(this);
    }

    @Override
    @NonNull
    public ZAction<SchemeProductsBean> getAction() {
        if (_action == null) {
            // The only override is the top offset: the drawer's usable hole span starts 14 mm
            // below its top, and calculateHoles and bondingRule both read it.
            _action = new ZActionAdapter<SchemeProductsBean>(this) {

                @Override
                public float getTopOffSetMm(Map<String, Object> params) {
                    return 14.0f;
                }
            };
        }
        return _action;
    }

    @Override
    public OnOperatorCallBack getCallBack() {
        if (_onOperatorCallBack == null)
            _onOperatorCallBack = new BaseOnOperatorCallBackAdapter(this) {

                @Override
                public void onDelete() {
                    // After the base delete, the drawer takes itself off the partition's list of
                    // dependents, so the partition no longer drags a removed drawer.
                    super.onDelete();
                    ((ActionHolder) getRules().getDependOnComponent()).getAction().removeDependOnSelf(DrawerView.this);
                }
            };
        return _onOperatorCallBack;
    }

    @Override
    public Rules<SchemeProductsBean> getRules() {
        if (_rules == null)
            _rules = new RulesAdapter<SchemeProductsBean>(this) {

                @Override
                public void calculateHoles(List<Hole> verticalHoles, List<Hole> holes) {
                    // With no holes there is nothing to claim, and the old _selfHoles is kept.
                    if (holes == null || holes.size() == 0) return;
                    //算出所有的可用的孔位
                    float topOffsetMm = getAction().getTopOffSetMm(null);
                    float topMm = getAction().getTopMm() + topOffsetMm;
                    float heightMm = getAction().getHeightMm();
                    float widthMm = getAction().getWidthMm();
                    getAction().getLeftMm();
                    // The binary search gives the index of the hole at the drawer's top plus 14
                    // mm, and the span is counted from there.
                    int index = CustomRoomViewUtils2.dichotomizingSearch5(holes, topMm);
                    float needHeight = getAction().getHeightMm() - topOffsetMm;
                    float verticalOffset = needHeight % 32.0f;
                    // Example: height 350 mm gives needHeight 336, 336 / 32 = 10 whole steps, so
                    // holes index to index + 10 (11 holes) are taken, and verticalOffset is 336 %
                    // 32 = 16 mm.
                    int selfHoleMaxIndex = (int) (needHeight / 32) + 1 + index;
                    List<Hole> holes1 = new ArrayList<>();
                    // The sublist is copied into holes1 so the new HoleCollection holds its own
                    // list and not a view over the shared hole list.
                    List<Hole> holes2 = holes.subList(index, selfHoleMaxIndex);
                    holes1.addAll(holes2);
                    _selfHoles = new HoleCollection(widthMm, heightMm, new ArrayList<Hole>(), holes1);
                    for (Hole h : holes1)
                        h.usedOrOverLap(getAction());
                    getRules().getSelfHoles().setVerticalOffSet(topOffsetMm, verticalOffset);
                }

                @Override
                public int alignmentVerticalMove(MyRectF rectF, ZAction<SchemeProductsBean> action, int newTop, int initTop) {
                    View holderView = getDependOnComponent();
                    // Without a partition the move is refused. The start position initTop is
                    // returned, as in the locked case below.
                    if (holderView == null) {
                        Logger.e("抽屉上方必须依赖横隔板。");
                        return initTop;
                    }
                    ActionHolder h = (ActionHolder) holderView;
                    //从依赖的横隔板身上的黏附关系查询，是否可以移动
                    Object object = h.getAction().getRealState("dependoncomponent_vertical");
                    if (object != null) {
                        boolean b = (boolean) object;
                        if (!b) {
                            DkToastUtil.toToast("抽屉上方依赖的横隔板不能移动");
                            return initTop;
                        }
                    }
                    //将新位置限制在可移动的范围内
                    int height = Math.max(CustomRoomUtil.getPx2(action.getHeightMm()), getHeight());
                    int selfTop = CustomRoomUtil.getPx2(rectF.top);
                    int selfBot = CustomRoomUtil.getPx2(rectF.bottom) - height;
                    newTop = Math.min(selfBot, newTop);
                    newTop = Math.max(selfTop, newTop);
                    //偏移量
                    int y = newTop - CustomRoomUtil.getPx2(h.getAction().getHeightMm() - 22);
                    getDependOnComponent().setY(y);
                    return newTop;
                }

                @Override
                public void calculateVerticalCanMoveRectF(MyRectF rectF, List<SchemeProductsBean> otherActions, Object op) {
                    //底层的吸附
                    CustomRoomViewUtils2.calculateVerticalCanMoveRectF(rectF, getAction(), otherActions, getAction().getExcludeNames(), ((ActionHolder<SchemeProductsBean>) getDependOnComponent()).getAction().getData());
                    //去除依赖组件所占的高度
                    rectF.top += ((ActionHolder<SchemeProductsBean>) getDependOnComponent()).getAction().getHeightMm();
                }

                //将依赖的横隔板与自身吸附到可用的孔位上
                @Override
                public void bondingRule(MyRectF rectF, List<SchemeProductsBean> actions_All, HoleCollection holeCollection) {

                    // The partition's stored top (before the drag) is compared with its current
                    // on-screen Y in mm to choose the search direction below.
                    ActionHolder actionHolder = (ActionHolder) getDependOnComponent();
                    float dependComponentTop = actionHolder.getAction().getTopMm();
                    //选择位置并判断位置是否可以用
                    float selfCanUsePositionTop = CustomRoomUtil.getMm2(getDependOnComponent().getY());
                    Hole hole = CustomRoomViewUtils2.dichotomizingSearch4(holeCollection.getVerticalHoles(), selfCanUsePositionTop);
                    ZAction selfAction = ((ActionHolder) getDependOnComponent()).getAction();
                    float selfTopOffset = selfAction.getTopOffSetMm(null);
                    // The loop breaks once an unused hole puts the partition's top inside rectF,
                    // and gives up when no hole is left. It steps to the next hole when the
                    // partition was dragged above its stored top, and to the previous hole otherwise.
                    while (true) {
                        if (hole == null) {
                            // With no fitting hole, both views are put back at the positions
                            // stored in their data.
                            updateComponentLps();
                            return;
                        }
                        if (hole.isUnused() && hole.getPoint() - selfTopOffset >= rectF.top && hole.getPoint() - selfTopOffset <= rectF.bottom)
                            break;
                        if (dependComponentTop > selfCanUsePositionTop) {
                            hole = hole.getNextHole();
                            continue;
                        }
                        hole = hole.getPreviousHole();
                    }
                    //选择的移动位置 - 先获取父组件的孔位被占用的数量 - 就是从这个新的位置算起往下预算出父组件黏附的孔位
                    float father_height = selfAction.getHeightMm();
                    // Example: if the partition's height minus its top offset is 70 mm, 70 / 32 =
                    // 2, so it takes holes index to index + 2 (3 holes) with a 6 mm remainder.
                    float father_veticalOffSet = father_height - selfTopOffset;
                    float father_veticalOffSetResidue = father_veticalOffSet % 32.0f;
                    int index = hole.getPostion();
                    int maxIndex_father = index + ((int) (father_veticalOffSet / 32.0f)) + 1;
                    //获取父组件所占用的 所有孔位
                    List<Hole> otherHoles_father = ((ActionHolder) getDependOnComponent()).getRules().getSelfHoles().getVerticalHoles();
                    List<Hole> needHoles_father = holeCollection.getVerticalHoles().subList(index, maxIndex_father);
                    // The new holes are added to the list the partition's hole collection returns,
                    // so the check below covers its listed holes and the new ones together.
                    otherHoles_father.addAll(needHoles_father);
                    //先判断父组件的占用率
                    for (Hole hole_father : otherHoles_father) {
                        // One used hole anywhere in the list refuses the whole move: a toast is
                        // shown, the views are reset, and no hole is marked.
                        if (hole_father.isUnused()) continue;
                        DkToastUtil.toToast("需要的孔位被占用，不允许移动");
                        updateComponentLps();
                        return;
                    }
                    //判断完父组件可用后开始判断自身组件的占用率
                    int index_self = index + 1;
                    //移动的新位置 - 获得本身组件的 高
                    float top = hole.getPoint() - selfTopOffset;
                    //获取本身 - 父组件的孔位值 - 需等获得完毕后再进行 孔位几对
                    float selfTopOffsetMm = getAction().getTopOffSetMm(null);
                    float selfVerticalOffsetMm = getAction().getHeightMm() - selfTopOffsetMm;
                    float selfValue = selfVerticalOffsetMm % 32.0f;
                    // Example: height 350 mm and offset 14 mm give 336 mm; (int)(10.5 + 1) − 1 =
                    // 10, so the sublist runs from index + 1 up to index + 11, which is 10 holes,
                    // with a 16 mm remainder.
                    int selfHoleMaxIndex = (int) (selfVerticalOffsetMm / 32.0f + 1) - 1 + index_self;
                    List<Hole> selfOtherHoles = getSelfHoles().getVerticalHoles();
                    List<Hole> needSelfHoles = holeCollection.getVerticalHoles().subList(index_self, selfHoleMaxIndex);
                    //预期孔位的展开，判断各个孔位是否是可用
                    selfOtherHoles.addAll(needSelfHoles);
                    for (Hole selfHole : selfOtherHoles) {
                        if (selfHole.isUnused()) continue;
                        DkToastUtil.toToast("需要的孔位被占用，不允许移动");
                        updateComponentLps();
                        return;
                    }
                    //开始移动位置 - 占用新孔位
                    for (Hole h : otherHoles_father) h.usedOrOverLap(selfAction);
                    ((ActionHolder) getDependOnComponent()).getRules().getSelfHoles().setVerticalOffSet(selfTopOffset, father_veticalOffSetResidue);
                    for (Hole h : selfOtherHoles) h.usedOrOverLap(DrawerView.this.getAction());
                    DrawerView.this.getRules().getSelfHoles().setVerticalOffSet(selfTopOffsetMm, selfValue);
                    //移动自己
                    ((ActionHolder) getDependOnComponent()).getAction().setTopMm(top);
                    DrawerView.this.getAction().setTopMm(top + ((ActionHolder) getDependOnComponent()).getAction().getHeightMm() - 22);
                    updateComponentLps();
                }

                @Override
                public void restoreHoles() {
                    //重置依赖组件的孔位
                    ((ActionHolder) getDependOnComponent()).getRules().restoreHoles();
                    // The partition's holes are released first and then the drawer's own through
                    // the base class, so both are free before bonding claims new ones.
                    super.restoreHoles();
                }

                private void updateComponentLps() {
                    // Clears the drag translation first, so the final position comes only from the
                    // layout parameters rebuilt from each product's data.
                    getDependOnComponent().setTranslationY(0);
                    CustomRoomViewUtils2.updateViewLps(getDependOnComponent(), ((ActionHolder<SchemeProductsBean>) getDependOnComponent()).getAction().getData());
                    CustomRoomViewUtils2.updateViewLps(DrawerView.this, getAction().getData());
                }

                @Override
                public <D extends View & ActionHolder> void setDependOnComponent(D component, int direction) {
                    super.setDependOnComponent(component, direction);
                    // After the base class records the partition, the partition's data is also
                    // stored on the drawer's product data as its depend property.
                    getAction().getData().setDependProperty(((ActionHolder<SchemeProductsBean>) getDependOnComponent()).getAction().getData());
                }
            };
        return _rules;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The callback draws over the image, after the normal image drawing.
        getCallBack().performDraw(canvas);
    }

    @Override
    public void onClick(View v) {
        // A tap claims focus only in focus modes 1 and 4, and only when the action allows it; the
        // manager is then set to mode 4.
        if (OnRequestManagerImpl.getInstance().getFocusFlag() == 1
                || OnRequestManagerImpl.getInstance().getFocusFlag() == 4) {
            if (getAction().canRequestFocus()) {
                getCallBack().requestFocus();
                OnRequestManagerImpl.getInstance().onFocus(4);
            }
        }
    }


    /**
     * The colour last applied. onChange compares it by reference, and onDetachedFromWindow clears
     * it.
     */
    private CabinetColorBean cabinetColorBean;

    @Override
    public void onChange(Bitmap bitmap, CabinetColorBean cabinetColorBean) {
        // Skips the reload only when the very same colour object comes in again and an image is
        // already shown; an equal but distinct object still reloads.
        if (cabinetColorBean == this.cabinetColorBean && getDrawable() != null)
            return;
        this.cabinetColorBean = cabinetColorBean;
        //更换颜色获取
        setDrawerViewBitmap();
        // The colour number is written to the product data after the image is changed, so the data
        // follows the new colour even when neither image path worked.
        getAction().getData().setColor_no(cabinetColorBean.getColor_no());
    }

    //加载图片
    public void setDrawerViewBitmap() {
        //先去获取名字
        String productName = getAction().getProductName();
        // With no colour of its own yet, the drawer takes the activity's static colour, if there
        // is one.
        if (cabinetColorBean == null && ZHCustomRoomActivity.cabinetColorBean != null)
            cabinetColorBean = ZHCustomRoomActivity.cabinetColorBean;
        //获取对应的图片
        boolean loadResult = false;
        if (cabinetColorBean != null)
            loadResult = loadDrawerImage(productName, cabinetColorBean);
        //判断是否成功加载图片
        if (!loadResult) {
            //加载失败则通过色值绘制
            drawDrawerImage(productName);
        }
    }

    //如果加载失败手动加载图片 - 通过色值获取
    private void drawDrawerImage(String name) {
        // Painting needs a product name, the colour manager's source bitmap, and a laid-out size;
        // when any is missing, the current image stays.
        if (name == null) return;
        if (OnDoorColorChangeManagerImpl.getInstance().getBitmapRowLight() == null) return;
        if (getWidth() <= 0 || getHeight() <= 0) return;
        //使用自己的画布的长宽创建图片
        Bitmap bitmap_drawer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap_drawer);
        //画图
        OnDoorColorChangeManagerImpl.getInstance().drawCatbinetColor(canvas1, name, OnDoorColorChangeManagerImpl.getInstance().getBitmapRowLight(), 0, null);
        //设置图片
        setImageBitmap(bitmap_drawer);
    }

    //根据门型加载对应的柜体颜色图片
    private boolean loadDrawerImage(String name, CabinetColorBean bean) {
        //先获取它的门型
        String ct_type = getAction().getData().getCt_type();
        // An empty door type falls back to "00" before the tag check below.
        if (TextUtils.isEmpty(ct_type)) ct_type = "00";

        SchemeProductsBean cabinetImp = getAction().getData();
        {
            Object object = getTag();
            // When the tag is a CustomRoomLayout whose scheme type is anything other than "XGG",
            // the door type becomes "PB", replacing the one from the data.
            if (object instanceof CustomRoomLayout) {
                if (!"XGG".equals(((CustomRoomLayout) object).getScheme_type())) {
                    ct_type = "PB";
                }
            }
        }

        //获取门型对应的柜体颜色图片 -- 先判断 ct_image_config 是否为空
        if (cabinetImp != null) {
            if (bean != null && bean.getDoor_ct_image_config() != null) {
                for (DoorCTImageConfig door_ct_image_config : bean.getDoor_ct_image_config()) {
                    // The first config whose door type matches and whose image is not empty is
                    // loaded; matching entries with an empty image are skipped and the search goes
                    // on.
                    if (TextUtils.equals(door_ct_image_config.getDoor_type(), ct_type)) {
                        if (TextUtils.isEmpty(door_ct_image_config.getCt_image()))
                            continue;
                        PicUtil.setNormalPhotoNoReducePic(this, door_ct_image_config.getCt_image());
                        return true;
                    }
                }
            }
        }
        // False is returned when there is no data, no configs, or no usable match, and the caller
        // then paints from the colour value.
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The image is reloaded on each attach; drawDrawerImage can do nothing if the view has no
        // size yet.
        setDrawerViewBitmap();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the tag and the colour means the next attach takes the door type from the data
        // and the colour from the activity again.
        setTag(null);
        cabinetColorBean = null;
        OnDoorColorChangeManagerImpl.getInstance();
    }

    @Nullable
    @Override
    public OnColorListener getColorlListener() {
        // The drawer is its own colour listener, so colour changes call its onChange.
        return this;
    }

    @Override
    public int getDirection() {
        return 4;
    }
}
