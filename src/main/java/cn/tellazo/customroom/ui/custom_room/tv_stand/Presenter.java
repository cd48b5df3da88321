package cn.tellazo.customroom.ui.custom_room.tv_stand;

import cn.tellazo.customroom.ui.custom_room.common.CommonPresenter;

/**
 * Presenter of the TV stand screen: it uses the common scheme, colour and upload requests as they
 * are.
 */
public class Presenter extends CommonPresenter {
}
