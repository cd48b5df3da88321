/*
 * Holds the dialog and join point in state and, when run, calls PromoteInfoDialog.checkInfoBody
 * with them, so the around-advice controls whether that body executes.
 */
package com.symemex.design.widget.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PromoteInfoDialog$AjcClosure1 extends AroundClosure {
    public PromoteInfoDialog$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PromoteInfoDialog.checkInfoBody((PromoteInfoDialog)state[0], (JoinPoint)state[1]);
        return null;
    }
}
