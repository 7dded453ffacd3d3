/*
 * Paints a strip of 48 equal cells from two lists of slot indexes and the number of slots already
 * passed today. setTimeLine stores the lists, takes the passed count from
 * DateFormatter.getCurrentSlotIndex and asks for a redraw. onDraw then gives each cell the colour
 * of the first rule that matches.
 */
package com.pelnotro.vcars.use.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import util.DateFormatter;

/**
 * A vehicle's day as 48 half-hour slots: booked slots blue, reserved ones grey, past ones light
 * grey, free ones green.
 */
public class TimeLineView extends View {

    public List<Integer> usePositions;
    public List<Integer> noUsePositions;
    /**
     * Slots below this index count as passed; it stays 0 until setTimeLine is called.
     */
    public int passed;
    public final Paint paint = new Paint();

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param date the day, yyyyMMdd
     */
    public void setTimeLine(List<Integer> usePositions, List<Integer> noUsePositions, String date) {
        this.usePositions = usePositions;
        this.noUsePositions = noUsePositions;
        passed = DateFormatter.getCurrentSlotIndex(date);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Float division keeps the cells even when the width is not a multiple of 48.
        float width = getWidth() / 48f;
        for (int i = 0; i < 48; i++) {
            // The order of checks sets priority: booked, then reserved, then passed, so a booked
            // slot in the past still draws blue.
            if (usePositions != null && usePositions.contains(i)) {
                paint.setColor(Color.parseColor("#2E86DE"));
            } else if (noUsePositions != null && noUsePositions.contains(i)) {
                paint.setColor(Color.parseColor("#999999"));
            } else if (i < passed) {
                paint.setColor(Color.parseColor("#DDDDDD"));
            } else {
                paint.setColor(Color.parseColor("#27AE60"));
            }
            // Each cell stops one pixel short of the next, leaving a gap: on a 480 px view a
            // cell's share is 10 px and it is drawn 9 px wide.
            canvas.drawRect(i * width, 0, (i + 1) * width - 1, getHeight(), paint);
        }
    }
}
