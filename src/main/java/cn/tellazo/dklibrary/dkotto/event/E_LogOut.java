package cn.tellazo.dklibrary.dkotto.event;

import cn.tellazo.dklibrary.dkotto.BusEventData;

/**
 * 用户退出登录
 */
public class E_LogOut extends BusEventData {
}
