/*
 * Frame layout that measures normally and then forces its height to equal its measured width.
 */
package com.pelnotro.vcars.compat.lib.util.imageselection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Using the width as the height makes a 300 px wide cell 300 px tall, whatever height spec
        // the parent passed.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
