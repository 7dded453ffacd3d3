/*
 * Draws a driving score gauge: two 270° ring arcs sized around a circle bitmap, a gradient
 * progress arc and a large number that count up to the score, and a ranking caption. Below these
 * it draws either a percent line and date or the no-data texts, chosen by hasData. Text and sizes
 * come from string resources and XML attributes in readAttributes. Each onDraw first recomputes
 * positions in layoutElements, then paints in drawScore. animHandler drives the count-up by
 * stepping displayedValue toward sourceValue and requesting a redraw at each step.
 */
package com.pelnotro.vcars.trip.report.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import util.DensityUtil;

import com.pelnotro.vcars.trip.R;

public class DrivingScoreView extends View {

    public Rect circleRect;
    public Rect valueBounds = new Rect();
    public Rect sourceBounds = new Rect();
    public Rect rankingBounds = new Rect();
    public Rect dateBounds = new Rect();
    public Rect percentBounds = new Rect();
    /**
     * The score currently shown. It climbs from its last value toward sourceValue under
     * animHandler and is clamped back in drawScore.
     */
    public int displayedValue = 0;

    public Paint labelPaint;
    public Paint valuePaint;
    public Paint progressPaint;
    public Paint trackPaint;
    public Paint bgPaint;
    public Paint datePaint;
    public SweepGradient sweepGradient;
    public Paint noDataPaint;
    public Paint noSourcePaint;
    public Paint nearSourcePaint;
    public Paint outerTrackPaint;
    public Paint textPaint;
    public Paint percentPaint;
    public float noDataTextWidth;

    public int marginTop;
    public int marginBody;
    public int innerRingOffset;
    public int outerRingOffset;

    /**
     * Angles are measured clockwise from three o'clock, so 135° plus 270° leaves a 90° gap centred
     * at the bottom.
     */
    public float startAngle = 135;
    public float sweepAngle = 270;

    public String rankingText;

    public String percentPrefix;
    /**
     * Drawn highlighted between percentPrefix and percentSuffix; only setParcentValue changes it.
     */
    public String percentValueText = "0%";
    public String percentSuffix;

    public String noSourceText;
    public String nearSourceText;
    public String noDataText;
    public String noDataDoHint;
    /**
     * Chooses between the score texts and the no-data texts in drawScore; it stays false until
     * setHaveData(true).
     */
    public boolean hasData = false;

    public float fontHeight;
    public Paint.FontMetrics fontMetrics;

    /**
     * Only the bitmap's width and height are read; they place the rings and the centre point.
     */
    public Bitmap circleImage;

    public int bitmapLeft;
    public int bitmapTop;
    public int bitmapRight;
    public int bitmapBottom;

    public Rect nearSourceBounds = new Rect();

    public String sourceDate;
    public String percentText;

    public int sourceValue;
    public int percentValue;

    public String sourceHint;
    public float rankingX;
    public float rankingY;
    public float labelX;
    public float labelY;
    public float valueX;
    public float percentX;
    public float percentY;
    public float centerX;
    public float centerY;
    public float dateX;
    public float dateY;
    public float suffixX;
    public String nearSourceHead;
    public String nearSourceTail;
    public RectF innerArcRect;
    public RectF outerArcRect;
    public float noSourceX;
    public float noSourceY;
    public float noDataY;
    public float noDataX;


    public DrivingScoreView(Context context) {
        this(context, null);
    }

    public DrivingScoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrivingScoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        initPaints();

        // animHandler is a field initialiser, which Java runs right after super() returns, so it
        // already exists when setSource starts the count-up here.
        setSource(sourceValue);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {

        rankingText = getResources().getString(R.string.driving_analysis_ranking);
        noDataText = getResources().getString(R.string.driving_analysis_nodata);
        noSourceText = getResources().getString(R.string.driving_analysis_nosource);
        nearSourceText = getResources().getString(R.string.driving_analysis_nearsource);
        noDataDoHint = getResources().getString(R.string.driving_analysis_nodatadohint);
        // The prefix is the first four characters of driving_analysis_percent and the suffix
        // everything from index 9, so the string must be at least nine characters long or
        // substring throws.
        percentPrefix = getResources().getString(R.string.driving_analysis_percent)
                .substring(0, 4);
        percentSuffix = getResources().getString(R.string.driving_analysis_percent)
                .substring(9);

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.drivingscoreview);

        sourceValue = ta.getInt(R.styleable.drivingscoreview_source_value, 0);
        percentValue = ta.getInt(R.styleable.drivingscoreview_percent_value, 0);
        marginTop = DensityUtil.dp2px(ta.getInt(R.styleable.drivingscoreview_margin_top, 0));
        // margin_body stays a raw number. The ring offsets below turn it into dp, with the outer
        // one at 1.8 times the inner: 10 gives 10 dp and 18 dp.
        marginBody = ta.getInt(R.styleable.drivingscoreview_margin_body, 0);

        sourceHint = ta.getString(R.styleable.drivingscoreview_source_hint);
        if (sourceHint == null) {
            sourceHint = "";
        }

        sourceDate = ta.getString(R.styleable.drivingscoreview_source_date);
        if (sourceDate == null) {
            sourceDate = "";
        }

        // percentText is the full formatted string; layoutElements only takes the percent line's
        // height from it.
        percentText = String.format(getResources().getString(R.string.driving_analysis_percent), percentValue + "");
        // circle_img_src must hold a BitmapDrawable; without it the layout's score circle is used.
        Drawable circleDrawable = ta.getDrawable(R.styleable.drivingscoreview_circle_img_src);
        if (circleDrawable == null) {
            circleDrawable = getResources().getDrawable(R.mipmap.trip_score_circle);
        }
        circleImage = ((BitmapDrawable) circleDrawable).getBitmap();
        ta.recycle();
        innerRingOffset = DensityUtil.dp2px(1 * marginBody);
        outerRingOffset = DensityUtil.dp2px((int)(1.8 * marginBody));
    }

    public final void initPaints() {
        bgPaint = new Paint();
        bgPaint.setColor(Color.TRANSPARENT);
        bgPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        // Progress and track use the same 14 dp stroke and round caps, so the progress arc lies
        // exactly over its track.
        progressPaint.setStrokeWidth(DensityUtil.dp2px(14));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint = new Paint();
        trackPaint.setColor(Color.WHITE);
        // Alpha 51 is 20% of 255 for the faint tracks; 153 below is 60% for secondary text.
        trackPaint.setAlpha(51);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(DensityUtil.dp2px(14));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        valuePaint = new Paint();
        valuePaint.setColor(Color.WHITE);
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextSize(DensityUtil.sp2px(60));
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);

        percentPaint = new Paint();
        percentPaint.setColor(getResources().getColor(R.color.sorce_percent_yellow));
        percentPaint.setAntiAlias(true);
        percentPaint.setStyle(Paint.Style.FILL);
        percentPaint.setTextSize(DensityUtil.sp2px(14));
        percentPaint.setTypeface(Typeface.DEFAULT_BOLD);

        labelPaint = new Paint();
        labelPaint.setColor(Color.WHITE);
        labelPaint.setAlpha(153);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(DensityUtil.sp2px(12));

        noDataPaint = new Paint();
        noDataPaint.setColor(0xff000000);
        noDataPaint.setAntiAlias(true);
        noDataPaint.setStyle(Paint.Style.FILL);
        noDataPaint.setTextSize(DensityUtil.sp2px(12));
        noDataPaint.setTypeface(Typeface.DEFAULT_BOLD);

        noSourcePaint = new Paint();
        noSourcePaint.setColor(Color.WHITE);
        noSourcePaint.setAntiAlias(true);
        noSourcePaint.setStyle(Paint.Style.FILL);
        noSourcePaint.setTextSize(DensityUtil.sp2px(16));

        nearSourcePaint = new Paint();
        nearSourcePaint.setColor(getResources().getColor(R.color.base_gray3));
        nearSourcePaint.setAntiAlias(true);
        nearSourcePaint.setTextSize(DensityUtil.sp2px(12));

        outerTrackPaint = new Paint();
        outerTrackPaint.setColor(Color.WHITE);
        outerTrackPaint.setAlpha(51);
        outerTrackPaint.setAntiAlias(true);
        outerTrackPaint.setStyle(Paint.Style.STROKE);
        outerTrackPaint.setStrokeWidth(2);


        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil.sp2px(14));

        datePaint = new Paint();
        datePaint.setColor(Color.WHITE);
        datePaint.setAntiAlias(true);
        datePaint.setAlpha(153);
        datePaint.setTextSize(DensityUtil.sp2px(10));
    }

    // Counts the shown score up to the target value, one step every 20 ms.
    public Handler animHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A score of zero or less ends the chain at once and leaves displayedValue where it
            // was. The no-argument Handler runs on the looper of the thread that built the view.
            if (sourceValue <= 0) {
                return;
            }

            // The comparison uses the value before the increment. With sourceValue 3, messages
            // raise displayedValue to 1, 2 and 3 with a redraw each; a fourth raises it to 4 and
            // stops without a redraw, and drawScore clamps it back. At 20 ms per step, a score of
            // 80 takes about 1.6 s.
            if (displayedValue++ < sourceValue) {
                postInvalidate();
                sendMessageDelayed(Message.obtain(), 20);
            }
        }

    };


    /**
     * Continues from the current displayedValue. Each call replaces any running message chain
     * with a new one.
     */
    public void refresh() {
        this.postInvalidate();
        animHandler.removeCallbacksAndMessages(null);
        animHandler.sendMessage(Message.obtain());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Positions are rebuilt every frame because they depend on getWidth and on the size of the
        // current number's text.
        layoutElements();
        drawScore(canvas);
    }

    /**
     * Counting resumes from the current displayedValue, not from zero. A lower new score stops
     * after one message, and the display is clamped down at the next draw.
     */
    public void setSource(int val) {
        this.sourceValue = val;
        animHandler.removeCallbacksAndMessages(null);
        animHandler.sendMessage(Message.obtain());
    }

    /**
     * Resets the count to zero without starting it; follow with refresh to animate from 0 up to
     * value.
     */
    public void setSourceValue(int value) {
        displayedValue = 0;
        this.sourceValue = value;
    }

    public Rect getCircleRect() {
        return circleRect;
    }

    public void setCircleRect(Rect circleRect) {
        this.circleRect = circleRect;
    }

    /**
     * Only percentValueText changes; the percent line's height still comes from the percentText
     * built in readAttributes.
     */
    public void setParcentValue(int val) {
        this.percentValue = val;
        this.percentValueText = val + "％";
    }

    public void setSourceHint(String hint) {
        this.sourceHint = hint;
    }

    public void setSourceDate(String sourceDate) {
        this.sourceDate = sourceDate;
    }

    public void setHaveData(boolean haveData) {
        this.hasData = haveData;
    }

    public String getNoDataDoHint() {
        return noDataDoHint;
    }

    public void setNoDataDoHint(String noDataDoHint) {
        this.noDataDoHint = noDataDoHint;
    }

    public String getSourceHint() {
        return sourceHint;
    }

    public final void layoutElements() {
        int x = getWidth();
        if (circleImage != null) {
            bitmapLeft = x / 2 - circleImage.getWidth() / 2;
            bitmapTop = marginTop;
            bitmapRight = x / 2 - circleImage.getWidth() / 2
                    + circleImage.getWidth();
            bitmapBottom = bitmapTop + circleImage.getHeight();

            // Integer halving: an odd width of 1081 gives a centre of 540.
            centerX = x / 2;
            centerY = marginTop + circleImage.getHeight() / 2;

            circleRect = new Rect(bitmapLeft, bitmapTop, bitmapRight,
                    bitmapBottom);
        }
        // Each arc box is the bitmap rectangle grown on every side by its offset: a 200 px bitmap
        // with offsets of 20 and 36 px gives arcs 240 and 272 px across.
        innerArcRect = new RectF(
                bitmapLeft - innerRingOffset,
                bitmapTop - innerRingOffset,
                bitmapRight + innerRingOffset,
                bitmapBottom + innerRingOffset
        );
        outerArcRect = new RectF(
                bitmapLeft - outerRingOffset,
                bitmapTop - outerRingOffset,
                bitmapRight + outerRingOffset,
                bitmapBottom + outerRingOffset
        );
        valuePaint.getTextBounds(displayedValue + "", 0,
                (displayedValue + "").length(), valueBounds);
        // A null passed to setSourceHint, setSourceDate or setNoDataDoHint throws here.
        labelPaint.getTextBounds(sourceHint, 0, sourceHint.length(), sourceBounds);
        labelPaint.getTextBounds(rankingText, 0, rankingText.length(), rankingBounds);
        textPaint.getTextBounds(percentText, 0, percentText.length(), percentBounds);
        // The percent line is prefix, highlighted value and suffix, centred together.
        percentX = centerX - (textPaint.measureText(percentPrefix) + percentPaint.measureText(percentValueText)
                + textPaint.measureText(percentSuffix)) / 2;
        // The percent baseline sits 20 dp below the bitmap, plus the text height.
        percentY = bitmapBottom + DensityUtil.dp2px(20) + percentBounds.height();

        if (!TextUtils.isEmpty(percentPrefix)) {
            // valueX and suffixX mark where the highlighted value and the suffix start; drawScore
            // then shifts the prefix 4 dp left and the suffix 4 dp right to open gaps around the
            // value.
            valueX = percentX + textPaint.measureText(percentPrefix);
        }
        if (!TextUtils.isEmpty(percentValueText)) {
            suffixX = valueX + percentPaint.measureText(percentValueText);
        }

        datePaint.getTextBounds(sourceDate, 0, sourceDate.length(), dateBounds);
        dateX = centerX - dateBounds.width() / 2;
        dateY = percentY + dateBounds.height() + DensityUtil.dp2px(8);

        // The near-source text is split after its fourth character; substring throws if the text
        // is shorter than that.
        nearSourceHead = nearSourceText.substring(0, 4);
        nearSourceTail = nearSourceText.substring(4);
        int nearSourceWidth1 = 0;
        nearSourcePaint.getTextBounds(nearSourceHead, 0,
                nearSourceHead.length(), nearSourceBounds);
        nearSourceWidth1 = nearSourceBounds.width() / 2;
        int nearSourceWidth2 = 0;

        nearSourcePaint.getTextBounds(nearSourceTail, 0,
                nearSourceTail.length(), nearSourceBounds);
        nearSourceWidth2 = nearSourceBounds.width() / 2;
        int nearSourceHeight = nearSourceBounds.height();

        // percentBounds is reused for the hint here, so percentY must be computed before this call
        // overwrites it.
        textPaint.getTextBounds(noDataDoHint, 0, noDataDoHint.length(),
                percentBounds);
        int doHintWidth = percentBounds.width();
        noDataX = centerX - doHintWidth / 2;
        // The hint's baseline sits below the bitmap by outerRingOffset plus its own height,
        // placing it under the outer ring.
        noDataY = bitmapBottom + outerRingOffset + percentBounds.height();

        fontMetrics = noDataPaint.getFontMetrics();

        noDataTextWidth = noDataPaint.measureText(noDataText);

        fontHeight = (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);

        noSourceX = centerX
                - noSourcePaint.measureText(noSourceText) / 2;
        // The no-source text uses the gauge centre as its baseline, in the same spot the score
        // number takes when there is data.
        noSourceY = centerY;

        rankingX = centerX - rankingBounds.width() / 2;
        // The number's baseline is centerY plus a third of its height, so the caption sits below
        // it by its own height plus 5 dp.
        rankingY = centerY + (valueBounds.height() / 3) + rankingBounds.height() + DensityUtil.dp2px(5);

        labelX = rankingX;
        labelY = rankingY + DensityUtil.dp2px(3);
        int labelWidth = rankingBounds.width();
    }

    public final void drawScore(Canvas canvas) {
        // The gradient is built once, around the centre at the first draw; later size changes keep
        // that centre.
        if (sweepGradient == null) {
            sweepGradient = new SweepGradient(
                    centerX, centerY,
                    Color.parseColor("#ffea56"),
                    Color.parseColor("#ffa656")
            );
            Matrix m = new Matrix();
            // The rotation puts the gradient's seam at 128°, 7° ahead of the arc's start, so the
            // whole arc from 135° to 405° falls inside one run from the first colour to the
            // second.
            m.preRotate(startAngle - 7, centerX, centerY);
            sweepGradient.setLocalMatrix(m);
            progressPaint.setShader(sweepGradient);
        }

        canvas.drawRect(circleRect, bgPaint);

        canvas.drawArc(outerArcRect, startAngle, sweepAngle, false, outerTrackPaint);

        canvas.drawArc(innerArcRect, startAngle, sweepAngle, false, trackPaint);

        // Progress covers displayedValue out of 100 of the 270° sweep, so a score of 80 gives
        // 216°; it reads displayedValue before the clamp below.
        float tempInner = sweepAngle * displayedValue / 100;
        canvas.drawArc(innerArcRect, startAngle, tempInner, false, progressPaint);

        // Undoes the overshoot left by animHandler, and any excess after setSource lowers the
        // score.
        if (displayedValue > sourceValue) {
            displayedValue = sourceValue;
        }

        // The ranking caption is drawn whether or not hasData is set.
        canvas.drawText(rankingText, rankingX, rankingY, labelPaint);
        if (hasData) {
            valuePaint.getTextBounds(displayedValue + "", 0,
                    (displayedValue + "").length(), valueBounds);
            canvas.drawText(displayedValue + "", centerX - (valueBounds.width() / 2),
                    centerY + (valueBounds.height() / 3), valuePaint);
            canvas.drawText(percentPrefix, percentX - DensityUtil.dp2px(4), percentY, textPaint);
            if (!TextUtils.isEmpty(percentValueText)) {
                canvas.drawText(percentValueText, valueX, percentY, percentPaint);
            }
            canvas.drawText(percentSuffix, suffixX + DensityUtil.dp2px(4), percentY, textPaint);
            canvas.drawText(sourceDate, dateX, dateY, datePaint);

        } else {
            // Without data, noSourceText sits on the centre line and the do-hint below the rings.
            canvas.drawText(noSourceText, noSourceX, noSourceY,
                    noSourcePaint);
            canvas.drawText(noDataDoHint, noDataX, noDataY, textPaint);
        }
    }
}
