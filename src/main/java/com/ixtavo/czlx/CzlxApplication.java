package com.ixtavo.czlx;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norsarix.utils.SaaSUtils;
import com.norsarix.utils.SharedPreferencesUtils;

/**
 * Gives the settings their context, sets the login state and loads the routes.
 */
public class CzlxApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesUtils.init(this);
        SaaSUtils.initData(this);
        ARouter.init(this);
    }
}
