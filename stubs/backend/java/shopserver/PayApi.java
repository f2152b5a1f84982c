package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Order confirmation, order submission and the cashier.
 * <ul>
 * <li>Confirm: the goods of a buy-now SKU (type 1) or of the user's checked cart lines (type 2,
 * "carts"), grouped by merchant, with prices, green value and freight from "goods" (a merchant's
 * freight is the highest freight of its goods), and the address asked for or else the user's
 * default one in "addresses". A line whose SKU has a "stock" below the count cannot be bought.
 * Each confirmation hands out an order token ("orderTokens") that one submit uses up.</li>
 * <li>Submit: one order per merchant in "orders" (status 0, to be paid), amounts computed again
 * from the goods; the settled lines leave the cart.</li>
 * <li>Cashier: the mall's ways to pay ("payChannels"; the user's cards in "bankCards"), the time
 * left to pay (PAY_SECONDS from the order's creation) and payment orders ("payments"). Payment is a
 * billing service: no way to pay takes money here, every payment stays unpaid and the order stays
 * to be paid. Only test code may set a payment's "paid" to true; a bank-card payment confirmed
 * with its code then marks the order paid (status 1).</li>
 * </ul>
 */
class PayApi {
    /** Seconds an order may wait for its payment. */
    static final long PAY_SECONDS = 30 * 60;

    static void register(ShopServer s) {
        s.on("POST", "/order/v1/user/order/confirm", call -> confirm(s, call));
        s.on("POST", "/order/v1/user/order/submit", call -> submit(s, call));
        s.on("POST", "/payment/v1/cashier/unified", call -> channels(s, call));
        s.on("GET", "/order/v1/user/payTime", call -> secondsLeft(order(s, call.requireUser(), call.query("orderNo"))));
        s.on("POST", "/payment/v1/unified/order", call -> unified(s, call));
        s.on("POST", "/payment/v1/order/bindpay/confirm", call -> bankPayConfirm(s, call));
    }

    private static JsonObject confirm(ShopServer s, ShopServer.Call call) throws ShopServer.ApiError {
        String userId = call.requireUser();
        int type = call.body.get("type").getAsInt();
        Map<String, List<JsonObject>> lines = new LinkedHashMap<>();
        if (type == 1) {
            JsonObject line = new JsonObject();
            line.addProperty("skuId", call.body.get("skuId").getAsString());
            line.addProperty("count", call.body.get("count").getAsInt());
            add(s, lines, line);
        } else if (type == 2) {
            for (JsonElement element : s.list("carts")) {
                JsonObject cart = element.getAsJsonObject();
                if (userId.equals(cart.get("userId").getAsString()) && cart.has("checked") && cart.get("checked").getAsBoolean()) {
                    add(s, lines, cart);
                }
            }
        }
        if (lines.isEmpty()) {
            throw new ShopServer.ApiError(500, "没有可结算的商品");
        }
        JsonArray merchants = new JsonArray();
        double total = 0;
        double freight = 0;
        double green = 0;
        for (List<JsonObject> merchantLines : lines.values()) {
            JsonObject merchant = merchantGoods(s, merchantLines);
            merchants.add(merchant);
            total += merchant.get("totalAmount").getAsDouble();
            freight += merchant.get("freight").getAsDouble();
            green += merchant.get("greenValue").getAsDouble();
        }
        String token = "ot" + Long.toHexString(System.nanoTime());
        object(s, "orderTokens").addProperty(token, userId);
        JsonObject data = new JsonObject();
        data.add("address", address(s, userId, call.body.get("address")));
        data.add("merchantGoodsInfos", merchants);
        data.addProperty("freight", money(freight));
        data.addProperty("totalAmount", money(total));
        data.addProperty("totalGreenValue", money(green));
        data.addProperty("payAmount", money(total + freight));
        data.addProperty("orderToken", token);
        return data;
    }

    private static JsonArray submit(ShopServer s, ShopServer.Call call) throws ShopServer.ApiError {
        String userId = call.requireUser();
        String token = call.body.has("orderToken") && !call.body.get("orderToken").isJsonNull() ? call.body.get("orderToken").getAsString() : "";
        JsonObject tokens = object(s, "orderTokens");
        if (!tokens.has(token) || !userId.equals(tokens.get(token).getAsString())) {
            throw new ShopServer.ApiError(500, "订单已提交或已失效，请重新确认订单");
        }
        JsonObject address = call.body.has("address") && call.body.get("address").isJsonObject() ? call.body.getAsJsonObject("address") : new JsonObject();
        for (String key : new String[]{"consignee", "contactNumber", "area", "fullAddress"}) {
            if (!address.has(key) || address.get(key).isJsonNull() || address.get(key).getAsString().isEmpty()) {
                throw new ShopServer.ApiError(500, "请补全地址信息");
            }
        }
        List<JsonObject> merchants = new ArrayList<>();
        List<String> notes = new ArrayList<>();
        List<String> settled = new ArrayList<>();
        for (JsonElement element : call.body.getAsJsonArray("merchantGoodsInfos")) {
            JsonObject part = element.getAsJsonObject();
            List<JsonObject> merchantLines = new ArrayList<>();
            for (JsonElement item : part.getAsJsonArray("goodsItems")) {
                merchantLines.add(item.getAsJsonObject());
                settled.add(item.getAsJsonObject().get("skuId").getAsString());
            }
            JsonObject merchant = merchantGoods(s, merchantLines);
            for (JsonElement item : merchant.getAsJsonArray("goodsItems")) {
                if (!item.getAsJsonObject().get("flag").getAsBoolean()) {
                    throw new ShopServer.ApiError(500, item.getAsJsonObject().get("skuName").getAsString() + " 库存不足");
                }
            }
            merchants.add(merchant);
            notes.add(part.has("note") ? part.get("note").getAsString() : "");
        }
        tokens.remove(token);
        JsonArray answer = new JsonArray();
        for (int i = 0; i < merchants.size(); i++) {
            JsonObject order = newOrder(s, userId, merchants.get(i), address, notes.get(i));
            s.list("orders").add(order);
            JsonObject entry = new JsonObject();
            entry.addProperty("orderNo", order.get("orderNo").getAsString());
            entry.addProperty("orderPayTime", secondsLeft(order));
            entry.addProperty("payAmount", money(order.get("payAmount").getAsDouble()));
            answer.add(entry);
        }
        JsonArray carts = s.list("carts");
        for (int i = carts.size() - 1; i >= 0; i--) {
            JsonObject cart = carts.get(i).getAsJsonObject();
            if (userId.equals(cart.get("userId").getAsString()) && cart.has("checked") && cart.get("checked").getAsBoolean()
                    && settled.contains(cart.get("skuId").getAsString())) {
                carts.remove(i);
            }
        }
        return answer;
    }

    /** The cashier's ways to pay for one of the user's orders still to be paid. */
    private static JsonObject channels(ShopServer s, ShopServer.Call call) throws ShopServer.ApiError {
        String userId = call.requireUser();
        JsonObject order = order(s, userId, call.body.get("orderNo").getAsString());
        if (order.get("status").getAsInt() != 0 || secondsLeft(order) == 0) {
            throw new ShopServer.ApiError(500, "订单不是待付款状态");
        }
        JsonObject channels = s.data.has("payChannels") ? s.data.getAsJsonObject("payChannels").deepCopy() : new JsonObject();
        if (channels.has("fastCardWays")) {
            for (JsonElement element : channels.getAsJsonArray("fastCardWays")) {
                JsonObject way = element.getAsJsonObject();
                if ("BANKCARD".equals(way.get("channel").getAsString())) {
                    JsonArray cards = new JsonArray();
                    for (JsonElement card : s.list("bankCards")) {
                        if (userId.equals(card.getAsJsonObject().get("userId").getAsString())) {
                            JsonObject shown = card.getAsJsonObject().deepCopy();
                            String cardNo = shown.get("cardNo").getAsString();
                            shown.addProperty("cardNo", "**** " + cardNo.substring(Math.max(0, cardNo.length() - 4)));
                            shown.remove("userId");
                            cards.add(shown);
                        }
                    }
                    JsonObject params = new JsonObject();
                    params.add("bindCardList", cards);
                    way.add("params", params);
                }
            }
        }
        return channels;
    }

    /**
     * A payment order for a way to pay. The answer says how to go on: a bound card gets a code
     * (NEED_CAPTCHA), a fast payment a page (FAST_H5), Alipay a link (ALI_APP). None of them is
     * paid by this stand-in.
     */
    private static JsonObject unified(ShopServer s, ShopServer.Call call) throws ShopServer.ApiError {
        String userId = call.requireUser();
        String orderNo = call.body.get("orderNo").getAsString();
        JsonObject order = order(s, userId, orderNo);
        if (order.get("status").getAsInt() != 0 || secondsLeft(order) == 0) {
            throw new ShopServer.ApiError(500, "订单不是待付款状态");
        }
        String channel = call.body.get("channel").getAsString();
        String requestId = "pr" + Long.toHexString(System.nanoTime());
        JsonObject payment = new JsonObject();
        payment.addProperty("requestId", requestId);
        payment.addProperty("userId", userId);
        payment.addProperty("orderNo", orderNo);
        payment.addProperty("channel", channel);
        payment.addProperty("payWay", call.body.get("payWay").getAsString());
        payment.addProperty("paid", false);
        JsonObject data = new JsonObject();
        data.addProperty("requestId", requestId);
        if ("BANKCARD".equals(channel)) {
            String bindCardId = call.body.has("bindCardId") && !call.body.get("bindCardId").isJsonNull() ? call.body.get("bindCardId").getAsString() : "";
            boolean own = false;
            for (JsonElement card : s.list("bankCards")) {
                own |= userId.equals(card.getAsJsonObject().get("userId").getAsString())
                        && bindCardId.equals(card.getAsJsonObject().get("bindCardId").getAsString());
            }
            if (!own) {
                throw new ShopServer.ApiError(500, "银行卡不存在");
            }
            payment.addProperty("bindCardId", bindCardId);
            payment.addProperty("captcha", String.format(Locale.ROOT, "%06d", new Random().nextInt(1000000)));
            data.addProperty("payDataType", "NEED_CAPTCHA");
            data.addProperty("payData", "true");
        } else if ("FASTPAY".equals(channel)) {
            data.addProperty("payDataType", "FAST_H5");
            data.addProperty("payData", ShopServer.HOST + "/pay/h5?requestId=" + requestId);
        } else if ("ALIPAY".equals(channel)) {
            data.addProperty("payDataType", "ALI_APP");
            data.addProperty("payData", "alipays://platformapi/startApp?requestId=" + requestId);
        } else {
            throw new ShopServer.ApiError(500, "不支持的支付渠道: " + channel);
        }
        s.list("payments").add(payment);
        return data;
    }

    /**
     * Confirms a bank-card payment with the code sent for it. The code must be the one sent; the
     * card is then charged only where test code has set the payment's "paid": otherwise the
     * payment stays unpaid and the answer says so.
     */
    private static Object bankPayConfirm(ShopServer s, ShopServer.Call call) throws ShopServer.ApiError {
        String userId = call.requireUser();
        String requestId = call.body.has("requestId") ? call.body.get("requestId").getAsString() : "";
        JsonObject payment = null;
        for (JsonElement element : s.list("payments")) {
            JsonObject candidate = element.getAsJsonObject();
            if (requestId.equals(candidate.get("requestId").getAsString()) && userId.equals(candidate.get("userId").getAsString())
                    && candidate.get("orderNo").getAsString().equals(call.body.get("orderNo").getAsString())) {
                payment = candidate;
            }
        }
        if (payment == null || !payment.has("captcha")) {
            throw new ShopServer.ApiError(500, "支付请求不存在");
        }
        String captcha = call.body.has("captcha") ? call.body.get("captcha").getAsString() : "";
        if (!payment.get("captcha").getAsString().equals(captcha)) {
            throw new ShopServer.ApiError(500, "验证码错误");
        }
        if (!payment.get("paid").getAsBoolean()) {
            throw new ShopServer.ApiError(500, "支付未完成，订单仍待付款");
        }
        JsonObject order = order(s, userId, payment.get("orderNo").getAsString());
        order.addProperty("status", 1);
        order.addProperty("payTime", System.currentTimeMillis());
        return null;
    }

    /** Adds a line (skuId, count) to the lines of the merchant whose goods hold the SKU. */
    private static void add(ShopServer s, Map<String, List<JsonObject>> lines, JsonObject line) throws ShopServer.ApiError {
        JsonObject goods = goodsOfSku(s, line.get("skuId").getAsString());
        lines.computeIfAbsent(goods.get("merchantId").getAsString(), k -> new ArrayList<>()).add(line);
    }

    /** One merchant's goods (lines of skuId and count) as the confirmation shows them. */
    private static JsonObject merchantGoods(ShopServer s, List<JsonObject> lines) throws ShopServer.ApiError {
        JsonArray items = new JsonArray();
        double amount = 0;
        double freight = 0;
        double green = 0;
        String merchantId = null;
        for (JsonObject line : lines) {
            String skuId = line.get("skuId").getAsString();
            int count = line.get("count").getAsInt();
            if (count < 1) {
                throw new ShopServer.ApiError(500, "数量不能小于1");
            }
            JsonObject goods = goodsOfSku(s, skuId);
            JsonObject sku = sku(goods, skuId);
            merchantId = goods.get("merchantId").getAsString();
            double price = sku.get("discountPrice").getAsDouble();
            double integral = sku.has("discountIntegral") ? sku.get("discountIntegral").getAsDouble() : 0;
            JsonObject item = new JsonObject();
            item.addProperty("skuId", Long.parseLong(skuId));
            item.addProperty("spuId", goods.get("id").getAsLong());
            item.addProperty("count", count);
            item.addProperty("flag", !sku.has("stock") || sku.get("stock").getAsInt() >= count);
            item.addProperty("skuName", goods.get("name").getAsString());
            item.addProperty("skuPic", sku.get("img").getAsString());
            item.addProperty("spuPic", goods.get("img").getAsString());
            item.addProperty("skuAttrsVals", sku.get("saleAttrValueName").getAsString());
            item.addProperty("skuPrice", money(price));
            item.addProperty("greenValue", money(integral * count));
            items.add(item);
            amount += price * count;
            green += integral * count;
            freight = Math.max(freight, goods.has("freight") ? goods.get("freight").getAsDouble() : 0);
        }
        JsonObject merchant = new JsonObject();
        merchant.addProperty("merchantId", Long.parseLong(merchantId));
        merchant.addProperty("merchantName", merchantName(s, merchantId));
        merchant.addProperty("freight", money(freight));
        merchant.addProperty("totalAmount", money(amount));
        merchant.addProperty("greenValue", money(green));
        merchant.add("goodsItems", items);
        return merchant;
    }

    private static JsonObject newOrder(ShopServer s, String userId, JsonObject merchant, JsonObject address, String note) {
        String orderNo = String.valueOf(System.currentTimeMillis()) + String.format(Locale.ROOT, "%04d", s.list("orders").size() % 10000);
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("userId", userId);
        order.addProperty("merchantId", merchant.get("merchantId").getAsLong());
        order.addProperty("merchantName", merchant.get("merchantName").getAsString());
        order.addProperty("status", 0);
        order.addProperty("logisticsStatus", "0");
        order.addProperty("isService", 0);
        order.addProperty("goodsType", 0);
        order.addProperty("payAmount", merchant.get("totalAmount").getAsDouble() + merchant.get("freight").getAsDouble());
        order.addProperty("freight", merchant.get("freight").getAsDouble());
        order.addProperty("remark", note);
        order.addProperty("cancelCause", "");
        order.addProperty("createTime", System.currentTimeMillis());
        JsonObject shipTo = new JsonObject();
        for (String key : new String[]{"consignee", "contactNumber", "area", "fullAddress", "areaCode"}) {
            shipTo.add(key, address.has(key) ? address.get(key) : null);
        }
        order.add("address", shipTo);
        JsonArray items = new JsonArray();
        int n = 1;
        for (JsonElement element : merchant.getAsJsonArray("goodsItems")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("orderItemNo", orderNo + String.format(Locale.ROOT, "%02d", n++));
            item.addProperty("spuId", line.get("spuId").getAsString());
            item.addProperty("skuId", line.get("skuId").getAsString());
            item.addProperty("skuName", line.get("skuName").getAsString());
            item.addProperty("skuPic", line.get("skuPic").getAsString());
            item.addProperty("spuPic", line.get("spuPic").getAsString());
            item.addProperty("skuAttrsVals", line.get("skuAttrsVals").getAsString());
            item.addProperty("skuPrice", line.get("skuPrice").getAsString());
            item.addProperty("skuQuantity", line.get("count").getAsInt());
            item.addProperty("greenValue", line.get("greenValue").getAsString());
            item.addProperty("serviceStatus", "0");
            items.add(item);
        }
        order.add("items", items);
        order.add("logistics", new JsonArray());
        return order;
    }

    /** The address asked for, if it names a consignee; else the user's default address, or null. */
    private static JsonObject address(ShopServer s, String userId, JsonElement asked) {
        if (asked != null && asked.isJsonObject() && asked.getAsJsonObject().has("consignee")
                && !asked.getAsJsonObject().get("consignee").isJsonNull()) {
            return asked.getAsJsonObject();
        }
        for (JsonElement element : s.list("addresses")) {
            JsonObject address = element.getAsJsonObject();
            if (userId.equals(address.get("userId").getAsString()) && address.has("isDefault") && address.get("isDefault").getAsBoolean()) {
                JsonObject shown = new JsonObject();
                for (String key : new String[]{"consignee", "contactNumber", "area", "fullAddress", "areaCode"}) {
                    shown.add(key, address.get(key));
                }
                return shown;
            }
        }
        return null;
    }

    /** The user's order with this number; someone else's or an unknown one is refused. */
    static JsonObject order(ShopServer s, String userId, String orderNo) throws ShopServer.ApiError {
        for (JsonElement element : s.list("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("orderNo").getAsString().equals(orderNo) && userId.equals(order.get("userId").getAsString())) {
                return order;
            }
        }
        throw new ShopServer.ApiError(500, "订单不存在");
    }

    /** Seconds left to pay for an order: none once it is no longer to be paid or its time is up. */
    static long secondsLeft(JsonObject order) {
        if (order.get("status").getAsInt() != 0) {
            return 0;
        }
        long passed = (System.currentTimeMillis() - order.get("createTime").getAsLong()) / 1000;
        return Math.max(0, PAY_SECONDS - passed);
    }

    private static JsonObject goodsOfSku(ShopServer s, String skuId) throws ShopServer.ApiError {
        for (JsonElement element : s.data.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            for (JsonElement sku : goods.getAsJsonArray("skus")) {
                if (sku.getAsJsonObject().get("id").getAsString().equals(skuId)) {
                    return goods;
                }
            }
        }
        throw new ShopServer.ApiError(500, "商品不存在: " + skuId);
    }

    private static JsonObject sku(JsonObject goods, String skuId) {
        for (JsonElement sku : goods.getAsJsonArray("skus")) {
            if (sku.getAsJsonObject().get("id").getAsString().equals(skuId)) {
                return sku.getAsJsonObject();
            }
        }
        return null;
    }

    private static String merchantName(ShopServer s, String merchantId) {
        for (JsonElement element : s.data.getAsJsonArray("merchants")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(merchantId)) {
                return element.getAsJsonObject().get("shopName").getAsString();
            }
        }
        return "";
    }

    /** A shared list in s.data, made empty when the data holds none yet. */
    private static JsonObject object(ShopServer s, String key) {
        if (!s.data.has(key)) {
            s.data.add(key, new JsonObject());
        }
        return s.data.getAsJsonObject(key);
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
