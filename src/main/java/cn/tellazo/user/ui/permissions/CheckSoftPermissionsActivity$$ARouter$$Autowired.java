/*
 * Copies launch Intent extras into the matching fields of a CheckSoftPermissionsActivity when
 * inject is called with that activity, before the activity reads those fields.
 */
package cn.tellazo.user.ui.permissions;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckSoftPermissionsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckSoftPermissionsActivity substitute = (CheckSoftPermissionsActivity)target;
    // Each extra falls back to the field's current value, so a missing key leaves 0 or false in
    // place; schemeId is read from the key "scheme_id" rather than its field name.
    substitute.vipType = substitute.getIntent().getIntExtra("vipType", substitute.vipType);
    substitute.fromSchemeDetail = substitute.getIntent().getBooleanExtra("fromSchemeDetail", substitute.fromSchemeDetail);
    substitute.initiative = substitute.getIntent().getBooleanExtra("initiative", substitute.initiative);
    substitute.schemeId = substitute.getIntent().getIntExtra("scheme_id", substitute.schemeId);
    substitute.demandType = substitute.getIntent().getIntExtra("demandType", substitute.demandType);
  }
}
