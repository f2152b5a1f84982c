/*
 * Registers the AddAddress group's single activity route; ARouter calls loadInto to fill its route
 * table when a path in this group is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsarix.shop.view.activity.AddAddressActivity;

import java.util.Map;

public class ARouter$$Group$$AddAddress implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter types; priority -1 and extras Integer.MIN_VALUE are the @Route defaults.
    atlas.put("/AddAddress/AddAddressActivity", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/addaddress/addaddressactivity", "AddAddress", null, -1, -2147483648));
  }
}
