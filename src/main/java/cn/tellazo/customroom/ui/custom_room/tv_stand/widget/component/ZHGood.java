/*
 * Shows a product picture as a good tied to a board view, with rules that place no holes.
 * createGoodsView builds it by binding the data first, then depending on the board when that is an
 * HGBGroup, then loading the picture. Action, rules and call-back are each created lazily once.
 * Deleting goes through the call-back, which detaches the good from its board before the base
 * delete. A click focuses it only while the request manager's flag is 1.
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
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.RulesAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.ZActionAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.Hole;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import java.util.List;

/**
 * A good standing on a board (HGBGroup) of a cabinet. It takes no holes; deleting it takes it off
 * its board.
 */
@SuppressLint("AppCompatCustomView")
public class ZHGood extends ImageView implements ActionHolder<SchemeProductsBean>, View.OnClickListener {
    private ZAction<SchemeProductsBean> _action;
    private Rules<SchemeProductsBean> _rules;
    private OnOperatorCallBack _callBack;

    /**
     * A good view for the data, standing on the board dependView, its picture loaded from the
     * data's product picture.
     */
    public static ZHGood createGoodsView(CustomRoomLayout container, SchemeProductsBean data, View dependView) {
        // Uses the container's context only; the good is not added to the container here.
        ZHGood good = new ZHGood(container.getContext());
        good.getAction().bindData(data);
        // Any other kind of view, or null, leaves the good without a dependency, so onDelete later
        // finds no board to remove it from.
        if (dependView instanceof HGBGroup)
            good.getRules().setDependOnComponent((HGBGroup) dependView, 16);
        // Without a product picture the view stays blank.
        if (data.getProduct_pic() != null)
            PicUtil.setNormalPhotoNoReducePic(good, data.getProduct_pic());
        return good;
    }

    public ZHGood(Context context) {
        this(context, null);
    }

    public ZHGood(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZHGood(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_XY);
        setOnClickListener(this);
    }

    @NonNull
    @Override
    public ZAction<SchemeProductsBean> getAction() {
        // This is a plain adapter whose binding does not load a picture, which is why
        // createGoodsView loads it itself.
        if (_action == null) _action = new ZActionAdapter<SchemeProductsBean>(this);
        return _action;
    }

    @Override
    public Rules<SchemeProductsBean> getRules() {
        if (_rules == null)
            _rules = new RulesAdapter<SchemeProductsBean>(this) {
                @Override
                public void calculateHoles(List<Hole> horizontalHoles, List<Hole> verticalHoles) {
                    // goods stand on a board and use no holes
                }
            };
        return _rules;
    }

    @Override
    public OnOperatorCallBack getCallBack() {
        if (_callBack == null)
            _callBack = new BaseOnOperatorCallBackAdapter(this) {
                @Override
                public void onDelete() {
                    View board = getRules().getDependOnComponent();
                    // Runs before the base delete so the board stops holding the good first.
                    if (board instanceof HGBGroup) ((HGBGroup) board).removeGood(ZHGood.this);
                    super.onDelete();
                }
            };
        return _callBack;
    }

    @Nullable
    @Override
    public OnColorListener getColorlListener() {
        // Goods take no colour changes.
        return null;
    }

    @Override
    public void onClick(View v) {
        // Same rule as the other clickable items: act only with flag 1, then set flag 4.
        if (OnRequestManagerImpl.getInstance().getFocusFlag() != 1) return;
        if (!getAction().canRequestFocus()) return;
        getCallBack().requestFocus();
        OnRequestManagerImpl.getInstance().onFocus(4);
    }
}
