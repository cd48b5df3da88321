package cn.tellazo.operation.open_standar;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the @Autowired fields of OpenStandardAffirmSetParamsActivity from its intent extras; a missing extra keeps the
 * field as it is.
 */
public class OpenStandardAffirmSetParamsActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    OpenStandardAffirmSetParamsActivity substitute = (OpenStandardAffirmSetParamsActivity) target;
    substitute.isPublish = substitute.getIntent().getBooleanExtra("is_publish", substitute.isPublish);
    substitute.demandType = substitute.getIntent().getIntExtra("demand_type", substitute.demandType);
  }
}
