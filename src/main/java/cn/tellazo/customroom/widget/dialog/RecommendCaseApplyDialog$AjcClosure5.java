/*
 * Packs the dialog, the clicked view and the join point as state, so the single-click aspect can
 * run the cancel click body by calling run.
 */
package cn.tellazo.customroom.widget.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendCaseApplyDialog$AjcClosure5 extends AroundClosure
{
  public RecommendCaseApplyDialog$AjcClosure5(Object[] args) { super(args); }

  public Object run(Object[] args)
  {
    Object[] state = this.state;RecommendCaseApplyDialog.onIvCancelClickedBody((RecommendCaseApplyDialog)state[0], (View)state[1], (JoinPoint)state[2]); return null;
  }
}
