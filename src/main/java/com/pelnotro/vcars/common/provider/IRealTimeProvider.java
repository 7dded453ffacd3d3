/*
 * ARouter provider contract that opens real-time monitoring for one vehicle, given its id and
 * license.
 */
package com.pelnotro.vcars.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 实时监控
 */
public interface IRealTimeProvider extends IProvider {
    void openRealTimeMonitor(Context context, String vehicleId, String license);
}
