/*
 * Registers the PaySuccess group's activity route, which Root$$shop indexes, with three typed
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsarix.shop.view.activity.PaySuccessActivity;

import java.util.Map;

public class ARouter$$Group$$PaySuccess implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In ARouter's TypeKind codes, orderType is int (3) and orderNo and payAmount are String (8),
    // matching ChoosePay's types for the same names.
    atlas.put("/PaySuccess/PaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, PaySuccessActivity.class, "/paysuccess/paysuccessactivity", "PaySuccess", new java.util.HashMap<String, Integer>(){{put("orderType", 3); put("orderNo", 8); put("payAmount", 8); }}, -1, -2147483648));
  }
}
