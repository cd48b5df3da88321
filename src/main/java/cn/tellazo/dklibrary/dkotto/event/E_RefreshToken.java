package cn.tellazo.dklibrary.dkotto.event;

/**
 * Describe:刷新token
 */

public class E_RefreshToken{
}
