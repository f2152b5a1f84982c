/*
 * Registers the ChoosePay group's activity route, indexed by Root$$shop, with the extras that
 * ARouter's autowiring expects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsarix.shop.view.activity.ChoosePayActivity;

import java.util.Map;

public class ARouter$$Group$$ChoosePay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter codes are ARouter TypeKind ordinals: 3 is int (orderType, orderPayTime) and 8 is
    // String (orderNo, payAmount), so payAmount travels as text.
    atlas.put("/ChoosePay/ChoosePayActivity", RouteMeta.build(RouteType.ACTIVITY, ChoosePayActivity.class, "/choosepay/choosepayactivity", "ChoosePay", new java.util.HashMap<String, Integer>(){{put("orderType", 3); put("orderNo", 8); put("orderPayTime", 3); put("payAmount", 8); }}, -1, -2147483648));
  }
}
