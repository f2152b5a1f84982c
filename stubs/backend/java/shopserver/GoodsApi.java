package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Goods and stores: the goods search (by catalog, keyword, store or marketing topic), the catalog
 * tree, a goods' details and recommendations, goods and store collects (kept per user in
 * "goodsCollects" and "merchantCollects"), a store's header and the mall's mini program.
 */
class GoodsApi {

    static void register(ShopServer s) {
        s.on("GET", "/search/v1/uni02/commodity/page", call -> search(s, call));
        s.on("GET", "/goods/v1/uni02/catalog", call -> s.data.getAsJsonArray("catalogs"));
        s.on("GET", "/mp/v1/app/uni02/commodity/detail", call -> details(s, goods(s, call.query("id")), call.userId()));
        s.on("GET", "/search/v1/uni02/commodity/recommend", call -> {
            JsonArray items = new JsonArray();
            for (JsonElement g : s.data.getAsJsonArray("goods")) {
                if (!g.getAsJsonObject().get("id").getAsString().equals(call.query("spuId")) && items.size() < 6) {
                    items.add(item(g.getAsJsonObject()));
                }
            }
            return items;
        });
        s.on("GET", "/merchant/v1/mini/find/appid", call -> {
            JsonObject program = s.data.getAsJsonObject("miniPrograms").getAsJsonObject(call.query("appId"));
            return program == null ? new JsonObject() : program;
        });
        s.on("POST", "/user/v1/collect/goods/add", call -> {
            String userId = call.requireUser();
            JsonArray collects = s.list("goodsCollects");
            for (JsonElement info : call.body.getAsJsonArray("merchantSkuInfos")) {
                String spuId = info.getAsJsonObject().get("spuId").getAsString();
                goods(s, spuId);
                if (collected(collects, userId, "spuId", spuId) == null) {
                    collects.add(pair(userId, "spuId", spuId));
                }
            }
            return null;
        });
        s.on("POST", "/user/v1/collect/goods/cancel", call -> {
            String userId = call.requireUser();
            JsonArray collects = s.list("goodsCollects");
            collects.remove(collected(collects, userId, "spuId", call.body.get("spuId").getAsString()));
            return null;
        });
        s.on("GET", "/merchant/v1/shop/uni02", call -> {
            JsonObject merchant = merchant(s, call.query("merchantId"));
            JsonObject header = new JsonObject();
            header.addProperty("id", merchant.get("id").getAsString());
            header.addProperty("shopPic", merchant.get("shopPic").getAsString());
            header.addProperty("shopName", merchant.get("shopName").getAsString());
            header.addProperty("collectNum", String.valueOf(collectNum(s, merchant)));
            header.addProperty("allScore", merchant.get("allScore").getAsString());
            header.addProperty("collect", call.userId() != null && collected(s.list("merchantCollects"), call.userId(), "merchantId", merchant.get("id").getAsString()) != null ? 1 : 0);
            return header;
        });
        s.on("POST", "/user/v1/collect/merchant/add", call -> {
            String userId = call.requireUser();
            String merchantId = merchant(s, call.body.get("merchantId").getAsString()).get("id").getAsString();
            JsonArray collects = s.list("merchantCollects");
            if (collected(collects, userId, "merchantId", merchantId) == null) {
                collects.add(pair(userId, "merchantId", merchantId));
            }
            return null;
        });
        s.on("POST", "/user/v1/collect/merchant/cancel", call -> {
            String userId = call.requireUser();
            JsonArray collects = s.list("merchantCollects");
            collects.remove(collected(collects, userId, "merchantId", call.body.get("merchantId").getAsString()));
            return null;
        });
    }

    /**
     * Goods by catalog (and its sub-catalogs), marketing topic, keyword or store; sortType 1 by
     * sales, 2 by price, with sort "asc" or "desc"; paged (pageSize 10 unless given).
     */
    private static ShopServer.Paged search(ShopServer s, ShopServer.Call call) throws ShopServer.ApiError {
        List<JsonObject> found = new ArrayList<>();
        String promotionsId = call.query("promotionsId");
        if (promotionsId != null) {
            JsonObject promotion = find(s.data.getAsJsonArray("promotions"), "id", promotionsId);
            if (promotion == null) {
                throw new ShopServer.ApiError(500, "活动不存在");
            }
            for (JsonElement id : promotion.getAsJsonArray("goodsIds")) {
                found.add(goods(s, id.getAsString()));
            }
        } else {
            Set<String> catalogs = call.query("catalogId") == null ? null : catalogs(s.data.getAsJsonArray("catalogs"), call.query("catalogId"), false);
            String keyword = call.query("keyword");
            for (JsonElement element : s.data.getAsJsonArray("goods")) {
                JsonObject g = element.getAsJsonObject();
                if ((catalogs == null || catalogs.contains(g.get("catalogId").getAsString()))
                        && (keyword == null || g.get("name").getAsString().contains(keyword) || g.get("subName").getAsString().contains(keyword))
                        && (call.query("merchantId") == null || g.get("merchantId").getAsString().equals(call.query("merchantId")))) {
                    found.add(g);
                }
            }
        }
        String sortType = call.query("sortType");
        Comparator<JsonObject> order = "1".equals(sortType) ? Comparator.comparingDouble(g -> g.get("saleVolume").getAsDouble())
                : "2".equals(sortType) ? Comparator.comparingDouble(g -> g.get("discountPrice").getAsDouble()) : null;
        if (order != null) {
            found.sort("desc".equals(call.query("sort")) ? order.reversed() : order);
        }
        int pageNum = call.query("pageNum") == null ? 1 : Integer.parseInt(call.query("pageNum"));
        int pageSize = call.query("pageSize") == null ? 10 : Integer.parseInt(call.query("pageSize"));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
            page.add(item(found.get(i)));
        }
        return new ShopServer.Paged(page, HomeApi.pagination(pageNum, pageSize, found.size()));
    }

    /** The ids of the catalog with this id and of all catalogs below it (none when unknown). */
    private static Set<String> catalogs(JsonArray tree, String id, boolean inside) {
        Set<String> ids = new HashSet<>();
        for (JsonElement element : tree) {
            JsonObject catalog = element.getAsJsonObject();
            boolean here = inside || catalog.get("id").getAsString().equals(id);
            if (here) {
                ids.add(catalog.get("id").getAsString());
            }
            ids.addAll(catalogs(catalog.getAsJsonArray("children"), id, here));
        }
        return ids;
    }

    private static JsonObject details(ShopServer s, JsonObject g, String userId) throws ShopServer.ApiError {
        String id = g.get("id").getAsString();
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"id", "name", "freight", "saleVolume"}) {
            detail.add(key, g.get(key));
        }
        JsonArray skus = g.getAsJsonArray("skus");
        detail.addProperty("skuId", skus.get(0).getAsJsonObject().get("id").getAsString());
        detail.addProperty("beFrom", g.has("beFrom") ? g.get("beFrom").getAsString() : "广东深圳");
        detail.addProperty("state", g.has("state") ? g.get("state").getAsInt() : 2);
        detail.addProperty("type", g.has("type") ? g.get("type").getAsInt() : 0);
        JsonArray banner = new JsonArray();
        banner.add(g.get("img"));
        banner.add(ShopServer.HOST + "/img/goods-" + id + "-side.png");
        detail.add("bannerImg", banner);
        JsonArray detailImg = new JsonArray();
        detailImg.add(ShopServer.HOST + "/img/detail-" + id + ".png");
        detail.add("detailImg", detailImg);
        detail.add("skuInfoList", skus);

        JsonObject merchant = merchant(s, g.get("merchantId").getAsString());
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "shopPic", "shopName", "imUserId"}) {
            info.add(key, merchant.get(key));
        }
        info.addProperty("collectNum", String.valueOf(collectNum(s, merchant)));
        info.addProperty("allScore", merchant.get("allScore").getAsFloat());

        JsonArray comments = new JsonArray();
        for (JsonElement c : s.list("comments")) {
            if (c.getAsJsonObject().get("spuId").getAsString().equals(id)) {
                comments.add(c);
            }
        }
        JsonArray storeGoods = new JsonArray();
        for (JsonElement other : s.data.getAsJsonArray("goods")) {
            JsonObject o = other.getAsJsonObject();
            if (o.get("merchantId").equals(g.get("merchantId")) && !o.get("id").getAsString().equals(id) && storeGoods.size() < 6) {
                storeGoods.add(item(o));
            }
        }
        JsonObject data = new JsonObject();
        data.add("commodityDetail", detail);
        data.add("merchantInfo", info);
        JsonArray latest = new JsonArray();
        for (int i = 0; i < Math.min(2, comments.size()); i++) {
            latest.add(comments.get(i));
        }
        data.add("comments", latest);
        data.addProperty("commentNum", comments.size());
        data.add("storeRecommend", storeGoods);
        if (userId != null) {
            int count = 0;
            for (JsonElement cart : s.list("carts")) {
                if (cart.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                    count += cart.getAsJsonObject().get("count").getAsInt();
                }
            }
            data.addProperty("cartNum", String.valueOf(count));
            data.addProperty("isCollect", collected(s.list("goodsCollects"), userId, "spuId", id) != null);
        } else {
            data.addProperty("isCollect", false);
        }
        return data;
    }

    /** A goods as the lists show it. */
    static JsonObject item(JsonObject g) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "name", "subName", "img", "price", "discountPrice", "integral", "saleVolume", "isNew"}) {
            item.add(key, g.get(key));
        }
        item.add("discountIntegral", g.get("integral"));
        return item;
    }

    static JsonObject goods(ShopServer s, String id) throws ShopServer.ApiError {
        JsonObject g = find(s.data.getAsJsonArray("goods"), "id", id);
        if (g == null) {
            throw new ShopServer.ApiError(500, "商品不存在: " + id);
        }
        return g;
    }

    static JsonObject merchant(ShopServer s, String id) throws ShopServer.ApiError {
        JsonObject m = find(s.data.getAsJsonArray("merchants"), "id", id);
        if (m == null) {
            throw new ShopServer.ApiError(500, "店铺不存在: " + id);
        }
        return m;
    }

    private static int collectNum(ShopServer s, JsonObject merchant) {
        int count = merchant.get("collectNum").getAsInt();
        for (JsonElement c : s.list("merchantCollects")) {
            if (c.getAsJsonObject().get("merchantId").getAsString().equals(merchant.get("id").getAsString())) {
                count++;
            }
        }
        return count;
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A per-user collection in the data, made when first used. */
    private static JsonElement collected(JsonArray collects, String userId, String key, String value) {
        for (JsonElement c : collects) {
            if (c.getAsJsonObject().get("userId").getAsString().equals(userId) && c.getAsJsonObject().get(key).getAsString().equals(value)) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject pair(String userId, String key, String value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("userId", userId);
        pair.addProperty(key, value);
        return pair;
    }
}
