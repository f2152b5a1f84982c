package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsarix.mine.view.activity.EvaluationCenterActivity;
import com.norsarix.mine.view.activity.UserOrderActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/EvaluationCenterActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluationCenterActivity.class, "/mine/evaluationcenteractivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/UserOrderActivity", RouteMeta.build(RouteType.ACTIVITY, UserOrderActivity.class, "/mine/userorderactivity", "mine", null, -1, -2147483648));
  }
}
