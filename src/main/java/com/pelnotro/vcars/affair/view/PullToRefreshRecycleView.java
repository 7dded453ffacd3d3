/*
 * Adapts the pull-to-refresh base class to a vertically scrolling RecyclerView. The base class
 * builds the list through createRefreshableView. It then asks the two isReadyFor methods whether a
 * pull may start at either end.
 */
package com.pelnotro.vcars.affair.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshRecycleView extends PullToRefreshBase<RecyclerView> {


    public PullToRefreshRecycleView(Context context) {
        super(context);
    }

    public PullToRefreshRecycleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    // true when the last child's bottom is within the list
    @Override
    public boolean isReadyForPullEnd() {
        // Checking the adapter position ensures the child is the final item, not merely the last
        // view laid out. An empty list has no child, so the result is false.
        final View childView = getRefreshableView().getChildAt(getRefreshableView().getChildCount() - 1);
        return childView != null && getRefreshableView().getChildAdapterPosition(childView) == getRefreshableView().getAdapter().getItemCount() - 1
                && getRefreshableView().getHeight() >= childView.getBottom();
    }

    // true when the first child's top is within the list
    @Override
    public boolean isReadyForPullStart() {
        final View view = getRefreshableView().getChildAt(0);
        // The first laid-out child must also be adapter position 0, not just the topmost view on
        // screen.
        return view != null && getRefreshableView().getChildAdapterPosition(view) == 0 && view.getTop() >= 0;
    }

    @Override
    public PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    @Override
    public RecyclerView createRefreshableView(Context context, AttributeSet attributeSet) {
        // The same attributes go to the RecyclerView, so XML settings apply to it as well.
        RecyclerView recyclerView = new RecyclerView(context, attributeSet);
        return recyclerView;
    }
}
