package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the fragment, view and join point so the single-click aspect can run onMTvRetryClicked's body when it
 * proceeds.
 */
public class BaseMenuFragment$AjcClosure3 extends AroundClosure {
    public BaseMenuFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseMenuFragment.onMTvRetryClicked_aroundBody2((BaseMenuFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
