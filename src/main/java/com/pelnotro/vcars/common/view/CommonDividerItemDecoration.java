/*
 * Draws a divider drawable under each child of a vertical list, or at the right edge of each child
 * of a horizontal list, and can leave out the divider after the last adapter item. getItemOffsets
 * reserves a strip the size of the drawable's intrinsic height or width, and onDraw paints the
 * drawable into that strip, so both paths must apply the same skip rule for the last item. The
 * drawable is loaded once in the constructor. One bounds Rect is reused for every child while
 * drawing.
 */
package com.pelnotro.vcars.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotro.vcars.common.R;

/**
 * 描述：RecyclerView 分割线，可选择是否在最后一项后绘制
 */

public class CommonDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;
    public Drawable divider;
    public int orientation;
    public boolean showLastDivider;
    /**
     * Scratch rectangle that is overwritten for each child during a draw pass, so after drawing it
     * only holds the last child's bounds.
     */
    public final Rect bounds = new Rect();

    public CommonDividerItemDecoration(Context context, int orientation) {
        this(context, orientation, false);
    }

    /**
     * When showLastDivider is false, the item at position itemCount - 1 gets no offset and no
     * drawing; the two-argument constructor passes false.
     */
    public CommonDividerItemDecoration(Context context, int orientation, boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
        this.divider = context.getResources().getDrawable(R.drawable.inset_recyclerview_divider);
        this.setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // The accepted values 0 and 1 are LinearLayoutManager.HORIZONTAL and VERTICAL; anything
        // else throws, so an invalid orientation fails at construction instead of falling silently
        // into the horizontal branch.
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        } else {
            this.orientation = orientation;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager there are no decorated bounds to measure, so nothing is drawn.
        if (parent.getLayoutManager() == null || this.divider == null) {
            return;
        }

        // A vertical list stacks its items, so it needs horizontal lines between them; a
        // horizontal list needs vertical lines.
        if (this.orientation == VERTICAL_LIST) {
            this.drawHorizontalDivider(c, parent, state);
        } else {
            this.drawVerticalDivider(c, parent, state);
        }

    }

    public final void drawVerticalDivider(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // save and restore bracket the optional clipRect so the clip does not leak into other
        // decorations drawing on the same canvas.
        canvas.save();

        int left;
        int right;
        int top;
        int bottom;
        // With clipToPadding the line runs only between the top and bottom padding and the canvas
        // is clipped to the padded area; otherwise it spans the full height.
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        int childCount = parent.getChildCount();
        int count = state.getItemCount();
        // count becomes the index of the last item, so position < count skips only that item; with
        // 5 items count is 4, positions 0 to 3 get a line and 4 does not. A child whose adapter
        // position is -1 (RecyclerView.NO_POSITION) also passes the test.
        count = count - 1;

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (this.showLastDivider || position < count) {
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, this.bounds);
                // Adding translationX lets the line follow a child that is being animated; the
                // line's right edge sits on the child's decorated right edge, inside the offset
                // reserved by getItemOffsets.
                right = this.bounds.right + Math.round(child.getTranslationX());
                left = right - this.divider.getIntrinsicWidth();
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
        }

        canvas.restore();
    }

    public final void drawHorizontalDivider(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();

        int left;
        int right;
        int top;
        int bottom;
        // Mirrors drawVerticalDivider on the other axis: the line spans the padded width, or the
        // full width when clipToPadding is off.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        int childCount = parent.getChildCount();
        int count = state.getItemCount();
        count = count - 1;

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (this.showLastDivider || position < count) {
                parent.getDecoratedBoundsWithMargins(child, this.bounds);
                // The line ends at the decorated bottom plus translationY and extends up by the
                // intrinsic height, which fills the bottom offset reserved in getItemOffsets.
                bottom = this.bounds.bottom + Math.round(child.getTranslationY());
                top = bottom - this.divider.getIntrinsicHeight();
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(canvas);
            }
        }

        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (this.divider == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            // The bottom inset equals the drawable's intrinsic height, and the drawing code uses
            // that same height. Changing one without the other leaves a gap or draws over the next
            // item.
            if (this.orientation == VERTICAL_LIST) {

                int count = state.getItemCount();
                int position = parent.getChildAdapterPosition(view);
                if (this.showLastDivider || position < count - 1) {
                    outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
                } else {
                     outRect.set(0, 0, 0, 0);
                }

            } else {
                int count = state.getItemCount();
                int position = parent.getChildAdapterPosition(view);
                // Same last-item rule as the vertical branch, written in negated form; here the
                // inset goes on the right and equals the intrinsic width.
                if (!this.showLastDivider && position >= count - 1) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
                }
            }
        }
    }
}
