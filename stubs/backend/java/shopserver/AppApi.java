package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The mall's startup config, its bottom navigation, and the user's unread messages.
 */
class AppApi {

    static void register(ShopServer s) {
        s.on("GET", "/ahp/v1/app/config", call -> mall(s, call.query("appId")).get("config"));
        s.on("GET", "/ahp/v2/navigation", call -> mall(s, call.query("id")).get("navigation"));
        s.on("GET", "/message/v1/message/unread/count", call -> {
            String userId = call.requireUser();
            int unread = 0;
            for (JsonElement message : s.data.getAsJsonArray("messages")) {
                JsonObject m = message.getAsJsonObject();
                if (userId.equals(m.get("userId").getAsString()) && !m.get("read").getAsBoolean()) {
                    unread++;
                }
            }
            return unread;
        });
    }

    /** The mall an app id names; an unknown id is refused. */
    static JsonObject mall(ShopServer s, String appId) throws ShopServer.ApiError {
        JsonObject malls = s.data.getAsJsonObject("malls");
        if (appId == null || !malls.has(appId)) {
            throw new ShopServer.ApiError(500, "商城不存在: " + appId);
        }
        return malls.getAsJsonObject(appId);
    }
}
