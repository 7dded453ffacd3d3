/*
 * Web page activity that loads a fixed mall address through appendUrl.
 */
package com.pelnotro.vcars.plugin.activity;

import android.content.Context;
import android.content.Intent;

import com.pelnotro.vcars.common.base.BaseWebPageActivity;

/**
 * 商城
 */
public class ZhijiaMallActivity extends BaseWebPageActivity
{
    /**
     *  进入商城的功能页面
     */
    public static void jumpYeswayMallActivity(Context context)
    {
        context.startActivity(new Intent(context,ZhijiaMallActivity.class));
    }

    @Override
    public StringBuilder appendUrl(StringBuilder urlBuilder) {
        // Appends to the supplied builder and returns that same instance.
        urlBuilder.append("https://web.vehicle-portal.example/mall");
        return urlBuilder;
    }
}
