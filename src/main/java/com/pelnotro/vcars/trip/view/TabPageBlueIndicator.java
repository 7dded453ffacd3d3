package com.pelnotro.vcars.trip.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Tabs over a ViewPager, one per page with the page's title: a tap turns to the page, a turn
 * marks its tab and is handed on to the page listener.
 */
public class TabPageBlueIndicator extends TabRefreshIndicator {

    public ViewPager pager;
    public ViewPager.OnPageChangeListener pageListener;

    public TabPageBlueIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        CharSequence[] titles = new CharSequence[pager.getAdapter().getCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = pager.getAdapter().getPageTitle(i);
        }
        setTabs(titles);
        setListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                pager.setCurrentItem(position);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
                if (pageListener != null) {
                    pageListener.onPageSelected(position);
                }
            }
        });
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    public void setCurrentItem(int position) {
        pager.setCurrentItem(position);
        select(position);
    }
}
