package cn.tellazo.dklibrary.dkotto.event;

import cn.tellazo.dklibrary.dkotto.BusEventData;

/**
 * 用户信息、状态改变，如创建配置方案后
 */
public class E_UserStatusChange extends BusEventData {
}
