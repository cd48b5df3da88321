package cn.tellazo.operation.compositive_cabinet.bookCabinet;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the @Autowired fields of ZHGSetParamsActivity from its intent extras; a missing extra keeps the
 * field as it is.
 */
public class ZHGSetParamsActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    ZHGSetParamsActivity substitute = (ZHGSetParamsActivity) target;
    substitute.isPublish = substitute.getIntent().getBooleanExtra("is_publish", substitute.isPublish);
    substitute.demandType = substitute.getIntent().getIntExtra("demand_type", substitute.demandType);
  }
}
