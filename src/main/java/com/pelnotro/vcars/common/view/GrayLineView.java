/*
 * Shows the line from view_gray_line with a configurable left inset. line_margin_left is read as a
 * plain integer in dp (default 12) and converted to pixels for the inflated line's left margin.
 */
package com.pelnotro.vcars.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import util.DensityUtil;
import log.KLog;

import com.pelnotro.vcars.common.R;

public class GrayLineView extends LinearLayout {
    public GrayLineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray;
        int leftMargin;
        typedArray = context.obtainStyledAttributes(
                attributeSet, R.styleable.GrayLineView);
        // Read with getInt, so the attribute is a bare number treated as dp, such as 12, and not a
        // dimension.
        leftMargin = typedArray.getInt(R.styleable.GrayLineView_line_margin_left, 12);
        typedArray.recycle();
        KLog.debug("MYTAG", "GrayLineView margin left:"+leftMargin);
        LinearLayout.inflate(context, R.layout.view_gray_line, this);
        View view = findViewById(R.id.view_gray_line);
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        // Changes the margins on the view's existing LayoutParams object in place.
        layoutParams.setMargins(DensityUtil.dp2px(leftMargin),0,0,0);
    }
}
