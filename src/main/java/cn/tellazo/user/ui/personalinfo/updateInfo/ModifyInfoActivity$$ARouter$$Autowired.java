/*
 * Copies two route extras into ModifyInfoActivity: modify_type as an int and nick_name as a
 * string.
 */
package cn.tellazo.user.ui.personalinfo.updateInfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills ModifyInfoActivity's @Autowired fields from the extras its route carries.
 */
public class ModifyInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyInfoActivity substitute = (ModifyInfoActivity)target;
    // Passing the field itself as the default keeps its current value when the extra is absent,
    // unlike nickName, which becomes null in that case.
    substitute.type = substitute.getIntent().getIntExtra("modify_type", substitute.type);
    substitute.nickName = substitute.getIntent().getStringExtra("nick_name");
  }
}
