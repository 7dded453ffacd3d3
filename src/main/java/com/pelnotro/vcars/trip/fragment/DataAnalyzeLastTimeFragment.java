/*
 * Shows one driving-data statistic as three swipeable pages, one per period tab, and loads each
 * page's data when that page is selected. onCreate builds three views of the kind chosen by
 * analyzeType, passing period values 1, 2 and 3, and stores them in contentPages. onViewCreated
 * gives that list to the pager through DrivingDataPagerAdapter, links the tab indicator, registers
 * this fragment as page listener and moves to initialPosition. When the host is
 * DataAnalyzeActivity, the toolbar title is taken from ANALYZE_TITLE, and the oil-consumption type
 * also adds a menu item.
 */
package com.pelnotro.vcars.trip.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.trip.carbon.BaseDrivingDataView;
import app.trip.carbon.CarbonEmissionView;
import app.trip.statistics.MileageStatisticsHolder;
import app.trip.statistics.OilCostStatisticsHolder;
import app.trip.statistics.OilLossView;
import app.trip.statistics.TimeAnalyzeView;

import com.pelnotro.vcars.trip.DataAnalyzeActivity;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.adapter.DrivingDataPagerAdapter;
import com.pelnotro.vcars.trip.view.CustomMultifunctionalViewPager;
import com.pelnotro.vcars.trip.view.TabPageBlueIndicator;

import java.util.LinkedList;

public class DataAnalyzeLastTimeFragment extends Fragment implements ViewPager.OnPageChangeListener {
    /**
     * Tab labels handed to the pager adapter together with contentPages, one label for each page.
     */
    public final String[] TAB_TITLE = new String[] {"周", "月", "年"};

    /**
     * Indexed by analyzeType to set the toolbar title, so analyzeType has to be between 0 and 4.
     */
    public final String[] ANALYZE_TITLE = new String[] {"油费", "油耗", "里程", "时间", "碳排放"};
    public Context context;
    /**
     * The three page views; built in onCreate and read by position in onViewCreated and
     * onPageSelected.
     */
    public LinkedList<BaseDrivingDataView> contentPages;
    public CustomMultifunctionalViewPager pager;
    public TabPageBlueIndicator indicator;
    public int analyzeType;//0：油费，1：油耗,2：里程，3：时间,4：碳排放
    public int initialPosition;//初始分析时间，默认是第一个：周
    @SuppressLint("ValidFragment")
    public DataAnalyzeLastTimeFragment(int type) {
        this.analyzeType = type;
    }

    @SuppressLint("ValidFragment")
    public DataAnalyzeLastTimeFragment(int type,int initialtype) {
        this(type);
        this.initialPosition = initialtype;
    }

    /**
     * Leaves analyzeType and initialPosition at 0, which gives the oil-cost type on the first tab.
     */
    public DataAnalyzeLastTimeFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The title is set only when the host is this activity; under any other host it stays
        // unchanged.
        if (activity instanceof DataAnalyzeActivity){
            DataAnalyzeActivity analyzeActivity = (DataAnalyzeActivity) activity ;
            analyzeActivity.setToolbarTitle(ANALYZE_TITLE[analyzeType]);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreate, where it is passed to every page view.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        contentPages = new LinkedList<>();
        // For example analyzeType 1 gives three OilLossView pages built with 1, 2 and 3; any type
        // outside 0 to 4 leaves the list empty.
        switch (analyzeType){
            case 0:{
                contentPages.add(new OilCostStatisticsHolder(context,1));
                contentPages.add(new OilCostStatisticsHolder(context,2));
                contentPages.add(new OilCostStatisticsHolder(context,3));
            }break;
            case 1: {
                contentPages.add(new OilLossView(context,1));
                contentPages.add(new OilLossView(context,2));
                contentPages.add(new OilLossView(context,3));
            }
            break;
            case 2: {
                contentPages.add(new MileageStatisticsHolder(context,1));
                contentPages.add(new MileageStatisticsHolder(context,2));
                contentPages.add(new MileageStatisticsHolder(context,3));
            }
            break;
            case 3: {
                contentPages.add(new TimeAnalyzeView(context,1));
                contentPages.add(new TimeAnalyzeView(context,2));
                contentPages.add(new TimeAnalyzeView(context,3));
            }
            break;
            case 4:{
                contentPages.add(new CarbonEmissionView(context,1));
                contentPages.add(new CarbonEmissionView(context,2));
                contentPages.add(new CarbonEmissionView(context,3));
            }break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if(analyzeType == 1) {
            menu.add(Menu.NONE, 1, Menu.NONE, "油耗对比").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.drivingdata_layout,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = (CustomMultifunctionalViewPager) view.findViewById(R.id.pager);
        // Lets the user swipe between the pages.
        pager.setScrollable(true);
        pager.setAdapter(new DrivingDataPagerAdapter(contentPages, TAB_TITLE));
        indicator = (TabPageBlueIndicator) view.findViewById(R.id.tab_indicator);
        indicator.setViewPager(pager);
        // Page changes reach this fragment through the indicator, which then calls onPageSelected
        // here.
        indicator.setOnPageChangeListener(this);
        // Position 0 is loaded here directly, because selecting the page that is already current
        // may not raise a page-selected event; for other start positions, loading is left to
        // onPageSelected when the indicator switches pages.
        if (initialPosition == 0){
            contentPages.get(initialPosition).loadData();
        }
        indicator.setCurrentItem(initialPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs on every selection, so coming back to a page calls loadData again.
        BaseDrivingDataView holder = contentPages.get(position);
        holder.loadData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
