/*
 * Bus event with a hideTips flag, false unless set; setHideTips returns this for chaining.
 */
package cn.tellazo.dklibrary.dkotto.event;

import cn.tellazo.dklibrary.dkotto.BusEventData;

public class E_UpdateImg extends BusEventData {
    private boolean hideTips;

    public boolean isHideTips() {
        return hideTips;
    }

    public E_UpdateImg setHideTips(boolean hideTips) {
        this.hideTips = hideTips;
        return this;
    }
}
