package cn.tellazo.operation.common.choice_type_of_hole;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the item click body when the single-click aspect lets it proceed. The state holds
 * listener, view and join point in the order ChoiceTypeOfHoleAdapter$1.onClick packs them.
 */
class ChoiceTypeOfHoleAdapter$1$AjcClosure1 extends AroundClosure {
    ChoiceTypeOfHoleAdapter$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChoiceTypeOfHoleAdapter$1.onClick_aroundBody0((ChoiceTypeOfHoleAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
