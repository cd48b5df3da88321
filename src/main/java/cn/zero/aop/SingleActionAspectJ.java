package cn.zero.aop;

import android.os.SystemClock;

import cn.zero.lib.onSingleAction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import java.util.HashMap;
import java.util.Map;

/**
 * Advice of the methods marked onSingleAction: each such method runs at most once per the
 * annotation's interval; calls in between are dropped.
 */
public class SingleActionAspectJ {

    private static final SingleActionAspectJ INSTANCE = new SingleActionAspectJ();

    /**
     * Time of the last run that went ahead, per marked method.
     */
    private final Map<JoinPoint.StaticPart, Long> lastActionTimes = new HashMap<>();

    public static SingleActionAspectJ aspectOf() {
        return INSTANCE;
    }

    public void SingleActionProcess(ProceedingJoinPoint joinPoint, onSingleAction singleAction) throws Throwable {
        JoinPoint.StaticPart key = joinPoint.getStaticPart();
        long now = SystemClock.elapsedRealtime();
        Long last = lastActionTimes.get(key);
        if (last != null && now - last < singleAction.value()) {
            return;
        }
        lastActionTimes.put(key, now);
        joinPoint.proceed();
    }
}
