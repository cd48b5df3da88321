package cn.tellazo.dklibrary.dkotto.event;

import cn.tellazo.dklibrary.dkotto.BusEventData;

/**
 * 网络连接状态变化; isLink is true when the network is connected again.
 */
public class E_NetWorkError extends BusEventData {
    private final boolean link;

    public E_NetWorkError(boolean link) {
        this.link = link;
    }

    public boolean isLink() {
        return link;
    }
}
