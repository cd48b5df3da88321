/*
 * Dialog that reads a code from a text field and, on the confirm tap, passes the trimmed text to
 * the listener given at construction. An empty entry shows a toast and leaves the dialog open.
 */
package cn.tellazo.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import cn.tellazo.dklibrary.dkutil.DkToastUtil;
import cn.tellazo.user.R;

/**
 * Asks for the invite code of the person who invited the user and hands it to the listener.
 */
public class AddInvotePersonIDDialog extends Dialog {

    public interface OnConfirmListener {
        void onConfirm(String invoteCode);
    }

    private final OnConfirmListener mListener;

    public AddInvotePersonIDDialog(Context context, OnConfirmListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_dialog_add_invote_person);
        EditText etCode = findViewById(R.id.et_invite_code);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            // Trimmed first, so input of only spaces counts as empty and is refused.
            String code = etCode.getText().toString().trim();
            if (code.isEmpty()) {
                DkToastUtil.toToast("请输入邀请码");
                return;
            }
            // The dialog is dismissed before the listener is called, so the listener runs with the
            // dialog already closing.
            dismiss();
            mListener.onConfirm(code);
        });
    }
}
