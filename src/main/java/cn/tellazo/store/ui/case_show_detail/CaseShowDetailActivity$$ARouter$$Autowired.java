package cn.tellazo.store.ui.case_show_detail;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills CaseShowDetailActivity's @Autowired fields from its intent, in the form ARouter's compiler
 * generates.
 */
public class CaseShowDetailActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    CaseShowDetailActivity substitute = (CaseShowDetailActivity)target;
    // Read under "/store/work_id", the name given in @Autowired, not the field name.
    substitute.workId = substitute.getIntent().getStringExtra("/store/work_id");
  }
}
