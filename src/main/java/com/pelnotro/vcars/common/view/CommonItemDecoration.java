/*
 * Paints a thin #EDEDED line along the top edge of every visible child except adapter position 0,
 * so lines only appear between rows. The line starts 16dp to the right of the left padding and
 * ends at the right padding. No item offsets are reserved, so the line is drawn over whatever
 * already occupies that space.
 */
package com.pelnotro.vcars.common.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import util.DensityUtil;

public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int index = parent.getChildAdapterPosition(view);
            if (index != 0) {
                // The line is half of dp2px(1) tall and sits just above the child's top edge; if
                // dp2px(1) is 3, it covers the 1.5 pixels above view.getTop().
                float dividerTop = view.getTop() - DensityUtil.dp2px(1.0F) / 2.0F;
                float dividerLeft = parent.getPaddingLeft() + DensityUtil.dp2px(16.0F);
                float dividerBottom = view.getTop();
                float dividerRight = parent.getWidth() - parent.getPaddingRight();
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#EDEDED"));
                c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, paint);
            }
        }
    }

}
