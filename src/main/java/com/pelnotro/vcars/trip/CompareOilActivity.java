package com.pelnotro.vcars.trip;

import android.os.Bundle;

import com.pelnotro.vcars.trip.fragment.DataAnalyzeLastTimeFragment;

/**
 * 油耗对比: the fuel consumption of the last week, month and year side by side, a tab each.
 */
public class CompareOilActivity extends DataAnalyzeActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, new DataAnalyzeLastTimeFragment(1), "DataAnalyzeLastTimeFragment").commit();
    }
}
