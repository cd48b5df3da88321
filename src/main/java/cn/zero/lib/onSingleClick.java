package cn.zero.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a click handler whose second click on the same view within value() milliseconds is
 * dropped (see SingleClickAspectJ). 0 lets every click through.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface onSingleClick {
    long value() default 1000;
}
