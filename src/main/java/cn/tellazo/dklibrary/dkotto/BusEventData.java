package cn.tellazo.dklibrary.dkotto;

/**
 * Base type of the events posted on AppBus.
 */
public class BusEventData {
}
