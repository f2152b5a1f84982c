/*
 * Fills ARouter's route table with the home group's eleven routes, one fragment and ten
 * activities, indexed under "home" by Root$$home. ARouter loads the whole group from this single
 * loadInto call, so all eleven arrive the first time any "/home/" path is navigated. Only the
 * three McMarketStyle screens declare typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norsarix.home.view.activity.BannerActivity;
import com.norsarix.home.view.activity.GoodsDetailsActivity;
import com.norsarix.home.view.activity.GoodsSearchActivity;
import com.norsarix.home.view.activity.McMarketStyleOneActivity;
import com.norsarix.home.view.activity.McMarketStyleThreeActivity;
import com.norsarix.home.view.activity.McMarketStyleTwoActivity;
import com.norsarix.home.view.activity.QrCodeActivity;
import com.norsarix.home.view.activity.Uni02Activity;
import com.norsarix.home.view.activity.Uni02ClassificationActivity;
import com.norsarix.home.view.activity.Uni02ClassificationListActivity;
import com.norsarix.home.view.fragment.HomeFragment;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is a FRAGMENT route, so navigation returns a HomeFragment instance instead of starting
    // an activity.
    atlas.put("/home/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/homefragment", "home", null, -1, -2147483648));
    atlas.put("/home/QrCodeActivity", RouteMeta.build(RouteType.ACTIVITY, QrCodeActivity.class, "/home/qrcodeactivity", "home", null, -1, -2147483648));
    // Both mcMarketingStyleId and color_2 are String (TypeKind 8); only style one takes a colour.
    atlas.put("/home/McMarketStyleOneActivity", RouteMeta.build(RouteType.ACTIVITY, McMarketStyleOneActivity.class, "/home/mcmarketstyleoneactivity", "home", new java.util.HashMap<String, Integer>(){{put("mcMarketingStyleId", 8); put("color_2", 8);}}, -1, -2147483648));
    // Styles two and three declare only mcMarketingStyleId, as a String.
    atlas.put("/home/McMarketStyleTwoActivity", RouteMeta.build(RouteType.ACTIVITY, McMarketStyleTwoActivity.class, "/home/mcmarketstyletwoactivity", "home", new java.util.HashMap<String, Integer>(){{put("mcMarketingStyleId", 8);}}, -1, -2147483648));
    atlas.put("/home/McMarketStyleThreeActivity", RouteMeta.build(RouteType.ACTIVITY, McMarketStyleThreeActivity.class, "/home/mcmarketstylethreeactivity", "home", new java.util.HashMap<String, Integer>(){{put("mcMarketingStyleId", 8);}}, -1, -2147483648));
    // Uni02 and its classification screens share the home group but declare no extras.
    atlas.put("/home/Uni02Activity", RouteMeta.build(RouteType.ACTIVITY, Uni02Activity.class, "/home/uni02activity", "home", null, -1, -2147483648));
    // No typed extras here; DetailsRecommendAdapter starts GoodsDetailsActivity with an explicit
    // Intent carrying "id", bypassing this route.
    atlas.put("/home/GoodsDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailsActivity.class, "/home/goodsdetailsactivity", "home", null, -1, -2147483648));
    atlas.put("/home/GoodsSearchActivity", RouteMeta.build(RouteType.ACTIVITY, GoodsSearchActivity.class, "/home/goodssearchactivity", "home", null, -1, -2147483648));
    atlas.put("/home/Uni02ClassificationActivity", RouteMeta.build(RouteType.ACTIVITY, Uni02ClassificationActivity.class, "/home/uni02classificationactivity", "home", null, -1, -2147483648));
    atlas.put("/home/Uni02ClassificationListActivity", RouteMeta.build(RouteType.ACTIVITY, Uni02ClassificationListActivity.class, "/home/uni02classificationlistactivity", "home", null, -1, -2147483648));
    // Keys must stay unique, because Map.put with an existing key replaces the earlier RouteMeta.
    atlas.put("/home/BannerActivity", RouteMeta.build(RouteType.ACTIVITY, BannerActivity.class, "/home/banneractivity", "home", null, -1, -2147483648));
  }
}
