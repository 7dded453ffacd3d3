/*
 * Pager adapter that serves a fixed list of fragments by index; a null list reports zero pages.
 */
package com.pelnotro.vcars.admin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class AdminPageAdapter extends FragmentPagerAdapter{

    public List<Fragment> fragments;

    public AdminPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        // Returns null only for a null list, which getCount already reports as empty.
        return fragments == null ? null : fragments.get(i);
    }
}
