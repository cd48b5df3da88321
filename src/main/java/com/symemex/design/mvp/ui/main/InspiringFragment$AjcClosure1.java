/*
 * Carries one click's fragment, view and join point as state, so when AspectJ proceeds, run
 * unpacks them into InspiringFragment.onCategoryClickedBody and returns null.
 */
package com.symemex.design.mvp.ui.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InspiringFragment$AjcClosure1 extends AroundClosure {
    public InspiringFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        InspiringFragment.onCategoryClickedBody((InspiringFragment) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
