/*
 * Shows the result of a recharge payment in a fixed-width dialog with no title that does not close
 * when touched outside. The constructors build and size the window. setTipsInfo then fills in the
 * amount and a coupon tip and sets either the success or the failure look. The confirm button
 * hands control to the OnConfirmListener and closes the dialog; the close icon just closes it.
 */
package cn.tellazo.user.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

/**
 * dialog，回调接口
 */
public class RechargePayResultDialog extends Dialog implements View.OnClickListener {


    /**
     * Set only by the two-argument constructor. While it is null, the confirm button neither calls
     * back nor closes the dialog.
     */
    private OnConfirmListener listener;
    private Context mContext;

    public RechargePayResultDialog(@NonNull Context context) {
        // Passes the library's CustomDialog style to the themed constructor, which does all of the
        // setup.
        this(context, R.style.CustomDialog);
    }

    /**
     * Only this constructor installs a listener and extends the window into the display cutout;
     * the other two do neither.
     */
    public RechargePayResultDialog(Context context, OnConfirmListener listener) {
        this(context);
        this.listener = listener;

        //刘海屏幕设置
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(getWindow());

    }

    public RechargePayResultDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        // The no-title feature has to be requested before setContentView, or the platform rejects
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close the dialog, so it closes only through its buttons or the
        // back key.
        setCanceledOnTouchOutside(false);

        setContentView(LayoutInflater.from(mContext).inflate(cn.tellazo.user.R.layout.dialog_recharge_pay_result, null));
        findViewById(cn.tellazo.user.R.id.iv_close).setOnClickListener(this);
        findViewById(cn.tellazo.user.R.id.btn_confirm).setOnClickListener(this);

        // 宽度为屏幕宽度减去30dp
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        int dp2px = QMUIDisplayHelper.dp2px(mContext,30);
        // Width is the screen width minus 30dp; on a 1080 px screen at density 3, 30dp is 90 px,
        // which gives 990 px.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - dp2px;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Call this after construction, since it writes into the inflated views. payStr and add_copy
     * are formatted into string resources, and isSuccess picks which look is shown.
     */
    public void setTipsInfo(boolean copiesFlag, String payStr, int add_copy, boolean isSuccess) {
        ((TextView) findViewById(cn.tellazo.user.R.id.tv_pay_sum)).setText(mContext.getString(cn.tellazo.user.R.string.string_pay_price_info, payStr));

       TextView tvResult= (TextView) findViewById(cn.tellazo.user.R.id.tv_result);
        TextView tvResultTips= (TextView) findViewById(cn.tellazo.user.R.id.tv_result_tips);
        // The coupon tip is rendered as HTML and filled in for both results, though it is shown
        // only on success.
        tvResultTips.setText(StringUtil.fromHtml(mContext.getString(cn.tellazo.user.R.string.string_pay_result_coupon_info, add_copy)));

        Button btnConfirm = (Button) findViewById(cn.tellazo.user.R.id.btn_confirm);if (isSuccess){
            btnConfirm.setText("确认");
            tvResult.setText("支付成功!");
            tvResult.setTextColor(getContext().getResources().getColor(cn.tellazo.user.R.color.mainColor));
            findViewById(cn.tellazo.user.R.id.tv_result_tips).setVisibility(View.VISIBLE);
            ((ImageView)findViewById(cn.tellazo.user.R.id.iv_result_mark)).setImageResource(cn.tellazo.user.R.mipmap.ic_result_success);
        } else {
            btnConfirm.setText("重新支付");
            // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift.
            findViewById(cn.tellazo.user.R.id.tv_result_tips).setVisibility(View.INVISIBLE);
            tvResult.setText("支付失败！请重新支付");
            tvResult.setTextColor(Color.parseColor("#ffff0000"));
            ((ImageView)findViewById(cn.tellazo.user.R.id.iv_result_mark)).setImageResource(cn.tellazo.user.R.mipmap.ic_result_failure);
        }
    }


    @Override
    public void onClick(View view) {
        // Confirm calls back before closing. Close only dismisses the dialog and does not notify
        // the listener.
        int id = view.getId();
        if (id == cn.tellazo.user.R.id.btn_confirm) {
            //通过接口回调监听按钮的点击事件
            if (listener != null) {
                listener.onConfirmClick();
                this.dismiss();
                this.cancel();
            }
        } else if (id == cn.tellazo.user.R.id.iv_close) {
            this.dismiss();
            this.cancel();
        }
    }

    /**
     * 自定义dialog监听器事件
     */
    public interface OnConfirmListener {
        void onConfirmClick();
    }
}
