/*
 * Draws a circular progress ring: a white disc, a light grey track, the percentage in the middle
 * and a coloured arc whose sweep is progress/max of a full turn, all read by onDraw from the
 * values setProgress stores.
 */
package com.pelnotro.vcars.trip.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelnotro.vcars.trip.R;

@SuppressLint("DrawAllocation")
public class CircleProgress extends View {

    public float progress;
    public float max;
    public int color;
    /**
     * Pixel width of the track and arc; onDraw also subtracts half of it from the radius so the
     * stroke stays inside the view.
     */
    public int strokeWidth = 6;
    public Paint paint;
    public int textSize;

    /**
     * 设置进度、最大值和颜色
     *
     * @param progress 进度
     * @param max      最大值
     * @param color    圆弧和文字的颜色
     */
    public void setProgress(float progress, float max, int color) {
        // Only stores the values; nothing here calls invalidate, so the ring changes on the next
        // redraw.
        this.color = color;
        this.progress = progress;
        this.max = max;
    }

    public CircleProgress(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        textSize = context.getResources().getDimensionPixelSize(R.dimen.circleprogress_text_size);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        textSize =context.getResources().getDimensionPixelSize(R.dimen.circleprogress_text_size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Only the width is read, so the ring assumes a square view; e.g. width 100 gives centre
        // 50 and radius 50 - 6/2 = 47.
        int h = getWidth();//得到正方形
        int h1 = h / 2;//得到中心点坐标
        int r = h1 - this.strokeWidth / 2;//圆半径
        //内圆
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        canvas.drawCircle(h1, h1, r, paint);
        // 底下圆
        paint.setColor(0xffeeeeee);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(h1, h1, r, paint);
        // 绘制数字
        paint.setStrokeWidth(0.0F);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        // Percent truncated to an int, with any progress at or below zero shown as 0; e.g.
        // progress 30, max 120 gives 25.
        String str = ((int)(progress <= 0.0F ? 0 : progress*100/max)) + "";
        float leno = paint.measureText(str);// 得到数字长度
        // Centres the number plus a half-size percent sign as one block; the baseline sits a third
        // of the text size below centre.
        canvas.drawText(str, h1 - (textSize/2 + leno)/2, h1 + textSize/3, paint);
        paint.setTextSize(textSize/2);
        canvas.drawText("%", h1 - (textSize/2 + leno)/2 + leno, h1 + textSize/3, paint);
        // 绘制圆弧
        paint.setStrokeWidth(strokeWidth); // 设置圆弧的宽度
        paint.setColor(color); // 设置圆弧的颜色
        RectF oval = new RectF(h1 - r, h1 - r, h1 + r, h1 + r); // 用于
        // 定义的
        // 圆弧
        // 的形
        // 状和
        // 大小
        // 的界
        paint.setStyle(Paint.Style.STROKE);
        // Starts at the top (-90 degrees) and sweeps counter-clockwise because the angle is
        // negative; progress 30 of 120 sweeps -90 degrees, a quarter turn.
        canvas.drawArc(oval, -90, (int)(-360.0*progress/max), false, paint); // 根据进度画圆弧
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
