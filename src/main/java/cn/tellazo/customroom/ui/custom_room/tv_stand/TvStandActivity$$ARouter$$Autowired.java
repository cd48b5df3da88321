/*
 * Sets TvStandActivity's sType from the intent's "key_s_type" string extra when inject is called;
 * the target must be a TvStandActivity, or the cast throws.
 */
package cn.tellazo.customroom.ui.custom_room.tv_stand;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TvStandActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TvStandActivity substitute = (TvStandActivity)target;
    substitute.sType = substitute.getIntent().getStringExtra("key_s_type");
  }
}
