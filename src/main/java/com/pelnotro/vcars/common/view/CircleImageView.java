/*
 * Clips every draw of the image to a circle centred in the view, with a radius of half the shorter
 * side.
 */
package com.pelnotro.vcars.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image clipped to the largest circle that fits the view (avatars, logos).
 */
public class CircleImageView extends AppCompatImageView {

    public final Path clip = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw so a size change is picked up; e.g. a 200x100 view clips to a
        // circle at (100, 50) with radius 50.
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Clipping before super.onDraw cuts the image it draws to the circle.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
