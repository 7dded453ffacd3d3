// Stand-in for Android-PullToRefresh's PullToRefreshListView, which no registry serves: a ListView
// in a PullToRefreshBase.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A plain ListView, whereas the library builds its own ListView subclass that carries loading
     * header and footer views.
     */
    @Override
    public ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context, attrs);
    }

    @Override
    public Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    public boolean isReadyForPullStart() {
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    public boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}
