package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route groups of the shop module's order confirmation and payment screens, in the form
 * arouter-compiler generates.
 */
public class ARouter$$Root$$shop implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("AddAddress", ARouter$$Group$$AddAddress.class);
    routes.put("ChoosePay", ARouter$$Group$$ChoosePay.class);
    routes.put("ConfirmOrder", ARouter$$Group$$ConfirmOrder.class);
    routes.put("EditAddress", ARouter$$Group$$EditAddress.class);
    routes.put("PaySuccess", ARouter$$Group$$PaySuccess.class);
  }
}
