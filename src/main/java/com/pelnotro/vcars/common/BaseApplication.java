package com.pelnotro.vcars.common;

import android.support.multidex.MultiDexApplication;

import app.api.service.ApiClient;
import app.lifecycle.ActivityTracker;
import log.KLog;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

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
        // Tracks the activities from here on, and refreshes the session when the app comes back.
        ActivityTracker.getInstance();

        // The client gets the application context, which outlives any activity.
        ApiClient.getInstance().setContext(this);

        // KLog output is turned off for every build.
        KLog.setLogEnabled(false);

        // ARouter finds its route classes by scanning the dex files, which the JVM host lacks: the
        // ones arouter-compiler writes (module "app") and ARouter's own are registered first, as
        // ARouter's build plugin would.
        registerRoutes("arouterapi", "app");
        ARouter.init(this);
    }

    private static void registerRoutes(String... modules) {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String module : modules) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$" + module);
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$" + module);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
