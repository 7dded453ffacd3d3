// Stand-in for MPAndroidChart's YAxis: the plain drawing shows no axes but keeps their bounds.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {

    private Float axisMinValue;
    private Float axisMaxValue;

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }

    /** The bound set, else dataMin. */
    public float getAxisMinValue(float dataMin) {
        return axisMinValue != null ? axisMinValue : dataMin;
    }

    public float getAxisMaxValue(float dataMax) {
        return axisMaxValue != null ? axisMaxValue : dataMax;
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }
}
