// Stand-in for MPAndroidChart's LineChart (see Chart): each data set as a line between the axis
// bounds, filled below when asked; points outside the bounds break the line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private LineData data;
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /**
     * Borders are never drawn in this stub, unlike MPAndroidChart, which outlines the chart area
     * when this is enabled.
     */
    public void setDrawBorders(boolean enabled) {
    }

    /**
     * Ignored here, unlike MPAndroidChart, which fills the chart area with a background colour
     * when this is enabled.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getXVals().isEmpty()) {
            return;
        }
        float left = offsetLeft;
        float top = offsetTop;
        float width = getWidth() - offsetLeft - offsetRight;
        float height = getHeight() - offsetTop - offsetBottom;
        int steps = Math.max(1, data.getXVals().size() - 1);
        for (LineDataSet set : data.getDataSets()) {
            // Without set bounds, each data set here spans its own min and max, unlike
            // MPAndroidChart, which takes one padded range over all sets on the axis.
            float min = axisLeft.getAxisMinValue(set.getYMin());
            float range = axisLeft.getAxisMaxValue(set.getYMax()) - min;
            if (range <= 0) {
                range = 1;
            }
            Path line = new Path();
            Path fill = new Path();
            boolean open = false;
            float lastX = 0;
            for (Entry entry : set.getEntries()) {
                float share = (entry.getVal() - min) / range;
                float x = left + width * entry.getXIndex() / steps;
                float y = top + height * (1 - share);
                if (share < 0 || share > 1) {
                    open = closeFill(fill, open, lastX, top + height);
                    continue;
                }
                if (open) {
                    line.lineTo(x, y);
                    fill.lineTo(x, y);
                } else {
                    line.moveTo(x, y);
                    fill.moveTo(x, top + height);
                    fill.lineTo(x, y);
                    open = true;
                }
                lastX = x;
            }
            closeFill(fill, open, lastX, top + height);
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, paint);
        }
    }

    private static boolean closeFill(Path fill, boolean open, float lastX, float bottom) {
        if (open) {
            fill.lineTo(lastX, bottom);
            fill.close();
        }
        return false;
    }
}
