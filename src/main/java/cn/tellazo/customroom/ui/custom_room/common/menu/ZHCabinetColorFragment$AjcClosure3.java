/*
 * Lets the single-action aspect run the color-selection body by proceeding this closure.
 */
package cn.tellazo.customroom.ui.custom_room.common.menu;

import cn.tellazo.customroom.widget.popup.modules.PopBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ZHCabinetColorFragment$AjcClosure3 extends AroundClosure {
    public ZHCabinetColorFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0 to 2 hold the fragment, PopBean and join point, as click packs them; the body is
        // void, so null is returned.
        ZHCabinetColorFragment.click_aroundBody2((ZHCabinetColorFragment) state[0], (PopBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
