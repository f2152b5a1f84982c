package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The home tab and the pages it opens: the mall's home page (or a store's, by merchantId), the
 * update check, marketing topics, the uni02 mall and the user's QR code.
 */
class HomeApi {

    static void register(ShopServer s) {
        s.on("GET", "/ahp/v1/home", call -> {
            String merchantId = call.query("merchantId");
            JsonObject page = merchantId != null
                    ? s.data.getAsJsonObject("storePages").getAsJsonObject(merchantId)
                    : s.data.getAsJsonObject("homePages").getAsJsonObject(call.query("appId"));
            if (page == null) {
                throw new ShopServer.ApiError(500, "页面不存在");
            }
            return withGoods(s, page.deepCopy());
        });
        s.on("GET", "/message/v1/app/upgrade/check", call -> {
            JsonObject upgrade = s.data.getAsJsonObject("appUpgrade").getAsJsonObject(call.query("appId"));
            int current = Integer.parseInt(call.query("currentVersion"));
            if (upgrade == null || current >= upgrade.get("latestVersion").getAsInt()) {
                return null;
            }
            return upgrade;
        });
        s.on("GET", "/marketing/v1/promotions", call -> {
            JsonObject promotion = GoodsApi.find(s.data.getAsJsonArray("promotions"), "id", call.query("id"));
            if (promotion == null) {
                throw new ShopServer.ApiError(500, "活动不存在");
            }
            JsonObject info = promotion.deepCopy();
            info.remove("goodsIds");
            return info;
        });
        s.on("GET", "/mp/v1/app/uni02", call -> {
            JsonObject uni02 = s.data.getAsJsonObject("uni02").getAsJsonObject(call.query("appId"));
            if (uni02 == null) {
                throw new ShopServer.ApiError(500, "商城不存在");
            }
            JsonObject answer = uni02.deepCopy();
            JsonArray commodities = new JsonArray();
            for (JsonElement id : answer.remove("commodityIds").getAsJsonArray()) {
                commodities.add(GoodsApi.item(GoodsApi.goods(s, id.getAsString())));
            }
            answer.add("commodityList", commodities);
            return answer;
        });
        s.on("POST", "/user/v1/user/qrcode", call -> {
            String userId = call.requireUser();
            return ShopServer.HOST + "/h5/invite?appId=" + call.body.get("appId").getAsString() + "&userId=" + userId;
        });
    }

    /** Fills each component's goods (listed by id in the page data) from the goods table. */
    private static JsonObject withGoods(ShopServer s, JsonObject page) throws ShopServer.ApiError {
        for (JsonElement element : page.getAsJsonObject("pages").getAsJsonArray("componentList")) {
            JsonObject component = element.getAsJsonObject();
            if (component.has("goodsIds")) {
                JsonObject goodsData = new JsonObject();
                goodsData.add("list", items(s, component.remove("goodsIds").getAsJsonArray()));
                component.add("goodsData", goodsData);
            }
            if (component.has("data") && component.getAsJsonObject("data").has("goodsIds")) {
                JsonObject data = component.getAsJsonObject("data");
                data.add("goods", items(s, data.remove("goodsIds").getAsJsonArray()));
            }
        }
        return page;
    }

    private static JsonArray items(ShopServer s, JsonArray ids) throws ShopServer.ApiError {
        JsonArray items = new JsonArray();
        for (JsonElement id : ids) {
            items.add(GoodsApi.item(GoodsApi.goods(s, id.getAsString())));
        }
        return items;
    }

    /** The pagination block of a paged list. */
    static Map<String, Object> pagination(int pageNumber, int pageSize, int total) {
        Map<String, Object> pagination = new HashMap<>();
        pagination.put("pageNumber", pageNumber);
        pagination.put("pageSize", pageSize);
        pagination.put("total", total);
        pagination.put("totalPage", (total + pageSize - 1) / pageSize);
        return pagination;
    }
}
