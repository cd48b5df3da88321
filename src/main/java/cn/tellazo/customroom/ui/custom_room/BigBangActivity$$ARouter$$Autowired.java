package cn.tellazo.customroom.ui.custom_room;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills the @Autowired fields of BigBangActivity from its intent extras; a missing extra keeps the
 * field as it is.
 */
public class BigBangActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
    BigBangActivity substitute = (BigBangActivity) target;
    substitute.schemeId = substitute.getIntent().getStringExtra("scheme_id");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.userToken = substitute.getIntent().getStringExtra("user_token");
  }
}
