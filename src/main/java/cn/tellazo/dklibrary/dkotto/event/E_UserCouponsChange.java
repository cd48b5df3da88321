package cn.tellazo.dklibrary.dkotto.event;

import cn.tellazo.dklibrary.dkotto.BusEventData;

/**
 * 用户优惠券变化
 */

public class E_UserCouponsChange extends BusEventData {
}
