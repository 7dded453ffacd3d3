/*
 * Web page activity that loads a fixed nearby-parking address and answers isNeedLocation with
 * true.
 */
package com.pelnotro.vcars.plugin.activity;

import android.content.Context;
import android.content.Intent;

import com.pelnotro.vcars.common.base.BaseWebPageActivity;

/**
 * 周边停车
 */
public class NearbyParkingActivity extends BaseWebPageActivity
{
    /**
     * 进入周边停车的功能页面
     */
    public static void jumpNearbyParkingActivity(Context context)
    {
        context.startActivity(new Intent(context,NearbyParkingActivity.class));
    }

    @Override
    public StringBuilder appendUrl(StringBuilder urlBuilder) {
        urlBuilder.append("https://web.vehicle-portal.example/parking");
        return urlBuilder;
    }

    @Override
    public boolean isNeedLocation()
    {
        // Answers isNeedLocation with true, like FindDesignateDriverActivity.
        return true;
    }
}
