/*
 * A round gauge drawn entirely in onDraw from three values: max and label, read once from
 * android:max (100 by default) and android:text, and progress, set through setProgress. The arc
 * begins at 135 degrees, which Android measures clockwise from three o'clock, so it runs from
 * lower left over the top to lower right. The blue part and the pointer follow the value clamped
 * to 0..max, while the text prints the raw value.
 */
package com.pelnotro.vcars.realtime.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dial: a 270 degree arc from 0 to its android:max, a pointer at the value, the value and the
 * dial's android:text under it.
 */
public class PointerView extends View {

    public final int max;
    public final CharSequence label;
    public int progress;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices 0 and 1 follow the order of this attribute array.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max, android.R.attr.text});
        max = a.getInt(0, 100);
        label = a.getText(1);
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Only schedules a redraw; the next onDraw picks up the new value.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // All sizes follow the shorter side, so the dial stays round in a rectangular view.
        float size = Math.min(getWidth(), getHeight());
        float radius = size * 0.4f, cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 20);
        paint.setColor(Color.LTGRAY);
        RectF arc = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arc, 135, 270, false, paint);
        // Example: max 100 and progress 50 give a sweep of 135, so the pointer sits at 270
        // degrees, straight up; progress 150 is drawn as 100.
        float sweep = 270f * Math.max(0, Math.min(progress, max)) / max;
        paint.setColor(Color.parseColor("#1E88E5"));
        canvas.drawArc(arc, 135, sweep, false, paint);
        double angle = Math.toRadians(135 + sweep);
        // The pointer runs from the centre to 80 percent of the radius, still in the blue stroke.
        canvas.drawLine(cx, cy, cx + (float) Math.cos(angle) * radius * 0.8f, cy + (float) Math.sin(angle) * radius * 0.8f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 8);
        // The raw progress is printed, so a value outside 0..max shows as given, even though the
        // arc is clamped.
        canvas.drawText(String.valueOf(progress), cx, cy + radius * 0.6f, paint);
        paint.setColor(Color.GRAY);
        paint.setTextSize(size / 12);
        canvas.drawText(label == null ? "" : label.toString(), cx, cy + radius * 0.9f, paint);
    }
}
