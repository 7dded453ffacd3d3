/*
 * Draws a fixed-size progress ring with a title above it and the current number below the title.
 * setProgress turns a value and a maximum into the arc angle and the shown text, then schedules a
 * redraw. onDraw fixes the centre and runs drawRing before drawLabels, so the text sits on top of
 * the ring. Both draw steps share one Paint, so each one sets the style, colour and stroke width
 * it relies on.
 */
package com.pelnotro.vcars.affair.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import app.media.helper.NumberFormatUtils;
import util.DensityUtil;

import com.pelnotro.vcars.affair.R;

public class CostRingView extends View {
    public Paint paint;
    public Rect textBounds;
    public RectF arcBounds;
    public int centerX;
    public int centerY;
    public String valueText = "0";
    public String titleText;
    public int ringColor;
    public float sweepAngle;

    public CostRingView(Context context) {
        super(context);
        init(context);
    }

    public CostRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Only this constructor reads the styled attributes. With a Context alone, titleText stays
        // null and ringColor stays 0, which is fully transparent.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CostRingView);
        titleText = array.getString(R.styleable.CostRingView_ring_title);
        // The default is the same grey as the track drawn in drawRing, so the arc only stands out
        // when ring_color is set.
        ringColor = array.getColor(R.styleable.CostRingView_ring_color, 0xFFEFEFF4);
        array.recycle();
    }

    public final void init(Context context) {
        setWillNotDraw(false);
        paint = new Paint();
        paint.setAntiAlias(true);
        arcBounds = new RectF();
        textBounds = new Rect();
    }

    /**
     * titleText must be non-null here because its length is read to measure it. Each baseline is a
     * fixed dp offset plus the measured text height, and both lines are centred on centerX.
     */
    public final void drawLabels(Canvas canvas) {
        paint.setColor(0xFF2A2A2A);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0);
        paint.setTextSize(DensityUtil.sp2px(12));
        paint.getTextBounds(titleText, 0, titleText.length(), textBounds);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(titleText, centerX, DensityUtil.dp2px(19) + textBounds.height(), paint);

        if (!TextUtils.isEmpty(valueText)) {
            paint.getTextBounds(valueText, 0, valueText.length(), textBounds);
            paint.setTextSize(DensityUtil.sp2px(15));
            canvas.drawText(valueText, centerX, DensityUtil.dp2px(58) + textBounds.height(), paint);
        }
    }

    public final void drawRing(Canvas canvas) {
        // This is a 48dp square around (centerX, 27dp). The 3dp stroke is centred on its edge, so
        // the ring spans about 1.5dp to 52.5dp from the top.
        arcBounds.set(centerX - DensityUtil.dp2px(24), centerY - DensityUtil.dp2px(24), centerX + DensityUtil.dp2px(24), centerY + DensityUtil.dp2px(24));
        paint.setColor(0xFFEFEFF4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtil.dp2px(3));
        // A full grey circle is drawn first as the track, then the coloured arc starts at -90
        // degrees (twelve o'clock) and runs clockwise by sweepAngle.
        canvas.drawArc(arcBounds, 0, 360, false, paint);

        paint.setColor(ringColor);
        canvas.drawArc(arcBounds, -90, sweepAngle, false, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        centerX = getWidth() / 2;
        centerY = DensityUtil.dp2px(27);
        drawRing(canvas);
        drawLabels(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metric);

        // Both measure specs are ignored: the width is a third of the display width and the height
        // is 75dp.
        setMeasuredDimension(metric.widthPixels / 3, DensityUtil.dp2px(75));
    }

    /**
     * Example: value 25 with maxValue 100 gives a 90 degree quarter ring, and "25.0" is trimmed
     * for display. A maxValue of 0 gives an infinite or NaN float rather than an exception.
     */
    public void setProgress(float value, float maxValue) {
        valueText = NumberFormatUtils.trimTrailingZeros("" + value);
        sweepAngle = value * 360F / maxValue;
        postInvalidate();
    }
}
