/*
 * Event posted on AppBus whose single flag, fixed at construction, tells whether the payment
 * succeeded.
 */
package cn.tellazo.dklibrary.dkotto.event;

import cn.tellazo.dklibrary.dkotto.BusEventData;

/**
 * 软件会员支付结果
 */
public class E_PayForVip extends BusEventData {
    private final boolean success;

    public E_PayForVip(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
