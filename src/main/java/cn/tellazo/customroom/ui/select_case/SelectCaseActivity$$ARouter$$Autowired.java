/*
 * Copies SelectCaseActivity's launch extras into its fields, one key per field, from the
 * activity's own intent. A missing string or parcelable becomes null, each missing size becomes 0
 * and the office flag becomes false. The params map arrives as a JSON string. It is decoded only
 * when ARouter supplies a SerializationService; otherwise an error is logged and mParams is left
 * unchanged.
 */
package cn.tellazo.customroom.ui.select_case;

import android.util.Log;

import cn.tellazo.customroom.pojo.remote.custom_room.SchemesBean;
import cn.tellazo.operation.pojo.CustomModel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

public class SelectCaseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every injection and may be null, which is checked below
    // before decoding.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCaseActivity substitute = (SelectCaseActivity)target;
    substitute.path = substitute.getIntent().getStringExtra("custom_path");
    substitute.from = substitute.getIntent().getStringExtra("key_from");
    substitute.ymjSchemeId = substitute.getIntent().getStringExtra("ymj_scheme_id");
    substitute.isOffice = substitute.getIntent().getBooleanExtra("key_is_office", false);
    substitute.customModel = substitute.getIntent().getParcelableExtra("key_custom_mode");
    substitute.schemesBean = substitute.getIntent().getParcelableExtra("key_scheme_bean");
    if (null != serializationService) {
      substitute.mParams = serializationService.json2Object(substitute.getIntent().getStringExtra("params_map"), Map.class);
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mParams' in class 'SelectCaseActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.userWidth = substitute.getIntent().getIntExtra("user_width", 0);
    substitute.userHeight = substitute.getIntent().getIntExtra("user_height", 0);
  }
}
