/*
 * Registers the service group's single route, /service/json, which leads to the provider
 * ArouteSerializationService. The dklibrary provider group offers the same class for the
 * SerializationService interface.
 */
package com.alibaba.android.arouter.routes;

import cn.tellazo.dklibrary.ArouteSerializationService;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The service group, written in the form ARouter's compiler generates. */
public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/json", RouteMeta.build(RouteType.PROVIDER, ArouteSerializationService.class, "/service/json", "service", null, -1, Integer.MIN_VALUE));
  }
}
