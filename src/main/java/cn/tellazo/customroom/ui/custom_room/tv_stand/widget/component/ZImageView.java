/*
 * Renders one bound cabinet part as a fit-to-size image. Binding data through the lazily created
 * action stamps this view's hash into the data. Depending on the product name, it then registers
 * the view's colour listener with the general colour manager, the door colour manager, or both.
 * When a colour is picked, the listener swaps in a new bitmap and writes the colour number back to
 * the data. onDraw picks a drawing path by product name, calculateHoles takes this part's slice of
 * a 32 mm hole grid, and detaching from the window unregisters the listener.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand.widget.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomUtil;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.tv_stand.CustomConstantRes;
import cn.tellazo.customroom.ui.custom_room.tv_stand.TvStandActivity;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener2;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.Rules;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ZAction;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.BaseOnOperatorCallBackAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnRequestManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.RulesAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.ZActionAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnDoorColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.Hole;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.HoleCollection;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.dklibrary.dkutil.Logger;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/*
 * 隔板、柜门、背板、电视
 */
@SuppressLint("AppCompatCustomView")
public class ZImageView extends ImageView implements ActionHolder<SchemeProductsBean>, View.OnClickListener {

    /**
     * Gets a vertical gradient shader in the constructor and paints the strip under "综合柜横隔板".
     */
    private Paint shadowPaint = new Paint();
    private Paint shadowPaint2;

    /**
     * Fills "综合柜底担" with the custom_dd_color resource and supplies colour and size for the "电视"
     * label; the TV path overwrites its colour with white.
     */
    private Paint paint;
    /**
     * Scratch rectangle reused by onDraw for fill bounds and text bounds, so no Rect is allocated
     * per frame.
     */
    private Rect rect;
    private Rect rectShadow;
    private Rect drawRect;
    /**
     * Together with top2, bounds the band of "综合柜中侧板" that is left unpainted; if either is 0, the
     * normal ImageView drawing is used instead.
     */
    public int top;
    private int top2;
    private boolean drawShadow;
    private ZAction<SchemeProductsBean> _action;

    private OnOperatorCallBack _onOperatorCallBack;

    private Rules<SchemeProductsBean> _rule;

    private OnColorListener onColorListener;

    /**
     * Last colour received by the listener's onChange.
     */
    private CabinetColorBean bean;

    /**
     * Last bitmap passed to setImageBitmap; the custom draw paths paint this directly instead of
     * the drawable.
     */
    private Bitmap bitmap;

    /**
     * Measured size cached in onMeasure; only the "综合柜中侧板" path reads it.
     */
    private int width;
    private int height;

    public ZImageView(Context context) {
        this(context, null);
    }

    public ZImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        shadowPaint.setAntiAlias(true);

        shadowPaint2 = new Paint();
        shadowPaint2.setAntiAlias(true);
        shadowPaint2.setColor(0x99000000);
        shadowPaint2.setStyle(Paint.Style.FILL);


// 从上到下 alpha 逐渐降低可模拟阴影
        shadowPaint.setShader(new LinearGradient(0, 0, 0, 30,
                new int[]{0x99000000, 0x33000000, 0x11000000}, null, Shader.TileMode.CLAMP));

        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.custom_dd_color));
        rect = new Rect();
        rectShadow = new Rect();
        drawRect = new Rect();
        top = 0;
        top2 = 0;
        drawShadow = true;

        // Creates the action adapter at construction. onColorListener is assigned only later, but
        // bindData reads it only when called after construction.
        getAction();

        setScaleType(ScaleType.FIT_XY);
        // Exposes this view's direction code through the listener and, on a colour change,
        // replaces the image according to the bound product.
        onColorListener = new OnColorListener2() {
            @Override
            public int getDirection() {
                return ZImageView.this.getDirection();
            }


            @Override
            public void onChange(Bitmap bitmap, CabinetColorBean bean) {
                super.onChange(bitmap, bean);
                ZImageView.this.bean = bean;

                // In this branch only three product names are handled; for any other name the
                // image and color_no are left unchanged.
                if (bean.getJust4zz() == 1) {
                    // Sized by this view's current height and width, so a view not yet laid out
                    // passes 0 for both.
                    Bitmap randomBitmap = OnColorChangeManagerImpl.getRandomBitmap(bitmap, getHeight(), getWidth());

                    if (ZImageView.this.getAction().getData().getProduct_name().equals("垂直写字桌")) {
                        OnColorChangeManagerImpl.drawZZ(randomBitmap, bean, ZImageView.this);
                        ZImageView.this.getAction().getData().setColor_no(bean.getColor_no());
                    } else if (ZImageView.this.getAction().getData().getProduct_name().equals("平行写字桌桌面")) {
                        // The desk top is composed from the coloured bitmap plus a strip cut from
                        // getBitmapRowLight, sized getScreenPx(93) tall and the view's width.
                        Bitmap deskDW = (OnColorChangeManagerImpl.getRandomBitmap(OnColorChangeManagerImpl.getInstance().getBitmapRowLight(), CustomRoomUtil.getScreenPx(93), getWidth()));
                        OnColorChangeManagerImpl.getInstance().drawZM(randomBitmap, deskDW, ZImageView.this);
                        ZImageView.this.getAction().getData().setColor_no(bean.getColor_no());
                    } else if (ZImageView.this.getAction().getData().getProduct_name().equals("综合柜盖板")) {
                        ZImageView.this.setImageBitmap(randomBitmap);
                        ZImageView.this.getAction().getData().setColor_no(bean.getColor_no());
                    }

                } else {
                    //各种侧板处理方式和常规门板是两样的
                    if (getDirection() == 24 || getDirection() == 20 ||
                            Objects.requireNonNull(ZImageView.this.getAction().getProductName()).contains("侧板")) {
                        String colorName = OnColorChangeManagerImpl.getInstance().colorName;
                        //如果位置是有灯的列，切换门的时候需要特殊处理
                        if ((OnDoorColorChangeManagerImpl.getInstance().getmRowLightListeners().contains(this) ||
                                OnDoorColorChangeManagerImpl.getInstance().getmColLightListeners().contains(this))
                                && Arrays.asList(CustomConstantRes.Name.SPECIAL_COLOR).contains(colorName)) {
                            ZImageView.this.setImageBitmap(OnDoorColorChangeManagerImpl.getInstance().getMateriaBitmap());
                        } else {
                            ZImageView.this.setImageBitmap(OnColorChangeManagerImpl.getInstance().getMateriaBitmap());
                        }

                    } else {
                        // Non-side panels get a bitmap sized to the view; a bound s_height_mm of
                        // 381 takes the composed desk-top path.
                        Bitmap randomBitmap = OnColorChangeManagerImpl.getRandomBitmap(bitmap, getHeight(), getWidth());

                        if (ZImageView.this.getAction().getData().getProduct_name().equals("垂直写字桌")) {
                            OnColorChangeManagerImpl.drawZZ(randomBitmap, bean, ZImageView.this);

                        } else if (ZImageView.this.getAction().getData().getS_height_mm() == 381) {

                            Bitmap deskDW = (OnColorChangeManagerImpl.getRandomBitmap(OnColorChangeManagerImpl.getInstance().getBitmapRowLight(), CustomRoomUtil.getScreenPx(93), getWidth()));
                            OnColorChangeManagerImpl.getInstance().drawZM(randomBitmap, deskDW, ZImageView.this);
                        } else {

                            ZImageView.this.setImageBitmap(randomBitmap);
                        }
                    }
                    // Unlike the Just4zz branch, every sub-path here records the colour number.
                    ZImageView.this.getAction().getData().setColor_no(bean.getColor_no());
                }

            }
        };
    }

    /**
     * Builds a blurred alpha mask of the bitmap, converts it to a mutable ARGB_8888 copy, and
     * draws the original on top at the offset that extractAlpha reports.
     */
    private Bitmap drawImageDropShadow(Bitmap originalBitmap) {
        BlurMaskFilter blurFilter = new BlurMaskFilter(2, BlurMaskFilter.Blur.SOLID);
        Paint shadowPaint = new Paint();
        shadowPaint.setAlpha(1);
        shadowPaint.setColor(Color.GRAY);
        shadowPaint.setMaskFilter(blurFilter);

        int[] offsetXY = new int[2];
        Bitmap shadowImage = originalBitmap.extractAlpha(shadowPaint, offsetXY);
        // extractAlpha returns an alpha-only bitmap, and a Canvas needs a mutable bitmap to draw
        // into; the ARGB_8888 copy lets the coloured original keep its colours.
        shadowImage = shadowImage.copy(Bitmap.Config.ARGB_8888, true);

        Canvas c = new Canvas(shadowImage);
        c.drawBitmap(originalBitmap, offsetXY[0], offsetXY[1], null);

        return shadowImage;
    }

    @NonNull
    @Override
    public ZAction<SchemeProductsBean> getAction() {
        if (_action == null) {
            // bindData must run before anything that reads getData or getProductName, such as the
            // listener, getDirection and calculateHoles.
            _action = new ZActionAdapter<SchemeProductsBean>(this) {

                @Override
                public ZAction<SchemeProductsBean> bindData(SchemeProductsBean data) {
                    setData(data);
                    // Stores this view's hashCode in the data, linking the bean to the view that
                    // shows it.
                    data.setComponentViewHashCode(getComponentView().hashCode());
                    if (isAddColorListener(data)) {
                        //添加监听
                        OnColorChangeManagerImpl.getInstance().addListener(getColorlListener());
                    }

                    //特殊门
                    if (((Arrays.asList(CustomConstantRes.Name.DRAW_SPECIAL).contains(data.getProduct_name())
                            && !Arrays.asList(CustomConstantRes.Name.NO_CHANGE_COLORS_GROUNP).contains(data.getProduct_name()))
                            || (Arrays.asList(CustomConstantRes.Name.CT_GROUNP).contains(data.getProduct_name())))) {

                        OnDoorColorChangeManagerImpl.getInstance().addListener(getColorlListener());
                    }

                    return this;
                }
            };
        }
        return _action;
    }

    /**
     * Registers with the door manager on demand, unless the product is in NO_CHANGE_COLORS_GROUNP.
     * Whether a repeat call adds a duplicate depends on that manager's addListener.
     */
    public void addSpecialListener() {
        if (!Arrays.asList(CustomConstantRes.Name.NO_CHANGE_COLORS_GROUNP).contains(getAction().getProductName()))
            OnDoorColorChangeManagerImpl.getInstance().addListener(getColorlListener());
    }

    /**
     * True for names containing "侧板" or listed in any of the three draw groups; these are the same
     * lists getDirection reads.
     */
    private boolean isAddColorListener(SchemeProductsBean data) {
        return data.getProduct_name().contains("侧板")
                || Arrays.asList(CustomConstantRes.Name.DRAW_GROUNP_ROW).contains(data.getProduct_name())
                || Arrays.asList(CustomConstantRes.Name.DRAW_GROUNP_COL).contains(data.getProduct_name())
                || Arrays.asList(CustomConstantRes.Name.DRAW_GROUNP_DIRECT).contains(data.getProduct_name());
    }

    @Override
    public OnOperatorCallBack getCallBack() {

        if (_onOperatorCallBack == null) {
            _onOperatorCallBack = new BaseOnOperatorCallBackAdapter(this) {

            };
        }
        return _onOperatorCallBack;
    }

    @Override
    public Rules<SchemeProductsBean> getRules() {
        if (_rule == null) {
            _rule = new RulesAdapter<SchemeProductsBean>(this) {
                @Override
                public void calculateHoles(List<Hole> row, List<Hole> all) {
                    if (all == null || all.size() == 0) {
                        return;
                    }

                    final float width_mm = getAction().getWidthMm();
                    final float height_mm = getAction().getHeightMm();
                    final float _m_top = getAction().getData().getM_top_mm();//获取开孔距顶端高度

                    float top_offSet = getAction().getTopOffSetMm(null);


                    // The search key is the top offset plus m_top_mm. Example: offset 100 and
                    // m_top 32 searches for 132.
                    int index = CustomRoomViewUtils2.dichotomizingSearch5(all, top_offSet + _m_top);

                    // 孔位间距为 32mm
                    float mod = (height_mm - top_offSet) % 32.0F;

                    // Takes floor((height - offset) / 32) + 1 holes. Example: height 700 and
                    // offset 0 gives 21 + 1 = 22 holes, with a remainder of 700 % 32 = 28. If
                    // fewer holes remain after index, subList throws IndexOutOfBoundsException.
                    List<Hole> verticalList = all.subList(index, index + (int) ((height_mm - top_offSet) / 32.0F) + 1);
                    // subList is a view backed by all, so copying it keeps the part's holes valid
                    // if all is later changed structurally.
                    List<Hole> verticalHolesSelf = new ArrayList<>(verticalList);

                    // The horizontal hole list is always empty for this component.
                    List<Hole> list = new ArrayList<>();


                    _selfHoles = new HoleCollection(width_mm, height_mm, list, verticalHolesSelf);

                    // Each vertical hole in the part's range is passed this action through
                    // usedOrOverLap.
                    for (Hole verticalHole : getRules().getSelfHoles().getVerticalHoles()) {
                        verticalHole.usedOrOverLap(getAction());
                    }

                    // Records the offset and the leftover millimetres that do not fill a whole 32
                    // mm step.
                    getRules().getSelfHoles().setVerticalOffSet(top_offSet, mod);
                }
            };
        }
        return _rule;
    }


    @Override
    public
    @Nullable
    OnColorListener getColorlListener() {

        return onColorListener;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Keeps its own reference because the custom onDraw paths draw this bitmap directly.
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
    }

    public void setTransparentRect(int top1, int top2) {
        this.top = top1;
        this.top2 = top2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public void setDrawShadow(boolean drawShadow) {
        this.drawShadow = drawShadow;
    }

    /**
     * Nothing is drawn without a drawable. "综合柜横隔板" and "综合柜中侧板" skip the normal ImageView drawing
     * and paint the cached bitmap themselves; the other paths draw the image first and then paint
     * over it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) return;//没资源

        if (!getAction().getProductName().equals("综合柜横隔板") && !getAction().getProductName().equals("综合柜中侧板"))
            super.onDraw(canvas);


        if (getAction().getProductName().equals("综合柜底担")) {
            //底担填充为paint的颜色
            rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());

            // Covers the whole view, hiding the image that super.onDraw just drew.
            canvas.drawRect(rect, paint);

        } else if (getAction().getProductName().equals("综合柜横隔板")) {

            if (bitmap == null) return;//没资源
            // This local rect shadows the field; it is the clip bounds grown by the padding.
            Rect rect = getRect(canvas);

            // The bitmap fills everything except the bottom 18 px. Example: for a 100 px tall
            // clip, the bitmap takes rows 0 to 82 and the shadow takes 82 to 100.
            rectShadow.set(0, 0, rect.right, rect.bottom - 18);
            canvas.drawBitmap(bitmap, null, rectShadow, null);
            if (drawShadow) {
                int shadowHeight = 18;
                rect.set(0, rect.bottom - shadowHeight, rect.right, rect.bottom);
                // The gradient spans y 0 to 30 in canvas coordinates with CLAMP, so shadow rows
                // below y 30 take its last colour.
                canvas.drawRect(rect, shadowPaint);
            }

        } else if (getAction().getProductName().equals("综合柜中侧板")) {

            // Either bound at 0 means no band was set, so the panel is drawn whole.
            if (this.top == 0 || this.top2 == 0) {
                super.onDraw(canvas);
                return;
            }
            if (bitmap == null) return;//没资源

            // The bitmap is stretched into two bands. Example: with top 200, top2 260 and height
            // 600, it is scaled into rows 0 to 200 and again into rows 260 to 600, leaving 200 to
            // 260 unpainted.
            drawRect.set(0, 0, width, top);
            canvas.drawBitmap(bitmap, null, drawRect, null);
            drawRect.set(0, top2, width, height);
            canvas.drawBitmap(bitmap, null, drawRect, null);

        } else if (getAction().getProductName().equals("电视")) {

            paint.setColor(this.getResources().getColor(R.color.white));

            paint.setTextSize(AutoUtils.getPercentHeightSize(24));
            // tvSize is read from a static field on TvStandActivity each time the view draws.
            String text = TvStandActivity.tvSize + "吋";
            paint.getTextBounds(text, 0, text.length(), rect);
            // Right-aligns the label 20 scaled units from the right edge, with its baseline the
            // text height below a 20-unit top margin, using the bounds just measured into rect.
            canvas.drawText(text, getMeasuredWidth() - AutoUtils.getPercentHeightSize(20) - rect.width(), AutoUtils.getPercentHeightSize(20) + rect.height(), paint);
        }

    }

    Rect getRect(Canvas canvas) {
        // getClipBounds returns a new Rect, so adjusting it here leaves the canvas unchanged.
        Rect clip = canvas.getClipBounds();
        clip.right += getPaddingRight();
        clip.bottom += getPaddingBottom();
        clip.left -= getPaddingLeft();
        clip.top -= getPaddingTop();
        return clip;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Other scale types are still applied; they are only logged.
        if (scaleType != ScaleType.FIT_XY) {
            Logger.e(getClass().getSimpleName(), "setScaleType: " + scaleType);
        }
        super.setScaleType(scaleType);
    }


    /**
     * Starts at 1. Row-group names set 4, column-group names set 8 (column wins when a name is in
     * both), and direct-group names add 16, giving 5, 20 or 24. A NO_CHANGE name resets the value
     * to 1. The s_height_mm checks come last and override everything: 381 gives 44 and 93 gives 4.
     */
    public int getDirection() {
        int direction = 1;
        if (Arrays.asList(CustomConstantRes.Name.DRAW_GROUNP_ROW).contains(getAction().getProductName()))
            direction = 4;
        if (Arrays.asList(CustomConstantRes.Name.DRAW_GROUNP_COL).contains(getAction().getProductName()))
            direction = 8;
        if (Arrays.asList(CustomConstantRes.Name.DRAW_GROUNP_DIRECT).contains(getAction().getProductName()))
            direction += 16;
        if (Arrays.asList(CustomConstantRes.Name.NO_CHANGE_COLORS_GROUNP).contains(getAction().getProductName())) { //无位置色关系的作为普通门板处理
            direction = 1;
        }

        if (381 == getAction().getData().getS_height_mm()) {//灯带侧板
            direction = 44;
        }
        if (93 == getAction().getData().getS_height_mm()) {//灯带侧板自适应
            direction = 4;
        }
        return direction;
    }

    @Override
    public void onClick(View v) {

        // Clicks take effect only at request step 4 while the focus flag is 1 or 4, and only if
        // the action allows focus.
        if (OnRequestManagerImpl.getInstance().getStep() != 4) return;
        if (OnRequestManagerImpl.getInstance().getFocusFlag() != 1
                && OnRequestManagerImpl.getInstance().getFocusFlag() != 4
                ) return;
        if (!getAction().canRequestFocus()) return;
        getCallBack().requestFocus();
        // After this view takes focus, the request manager's focus state is set to 4.
        OnRequestManagerImpl.getInstance().onFocus(4);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both the OnColorChangeManagerImpl and OnDoorColorChangeManagerImpl registrations are removed here.
        if (getColorlListener() != null) {
            // Removal is attempted on both managers even if only one registered the listener.
            // Nothing in this class registers it again on reattach unless bindData or
            // addSpecialListener is called.
            Logger.e("onDetachedFromWindow" + getAction().getProductName());
            OnColorChangeManagerImpl.getInstance().removeListener(getColorlListener());
            OnDoorColorChangeManagerImpl.getInstance().removeListener(getColorlListener());
        }
    }
}
