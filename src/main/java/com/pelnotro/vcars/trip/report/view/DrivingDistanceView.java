/*
 * Draws a horizontal distance gauge: a filled bar, an eleven-tick scale from 0 to a rounded
 * maximum, and a downward arrow on a stem above the current value, labelled in kilometres. The
 * value comes from XML attributes or setValue, and each change of value re-picks the scale maximum
 * through updateMaxValue. onDraw recomputes every position from the current width, margins and
 * label size on each pass. Setters only store state, so callers follow them with invalidateView to
 * see the change.
 */
package com.pelnotro.vcars.trip.report.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import util.DensityUtil;

import com.pelnotro.vcars.trip.R;

public class DrivingDistanceView extends View {

    /**
     * Scale end; after construction it is always one of 10, 100, 500 or 1000.
     */
    public int maxValue = 0;

    public int scaleValue = 0;

    public Paint linePaint, textPaint, arrowPaint, labelPaint, barPaint;

    public int rectHeight;
    public float marginRight = 0;
    public float marginLeft = 0;
    public float marginTop = 0;

    public float value;
    public int labelWidth;


    public float rectLeft, rectTop, rectRight, rectBottom;


    public float textCenterX = 0;
    public float baselineY = 0;
    /**
     * Static, so it is shared by every instance; each onDraw overwrites it before using it.
     */
    public static float stepWidth;
    public float chartWidth;

    public float markerX, baseY, tipX, tipY, arrowX, arrowY;
    public Path arrowPath;

    public Rect textBounds = new Rect();
    public String label;
    public float textX, textY;
    public float startY, endY, leftX, rightX;


    public DrivingDistanceView(Context context) {
        this(context, null);
    }

    public DrivingDistanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrivingDistanceView(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read first because updateMaxValue picks the scale from the value they
        // supply.
        readAttributes(context, attrs);
        updateMaxValue();
        initPaints();
    }

    public final void initPaints() {
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);
        linePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil.sp2px(12));

        arrowPaint = new Paint();
        arrowPaint.setColor(Color.WHITE);
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setAntiAlias(true);


        labelPaint = new Paint();
        labelPaint.setColor(Color.WHITE);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setStrokeWidth(1);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(DensityUtil.sp2px(12));

        barPaint = new Paint();
        barPaint.setColor(Color.parseColor("#4DB9F9"));
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setAntiAlias(true);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.drivingdistanceview);

        // rect_heights is read as a whole number of dp, while the margins below accept fractional
        // dp.
        rectHeight = (int) DensityUtil.dp2px(ta.getInt(R.styleable.drivingdistanceview_rect_heights, 0));
        marginLeft = DensityUtil.dp2px(ta.getFloat(
                R.styleable.drivingdistanceview_margin_left, 0));
        marginRight = DensityUtil.dp2px(ta.getFloat(
                R.styleable.drivingdistanceview_margin_right, 0));
        marginTop = DensityUtil.dp2px(ta.getFloat(
                R.styleable.drivingdistanceview_margin_tops, 0));

        value = ta.getFloat(R.styleable.drivingdistanceview_single_value, 0);
        ta.recycle();

    }

    public void setScaleValue(int scaleValue) {
        this.scaleValue = scaleValue;
    }

    public void invalidateView() {
        postInvalidate();
    }

    // Picks the scale maximum that the current value fits into.
    public final void updateMaxValue() {
        // Bounds are inclusive: 10 gives a scale of 10 and 10.5 gives 100; anything above 500 uses
        // 1000, so values over 1000 overrun the scale and onDraw pins the marker at its end.
        if (value <= 10f) {
            maxValue = 10;
        } else if (value <= 100f) {
            maxValue = 100;
        } else if (value <= 500f) {
            maxValue = 500;
        } else {
            maxValue = 1000;
        }
    }

    /**
     * Values strictly between 0 and 0.1 show as 0.1, so a tiny non-zero distance never reads as
     * zero; others round to one decimal and drop a trailing .0, so 12.0 gives 12 and 12.34 gives
     * 12.3.
     */
    public final String formatValue(float value) {
        if (value == 0) {
            return "0";
        }
        String formatted;
        if (value > 0 && value < 0.1f) {
            formatted = "0.1";
        } else {
            formatted = String.format("%.1f", value);
        }
        return formatted.replaceAll("\\.0$", "");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureSize(widthMeasureSpec),
                measureSize(heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        label = formatValue(value) + "公里";
        textPaint.getTextBounds(label, 0, label.length(), textBounds);
        // The label gets 10 dp of padding, and half of this width is reserved at each end of the
        // scale, so a label centred over the first or last tick stays within the bar.
        labelWidth = textBounds.width() + DensityUtil.dp2px(10);

        // labelWidth / 2 * 2 uses integer division, so an odd width of 61 removes 60; with width
        // 1080, margins 40 each and labelWidth 100, chartWidth is 900 and stepWidth 90.
        chartWidth = getWidth() - marginLeft - marginRight - (labelWidth / 2 * 2);
        stepWidth = chartWidth / 10;

        rectLeft = marginLeft;
        // The bar sits directly above the marginTop line, which is also the baseline the ticks and
        // the arrow stem rise from.
        rectTop = marginTop - rectHeight;
        rectRight = getWidth() - marginRight;
        rectBottom = marginTop;


        textCenterX = marginLeft + labelWidth / 2;
        baselineY = marginTop;

        int startX = getWidth() / 2 - labelWidth / 2;

        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, barPaint);


        // Ten scale steps; every fifth tick is longer and the ends get labels.
        for (int i = 0; i <= 10; i++) {

            // Tick i sits i steps from the scale start, so i = 10 lands at textCenterX +
            // chartWidth, the marker position for maxValue.
            float gridX = textCenterX + i * stepWidth;

            // Tick lengths are raw pixels, not dp: 20 px for minor ticks and 40 px at i = 0, 5 and
            // 10.
            float gridYWide = baselineY - 20;
            float gridYLong = baselineY - 40;

            if (i % 5 == 0) {
                gridYWide = gridYLong;

                String borderLabel = "";
                if (i == 0) {
                    borderLabel = "0";
                }
                if (i == 10) {
                    borderLabel = "" + maxValue;
                }

                // The 0 label is drawn only when value is above 0, and the maximum label only
                // while value is below it, so a negative value also hides the 0 label.
                if ((i == 0 && value > 0) || (i == 10 && value < maxValue)) {
                    textPaint.getTextBounds(borderLabel, 0,
                            borderLabel.length(), textBounds);
                    int textWidth = textBounds.width();
                    canvas.drawText(borderLabel, gridX - (textWidth / 2),
                            gridYLong - 2, textPaint);
                }
            }

            canvas.drawLine(gridX, baselineY, gridX, gridYWide, linePaint);
        }



        // Example: chartWidth 900, maxValue 100 and value 25 give markerX = textCenterX + 225.
        if (value <= maxValue) {
            markerX = (value * chartWidth / maxValue) + textCenterX;
        } else {
            markerX = textCenterX + chartWidth;
        }

        baseY = marginTop;
        tipX = markerX;
        // The tip sits 50 dp above the baseline; the triangle widens upward over 10 dp to a 20 dp
        // base, and filling closes the path implicitly.
        tipY = baseY - DensityUtil.dp2px(50);

        arrowX = tipX;
        arrowY = tipY;
        arrowPath = new Path();
        arrowPath.moveTo(arrowX, arrowY);
        arrowPath.lineTo(arrowX - DensityUtil.dp2px(10), arrowY - DensityUtil.dp2px(10));
        arrowPath.lineTo(arrowX + DensityUtil.dp2px(10), arrowY - DensityUtil.dp2px(10));

        // A negative value still gets the bar and the scale, but no arrow, label or stem.
        if (value < 0) {
            return;
        }

        canvas.drawPath(arrowPath, arrowPaint);

        labelPaint.getTextBounds(label, 0, label.length(), textBounds);
        textX = arrowX - (textBounds.width() / 2);
        textY = arrowY - DensityUtil.dp2px(15);
        canvas.drawText(label, textX, textY, labelPaint);

        canvas.drawLine(markerX, baseY, tipX, tipY, linePaint);
        // This horizontal line runs along the triangle's base, as wide as the label text drawn
        // above it.
        startY = endY = arrowY - DensityUtil.dp2px(10);
        leftX = arrowX - (textBounds.width() / 2);
        rightX = arrowX + (textBounds.width() / 2);

        canvas.drawLine(leftX, startY, rightX, endY, linePaint);

    }

    /**
     * AT_MOST and EXACTLY both take the full offered size. Only UNSPECIFIED falls back to the bar
     * height plus vertical padding, and it does so for the width as well.
     */
    public final int measureSize(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = specSize;
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = rectHeight + getPaddingBottom() + getPaddingTop();
                break;
        }
        return result;
    }

    /**
     * Re-picks maxValue but does not redraw; call invalidateView afterwards.
     */
    public void setValue(float value) {
        this.value = value;
        updateMaxValue();
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public float getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(float marginRight) {
        this.marginRight = marginRight;
    }

    public float getScaleValue() {
        return scaleValue;
    }
}
