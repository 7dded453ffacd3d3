/*
 * Draws a trip track: a start marker, a vertical line down to an end marker, and a short
 * horizontal branch from the line's middle to a statistics marker. Beside these it writes the
 * start and end place names on the right, the two time texts on the left, and a distance and fuel
 * row after the statistics marker. Marker and line positions depend only on attributes, and
 * layoutTrack fixes them once in the constructor. layoutAmPm recomputes the time-text positions on
 * every draw before drawContent paints. setData stores all texts and posts a redraw; the single
 * setters only store.
 */
package com.pelnotro.vcars.trip.report.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import util.DensityUtil;

import com.pelnotro.vcars.trip.R;

public class DrivingTrackView extends View {


    /**
     * 开机点位置坐标
     */
    public int circleX, circleY;
    /**
     * 关机点位置坐标
     */
    public int overX, overY;
    /**
     * 统计点位置坐标
     */
    public int statX, statY;

    /**
     * Pixel radius around each marker point; together with 5 dp it sets the gap between a marker
     * and its line.
     */
    public int circleRadius;

    public int margin;

    public Paint linePaint;

    public Paint startPaint;

    public Paint endPaint;

    public Paint textPaint;

    /**
     * Pixel length of the vertical line between the start and end markers, and of the branch to
     * the statistics marker.
     */
    public int longLineLength;

    public int shortLineLength;

    public float lineAStartX;
    public float lineAStartY;
    public float lineAEndX;
    public float lineAEndY;

    public float lineBStartX;
    public float lineBStartY;
    public float lineBEndX;
    public float lineBEndY;

    public float startPoiX;
    public float startPoiY;
    public float endPoiX;
    public float endPoiY;

    /**
     * Left edge of the next piece of the detail row. drawContent resets it, then advances it one
     * piece at a time.
     */
    public float distanceX;
    public float detailY;

    public String startPoi;
    public String endPoi;

    public String amText;
    public String pmText;

    public float amX;
    public float amY;
    public float pmX;
    public float pmY;
    public float amWidth;

    public Paint amPmPaint;
    public Paint detailPaint;

    public String midPoiDistance;
    public String midPoiPrice;
    public int textHeight;
    public Paint.FontMetrics fontMetrics;

    public String distanceLabel;

    public String oilLabel;

    public DrivingTrackView(Context context) {
        this(context, null);
    }

    public DrivingTrackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrivingTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Rect bounds = new Rect();

        // initPaints must run before layoutTrack, which reads textPaint's font metrics.
        // readAttributes must also run first, for the points and the radius.
        initPaints();
        readAttributes(context, attrs);
        layoutTrack();
    }

    /**
     * Worked example in pixels, taking dp2px(5.0F) as 5, with circleX 30, circleY 20, circleRadius
     * 8, longLineLength 60 and shortLineLength 20: margin is 13, line A runs from y 33 to 93, the
     * end marker sits at (30, 106), the branch runs at y 63 from x 30 to 50, and the statistics
     * marker sits at (58, 63).
     */
    public final void layoutTrack() {
        margin = circleRadius + DensityUtil.dp2px(5.0F);
        overX = circleX;
        lineAStartX = overX;
        lineAEndX = lineAStartX;
        lineBStartX = overX;
        lineAStartY = circleY + margin;
        lineAEndY = lineAStartY + longLineLength;
        overY = (int) lineAEndY + margin;
        lineBStartY = lineAStartY + longLineLength / 2;
        lineBEndY = lineBStartY;
        lineBEndX = lineBStartX + shortLineLength;
        statX = (int) lineBEndX + circleRadius;
        statY = (int) lineBStartY;

        startPoiX = circleX + margin + DensityUtil.dp2px(5.0F);
        endPoiX = startPoiX;

        Paint.FontMetrics metrics = textPaint.getFontMetrics();

        textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        // Each baseline is half a text height below its marker point, less 3 dp, which places the
        // text about level with the marker.
        startPoiY = circleY + textHeight / 2 - DensityUtil.dp2px(3.0F);
        endPoiY = overY + textHeight / 2 - DensityUtil.dp2px(3.0F);
        detailY = statY + textHeight / 2 - DensityUtil.dp2px(3.0F);
        distanceX = statX + DensityUtil.dp2px(10.0F);
    }

    /**
     * 获取基本属性
     *
     * @param context
     * @param attrs
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        // Numbers are read with getInt as whole dp and converted to pixels, so a missing number
        // becomes 0. Missing strings stay null until a setter replaces them.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.drivingtrackview);
        circleX = DensityUtil.dp2px(a.getInt(R.styleable.drivingtrackview_circle_x, 0));
        circleY = DensityUtil.dp2px(a.getInt(R.styleable.drivingtrackview_circle_y, 0));

        circleRadius = DensityUtil.dp2px(a.getInt(R.styleable.drivingtrackview_circle_rad, 0));

        longLineLength = DensityUtil.dp2px(a.getInt(R.styleable.drivingtrackview_longline_length, 0));
        shortLineLength = DensityUtil.dp2px(a.getInt(R.styleable.drivingtrackview_shortline_length, 0));

        startPoi = a.getString(R.styleable.drivingtrackview_start_poi);

        String.format(getResources().getString(R.string.driving_analysis_track_pay), midPoiDistance, midPoiPrice);

        endPoi = a.getString(R.styleable.drivingtrackview_end_poi);

        amText = a.getString(R.styleable.drivingtrackview_am_str);
        pmText = a.getString(R.styleable.drivingtrackview_pm_str);

        midPoiDistance = a.getString(R.styleable.drivingtrackview_mid_poi_distance);
        midPoiPrice = a.getString(R.styleable.drivingtrackview_mid_poi_price);
        a.recycle();

        // Labels come from string resources with a trailing colon. The oil label also gets a
        // leading wide space that separates it from the distance value.
        distanceLabel = getResources().getString(R.string.driving_analysis_distance) + ":";
        oilLabel = "　" + getResources().getString(R.string.driving_analysis_oil) + ":";
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.trip_item_line));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);

        startPaint = new Paint();
        startPaint.setColor(getResources().getColor(R.color.track_startpoi_green));
        startPaint.setAntiAlias(true);
        startPaint.setStyle(Paint.Style.FILL);

        endPaint = new Paint();
        endPaint.setColor(getResources().getColor(R.color.red));
        endPaint.setAntiAlias(true);
        endPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.txt_color_black));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil.sp2px(12.0F));

        amPmPaint = new Paint();
        amPmPaint.setColor(getResources().getColor(R.color.txt_color_black));
        amPmPaint.setAntiAlias(true);
        amPmPaint.setTextSize(DensityUtil.sp2px(12.0F));

        detailPaint = new Paint();
        detailPaint.setColor(getResources().getColor(R.color.my_setting_gray));
        detailPaint.setAntiAlias(true);
        detailPaint.setTextSize(DensityUtil.sp2px(11.0F));
    }

    /**
     * Posts a redraw and may be called off the UI thread. It is needed after the single setters,
     * which do not redraw.
     */
    public void invalidateView(){
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // layoutAmPm runs first because amText may have changed, and its width places both time
        // texts.
        layoutAmPm();
        drawContent(canvas);
    }

    /**
     * 绘制内容
     *
     * @param canvas
     */
    public final void drawContent(Canvas canvas) {

        // orEmpty passes an empty string in place of null, because Canvas.drawText does not accept
        // null text.
        canvas.drawText(orEmpty(amText), amX, amY, amPmPaint);
        canvas.drawText(orEmpty(pmText), pmX, pmY, amPmPaint);

        // Each bitmap is centred on its marker point by subtracting half its width and half its
        // height.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.data_list_locus_start);
        canvas.drawBitmap(bitmap, circleX - bitmap.getWidth() / 2, circleY - bitmap.getHeight() / 2, new Paint());
        // Line A is lengthened by half the start bitmap's height at both ends, so it reaches
        // closer to the markers than the margin alone would leave.
        canvas.drawLine(lineAStartX, lineAStartY - bitmap.getHeight() / 2, lineAEndX, lineAEndY + bitmap.getHeight() / 2, linePaint);

        Bitmap overBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.data_list_locus_over);
        canvas.drawBitmap(overBitmap, overX - overBitmap.getWidth() / 2, overY - overBitmap.getHeight() / 2, new Paint());
        canvas.drawLine(lineBStartX, lineBStartY, lineBEndX, lineBEndY, linePaint);

        Bitmap statBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.data_list_locus_statistics);
        canvas.drawBitmap(statBitmap, statX - statBitmap.getWidth() / 2, statY - statBitmap.getHeight() / 2, new Paint());
        canvas.drawText(truncateText(startPoi), startPoiX, startPoiY, textPaint);
        // The reset is needed because the lines below advance distanceX in place. Without it, each
        // redraw would start the row further to the right.
        distanceX = statX + DensityUtil.dp2px(10.0F);

        canvas.drawText(distanceLabel, distanceX, detailY, detailPaint);

        // Each piece starts where the measured width of the previous one ends, so the label,
        // distance, oil label and price sit end to end on one baseline.
        distanceX = distanceX + detailPaint.measureText(distanceLabel);

        canvas.drawText(orEmpty(midPoiDistance), distanceX, detailY, detailPaint);

        distanceX = distanceX + detailPaint.measureText(orEmpty(midPoiDistance));

        canvas.drawText(oilLabel, distanceX, detailY, detailPaint);

        distanceX = distanceX + detailPaint.measureText(oilLabel);

        canvas.drawText(orEmpty(midPoiPrice), distanceX, detailY, detailPaint);

        canvas.drawText(truncateText(endPoi), endPoiX, endPoiY, textPaint);
    }

    /**
     * 文字裁剪
     * @param sourceText
     * @return
     */
    public final String truncateText(String sourceText) {
        // Fits text between startPoiX and the measured width; endPoiX equals startPoiX, so both
        // names get the same room. If the whole string is too wide, it measures growing prefixes,
        // and at the first prefix of i characters that is too wide it keeps i - 1 characters and
        // appends "..". Example: if "ABCD" fits and "ABCDE" does not, the result is "ABCD..".
        // Empty or null input gives an empty string.
        if (TextUtils.isEmpty(sourceText)){
            return "";
        }
        String ret = sourceText;
        float sourceTxtLength = textPaint.measureText(ret);
        int length = getMeasuredWidth() - (int)startPoiX;
        if (sourceTxtLength > length){
            boolean loop = true;
            for (int i = 1; i <= ret.length() && loop; i++){
                String str = ret.substring(0, i);
                sourceTxtLength = textPaint.measureText(str);
                if (sourceTxtLength > length){
                    loop = false;
                    ret = ret.substring(0, i - 1) + "..";
                }
            }
        }

        return ret;
    }

    /**
     * Returns s, or an empty string for null, so draw and measure calls always get a string.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Right-aligns amText 10 dp left of the start marker's edge, so that amX + amWidth = circleX -
     * circleRadius - 10 dp. pmText shares amX, so both texts start at the same x. The baselines
     * follow the same half-text-height rule as the place names, level with the start and end
     * markers.
     */
    public final void layoutAmPm(){
        amWidth = amPmPaint.measureText(orEmpty(amText));
        fontMetrics = amPmPaint.getFontMetrics();

        amX = circleX - circleRadius - amWidth - DensityUtil.dp2px(10.0F);
        amY = circleY + (int)Math.ceil(fontMetrics.descent-fontMetrics.ascent)/ 2 - DensityUtil.dp2px(3.0F);
        pmX = amX;
        pmY = overY + (int)Math.ceil(fontMetrics.descent-fontMetrics.ascent)/ 2 - DensityUtil.dp2px(3.0F);
    }

    public void setStartPoi(String startPoi) {
        this.startPoi = startPoi;
    }

    public void setEndPoi(String endPoi) {
        this.endPoi = endPoi;
    }

    public void setAmStr(String amStr) {
        this.amText = amStr;
    }

    public void setPmStr(String pmStr) {
        this.pmText = pmStr;
    }

    public void setMidPoiDistance(String midPoiDistance) {
        this.midPoiDistance = midPoiDistance;
    }

    public void setMidPoi(String s) {
    }
    public void setMidPoiPrice(String midPoiPrice) {
        this.midPoiPrice = midPoiPrice;
    }

    /**
     * Empty or null place names are replaced with a fixed placeholder text. The other values are
     * stored as given, null included, and a redraw is posted.
     */
    public void setData(String startPoi, String endPoi, String amStr, String pmStr, String midPoiDistance, String
            midPoiPrice) {
        this.startPoi = TextUtils.isEmpty(startPoi) ? "未知位置" : startPoi;
        this.endPoi = TextUtils.isEmpty(endPoi) ? "未知位置" : endPoi;
        this.amText = amStr;
        this.pmText = pmStr;
        this.midPoiDistance = midPoiDistance;
        this.midPoiPrice = midPoiPrice;
        postInvalidate();
    }

    /**
     * For UNSPECIFIED the size is the distance between the two place-name baselines plus top and
     * bottom padding plus 28 dp, and this applies to the width as well as the height. AT_MOST and
     * EXACTLY keep the size the spec gives.
     */
    public final int measureSize(int sizeSpec) {
        int mode = MeasureSpec.getMode(sizeSpec);
        int val = MeasureSpec.getSize(sizeSpec);
        switch (mode) {


            case MeasureSpec.UNSPECIFIED:

                val = (int)(endPoiY - startPoiY) + getPaddingBottom() + getPaddingTop() + DensityUtil.dp2px(28.0F);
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
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }
}
