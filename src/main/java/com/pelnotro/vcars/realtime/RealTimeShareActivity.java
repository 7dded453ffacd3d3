/*
 * Hosts two tabs for sharing a vehicle's live data. One tab creates a share and the other lists
 * the user's shares, and each is backed by a fragment given the vehicle id from the launching
 * intent. Switching to the create tab resets that fragment's form. The share view's loading and
 * error callbacks do nothing, and initData loads nothing.
 */
package com.pelnotro.vcars.realtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import app.share.ui.ShareView;
import log.KLog;

import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.realtime.fragment.RealTimeShareCreateFragment;
import com.pelnotro.vcars.realtime.fragment.RealTimeShareReadFragment;

/**
 * 实时数据分享与共享界面
 */
public class RealTimeShareActivity extends BaseActivity implements ShareView {
    public static String TAG = RealTimeShareActivity.class.getSimpleName();

    /**
     * Read from the "vid" extra, which launch sets, and passed to each tab fragment.
     */
    public String vehicleId;                                           // 共享实时数据 车俩ID
    /**
     * The three arrays are parallel by index. The titles also serve as tab tags, and
     * refreshCreateTab uses the first one to find the create fragment.
     */
    public String[] tabTitles = {"创建共享", "我的共享"};                  // TabHost 的title
    public int[] tabBackgrounds = {R.drawable.title_top_indicator_bg_blue_left, R.drawable.title_top_indicator_bg_blue_right}; // TabHost 的背景样式
    public Class[] tabFragments = new Class[]{RealTimeShareCreateFragment.class, RealTimeShareReadFragment.class};   // Tab 对应的Fragment

    public FragmentTabHost tabHost;        // TabHost 控件

    @Override
    public void initView() {
        vehicleId = getIntent().getStringExtra("vid");

        tabHost = findViewById(R.id.tabhost_realtime_tab);
        tabHost.setup(this, getSupportFragmentManager(), R.id.layout_realtime_content);
        tabHost.getTabWidget().setDividerDrawable(null);
        // Each tab gets its own inflated indicator and its own Bundle carrying the vehicle id as
        // fragment arguments. The loop runs over tabTitles, so the other two arrays need at least
        // as many entries.
        for (int i = 0; i < tabTitles.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.realtime_share_tab, null);
            TextView title = view.findViewById(R.id.txt_tab_title);
            title.setText(tabTitles[i]);
            title.setBackgroundResource(tabBackgrounds[i]);
            Bundle bundle = new Bundle();
            bundle.putString("vid", vehicleId);
            tabHost.addTab(tabHost.newTabSpec(tabTitles[i]).setIndicator(view), tabFragments[i], bundle);
        }

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                KLog.verbose(getLogTag(), "tab:" + tabId);
                onTabSelected(RealTimeShareActivity.this, tabId);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_realtime_share;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public String getTitleText() {
        // The title text is the second tab title, "我的共享".
        return tabTitles[1];
    }

    /**
     * Tab  显示时切换数据加载
     *
     * @param tabId Tab对应的fragment tag
     */
    public static void onTabSelected(RealTimeShareActivity activity, String tabId) {
        activity.refreshCreateTab(tabId);
    }

    /**
     * 当Tab是 创建实时共享Tab（“创建共享”）时，重置表单
     *
     * @param tabId Tab对应的fragment tag
     */
    public final void refreshCreateTab(String tabId) {
        // Only the first tab, found by its title tag, is reset. The reset is posted so it runs
        // after the tab-change callback has returned, not inside it.
        if (tabTitles[0].equals(tabId)) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabTitles[0]);
            if (fragment != null && fragment instanceof RealTimeShareCreateFragment) {
                final RealTimeShareCreateFragment createFragment = (RealTimeShareCreateFragment) fragment;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        createFragment.resetForm();
                    }
                });
            }
        }
    }

    public static void launch(Activity activity, String vid) {
        Intent intent = new Intent(activity, RealTimeShareActivity.class);
        intent.putExtra("vid", vid);
        activity.startActivity(intent);
    }

    public static String getLogTag() {
        return TAG;
    }
}
