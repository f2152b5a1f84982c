/*
 * Tells ARouter at init which class loads each of five groups; the groups' routes are filled only
 * when first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route groups of the app shell, in the form arouter-compiler generates.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Keys are group names, each the first path segment of its routes, so "app" serves every
    // "/app/..." path.
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("router", ARouter$$Group$$router.class);
    routes.put("shop", ARouter$$Group$$shop.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("classify", ARouter$$Group$$classify.class);
  }
}
