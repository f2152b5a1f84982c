package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The signed-in user's orders: list by status with paging, search, details with the parcel's
 * tracking, cancel, delete and confirm receipt. Orders live in s.data "orders" (seeded in
 * shop-data.json; the confirm-order flow adds more in the same shape).
 */
class OrderApi {

    static void register(ShopServer s) {
        s.on("POST", "/order/v1/user/order/list", call -> {
            String userId = call.requireUser();
            JsonElement status = call.body.get("status");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : userOrders(s, userId)) {
                if (status == null || status.isJsonNull() || order.get("status").getAsInt() == status.getAsInt()) {
                    found.add(order);
                }
            }
            return page(found, number(call.body.get("pageNum"), 1), number(call.body.get("pageSize"), 20));
        });
        s.on("GET", "/search/v1/uni02/order/page", call -> {
            String userId = call.requireUser();
            String keyword = call.query("keyword") == null ? "" : call.query("keyword").trim();
            String status = call.query("status");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : userOrders(s, userId)) {
                boolean statusOk = status == null || status.isEmpty() || order.get("status").getAsString().equals(status);
                if (statusOk && !keyword.isEmpty() && matches(order, keyword)) {
                    found.add(order);
                }
            }
            return page(found, number(call.query("pageNum"), 1), number(call.query("pageSize"), 20));
        });
        s.on("POST", "/order/v1/user/order/detail", call -> {
            JsonObject order = order(s, call.requireUser(), call.body);
            JsonObject detail = listEntry(order);
            detail.add("createTime", order.get("createTime"));
            detail.add("freight", order.get("freight"));
            detail.add("remark", order.get("remark"));
            detail.add("cancelCause", order.get("cancelCause"));
            JsonObject trajectory = new JsonObject();
            trajectory.addProperty("isSign", "4".equals(string(order, "logisticsStatus")) ? "1" : "0");
            trajectory.add("tracksList", order.has("logistics") ? order.get("logistics") : new JsonArray());
            detail.add("logisticsTrajectory", trajectory);
            return detail;
        });
        s.on("POST", "/order/v1/user/order/cancel", call -> {
            JsonObject order = order(s, call.requireUser(), call.body);
            requireStatus(order, 0, "只有待付款的订单可以取消");
            String cause = string(call.body, "cancelCause");
            if (cause == null || cause.isEmpty()) {
                throw new ShopServer.ApiError(400, "请选择取消原因");
            }
            order.addProperty("status", 4);
            order.addProperty("cancelCause", cause);
            return null;
        });
        s.on("POST", "/order/v1/user/order/delete", call -> {
            JsonObject order = order(s, call.requireUser(), call.body);
            int status = order.get("status").getAsInt();
            if (status != 4 && status != 5) {
                throw new ShopServer.ApiError(400, "只有已取消或已关闭的订单可以删除");
            }
            s.data.getAsJsonArray("orders").remove(order);
            return null;
        });
        s.on("POST", "/order/v1/user/order/confirm/receipt", call -> {
            JsonObject order = order(s, call.requireUser(), call.body);
            requireStatus(order, 2, "只有待收货的订单可以确认收货");
            order.addProperty("status", 3);
            return null;
        });
    }

    /** The user's orders, newest first. */
    static List<JsonObject> userOrders(ShopServer s, String userId) {
        List<JsonObject> orders = new ArrayList<>();
        if (s.data.has("orders")) {
            for (JsonElement e : s.data.getAsJsonArray("orders")) {
                if (userId.equals(string(e.getAsJsonObject(), "userId"))) {
                    orders.add(e.getAsJsonObject());
                }
            }
        }
        orders.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        return orders;
    }

    /** The user's order that the body's orderNo names; another user's order is not found. */
    static JsonObject order(ShopServer s, String userId, JsonObject body) throws ShopServer.ApiError {
        String orderNo = string(body, "orderNo");
        for (JsonObject order : userOrders(s, userId)) {
            if (order.get("orderNo").getAsString().equals(orderNo)) {
                return order;
            }
        }
        throw new ShopServer.ApiError(404, "订单不存在");
    }

    static void requireStatus(JsonObject order, int status, String message) throws ShopServer.ApiError {
        if (order.get("status").getAsInt() != status) {
            throw new ShopServer.ApiError(400, message);
        }
    }

    private static boolean matches(JsonObject order, String keyword) {
        if (order.get("orderNo").getAsString().contains(keyword) || string(order, "merchantName").contains(keyword)) {
            return true;
        }
        for (JsonElement item : order.getAsJsonArray("items")) {
            if (string(item.getAsJsonObject(), "skuName").contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /** One page (numbered from 1) of orders as the order list shows them. */
    private static JsonArray page(List<JsonObject> orders, int pageNum, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < orders.size() && i < pageNum * pageSize; i++) {
            page.add(listEntry(orders.get(i)));
        }
        return page;
    }

    /** An order in the shape of the order list's rows. */
    static JsonObject listEntry(JsonObject order) {
        JsonObject entry = new JsonObject();
        for (String key : new String[]{"orderNo", "merchantId", "merchantName", "status", "goodsType", "isService", "logisticsStatus", "payAmount", "address"}) {
            entry.add(key, order.get(key));
        }
        JsonArray items = new JsonArray();
        int count = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.add("orderNo", order.get("orderNo"));
            items.add(item);
            count += item.get("skuQuantity").getAsInt();
        }
        entry.addProperty("goodsCount", count);
        entry.add("userOrderItemInfoDTOS", items);
        return entry;
    }

    static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int number(Object value, int def) {
        if (value instanceof JsonElement && !((JsonElement) value).isJsonNull()) {
            return ((JsonElement) value).getAsInt();
        }
        return value instanceof String && !((String) value).isEmpty() ? Integer.parseInt((String) value) : def;
    }
}
