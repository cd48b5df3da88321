/*
 * Copies four string extras of the launching intent into ModuleParticularsActivity's fields, each
 * under the key named in its @Autowired annotation; an absent extra leaves that field null.
 */
package cn.tellazo.customroom.ui.bom.module_particulars;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills ModuleParticularsActivity's @Autowired fields from its intent extras.
 */
public class ModuleParticularsActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ModuleParticularsActivity substitute = (ModuleParticularsActivity)target;
    // The title read here may be null, which addTitleType turns into an empty title.
    substitute.title = substitute.getIntent().getStringExtra("key_title");
    substitute.module = substitute.getIntent().getStringExtra("key_module");
    substitute.standard = substitute.getIntent().getStringExtra("key_standard");
    substitute.total = substitute.getIntent().getStringExtra("key_total");
  }
}
