/*
 * Image view measured as a square whose side is its measured width.
 */
package com.pelnotro.vcars.compat.lib.util.imageselection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquaredImageView extends ImageView {
    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 强制size为正方形
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The height from the parent's spec is discarded, so a 240 px wide image is measured 240
		// by 240.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
