/*
 * Registers the EditAddress group's one activity route with no declared extras; Root$$shop maps
 * the group name to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsarix.shop.view.activity.EditAddressActivity;

import java.util.Map;

public class ARouter$$Group$$EditAddress implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps mixed case while the stored path is lowercased; navigation looks routes up
    // by the key.
    atlas.put("/EditAddress/EditAddressActivity", RouteMeta.build(RouteType.ACTIVITY, EditAddressActivity.class, "/editaddress/editaddressactivity", "EditAddress", null, -1, -2147483648));
  }
}
