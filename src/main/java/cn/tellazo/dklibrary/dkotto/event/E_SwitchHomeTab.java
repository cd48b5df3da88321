/*
 * Bus event carrying the index of the home tab to switch to, fixed at construction and read by
 * receivers from the public tabIndex field.
 */
package cn.tellazo.dklibrary.dkotto.event;

import cn.tellazo.dklibrary.dkotto.BusEventData;

/**
 * ============================================================================
 *
 * @Describe: 首页切换Tab
 * ============================================================================
 */
public class E_SwitchHomeTab extends BusEventData {
    public int tabIndex;

    public E_SwitchHomeTab(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
