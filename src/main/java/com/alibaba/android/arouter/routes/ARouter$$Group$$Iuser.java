/*
 * Registers the Iuser group's single route, /Iuser/user_manager, which leads to the provider
 * IUserManagerImpl. The atlas key keeps its capitals, while the meta records the path in lower
 * case.
 */
package com.alibaba.android.arouter.routes;

import cn.tellazo.user.IUserManagerImpl;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The Iuser group, written in the form ARouter's compiler generates. */
public class ARouter$$Group$$Iuser implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/Iuser/user_manager", RouteMeta.build(RouteType.PROVIDER, IUserManagerImpl.class, "/iuser/user_manager", "Iuser", null, -1, Integer.MIN_VALUE));
  }
}
