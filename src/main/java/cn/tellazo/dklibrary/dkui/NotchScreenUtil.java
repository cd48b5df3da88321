package cn.tellazo.dklibrary.dkui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import cn.tellazo.dklibrary.dkbase.DKApplication;

/**
 * Notch (display cutout) helpers.
 */
public class NotchScreenUtil {

    /**
     * Whether the screen has a cutout. A null context falls back to the application context.
     * Before Android 10 only an attached activity window can tell; below Android 9 there is none.
     */
    public static boolean hasNotchInScreen(Context context) {
        if (context == null) {
            context = DKApplication.getContext();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            return wm != null && wm.getDefaultDisplay().getCutout() != null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context instanceof Activity) {
            WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
            return insets != null && insets.getDisplayCutout() != null;
        }
        return false;
    }

    /**
     * Lets the window lay out into the cutout area along the short edges (Android 9 and up).
     */
    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        window.setAttributes(attributes);
    }
}
