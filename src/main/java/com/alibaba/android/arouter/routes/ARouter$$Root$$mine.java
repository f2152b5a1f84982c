package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route groups of the mine module, in the form arouter-compiler generates.
 */
public class ARouter$$Root$$mine implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("AddressManagement", ARouter$$Group$$AddressManagement.class);
    routes.put("mine", ARouter$$Group$$mine.class);
  }
}
