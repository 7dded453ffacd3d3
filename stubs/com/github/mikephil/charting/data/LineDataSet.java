// Stand-in for MPAndroidChart's LineDataSet: one line's entries and look.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet {

    private int color = 0xff8cebff;
    private int fillColor = 0xff8cebff;
    private boolean drawFilled;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    /**
     * This stub keeps any width, unlike MPAndroidChart, which clamps it to between 0.2 and 10 dp.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** The plain drawing draws no circles at the points. */
    public void setDrawCircles(boolean enabled) {
    }

    public void setCircleColor(int color) {
    }

    public void setCircleSize(float size) {
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (Entry entry : getEntries()) {
            min = Math.min(min, entry.getVal());
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (Entry entry : getEntries()) {
            max = Math.max(max, entry.getVal());
        }
        return max;
    }
}
