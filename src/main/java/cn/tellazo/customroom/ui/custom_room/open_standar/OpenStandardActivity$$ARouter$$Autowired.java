/*
 * Sets OpenStandardActivity's hasDesk flag from the "hasDesk" intent extra, keeping the current
 * value when the extra is absent.
 */
package cn.tellazo.customroom.ui.custom_room.open_standar;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OpenStandardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an OpenStandardActivity; any other object makes this cast throw
    // ClassCastException.
    OpenStandardActivity substitute = (OpenStandardActivity)target;
    substitute.hasDesk = substitute.getIntent().getBooleanExtra("hasDesk", substitute.hasDesk);
  }
}
