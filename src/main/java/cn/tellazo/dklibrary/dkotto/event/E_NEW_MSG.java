package cn.tellazo.dklibrary.dkotto.event;

import cn.tellazo.dklibrary.dkotto.BusEventData;

/**
 * 收到新消息
 */
public class E_NEW_MSG extends BusEventData {
}
