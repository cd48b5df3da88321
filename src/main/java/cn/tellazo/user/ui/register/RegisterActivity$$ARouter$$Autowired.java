/*
 * Fills RegisterActivity's invoteCode from the "data" extra of the intent that started it, when
 * ARouter injects the activity.
 */
package cn.tellazo.user.ui.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is found by its interface; the dklibrary provider group maps that interface to
    // ArouteSerializationService.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a RegisterActivity; anything else fails this cast with a
    // ClassCastException.
    RegisterActivity substitute = (RegisterActivity)target;
    // The field's own "" stays when the intent has no invitation code.
    substitute.invoteCode = substitute.getIntent().getExtras() == null ? substitute.invoteCode : substitute.getIntent().getExtras().getString("data", substitute.invoteCode);
  }
}
