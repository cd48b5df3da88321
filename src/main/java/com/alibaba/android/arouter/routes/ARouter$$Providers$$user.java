/*
 * Adds one PROVIDER entry to the given map, keyed by the full generic interface name, so looking
 * up that type resolves to IUserManagerImpl at "/Iuser/user_manager" in group "Iuser".
 */
package com.alibaba.android.arouter.routes;

import cn.tellazo.user.IUserManagerImpl;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$user implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("cn.tellazo.ali.IUserManager<cn.tellazo.dklibrary.pojo.user.User>", RouteMeta.build(RouteType.PROVIDER, IUserManagerImpl.class, "/Iuser/user_manager", "Iuser", null, -1, Integer.MIN_VALUE));
  }
}
