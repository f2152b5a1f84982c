/*
 * Registers the router group's provider route, indexed under "router" by Root$$app.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixtavo.czlx.router.IRouterImpl;

import java.util.Map;

public class ARouter$$Group$$router implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Because the type is PROVIDER, ARouter builds one IRouterImpl and reuses it; Providers$$app
    // also indexes it by interface name.
    atlas.put("/router/IRouterImpl", RouteMeta.build(RouteType.PROVIDER, IRouterImpl.class, "/router/irouterimpl", "router", null, -1, -2147483648));
  }
}
