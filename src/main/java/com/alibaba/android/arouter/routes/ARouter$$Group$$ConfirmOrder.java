/*
 * Registers the ConfirmOrder group's one activity route, indexed by Root$$shop, along with its
 * declared extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsarix.shop.view.activity.ConfirmOrderActivity;

import java.util.Map;

public class ARouter$$Group$$ConfirmOrder implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In ARouter's TypeKind numbering, skuId and merchantId are long (4), while count, type and
    // userId are int (3).
    atlas.put("/ConfirmOrder/ConfirmOrderActivity", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/confirmorder/confirmorderactivity", "ConfirmOrder", new java.util.HashMap<String, Integer>(){{put("skuId", 4); put("merchantId", 4); put("count", 3); put("type", 3); put("userId", 3); }}, -1, -2147483648));
  }
}
