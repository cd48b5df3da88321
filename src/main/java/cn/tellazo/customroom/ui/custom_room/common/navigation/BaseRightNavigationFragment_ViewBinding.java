/*
 * Finds the right navigation panel's checkable items and labels inside a given root view and
 * stores them in the fragment's fields, then nulls those fields again when unbound. All lookups
 * happen in the constructor, so the layout passed as source must already contain every listed id.
 * No click listeners are attached here, so unbinding only has to clear references.
 */
package cn.tellazo.customroom.ui.custom_room.common.navigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.tellazo.customroom.R;
import cn.tellazo.customroom.widget.checkable.CheckableFrameLayout;

public class BaseRightNavigationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; its null value marks the binding as already released.
   */
  private BaseRightNavigationFragment target;

  @UiThread
  public BaseRightNavigationFragment_ViewBinding(BaseRightNavigationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // text names the field in that error.
    target.navMenuComponents = Utils.findRequiredViewAsType(source, R.id.custom_right_nav_components, "field 'navMenuComponents'", CheckableFrameLayout.class);
    target.tvMenuFunc = Utils.findRequiredViewAsType(source, R.id.tv_menu_func, "field 'tvMenuFunc'", TextView.class);
    target.navMenuClothes = Utils.findRequiredViewAsType(source, R.id.custom_right_nav_clothes, "field 'navMenuClothes'", CheckableFrameLayout.class);
    target.navMenuDoorStyle = Utils.findRequiredViewAsType(source, R.id.custom_right_nav_door_style, "field 'navMenuDoorStyle'", CheckableFrameLayout.class);
    target.navMenuDoorColor = Utils.findRequiredViewAsType(source, R.id.custom_right_nav_door_color, "field 'navMenuDoorColor'", CheckableFrameLayout.class);
    target.tvMenuDooColor = Utils.findRequiredViewAsType(source, R.id.tv_menu_door_color, "field 'tvMenuDooColor'", TextView.class);
    target.navMenuCabinetColor = Utils.findRequiredViewAsType(source, R.id.custom_right_nav_cabinet_color, "field 'navMenuCabinetColor'", CheckableFrameLayout.class);
    target.navMenuComplete = Utils.findRequiredViewAsType(source, R.id.custom_right_nav_complete, "field 'navMenuComplete'", CheckableFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRightNavigationFragment target = this.target;
    // A second unbind call ends here, because the first one nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding views after its layout is gone.
    target.navMenuComponents = null;
    target.tvMenuFunc = null;
    target.navMenuClothes = null;
    target.navMenuDoorStyle = null;
    target.navMenuDoorColor = null;
    target.tvMenuDooColor = null;
    target.navMenuCabinetColor = null;
    target.navMenuComplete = null;
  }
}
