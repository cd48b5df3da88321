package cn.zero.aop;

import android.os.SystemClock;

import cn.zero.lib.onSingleAction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Advice of the methods marked onSingleAction: each such method of an object runs at most once per
 * the annotation's interval; calls in between are dropped.
 */
@Aspect
public class SingleActionAspectJ {

    private static final SingleActionAspectJ INSTANCE = new SingleActionAspectJ();

    /**
     * Time of the last run that went ahead, per object (weak keys let it go with its screen) and
     * marked method.
     */
    private final Map<Object, Map<JoinPoint.StaticPart, Long>> lastActionTimes = new WeakHashMap<>();

    public static SingleActionAspectJ aspectOf() {
        return INSTANCE;
    }

    @Around("execution(* *(..)) && @annotation(singleAction) && !cn.zero.aop.CheckLoginAspect.wovenByHand()")
    public Object SingleActionProcess(ProceedingJoinPoint joinPoint, onSingleAction singleAction) throws Throwable {
        if (!goesAhead(lastActionTimes, joinPoint.getThis(), joinPoint, singleAction.value())) {
            return null;
        }
        return joinPoint.proceed();
    }

    /**
     * Whether the marked method may run for the key (its object, or a clicked view) now, its last run
     * for that key being at least interval ms before; records the time when it may.
     */
    static boolean goesAhead(Map<Object, Map<JoinPoint.StaticPart, Long>> times, Object key, JoinPoint joinPoint, long interval) {
        Map<JoinPoint.StaticPart, Long> ofObject = times.computeIfAbsent(key, owner -> new HashMap<>());
        long now = SystemClock.elapsedRealtime();
        Long last = ofObject.get(joinPoint.getStaticPart());
        if (last != null && now - last < interval) {
            return false;
        }
        ofObject.put(joinPoint.getStaticPart(), now);
        return true;
    }
}
