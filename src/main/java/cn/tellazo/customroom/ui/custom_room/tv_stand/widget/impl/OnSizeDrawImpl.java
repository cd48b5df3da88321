/*
 * Draws dimension markers for the parent view: a vertical height line with end ticks and a label
 * to the left of the view, and a horizontal width line with a label above it. Nothing is drawn
 * unless the request manager reports size drawing, flag 64. The values come from the SchemesBean
 * held by the parent's ActionHolder action, with the user size preferred when it is nonzero. Each
 * label sits on a white rounded box built by getTextBounds, which pads the text bounds and moves
 * them to the origin before onDraw shifts them into place.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.BaseProperty;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnComponentManager;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnDrawCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnRequestManager;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OnSizeDrawImpl implements OnDrawCallBack {
    /**
     * Gap between a label box and the view edge it faces.
     */
    private final int offSet = AutoUtils.getPercentWidthSize(3);
    private final int lineWidth = AutoUtils.getPercentWidthSize(3);
    private final int lineLength = AutoUtils.getPercentWidthSize(20);
    private final Paint linePaint;
    private final Paint shadowPaint;
    private final TextPaint textPaint;
    private final int txtSize;
    /**
     * Corner radius of the label boxes; multiplied by radioScale it is also the padding added
     * around the text.
     */
    private final float radio = AutoUtils.getPercentHeightSize(3);
    private final float radioScale = 1.3f;
    /**
     * Read only by transformLocation; zero unless set.
     */
    float childMarginTop;
    private final OnComponentManager mOnOperatorManager;
    private final OnRequestManager mOnRequestManager;
    private final Resources resources;

    public OnSizeDrawImpl(@NonNull Context context
            , @NonNull OnRequestManager onRequestManager
            , @NonNull OnComponentManager onOperatorManager) {
        this.txtSize = AutoUtils.getPercentHeightSize(23);
        resources = context.getResources();
        linePaint = new Paint();
        linePaint.setColor(resources.getColor(R.color.blue_2ff));
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);

        shadowPaint = new Paint();
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(resources.getColor(R.color.black));
        textPaint.setTextSize(txtSize);
        textPaint.setStrokeWidth(lineWidth);
        textPaint.setAntiAlias(true);
        mOnOperatorManager = onOperatorManager;
        mOnRequestManager = onRequestManager;
    }


    @Override
    public void onDraw(Canvas canvas, ViewGroup pv) {
        if (!mOnRequestManager.isDrawComponentSize()) return;
        int pw = pv.getWidth();
        int ph = pv.getHeight();
        Rect boundRect = new Rect();
        RectF rectF = new RectF();
        SchemesBean action = getActionData(pv);
        // A zero user height falls back to the scheme height plus 6; for example, scheme 2000 with
        // user 0 labels 2006, while user 1800 labels 1800.
        String text = formattedValueToString(action.getUser_height() == 0 ? action.getScheme_height() + 6 : action.getUser_height());

        getTextBounds(text, boundRect, rectF);
        // Shifting left by the box width plus offSet puts the box's right edge at -offSet, outside
        // the view; the int cast truncates, and offsetY centers the box on ph / 2.
        float offsetX = (int) (rectF.width() + offSet);
        float offsetY = (int) (ph / 2 - rectF.centerY());
        rectF.offset(-offsetX, offsetY);

        // 画刻度
        canvas.drawLine(rectF.centerX() - lineLength / 2, lineWidth / 2, rectF.centerX() + lineLength / 2, lineWidth / 2, linePaint);
        canvas.drawLine(rectF.centerX() - lineLength / 2, ph - lineWidth / 2, rectF.centerX() + lineLength / 2, ph - lineWidth / 2, linePaint);
        canvas.drawLine(rectF.centerX(), lineWidth / 2, rectF.centerX(), ph - lineWidth / 2, linePaint);

        canvas.drawRoundRect(rectF, radio, radio, shadowPaint);
        // The text is moved by the same offsets as the box, so it keeps its padded place inside
        // it.
        canvas.drawText(text, boundRect.left - offsetX, boundRect.bottom + offsetY, textPaint);

        // 宽度
        text = formattedValueToString(action.getUser_width() == 0 ? action.getScheme_width() : action.getUser_width());

        getTextBounds(text, boundRect, rectF);
        // Centers the box on pw / 2 (integer division) and lifts it so its bottom sits offSet
        // above the top edge.
        offsetX = pw / 2 - rectF.centerX();
        offsetY = rectF.height() + offSet;
        rectF.offset(offsetX, -offsetY);

        // 画刻度
        canvas.drawLine(lineWidth / 2, rectF.centerY() - lineLength / 2, lineWidth / 2, rectF.centerY() + lineLength / 2, linePaint);
        canvas.drawLine(pw - lineWidth / 2, rectF.centerY() - lineLength / 2, pw - lineWidth / 2, rectF.centerY() + lineLength / 2, linePaint);
        canvas.drawLine(lineWidth / 2, rectF.centerY(), pw - lineWidth / 2, rectF.centerY(), linePaint);
        canvas.drawRoundRect(rectF, radio, radio, shadowPaint);
        canvas.drawText(text, boundRect.left + offsetX, boundRect.bottom - offsetY, textPaint);


    }

    private void transformLocation(int[] pLocation, int[] cLocation) {
        // Works in place: the parent location becomes relative to the child, then childMarginTop
        // is added to y.
        pLocation[0] -= cLocation[0];
        pLocation[1] -= cLocation[1];
        pLocation[1] += childMarginTop;
    }

    private String formattedValueToString(float value) {
        return CustomRoomViewUtils2.formattedValueToString(resources, value);
    }

    private void getTextBounds(String text, Rect boundRect, RectF rectF) {
        textPaint.getTextBounds(text, 0, text.length(), boundRect);
        rectF.set(boundRect);
        scaleshadow(rectF);
        // Width / 2 minus centerX equals -left, so these offsets move the padded box's top-left to
        // (0,0); for example, bounds (0,-17,40,5) padded by 4 give (-4,-21,44,9), and offsets 4
        // and 21 move it to (0,0,48,30) and boundRect to (4,4,44,26).
        float offsetX = rectF.width() / 2f - rectF.centerX();
        float offsetY = rectF.height() / 2f - rectF.centerY();
        rectF.offset(offsetX, offsetY);
        boundRect.offset((int) offsetX, (int) offsetY);
    }

    private void scaleshadow(RectF rectF) {
        rectF.left -= radio * radioScale;
        rectF.top -= radio * radioScale;
        rectF.right += radio * radioScale;
        rectF.bottom += radio * radioScale;
    }

    private static <T> T getActionData(View view) {
        // Throws IllegalArgumentException for a view that is not an ActionHolder and
        // NullPointerException when the action has no data; the cast to T is unchecked, so onDraw
        // fails with ClassCastException if the data is not a SchemesBean.
        if (!(view instanceof ActionHolder)) {
            throw new IllegalArgumentException("View must implements ActionHolder.");
        }
        BaseProperty data = ((ActionHolder) view).getAction().getData();
        if (data == null) throw new NullPointerException("data can not be null.");
        return (T) data;
    }

    /**
     * Gap in mm between the bottom of the current product and the top of the next one: next top
     * minus current top minus current height.
     */
    private float computeComponentsMargin(SchemeProductsBean cProductsBean, SchemeProductsBean NeCProductsBean) {
        float cProductsBeanHeigth;
        // For this product name only its own height counts; otherwise a non-empty com_products
        // list sets the height to the top plus height of the child that maxBy picks by
        // getM_top_mm.
        if ("衣通杆".equals(cProductsBean.getProduct_name())) {
            cProductsBeanHeigth = cProductsBean.getS_height_mm();
        } else {
            List<SchemeProductsBean> com_products = cProductsBean.getCom_products();
            if (com_products != null && com_products.size() > 0) {
                SchemeProductsBean temp = CustomRoomViewUtils2.maxBy(com_products, BaseProperty::getM_top_mm);
                cProductsBeanHeigth = temp.getS_height_mm() + temp.getM_top_mm();

            } else {
                cProductsBeanHeigth = cProductsBean.getS_height_mm();
            }
        }
        // For example, current top 100 with a chosen child at top 300 and height 50 gives a height
        // of 350; a next top of 500 then gives 500 - 100 - 350 = 50.
        return NeCProductsBean.getM_top_mm() - cProductsBean.getM_top_mm() - cProductsBeanHeigth;
    }

}
