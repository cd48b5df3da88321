/*
 * Builds a bare activity and shows a WithdrawalDialog with a 100 balance and a callback that only
 * sets a flag. It then enters 100.5 and submits: the dialog must show its error text, and the
 * callback must not run.
 */
package com.symemex.design.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.symemex.design.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A withdrawal over the balance is refused in the dialog and never sent.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalDialogTest {

    @Test
    public void amountOverTheBalanceIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda record the call, since local variables a lambda
        // captures must be effectively final.
        boolean[] sent = {false};
        WithdrawalDialog dialog = new WithdrawalDialog(activity, (account, name, amount) -> sent[0] = true);
        dialog.setRemainAmount(100f);
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_account)).setText("alipay@example.com");
        ((EditText) dialog.findViewById(R.id.et_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.et_amount)).setText("100.5");

        dialog.findViewById(R.id.tv_submit).performClick();

        // The refusal is read from the dialog's own error label, not from a toast.
        assertEquals("提现金额不能大于账户余额", ((TextView) dialog.findViewById(R.id.tv_error_info)).getText().toString());
        assertFalse(sent[0]);
    }
}
