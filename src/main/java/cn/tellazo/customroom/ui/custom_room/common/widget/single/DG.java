/*
 * Draws a cabinet body whose look depends on the shared door type and on bitmaps held by the
 * cabinet colour manager. It also adds a vertical measurement line labelled with the cabinet
 * height to the layout's shared drawing list. It registers for colour changes when built and
 * unregisters in removeListener. Each colour change records the colour number and forces a redraw.
 */
package cn.tellazo.customroom.ui.custom_room.common.widget.single;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import cn.tellazo.customroom.pojo.local.DrawViewBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.BaseBehaviorImageView;
import cn.tellazo.customroom.ui.custom_room.common.widget.basewidget.CustomLayoutParent;
import cn.tellazo.customroom.ui.custom_room.open_standar.OpenStandardActivity;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnDGColorChangeManagerImpl;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;

import com.zhy.autolayout.utils.AutoUtils;

public class DG extends BaseBehaviorImageView implements OnColorListener {

    private int dgHeight;

    private boolean hasLeftSideCabinet;//是否包含左侧独立柜子

    /**
     * The measurement line's offset, scaled from 15 by AutoUtils's screen-percentage sizing.
     */
    int lineWidth = AutoUtils.getPercentHeightSize(15);

    @Override
    public int getDirection() {
        return 8;
    }

    public DG(Context context) {
        this(context, null, 0);
    }

    public DG(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Drawing caching is on from the start; onChange turns it off and on around invalidate.
     */
    public DG(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        OnDGColorChangeManagerImpl.getInstance().addListener(this);
        setDrawingCacheEnabled(true);
    }


    /**
     * Only the colour number is kept, because onDraw fetches the bitmaps from the manager each
     * time.
     */
    @Override
    public void onChange(Bitmap logoColor, CabinetColorBean cabinetColorBean) {
        getAction().getProductsBean().setColor_no(cabinetColorBean.getColor_no());
        // Disabling the cache drops the cached drawing, so the next capture reflects the new
        // colour.
        setDrawingCacheEnabled(false);
        invalidate();
        setDrawingCacheEnabled(true);
    }

    /**
     * Nothing is painted from the manager if the needed bitmap is still null, but the measurement
     * line is still added.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Door type 1 uses the European-style bitmap; all other door types use the column-light
        // bitmap.
        if (OpenStandardActivity.doorType == 1) {// 门型（1：欧式门型）
            if (OnDGColorChangeManagerImpl.getInstance().getBitmapDgEuropea() != null) {
                OnDGColorChangeManagerImpl.getInstance().drawCatbinetColor(canvas, getAction().getProductsBean().getProduct_name(), OnDGColorChangeManagerImpl.getInstance().getBitmapDgEuropea(), 0, getAction().getProductsBean());

            }
        } else {
            if (OnDGColorChangeManagerImpl.getInstance().getBitmapColLight() != null) {
                OnDGColorChangeManagerImpl.getInstance().drawCatbinetColor(canvas, getAction().getProductsBean().getProduct_name(), OnDGColorChangeManagerImpl.getInstance().getBitmapColLight(), 0, getAction().getProductsBean());

            }
        }


        // Each draw pass appends a new bean to the static list shared by every CustomLayoutParent.
        DrawViewBean bean = new DrawViewBean();
        // With a left side cabinet, the first coordinate moves further negative by
        // getScreenPx(300) as well as lineWidth. The label is the height set by setWCBHeight, or 0
        // if it was never set.
        if (hasLeftSideCabinet) {
            bean.setVertical(-lineWidth - CustomRoomUtil.getScreenPx(300), -getMeasuredHeight(), 0, "" + dgHeight);
        } else {
            bean.setVertical(-lineWidth, -getMeasuredHeight(), 0, "" + dgHeight);
        }
        CustomLayoutParent.drawViewBeans.add(bean);
    }


    public void setWCBHeight(int dgHeight) {
        this.dgHeight = dgHeight;
    }

    public void setHasLeftSideCabinet(boolean hasLeftSideCabinet) {
        this.hasLeftSideCabinet = hasLeftSideCabinet;

    }

    /**
     * Must be called to unregister this view, since the constructor registered it with the
     * singleton manager.
     */
    @Override
    public void removeListener() {
        OnDGColorChangeManagerImpl.getInstance().removeListener(this);
    }
}
