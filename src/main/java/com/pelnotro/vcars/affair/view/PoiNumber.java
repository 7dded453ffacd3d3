/*
 * Draws a short number string centred in a square sized to fit it. updateLayout derives a radius
 * from the text measured with textPaint, and onMeasure reports a size from that radius. initPaints
 * must therefore run before updateLayout. setNum later swaps the text and recomputes only where
 * the text is placed.
 */
package com.pelnotro.vcars.affair.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import util.DensityUtil;

import com.pelnotro.vcars.affair.R;

public class PoiNumber extends View {

    public Paint bgPaint, textPaint;
    public float radius;
    public float centerX, centerY;
    public String num = "00";
    public float textX, textY;
    public float textWidth, textHeight;

    public PoiNumber(Context context) {
        this(context, null);
    }

    public PoiNumber(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PoiNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        updateLayout();
    }

    /**
     * The radius is half the larger of text width and line height, plus 3dp. Example: text 20px
     * wide and 16px high, with 3dp equal to 9px, gives radius 19 and a 38px square. The left edge
     * and baseline are then set so the text is centred on (radius, radius).
     */
    public final void updateLayout() {
        textWidth = textPaint.measureText(num);
        textHeight = (float) Math.ceil((textPaint.descent() - textPaint.ascent()));
        radius = textWidth / 2 + DensityUtil.dp2px(3);
        if (textHeight > textWidth) radius = textHeight / 2 + DensityUtil.dp2px(3);

        centerX = centerY = radius;

        textX = centerX - textWidth / 2;
        textY = centerY + textHeight / 2;
    }

    public final void initPaints() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(getResources().getColor(R.color.amap_poinumber_bg));
        bgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.my_setting_gray));
        textPaint.setTextSize(DensityUtil.sp2px(12));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!TextUtils.isEmpty(num)) canvas.drawText(num, textX, textY, textPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    /**
     * Both dimensions add the top and bottom padding. radius is cast to int before doubling, so
     * 17.6 gives 34. AT_MOST caps that value at the offered size, EXACTLY takes the offered size,
     * and any other mode gives 0.
     */
    public final int measureSize(int measureSpec) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.AT_MOST:
                result = Math.min((int) radius * 2 + getPaddingBottom() + getPaddingTop(), size);
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.UNSPECIFIED:
                result = (int) radius * 2 + getPaddingBottom() + getPaddingTop();
                break;
        }

        return result;
    }

    /**
     * Radius, centre and measured size keep the values computed for the initial "00", and no
     * redraw or relayout is requested. The height here is not rounded up as it is in updateLayout.
     */
    public void setNum(String num) {
        this.num = num;
        textWidth = textPaint.measureText(this.num);
        textHeight = textPaint.descent() - textPaint.ascent();
        //        特俗适配
        textX = centerX - textWidth / 2 - DensityUtil.dp2px(0.5f);
        textY = centerY + textHeight / 2 - DensityUtil.dp2px(2);
    }

}
