// Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting.data): entries and how their values show.
package com.github.mikephil.charting.data;

import java.util.List;

public class DataSet {

    private final List<Entry> entries;
    private boolean drawValues = true;
    private float valueTextSize = 17f;
    private int valueTextColor = 0xff000000;

    /**
     * This stub drops the label, unlike MPAndroidChart, which keeps it for the legend.
     */
    public DataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
