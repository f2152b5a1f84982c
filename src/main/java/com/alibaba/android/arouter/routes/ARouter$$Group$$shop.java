/*
 * Registers the shop group's two routes, ShopActivity as an activity and ShopFragment as a
 * fragment, into the map ARouter passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsarix.shop.view.activity.ShopActivity;
import com.norsarix.shop.view.fragment.ShopFragment;

import java.util.Map;

public class ARouter$$Group$$shop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the path's case while the RouteMeta path is lower-cased; null means no
    // declared parameter types.
    atlas.put("/shop/ShopActivity", RouteMeta.build(RouteType.ACTIVITY, ShopActivity.class, "/shop/shopactivity", "shop", null, -1, -2147483648));
    atlas.put("/shop/ShopFragment", RouteMeta.build(RouteType.FRAGMENT, ShopFragment.class, "/shop/shopfragment", "shop", null, -1, -2147483648));
  }
}
