/*
 * Registers the AddressManagement group's one activity route, which Root$$mine indexes; ARouter
 * loads it into its route table on first use of the group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsarix.mine.view.activity.UserAddressSettingsActivity;

import java.util.Map;

public class ARouter$$Group$$AddressManagement implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key's last segment differs from the target class name: navigating to this key opens
    // UserAddressSettingsActivity.
    atlas.put("/AddressManagement/AddressManagementActivity", RouteMeta.build(RouteType.ACTIVITY, UserAddressSettingsActivity.class, "/addressmanagement/addressmanagementactivity", "AddressManagement", null, -1, -2147483648));
  }
}
