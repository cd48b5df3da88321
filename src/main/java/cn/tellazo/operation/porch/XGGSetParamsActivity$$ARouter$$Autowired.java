package cn.tellazo.operation.porch;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the @Autowired fields of XGGSetParamsActivity from its intent extras; a missing extra keeps the
 * field as it is.
 */
public class XGGSetParamsActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    XGGSetParamsActivity substitute = (XGGSetParamsActivity) target;
    substitute.isPublish = substitute.getIntent().getBooleanExtra("is_publish", substitute.isPublish);
    substitute.demandType = substitute.getIntent().getIntExtra("demand_type", substitute.demandType);
  }
}
