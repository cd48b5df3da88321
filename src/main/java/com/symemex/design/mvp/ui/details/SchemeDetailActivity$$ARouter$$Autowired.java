/*
 * Fills the target activity's four route fields from its launch intent under their extra names:
 * schemeId falls back to 0, and the string fields take whatever getStringExtra returns for an
 * absent key.
 */
package com.symemex.design.mvp.ui.details;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchemeDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a SchemeDetailActivity, or this cast throws ClassCastException.
    SchemeDetailActivity substitute = (SchemeDetailActivity)target;
    substitute.schemeId = substitute.getIntent().getIntExtra("scheme_id", 0);
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.scheme_type = substitute.getIntent().getStringExtra("scheme_type");
    substitute.scheme_b_type = substitute.getIntent().getStringExtra("scheme_b_type");
  }
}
