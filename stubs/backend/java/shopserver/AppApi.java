package shopserver;

import com.google.gson.JsonObject;

/**
 * The mall's startup config and its bottom navigation.
 */
class AppApi {

    static void register(ShopServer s) {
        s.on("GET", "/ahp/v1/app/config", call -> mall(s, call.query("appId")).get("config"));
        s.on("GET", "/ahp/v2/navigation", call -> mall(s, call.query("id")).get("navigation"));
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
