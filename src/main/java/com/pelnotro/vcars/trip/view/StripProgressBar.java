package com.pelnotro.vcars.trip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.media.helper.NumberFormatUtils;

import com.pelnotro.vcars.trip.R;

/**
 * One horizontal bar of a statistics list: its name on the left, a strip as long as value is of
 * max, and the shown value with its unit at the strip's end. The first bar (current) is drawn
 * in the strong colour, the others lighter.
 */
public class StripProgressBar extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float progress, max, shown;
    public final String unit, name;
    public final boolean current;

    public StripProgressBar(Context context, float progress, float max, String unit, boolean current,
                            String name, float shown) {
        super(context);
        this.progress = progress;
        this.max = max;
        this.unit = unit;
        this.current = current;
        this.name = name;
        this.shown = shown;
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.stripprogressbar_text_size));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float textY = (getHeight() - paint.ascent() - paint.descent()) / 2;
        float left = getWidth() / 5f;
        paint.setColor(0xFF2A2A2A);
        canvas.drawText(name == null ? "" : name, 0, textY, paint);
        String value = NumberFormatUtils.trimTrailingZeros("" + shown) + unit;
        float room = getWidth() - left - paint.measureText(value) - 8;
        float length = max > 0 ? room * Math.min(progress, max) / max : 0;
        paint.setColor(current ? 0xFF3B8CF6 : 0xFFA9CBF9);
        canvas.drawRect(left, getHeight() / 4f, left + length, getHeight() * 3 / 4f, paint);
        paint.setColor(0xFF2A2A2A);
        canvas.drawText(value, left + length + 8, textY, paint);
    }
}
