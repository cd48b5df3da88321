package cn.tellazo.operation.tv_stand;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the @Autowired fields of TvStandSetCabinetParamsActivityActivity from its intent extras; a missing extra keeps the
 * field as it is.
 */
public class TvStandSetCabinetParamsActivityActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    TvStandSetCabinetParamsActivityActivity substitute = (TvStandSetCabinetParamsActivityActivity) target;
    substitute.isPublish = substitute.getIntent().getBooleanExtra("is_publish", substitute.isPublish);
    substitute.demandType = substitute.getIntent().getIntExtra("demand_type", substitute.demandType);
  }
}
