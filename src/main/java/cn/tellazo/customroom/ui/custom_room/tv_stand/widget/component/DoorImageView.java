/*
 * Shows one cabinet door in the room designer as an ImageView bound to a SchemeDoorBean through a
 * lazily built ZAction. The picture comes from one of three places: a network image picked from
 * the current CabinetColorBean's door config, a bitmap drawn by the color-change manager
 * singleton, or a bundled drawable for the alloy door. Color changes arrive through onChange once
 * bindData has registered the view with that manager, and onDetachedFromWindow unregisters it.
 * onSizeChanged picks the image again, because a locally drawn bitmap needs the measured view
 * size.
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
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.pojo.remote.custom_room.DoorCTImageConfig;
import cn.tellazo.customroom.pojo.remote.custom_room.DoorNetImageBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeDoorBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeProductsBean;
import cn.tellazo.customroom.pojo.remote.custom_room.SchemeSchemesBean;
import cn.tellazo.customroom.ui.custom_room.ZHCustomRoomActivity;
import cn.tellazo.customroom.ui.custom_room.common.util.CustomRoomViewUtils2;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ActionHolder;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnColorListener;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.OnOperatorCallBack;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.Rules;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.i.ZAction;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.OnDoorManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.RulesAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.ZActionAdapter;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnDoorColorChangeManagerImpl;
import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.pojo.DoorBean;
import cn.tellazo.customroom.widget.popup.modules.pop.CabinetColorBean;
import cn.tellazo.dklibrary.dkutil.Logger;
import cn.tellazo.dklibrary.dkutil.qiniu.PicUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 柜门
 */
@SuppressLint("AppCompatCustomView")
public class DoorImageView extends ImageView implements ActionHolder<SchemeDoorBean>,
        OnColorListener
{
    /**
     * Created on first call to getRules, and reused after that.
     */
    private Rules<SchemeDoorBean> _rules;
    /**
     * Created on first call to getAction, which the constructor already makes through initialize.
     */
    private ZAction<SchemeDoorBean> _action;

    /**
     * bindData stores the bean and may register for color changes. Only the alloy door named by
     * scheme_name gets drawRes at once; other doors only invalidate, and their real picture is set
     * in onSizeChanged once the view has a size.
     */
    public static ImageView createDoorView(Context activity, SchemeDoorBean doorBean, int drawRes) {
        DoorImageView doorImageView = new DoorImageView(activity);
        doorImageView.getAction().bindData(doorBean);
        if ("综合柜铝合金门".equals(doorBean.getScheme_name())) {
            doorImageView.setImageResource(drawRes);
        } else {
            doorImageView.invalidate();
        }
        return doorImageView;
    }

    //更新每一个门的x,y,width,height
    public static void updateLps(ViewGroup.MarginLayoutParams lp, SchemeSchemesBean cbin_bean, SchemeDoorBean doorBean) {
        // Door margins are the cabinet's offset plus the door's offset inside it, both in mm,
        // converted once; for example, cabinet left 100 plus door left 18 gives getPx3(118).
        lp.leftMargin = CustomRoomViewUtils2.getPx3(cbin_bean.getM_left_mm() + doorBean.getM_left_mm());
        lp.topMargin = CustomRoomViewUtils2.getPx3(cbin_bean.getM_top_mm() + doorBean.getM_top_mm());
        lp.width = CustomRoomViewUtils2.getPx3(doorBean.getScheme_width());
        lp.height = CustomRoomViewUtils2.getPx3(doorBean.getScheme_height());
    }


    public DoorImageView(Context context) {
        this(context, null);
    }

    public DoorImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public DoorImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
        // Overlay color that onDraw paints over the whole door while the shadow flag is on.
        color_2 = getResources().getColor(R.color.red_56_23);
        // setZ needs API 21, which is why the constructor suppresses NewApi.
        setZ(20.0f);
    }

    private void initialize() {
        getAction();
        setScaleType(ScaleType.FIT_XY);
    }


    @NonNull
    @Override
    public ZAction<SchemeDoorBean> getAction() {
        if (_action == null) {
            // Reads and writes name and size straight on the bound bean, so getData() must be set
            // by bindData before any of these are called.
            _action = new ZActionAdapter<SchemeDoorBean>(this) {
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
                public ZAction<SchemeDoorBean> setWidthMm(float widthMm) {
                    // The bean keeps whole millimetres, so 450.7 is stored as 450 before the
                    // adapter handles the float.
                    getData().setScheme_width((int) widthMm);
                    return super.setWidthMm(widthMm);
                }

                @Override
                public ZAction<SchemeDoorBean> setHeightMm(float heightMm) {
                    getData().setScheme_height((int) heightMm);
                    return super.setHeightMm(heightMm);
                }

                @Override
                public ZAction<SchemeDoorBean> bindData(SchemeDoorBean data) {
                    setData(data);
                    // Records which view shows this bean, by that view's hash code.
                    data.setComponentViewHashCode(getComponentView().hashCode());
                    //如果是合金门就不要接受颜色改变的通知
                    if (!"综合柜铝合金门".equals(data.getProduct_type())) {
                        // After this, the manager calls onChange on this view whenever the cabinet
                        // color changes.
                        OnDoorColorChangeManagerImpl.getInstance().addListener(DoorImageView.this.getColorlListener());
                    }
                    return this;
                }
            };
        }
        return _action;
    }

    @Override
    public Rules<SchemeDoorBean> getRules() {
        if (_rules == null) {
            _rules = new RulesAdapter<SchemeDoorBean>(this) {

            };
        }
        return _rules;
    }

    /**
     * Last color applied, compared by reference in onChange. It is cleared on detach so that a
     * reattached view applies the color again.
     */
    private CabinetColorBean cabinetColorBean;

    @Override
    public void onChange(Bitmap bitmap, CabinetColorBean cabinetColorBean) {
        // Only the same instance is skipped; an equal but different bean is still processed.
        if (cabinetColorBean == this.cabinetColorBean) {
            return;
        }
        this.cabinetColorBean = cabinetColorBean;
        String productName = getAction().getProductName();
        //指定的是柜体的颜色
        if (!"综合柜铝合金门".equals(productName)) {
            // Both color fields of the bean take the new number, so the stored scheme carries the
            // new color for every non-alloy door.
            invalidate();
            getAction().getData().setScheme_color_no(cabinetColorBean.getColor_no());
            getAction().getData().setColor_no(cabinetColorBean.getColor_no());
        }
        // A matching network image wins, and only when none is found is the bitmap drawn locally.
        if (loadDoorImage(productName, cabinetColorBean)) {
            return;
        }
        drawDoorBitmap(productName);
    }

    /**
     * Uses the color already received if there is one, otherwise the activity's static color, then
     * the same network-then-draw fallback as onChange.
     */
    public void setDoorBitmap(String productName) {
        //从保存的状态信息加载。
        if (cabinetColorBean == null && ZHCustomRoomActivity.cabinetColorBean != null) {
            cabinetColorBean = ZHCustomRoomActivity.cabinetColorBean;
        }
        if (cabinetColorBean != null && loadDoorImage(productName, cabinetColorBean)) {
            return;
        }

        drawDoorBitmap(productName);
    }

    /**
     * Does nothing for a null name, the alloy door, zero height, a missing light bitmap, or a view
     * not yet measured. The bitmap is sized to the current pixel size, which is why onSizeChanged
     * calls this path again.
     */
    private void drawDoorBitmap(String productName) {
        float mHeight = getAction().getHeightMm();
        //处理柜子
        if (productName != null && !"综合柜铝合金门".equals(productName) && mHeight != 0) {
            Bitmap bitmapColLight = OnDoorColorChangeManagerImpl.getInstance().getBitmapColLight();
            if (bitmapColLight != null && getWidth() > 0 && getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                //创建画布
                Canvas canvas = new Canvas(bitmap);
                OnDoorColorChangeManagerImpl.getInstance().drawCatbinetColor(canvas, productName, bitmapColLight, (int) mHeight, getAction().getData());
                // Clears any horizontal mirroring left by loadDoorImage, since the drawn bitmap
                // already has its orientation.
                setScaleX(1.0f);
                setImageBitmap(bitmap);
            }
        }
    }

    private final int color_2;

    /**
     * Returns true only when an image URL was handed to PicUtil. grid starts at "2" and type at
     * the bean's door_type, or "00" when that is empty.
     */
    private boolean loadDoorImage(String productName, CabinetColorBean cabinetColorBean) {
        String grid = "2";
        String type = getAction().getData().getDoor_type();
        if (TextUtils.isEmpty(type)) {
            type = "00";
        }
        SchemeDoorBean data = getAction().getData();
        Object tag = getTag();
        //网络加载
        int height = getAction().getData().getS_height_mm();
        // The layout comes only from the view's tag, and without it the defaults above are used.
        if (tag instanceof CustomRoomLayout) {
            CustomRoomLayout layout = (CustomRoomLayout) tag;
            // XGG layouts always match grid "1" and keep the bean's own door_type.
            if ("XGG".equals(layout.getScheme_type())) {
                grid = "1";
            } else {
                // Grid is the door height divided by the layout's average interval, rounded; for
                // example, 700 / 350 gives "2".
                int count = Math.round(height / layout.getAverageHgbYInterval());
                grid = String.valueOf(count);
                //处理门的种类
                if ("综合柜铝合金门".equals(productName)) {
                    type = "LHJ";
                } else if ("综合柜木框门".equals(productName)) {
                    type = "BL";
                } else {
                    type = "PB";
                }
            }
        }

        Logger.e("loadDoorImage", grid + "productName=" + productName + "=door_type" + type);
        // Returning false here sends the caller to the local drawing fallback.
        if (data == null || cabinetColorBean == null || cabinetColorBean.getDoor_ct_image_config() == null) {
            return false;
        }
        List<DoorCTImageConfig> door_ct_image_config = cabinetColorBean.getDoor_ct_image_config();
        // A door counts as double when the bean says 2 doors or it is at least 784 mm wide; for
        // example, a single door 800 mm wide still matches double-door images.
        boolean doubleDoor = data.getScheme_door_count() == 2 ? true : false;
        doubleDoor = data.getScheme_width() >= 784 || doubleDoor;
        // Only the first config whose door_type matches is searched. If that config has no images,
        // or none fits both grid and door count, the result is false and later configs are not
        // checked.
        for (DoorCTImageConfig doorCTImageConfig : door_ct_image_config) {
            if (TextUtils.equals(doorCTImageConfig.getDoor_type(), type)) {
                List<DoorNetImageBean> door_image = doorCTImageConfig.getDoor_image();
                if (door_image == null || door_image.size() <= 0) {
                    return false;
                }
                for (DoorNetImageBean doorNetImageBean : door_image) {
                    boolean currentDoubleDoor = doorNetImageBean.isDoubleDoor();
                    String string = Arrays.toString(doorNetImageBean.getGrids());
                    // The grid is matched against each entry of the array's string form, for example
                    // "[2, 3]". The single/double flag must also agree.
                    if (Arrays.asList(string.substring(1, string.length() - 1).split(", ")).contains(grid)
                            && currentDoubleDoor == doubleDoor) {
                        //处理方向
                        if (data.getScheme_door_direction() == 1) {
                            // Direction 1 mirrors the image horizontally, and any other value
                            // shows it as is.
                            setScaleX(-1.0f);
                        } else {
                            setScaleX(1.0f);
                        }
                        PicUtil.setNormalPhotoNoReducePic(this, doorNetImageBean.getDoor_image());
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Painted after the image, so the color covers the whole door.
        if (drawShadow) {
            canvas.drawColor(color_2);
        }
    }

    /**
     * Switched by drawShadow and cancelDraw, and each switch invalidates so onDraw runs again.
     */
    private boolean drawShadow = false;

    public void cancelDraw() {
        setDrawShadow(false);
    }

    public void drawShadow() {
        setDrawShadow(true);
    }

    private void setDrawShadow(boolean drawShadow) {
        this.drawShadow = drawShadow;
        invalidate();
    }

    @Override
    @Nullable
    public OnColorListener getColorlListener() {
        // The view is its own color listener, so bindData and removeListener add and remove this
        // same object.
        return this;
    }

    @Override
    public void removeListener() {
        OnDoorColorChangeManagerImpl.getInstance().removeListener(this);
    }


    @Override
    public void setScaleType(ScaleType scaleType) {
        // Every scale type is forced to FIT_XY so the image fills the door's size; other requests
        // are only logged.
        if (scaleType != ScaleType.FIT_XY) {
            Logger.e(getClass().getSimpleName(), "setScaleType: " + scaleType);
        }
        super.setScaleType(ScaleType.FIT_XY);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // First tries a network image with the activity's static color. If that fails, alloy doors
        // get a bundled drawable and all other doors go through setDoorBitmap.
        super.onSizeChanged(w, h, oldw, oldh);
        String productName = getAction().getProductName();
        if (ZHCustomRoomActivity.cabinetColorBean != null
                && loadDoorImage(productName, ZHCustomRoomActivity.cabinetColorBean)){
            return;
        }

        if ("综合柜铝合金门".equals(productName)) {
            float currentWidth = getAction().getWidthMm();
            float currentHeight = getAction().getHeightMm();
            // Keyed by height in mm, so only an exact height match finds an entry.
            Map<Float, DoorBean> doorBeanMap = OnDoorManagerImpl.DOOR_MAP_LIST.get("综合柜铝合金门");
            if (getAction().getData().getScheme_door_count() == 2) {
                setImageResource(R.mipmap.custom_ic_hejinmen_shuang637);
            } else {
                //单门
                DoorBean doorBean = doorBeanMap.get(currentHeight);
                if (doorBean != null) {
                    // With one door, a width of at least 784 mm still takes the entry's double
                    // drawable; otherwise it takes the single one.
                    setImageResource(currentWidth >= 784 ? doorBean.getDoubleDrawableRes() : doorBean.getSingleDrawableRes());
                } else {
                    // Default drawable when no entry matches the height.
                    setImageResource(R.mipmap.custom_ic_hejinmen637);
                }
            }
        } else {
            setDoorBitmap(productName);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the tag and the color, and unregistering, means a reattached view gets nothing
        // from the old layout, and no color callback reaches a detached view.
        setTag(null);
        this.cabinetColorBean = null;
        OnDoorColorChangeManagerImpl.getInstance().removeListener(this);
    }

    /**
     * Holds a float array with a view and a product bean; each setter returns this so calls can be
     * chained.
     */
    public static class DoorAreaParams {
        private float[] params;
        private View bottomHgbView;
        private SchemeProductsBean hgbBean;

        public DoorAreaParams(float[] params, View bottomHgbView, SchemeProductsBean hgbBean) {
            this.params = params;
            this.bottomHgbView = bottomHgbView;
            this.hgbBean = hgbBean;
        }

        public float[] getParams() {
            return params;
        }

        public DoorAreaParams setParams(float[] params) {
            this.params = params;
            return this;
        }

        public View getBottomHgbView() {
            return bottomHgbView;
        }

        public DoorAreaParams setBottomHgbView(View bottomHgbView) {
            this.bottomHgbView = bottomHgbView;
            return this;
        }

        public SchemeProductsBean getHgbBean() {
            return hgbBean;
        }

        public DoorAreaParams setHgbBean(SchemeProductsBean hgbBean) {
            this.hgbBean = hgbBean;
            return this;
        }
    }

    @Override
    public OnOperatorCallBack getCallBack() {
        // No operator callback for doors, so callers receive null.
        return null;
    }

    @Override
    public int getDirection() {
        return 8;
    }
}
