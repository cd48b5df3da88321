package cn.tellazo.customroom.ui.custom_room.common.navigation;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the fragment, view and join point so the single-click aspect can run onMTvClearThingsClicked's body when it
 * proceeds.
 */
public class BaseRightNavigationFragment$AjcClosure1 extends AroundClosure {
    public BaseRightNavigationFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseRightNavigationFragment.onMTvClearThingsClicked_aroundBody0((BaseRightNavigationFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
