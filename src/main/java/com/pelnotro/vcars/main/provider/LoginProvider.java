/*
 * Routed logout service: loginOut clears the session through SessionManager when the context is
 * non-null and does nothing for null, and init has no work.
 */
package com.pelnotro.vcars.main.provider;

import android.content.Context;

import c.l.a.e.session.SessionManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.api.provider.ILoginProvider;

@Route(path = "/loginout/index", name = "退出登录服务")
public class LoginProvider implements ILoginProvider{

    @Override
    public void loginOut(Context context) {
        if(context != null) {
            SessionManager.getInstance().clearSession(context);
        }
    }

    @Override
    public void init(Context context) {

    }
}
