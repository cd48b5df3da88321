/*
 * Copies the extras key_area_data and key_ymj_scheme_id from the activity's launching intent into
 * its fields; a missing extra leaves the field null.
 */
package cn.tellazo.customroom.ui.ymj_select_case;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills YMJSelectCaseActivity's @Autowired fields from its intent extras.
 */
public class YMJSelectCaseActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    YMJSelectCaseActivity substitute = (YMJSelectCaseActivity)target;
    substitute.areaData = substitute.getIntent().getStringExtra("key_area_data");
    substitute.ymjSchemeId = substitute.getIntent().getStringExtra("key_ymj_scheme_id");
  }
}
