package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsarix.mine.view.activity.BindingPhoneSecondActivity;
import com.norsarix.mine.view.activity.MySettingsActivity;
import com.norsarix.mine.view.fragment.MineFragment;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/BindingPhoneSecondActivity", RouteMeta.build(RouteType.ACTIVITY, BindingPhoneSecondActivity.class, "/mine/bindingphonesecondactivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/minefragment", "mine", null, -1, -2147483648));
    atlas.put("/mine/MySettingsActivity", RouteMeta.build(RouteType.ACTIVITY, MySettingsActivity.class, "/mine/mysettingsactivity", "mine", null, -1, -2147483648));
  }
}
