/*
 * Horizontal bar that paints a light grey track across the whole view and a part filled in the
 * chosen color, sized by progress over max. The values come from setProgress or the four-argument
 * constructor and are used at the next draw.
 */
package com.pelnotro.vcars.compat.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LosProgressView extends View {

    public Paint paint;
    public float progress, max;
    public int color;

    public LosProgressView(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public LosProgressView(Context context, int progress, int max, int color) {
        this(context);
        setProgress(progress, max, color);
    }

    public LosProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
    }
    public void setProgress(float progress, float max, int color) {
        this.progress = progress;
        this.max = max;
        this.color = color;
    }

    @Override
    public void onDraw(Canvas canvas) {
        //绘制背景
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffd4d4d4);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(color);
        // The fill width is progress / max of the view width, truncated to int: progress 30 and
        // max 120 on a 400 px view fill 100 px.
        canvas.drawRect(0, 0,
                (int)( progress * 1.0/max * getWidth()), getHeight(), paint);

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
