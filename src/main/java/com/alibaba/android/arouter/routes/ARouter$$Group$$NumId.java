/*
 * Registers the NumId group's lone activity route; Root$$login maps "NumId" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsarix.login.view.NumIdActivity;

import java.util.Map;

public class ARouter$$Group$$NumId implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map is null, so this route declares no typed extras.
    atlas.put("/NumId/NumIdActivity", RouteMeta.build(RouteType.ACTIVITY, NumIdActivity.class, "/numid/numidactivity", "NumId", null, -1, -2147483648));
  }
}
