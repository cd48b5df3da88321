/*
 * A centered dialog with no title and three buttons: rebook, back to home and cancel. ButterKnife
 * binds the inflated layout, so each button click calls one of the annotated handlers. Rebook and
 * back-to-home dismiss the dialog and then pass a string constant to the OnclickListener, if one
 * was given. Cancel only dismisses. show also tries to hide the system navigation bars.
 */
package cn.tellazo.customroom.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tellazo.customroom.R;
import cn.tellazo.dklibrary.dkui.NotchScreenUtil;
import cn.zero.lib.onSingleClick;

public class BackToHomeChoiceDialog extends Dialog {

    private OnclickListener clickListener;

    /**
     * These strings go to OnclickListener.onClick so the caller can tell which button was pressed.
     */
    public static String BREAK_TO_HOME = "BACK_TO_HOME";
    public static String SHARE = "SHARE";
    public static String REBOOK = "REBOOK";


    public BackToHomeChoiceDialog(@NonNull Context context) {
        this(context, R.style.Theme_Light_Dialog);
    }

    public BackToHomeChoiceDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);

        // Touching outside the dialog does not close it; the user must pick one of the buttons.
        setCanceledOnTouchOutside(false);
        //初始化UI
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_custom_room_brack_home, null);
        contentView.setBackgroundResource(R.color.tranparent);
        // The binding searches contentView for the clickable ids and wires them to the @OnClick
        // methods below, so the layout must contain all three ids.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(getWindow());
    }

    /**
     * Without this constructor clickListener stays null, and the rebook and back-to-home buttons
     * then only dismiss the dialog.
     */
    public BackToHomeChoiceDialog(Context context, OnclickListener s) {
        this(context);
        this.clickListener = s;
        NotchScreenUtil.setFullScreenWindowLayoutInDisplayCutout(getWindow());
    }

    /**
     * 设置dialog内容区域文本内容
     */
    public void setBackHomeText(String backhomeText) {
        ((TextView) findViewById(R.id.tv_back_home)).setText(backhomeText);
    }

    @OnClick({R.id.ll_rebook})
    @onSingleClick
    public void onIvRebookClicked(View view) {
        // Dismisses first, so the dialog is already closing when the listener reacts to the
        // choice.
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(REBOOK);
        }
    }

    @OnClick({R.id.ll_break_to_home})
    @onSingleClick
    public void onIvBreakToHomeClicked(View view) {
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(BREAK_TO_HOME);
        }
    }

    @OnClick({R.id.iv_cancel})
    @onSingleClick
    public void onIvCancelClicked(View view) {
        dismiss();
    }


    @Override
    public void show() {
        // Any exception from super.show is printed and swallowed. hideBottomUIMenu is then
        // skipped, because it runs after super.show inside the same try.
        try {
            super.show();
            hideBottomUIMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏虚拟按键
     */
    public void hideBottomUIMenu() {
        // API levels 12 to 18 hide only the navigation bar. Level 19 and above also hide the
        // status bar with sticky immersive mode. Level 11 and below change nothing.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Receives one of the string constants above, naming the button that was clicked.
     */
    public interface OnclickListener {
        void onClick(String clickStr);
    }
}
