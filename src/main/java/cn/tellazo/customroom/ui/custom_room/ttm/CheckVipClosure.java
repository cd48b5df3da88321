/*
 * Closure that holds an activity and a join point in its stored state; run ignores its argument,
 * passes them to TTMWebActivity.checkVipBody and returns null.
 */
package cn.tellazo.customroom.ui.custom_room.ttm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckVipClosure extends AroundClosure {

    public CheckVipClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state1) {
        Object[] state = this.state;
        TTMWebActivity.checkVipBody((TTMWebActivity) state[0], (JoinPoint) state[1]);
        return null;
    }

}
