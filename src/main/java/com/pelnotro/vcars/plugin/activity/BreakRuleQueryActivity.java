/*
 * Web page activity whose address is a fixed violation-query URL appended by appendUrl to the base
 * class's builder.
 */
package com.pelnotro.vcars.plugin.activity;

import android.content.Context;
import android.content.Intent;

import com.pelnotro.vcars.common.base.BaseWebPageActivity;

/**
 * 违规查询
 */
public class BreakRuleQueryActivity extends BaseWebPageActivity
{
    /**
     *  进入违规查询的功能页面
     */
    public static void jumpBreakRuleQueryActivity(Context context)
    {
        context.startActivity(new Intent(context,BreakRuleQueryActivity.class));
    }

    @Override
    public StringBuilder appendUrl(StringBuilder urlBuilder)
    {
        // Appends to the builder the base class supplies and returns that same instance.
        urlBuilder.append("https://web.vehicle-portal.example/peccancy");
        return urlBuilder;
    }
}
