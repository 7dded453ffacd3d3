/*
 * Draws a ProgressBar as a circle in one of three styles: a ring of tick marks, a filled pie wedge
 * or a stroked arc. Each fills clockwise from 12 o'clock in proportion to progress over max. The
 * constructor switches off ProgressBar's indeterminate drawable, reads XML attributes into the
 * public fields and configures the paints from them. onSizeChanged fixes the centre, radius and
 * arc bounds and builds the gradient shader; onDraw then paints the centre circle, the progress
 * shape and the text, in that order. Setters update the matching field and paint and call
 * invalidate, and the colour and shader setters also rebuild the shader.
 */
package com.pelnotro.vcars.health.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.pelnotro.vcars.health.R;

import java.lang.reflect.Field;

/**
 * 自定义圆形进度条。该进度条支持丰富的属性设置，除了基本的前景色、背景色、进度数值等外，还支持：
 * <ol>
 * <li>绘制模式，分别为线段刻度、扇形、圆弧</li>
 * <li>线段模式下绘制的线条条数</li>
 * <li>开始和结束端点的线形，平直、圆形、方形</li>
 * <li>外观（进度条的宽度、颜色、背景等）</li>
 * <li>是否需要在进度条中绘制文字，以及文字的样式</li>
 * <li>进度条中的描述文字及其样式</li>
 * </ol>
 */
public class CircleProgressBar extends ProgressBar {

    /**
     * 圆心X坐标、Y坐标、半径
     */
    public float centerX, centerY, radius;
    /**
     * 进度条起始颜色、结束颜色、背景色
     */
    public int progressStartColor, progressEndColor, progressBackgroundColor;
    /**
     * 进度条的着色模式，0-表示自上而下的线性渐变，1-表示圆形发散渐变，2-表示角度渐变
     */
    public int shaderType;
    /**
     * 线段模式下每条刻度线沿半径方向的长度
     */
    public float lineWidth;
    /**
     * 进度条绘制时线段的两端点的顶点形状，该属性是一个枚举值，0-表示平直，1-表示圆形，2-表示方形
     */
    public Paint.Cap cap;
    /**
     * 进度条外观形状，0-表示线段刻度，1-表示实心饼状，2-表示圆弧
     */
    public int lineStyle;
    /**
     * 绘制出来的线段数量（当{@link #lineStyle}=0时生效）
     */
    public int lineCount;

    /**
     * 进度条中央圆的背景颜色
     */
    public int backgroundColor;
    /**
     * 是否需要在进度条中显示进度数值
     */
    public boolean drawProgressText;
    /**
     * 进度数值的格式化模板
     */
    public String progressTextFormatPattern;
    /**
     * 进度条中显示的描述文字内容
     */
    public String progressDescText;

    /**
     * Square box the pie and arc are drawn in. onSizeChanged fills it and then insets it by half
     * the stroke width so the stroke stays inside the view.
     */
    public final RectF arcBounds = new RectF();
    /**
     * Scratch rectangle reused on every draw to measure the progress text, so onDraw makes no new
     * Rect.
     */
    public final Rect textBounds = new Rect();

    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Shared by the progress number and the description text; drawProgressText sets its size and
     * colour before each of the two draws.
     */
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 进度条显示默认占位符 "-"，此时不显示实际进度数值
     */
    public boolean showPlaceholder = true;

    /**
     * 进度条描边宽度
     */
    public float progressStrokeWidth;

    /**
     * 进度文字大小
     */
    public float progressTextSize;

    /**
     * 进度文字颜色
     */
    public int progressTextColor;

    /**
     * 进度描述文字大小
     */
    public float progressDescTextSize;

    /**
     * 进度描述文字颜色
     */
    public int progressDescTextColor;

    /**
     * 进度文字绘制时基于进度条中心点向上偏移位置（距离文字最低点）折算系数，该数值越小文字越接近进度条圆点中心
     */
    public float progressTextOffset;

    /**
     * 进度描述文字绘制时基于进度条中心点向下偏移位置（距离文字最高点）折算系数，该数值越小文字越接近进度条圆点中心
     */
    public float progressDescOffset;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indeterminate mode is switched off before any attribute is read.
        disableIndeterminate();

        readAttributes(context, attrs);

        // Must follow readAttributes, because every paint setting comes from a field read there.
        initPaints();
    }

    /**
     * 解析{@link AttributeSet}内每个属性
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        // Read every attribute into a TypedArray.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);

        // A background colour of 0 (transparent) makes drawCenterCircle skip the centre circle.
        backgroundColor = a.getColor(R.styleable.CircleProgressBar_background_color, 0);
        drawProgressText = a.getBoolean(R.styleable.CircleProgressBar_draw_progress_text, true);
        // Defaults are 45 ticks, text drawn, and the pattern "%d%%", which String.format turns
        // into "75%" for progress 75.
        lineCount = a.getInt(R.styleable.CircleProgressBar_line_count, 45);
        progressTextFormatPattern = a.hasValue(R.styleable.CircleProgressBar_progress_text_format_pattern) ?
                a.getString(R.styleable.CircleProgressBar_progress_text_format_pattern) :
                "%d%%";

        lineStyle = a.getInt(R.styleable.CircleProgressBar_line_style, 0);
        shaderType = a.getInt(R.styleable.CircleProgressBar_progress_shader, 0);
        // The attribute's integer indexes Paint.Cap.values(), whose order BUTT, ROUND, SQUARE
        // matches the 0, 1, 2 in the field's documentation.
        cap = a.hasValue(R.styleable.CircleProgressBar_progress_stroke_cap) ?
                Paint.Cap.values()[a.getInt(R.styleable.CircleProgressBar_progress_stroke_cap, 0)] :
                Paint.Cap.BUTT;
        // getDimensionPixelSize returns whole pixels, so these float fields hold integer values
        // when they come from XML or from the defaults.
        lineWidth = a.getDimensionPixelSize(R.styleable.CircleProgressBar_line_width,
                dpToPx(getContext(), 4f));
        progressTextSize = a.getDimensionPixelSize(R.styleable.CircleProgressBar_progress_text_size,
                dpToPx(getContext(), 11f));
        progressStrokeWidth = a.getDimensionPixelSize(R.styleable.CircleProgressBar_progress_stroke_width,
                dpToPx(getContext(), 1f));
        progressDescTextColor = a.getColor(R.styleable.CircleProgressBar_progress_desc_text_color, 0);
        progressDescTextSize = a.getDimensionPixelSize(R.styleable.CircleProgressBar_progress_desc_text_size,
                dpToPx(getContext(), 11f));
        // Both offsets default to 0.2 and are multiplied by the measured height of the progress
        // text in drawProgressText.
        progressTextOffset = a.getFloat(R.styleable.CircleProgressBar_progress_text_offset, 0.2f);

        progressDescOffset = a.getFloat(R.styleable.CircleProgressBar_progress_desc_offset, 0.2f);

        progressDescText = a.getString(R.styleable.CircleProgressBar_progress_desc_text);
        // Kept non-null because drawProgressText passes it straight to Canvas.drawText.
        if (progressDescText == null) {
            progressDescText = "";
        }

        progressStartColor = a.getColor(R.styleable.CircleProgressBar_progress_start_color, Color.parseColor("#fff2a670"));
        progressEndColor = a.getColor(R.styleable.CircleProgressBar_progress_end_color, Color.parseColor("#fff2a670"));
        progressTextColor = a.getColor(R.styleable.CircleProgressBar_progress_text_color, Color.parseColor("#fff2a670"));
        progressBackgroundColor = a.getColor(R.styleable.CircleProgressBar_progress_background_color, Color.parseColor("#ffe3e3e5"));

        // The TypedArray is recycled once every value has been copied into a field.
        a.recycle();
    }

    /**
     * Initialize the paints.
     * 初始化进度条相关Paint对象，包括进度条前景描边、进度条背景、中心显示文字背景等
     */
    public final void initPaints() {
        // 设置文字绘制样式
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(progressTextSize);

        // The pie style (1) fills wedges, while the tick and arc styles stroke lines, so stroke
        // width and cap affect only those two styles.
        progressPaint.setStyle(lineStyle == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
        // This plain colour applies when the start and end colours match; otherwise updateShader
        // sets a gradient on this paint.
        progressPaint.setColor(progressStartColor);
        progressPaint.setStrokeCap(cap);

        backgroundPaint.setStyle(lineStyle == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(progressStrokeWidth);
        backgroundPaint.setColor(progressBackgroundColor);
        backgroundPaint.setStrokeCap(cap);

        // 设置中央圆形背景颜色
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(backgroundColor);
    }

    /**
     * 将View分辨率转换为手机像素分辨率
     *
     * @param context  应用上下文
     * @param dipValue View分辨率数值
     * @return 手机像素分辨率
     */
    public static int dpToPx(Context context, float dipValue) {
        // Rounds to the nearest pixel: 11 dp at density 1.5 gives 16.5 + 0.5 = 17 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 更新Progress着色，包括角度渐变、圆形渐变等
     */
    public final void updateShader() {
        // Reads centerX, centerY, radius and arcBounds, so it has to run again whenever they
        // change; onSizeChanged does this after every resize.
        Shader shader = null;
        if (progressStartColor != progressEndColor) {
            switch (shaderType) {
                case 0:
                    // A vertical gradient from the top to the bottom of the full circle, because
                    // onSizeChanged calls this before arcBounds is inset.
                    shader = new LinearGradient(arcBounds.left, arcBounds.top, arcBounds.left, arcBounds.bottom,
                            progressStartColor, progressEndColor, Shader.TileMode.CLAMP);
                    break;
                case 1:
                    // While the view has no size (radius 0), no radial shader is built and the
                    // paint's shader is cleared.
                    if (radius > 0) {
                        shader = new RadialGradient(centerX, centerY, radius, progressStartColor, progressEndColor, Shader.TileMode.CLAMP);
                    }
                    break;
                case 2:
                    // 当绘制为圆弧且两端点为平端时，不引入额外旋转角度
                    double rotateDegree = (cap == Paint.Cap.BUTT && lineStyle == 2) ? 0 : Math.toDegrees((float) ((progressStrokeWidth / Math.PI * 2) / radius));
                    shader = new SweepGradient(centerX, centerY,
                            new int[]{progressStartColor, progressEndColor}, new float[]{0, 1});
                    Matrix matrix = new Matrix();
                    // SweepGradient starts at 3 o'clock. Rotating it by -90 moves its start to 12
                    // o'clock, where every style begins, and rotateDegree turns it slightly
                    // further counterclockwise.
                    matrix.postRotate((float) (-90 - rotateDegree), centerX, centerY);
                    shader.setLocalMatrix(matrix);
                    break;
            }

            // An unrecognised shaderType leaves shader null, which removes any gradient and falls
            // back to the paint's colour.
            progressPaint.setShader(shader);
        } else {
            // Equal colours need no gradient, so the solid start colour is used.
            progressPaint.setShader(null);
            progressPaint.setColor(progressStartColor);
        }

    }

    /**
     * super.onDraw is not called, so only what is drawn here appears. The centre circle is drawn
     * first so that the progress and text lie on top of it.
     */
    @Override
    public synchronized void onDraw(Canvas canvas) {

        // Draw the middle background circle. 绘制圆形背景
        drawCenterCircle(canvas);

        // Draw the progress. 按样式绘制进度条
        drawByStyle(canvas);

        // draw the text hint.
        drawProgressText(canvas);
    }

    /**
     * Any lineStyle other than 1 or 2 is drawn as ticks.
     */
    public final void drawByStyle(Canvas canvas) {
        switch (lineStyle) {
            case 1:
                // pie
                drawPieProgress(canvas);
                break;
            case 2:
                // arc
                drawArcProgress(canvas);
                break;
            default:
                drawTicks(canvas);
                break;
        }
    }

    /**
     * 绘制以扇形表示的进度条
     */
    public final void drawPieProgress(Canvas canvas) {
        // The full background ring is drawn first, and the progress then covers it clockwise from
        // 12 o'clock. useCenter true closes the sweep into a wedge: progress 25 of max 100 sweeps
        // 90°.
        canvas.drawArc(arcBounds, -90, 360, false, backgroundPaint);
        canvas.drawArc(arcBounds, -90, 360.0f * getProgress() / getMax(), true, progressPaint);
    }

    /**
     * draw a circle arc progress.
     */
    public final void drawArcProgress(Canvas canvas) {
        canvas.drawArc(arcBounds, -90, 360, false, backgroundPaint);
        // Same as the pie but without the centre, so only the stroked arc shows.
        canvas.drawArc(arcBounds, -90, 360.0f * getProgress() / getMax(), false, progressPaint);
    }

    /**
     * draw circle ticks.
     */
    public final void drawTicks(Canvas canvas) {
        // Angle between ticks in radians: 45 ticks give 2π / 45 ≈ 0.14 rad, which is 8°.
        float degree = (float) (Math.PI * 2 / lineCount);
        float tickRadius = radius;
        // Inner radius at which each tick starts, lineWidth pixels inside the outer radius.
        float startX = tickRadius - lineWidth;

        // Number of ticks drawn in the progress paint, truncated: progress 50 of max 100 with 45
        // ticks gives 22.5, so 22.
        int progressLineCount = (int) (((float) getProgress() / getMax()) * lineCount);

        for (int i = 0; i < lineCount; i++) {
            double rx = i * degree;
            // Using sin for x and minus cos for y puts tick 0 at 12 o'clock and advances
            // clockwise, the same start and direction as the arc styles.
            float sX = centerX + ((float) Math.sin(rx) * startX);
            float sY = centerY - ((float) Math.cos(rx) * startX);
            float eX = centerX + ((float) Math.sin(rx) * tickRadius);
            float eY = centerY - ((float) Math.cos(rx) * tickRadius);

            if (i < progressLineCount) {
                canvas.drawLine(sX, sY, eX, eY, progressPaint);
            } else {
                canvas.drawLine(sX, sY, eX, eY, backgroundPaint);
            }
        }

    }

    /**
     * Draw the middle background cycle.
     * 绘制进度条中心背景圆形
     */
    public final void drawCenterCircle(Canvas canvas) {
        // A transparent colour skips the circle entirely.
        if (backgroundColor != Color.TRANSPARENT) {
            canvas.drawCircle(centerX, centerY, radius, centerPaint);
        }
    }

    /**
     * 绘制进度条上进度文字等
     */
    public final void drawProgressText(Canvas canvas) {
        if (!drawProgressText) return;

        // Shows "-" until setProgress is called. The pattern receives the integer progress, so it
        // needs an integer conversion such as %d.
        String text = showPlaceholder ? "-" : String.format(progressTextFormatPattern, getProgress());
        textPaint.setTextSize(progressTextSize);
        textPaint.setColor(progressTextColor);
        // The measured height of the actual text, not the font size, sets both text positions.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        Rect progressTextBounds = textBounds;

        // The baseline sits above the centre by height × offset: 30 px high text with an offset of
        // 0.2 puts it 6 px above centerY.
        canvas.drawText(text, centerX, centerY - (progressTextBounds.height() * progressTextOffset), textPaint);

        // 计算进度描述文字起始坐标
        textPaint.setTextSize(progressDescTextSize);
        // textBounds still holds the progress text's measurement here. With 30 px high text and
        // progressDescOffset 0.2, the description baseline is 6 px below centerY.
        textPaint.setColor(progressDescTextColor);

        // progressDescText is empty unless the layout sets it. In placeholder mode the gap is half
        // the progress text size.
        canvas.drawText(progressDescText, centerX, centerY + (showPlaceholder ? progressTextSize / 2 : progressTextBounds.height() * progressDescOffset), textPaint);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division, so a 101 px wide view gets centerX 50; radius is the smaller half, so
        // the circle fits the shorter side.
        centerX = w / 2;
        centerY = h / 2;
        radius = (float) Math.min(centerX, centerY);

        arcBounds.top = centerY - radius;
        arcBounds.bottom = centerY + radius;
        arcBounds.left = centerX - radius;
        arcBounds.right = centerX + radius;

        // The shader is built before the inset, so a linear gradient spans the full circle height.
        updateShader();

        // Insetting by half the stroke width keeps a stroke centred on arcBounds inside the view:
        // a 4 px stroke shrinks each side by 2 px.
        arcBounds.inset(progressStrokeWidth / 2, progressStrokeWidth / 2);

    }

    /**
     * 获取进度条中央圆背景颜色
     *
     * @return 进度条中央圆背景颜色（可以设置为透明色）
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public Paint.Cap getCap() {
        return cap;
    }

    public int getLineCount() {
        return lineCount;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    public int getProgressEndColor() {
        return progressEndColor;
    }

    public int getProgressStartColor() {
        return progressStartColor;
    }

    public float getProgressStrokeWidth() {
        return progressStrokeWidth;
    }

    public int getProgressTextColor() {
        return progressTextColor;
    }

    /**
     * Returns the current progress text format pattern.
     *
     * @return Progress text format pattern.
     */
    public String getProgressTextFormatPattern() {
        return progressTextFormatPattern;
    }

    /**
     * Returns the size of the progress text font.
     *
     * @return Progress text font size.
     */
    public float getProgressTextSize() {
        return progressTextSize;
    }

    /**
     * <p>Return the current shader.</p>
     * <ul>
     * <li>0: Linear shader.
     * <li>1: Radial shader.
     * <li>2: Sweep shader.
     * </ul>
     *
     * @return The current shader.
     */
    public int getShader() {
        // Returns the shaderType code, not a Shader object.
        return shaderType;
    }

    /**
     * <p>Return the current style.</p>
     * <ul>
     * <li>0: Tick style.
     * <li>1: Pie style.
     * <li>2: Arc style.
     * </ul>
     *
     * @return The current style.
     */
    public int getStyle() {
        return lineStyle;
    }

    /**
     * Overrides View's background setter: only the centre circle's colour changes, and the view's
     * own background is left as it is.
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        centerPaint.setColor(backgroundColor);

        // Force redraw.
        invalidate();
    }

    public void setCap(Paint.Cap cap) {
        this.cap = cap;
        progressPaint.setStrokeCap(cap);
        backgroundPaint.setStrokeCap(cap);
        invalidate();
    }

    public void setLineCount(int lineCount) {
        // Read by drawTicks on the next draw and only affects the tick style.
        this.lineCount = lineCount;
        // Force redraw.
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;

        // Force redraw.
        invalidate();
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);

        // The first setProgress call replaces the "-" placeholder with the formatted number.
        showPlaceholder = false;

        // Force redraw.
        invalidate();
    }

    /**
     * Set the progress bar background color.
     *
     * @param color The new progress bar background color.
     */
    public void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
        backgroundPaint.setColor(progressBackgroundColor);
        // Force redraw.
        invalidate();
    }

    /**
     * Set the progress bar end color.
     *
     * @param color The new progress bar end color.
     */
    public void setProgressEndColor(int color) {
        this.progressEndColor = color;
        updateShader();
        // Force redraw.
        invalidate();
    }

    /**
     * Set the progress bar start color.
     *
     * @param color The new progress bar start color.
     */
    public void setProgressStartColor(int color) {
        this.progressStartColor = color;
        updateShader();
        // Force redraw.
        invalidate();
    }

    public void setProgressStrokeWidth(float width) {
        // Adjusts the existing inset by the difference so arcBounds stays half a stroke inside:
        // going from 2 to 6 px insets each side by a further 2 px.
        arcBounds.inset((width - progressStrokeWidth) / 2, (width - progressStrokeWidth) / 2);
        progressStrokeWidth = width;
        progressPaint.setStrokeWidth(progressStrokeWidth);
        backgroundPaint.setStrokeWidth(progressStrokeWidth);
        invalidate();
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
        invalidate();
    }

    /**
     * Set the progress text format pattern.
     *
     * @param format New progress text format pattern.
     */
    public void setProgressTextFormatPattern(String format) {
        this.progressTextFormatPattern = format;

        // Force redraw.
        invalidate();
    }

    /**
     * Set the size of progress text font.
     *
     * @param size New progress text font size.
     */
    public void setProgressTextSize(float size) {
        this.progressTextSize = size;

        // Force redraw.
        invalidate();
    }

    /**
     * <p>Set the shader of progress bar.</p>
     * <ul>
     * <li>0: Linear shader.
     * <li>1: Radial shader.
     * <li>2: Sweep shader.
     * </ul>
     *
     * @param shader The new progress shader.
     */
    public void setShader(int shader) {
        this.shaderType = shader;
        updateShader();

        // Force redraw.
        invalidate();
    }

    /**
     * Set the style of progress bar.
     *
     * @param style The new style.
     */
    public void setStyle(int style) {
        this.lineStyle = style;
        // Keeps the FILL or STROKE choice in step with the new style, as initPaints does.
        progressPaint.setStyle(lineStyle == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
        backgroundPaint.setStyle(lineStyle == 1 ? Paint.Style.FILL : Paint.Style.STROKE);

        // Force redraw.
        invalidate();
    }

    /**
     * 通过反射关闭 {@link ProgressBar} 的不确定模式并清除其当前 Drawable
     */
    public final void disableIndeterminate() {
        // The three fields are non-public ProgressBar fields reached by reflection. They share one
        // try block, so if one is missing, the exception is printed and the remaining assignments
        // are skipped.
        Field mOnlyIndeterminateField = null;
        try {
            mOnlyIndeterminateField = ProgressBar.class.getDeclaredField("mOnlyIndeterminate");
            mOnlyIndeterminateField.setAccessible(true);
            mOnlyIndeterminateField.set(this, false);

            Field mIndeterminateField = ProgressBar.class.getDeclaredField("mIndeterminate");
            mIndeterminateField.setAccessible(true);
            mIndeterminateField.set(this, false);

            Field mCurrentDrawableField = ProgressBar.class.getDeclaredField("mCurrentDrawable");
            mCurrentDrawableField.setAccessible(true);
            // Clearing the current drawable leaves ProgressBar no drawable of its own.
            mCurrentDrawableField.set(this, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
