package cn.tellazo.dklibrary.dkotto.event;

import cn.tellazo.dklibrary.dkotto.BusEventData;

/**
 * 用户账号异常，需要重新登陆
 */
public class E_AccountOffline extends BusEventData {
}
