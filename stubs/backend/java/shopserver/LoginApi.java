package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * The shop's own account service: SMS codes, login by code or password, register, password reset,
 * the user centre, the IM signature and push registration. Codes sent are kept in "smsCodes"
 * ({smsId, mobile, templateId, code, used}); a test reads one there as a phone would read the
 * text message. Template 4 is for register, 5 for login, 6 for a password reset.
 */
class LoginApi {
    private static final Random RANDOM = new Random();

    static void register(ShopServer s) {
        s.on("POST", "/user/v1/captcha/send", call -> sendCode(s, call.body));
        s.on("POST", "/user/v1/login/login", call -> login(s, call.body));
        s.on("POST", "/user/v1/login/register", call -> {
            String phone = text(call.body, "userName");
            if (userByPhone(s, phone) != null) {
                throw new ShopServer.ApiError(500, "该手机号已注册");
            }
            useCode(s, call.body.get("smsId"), phone, 4, text(call.body, "phoneCode"));
            JsonObject user = new JsonObject();
            user.addProperty("userId", String.valueOf(nextUserId(s)));
            user.addProperty("userName", phone);
            user.addProperty("phone", phone);
            user.addProperty("password", text(call.body, "passWord"));
            user.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("headPic", "");
            user.addProperty("levelPic", "");
            s.data.getAsJsonArray("users").add(user);
            return null;
        });
        s.on("POST", "/user/v1/login/forgotPassword", call -> {
            String phone = text(call.body, "phone");
            JsonObject user = userByPhone(s, phone);
            if (user == null) {
                throw new ShopServer.ApiError(500, "该手机号未注册");
            }
            useCode(s, call.body.get("smsId"), phone, 6, text(call.body, "code"));
            user.addProperty("password", text(call.body, "passWord"));
            return null;
        });
        s.on("GET", "/user/v1/user/center", call -> {
            JsonObject user = user(s, call.requireUser());
            JsonObject data = new JsonObject();
            for (String key : new String[]{"userName", "levelPic", "phone", "nickName", "headPic"}) {
                data.add(key, user.get(key));
            }
            JsonObject mall = AppApi.mall(s, call.query("appId"));
            data.add("tool", mall.has("tools") ? mall.get("tools") : new JsonArray());
            return data;
        });
        s.on("GET", "/message/v1/tim/usersig", call -> {
            call.requireUser();
            JsonObject data = new JsonObject();
            data.addProperty("sign", sha256(call.query("userId") + ":" + call.query("mallId")));
            return data;
        });
        s.on("POST", "/message/v1/push/register", call -> {
            String userId = call.requireUser();
            JsonArray registrations = s.list("pushRegistrations");
            for (int i = registrations.size() - 1; i >= 0; i--) {
                if (userId.equals(registrations.get(i).getAsJsonObject().get("userId").getAsString())) {
                    registrations.remove(i);
                }
            }
            JsonObject registration = new JsonObject();
            registration.addProperty("userId", userId);
            registration.add("registerId", call.body.get("registerId"));
            registration.add("platformType", call.body.get("platformType"));
            registrations.add(registration);
            return null;
        });
    }

    /** Makes a 6-digit code for the phone and keeps it under a new smsId, which is the answer. */
    static Object sendCode(ShopServer s, JsonObject body) throws ShopServer.ApiError {
        String mobile = text(body, "mobile");
        if (mobile.length() != 11 || !mobile.chars().allMatch(Character::isDigit)) {
            throw new ShopServer.ApiError(500, "手机号格式错误");
        }
        int templateId = body.has("templateId") ? body.get("templateId").getAsInt() : 0;
        if (templateId == 6 && userByPhone(s, mobile) == null) {
            throw new ShopServer.ApiError(500, "该手机号未注册");
        }
        JsonArray codes = s.list("smsCodes");
        JsonObject sms = new JsonObject();
        sms.addProperty("smsId", "sms" + (codes.size() + 1) + Long.toHexString(System.nanoTime()));
        sms.addProperty("mobile", mobile);
        sms.addProperty("templateId", templateId);
        sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        sms.addProperty("used", false);
        codes.add(sms);
        return sms.get("smsId").getAsString();
    }

    /** loginMode 3: phone (userName) and its login code (passWord) under smsId; 0: account and password. */
    private static Object login(ShopServer s, JsonObject body) throws ShopServer.ApiError {
        String userName = text(body, "userName");
        int mode = body.has("loginMode") ? body.get("loginMode").getAsInt() : -1;
        JsonObject user;
        if (mode == 3) {
            user = userByPhone(s, userName);
            if (user == null) {
                throw new ShopServer.ApiError(500, "该手机号未注册");
            }
            useCode(s, body.get("smsId"), userName, 5, text(body, "passWord"));
        } else if (mode == 0) {
            user = null;
            for (JsonElement e : s.data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (userName.equals(u.get("userName").getAsString()) || userName.equals(u.get("phone").getAsString())
                        || userName.equals(u.get("userId").getAsString())) {
                    user = u;
                }
            }
            if (user == null || !text(body, "passWord").equals(user.get("password").getAsString())) {
                throw new ShopServer.ApiError(500, "账号或密码错误");
            }
        } else {
            throw new ShopServer.ApiError(500, "不支持的登录方式");
        }
        String userId = user.get("userId").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("userId", Long.parseLong(userId));
        data.addProperty("token", s.signIn(userId));
        return data;
    }

    /** Checks a code against the one sent under smsId for this phone and template; a code serves once. */
    static void useCode(ShopServer s, JsonElement smsId, String mobile, int templateId, String code) throws ShopServer.ApiError {
        for (JsonElement e : s.list("smsCodes")) {
            JsonObject sms = e.getAsJsonObject();
            if (smsId != null && !smsId.isJsonNull() && sms.get("smsId").getAsString().equals(smsId.getAsString())
                    && sms.get("mobile").getAsString().equals(mobile) && sms.get("templateId").getAsInt() == templateId
                    && !sms.get("used").getAsBoolean() && sms.get("code").getAsString().equals(code)) {
                sms.addProperty("used", true);
                return;
            }
        }
        throw new ShopServer.ApiError(500, "验证码错误");
    }

    static JsonObject user(ShopServer s, String userId) throws ShopServer.ApiError {
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.ApiError(401, "用户不存在");
    }

    static JsonObject userByPhone(ShopServer s, String phone) {
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static long nextUserId(ShopServer s) {
        long max = 10000;
        for (JsonElement e : s.data.getAsJsonArray("users")) {
            max = Math.max(max, Long.parseLong(e.getAsJsonObject().get("userId").getAsString()));
        }
        return max + 1;
    }

    /** A top-level list of s.data, made empty on first use. */
    static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
