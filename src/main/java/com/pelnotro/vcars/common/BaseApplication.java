package com.pelnotro.vcars.common;

import android.support.multidex.MultiDexApplication;

import app.api.service.ApiClient;
import log.KLog;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseApplication extends MultiDexApplication {

    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate, so getInstance returns null before this point.
        instance = this;

        // The client gets the application context, which outlives any activity.
        ApiClient.getInstance().setContext(this);

        // KLog output is turned off for every build.
        KLog.setLogEnabled(false);

        ARouter.init(this);
    }
}
