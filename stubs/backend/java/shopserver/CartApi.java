package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The cart: adding a SKU, kept per user in "carts".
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
            for (JsonElement element : GoodsApi.list(s, "carts")) {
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
            GoodsApi.list(s, "carts").add(cart);
            return null;
        });
    }
}
