package cn.tellazo.customroom.pojo.local.otto;

/**
 * Bus event: the middle side boards (ZCB) changed and the cabinet must be laid out again.
 */
public class E_ZCB_Refresh {
}
