package cn.tellazo.operation.move_door;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the @Autowired fields of MoveDoorSetCabinetParamsActivity from its intent extras; a missing extra keeps the
 * field as it is.
 */
public class MoveDoorSetCabinetParamsActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    MoveDoorSetCabinetParamsActivity substitute = (MoveDoorSetCabinetParamsActivity) target;
    substitute.isPublish = substitute.getIntent().getBooleanExtra("is_publish", substitute.isPublish);
    substitute.demandType = substitute.getIntent().getIntExtra("demand_type", substitute.demandType);
    substitute.model = substitute.getIntent().getParcelableExtra("custom_model");
  }
}
