package cn.tellazo.operation.in_wall_move_door.set_cabinet_params;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the @Autowired fields of InwallCabinetParamsActivity from its intent extras; a missing extra keeps the
 * field as it is.
 */
public class InwallCabinetParamsActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    InwallCabinetParamsActivity substitute = (InwallCabinetParamsActivity) target;
    substitute.isPublish = substitute.getIntent().getBooleanExtra("is_publish", substitute.isPublish);
    substitute.demandType = substitute.getIntent().getIntExtra("demand_type", substitute.demandType);
    substitute.model = substitute.getIntent().getParcelableExtra("custom_model");
  }
}
