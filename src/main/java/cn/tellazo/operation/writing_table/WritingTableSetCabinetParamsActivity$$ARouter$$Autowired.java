package cn.tellazo.operation.writing_table;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the @Autowired fields of WritingTableSetCabinetParamsActivity from its intent extras; a missing extra keeps the
 * field as it is.
 */
public class WritingTableSetCabinetParamsActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    WritingTableSetCabinetParamsActivity substitute = (WritingTableSetCabinetParamsActivity) target;
    substitute.isPublish = substitute.getIntent().getBooleanExtra("is_publish", substitute.isPublish);
    substitute.demandType = substitute.getIntent().getIntExtra("demand_type", substitute.demandType);
  }
}
