// Stand-in for the GradientLineChart kept in MPAndroidChart's package: a LineChart (see there).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class GradientLineChart extends LineChart {

    public GradientLineChart(Context context) {
        super(context);
    }

    public GradientLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
