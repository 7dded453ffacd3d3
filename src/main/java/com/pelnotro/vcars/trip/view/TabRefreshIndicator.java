/*
 * Builds a row of equal-width text tabs, highlights one in blue and reports taps. The titles come
 * from android:entries in the constructor or from a later setTabs call, as TabPageBlueIndicator
 * makes. Each click recolours the row through select and then calls the listener, even for the tab
 * already highlighted.
 */
package com.pelnotro.vcars.trip.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DensityUtil;

/**
 * A row of tabs (the layout's android:entries); the chosen one is blue. Every tap on a tab, the
 * chosen one too, tells the listener, which loads that tab afresh.
 */
public class TabRefreshIndicator extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public OnTabSelectedListener listener;

    public TabRefreshIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the single entries attribute; a layout without it gives null, which becomes an
        // empty row.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        setTabs(entries == null ? new CharSequence[0] : entries);
    }

    public void setTabs(CharSequence[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, DensityUtil.dp2px(10), 0, DensityUtil.dp2px(10));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (listener != null) {
                        listener.onTabSelected(position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The first tab is highlighted after every rebuild.
        select(0);
    }

    public void select(int position) {
        // Every child must be a TextView. A position outside the range leaves all tabs gray.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.parseColor("#1E88E5") : Color.DKGRAY);
        }
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
