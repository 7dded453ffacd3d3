/*
 * Draws a draggable selection rectangle: a faint blue fill and a blue border inside captureRect,
 * with a round handle on each corner. init prepares the paints, the default square size and the
 * handle radius, and the first onLayout centres a square capture area unless initCaptureRect
 * already set one. onTouchEvent picks a corner with getHitCorner on press, shifts that corner's
 * two edges on each move, clamps them inside the view and invalidates so onDraw repaints.
 * getCaptureRect exposes the result in view coordinates.
 */
package com.pelnotro.vcars.fence.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import log.KLog;

import com.pelnotro.vcars.fence.R;

public class RectCaptureView extends View {

	public static final String TAG = RectCaptureView.class.getSimpleName();


	public RectCaptureView(Context context) {
		super(context);
		init();
	}

	public RectCaptureView(Context context, AttributeSet set) {
		super(context, set);
		init();
	}

	public RectCaptureView(Context context, AttributeSet set, int defStyleAttr) {
		super(context, set, defStyleAttr);
		init();
	}

	@RequiresApi(api = 21)
	public RectCaptureView(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
		super(context, set, defStyleAttr, defStyleRes);
		init();
	}

	//视图的位置信息
	public Rect viewRect = new Rect();
	//截图区域信息，相对于 RectCaptureView
	public Rect captureRect = new Rect();

	//按住哪个角，0表示未按住任何拖拽点
	public int hitCorner;
	//上次触摸的 x
	public int lastTouchX;
	//上次触摸的 y
	public int lastTouchY;
	//截图的大小
	public int captureSize;
	public Paint borderPaint = new Paint();
	public Drawable cornerDrawable;
	//拖拽点半径
	public int cornerRadius;
	public Path clipPath = new Path();
	public Paint maskPaint = new Paint();

	/**
	 * Called by every constructor. The square side is 216 dp rounded to pixels: at density 3.0,
	 * 216 * 3 + 0.5 = 648.5, cast to 648.
	 */
	public void init() {
		//使用软件层绘制
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		//截图区域，正方形边长
		captureSize = (int) (216 * getResources().getDisplayMetrics().density + 0.5f);

		//截图区域边框设置，蓝色正方形
		borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(Color.parseColor("#1E88E5"));
		maskPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		maskPaint.setColor(Color.parseColor("#1E88E5"));
		// Alpha must come after setColor, which replaces the whole ARGB value and would make this
		// colour opaque again; 20 of 255 leaves a faint tint.
		maskPaint.setAlpha(20);


		//小蓝色点，拖拽点，可以改变截图区域的形状
		cornerDrawable = getResources().getDrawable(R.drawable.pen_map_btn_circle);
		// Half the handle image width; it sizes the drawn handles, doubled it is the touch
		// tolerance, and it is the margin edges are clamped to.
		cornerRadius = cornerDrawable.getIntrinsicWidth() / 2;
	}


	/**
	 * Returns the field itself, so any change the caller makes alters what this view draws.
	 */
	public Rect getCaptureRect() {
		return captureRect;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		KLog.debug(TAG, "onDraw rect:" + captureRect.toString());
		// The clip covers only the fill and border; the handles are drawn after restore so their
		// parts outside captureRect stay visible.
		canvas.save();
		clipPath.reset();
		clipPath.addRect(new RectF(captureRect), Path.Direction.CW);
		// With this clip, filling all of viewRect paints only inside captureRect, and the outer
		// half of the border stroke is cut off.
		canvas.clipPath(clipPath, Region.Op.INTERSECT);//得到截取区域
		//在截图区域内绘制(半透明蓝色矩形)
		canvas.drawRect(viewRect, maskPaint);
		//截图区域边框
		canvas.drawPath(clipPath, borderPaint);

		canvas.restore();

		//四个角的拖拽点
		//left,top
		cornerDrawable.setBounds(captureRect.left - cornerRadius, captureRect.top - cornerRadius,
				captureRect.left + cornerRadius, captureRect.top + cornerRadius);
		// One drawable serves all four handles; setBounds before each draw centres it on that
		// corner as a square of side 2 * cornerRadius.
		cornerDrawable.draw(canvas);
		//right,top
		cornerDrawable.setBounds(captureRect.right - cornerRadius, captureRect.top - cornerRadius,
				captureRect.right + cornerRadius, captureRect.top + cornerRadius);
		cornerDrawable.draw(canvas);
		//right,bottom
		cornerDrawable.setBounds(captureRect.right - cornerRadius, captureRect.bottom - cornerRadius,
				captureRect.right + cornerRadius, captureRect.bottom + cornerRadius);
		cornerDrawable.draw(canvas);
		//bottom,left
		cornerDrawable.setBounds(captureRect.left - cornerRadius, captureRect.bottom - cornerRadius,
				captureRect.left + cornerRadius, captureRect.bottom + cornerRadius);
		cornerDrawable.draw(canvas);
	}

	public boolean firstLayout = true;

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Only the first layout sets the rectangles, and the capture area only when none was set,
		// so a dragged or initCaptureRect selection is kept. With left 0, right 1080 and
		// captureSize 648, left becomes (1080 - 648) / 2 = 216.
		if (firstLayout) {
			firstLayout = false;
			viewRect.set(0, 0, right - left, bottom - top);
			left = (viewRect.right - captureSize) / 2;
			top = (viewRect.bottom - captureSize) / 2;
			if (captureRect.isEmpty()) captureRect.set(left, top, left + captureSize, top + captureSize);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();

		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				if (hitCorner == 0) {
					//零表示未按住拖拽点，不处理
					return false;
				}
				// Delta from the previous handled event, whose position is stored at the end of
				// this method.
				int dx = x - lastTouchX;
				int dy = y - lastTouchY;
				// Each corner moves its two adjacent edges: the top-left handle dragged by dx 10,
				// dy -5 moves left right by 10 and top up by 5. Corners move independently, so the
				// square is not kept.
				if (hitCorner == 7/*左上*/) {
					captureRect.left += dx;
					captureRect.top += dy;
				} else if (hitCorner == 9/*右上*/) {
					captureRect.right += dx;
					captureRect.top += dy;
				} else if (hitCorner == 3/*右下*/) {
					captureRect.right += dx;
					captureRect.bottom += dy;
				} else if (hitCorner == 1/*左下*/) {
					captureRect.left += dx;
					captureRect.bottom += dy;
				}
				//约束边界
				int w = viewRect.right - viewRect.left;
				int h = viewRect.bottom - viewRect.top;

				// Every edge is kept between cornerRadius and the width or height minus
				// cornerRadius so handles stay inside the view; with width 1080 and radius 24,
				// right is capped at 1056.
				if (captureRect.left <= cornerRadius) captureRect.left = cornerRadius;
				if (captureRect.top <= cornerRadius) captureRect.top = cornerRadius;
				if (captureRect.right >= (w - cornerRadius))
					captureRect.right = (w - cornerRadius);
				if (captureRect.bottom >= (h - cornerRadius))
					captureRect.bottom = (h - cornerRadius);

				if (captureRect.left >= (w - cornerRadius))
					captureRect.left = (w - cornerRadius);
				if (captureRect.top >= (h - cornerRadius))
					captureRect.top = (h - cornerRadius);
				if (captureRect.right <= cornerRadius) captureRect.right = cornerRadius;
				if (captureRect.bottom <= cornerRadius) captureRect.bottom = cornerRadius;

				boolean is1_1 = Math.abs(captureRect.right - captureRect.left) == Math.abs(captureRect.bottom - captureRect.top);
				//调试信息只拼接，不输出
				String debugInfo = "mHitCorner" + hitCorner + ";dx:" + dx + ";dy:" + dy + ";width:" + (captureRect.right - captureRect.left) + ";height:" + (captureRect.bottom - captureRect.top) + ";square:" + (is1_1 ? "ok" : "------------------");
				break;
			case MotionEvent.ACTION_DOWN:
				// Returning false for a press that misses every handle means this view receives no
				// further events of that gesture.
				this.hitCorner = getHitCorner(x, y);
				if (this.hitCorner == 0) {
					return false;
				}
				break;
			case MotionEvent.ACTION_UP:
				this.hitCorner = 0;
				break;
		}

		// Reached for every event not rejected above; the stored position is the base for the next
		// move delta.
		this.lastTouchX = x;
		this.lastTouchY = y;
		invalidate();
		return true;
	}

	/**
	 * Returns 7, 9, 1 or 3 for top-left, top-right, bottom-left, bottom-right, or 0 for none. A
	 * zone spans 2 * cornerRadius either side of a corner, exclusive: radius 24 and top 300 accept
	 * y strictly between 252 and 348. Top is tested before bottom and left before right, so small
	 * rectangles favour those corners.
	 */
	public int getHitCorner(float x, float y) {
		/**
		 *  7-------9
		 *  |       |
		 *  |       |
		 *  1-------3
		 */
		//判断是否按住四个角的拖拽点
		if ((y > captureRect.top - cornerRadius * 2 && y < captureRect.top + cornerRadius * 2)) {
			//top
			if ((x > captureRect.left - cornerRadius * 2 && x < captureRect.left + cornerRadius * 2)) {
				//left
				return 7;
			} else if (x > captureRect.right - cornerRadius * 2 && x < captureRect.right + cornerRadius * 2) {
				//right
				return 9;
			}
		} else if (y > captureRect.bottom - cornerRadius * 2 && y < captureRect.bottom + cornerRadius * 2) {
			//bottom
			if ((x > captureRect.left - cornerRadius * 2 && x < captureRect.left + cornerRadius * 2)) {
				//left
				return 1;
			} else if (x > captureRect.right - cornerRadius * 2 && x < captureRect.right + cornerRadius * 2) {
				//right
				return 3;
			}
		}
		return 0;
	}

	/**
	 * 初始化截图区域，在 onLayout 方法调用完之后使用
	 *
	 * @param points 第 0 个点为左上角，第 2 个点为右下角
	 */
	public void initCaptureRect(Point... points) {
		// Only points[0] and points[2] are read, so at least three points are required.
		Point topPoint = points[0];
		Point bottomPoint = points[2];
		captureRect.set(topPoint.x, topPoint.y, bottomPoint.x, bottomPoint.y);
		KLog.debug(TAG, "initCaptrue rect:" + captureRect.toString());
		invalidate();
	}

}
