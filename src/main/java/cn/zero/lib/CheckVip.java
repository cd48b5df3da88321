package cn.zero.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that runs only for a VIP user; otherwise the VIP purchase screen opens with
 * demandType, which tells it where the user came from (see CheckVipAspect).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CheckVip {
    int demandType();
}
