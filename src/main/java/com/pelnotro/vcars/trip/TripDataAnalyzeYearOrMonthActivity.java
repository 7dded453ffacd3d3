/*
 * Hosts a DataAnalyzeFragment for a yearly or monthly trip statistic chosen by intent extras. The
 * two static starters set time_type 2 for a year or 1 for a month, plus a flag; onCreate maps the
 * flag to a title and fragment mode, and onStart shows that title.
 */
package com.pelnotro.vcars.trip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelnotro.vcars.trip.fragment.DataAnalyzeFragment;

public class TripDataAnalyzeYearOrMonthActivity extends DataAnalyzeActivity {

    public String title;

    public static void startYearAnalysis(Context context,int year,int flag) {
        Intent intent = new Intent(context, TripDataAnalyzeYearOrMonthActivity.class);
        intent.putExtra("time_type", 2);
        intent.putExtra("flag", flag);
        intent.putExtra("year",year);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing time_type reads as 0 and only reveals the network error view, returning before
        // any layout is set.
        int time_type = getIntent().getIntExtra("time_type", 0);
        int flags = getIntent().getIntExtra("flag",-1);
        int year = getIntent().getIntExtra("year",0);
        int month = getIntent().getIntExtra("month",0);

        if(time_type == 0){
            networkErrorView.setVisibility(View.VISIBLE);
            return;
        }

        int flag = 0;
        // Flags 0 to 4 each get a title and pass through unchanged; a missing or other flag leaves
        // title null and uses flag 0.
        if(flags != -1){
            switch (flags){
                case 0:
                    title = "油费";
                    flag = 0;
                    break;
                case 1:
                    title = "油耗";
                    flag = 1;
                    break;
                case 2:
                    title = "里程";
                    flag = 2;
                    break;
                case 3:
                    title = "时间";
                    flag = 3;
                    break;
                case 4:
                    title = "碳排放";
                    flag = 4;
                    break;
                default:
                    break;
            }
        }

        // time_type 2 builds the year fragment and 1 the month fragment.
        DataAnalyzeFragment dataAnalyzeFragment = null;
        if(2 == time_type){
            dataAnalyzeFragment = DataAnalyzeFragment.newInstance(flag,year);
        }

        if(1 == time_type){
            dataAnalyzeFragment = DataAnalyzeFragment.newInstanceForMonth(flag,year,month);
        }

        setContentView(R.layout.activity_frame);
        // commitAllowingStateLoss lets the replace go through even if the activity state was
        // already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,dataAnalyzeFragment,"DataAnalyzeFragment").commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplied on every start from the title chosen in onCreate.
        setTitleText(title);
    }

    /**
     * Unlike startYearAnalysis, this also puts a month extra.
     */
    public static void startMonthAnalysis(Context context, int year, int month, int flag) {
        Intent intent = new Intent(context, TripDataAnalyzeYearOrMonthActivity.class);
        intent.putExtra("time_type", 1);
        intent.putExtra("flag", flag);
        intent.putExtra("year",year);
        intent.putExtra("month",month);
        context.startActivity(intent);
    }
}
