/*
 * Carries the state of a complete click as fragment, view and join point; run, called when the
 * single-click aspect proceeds, passes them in that order to the static body that opens the
 * completion menu.
 */
package cn.tellazo.customroom.ui.custom_room.common.navigation;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseRightNavigationFragment$AjcClosure9 extends AroundClosure {
    public BaseRightNavigationFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        BaseRightNavigationFragment.onMTvCompleteClicked_aroundBody8((BaseRightNavigationFragment) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
