// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting), which no registry serves: a
// renderer, so the charts keep their data and draw it plainly, without animation or touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;

public abstract class Chart extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public Legend getLegend() {
        return legend;
    }

    /** The plain drawing shows no description. */
    public void setDescription(String description) {
    }

    /** The plain drawing shows nothing without data. */
    public void setNoDataText(String text) {
    }

    public void setNoDataTextDescription(String text) {
    }

    /** The plain drawing takes no touch. */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setHighlightEnabled(boolean enabled) {
    }
}
