package cn.tellazo.dklibrary.dkui;

import android.text.TextWatcher;

/**
 * TextWatcher with empty before/on callbacks, so callers only write afterTextChanged.
 */
public abstract class DKTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
