/*
 * Copies two intent extras into a HungCupBoardActivity: the ReEdit flag and the scheme id, which
 * is read under the key "scheme_id".
 */
package cn.tellazo.customroom.ui.custom_room.hungcupboard;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills HungCupBoardActivity's @Autowired fields from its intent extras.
 */
public class HungCupBoardActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    HungCupBoardActivity substitute = (HungCupBoardActivity)target;
    // When the ReEdit extra is absent, the field keeps its current value.
    substitute.isReEdit = substitute.getIntent().getBooleanExtra("ReEdit", substitute.isReEdit);
    // Without a "scheme_id" extra, the field is set to null.
    substitute.schema_id = substitute.getIntent().getStringExtra("scheme_id");
  }
}
