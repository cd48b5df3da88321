/*
 * Copies the "photos" Parcelable extra of a CheckPhotoActivity's starting intent into its photos
 * field; target must be that activity, or the cast throws ClassCastException.
 */
package cn.tellazo.dklibrary.check_photo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CheckPhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CheckPhotoActivity substitute = (CheckPhotoActivity)target;
    // An intent without the extra leaves photos null.
    substitute.photos = substitute.getIntent().getParcelableExtra("photos");
  }
}
