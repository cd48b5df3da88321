/*
 * Registers the dklibrary interceptors under their priorities. ARouter runs interceptors in
 * ascending priority, so CheckThreeDFileExistInterceptor (6) sees each navigation before
 * CheckParamsInterceptor (7). Changing either number changes that order.
 */
package com.alibaba.android.arouter.routes;

import cn.tellazo.dklibrary.CheckParamsInterceptor;
import cn.tellazo.dklibrary.CheckThreeDFileExistInterceptor;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

/**
 * The dklibrary module's interceptors by priority, written in the form ARouter's compiler generates. */
public class ARouter$$Interceptors$$dklibrary implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(6, CheckThreeDFileExistInterceptor.class);
    interceptors.put(7, CheckParamsInterceptor.class);
  }
}
