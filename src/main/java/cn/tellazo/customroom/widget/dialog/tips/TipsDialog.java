/*
 * Dialog that plays an animated tip image with Glide and reports button presses through a
 * DKCallBack2. setRES must be called before show: it picks a two-button layout with tip text for
 * three specific drawables, or a single-button layout for any other, then binds the views. The yes
 * button reports 1 and the no button reports 0, each after dismissing the dialog.
 */
package cn.tellazo.customroom.widget.dialog.tips;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.dklibrary.dkbase.DKCallBack2;
import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

import com.bumptech.glide.Glide;
import com.symemex.design.R;

public class TipsDialog extends Dialog {


    @BindView(R.id.iv)
    ImageView mIv;
    /**
     * Read when a button is clicked, not when a listener is installed, so it can be set before or
     * after setRES.
     */
    private DKCallBack2 callBack;

    public TipsDialog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);

        // 適配刘海屏
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(getWindow());
    }

    public DKCallBack2 getCallBack() {
        return callBack;
    }

    public TipsDialog setCallBack(DKCallBack2 callBack) {
        this.callBack = callBack;
        return this;
    }

    @OnClick(R.id.bt_yes)
    public void onViewClicked(View view) {
        dismiss();
        if (callBack != null) {
            callBack.action(1);
        }

    }

    public void setRES(int RES) {
        // For these three drawables the window is fixed at 400dp wide with wrapped height, and the
        // tip text comes from a string chosen per drawable.
        if (RES==R.drawable.custom_gif_ytg||RES==R.drawable.custom_gif_hcq||RES==R.drawable.custom_gif_skt){
            setContentView(R.layout.custom_gif_dialog_ytg);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width=QMUIDisplayHelper.dpToPx(400);
            params.height=WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            if (RES==R.drawable.custom_gif_hcq){
                String s = getContext().getString(R.string.custom_tips_hcq);
                ((TextView)findViewById(R.id.tv_tips)).setText(s);
            }else if (RES==R.drawable.custom_gif_skt){
                String s = getContext().getString(R.string.custom_tips_optimize);
                ((TextView)findViewById(R.id.tv_tips)).setText(s);
            }else if (RES==R.drawable.custom_gif_ytg){
                String s = getContext().getString(R.string.custom_tips22);
                ((TextView)findViewById(R.id.tv_tips)).setText(s);
            }
            // The no button exists only in the two-button layout, so its listener is set here
            // instead of through binding.
            findViewById(R.id.bt_no).setOnClickListener((view)->{
                dismiss();
                if (callBack != null) {
                    callBack.action(0);
                }
            });
        }else {
            setContentView(R.layout.custom_gif_dialog);
        }
        // Binding must follow setContentView so that mIv and the yes button exist; it also wires
        // the yes click to onViewClicked.
        ButterKnife.bind(this);
        // Using the application context ties the image request to the app rather than to this
        // dialog's context.
        Glide.with(getContext().getApplicationContext()).load(RES).into(mIv);
    }
}
