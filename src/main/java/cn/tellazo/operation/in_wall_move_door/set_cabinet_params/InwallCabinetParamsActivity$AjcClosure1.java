/*
 * Carries the arguments of one intercepted confirm click so the single-click aspect can later run
 * the real click body.
 */
package cn.tellazo.operation.in_wall_move_door.set_cabinet_params;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InwallCabinetParamsActivity$AjcClosure1 extends AroundClosure {
	public InwallCabinetParamsActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		// The state array must hold the activity, the clicked view and the join point, in that
		// order.
		Object[] state = this.state;
		InwallCabinetParamsActivity.onAffirmlicked_aroundBody0((InwallCabinetParamsActivity) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
