/*
 * Web page activity for the designated-driver page, which appends the session's bound phone as a
 * query parameter when one exists. It also answers isNeedLocation with true.
 */
package com.pelnotro.vcars.plugin.activity;

import android.content.Context;
import android.content.Intent;

import c.l.a.e.session.SessionManager;

import com.pelnotro.vcars.api.common.entity.AppSession;
import com.pelnotro.vcars.common.base.BaseWebPageActivity;

/**
 * 找代驾
 */
public class FindDesignateDriverActivity extends BaseWebPageActivity
{
    /**
     * 进入代驾的功能页面
     */
    public static void jumpFindDesignateDriverActivity(Context context)
    {
        context.startActivity(new Intent(context,FindDesignateDriverActivity.class));
    }

    @Override
    public StringBuilder appendUrl(StringBuilder urlBuilder)
    {
        urlBuilder.append("https://web.vehicle-portal.example/ddriving");
        AppSession appSession = SessionManager.getInstance().getSession();
        // With no session or no bound phone, the bare address is used; otherwise a bound phone
        // value p gives ".../ddriving?phone=p" with p appended exactly as returned.
        if(appSession != null && appSession.getBindphone() != null)
        {
            urlBuilder.append("?phone=");
            urlBuilder.append(appSession.getBindphone());
        }
        return urlBuilder;
    }
    @Override
    public boolean isNeedLocation()
    {
        // Answers the base class's isNeedLocation query with true for this page.
        return true;
    }
}
