package cn.tellazo.user.ui.common;

/**
 * Receives the seconds left before a new code may be asked for.
 */
public interface UpdateTimeCall {

    void updateTime(Long sub);
}
