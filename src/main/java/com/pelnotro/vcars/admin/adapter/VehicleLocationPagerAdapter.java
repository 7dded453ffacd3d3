/*
 * Supplies a fixed array of VehicleLocationListFragment pages to a ViewPager. Each page is titled
 * with its fragment's own count text, falling back to the static default for that position when
 * the text is empty.
 */
package com.pelnotro.vcars.admin.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import com.pelnotro.vcars.admin.fragment.VehicleLocationListFragment;

public class VehicleLocationPagerAdapter extends FragmentPagerAdapter {

    public VehicleLocationListFragment[] fragments;

    /**
     * Default titles indexed by page position; there are three entries.
     */
    public static final String[] pageTitles = new String[]{"全部(0)", "已行驶(0)", "未行使(0)"};

    /**
     * The fragments array is kept as passed, and its length is the page count.
     */
    public VehicleLocationPagerAdapter(Context context, FragmentManager fragmentManager, VehicleLocationListFragment...fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.length : 0;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // An out-of-range position gets a marker title containing the position instead of
        // throwing.
        if (fragments == null || position >= fragments.length) return "无效数据: " + position;
        String pageTitle = fragments[position].getTitleWithCount();
        return TextUtils.isEmpty(pageTitle) ? pageTitles[position] : pageTitle;
    }

    @Override
    public VehicleLocationListFragment getItem(int position) {

        // Returns the same instance on every call. FragmentPagerAdapter asks for it only when it
        // holds no fragment for that position.
        return fragments != null ? fragments[position] : null;
    }
}
