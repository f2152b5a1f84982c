/*
 * Registers one fragment route in the classify group, which Root$$app indexes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsarix.information.view.fragment.HomeClassifyFragment;

import java.util.Map;

public class ARouter$$Group$$classify implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Because the type is FRAGMENT, ARouter's navigation instantiates HomeClassifyFragment and
    // returns it rather than starting an activity.
    atlas.put("/classify/HomeClassifyFragment", RouteMeta.build(RouteType.FRAGMENT, HomeClassifyFragment.class, "/classify/homeclassifyfragment", "classify", null, -1, -2147483648));
  }
}
