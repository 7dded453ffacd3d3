/*
 * Portrait-only host for a single trip analysis fragment. start puts the vehicle id, the trip id,
 * an entry code and an optional parcelable TripAnalysisResponse into the intent extras. onCreate
 * builds the fragment from that response when present, otherwise from the trip id, and places it
 * in layout_trip_content.
 */
package com.pelnotro.vcars.trip;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.pelnotro.vcars.compat.lib.trip.response.TripAnalysisResponse;
import com.pelnotro.vcars.trip.report.fragment.RefactoringAnalysisFragment;

public class TripReportDetailActivity extends AppCompatActivity {


    /**行程id*/
    public String reportTripId;

    public String vehicleId;

    public static void start(Context packageContext, String vehicleId, String reportTripId, TripAnalysisResponse tripAnalysisResponse, int enter){
        Intent intent = new Intent(packageContext,TripReportDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("vehicleid",vehicleId);
        bundle.putString("rtripid",reportTripId);
        bundle.putInt("enter",enter);
        bundle.putParcelable("TripAnalysisResponse",tripAnalysisResponse);
        intent.putExtras(bundle);
        packageContext.startActivity(intent);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        reportTripId = getIntent().getStringExtra("rtripid");
        vehicleId = getIntent().getStringExtra("vehicleid");

        // 0 is both the default and the value that keeps the factory-built fragment arguments.
        int enter = getIntent().getIntExtra("enter",0);

        setContentView(R.layout.activity_tripreport_detail);

        TripAnalysisResponse tripAnalysis = getIntent().getParcelableExtra("TripAnalysisResponse");
        Fragment fragment;
        if (tripAnalysis == null){
            fragment = RefactoringAnalysisFragment.newInstanceByTripId(reportTripId);
        }else {

            fragment = RefactoringAnalysisFragment.newInstanceByResponse(tripAnalysis);
        }
        // For a nonzero entry code, the arguments set by the factory method are replaced with the
        // intent extras plus index=false. That bundle still holds the vehicle id, the trip id and
        // the parcelable response under the keys used in start.
        if (enter != 0) {
            Bundle bundle = getIntent().getExtras();
            bundle.putBoolean("index",false);
            bundle.putString("vehicleid", vehicleId);
            bundle.putInt("enter", enter);
            fragment.setArguments(bundle);
        }

        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // at the cost of the transaction possibly being lost on restore.
        getSupportFragmentManager().beginTransaction().
                replace(R.id.layout_trip_content,fragment).commitAllowingStateLoss();

    }


}
