/*
 * AspectJ around-closure for targetLogin: run ignores its arguments, takes the IUserManagerImpl
 * and JoinPoint from the captured state and calls targetLogin_aroundBody0.
 */
package cn.tellazo.user;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IUserManagerImpl$AjcClosure1 extends AroundClosure {
   public IUserManagerImpl$AjcClosure1(Object[] state) {
      super(state);
   }

   public Object run(Object[] args) {
      Object[] closureState = this.state;
      IUserManagerImpl.targetLogin_aroundBody0((IUserManagerImpl)closureState[0], (JoinPoint)closureState[1]);
      return null;
   }
}
