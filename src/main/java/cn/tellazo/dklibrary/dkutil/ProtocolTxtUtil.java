package cn.tellazo.dklibrary.dkutil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import cn.tellazo.dklibrary.R;

/**
 * Agreement text such as "我已阅读并同意《…》": the named parts are coloured and clickable, and a
 * tick box may stand in front of the text.
 */
public class ProtocolTxtUtil {

    public interface OnClickListener {
        /**
         * index is the position of the tapped part among the parts given to click.
         */
        void onClick(int index);
    }

    public interface OnImageClickListener {
        void onChecked();

        void onUnChecked();
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static class Builder {

        private String text;
        private int color;
        private OnClickListener clickListener;
        private String[] clickTexts = new String[0];

        private Context context;
        private OnImageClickListener imageClickListener;
        private boolean checked;

        /**
         * text is the whole sentence; each of clickTexts found in it is shown in color and taps on
         * it go to listener.
         */
        public Builder click(String text, @ColorInt int color, OnClickListener listener, String... clickTexts) {
            this.text = text;
            this.color = color;
            this.clickListener = listener;
            this.clickTexts = clickTexts;
            return this;
        }

        /**
         * Puts an unticked box in front of the text; each tap on it flips it and calls listener.
         */
        public Builder checkBox(Context context, TextView textView, OnImageClickListener listener) {
            this.context = context;
            this.imageClickListener = listener;
            return this;
        }

        /**
         * Shows the built text in textView and makes its parts clickable.
         */
        public Builder clickInto(TextView textView) {
            textView.setText(build(textView));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
            return this;
        }

        /**
         * Sets the box without calling the listener and shows the text again.
         */
        public void setChecked(Context context, boolean checked, TextView textView) {
            this.context = context;
            this.checked = checked;
            clickInto(textView);
        }

        private CharSequence build(TextView textView) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (imageClickListener != null) {
                builder.append("  ");
                Drawable box = context.getResources().getDrawable(
                        checked ? R.drawable.dk_protocol_checked : R.drawable.dk_protocol_unchecked);
                int size = (int) textView.getTextSize();
                box.setBounds(0, 0, size, size);
                builder.setSpan(new ImageSpan(box, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        checked = !checked;
                        clickInto(textView);
                        if (checked) {
                            imageClickListener.onChecked();
                        } else {
                            imageClickListener.onUnChecked();
                        }
                    }
                }, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int offset = builder.length();
            builder.append(text == null ? "" : text);
            for (int i = 0; i < clickTexts.length; i++) {
                int start = text == null ? -1 : text.indexOf(clickTexts[i]);
                if (start < 0) {
                    continue;
                }
                final int index = i;
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            clickListener.onClick(index);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, offset + start, offset + start + clickTexts[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return builder;
        }
    }
}
