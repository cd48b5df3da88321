package cn.zero.aop;

import android.os.SystemClock;
import android.view.View;

import cn.zero.lib.onSingleClick;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Advice of the methods marked onSingleClick: a click goes ahead unless the same view was clicked
 * less than the annotation's interval before. For example, with 1000 ms, clicks at 0 and 400 ms
 * run once; a third at 1200 ms runs again. Other views are not held back.
 */
public class SingleClickAspectJ {

    private static final SingleClickAspectJ INSTANCE = new SingleClickAspectJ();

    /**
     * Time of the last click that went ahead, per clicked view (or per method when no view is
     * passed). Weak keys let the views go with their screens.
     */
    private final Map<Object, Long> lastClickTimes = new WeakHashMap<>();

    public static SingleClickAspectJ aspectOf() {
        return INSTANCE;
    }

    public void SingleClickProcess(ProceedingJoinPoint joinPoint, onSingleClick singleClick) throws Throwable {
        Object key = joinPoint.getStaticPart();
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                key = arg;
                break;
            }
        }
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.get(key);
        if (last != null && now - last < singleClick.value()) {
            return;
        }
        lastClickTimes.put(key, now);
        joinPoint.proceed();
    }
}
