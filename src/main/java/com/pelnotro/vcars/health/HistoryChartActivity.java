/*
 * Activity that only inflates the mpchart_layout screen and loads no data itself.
 */
package com.pelnotro.vcars.health;

import android.os.Bundle;

import com.pelnotro.vcars.compat.lib.base.BaseNewActivity;

/**
 * 历史数据
 */
public class HistoryChartActivity extends BaseNewActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mpchart_layout);
    }
}
