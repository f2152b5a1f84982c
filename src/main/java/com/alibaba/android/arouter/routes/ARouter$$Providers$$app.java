/*
 * Maps an interface name to its provider route, so ARouter's navigation by service class finds
 * IRouterImpl without knowing its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.ixtavo.czlx.router.IRouterImpl;

import java.util.Map;

/**
 * Providers looked up by interface: IRouter gives RouterServer the gateway host.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key must be the interface's fully qualified name; this path keeps mixed case, unlike the
    // group entry's lowercased path.
    providers.put("com.norsarix.mvp.api.IRouter", RouteMeta.build(RouteType.PROVIDER, IRouterImpl.class, "/router/IRouterImpl", "router", null, -1, -2147483648));
  }
}
