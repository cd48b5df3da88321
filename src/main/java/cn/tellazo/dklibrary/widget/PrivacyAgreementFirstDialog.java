/*
 * Shows a titleless privacy agreement dialog whose body has one colored, tappable range that opens
 * LawAndStoreRuleActivity. Each constructor chains down to the theme constructor, which inflates
 * the layout, sizes the window and fills it through setDataView with fixed text. The listener
 * constructor assigns the callback only after that has run. Button taps report TAG_CONFORM or
 * TAG_CANCEL and then close the dialog.
 */
package cn.tellazo.dklibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkbase.LawAndStoreRuleActivity;
import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

public class PrivacyAgreementFirstDialog extends Dialog {

    /**
     * Read inside the button handlers at tap time, not when setDataView attaches them, so
     * assigning it after setDataView has run still takes effect.
     */
    private OnPrivacyAgreementListener clickListener;

    public PrivacyAgreementFirstDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }

    public PrivacyAgreementFirstDialog(Context context, OnPrivacyAgreementListener listener) {
        this(context);
        clickListener = listener;
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(this.getWindow());
    }

    public PrivacyAgreementFirstDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Must come before setContentView, because window features can only be requested before
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(LayoutInflater.from(context).inflate(R.layout.custom_dialog_privacy_agreement, null));

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is the screen width less 40dp in pixels, and height follows the content; for
        // example, a 1080px screen where 40dp is 120px gives a 960px window.
        params.width = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dpToPx(40);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // 23 and 40 are character offsets into the content string, so changing that text means
        // updating them to keep the linked range in place.
        setDataView("注册协议及隐私政策", "为了更好的保障您的个人权益，请您充分阅读并理解《易道导购-用户注册认证服务条款》，点击\"同意\"开始接受我们的服务。", 23, 40);
    }


    public void setDataView(String title, String content, int startsIndex, int endIndex) {
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        ((TextView) findViewById(R.id.content_tv)).setText(Html.fromHtml(content));
        // 左对齐
        ((TextView) findViewById(R.id.content_tv)).setGravity(Gravity.LEFT);
        SpannableStringBuilder textSub = new SpannableStringBuilder(content);
        // The range runs from startsIndex up to but not including endIndex; offsets outside the
        // text make setSpan throw.
        textSub.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.mainColor)), startsIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This span only gets taps because content_tv is given LinkMovementMethod just below.
        textSub.setSpan(new TextClick(), startsIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) findViewById(R.id.content_tv)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.content_tv)).setText(textSub);

        // Each button reports its tag first and then closes the dialog; cancel also notifies any
        // OnCancelListener that has been set.
        findViewById(R.id.tv_yes).setOnClickListener(v -> {
            clickListener.onClick(OnPrivacyAgreementListener.TAG_CONFORM);
            this.dismiss();
            this.cancel();
        });
        findViewById(R.id.tv_no).setOnClickListener(v -> {
            clickListener.onClick(OnPrivacyAgreementListener.TAG_CANCEL);
            this.dismiss();
            this.cancel();

        });
    }


    /**
     * Opens LawAndStoreRuleActivity with extra type = 1; the empty updateDrawState skips
     * ClickableSpan's default link color and underline, so only the ForegroundColorSpan color
     * shows.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            Intent intent = new Intent(getContext(), LawAndStoreRuleActivity.class);
            intent.putExtra("type", 1);
            getContext().startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {

        }
    }

    public interface OnPrivacyAgreementListener {
        int TAG_CANCEL = 0;
        int TAG_CONFORM = 1;

        void onClick(int tag);
    }
}
