package cn.tellazo.dklibrary.dkotto.event;

import cn.tellazo.dklibrary.dkotto.BusEventData;

/**
 * 用户手动下线，或者在其他手机重新登陆，需要提示用户，重新登陆
 */
public class E_ReLogin extends BusEventData {
}
