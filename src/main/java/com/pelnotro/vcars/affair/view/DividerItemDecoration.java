/*
 * Draws 1-pixel separator lines between the visible items of a RecyclerView. onDrawOver chooses
 * the direction from the orientation passed at construction. A vertical list gets horizontal lines
 * under its items, and any other value gets vertical lines to the right of each item.
 */
package com.pelnotro.vcars.affair.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public Paint paint;
    public int orientation;
    public int width = 1;
    /**
     * color is copied into the paint only in the constructor, so changing it later has no effect.
     * width is read on every draw.
     */
    public int color = 0xffdedede;

    public DividerItemDecoration() {
        this(LinearLayoutManager.VERTICAL);
    }

    public DividerItemDecoration(int orientation) {
        this.orientation = orientation;
        paint = new Paint();
        paint.setColor(color);
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int parentleft = parent.getPaddingLeft();
        int parentright = parent.getWidth() - parent.getPaddingRight();
        int childCont = parent.getChildCount();
        // The loop stops one short of the child count, so the last visible child gets no line.
        // Each line spans the padded width and starts just below the child's bottom margin.
        for (int i = 0; i < childCont - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int parentTop = child.getBottom() + params.bottomMargin;
            int parentBottom = parentTop + width;
            c.drawRect(parentleft, parentTop, parentright, parentBottom, paint);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        int parentTop = parent.getPaddingTop();
        int parentBottom = parent.getHeight() - parent.getPaddingBottom();
        int childCont = parent.getChildCount();
        // The same pattern turned sideways: each line runs the padded height and starts right of
        // the child's right margin.
        for (int i = 0; i < childCont - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int parentleft = child.getRight() + params.rightMargin;
            int parentright = parentleft + width;
            c.drawRect(parentleft, parentTop, parentright, parentBottom, paint);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // This runs after the children are drawn, so the lines cover item content. No item offsets
        // are set, so no space is reserved for the lines.
        super.onDrawOver(c, parent, state);
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

}
