/*
 * Draws one reading as a grey circle with the score centred inside and the item name centred below
 * it. Sizes and texts come from layout attributes. layoutItems turns them into pixel positions in
 * the constructor and again whenever a setter changes a text, and onDraw only paints the stored
 * positions. The horizontal centre comes from the screen width, not from the view's own width.
 */
package com.pelnotro.vcars.trip.report.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import util.DensityUtil;

import com.pelnotro.vcars.trip.R;

/**
 *         description: OBD数据显示控件，圆圈内绘制数值，圆圈下方绘制名称
 */
public class TrackObdDataView extends View {

    /**
     * Circle radius as read from the attribute, in dp; radiusPx holds the converted pixel value.
     */
    public int radiusDp;

    public String score;

    public String itemName;

    public Paint circlePaint;
    public Paint labelPaint;
    public Paint valuePaint;
    public int radiusPx;
    public int gapPx;

    public float centerX, centerY;

    public float valueX, valueY, labelX, labelY;

    public TrackObdDataView(Context context) {
        this(context, null);
    }

    public TrackObdDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackObdDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
        layoutItems();
    }

    /**
     * 读取布局属性
     *
     * @param context
     * @param attrs
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.trackobdataview);
        radiusDp = arr.getInt(R.styleable.trackobdataview_obdview_rad, 0);
        score = arr.getString(R.styleable.trackobdataview_obditem_sorce);
        itemName = arr.getString(R.styleable.trackobdataview_obditem_name);
        // Kept non-null because layoutItems measures the name with getTextBounds.
        if (itemName == null) {
            itemName = "";
        }
        arr.recycle();
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        circlePaint = new Paint();
        circlePaint.setStrokeWidth(2);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.GRAY);
        circlePaint.setAntiAlias(true);

        valuePaint = new Paint();
        valuePaint.setColor(getResources().getColor(R.color.base_blue));
        valuePaint.setTextSize(DensityUtil.sp2px(14.0F));
        valuePaint.setAntiAlias(true);

        labelPaint = new Paint();
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(DensityUtil.sp2px(7.0F));
        labelPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    /**
     * 布局各项内容
     */
    public final void layoutItems() {

        // radiusPx must be set before truncateText runs, because the allowed score width is the
        // circle's diameter.
        radiusPx = DensityUtil.dp2px(radiusDp);
        gapPx = DensityUtil.dp2px(3.0F);

        Rect labelRect = new Rect();

        labelPaint.getTextBounds(itemName, 0, itemName.length(), labelRect);

        Rect numberRect = new Rect();

        // The score is fitted to the circle here, also after setObdItemScore and setObdItemName.
        score = truncateText(score);
        valuePaint.getTextBounds(score, 0, score.length(), numberRect);
        
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // The centre x is half of one fifth of the display width, for example 108 on a screen 1080
        // pixels wide, whatever width the view is measured at.
        centerX = (displayMetrics.widthPixels / 5) / 2;

        int containerHeight = DensityUtil.dp2px(70.0F);

        // Centres the block of circle, gap and label inside a 70 dp container. Example with
        // containerHeight 70, radiusPx 20, gapPx 3 and a label 8 high: (70 - 51) / 2 + 20 = 9 + 20
        // = 29, using integer division.
        centerY = (containerHeight - (radiusPx * 2 + labelRect.height() + gapPx)) / 2 + radiusPx;

        valueX = centerX - numberRect.width() / 2;
        // Text is centred from its bounds: x moves left by half the text width, and the baseline
        // drops half the text height below the centre.
        valueY = centerY + numberRect.height() / 2;
        labelX = centerX - labelRect.width() / 2;
        // The label baseline sits one gap plus one label height below the bottom of the circle.
        labelY = centerY + radiusPx + gapPx + labelRect.height();
    }

    /**
     * Fits the score within the circle's diameter. When the whole text is too wide, it finds the
     * first prefix of i characters wider than 2 * radiusPx, keeps i - 2 characters and appends
     * "..". Example: if the first five characters are too wide, the result is the first three plus
     * "..". An exception is printed, and ret is returned as it stood.
     */
    public final String truncateText(String sourceText) {
        if (TextUtils.isEmpty(sourceText)){
            return "";
        }
        String ret = sourceText;
        try {
            float sourceTxtLength = valuePaint.measureText(ret);
            int length = 2 * radiusPx;
            if (sourceTxtLength > length){
                boolean loop = true;
                for (int i = 1; i <= ret.length() && loop; i++){
                    String str = ret.substring(0, i);
                    sourceTxtLength = valuePaint.measureText(str);
                    if (sourceTxtLength > length){
                        loop = false;
                        ret = ret.substring(0, i - 2) + "..";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * 绘制内容
     *
     * @param canvas
     */
    public final void drawContent(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, radiusPx, circlePaint);
        canvas.drawText(score, valueX, valueY, valuePaint);
        canvas.drawText(itemName, labelX, labelY, labelPaint);
    }

    /**
     * Each setter reruns layoutItems so positions match the new text, then calls invalidate, which
     * has to run on the UI thread.
     */
    public void setObdItemName(String itemName) {
        this.itemName = itemName;
        layoutItems();
        invalidate();
    }

    public void setObdItemScore(String obdItemScore) {
        this.score = obdItemScore;
        layoutItems();
        invalidate();
    }
}
