/*
 * Registers the store group's two activity routes, CaseShowActivity and CaseShowDetailActivity.
 * Each is keyed by its capitalised path, and its meta records the path in lower case.
 */
package com.alibaba.android.arouter.routes;

import cn.tellazo.store.ui.case_show_detail.CaseShowDetailActivity;
import cn.tellazo.store.ui.recommend_detail.CaseShowActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The store module's @Route activities, written in the form ARouter's compiler generates. */
public class ARouter$$Group$$store implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/store/CaseShowActivity", RouteMeta.build(RouteType.ACTIVITY, CaseShowActivity.class, "/store/caseshowactivity", "store", null, -1, Integer.MIN_VALUE));
    // Only the detail route declares a parameter: the map names the key /store/work_id with the
    // type code ARouter keeps for it. The double-brace initialiser creates an anonymous HashMap
    // subclass.
    atlas.put("/store/CaseShowDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CaseShowDetailActivity.class, "/store/caseshowdetailactivity", "store", new HashMap<String, Integer>() {{put("/store/work_id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
