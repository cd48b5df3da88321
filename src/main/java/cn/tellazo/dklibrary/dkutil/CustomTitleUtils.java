package cn.tellazo.dklibrary.dkutil;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * Title bars placed above an activity's content.
 */
public class CustomTitleUtils {

    /**
     * Inflates titleLayout and puts it above the content the activity has set, in a vertical
     * LinearLayout that replaces the content root; the content keeps the rest of the height.
     * Returns the title view.
     */
    public static View init(Activity activity, @LayoutRes int titleLayout) {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        View title = LayoutInflater.from(activity).inflate(titleLayout, contentParent, false);
        LinearLayout wrapper = new LinearLayout(activity);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(title);
        if (content != null) {
            contentParent.removeView(content);
            wrapper.addView(content, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        contentParent.addView(wrapper, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return title;
    }

    /**
     * Gives the status bar the title bar's colour.
     */
    public static void compat(Activity activity, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
