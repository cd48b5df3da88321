/*
 * Copies the launching Intent's int extra "type" into LawAndStoreRuleActivity.type when inject
 * receives that activity, falling back to 0 if the extra is absent.
 */
package cn.tellazo.dklibrary.dkbase;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LawAndStoreRuleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other object.
    LawAndStoreRuleActivity substitute = (LawAndStoreRuleActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
  }
}
