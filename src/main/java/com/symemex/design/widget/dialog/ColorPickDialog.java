/*
 * Shows a dialog for choosing a colour from an HSV palette or from the cabinet preview's bitmap,
 * with a brightness slider, a hex label, an alpha tile and a live cabinet preview. The constructor
 * inflates the layout and binds tvOpTips and the radio handlers through ButterKnife. It then sets
 * up the picker, sizes the window and sets the OnOpenStandardDoorChange fixed-random flag, which
 * the dismiss listener clears again. Each picker change goes through setLayoutColor, which makes
 * the hex label the value used for both confirming and reseeding the palette. initColor should be
 * called after construction to seed the picker and the preview.
 */
package com.symemex.design.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import cn.tellazo.customroom.ui.custom_room.tv_stand.widget.impl.drawcolor.OnOpenStandardDoorChange;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

import com.symemex.colorpick.AlphaTileView;
import com.symemex.colorpick.ColorPickerView;
import com.symemex.colorpick.flag.BubbleFlag;
import com.symemex.colorpick.flag.FlagMode;
import com.symemex.colorpick.listener.ColorEnvelopeListener;
import com.symemex.colorpick.view.sliders.BrightnessSlideBar;
import com.symemex.design.R;
import com.symemex.design.bean.ColorList;
import com.symemex.design.widget.cabinetpreview.CabinetColorPreview;

import java.util.Locale;

public class ColorPickDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private CabinetColorPreview cabinetColorPreview;
    private ColorPickerView colorPickerView;
    private TextView colorTv;
    private TextView tvTitle;
    private BrightnessSlideBar brightnessSlideBar;
    private OnColorConfirmListener listener;
    /**
     * Every constructor passes a title that replaces this default; the same string is shown and is
     * also the key given to the preview's init and change calls.
     */
    private String title = "选择颜色";
    @BindView(R.id.tv_op_tips)
    TextView tvOpTips;

    public ColorPickDialog(@NonNull Context mContext, @StyleRes int themeResId, String title) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.title = title;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_color_pick, null);
        setContentView(view);
        // Must run after setContentView because it looks up tvOpTips and the radio buttons in the
        // inflated view; onRadioCheck depends on both.
        ButterKnife.bind(this, view);
        ((TextView) this.findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        initColorView();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Leaves a 30 dp margin. For example, a 1080 px wide screen at density 3 gives 1080 − 90 =
        // 990 px.
        lp.width = mContext.getResources().getDisplayMetrics().widthPixels - QMUIDisplayHelper.dp2px(mContext, 30);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // Releases the picker and clears the fixed-random flag. Both happen only when
        // colorPickerView is non-null.
        setOnDismissListener(dialog -> {
            if (colorPickerView != null) {
                colorPickerView.onDestroy();
                OnOpenStandardDoorChange.getInstance().setFixRandom(false);
            }
        });

        //弹窗显示期间固定随机值，关闭时恢复
        OnOpenStandardDoorChange.getInstance().setFixRandom(true);

    }

    /**
     * The colour string is parsed first, so a string Color.parseColor cannot read throws before
     * the picker, preview or label change; the exception is printed and swallowed.
     */
    public void initColor(final ColorList.ColorInfo colorInfo, String color) {
        try {
            int paintColor = Color.parseColor(color);
            colorPickerView.setInitialColor(paintColor);
            cabinetColorPreview.initCabinetView(title, colorInfo);
            setLayoutColor(paintColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ColorPickDialog(@NonNull Context context, String title) {
        this(context, R.style.CustomDialog, title);
    }

    public ColorPickDialog(Context context, OnColorConfirmListener onColorConfirmListener, String title) {
        this(context, title);
        listener = onColorConfirmListener;
    }

    private void initColorView() {
        cabinetColorPreview = findViewById(R.id.cabinet_preview);
        colorTv = (TextView) findViewById(R.id.textView);
        colorPickerView = (ColorPickerView) findViewById(R.id.colorPickerView);
        BubbleFlag marker = new BubbleFlag(mContext);
        marker.setFlagMode(FlagMode.FADE);
        colorPickerView.setFlagView(marker);
        // fromUser is ignored, so programmatic colour changes also update the label, tile and
        // preview.
        colorPickerView.setColorListener(((ColorEnvelopeListener) (envelope, fromUser) -> {
            setLayoutColor(envelope.getColor());
        }));
        brightnessSlideBar = findViewById(R.id.brightnessSlide);
        colorPickerView.attachBrightnessSlider(brightnessSlideBar);
    }

    @OnCheckedChanged({R.id.rb_pick_color, R.id.rb_pick_img})
    public void onRadioCheck(CompoundButton checkBox, boolean check) {
        int id = checkBox.getId();
        // Switching radios also delivers an unchecked event for the previously selected button;
        // only the newly checked one is acted on.
        if (!check) return;
        switch (id) {
            case R.id.rb_pick_color:
                colorPickerView.setHsvPaletteDrawable();
                colorPickerView.attachBrightnessSlider(brightnessSlideBar);
                brightnessSlideBar.setVisibility(View.VISIBLE);
                tvOpTips.setVisibility(View.INVISIBLE);
                // Parses the "#RRGGBB" label back into a colour, so returning to the palette keeps
                // the last picked colour.
                colorPickerView.setInitialColor(Color.parseColor(colorTv.getText().toString()));
                break;
            case R.id.rb_pick_img:
                // Without a preview bitmap nothing changes, and the palette and slider stay as
                // they were even though the image radio is checked.
                if (cabinetColorPreview.getColorBitmap() != null) {
                    brightnessSlideBar.setVisibility(View.INVISIBLE);
                    tvOpTips.setVisibility(View.VISIBLE);
                    colorPickerView.detachBrightnessSlider();
                    colorPickerView.setPaletteDrawable(new BitmapDrawable(cabinetColorPreview.getColorBitmap()));
                }
                break;
        }
    }


    @SuppressLint("SetTextI18n")
    private void setLayoutColor(int color) {
        // Keeps the label, alpha tile and cabinet preview showing the same colour; the label is
        // what confirm hands out.
        colorTv.setText("#" + getHexCode2(color));
        ((AlphaTileView) findViewById(R.id.alphaTileView)).setPaintColor(color);
        cabinetColorPreview.changeCabinetColor(title, color);
    }

    /**
     * Drops alpha and formats as uppercase RRGGBB. For example, 0xFF3366CC gives red 0x33, green
     * 0x66 and blue 0xCC, which produces "3366CC".
     */
    private String getHexCode2(@ColorInt int color) {
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);
        String temp = "%02X%02X%02X";//16进制占位
        return String.format(Locale.getDefault(), temp, red, green, blue);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                cancel();
                break;
            // Closes the dialog first and then passes the label text, such as "#3366CC", to the
            // listener if one was set.
            case R.id.btn_confirm:
                dismiss();
                cancel();
                if (listener != null) {
                    listener.onColorConfirm(colorTv.getText().toString());
                }
                break;
        }
    }

    public interface OnColorConfirmListener {
        void onColorConfirm(String colorCode);
    }
}
