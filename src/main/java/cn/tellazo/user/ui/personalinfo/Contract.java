package cn.tellazo.user.ui.personalinfo;

import cn.tellazo.dklibrary.dkbase.base.BaseView;

/**
 * Contract of the personal info screen, which reloads the user from the server.
 */
public interface Contract {

    interface View extends BaseView {
    }
}
