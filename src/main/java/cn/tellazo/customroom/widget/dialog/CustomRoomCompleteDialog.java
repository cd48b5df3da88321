/*
 * A dialog that asks for a plan name of at most 10 characters and offers save and cancel. A text
 * watcher cuts longer input down to 10 characters, keeps a "n/10" counter current, and enables
 * save only while the field is not empty. On save, onClick trims the name, checks that it is valid
 * and not too long, passes it to OnSaveClickListener with the dialog, and then dismisses. show
 * also tries to hide the system bars.
 */
package cn.tellazo.customroom.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.tellazo.customroom.R;
import cn.tellazo.dklibrary.dkui.DKTextWatcher;
import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.dklibrary.dkutil.StringUtil;
import cn.tellazo.dklibrary.dkutil.statubar.QMUIDisplayHelper;

import java.util.Locale;

public class CustomRoomCompleteDialog extends Dialog implements View.OnClickListener{

    private OnSaveClickListener clickListener;
    private EditText mEtName;
    private TextView mTvSave;

    public interface OnSaveClickListener {
        /**
         * Gets the dialog itself together with the trimmed name that passed both checks.
         */
        void onSaveClick(Dialog dialog, String name);
    }

    public CustomRoomCompleteDialog(@NonNull Context context) {
        this(context, R.style.Theme_Light_Dialog);
    }

    public CustomRoomCompleteDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View contentView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_custom_room_complete, null);
        setCanceledOnTouchOutside(false);
        setContentView(contentView);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the width to 400dp converted to pixels and the height to wrap content, and applies
        // both with setAttributes.
        lp.width = QMUIDisplayHelper.dpToPx(400);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        mTvSave = contentView.findViewById(R.id.tv_save);
        // Both buttons use the same onClick, which chooses the action by view id.
        mTvSave.setOnClickListener(this::onClick);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this::onClick);

        TextView tvLength = contentView.findViewById(R.id.tv_edit_length);


        // This lookup on the dialog works only because setContentView has already run above.
        mEtName = findViewById(R.id.et_name);
        mEtName.addTextChangedListener(new DKTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // For example, pasting 12 characters resets the text to the first 10, which runs
                // this watcher again with 10 characters. setSelection(10) then moves the cursor to
                // the end, and the counter reads "10/10".
                if (editable.toString().length() > 10){
                    mEtName.setText(editable.toString().substring(0, 10));
                    mEtName.setSelection(10);
                    tvLength.setText("10/10");
                }else {
                    tvLength.setText(String.format(Locale.getDefault(), "%d/10", editable.toString().length()));
                }
                // Save is enabled only while the field holds at least one character.
                // Whitespace-only input still enables it, because the trimming happens later in
                // onClick.
                if (editable.toString().length() > 0){
                    mTvSave.setEnabled(true);
                }else {
                    mTvSave.setEnabled(false);
                }
            }
        });
    }

    public CustomRoomCompleteDialog(Context context, OnSaveClickListener s) {
        this(context);
        this.clickListener = s;
    }

    public void setInfo() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_save:
                // Trimming turns "  ab " into "ab", so a whitespace-only entry becomes an empty
                // string before StringUtil.isValid checks it.
                String rName = mEtName.getText().toString().trim();
                if (!StringUtil.isValid(rName)){
                    DkToastUtil.toToast("请输入方案名称");
                    return;
                }
                // The watcher already caps the input at 10 characters, and trimming only shortens
                // it, so this is a second check on the same limit.
                if (rName.length() > 10){
                    DkToastUtil.toToast("方案名称超出长度");
                    return;
                }
                // The listener runs before dismiss, so it can still use the dialog it is given.
                clickListener.onSaveClick(this, rName);
                this.dismiss();
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // Exceptions from super.show are printed and swallowed, and the system bars are then left
        // as they were.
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
        // API levels 12 to 18 hide only the navigation bar. Level 19 and above add fullscreen and
        // sticky immersive mode. Level 11 and below do nothing.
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
}
