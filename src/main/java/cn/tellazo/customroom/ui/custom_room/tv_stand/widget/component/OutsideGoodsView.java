/*
 * Shows a product picture as a clickable room item whose bound data is resized between two stored
 * sizes. getAction lazily wraps the data in an adapter that also loads the picture on bind.
 * setNormalSize and setMagnifySize must run before setHasMagnify, which copies one pair into the
 * data. A click, allowed only while the shared request manager's flag is 1, focuses the item
 * through its call-back and sets the flag to 4.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.Rules;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ZAction;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.BaseOnOperatorCallBackAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnRequestManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.ZActionAdapter;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

/**
 * A good placed in the room outside the cabinets (on the floor or the wall). It has no holes or
 * rules; its picture is the data's product picture.
 */
@SuppressLint("AppCompatCustomView")
public class OutsideGoodsView extends ImageView implements ActionHolder<SchemeProductsBean>, View.OnClickListener {
    /**
     * Created on the first getAction call and reused, so the bound data stays reachable from every
     * later call.
     */
    private ZAction<SchemeProductsBean> _action;
    private OnOperatorCallBack _callBack;
    /**
     * These stay 0 until the setters run; a width of 0 makes setHasMagnify leave the data's size
     * untouched.
     */
    private float normalWidth, normalHeight;
    private float magnifyWidth, magnifyHeight;
    /**
     * Records the last flag given to setHasMagnify, even when no size was copied.
     */
    private boolean zoom;

    public OutsideGoodsView(Context context) {
        this(context, null);
    }

    public OutsideGoodsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutsideGoodsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_XY);
        setOnClickListener(this);
    }

    @NonNull
    @Override
    public ZAction<SchemeProductsBean> getAction() {
        // Binding also loads the product picture into this view; with a null picture the current
        // drawable is left as it is.
        if (_action == null)
            _action = new ZActionAdapter<SchemeProductsBean>(this) {
                @Override
                public ZAction<SchemeProductsBean> bindData(SchemeProductsBean data) {
                    super.bindData(data);
                    if (data.getProduct_pic() != null)
                        PicUtil.setNormalPhotoNoReducePic(OutsideGoodsView.this, data.getProduct_pic());
                    return this;
                }
            };
        return _action;
    }

    @Override
    public Rules<SchemeProductsBean> getRules() {
        // This item has no placing rules, so callers get null here.
        return null;
    }

    @Override
    public OnOperatorCallBack getCallBack() {
        if (_callBack == null) _callBack = new BaseOnOperatorCallBackAdapter(this);
        return _callBack;
    }

    @Nullable
    @Override
    public OnColorListener getColorlListener() {
        return null;
    }

    public OutsideGoodsView setNormalSize(float widthMm, float heightMm) {
        this.normalWidth = widthMm;
        this.normalHeight = heightMm;
        return this;
    }

    public OutsideGoodsView setMagnifySize(float widthMm, float heightMm) {
        this.magnifyWidth = widthMm;
        this.magnifyHeight = heightMm;
        return this;
    }

    /**
     * A good on a wall is shown at its magnified size, elsewhere at its normal size; the data
     * takes the size shown.
     */
    public OutsideGoodsView setHasMagnify(boolean magnify) {
        this.zoom = magnify;
        SchemeProductsBean data = getAction().getData();
        // Only the chosen width is checked. With magnify true, 600 by 400 stored and data bound,
        // the data becomes 600 by 400; with a magnify width of 0 or no data, nothing changes.
        if (data != null && (magnify ? magnifyWidth : normalWidth) > 0) {
            data.setS_width_mm(magnify ? magnifyWidth : normalWidth);
            data.setS_height_mm(magnify ? magnifyHeight : normalHeight);
        }
        return this;
    }

    public boolean isZoom() {
        return zoom;
    }

    @Override
    public void onClick(View v) {
        // Flag 1 means no edit is under way, and in any other state a click is ignored; after
        // focusing, the flag moves to 4, click focus.
        if (OnRequestManagerImpl.getInstance().getFocusFlag() != 1) return;
        if (!getAction().canRequestFocus()) return;
        getCallBack().requestFocus();
        OnRequestManagerImpl.getInstance().onFocus(4);
    }
}
