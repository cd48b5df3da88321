package cn.tellazo.dklibrary.widget;

import android.content.Context;

/**
 * Registration and privacy notice asked for at login; the listener gets TAG_CONFORM (1) when the
 * user agrees and TAG_CANCEL (0) when not.
 */
public class PrivacyAgreementDialog extends PrivacyAgreementFirstDialog {

    public PrivacyAgreementDialog(Context context, OnPrivacyAgreementListener listener) {
        super(context, listener);
    }
}
