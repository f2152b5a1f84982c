/*
 * Supplies a fixed HTTPS gateway address as the service domain; init needs no setup and does
 * nothing.
 */
package com.ixtavo.czlx.router;

import android.content.Context;

import com.norsarix.mvp.api.IRouter;

/**
 * 配置要访问的服务域名
 */
public class IRouterImpl implements IRouter {

    @Override
    public void init(Context context) {

    }

    /**
     * return 服务网关的域名
     */
    @Override
    public String getConfigServer() {
        return "https://gateway.saas-platform.example";
    }
}
