/*
 * Copies scheme_id from the target BZCustomRoomActivity's launch intent into its scheme_id field
 * when ARouter injects it, after looking up the serialization service.
 */
package cn.tellazo.customroom.ui.custom_room;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BZCustomRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BZCustomRoomActivity substitute = (BZCustomRoomActivity)target;
    // An absent extra yields null here.
    substitute.scheme_id = substitute.getIntent().getStringExtra("scheme_id");
  }
}
