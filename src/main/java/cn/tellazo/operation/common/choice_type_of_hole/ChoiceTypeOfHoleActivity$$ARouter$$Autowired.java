package cn.tellazo.operation.common.choice_type_of_hole;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the @Autowired fields of ChoiceTypeOfHoleActivity from its intent extras; a missing extra keeps the
 * field as it is.
 */
public class ChoiceTypeOfHoleActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    ChoiceTypeOfHoleActivity substitute = (ChoiceTypeOfHoleActivity) target;
    substitute.isPublish = substitute.getIntent().getBooleanExtra("is_publish", substitute.isPublish);
    substitute.demandType = substitute.getIntent().getIntExtra("demand_type", substitute.demandType);
  }
}
