package cn.zero.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that runs only for a signed-in user; otherwise the login screen opens (see
 * CheckLoginAspect), for a result with requesrCode when it is 0 or more and the method belongs to
 * an activity.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CheckLogin {
    int requesrCode() default -1;
}
