/*
 * Event posted on AppBus whose single flag, fixed at construction, tells whether the payment
 * succeeded.
 */
package cn.tellazo.dklibrary.dkotto.event;

import cn.tellazo.dklibrary.dkotto.BusEventData;

/**
 * 方案（套餐券）支付结果
 */
public class E_PayForScheme extends BusEventData {
    private final boolean success;

    public E_PayForScheme(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
