/*
 * Shows each TripItemHolder's root view as one ViewPager page. instantiateItem adds that view to
 * the pager and returns the view itself as the page key, which isViewFromObject matches by
 * identity and destroyItem removes. Page count follows the live size of pages, and titles are
 * looked up by position.
 */
package com.pelnotro.vcars.trip.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.trip.statistics.TripItemHolder;

import java.util.LinkedList;

/**
 * The page key view is removed directly, so shrinking or reordering pages before the pager destroys
 * an item doesn't throw or remove the wrong view.
 */
public class DrivingDataPagerAdapter extends PagerAdapter {

    public LinkedList<? extends TripItemHolder> pages;
    public String[] titles;

    public DrivingDataPagerAdapter(LinkedList<? extends TripItemHolder> pages, String[] titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional: with no array, or fewer titles than pages (for example two titles
        // and position 2), the tab gets an empty string.
        if (null == titles || position >= titles.length) return "";
        return titles[position];
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The holder's own view is added, not a copy, so it must be detached by destroyItem before
        // the pager instantiates that page again.
        View view = pages.get(position).getRootView();
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }

}
