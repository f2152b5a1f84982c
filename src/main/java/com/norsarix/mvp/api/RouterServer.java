package com.norsarix.mvp.api;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The base URL of the shop's gateway: the IRouter provider's host, unless the system property
 * "czlx.server" points the app elsewhere (runs and tests point it at the backend stand-in).
 */
public class RouterServer {

    public static String getServer() {
        String server = System.getProperty("czlx.server");
        if (server != null && !server.isEmpty()) {
            return server;
        }
        return ARouter.getInstance().navigation(IRouter.class).getConfigServer();
    }
}
