/*
 * Shows the result of a VIP purchase in a fixed-width dialog with no title that does not close
 * when touched outside. setTipsInfo fills in the amount and either picks one of three success
 * messages and button labels or sets the failure look. The success message depends on whether
 * member seats were bought and whether a plan exists. The listener gets onConfirmClick from the
 * confirm button and onCloseClick from both the close icon and the promotion link, which also
 * opens the promotion screen through ARouter. All three actions close the dialog, except confirm
 * when there is no listener.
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

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * dialog，回调接口
 */
public class VipPayResultDialog extends Dialog implements View.OnClickListener {


    /**
     * Set only by the two-argument constructor; both callbacks are skipped while it is null.
     */
    private OnConfirmListener listener;
    private Context mContext;

    public VipPayResultDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }

    /**
     * Only this constructor installs a listener and extends the window into the display cutout.
     */
    public VipPayResultDialog(Context context, OnConfirmListener listener) {
        this(context);
        this.listener = listener;

        //刘海屏幕设置
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(getWindow());

    }

    public VipPayResultDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);

        setContentView(LayoutInflater.from(mContext).inflate(cn.tellazo.user.R.layout.dialog_vip_pay_result, null));
        findViewById(cn.tellazo.user.R.id.iv_close).setOnClickListener(this);
        findViewById(cn.tellazo.user.R.id.btn_confirm).setOnClickListener(this);
        // The promotion-info row is a third clickable target, alongside close and confirm.
        findViewById(cn.tellazo.user.R.id.ll_check_promote_info).setOnClickListener(this);

        // 宽度为屏幕宽度减去30dp
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        int dp2px = QMUIDisplayHelper.dp2px(mContext, 30);
        // Width is the screen width minus 30dp, e.g. 1080 px at density 3 gives 1080 - 90 = 990
        // px.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels - dp2px;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Call this after construction; price fills in the amount string. On success, vipNum 2 means
     * member seats were bought and num is how many. Otherwise hasPlan chooses between a
     * plan-details button and an extra HTML success message.
     */
    public void setTipsInfo(boolean hasPlan, int vipNum, int num, String price, boolean success) {
        ((TextView) findViewById(cn.tellazo.user.R.id.tv_pay_sum)).setText(mContext.getString(cn.tellazo.user.R.string.string_pay_price_info, price));

        TextView tvResult = (TextView) findViewById(cn.tellazo.user.R.id.tv_result);
        Button btnConfirm = (Button) findViewById(cn.tellazo.user.R.id.btn_confirm);
        if (success) {
            tvResult.setText("支付成功!");
            tvResult.setTextColor(getContext().getResources().getColor(cn.tellazo.user.R.color.mainColor));
            TextView tvResultTips = (TextView) findViewById(cn.tellazo.user.R.id.tv_result_tips);
            tvResultTips.setVisibility(View.VISIBLE);
            // For example, num 5 gives "您已成功购买5个会员数量", and the button gets a plain confirm label.
            if (vipNum == 2) {//买了会员数量的
                tvResultTips.setText("您已成功购买" + num + "个会员数量");
                btnConfirm.setText("确认");
            } else {
                if (hasPlan) {
                    btnConfirm.setText("查看方案详情");
                } else {
                    ((TextView) findViewById(cn.tellazo.user.R.id.tv_result_success)).setText(StringUtil.fromHtml(cn.tellazo.user.R.string.vip_pay_success_tips_info));
                    findViewById(cn.tellazo.user.R.id.tv_result_success).setVisibility(View.VISIBLE);
                    btnConfirm.setText("进入VIP定制");
                }

            }

            ((ImageView) findViewById(cn.tellazo.user.R.id.iv_result_mark)).setImageResource(cn.tellazo.user.R.mipmap.ic_result_success);
        } else {
            // Failure hides the tips with INVISIBLE, so their space stays and the layout does not
            // shift. The success-only text view is left unchanged.
            btnConfirm.setText("重新支付");
            findViewById(cn.tellazo.user.R.id.tv_result_tips).setVisibility(View.INVISIBLE);
            tvResult.setText("支付失败！请重新支付");
            tvResult.setTextColor(Color.parseColor("#ffff0000"));
            ((ImageView) findViewById(cn.tellazo.user.R.id.iv_result_mark)).setImageResource(cn.tellazo.user.R.mipmap.ic_result_failure);
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Confirm acts only when a listener exists; without one the dialog stays open.
        if (id == cn.tellazo.user.R.id.btn_confirm) {
            //通过接口回调监听按钮的点击事件
            if (listener != null) {
                listener.onConfirmClick();
                this.dismiss();
                this.cancel();
            }
        } else if (id == cn.tellazo.user.R.id.iv_close) {
            // Closing notifies the listener through onCloseClick before dismissing.
            if (listener != null) {
                listener.onCloseClick();
            }
            this.dismiss();
            this.cancel();
        } else if (id == cn.tellazo.user.R.id.ll_check_promote_info) {
            // The promotion link is reported as a close, then it opens the promotion route and
            // closes the dialog.
            if (listener != null) {
                listener.onCloseClick();
            }
            ARouter.getInstance()
                    .build("/app/PromotionActivity")
                    .navigation();
            this.dismiss();
            this.cancel();
        }
    }

    /**
     * 自定义dialog监听器事件
     */
    public interface OnConfirmListener {
        /**
         * Called by the confirm button, whose label changes with the result shown.
         */
        void onConfirmClick();

        /**
         * Called by both the close icon and the promotion link, before the dialog closes.
         */
        void onCloseClick();
    }
}
