// Stand-in for MPAndroidChart's PieChart (see Chart): the slices in their colours, from 12 o'clock
// clockwise, with the values written on them when the data set asks.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart {

    private PieData data;
    private boolean usePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    /**
     * The flag is only stored here and values are drawn as given, unlike MPAndroidChart, which
     * turns each value into its percentage of the total before formatting.
     */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawSliceText(boolean enabled) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    /**
     * No hole is ever drawn in this stub, unlike MPAndroidChart, whose pie has a centre hole by
     * default.
     */
    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setHoleRadius(float percent) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setHoleColorTransparent(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void highlightValues(Highlight[] highlights) {
    }

    /** Drawn at once: the plain drawing does not animate. */
    public void animateY(int durationMillis) {
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = 0;
        for (Entry entry : set.getEntries()) {
            total += entry.getVal();
        }
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float angle = -90;
        for (int i = 0; i < set.getEntries().size(); i++) {
            Entry entry = set.getEntries().get(i);
            float sweep = 360 * entry.getVal() / total;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            if (set.isDrawValuesEnabled() && sweep > 0) {
                double middle = Math.toRadians(angle + sweep / 2);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.getFormattedValue(entry.getVal()),
                        oval.centerX() + (float) Math.cos(middle) * size / 3,
                        oval.centerY() + (float) Math.sin(middle) * size / 3, paint);
            }
            angle += sweep;
        }
    }
}
