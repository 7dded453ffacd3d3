package com.pelnotro.vcars.fence.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * The circle a geofence is drawn as: the circle in the capture square of RectCaptureView, whose
 * corners drag the same way. Its radius is the distance from the centre to the square's top.
 */
public class CricleCaptureView extends RectCaptureView {

	public CricleCaptureView(Context context, AttributeSet set) {
		super(context, set);
	}

	public int getCricleX() {
		return captureRect.centerX();
	}

	public int getCricleY() {
		return captureRect.centerY();
	}

	@Override
	public void onDraw(Canvas canvas) {
		clipPath.reset();
		clipPath.addCircle(getCricleX(), getCricleY(), getCricleY() - captureRect.top, Path.Direction.CW);
		canvas.drawPath(clipPath, maskPaint);
		canvas.drawPath(clipPath, borderPaint);
		int[][] corners = {{captureRect.left, captureRect.top}, {captureRect.right, captureRect.top},
				{captureRect.right, captureRect.bottom}, {captureRect.left, captureRect.bottom}};
		for (int[] corner : corners) {
			cornerDrawable.setBounds(corner[0] - cornerRadius, corner[1] - cornerRadius, corner[0] + cornerRadius, corner[1] + cornerRadius);
			cornerDrawable.draw(canvas);
		}
	}
}
