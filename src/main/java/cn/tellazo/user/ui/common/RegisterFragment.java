package cn.tellazo.user.ui.common;

import cn.tellazo.dklibrary.dkbase.base.BaseFragment;

/**
 * Base of the step fragments of the phone flows.
 */
public abstract class RegisterFragment extends BaseFragment {

    @Override
    protected void init() {
    }
}
