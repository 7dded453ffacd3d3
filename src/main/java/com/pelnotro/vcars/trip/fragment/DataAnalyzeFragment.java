/*
 * Shows one driving-data statistic for a given year and optional month as a single view. The
 * factories pack type, year and month into the arguments, and onCreate copies them into fields.
 * onCreateView then picks one BaseDrivingDataView subclass by analyzeType, returns its root view
 * and asks it to load data. The context used to build that view comes from onAttach(Context),
 * which runs before onCreate and onCreateView. Only the oil-consumption type adds a menu item with
 * id 1, and selecting it opens CompareOilActivity.
 */
package com.pelnotro.vcars.trip.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.pelnotro.vcars.trip.CompareOilActivity;

public class DataAnalyzeFragment extends Fragment {
    private String[] TAB_TITLE = new String[] {"周", "月", "年"};

    private String[] ANALYZE_TITLE = new String[] {"油费", "油耗", "里程", "时间", "碳排放"};
    public Context context;
    public int analyzeType; // 0：油费，1：油耗,2：里程，3：时间,4：碳排放
    public int year;
    public int month;// 0 when no month is given

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Year-only factory; passing month 0 keeps all three argument keys present.
     */
    public static DataAnalyzeFragment newInstance(int type,int year) {
        return newInstanceForMonth(type,year,0);
    }

    /**
     * These keys must match the ones read in onCreate, because getInt returns 0 for a key that is
     * missing.
     */
    public static DataAnalyzeFragment newInstanceForMonth(int type,int year,int month) {
        DataAnalyzeFragment fragment = new DataAnalyzeFragment();
        Bundle args = new Bundle();
        args.putInt("AnalyzeType", type);
        args.putInt("year", year);
        args.putInt("month",month);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their default 0, which selects the oil-cost view with
        // year and month both 0.
        if (bundle != null) {
            analyzeType = bundle.getInt("AnalyzeType");
            year = bundle.getInt("year");
            month = bundle.getInt("month");
        }
        // Without this the framework would never call onCreateOptionsMenu below.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Item id 1 is the id that onOptionsItemSelected checks; SHOW_AS_ACTION_IF_ROOM shows it
        // in the action bar when there is space.
        if(analyzeType == 1) {
            menu.add(Menu.NONE, 1, Menu.NONE, "油耗对比").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseDrivingDataView baseDrivingDataView = null;
        // Each case passes the same year and month; for example analyzeType 3 builds a
        // TimeAnalyzeView, while any value outside 0 to 4 hits default and leaves the view null.
        switch (analyzeType) {
            case 0: {
                baseDrivingDataView = new OilCostStatisticsHolder(context, year, month);
            }
            break;
            case 1: {
                baseDrivingDataView = new OilLossView(context, year, month);
            }
            break;
            case 2: {
                baseDrivingDataView = new MileageStatisticsHolder(context, year, month);
            }
            break;
            case 3: {
                baseDrivingDataView = new TimeAnalyzeView(context, year, month);
            }
            break;
            case 4:{
                baseDrivingDataView = new CarbonEmissionView(context,year,month);
            }
            break;
            default:
                break;
        }
        View view = null;
        // For an unknown type null is returned, so the fragment shows no UI.
        if (baseDrivingDataView != null) {
            view = baseDrivingDataView.getRootView();
            // Loading starts after the root view has been taken, once for each view creation.
            baseDrivingDataView.loadData();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the comparison item has id 1; the call still goes on to super so that other items
        // are handled as usual.
        if (item.getItemId() == 1){
            context.startActivity(new Intent(context,CompareOilActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the data view and starting the comparison activity; set before
        // onCreate and onCreateView run.
        this.context = context;
    }
}
