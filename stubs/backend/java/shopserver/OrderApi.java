package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The signed-in user's orders: list by status with paging, search, details with the parcel's
 * tracking, cancel, delete and confirm receipt; reviews of the items of finished orders (s.data
 * "appraises"); after-sales requests (s.data "afterSales", reasons in "afterSalesReasons"); and
 * picture uploads: temporary OSS credentials, the OSS endpoint (OssEndpoint, which keeps the
 * uploaded bytes) and its upload callback (s.data "ossFiles"). Orders live in s.data "orders"
 * (seeded in shop-data.json; the confirm-order flow adds more in the same shape).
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
            s.list("orders").remove(order);
            return null;
        });
        s.on("POST", "/order/v1/user/order/confirm/receipt", call -> {
            JsonObject order = order(s, call.requireUser(), call.body);
            requireStatus(order, 2, "只有待收货的订单可以确认收货");
            order.addProperty("status", 3);
            return null;
        });
        registerAppraise(s);
        registerAfterSales(s);
        registerOss(s);
    }

    /** Reviews: one per item of a finished order (status 3); a deleted one stays, without content. */
    private static void registerAppraise(ShopServer s) {
        s.on("GET", "/order/v1/appraise/center", call -> {
            String userId = call.requireUser();
            boolean appraised = "1".equals(call.query("isAppraise"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject order : userOrders(s, userId)) {
                if (order.get("status").getAsInt() != 3) {
                    continue;
                }
                for (JsonElement e : order.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject appraise = appraise(s, order, item);
                    if ((appraise != null) == appraised) {
                        JsonObject entry = itemOf(order, item);
                        entry.addProperty("spuId", Long.parseLong(string(item, "spuId")));
                        entry.addProperty("skuId", Long.parseLong(string(item, "skuId")));
                        JsonObject dto = null;
                        if (appraise != null && !appraise.get("deleted").getAsBoolean()) {
                            dto = new JsonObject();
                            for (String key : new String[]{"id", "content", "pics", "isAnonymity", "isUpdate", "createTime"}) {
                                dto.add(key, appraise.get(key));
                            }
                        }
                        entry.add("orderAppraiseDTO", dto);
                        found.add(entry);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("userOrderItemAppraiseDTOS", slice(found, number(call.query("pageNum"), 1), 20));
            return data;
        });
        s.on("GET", "/order/v1/appraise/detail", call -> {
            String userId = call.requireUser();
            JsonObject order = order(s, userId, orderNo(call.query("orderNo")));
            JsonObject item = item(order, call.query("skuId"));
            JsonObject appraise = appraise(s, order, item);
            if (appraise == null || appraise.get("deleted").getAsBoolean()) {
                throw new ShopServer.ApiError(404, "评价不存在");
            }
            JsonObject user = user(s, userId);
            JsonObject dto = new JsonObject();
            dto.add("id", appraise.get("id"));
            dto.addProperty("memberIcon", string(user, "headPic"));
            dto.addProperty("memberNickName", appraise.get("isAnonymity").getAsInt() == 1 ? "匿名用户" : string(user, "nickName"));
            int stars = appraise.get("descriptionStar").getAsInt() + appraise.get("serviceStar").getAsInt() + appraise.get("deliveryStar").getAsInt();
            dto.addProperty("star", String.valueOf(Math.round(stars / 3.0f)));
            for (String key : new String[]{"content", "pics", "isAnonymity", "isUpdate"}) {
                dto.add(key, appraise.get(key));
            }
            dto.addProperty("updateTime", appraise.get("updateTime").getAsString());
            JsonObject data = itemOf(order, item);
            data.add("spuId", item.get("spuId"));
            data.add("skuId", item.get("skuId"));
            data.add("orderAppraiseDTO", dto);
            return data;
        });
        s.on("POST", "/goods/v1/uni02/comment", call -> {
            String userId = call.requireUser();
            JsonObject order = order(s, userId, call.body);
            requireStatus(order, 3, "订单完成后才能评价");
            JsonObject item = item(order, string(call.body, "skuId"));
            if (appraise(s, order, item) != null) {
                throw new ShopServer.ApiError(400, "该商品已评价");
            }
            JsonObject appraise = new JsonObject();
            appraise.addProperty("id", String.valueOf(70000 + s.list("appraises").size() + 1));
            appraise.addProperty("userId", userId);
            appraise.add("orderNo", order.get("orderNo"));
            appraise.add("skuId", item.get("skuId"));
            appraise.addProperty("isUpdate", 0);
            appraise.addProperty("createTime", System.currentTimeMillis());
            appraise.addProperty("deleted", false);
            review(appraise, call.body);
            s.list("appraises").add(appraise);
            return null;
        });
        s.on("PUT", "/goods/v1/uni02/comment", call -> {
            JsonObject appraise = ownAppraise(s, call.requireUser(), string(call.body, "id"));
            if (call.body.has("descriptionStar")) {
                if (appraise.get("isUpdate").getAsInt() == 1) {
                    throw new ShopServer.ApiError(400, "评价只能修改一次");
                }
                review(appraise, call.body);
                appraise.addProperty("isUpdate", 1);
            } else {
                appraise.add("isAnonymity", call.body.get("isAnonymity"));
            }
            return null;
        });
        s.on("DELETE", "/goods/v1/uni02/comment", call -> {
            ownAppraise(s, call.requireUser(), call.query("id")).addProperty("deleted", true);
            return null;
        });
    }

    /** Takes a review's scores (1 to 5 each), text, picture and anonymity from a request. */
    private static void review(JsonObject appraise, JsonObject body) throws ShopServer.ApiError {
        for (String key : new String[]{"descriptionStar", "serviceStar", "deliveryStar"}) {
            int star = number(body.get(key), 0);
            if (star < 1 || star > 5) {
                throw new ShopServer.ApiError(400, "请打分");
            }
            appraise.addProperty(key, star);
        }
        appraise.add("content", body.get("content"));
        appraise.add("pics", body.has("pics") ? body.get("pics") : null);
        appraise.addProperty("isAnonymity", number(body.get("isAnonymity"), 0));
        appraise.addProperty("updateTime", System.currentTimeMillis());
    }

    private static JsonObject appraise(ShopServer s, JsonObject order, JsonObject item) {
        for (JsonElement e : s.list("appraises")) {
            JsonObject appraise = e.getAsJsonObject();
            if (appraise.get("orderNo").equals(order.get("orderNo")) && appraise.get("skuId").equals(item.get("skuId"))) {
                return appraise;
            }
        }
        return null;
    }

    private static JsonObject ownAppraise(ShopServer s, String userId, String id) throws ShopServer.ApiError {
        for (JsonElement e : s.list("appraises")) {
            JsonObject appraise = e.getAsJsonObject();
            if (appraise.get("id").getAsString().equals(id) && userId.equals(string(appraise, "userId")) && !appraise.get("deleted").getAsBoolean()) {
                return appraise;
            }
        }
        throw new ShopServer.ApiError(404, "评价不存在");
    }

    /** After-sales: a refund of a paid order not shipped yet (type 1), or a return of shipped items (type 2). */
    private static void registerAfterSales(ShopServer s) {
        s.on("GET", "/as/v1/uni02/apply/goods/items", call -> {
            JsonObject order = order(s, call.requireUser(), orderNo(call.query("orderNo")));
            int status = order.get("status").getAsInt();
            if (status != 1 && status != 2) {
                throw new ShopServer.ApiError(400, "该订单不能申请售后");
            }
            JsonObject data = new JsonObject();
            data.addProperty("merchantId", order.get("merchantId").getAsString());
            data.add("merchantName", order.get("merchantName"));
            data.addProperty("payAmount", String.format("%.2f", order.get("payAmount").getAsDouble()));
            data.addProperty("payAmountDesc", String.format("含运费￥%.2f", order.has("freight") ? order.get("freight").getAsDouble() : 0));
            data.addProperty("sendGoods", status == 1 ? 0 : 1);
            JsonArray items = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if ("0".equals(string(item, "serviceStatus"))) {
                    JsonObject entry = new JsonObject();
                    for (String key : new String[]{"orderItemNo", "skuId", "skuName", "skuPic", "skuAttrsVals", "skuPrice", "skuQuantity"}) {
                        entry.add(key, item.get(key));
                    }
                    items.add(entry);
                }
            }
            data.add("goodsItemList", items);
            return data;
        });
        s.on("GET", "/as/v1/uni02/apply/reasons", call -> s.list("afterSalesReasons"));
        s.on("POST", "/as/v1/uni02/apply/create", call -> {
            String userId = call.requireUser();
            JsonObject order = order(s, userId, call.body);
            int type = number(call.body.get("type"), 0);
            requireStatus(order, type == 1 ? 1 : 2, type == 1 ? "只有待发货的订单可以仅退款" : "只有待收货的订单可以退款退货");
            boolean reasonOk = false;
            for (JsonElement e : s.list("afterSalesReasons")) {
                reasonOk |= string(e.getAsJsonObject(), "applyReasonId").equals(string(call.body, "applyReasonId"));
            }
            if (!reasonOk) {
                throw new ShopServer.ApiError(400, "请选择售后原因");
            }
            JsonArray pics = call.body.has("pics") && call.body.get("pics").isJsonArray() ? call.body.getAsJsonArray("pics") : new JsonArray();
            if (type == 2 && pics.size() == 0) {
                throw new ShopServer.ApiError(400, "请上传凭证图片");
            }
            JsonArray items = new JsonArray();
            if (call.body.has("merchantGoodsInfos") && call.body.get("merchantGoodsInfos").isJsonArray()) {
                for (JsonElement info : call.body.getAsJsonArray("merchantGoodsInfos")) {
                    for (JsonElement goods : info.getAsJsonObject().getAsJsonArray("goodsItems")) {
                        items.add(goods);
                    }
                }
            }
            if (items.size() == 0) {
                throw new ShopServer.ApiError(400, "请选择售后商品");
            }
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement goods : items) {
                JsonObject item = null;
                for (JsonElement e : order.getAsJsonArray("items")) {
                    if (e.getAsJsonObject().get("orderItemNo").getAsString().equals(string(goods.getAsJsonObject(), "orderItemNo"))) {
                        item = e.getAsJsonObject();
                    }
                }
                if (item == null || !"0".equals(string(item, "serviceStatus"))) {
                    throw new ShopServer.ApiError(400, "该商品不能申请售后");
                }
                chosen.add(item);
            }
            for (JsonObject item : chosen) {
                item.addProperty("serviceStatus", "1");
            }
            order.addProperty("isService", 1);
            JsonObject request = new JsonObject();
            request.addProperty("afterServiceNo", String.valueOf(System.currentTimeMillis()) + s.list("afterSales").size());
            request.addProperty("userId", userId);
            for (String key : new String[]{"orderNo", "type", "totalAmount", "applyReasonId", "applyReason"}) {
                request.add(key, call.body.get(key));
            }
            request.add("pics", pics);
            request.add("items", items);
            request.addProperty("status", 0);
            request.addProperty("createTime", System.currentTimeMillis());
            s.list("afterSales").add(request);
            JsonObject data = new JsonObject();
            data.add("afterServiceNo", request.get("afterServiceNo"));
            return data;
        });
    }

    /** Uploads: credentials for the OSS endpoint, and the callback OSS calls after an upload. */
    private static void registerOss(ShopServer s) {
        s.on("GET", "/message/v1/oss/signature/sts", call -> {
            call.requireUser();
            JsonObject data = new JsonObject();
            String keyId = "STS." + Long.toHexString(Double.doubleToLongBits(Math.random()));
            String token = Long.toHexString(System.nanoTime()) + Long.toHexString(Double.doubleToLongBits(Math.random()));
            OssEndpoint.TOKENS.put(token, keyId);
            data.addProperty("accessKeyId", keyId);
            data.addProperty("accessKeySecret", Long.toHexString(Double.doubleToLongBits(Math.random())));
            data.addProperty("securityToken", token);
            data.addProperty("endpoint", OssEndpoint.url());
            data.addProperty("bucketName", OssEndpoint.BUCKET);
            data.addProperty("callbackUrl", ShopServer.HOST + "/message/v1/oss/callback");
            return data;
        });
        s.on("POST", "/message/v1/oss/callback", call -> {
            JsonObject file = call.body.deepCopy();
            file.addProperty("fileUrl", OssEndpoint.url() + "/" + string(call.body, "bucket") + "/" + string(call.body, "object"));
            s.list("ossFiles").add(file);
            JsonObject data = new JsonObject();
            data.add("fileUrl", file.get("fileUrl"));
            return data;
        });
    }

    /** The user's orders, newest first. */
    static List<JsonObject> userOrders(ShopServer s, String userId) {
        List<JsonObject> orders = new ArrayList<>();
        if (s.data.has("orders")) {
            for (JsonElement e : s.list("orders")) {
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

    /** A body naming an order number given in a query. */
    private static JsonObject orderNo(String orderNo) {
        JsonObject body = new JsonObject();
        body.addProperty("orderNo", orderNo);
        return body;
    }

    private static JsonObject item(JsonObject order, String skuId) throws ShopServer.ApiError {
        for (JsonElement e : order.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("skuId").getAsString().equals(skuId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.ApiError(404, "商品不存在");
    }

    /** An order's item as the review screens show it. */
    private static JsonObject itemOf(JsonObject order, JsonObject item) {
        JsonObject entry = new JsonObject();
        entry.add("orderNo", order.get("orderNo"));
        entry.add("merchantId", order.get("merchantId"));
        entry.add("merchantName", order.get("merchantName"));
        for (String key : new String[]{"skuName", "skuPic", "skuAttrsVals"}) {
            entry.add(key, item.get(key));
        }
        return entry;
    }

    private static JsonObject user(ShopServer s, String userId) {
        for (JsonElement e : s.list("users")) {
            if (userId.equals(string(e.getAsJsonObject(), "userId"))) {
                return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** A top-level list of s.data, made empty on first use. */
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
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject order : orders) {
            entries.add(listEntry(order));
        }
        return slice(entries, pageNum, pageSize);
    }

    private static JsonArray slice(List<JsonObject> all, int pageNum, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < all.size() && i < pageNum * pageSize; i++) {
            page.add(all.get(i));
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

    /**
     * Stand-in for the Aliyun OSS endpoint that the credentials name, on its own port of 127.0.0.1
     * (one for all stand-in servers of a run). It keeps each uploaded object's bytes (PUT
     * /<bucket>/<key>, signed with credentials it issued) and serves them back (GET). When the
     * upload asks for a callback (header x-oss-callback), it posts the callback body to the callback
     * URL, as OSS does, and answers with that server's answer.
     */
    static final class OssEndpoint {
        static final String BUCKET = "czlx-pictures";
        /** Issued security tokens and their access key ids. */
        static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
        /** The uploaded objects by path "/<bucket>/<key>". */
        static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();
        private static HttpServer server;

        static synchronized String url() {
            if (server == null) {
                try {
                    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                server.createContext("/", OssEndpoint::serve);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread thread = new Thread(r, "oss-stand-in");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
            }
            return "http://127.0.0.1:" + server.getAddress().getPort();
        }

        private static void serve(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            byte[] answer = new byte[0];
            int status = 200;
            if ("GET".equals(exchange.getRequestMethod())) {
                byte[] object = OBJECTS.get(path);
                status = object == null ? 404 : 200;
                answer = object == null ? answer : object;
            } else if ("PUT".equals(exchange.getRequestMethod())) {
                String token = exchange.getRequestHeaders().getFirst("x-oss-security-token");
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                String keyId = token == null ? null : TOKENS.get(token);
                byte[] bytes = exchange.getRequestBody().readAllBytes();
                // Only the access key id before the colon of the Authorization header is checked
                // here. OSS also verifies the signature after the colon against the key secret, so
                // this stub accepts a wrong signature that OSS would refuse with 403.
                if (keyId == null || auth == null || !auth.startsWith("OSS " + keyId + ":")) {
                    status = 403;
                } else {
                    OBJECTS.put(path, bytes);
                    // The ETag here is the hex of Java's hash code of the bytes. For an object put
                    // in one request, OSS gives the MD5 digest of the content instead.
                    exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(bytes)) + "\"");
                    String callback = exchange.getRequestHeaders().getFirst("x-oss-callback");
                    if (callback != null) {
                        String type = exchange.getRequestHeaders().getFirst("Content-Type");
                        String[] parts = path.substring(1).split("/", 2);
                        HttpURLConnection reply = callBack(JsonParser.parseString(new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8)).getAsJsonObject(),
                                parts[0], parts[1], bytes.length, type == null ? "application/octet-stream" : type);
                        // The callback server's own status and body are passed through as they
                        // are. OSS returns 200 with that body when the callback succeeds, and 203
                        // with a CallbackFailed error when it fails.
                        status = reply.getResponseCode();
                        answer = reply.getInputStream().readAllBytes();
                        exchange.getResponseHeaders().set("Content-Type", "application/json");
                    }
                }
            } else {
                // Every method but GET and PUT is refused with 405 here. OSS also serves HEAD,
                // DELETE and POST on objects.
                status = 405;
            }
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }

        /** Posts the callback body, its ${bucket}, ${object}, ${size} and ${mimeType} filled in. */
        private static HttpURLConnection callBack(JsonObject callback, String bucket, String object, int size, String mimeType) throws IOException {
            // Only these four variables are filled in. OSS also fills ${etag}, the image variables
            // and custom ${x:...} variables, all of which stay as written in this stub.
            String body = callback.get("callbackBody").getAsString()
                    .replace("${bucket}", new JsonPrimitive(bucket).toString())
                    .replace("${object}", new JsonPrimitive(object).toString())
                    .replace("${size}", String.valueOf(size))
                    .replace("${mimeType}", new JsonPrimitive(mimeType).toString());
            HttpURLConnection connection = (HttpURLConnection) new URL(callback.get("callbackUrl").getAsString()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", callback.has("callbackBodyType") ? callback.get("callbackBodyType").getAsString() : "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return connection;
        }
    }
}
