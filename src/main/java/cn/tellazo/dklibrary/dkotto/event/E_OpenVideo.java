/*
 * Fieldless bus event; its type alone identifies what was posted.
 */
package cn.tellazo.dklibrary.dkotto.event;

import cn.tellazo.dklibrary.dkotto.BusEventData;

public class E_OpenVideo extends BusEventData {
}
