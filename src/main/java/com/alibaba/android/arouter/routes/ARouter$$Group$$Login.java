/*
 * Registers the three Login-group activity routes, indexed by Root$$login; they share one group
 * name, so the first navigation to any of them loads all three into ARouter's table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsarix.login.view.PreconditionRegisterActivity;
import com.norsarix.login.view.VerifyLoginActivity;
import com.norsarix.login.view.VerifyPhoneSafetyActivity;

import java.util.Map;

public class ARouter$$Group$$Login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "Login" must equal the first path segment, which ARouter uses to find this class
    // in the root index.
    atlas.put("/Login/PreconditionRegisterActivity", RouteMeta.build(RouteType.ACTIVITY, PreconditionRegisterActivity.class, "/login/preconditionregisteractivity", "Login", null, -1, -2147483648));
    atlas.put("/Login/VerifyLoginActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyLoginActivity.class, "/login/verifyloginactivity", "Login", null, -1, -2147483648));
    atlas.put("/Login/VerifyPhoneSafetyActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyPhoneSafetyActivity.class, "/login/verifyphonesafetyactivity", "Login", null, -1, -2147483648));
  }
}
