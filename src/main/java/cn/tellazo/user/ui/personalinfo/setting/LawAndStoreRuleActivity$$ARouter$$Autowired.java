/*
 * Copies the int extra named "type" from the launching intent into LawAndStoreRuleActivity.type,
 * using 0 when the extra is absent, after fetching the router's serialization service.
 */
package cn.tellazo.user.ui.personalinfo.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LawAndStoreRuleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LawAndStoreRuleActivity substitute = (LawAndStoreRuleActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", 0);
  }
}
