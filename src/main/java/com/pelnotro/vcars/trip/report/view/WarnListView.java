/*
 * A list view that measures tall enough to lay out every row, rather than scrolling within a
 * bounded height.
 */
package com.pelnotro.vcars.trip.report.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WarnListView extends ListView {

    public WarnListView(Context context) {
        super(context);
    }

    public WarnListView(Context context,AttributeSet attrs){
        super(context,attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift keeps the size within the 30 bits that a MeasureSpec leaves beside its two
        // mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
