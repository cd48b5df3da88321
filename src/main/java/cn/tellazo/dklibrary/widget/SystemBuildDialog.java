/*
 * Shows a centered, titleless notice dialog with a cancel button and an optional confirm button,
 * filled by one of three setDataView overloads that the caller invokes after construction. The
 * overloads differ only in what they set: the two-string one keeps the layout's button labels, the
 * four-string one sets them, and the six-argument one also adds a colored, tappable range in the
 * body that opens LawAndStoreRuleActivity. The confirm button is hidden when no listener exists at
 * setDataView time, and either button closes the dialog.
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
import android.widget.TextView;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkbase.LawAndStoreRuleActivity;
import cn.tellazo.dklibrary.dkui.NotchScreenUtil;

public class SystemBuildDialog extends Dialog {

    /**
     * Null when the single-argument constructor is used; setDataView reads it to decide whether
     * the confirm button is shown.
     */
    private OnclickListener clickListener;

    public SystemBuildDialog(@NonNull Context context) {
        this(context, R.style.CustomDialog);
    }

    public SystemBuildDialog(Context context, OnclickListener listener) {
        this(context);
        clickListener = listener;
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(getWindow());
    }

    public SystemBuildDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Requested before setContentView, since window features can only be set before content is
        // added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置显示居中
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        setContentView(LayoutInflater.from(context).inflate(R.layout.custom_dialog_system_build, null));

    }


    /**
     * i_know_tv is the cancel side and now_full_tv the confirm side, labelled here with cancelText
     * and confirmText.
     */
    public void setDataView(String titleText, String contentText, String cancelText, String confirmText) {
        ((TextView) findViewById(R.id.title_tv)).setText(titleText);
        ((TextView) findViewById(R.id.content_tv)).setText(Html.fromHtml(contentText));
        ((TextView) findViewById(R.id.i_know_tv)).setText(cancelText);
        ((TextView) findViewById(R.id.now_full_tv)).setText(confirmText);

        // Checked when setDataView runs, so the listener has to come through the constructor
        // before this call for the confirm button to stay visible.
        if (clickListener == null) {
            findViewById(R.id.now_full_tv).setVisibility(View.GONE);
        }
        // Calls the listener without a null check; this button stays visible only when a listener
        // existed at setDataView time.
        findViewById(R.id.now_full_tv).setOnClickListener(v -> {
            clickListener.onClick(OnclickListener.TAG_CONFORM);
            this.dismiss();
            this.cancel();
        });
        // Works with or without a listener: it reports TAG_CANCEL only when one exists and closes
        // the dialog either way.
        findViewById(R.id.i_know_tv).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(OnclickListener.TAG_CANCEL);
            }
            this.dismiss();
            this.cancel();

        });
    }


    /**
     * Leaves both button labels as the layout defines them.
     */
    public void setDataView(String titleText, String contentText) {
        ((TextView) findViewById(R.id.title_tv)).setText(titleText);
        ((TextView) findViewById(R.id.content_tv)).setText(Html.fromHtml(contentText));

        if (clickListener == null) {
            findViewById(R.id.now_full_tv).setVisibility(View.GONE);
        }
        findViewById(R.id.now_full_tv).setOnClickListener(v -> {
            clickListener.onClick(OnclickListener.TAG_CONFORM);
            this.dismiss();
            this.cancel();
        });
        findViewById(R.id.i_know_tv).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(OnclickListener.TAG_CANCEL);
            }
            this.dismiss();
            this.cancel();

        });
    }

    public void setDataView(String titleText, String contentText, int startsIndex, int endIndex, String cancelText, String confirmText) {
        ((TextView) findViewById(R.id.title_tv)).setText(titleText);
        ((TextView) findViewById(R.id.content_tv)).setText(Html.fromHtml(contentText));
        ((TextView) findViewById(R.id.i_know_tv)).setText(cancelText);
        ((TextView) findViewById(R.id.now_full_tv)).setText(confirmText);
        // 左对齐
        ((TextView) findViewById(R.id.content_tv)).setGravity(Gravity.LEFT);
        SpannableStringBuilder textSub = new SpannableStringBuilder(contentText);
        // Offsets count characters of contentText as passed, ending before endIndex; for example 5
        // and 9 color and link four characters, and offsets beyond the text make setSpan throw.
        textSub.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.mainColor)), startsIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Taps reach this span only because content_tv is given LinkMovementMethod just below.
        textSub.setSpan(new TextClick(), startsIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) findViewById(R.id.content_tv)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.content_tv)).setText(textSub);

        if (clickListener == null) {
            findViewById(R.id.now_full_tv).setVisibility(View.GONE);
        }
        findViewById(R.id.now_full_tv).setOnClickListener(v -> {
            clickListener.onClick(OnclickListener.TAG_CONFORM);
            this.dismiss();
            this.cancel();
        });
        findViewById(R.id.i_know_tv).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(OnclickListener.TAG_CANCEL);
            }
            this.dismiss();
            this.cancel();

        });
    }



    /**
     * Opens LawAndStoreRuleActivity with type 1; the empty updateDrawState drops ClickableSpan's
     * default underline and link color.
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

    /**
     * The listener receives TAG_CONFORM (1) from the confirm button and TAG_CANCEL (0) from the
     * cancel button.
     */
    public interface OnclickListener {
        int TAG_CANCEL = 0;
        int TAG_CONFORM = 1;

        void onClick(int tag);
    }
}
