/*
 * Fills ARouter's route table with the mine group's nine routes, eight activities and
 * MineFragment, all indexed by Root$$mine under "mine". They load together on first use of any
 * "/mine/" path. Three screens declare typed extras, and the names and types they declare are what
 * ARouter's autowiring uses when it fills their fields.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsarix.mine.view.activity.OrderSearchActivity;
import com.norsarix.mine.view.activity.BindingPhoneSecondActivity;
import com.norsarix.mine.view.activity.MySettingsActivity;
import com.norsarix.mine.view.fragment.MineFragment;
import com.norsarix.mine.view.activity.ApplyAfterSalesActivity;
import com.norsarix.mine.view.activity.EvaluateDetailsActivity;
import com.norsarix.mine.view.activity.EvaluatePhotosActivity;
import com.norsarix.mine.view.activity.EvaluationCenterActivity;
import com.norsarix.mine.view.activity.UserOrderActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/BindingPhoneSecondActivity", RouteMeta.build(RouteType.ACTIVITY, BindingPhoneSecondActivity.class, "/mine/bindingphonesecondactivity", "mine", null, -1, -2147483648));
    // This is a FRAGMENT route, so navigation returns a MineFragment instance.
    atlas.put("/mine/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/minefragment", "mine", null, -1, -2147483648));
    atlas.put("/mine/MySettingsActivity", RouteMeta.build(RouteType.ACTIVITY, MySettingsActivity.class, "/mine/mysettingsactivity", "mine", null, -1, -2147483648));
    // All three extras are String (TypeKind 8), so merchantId is a String here, whereas
    // ConfirmOrder declares it long (4).
    atlas.put("/mine/ApplyAfterSalesActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyAfterSalesActivity.class, "/mine/applyaftersalesactivity", "mine", new java.util.HashMap<String, Integer>(){{put("orderNo", 8); put("merchantId", 8); put("title", 8); }}, -1, -2147483648));
    // Extra names are case-sensitive: OrderNo and SkuId start upper-case here, unlike
    // ConfirmOrder's skuId; SkuId is long (4), while OrderNo and userId are String (8).
    atlas.put("/mine/EvaluateDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluateDetailsActivity.class, "/mine/evaluatedetailsactivity", "mine", new java.util.HashMap<String, Integer>(){{put("OrderNo", 8); put("SkuId", 4); put("userId", 8); }}, -1, -2147483648));
    // There are twelve extras: SpuId and SkuId are long (4), IsAnonymity and type are int (3), and
    // the other eight are String (8).
    atlas.put("/mine/EvaluatePhotosActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluatePhotosActivity.class, "/mine/evaluatephotosactivity", "mine", new java.util.HashMap<String, Integer>(){{put("SkuPic", 8); put("Merchant", 8); put("SkuAttrsVals", 8); put("OrderNo", 8); put("Content", 8); put("SpuId", 4); put("IsAnonymity", 3); put("SkuId", 4); put("Pic", 8); put("SkuName", 8); put("Id", 8); put("type", 3); }}, -1, -2147483648));
    atlas.put("/mine/EvaluationCenterActivity", RouteMeta.build(RouteType.ACTIVITY, EvaluationCenterActivity.class, "/mine/evaluationcenteractivity", "mine", null, -1, -2147483648));
    atlas.put("/mine/UserOrderActivity", RouteMeta.build(RouteType.ACTIVITY, UserOrderActivity.class, "/mine/userorderactivity", "mine", null, -1, -2147483648));
    // Declares no extras, like EvaluationCenterActivity and UserOrderActivity above.
    atlas.put("/mine/OrderSearchActivity", RouteMeta.build(RouteType.ACTIVITY, OrderSearchActivity.class, "/mine/ordersearchactivity", "mine", null, -1, -2147483648));
  }
}
