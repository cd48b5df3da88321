/*
 * Builds a fixed-layout tips dialog whose confirm button closes it and opens one of four routed
 * screens, chosen by an integer demand type. The constructors inflate the layout and wire the
 * close and confirm views to onClick. setDemandType and setTrialDays should be called before the
 * user taps: onClick reads demandType, and setTrialDays writes into the inflated text view.
 */
package com.symemex.design.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.symemex.design.R;

public class SimpleTipsDialog extends Dialog implements View.OnClickListener {
    /**
     * Defaults to 2, so without setDemandType a confirm tap opens the hole-type route.
     */
    private int demandType = 0x2;

    public SimpleTipsDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The no-title feature has to be requested before setContentView, because the platform
        // rejects it once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_simple_tips, null);
        setContentView(view);

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Leaves 30dp of margin across the screen width; on a 1080px-wide screen where 30dp comes
        // to 90px, the dialog is 990px wide.
        params.width = context.getResources().getDisplayMetrics().widthPixels - QMUIDisplayHelper.dp2px(context, 30);
        getWindow().setAttributes(params);
    }

    public SimpleTipsDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
        // Only this constructor applies the notch-screen layout to the window; the themed
        // constructor skips it.
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(this.getWindow());
    }

    public void setDemandType(int demandType) {
        this.demandType = demandType;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                // cancel still notifies any cancel listener even though dismiss has already run.
                this.cancel();

                break;
            case R.id.btn_confirm:
                this.dismiss();
                this.cancel();
                // Only the confirm button leads to navigation, and it starts after the dialog is
                // closed.
                startCustomizing();
                break;
            default:
                break;
        }
    }

    private void startCustomizing() {
        // Each known type opens its own route with demand_type set to that same value and
        // is_publish set to false; any other value, such as 16, opens nothing.
        switch (demandType) {
            case 64:
                ARouter.getInstance().build("/step/BookCabinetActivity").withInt("demand_type", 64)
                        .withBoolean("is_publish", false)
                        .navigation();
                break;
            case 4:
                ARouter.getInstance().build("/step/OutWallSetCabinetParamsActivity").withInt("demand_type", 4)
                        .withBoolean("is_publish", false).navigation();
                break;
            case 8:
                ARouter.getInstance().build("/step/HingedDoorAffirmSetParamsActivity").withInt("demand_type", 8)
                        .withBoolean("is_publish", false).navigation();
                break;
            case 2:
                ARouter.getInstance().build("/step/ChoiceTypeOfHoleActivity").withInt("demand_type", 2)
                        .withBoolean("is_publish", false).navigation();
                break;
        }
    }

    public void setTrialDays(int trialDays) {
        String str = getContext().getString(R.string.string_first_use_trial_days, trialDays);
        SpannableString spannableString = new SpannableString(str);
        // Colors the characters from index 5 up to, but not including, the first "天" in the
        // formatted text. setSpan needs that index to be 5 or more, so the string resource must
        // place the character there.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.mainColor)), 5
                , str.indexOf("天"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ((TextView) findViewById(R.id.tv_trial_days)).setText(spannableString);
    }
}
