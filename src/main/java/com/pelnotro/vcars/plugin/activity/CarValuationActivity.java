/*
 * Web page activity that loads a fixed used-car valuation address through the base class's
 * appendUrl hook.
 */
package com.pelnotro.vcars.plugin.activity;

import android.content.Context;
import android.content.Intent;

import com.pelnotro.vcars.common.base.BaseWebPageActivity;

/**
 * 二手车估值
 */
public class CarValuationActivity extends BaseWebPageActivity
{
    /**
     *   进入二手车估值的功能页面
     */
    public static void jumpCarValuationActivity(Context context)
    {
        context.startActivity(new Intent(context,CarValuationActivity.class));
    }
    @Override
    public StringBuilder appendUrl(StringBuilder urlBuilder)
    {
        // Appends to the supplied builder and returns that same instance.
        urlBuilder.append("https://web.vehicle-portal.example/usedcar");
        return urlBuilder;
    }
}
