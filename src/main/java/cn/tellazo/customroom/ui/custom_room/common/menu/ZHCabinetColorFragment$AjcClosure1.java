/*
 * Lets the single-click aspect run the category-tap body by proceeding this closure.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZHCabinetColorFragment$AjcClosure1 extends AroundClosure {
    public ZHCabinetColorFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0 to 2 hold the fragment, view and join point, in the order onCategoryClicked
        // packs them.
        ZHCabinetColorFragment.onCategoryClicked_aroundBody0((ZHCabinetColorFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
