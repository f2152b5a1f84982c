package com.norsarix.mvp.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Gives the gateway host. Served as an ARouter provider (see RouterServer).
 */
public interface IRouter extends IProvider {
    String getConfigServer();
}
