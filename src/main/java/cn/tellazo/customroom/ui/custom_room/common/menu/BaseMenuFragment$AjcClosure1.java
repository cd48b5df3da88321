package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the fragment, view and join point so the single-click aspect can run onMIvCloseClicked's body when it
 * proceeds.
 */
public class BaseMenuFragment$AjcClosure1 extends AroundClosure {
    public BaseMenuFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseMenuFragment.onMIvCloseClicked_aroundBody0((BaseMenuFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
