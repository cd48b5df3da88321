package cn.tellazo.customroom.ui.custom_room.writing_table;

import cn.tellazo.customroom.ui.custom_room.common.CommonPresenter;

/**
 * Presenter of the writing table screen: it uses the common scheme, colour and upload requests as they
 * are.
 */
public class Presenter extends CommonPresenter {
}
