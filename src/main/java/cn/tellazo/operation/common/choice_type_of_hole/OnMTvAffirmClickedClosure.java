/*
 * Holds the activity, the clicked view and the join point in its state array; when
 * SingleClickAspectJ proceeds, run passes them to onMTvAffirmClickedBody, ignores its own args and
 * returns null.
 */
package cn.tellazo.operation.common.choice_type_of_hole;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnMTvAffirmClickedClosure extends AroundClosure { 
    public OnMTvAffirmClickedClosure(Object[] args) {
        super(args); 
    }

    @Override 
    public Object run(Object[] args) { 
        Object[] state = this.state;
        ChoiceTypeOfHoleActivity.onMTvAffirmClickedBody((ChoiceTypeOfHoleActivity)state[0], (View)state[1], (JoinPoint)state[2]); 

        return null;
    } 
}
