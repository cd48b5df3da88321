package cn.tellazo.dklibrary.dkutil;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import cn.tellazo.dklibrary.R;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

/**
 * Short toasts over the context given to register. Only the latest toast is kept, so cancle
 * removes the one on screen.
 */
public class DkToastUtil {

    private static Context context;

    private static Toast toast;

    public static void register(Context context) {
        DkToastUtil.context = context.getApplicationContext();
    }

    public static void toToast(String msg) {
        cancle();
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void toToast(@StringRes int resId) {
        toToast(context.getString(resId));
    }

    /**
     * A warning toast: white text on red.
     */
    public static void toToastRed(String msg) {
        cancle();
        TextView textView = new TextView(context);
        int padding = QMUIDisplayHelper.dp2px(context, 12);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setBackgroundColor(context.getResources().getColor(R.color.dk_toast_red_bg));
        textView.setTextColor(context.getResources().getColor(R.color.dk_toast_red_text));
        textView.setGravity(Gravity.CENTER);
        textView.setText(msg);
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(textView);
        toast.show();
    }

    /**
     * For features that are not there yet.
     */
    public static void toBuildToast() {
        toToast(R.string.building);
    }

    /**
     * For a drop on a spot that cannot take the dragged part.
     */
    public static void noPlaceHere() {
        toToast(R.string.dk_no_place_here);
    }

    /**
     * Shows the throwable's message, or a generic one when it has none.
     */
    public static void throwableToast(Throwable throwable) {
        String msg = throwable == null ? null : throwable.getMessage();
        if (TextUtils.isEmpty(msg)) {
            toToast(R.string.dk_unknown_error);
        } else {
            toToast(msg);
        }
    }

    public static void cancle() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
