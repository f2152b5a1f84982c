/*
 * Registers the Store group's single activity route; Root$$home maps the capitalised name "Store"
 * to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsarix.home.view.activity.StoreActivity;

import java.util.Map;

public class ARouter$$Group$$Store implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group names are case-sensitive map keys, so the path must start with "/Store/" exactly.
    atlas.put("/Store/StoreActivity", RouteMeta.build(RouteType.ACTIVITY, StoreActivity.class, "/store/storeactivity", "Store", null, -1, -2147483648));
  }
}
