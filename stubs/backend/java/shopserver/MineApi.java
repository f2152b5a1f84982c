package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The mine tab's data: tools, order badges and V value, profile, phone change, V value records,
 * collections, and the user's shipping addresses ("addresses", kept per user, one default), plus
 * changing an order's address.
 */
class MineApi {

    static void register(ShopServer s) {
        s.on("GET", "/ahp/v1/tool/mall", call -> {
            JsonObject mall = AppApi.mall(s, call.query("appId"));
            return mall.has("tools") ? mall.get("tools") : new JsonArray();
        });
        s.on("POST", "/mp/v1/app/uni02/user/center", call -> {
            String userId = call.requireUser();
            JsonArray counts = new JsonArray();
            for (int status = 0; status <= 2; status++) {
                int count = 0;
                for (JsonElement e : s.list("orders")) {
                    JsonObject order = e.getAsJsonObject();
                    if (userId.equals(order.get("userId").getAsString()) && order.get("status").getAsInt() == status) {
                        count++;
                    }
                }
                if (count > 0) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("statusX", status);
                    entry.addProperty("count", String.valueOf(count));
                    counts.add(entry);
                }
            }
            JsonObject user = LoginApi.user(s, userId);
            JsonObject data = new JsonObject();
            data.addProperty("groupV", user.has("groupV") ? user.get("groupV").getAsString() : "0.00");
            data.add("orderCountDTOS", counts);
            return data;
        });
        s.on("GET", "/user/v1/user/getBaseInfo", call -> {
            JsonObject user = LoginApi.user(s, call.requireUser());
            JsonObject data = new JsonObject();
            for (String key : new String[]{"nickName", "headPic", "phone"}) {
                data.add(key, user.get(key));
            }
            data.addProperty("sex", user.has("sex") ? user.get("sex").getAsInt() : 0);
            return data;
        });
        s.on("POST", "/user/v1/user/updateBaseInfo", call -> {
            JsonObject user = LoginApi.user(s, call.requireUser());
            if (call.body.has("sex")) {
                int sex = call.body.get("sex").getAsInt();
                if (sex != 1 && sex != 2) {
                    throw new ShopServer.ApiError(500, "性别不正确");
                }
                user.addProperty("sex", sex);
            }
            return null;
        });
        s.on("POST", "/user/v1/phone/update", call -> {
            JsonObject user = LoginApi.user(s, call.requireUser());
            String phone = LoginApi.text(call.body, "phone");
            if (phone.length() != 11 || !phone.chars().allMatch(Character::isDigit)) {
                throw new ShopServer.ApiError(500, "手机号格式错误");
            }
            if (LoginApi.userByPhone(s, phone) != null) {
                throw new ShopServer.ApiError(500, "该手机号已被绑定");
            }
            LoginApi.useCode(s, call.body.get("smsId"), user.get("phone").getAsString(), 5, LoginApi.text(call.body, "code"));
            user.addProperty("phone", phone);
            return null;
        });
        s.on("GET", "/user/v1/user/integral/list", call -> {
            String userId = call.requireUser();
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.list("integrals")) {
                if (userId.equals(e.getAsJsonObject().get("userId").getAsString())) {
                    mine.add(e);
                }
            }
            int pageIndex = Math.max(1, number(call.query("pageIndex"), 1));
            int pageSize = Math.max(1, number(call.query("pageSize"), 20));
            JsonArray page = new JsonArray();
            for (int i = (pageIndex - 1) * pageSize; i < Math.min(mine.size(), pageIndex * pageSize); i++) {
                page.add(mine.get(i));
            }
            int pages = (mine.size() + pageSize - 1) / pageSize;
            JsonObject body = new JsonObject();
            body.addProperty("PageIndex", pageIndex);
            body.addProperty("PageSize", pageSize);
            body.addProperty("TotalCount", mine.size());
            body.addProperty("TotalPages", pages);
            body.addProperty("HasPreviousPage", pageIndex > 1);
            body.addProperty("HasNextPage", pageIndex < pages);
            body.add("Data", page);
            return new ShopServer.Body(body);
        });
        s.on("POST", "/user/v1/collect/goods/list", call -> {
            String userId = call.requireUser();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("goodsCollects")) {
                JsonObject collect = e.getAsJsonObject();
                JsonObject goods = byId(s, "goods", collect.get("spuId").getAsString());
                if (userId.equals(collect.get("userId").getAsString()) && goods != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("spuId", goods.get("id").getAsLong());
                    item.add("name", goods.get("name"));
                    item.add("img", goods.get("img"));
                    item.add("price", goods.get("price"));
                    list.add(item);
                }
            }
            return list;
        });
        s.on("POST", "/user/v1/collect/merchant/list", call -> {
            String userId = call.requireUser();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("merchantCollects")) {
                JsonObject collect = e.getAsJsonObject();
                JsonObject merchant = byId(s, "merchants", collect.get("merchantId").getAsString());
                if (userId.equals(collect.get("userId").getAsString()) && merchant != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("merchantId", merchant.get("id").getAsLong());
                    item.add("shopName", merchant.get("shopName"));
                    item.add("shopPic", merchant.get("shopPic"));
                    item.addProperty("collectNum", merchant.get("collectNum").getAsInt());
                    list.add(item);
                }
            }
            return list;
        });
        s.on("GET", "/user/v1/address/list", call -> {
            String userId = call.requireUser();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("addresses")) {
                JsonObject address = e.getAsJsonObject();
                if (userId.equals(address.get("userId").getAsString())) {
                    if (address.get("isDefault").getAsBoolean()) {
                        JsonArray first = new JsonArray();
                        first.add(address);
                        first.addAll(list);
                        list = first;
                    } else {
                        list.add(address);
                    }
                }
            }
            return list;
        });
        s.on("GET", "/user/v1/address/get", call -> address(s, call.requireUser(), number(call.query("id"), -1)));
        s.on("POST", "/user/v1/address/create", call -> {
            String userId = call.requireUser();
            JsonArray addresses = s.list("addresses");
            int id = 0;
            for (JsonElement e : addresses) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject address = new JsonObject();
            address.addProperty("id", id + 1);
            address.addProperty("userId", userId);
            fill(s, address, call.body);
            addresses.add(address);
            return id + 1;
        });
        s.on("POST", "/user/v1/address/update", call -> {
            JsonObject address = address(s, call.requireUser(), call.body.has("id") ? call.body.get("id").getAsInt() : -1);
            fill(s, address, call.body);
            return null;
        });
        s.on("DELETE", "/user/v1/address/remove", call -> {
            JsonObject address = address(s, call.requireUser(), number(call.query("id"), -1));
            s.list("addresses").remove(address);
            return null;
        });
        s.on("POST", "/order/v1/user/order/update/address", call -> {
            String userId = call.requireUser();
            String orderNo = LoginApi.text(call.body, "orderNo");
            for (JsonElement e : s.list("orders")) {
                JsonObject order = e.getAsJsonObject();
                if (orderNo.equals(order.get("orderNo").getAsString()) && userId.equals(order.get("userId").getAsString())) {
                    if (order.get("status").getAsInt() > 1) {
                        throw new ShopServer.ApiError(500, "订单已发货，不能修改地址");
                    }
                    JsonObject address = call.body.getAsJsonObject("address").deepCopy();
                    address.add("areaCode", call.body.get("areaCode"));
                    order.add("address", address);
                    return null;
                }
            }
            throw new ShopServer.ApiError(500, "订单不存在");
        });
    }

    /** Sets an address's fields from a create or update body; a new default ends the user's old one. */
    private static void fill(ShopServer s, JsonObject address, JsonObject body) throws ShopServer.ApiError {
        for (String key : new String[]{"consignee", "contactNumber", "area", "fullAddress"}) {
            if (LoginApi.text(body, key).trim().isEmpty()) {
                throw new ShopServer.ApiError(500, "地址信息不完整");
            }
            address.addProperty(key, LoginApi.text(body, key));
        }
        address.addProperty("areaCode", LoginApi.text(body, "areaCode"));
        boolean isDefault = body.has("isDefault") && body.get("isDefault").getAsBoolean();
        if (isDefault) {
            for (JsonElement e : s.list("addresses")) {
                if (e.getAsJsonObject().get("userId").equals(address.get("userId"))) {
                    e.getAsJsonObject().addProperty("isDefault", false);
                }
            }
        }
        address.addProperty("isDefault", isDefault);
    }

    private static JsonObject address(ShopServer s, String userId, int id) throws ShopServer.ApiError {
        for (JsonElement e : s.list("addresses")) {
            JsonObject address = e.getAsJsonObject();
            if (address.get("id").getAsInt() == id && userId.equals(address.get("userId").getAsString())) {
                return address;
            }
        }
        throw new ShopServer.ApiError(500, "地址不存在");
    }

    private static JsonObject byId(ShopServer s, String key, String id) {
        for (JsonElement e : s.list(key)) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int number(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
