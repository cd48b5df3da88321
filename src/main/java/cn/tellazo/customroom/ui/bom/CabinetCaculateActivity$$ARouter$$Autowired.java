/*
 * Copies the save_bundle extra of the launching intent into the activity's bundle field; the
 * target must be a CabinetCaculateActivity, or the cast throws.
 */
package cn.tellazo.customroom.ui.bom;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills CabinetCaculateActivity's @Autowired fields from its intent extras.
 */
public class CabinetCaculateActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    CabinetCaculateActivity substitute = (CabinetCaculateActivity)target;
    substitute.bundle = substitute.getIntent().getBundleExtra("save_bundle");
  }
}
