/*
 * Around-advice closure for checkVip. Its state array holds the activity, the dialog and the join
 * point, in that order. run casts the three slots back, calls checkVip_aroundBody0 and returns
 * null because the body is void.
 */
package cn.tellazo.customroom.ui.custom_room;

import android.content.DialogInterface;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 定制 权限切面
 */
public class CustomRoomBaseActivity$AjcClosure1 extends AroundClosure {
    public CustomRoomBaseActivity$AjcClosure1(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomRoomBaseActivity.checkVip_aroundBody0((cn.tellazo.customroom.ui.custom_room.CustomRoomBaseActivity)state[0], (DialogInterface)state[1], (JoinPoint)state[2]);
        return null;
    }
}
