/*
 * Copies the "path" string extra of a DownloadThreeDDialogActivity's starting intent into its path
 * field. target must be that activity, or the cast throws, and a missing extra leaves path null.
 */
package cn.tellazo.dklibrary.dkbase.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DownloadThreeDDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DownloadThreeDDialogActivity substitute = (DownloadThreeDDialogActivity)target;
    substitute.path = substitute.getIntent().getStringExtra("path");
  }
}
