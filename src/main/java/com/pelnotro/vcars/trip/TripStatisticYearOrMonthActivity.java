/*
 * Shows trip statistics for either one year or one month, chosen by an int "type" extra that the
 * two static launchers set (1 for a month, 2 for a year). onCreate reads the extras, aligns a
 * Calendar, sets the title and the row click handling, then calls initData. initData fetches the
 * statistics through TripApi and puts five entries, in a fixed order, into a DrivingDataAdapter.
 * Tapping a row opens the matching year or month analysis screen for that category. A launch
 * without a type shows the error view and loads nothing.
 */
package com.pelnotro.vcars.trip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import app.net.ApiCallback;
import app.trip.adapter.DrivingDataAdapter;
import api.TripApi;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelnotro.vcars.compat.lib.base.BaseNewActivity;
import com.pelnotro.vcars.compat.lib.trip.entity.DrivingDataStatistics;
import com.pelnotro.vcars.compat.lib.trip.response.TripStatisticsResponse;

import java.util.ArrayList;
import java.util.Calendar;

public class TripStatisticYearOrMonthActivity extends BaseNewActivity{


    /**
     * Picks the view: 1 is a month and 2 is a year, while 0 (no extra) stops onCreate at the error
     * view; it also sets the adapter argument and which analysis launcher a row tap calls.
     */
    public int type;
    public int year;
    /**
     * Holds the 1-based month passed by startMonthStatistics; it stays 0 for year statistics
     * because startYearStatistics puts no month extra.
     */
    public int month;

    public ArrayList<DrivingDataStatistics> dataList;//存放各统计数据的list
    public PullToRefreshListView listView;
    public DrivingDataAdapter adapter;

    /**
     * Starts at the current time; onCreate overwrites only YEAR and, for a month, MONTH, and the
     * calendar is then handed to the adapter.
     */
    public Calendar calendar;
                                            
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_statistic_year_month);

        rightButton.setText("汇总统计");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TripStatisticYearOrMonthActivity.this,TripStatisticSummaryActivity.class));
            }
        });

        calendar = Calendar.getInstance();
        type = getIntent().getIntExtra("type",0);
        year = getIntent().getIntExtra("year",0);
        month = getIntent().getIntExtra("month",0);

        // A launch without a type extra shows the error view and returns before the list view is
        // looked up or initData runs, so nothing else on this screen is set up.
        if(type == 0){

            networkErrorView.setVisibility(View.VISIBLE);
            return;
        }

        calendar.set(Calendar.YEAR,year);
        // Calendar months count from zero, so month 3 is stored as 2; with month 0 (year view) the
        // current month is left as it is.
        if(month > 0){
            calendar.set(Calendar.MONTH,month-1);
        }

        switch (type){
            case 1:
                setTitleText(year+"年"+month+"月");
                break;
            case 2:
                setTitleText(year+"年");
                break;
        }

        listView = (PullToRefreshListView) findViewById(R.id.liv_dd_datas);
        // Pull gestures are turned off, so the list is filled only by initData.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row's view tag, not the click position, picks the category, and it is
                // unboxed into an int.
                int index = (int) view.getTag();

                // Each index from 0 to 4 is forwarded unchanged as the analysis category, to the
                // year launcher for type 2 or to the month launcher for type 1; any other tag does
                // nothing.
                switch (index){
                    case 0:
                        if(type == 2){
                            TripDataAnalyzeYearOrMonthActivity.startYearAnalysis(TripStatisticYearOrMonthActivity.this,year,0);
                        }
                        if(type == 1){
                            TripDataAnalyzeYearOrMonthActivity.startMonthAnalysis(TripStatisticYearOrMonthActivity.this,year,month,0);
                        }
                        break;
                    case 1:
                        if(type == 2){
                            TripDataAnalyzeYearOrMonthActivity.startYearAnalysis(TripStatisticYearOrMonthActivity.this,year,1);
                        }
                        if(type == 1){
                            TripDataAnalyzeYearOrMonthActivity.startMonthAnalysis(TripStatisticYearOrMonthActivity.this,year,month,1);
                        }
                        break;
                    case 2:
                        if(type == 2){
                            TripDataAnalyzeYearOrMonthActivity.startYearAnalysis(TripStatisticYearOrMonthActivity.this,year,2);
                        }
                        if(type == 1){
                            TripDataAnalyzeYearOrMonthActivity.startMonthAnalysis(TripStatisticYearOrMonthActivity.this,year,month,2);
                        }
                        break;
                    case 3:
                        if(type == 2){
                            TripDataAnalyzeYearOrMonthActivity.startYearAnalysis(TripStatisticYearOrMonthActivity.this,year,3);
                        }
                        if(type == 1){
                            TripDataAnalyzeYearOrMonthActivity.startMonthAnalysis(TripStatisticYearOrMonthActivity.this,year,month,3);
                        }
                        break;
                    case 4:
                        if(type == 2){
                            TripDataAnalyzeYearOrMonthActivity.startYearAnalysis(TripStatisticYearOrMonthActivity.this,year,4);
                        }
                        if(type == 1){
                            TripDataAnalyzeYearOrMonthActivity.startMonthAnalysis(TripStatisticYearOrMonthActivity.this,year,month,4);
                        }
                        break;
                }
            }
        });
        initData();
    }

    @Override
    public void initData() {

        // Type, year and month go into the request exactly as read from the intent, so a year
        // request carries month 0.
        TripApi.getTripStatistics(type, year, month, new ApiCallback<TripStatisticsResponse>(this,this) {

            @Override
            public void retry(int retryCount) {
                super.retry(retryCount);

                // A retry reissues the whole request through initData, which creates a new
                // callback each time.
                TripStatisticYearOrMonthActivity.this.initData();
            }

            @Override
            public void onSuccess(int code, TripStatisticsResponse response) {
                // The list is reused across reloads and cleared first, so a retry or a second
                // success does not append a second set of five.
                if(dataList==null){
                    dataList = new ArrayList<>();
                }else {
                    dataList.clear();
                }
                // Five rows go in a fixed order: fuel bills, average oil, distance, duration and
                // carbon emission, at positions 0 to 4, the same five indexes the click handler
                // acts on.
                dataList.add(response.fuelbills);
                dataList.add(response.avgoil);
                dataList.add(response.distance);
                dataList.add(response.duration);
                dataList.add(response.carbonemission);

                // Year statistics pass 3 and month statistics pass 2 as the adapter's third
                // argument; a new adapter is created on every success.
                if(2 == type){
                    adapter = new DrivingDataAdapter(dataList, TripStatisticYearOrMonthActivity.this, 3, true);
                }

                if(1 == type){
                    adapter = new DrivingDataAdapter(dataList, TripStatisticYearOrMonthActivity.this, 2, true);
                }

                // The adapter receives the calendar prepared in onCreate, which carries the
                // requested year and, for a month view, the month.
                adapter.setCalendar(calendar);


                listView.setAdapter(adapter);

                // After 500 ms the list view's refresh state is reset.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        listView.onRefreshComplete();
                    }
                }, 500);

            }
        },this);
    }

    /**
     * Launches the year view with type 2 and no month extra, so month reads back as 0.
     */
    public static void startYearStatistics(Context context,int year){

        Intent intent = new Intent(context,TripStatisticYearOrMonthActivity.class);
        intent.putExtra("type",2);
        intent.putExtra("year",year);
        context.startActivity(intent);
    }

    /**
     * Launches the month view with type 1; month is expected to be 1-based, because onCreate
     * subtracts one for Calendar.
     */
    public static void startMonthStatistics(Context context,int year,int month){

        Intent intent = new Intent(context,TripStatisticYearOrMonthActivity.class);
        intent.putExtra("type",1);
        intent.putExtra("year",year);
        intent.putExtra("month",month);
        context.startActivity(intent);
    }

}
