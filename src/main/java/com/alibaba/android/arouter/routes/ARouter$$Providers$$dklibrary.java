/*
 * Maps the SerializationService interface, by its full class name, to ArouteSerializationService
 * at /service/json. This is how ARouter.getInstance().navigation(SerializationService.class), as
 * called in RegisterActivity's injector, finds this provider.
 */
package com.alibaba.android.arouter.routes;

import cn.tellazo.dklibrary.ArouteSerializationService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * The dklibrary module's providers, written in the form ARouter's compiler generates. */
public class ARouter$$Providers$$dklibrary implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, ArouteSerializationService.class, "/service/json", "service", null, -1, Integer.MIN_VALUE));
  }
}
