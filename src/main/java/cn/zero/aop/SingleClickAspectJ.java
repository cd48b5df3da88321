package cn.zero.aop;

import android.view.View;

import cn.zero.lib.onSingleClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Advice of the methods marked onSingleClick: a click goes ahead unless the same view was clicked
 * less than the annotation's interval before. For example, with 1000 ms, clicks at 0 and 400 ms
 * run once; a third at 1200 ms runs again. Other views are not held back. A method that is passed
 * no view is held back per object it runs on.
 */
@Aspect
public class SingleClickAspectJ {

    private static final SingleClickAspectJ INSTANCE = new SingleClickAspectJ();

    /**
     * Time of the last click that went ahead, per clicked view (or per object when no view is
     * passed) and method. Weak keys let the views go with their screens.
     */
    private final Map<Object, Map<JoinPoint.StaticPart, Long>> lastClickTimes = new WeakHashMap<>();

    public static SingleClickAspectJ aspectOf() {
        return INSTANCE;
    }

    @Around("execution(* *(..)) && @annotation(singleClick) && !cn.zero.aop.CheckLoginAspect.wovenByHand()")
    public Object SingleClickProcess(ProceedingJoinPoint joinPoint, onSingleClick singleClick) throws Throwable {
        Object key = joinPoint.getThis();
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                key = arg;
                break;
            }
        }
        return SingleActionAspectJ.goesAhead(lastClickTimes, key, joinPoint, singleClick.value()) ? joinPoint.proceed() : null;
    }
}
