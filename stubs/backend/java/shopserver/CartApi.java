package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The user's cart, kept in "carts": one line per user and SKU.
 */
class CartApi {

    static void register(ShopServer s) {
        s.on("POST", "/goods/v1/cart/add", call -> {
            String userId = call.requireUser();
            String skuId = call.body.get("skuId").getAsString();
            int count = call.body.get("count").getAsInt();
            if (count < 1) {
                throw new ShopServer.ApiError(500, "数量有误");
            }
            JsonObject goods = null;
            for (JsonElement g : s.data.getAsJsonArray("goods")) {
                if (GoodsApi.find(g.getAsJsonObject().getAsJsonArray("skus"), "id", skuId) != null) {
                    goods = g.getAsJsonObject();
                }
            }
            if (goods == null) {
                throw new ShopServer.ApiError(500, "规格不存在: " + skuId);
            }
            for (JsonElement element : s.list("carts")) {
                JsonObject cart = element.getAsJsonObject();
                if (cart.get("userId").getAsString().equals(userId) && cart.get("skuId").getAsString().equals(skuId)) {
                    cart.addProperty("count", cart.get("count").getAsInt() + count);
                    return null;
                }
            }
            JsonObject cart = new JsonObject();
            cart.addProperty("userId", userId);
            cart.addProperty("spuId", goods.get("id").getAsString());
            cart.addProperty("skuId", skuId);
            cart.addProperty("merchantId", goods.get("merchantId").getAsString());
            cart.addProperty("count", count);
            cart.addProperty("checked", true);
            s.list("carts").add(cart);
            return null;
        });
        s.on("POST", "/goods/v1/cart/list", call -> {
            String userId = call.requireUser();
            JsonArray lines = new JsonArray();
            for (JsonElement element : s.list("carts")) {
                JsonObject line = element.getAsJsonObject();
                if (userId.equals(line.get("userId").getAsString())) {
                    lines.add(view(s, line));
                }
            }
            return lines;
        });
        s.on("POST", "/goods/v1/cart/check", call -> {
            line(s, call).addProperty("checked", call.body.get("checked").getAsBoolean());
            return null;
        });
        s.on("POST", "/goods/v1/cart/count", call -> {
            int count = call.body.get("count").getAsInt();
            if (count < 1) {
                throw new ShopServer.ApiError(500, "数量不能小于1");
            }
            line(s, call).addProperty("count", count);
            return null;
        });
    }

    /** The signed-in user's cart line for the body's skuId. */
    static JsonObject line(ShopServer s, ShopServer.Call call) throws ShopServer.ApiError {
        String userId = call.requireUser();
        String skuId = call.body.get("skuId").getAsString();
        for (JsonElement element : s.list("carts")) {
            JsonObject line = element.getAsJsonObject();
            if (userId.equals(line.get("userId").getAsString()) && skuId.equals(line.get("skuId").getAsString())) {
                return line;
            }
        }
        throw new ShopServer.ApiError(500, "购物车中没有该商品");
    }

    /** A cart line as the app shows it: the SKU's name, picture, attributes and price. */
    private static JsonObject view(ShopServer s, JsonObject line) {
        JsonObject view = line.deepCopy();
        for (JsonElement element : s.data.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            for (JsonElement skuElement : goods.getAsJsonArray("skus")) {
                JsonObject sku = skuElement.getAsJsonObject();
                if (sku.get("id").getAsString().equals(line.get("skuId").getAsString())) {
                    view.addProperty("name", goods.get("name").getAsString());
                    view.addProperty("img", sku.get("img").getAsString());
                    view.addProperty("saleAttrValueName", sku.get("saleAttrValueName").getAsString());
                    view.addProperty("price", sku.get("discountPrice").getAsString());
                }
            }
        }
        for (JsonElement element : s.data.getAsJsonArray("merchants")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(line.get("merchantId").getAsString())) {
                view.addProperty("merchantName", element.getAsJsonObject().get("shopName").getAsString());
            }
        }
        return view;
    }
}
