/*
 * Closure for the CheckVip around advice: its state holds the activity and the join point, and
 * run, called when the aspect proceeds, hands both to targetCheckVip_aroundBody0.
 */
package com.symemex.design.mvp.ui.promotion;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class Promotion2Activity$AjcClosure1 extends AroundClosure {
    public Promotion2Activity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Promotion2Activity.targetCheckVip_aroundBody0((Promotion2Activity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
