/*
 * Frame container for one scheme. It passes its shared operator, request and goods managers to
 * each child as the child is added. It gives CustomRoomLayout children its own hole collections so
 * they can compute their holes. After the children draw, it draws dimension information over them.
 * The action adapter and rules adapter are created lazily. Binding scheme data through the action
 * rebuilds the rules' hole collections from the scheme's width and height. relateMangers has to
 * run before bindListeners, drawSize, cancelSize, operatorCabinet, cancelCabinet or the first
 * draw; until then the managers are null.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnComponentManager;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnDrawCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnEditComponentModuleListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnGroupBeHavior;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.Rules;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ZAction;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnSizeDrawImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.RulesAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.ZActionAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.Hole;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.HoleCollection;
import cn.tellazo.customroom.ui.onekey_addgoods.i.OnInCabinetGoodsManager;
import cn.tellazo.dklibrary.dkutil.Logger;

import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:Draw dimension information<p>
 * 绘制尺寸信息
 */
public class CustomLayoutF extends AutoFrameLayout implements ActionHolder<SchemesBean>, OnGroupBeHavior {
    /**
     * Set only by relateMangers; read by bindListeners, the cancel methods and addView.
     */
    private OnComponentManager mOnOperatorManager;
    private OnRequestManager mOnRequestManager;
    private OnInCabinetGoodsManager mOnGoodsManager;
    /**
     * Created on first getAction call, which the constructor triggers.
     */
    private ZAction<SchemesBean> _action;
    /**
     * Created on first getRules call.
     */
    private Rules<SchemesBean> _rules;
    /**
     * Built on the first non-preview draw with the managers held at that moment; later
     * relateMangers calls do not replace it.
     */
    private OnDrawCallBack onSizeDraw;

    public CustomLayoutF(Context context) {
        this(context, null);
    }

    public CustomLayoutF(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLayoutF(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here.
        initialize(context, attrs, defStyleAttr);
    }

    private void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        initialize();

        // Creates the action adapter during construction, so a later bindData already has its rule
        // hook in place.
        getAction();
    }

    /**
     * Empty; no setup happens here.
     */
    private void initialize() {

    }

    public void bindListeners(OnEditComponentModuleListener onEditRoomGoodsListener) {
        // Needs relateMangers to have run first, or mOnOperatorManager is null.
        mOnOperatorManager.bindListeners(onEditRoomGoodsListener,mOnRequestManager);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        //Associated manager
        //关联管理器
        super.addView(child, index, params);
        // A child added before relateMangers receives null managers.
        if (child instanceof OnGroupBeHavior) {
            ((OnGroupBeHavior) child).relateMangers(mOnOperatorManager, mOnRequestManager, mOnGoodsManager);
        }
        if (child instanceof ActionHolder) {
            final HoleCollection holes = getRules().getAllHoles();
            final Rules rules = ((ActionHolder) child).getRules();
            // Only CustomRoomLayout children compute holes from this container's horizontal and
            // vertical lists; other ActionHolders are left unchanged.
            if (child instanceof CustomRoomLayout) {
                rules.calculateHoles(holes.getHorizonalHoles(), holes.getVerticalHoles());
            }

        }
    }

    @Override
    public View getChildAt(int index) {
        return super.getChildAt(index);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the dimension overlay lands on top of them.
        super.dispatchDraw(canvas);
        // Skips the overlay in the layout editor preview.
        if (isInEditMode()) return;
        //Draw the dimension
        //绘制尺寸
        if (onSizeDraw == null)
            onSizeDraw = new OnSizeDrawImpl(getContext(), mOnRequestManager, mOnOperatorManager);
        onSizeDraw.onDraw(canvas, this);
        // Logs on every draw pass.
        Logger.e("绘制尺寸");
    }

    @NonNull
    @Override
    public ZAction<SchemesBean> getAction() {
        if (_action == null)
            _action = new ZActionAdapter<SchemesBean>(this) {
                @Override
                public String getProductName() {
                    return getData().getScheme_name();
                }

                @Override
                public float getHeightMm() {
                    return getData().getScheme_height();
                }

                @Override
                public float getWidthMm() {
                    return getData().getScheme_width();
                }

                @Override
                public ZAction<SchemesBean> bindData(SchemesBean data) {
                    // Binds first so the rules recalculation below reads the new scheme's size.
                    ZAction<SchemesBean> temp = super.bindData(data);
                    // The lists passed here are not used after super; the override rebuilds both
                    // collections empty.
                    CustomLayoutF.this.getRules().calculateHoles(null, null);
                    return temp;
                }
            };
        return _action;
    }

    @Override
    public Rules<SchemesBean> getRules() {
        if (_rules == null)
            _rules = new RulesAdapter<SchemesBean>(this) {
                @Override
                public void calculateHoles(List<Hole> horizontalization_holes, List<Hole> verticalization_holes) {
                    // Runs the adapter's own calculation first and then overwrites both
                    // collections; a 1200 × 600 mm scheme gives two 1200 × 600 collections with no
                    // holes.
                    super.calculateHoles(horizontalization_holes, verticalization_holes);
                    float widthMm = CustomLayoutF.this.getAction().getWidthMm();
                    float heightMm = CustomLayoutF.this.getAction().getHeightMm();
                    allHoles = new HoleCollection(widthMm, heightMm, new ArrayList<Hole>(), new ArrayList<Hole>());
                    _selfHoles = new HoleCollection(widthMm, heightMm, new ArrayList<Hole>(), new ArrayList<Hole>());
                }

            };
        return _rules;
    }

    @Override
    public boolean hasAccessories() {
        // The container offers no accessories, callback or colour listener.
        return false;
    }

    @Override
    public OnOperatorCallBack getCallBack() {
        return null;
    }

    @Nullable
    @Override
    public OnColorListener getColorlListener() {
        return null;
    }

    @Override
    public void relateMangers(@NonNull OnComponentManager operatorManager,
                              @NonNull OnRequestManager focusManager,
                              OnInCabinetGoodsManager goodsManager) {
        //store them locally
        //保存到本地
        mOnOperatorManager = operatorManager;
        mOnRequestManager = focusManager;
        mOnGoodsManager = goodsManager;
    }

    /**
     * Draw dimension information
     * 绘制尺寸信息
     */
    public void drawSize() {
        // Sets focus flag 64 on the request manager, then invalidate redraws through dispatchDraw
        // so the overlay reflects it.
        mOnRequestManager.onFocus(64);
        invalidate();
    }

    /**
     * Cancel drawing dimension
     * 取消绘制尺寸
     */
    public void cancelSize() {
        Logger.e("cancelSize");
        //Blocking the drawing dimension line
        //阻止绘制尺寸线
        if (mOnOperatorManager.getFocusView() != null)
            ((ActionHolder) mOnOperatorManager.getFocusView()).getCallBack().cancelDraw();
        // The focused view, if any, must be an ActionHolder for the cast above; its drawing is
        // cancelled before focus clears, and invalidate then redraws.
        mOnRequestManager.clearFocus();
        invalidate();
    }

    /**
     * Show live items
     * <p>
     * 显示柜内商品
     */
    public void operatorCabinet() {
        // Same pattern as drawSize with flag 8192.
        mOnRequestManager.onFocus(8192);
        invalidate();
    }

    /**
     * Cancellation fills in goods in the cabinet
     * 取消柜内商品的填充
     */
    public void cancelCabinet() {
        //取消内部的填充
        if (mOnOperatorManager.getFocusView() != null)
            ((ActionHolder) mOnOperatorManager.getFocusView()).getCallBack().cancelDraw();
        // Mirrors cancelSize: cancel the focused child's drawing, clear focus, then redraw.
        mOnRequestManager.clearFocus();
        invalidate();
    }


}
