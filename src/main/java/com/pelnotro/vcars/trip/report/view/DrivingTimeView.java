/*
 * Draws a filled rectangle with a bracket of three white lines near its bottom, the start, end and
 * duration times along the bracket, and an AM or PM tag above each end. Text comes from layout
 * attributes or the setters. Every onDraw first recomputes all coordinates in layoutElements from
 * the current width and strings, then drawContent paints them. The setters only store values, so a
 * redraw must be requested, for example through invalidateView. The public coordinate fields are
 * shared state that layoutElements writes and drawContent reads.
 */
package com.pelnotro.vcars.trip.report.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import util.DensityUtil;

import com.pelnotro.vcars.trip.R;

public class DrivingTimeView extends View {
    /**
     * Baselines and left edges of the two tags, set in layoutElements one text height above the
     * row of times.
     */
    public float amLabelY;
    public float pmLabelY;
    public float amLabelX;
    public float pmLabelX;

    /**
     * Inset in pixels from the left, top and right view edges to the rectangle; the attribute
     * holds it in dp.
     */
    public int marginLength;

    public int rectHeight;

    public String startTime;

    public String endTime;

    public String timeDuration;

    public float lineAStartX;
    public float lineAStartY;
    public float lineAEndX;
    public float lineAEndY;

    public float lineBStartX;
    public float lineBStartY;
    public float lineBEndX;
    public float lineBEndY;

    public float lineCStartX;
    public float lineCStartY;
    public float lineCEndX;
    public float lineCEndY;

    public float rectLeft;
    public float rectTop;
    public float rectRight;
    public float rectBottom;

    public float startTimeX;
    public float startTimeY;
    public float endTimeX;
    public float endTimeY;
    public float durationX;
    public float durationY;

    public Paint textPaint;

    public Paint linePaint;

    public Paint rectPaint;

    /**
     * Fixed pixel spacings set once in readAttributes: how far the bracket sits above the
     * rectangle bottom, the tick length and side inset, and the gap between text and lines.
     */
    public int bottomOffset;
    public int lineInset;
    public int textMargin;

    /**
     * Tag texts, reset at every draw: amLabel in drawContent from startTime, and pmLabel in
     * layoutElements from endTime.
     */
    public String amLabel = "AM";
    public String pmLabel = "PM";

    public DrivingTimeView(Context context) {
        this(context, null);
    }


    public DrivingTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrivingTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }


    /**
     * Sizes are read with getInt as whole dp numbers and converted to pixels, so a missing size
     * becomes 0. A missing string stays null and is skipped when drawing.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.drivingtimeview);
        marginLength = DensityUtil.dp2px(typedArray.getInt(R.styleable.drivingtimeview_margin_length, 0));
        rectHeight = DensityUtil.dp2px(typedArray.getInt(R.styleable.drivingtimeview_rect_height, 0));
        startTime = typedArray.getString(R.styleable.drivingtimeview_start_time);
        endTime = typedArray.getString(R.styleable.drivingtimeview_end_time);
        timeDuration = typedArray.getString(R.styleable.drivingtimeview_time_duration);
        // The TypedArray goes back to the pool here and must not be read after this call.
        typedArray.recycle();

        bottomOffset = DensityUtil.dp2px(20.0F);
        lineInset = DensityUtil.dp2px(10.0F);
        textMargin = DensityUtil.dp2px(5.0F);
    }

    public void initPaints() {
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil.sp2px(12.0F));

        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(1);

        rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor("#FFA74D"));
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * postInvalidate can be called from a thread other than the UI thread; the setters need this
     * or another invalidate before new values appear.
     */
    public void invalidateView(){
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layout runs on every draw because it depends on getWidth and on the current strings, and
        // either may have changed since the last frame.
        layoutElements();
        drawContent(canvas);
    }

    public final void drawContent(Canvas canvas) {
        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, rectPaint);
        canvas.drawLine(lineAStartX, lineAStartY, lineAEndX, lineAEndY, linePaint);
        canvas.drawLine(lineBStartX, lineBStartY, lineBEndX, lineBEndY, linePaint);
        canvas.drawLine(lineCStartX, lineCStartY, lineCEndX, lineCEndY, linePaint);
        if (startTime != null) {
            canvas.drawText(startTime, startTimeX, startTimeY, textPaint);
        }
        if (endTime != null) {
            canvas.drawText(endTime, endTimeX, endTimeY, textPaint);
        }
        if (timeDuration != null) {
            canvas.drawText(timeDuration, durationX, durationY, textPaint);
        }
        // A start time without a colon is not parsed, and its tag stays AM.
        amLabel = "AM";
        if (startTime != null && startTime.indexOf(":") > -1){
            if (!isMorning(startTime)){
                amLabel = "PM";
            }
        }
        canvas.drawText(amLabel, amLabelX, amLabelY, textPaint);
        // layoutElements has just set pmLabel for the current end time.
        canvas.drawText(pmLabel, pmLabelX, pmLabelY, textPaint);
    }

    /**
     * Adds the hours before the first colon and the minutes after it as seconds, and returns true
     * unless the total exceeds 43200 (twelve hours). Example: "13:30" gives 13*3600 + 30*60 =
     * 48600, so false. "12:00" gives exactly 43200, so true. A non-numeric part or a missing
     * minutes part throws, and the result falls back to true.
     */
    public boolean isMorning(String time){
        boolean ret = true;
        int timeCount = 0;
        try {
            String[] strList = time.split("\\:");
            if (strList[0] != null){
                timeCount = timeCount + Integer.valueOf(strList[0]) * 60 * 60;
            }
            if (strList[1] != null){
                timeCount = timeCount + Integer.valueOf(strList[1]) * 60;
            }
            if (timeCount > 43200){
                ret = false;
            }
        }catch (Exception e){
            ret = true;
        }

        return ret;
    }

    /**
     * Worked example in pixels with marginLength 10, rectHeight 100, bottomOffset 20, lineInset 10
     * and textMargin 5: rectBottom is 110, lines A and B run from y 90 up to 80, line C joins them
     * at y 90, the times sit on baseline 75, and the tags one text height above that.
     */
    public final void layoutElements() {
        rectLeft = marginLength;
        rectTop = marginLength;
        rectRight = getWidth() - marginLength;
        rectBottom = rectTop + rectHeight;

        // Line A is the left tick, line B the right tick, and line C the base joining their lower
        // ends.
        lineAStartX = rectLeft + lineInset;
        lineAStartY = rectBottom - bottomOffset;
        lineAEndX = lineAStartX;
        lineAEndY = lineAStartY - lineInset;

        lineBStartX = rectRight - lineInset;
        lineBStartY = lineAStartY;
        lineBEndX = lineBStartX;
        lineBEndY = lineAEndY;

        lineCStartX = lineAStartX;
        lineCStartY = lineBStartY;
        lineCEndX = lineBStartX;
        lineCEndY = lineBStartY;

        startTimeX = lineCStartX + textMargin;
        startTimeY = lineBEndY - textMargin;

        // An endTime or timeDuration not set yet measures 0 wide and is not drawn.
        float endLength = endTime != null ? textPaint.measureText(endTime) : 0;
        float durationLength = timeDuration != null ? textPaint.measureText(timeDuration) : 0;

        // Right-aligns the end time so that its text ends textMargin before the right tick.
        endTimeX = lineCEndX - textMargin - endLength;
        endTimeY = startTimeY;

        // The duration is centred on the view width. Because both side margins are equal, this is
        // also the rectangle's centre.
        durationX = getWidth() / 2 - durationLength / 2;
        durationY = startTimeY;

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Full text height, rounded up, used to stack the tags one line above the times.
        float height = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);

        amLabelX = startTimeX;
        amLabelY = startTimeY - height;

        // Measures the label for the current end time, so that its right edge lines up with the
        // end time.
        pmLabel = "PM";
        if (endTime != null && endTime.indexOf(":") > -1 && isMorning(endTime)){
            pmLabel = "AM";
        }
        float pmLength = textPaint.measureText(pmLabel);
        // Example: with endTimeX 200, endLength 40 and a tag 20 wide, the tag starts at 220 and
        // ends at 240, where the end time ends.
        pmLabelX = (endTimeX + endLength) - pmLength;
        pmLabelY = amLabelY;
    }

    /**
     * For UNSPECIFIED the size is rectHeight plus top and bottom padding, and this applies to the
     * width as well as the height. AT_MOST and EXACTLY keep the size the spec gives.
     */
    public final int measureSize(int sizeSpec) {
        int mode = MeasureSpec.getMode(sizeSpec);
        int val = MeasureSpec.getSize(sizeSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                val = rectHeight + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                break;
            default:
                val = 0;
                break;
        }
        return val;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the dimensions that super.onMeasure set with those from measureSize.
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimeDuration(String timeDuration) {
        this.timeDuration = timeDuration;
    }
}
