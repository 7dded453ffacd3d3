/*
 * Opens the trip report calendar with fixed arguments and finishes at once, so this activity never
 * shows a screen of its own.
 */
package com.pelnotro.vcars.trip;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.pelnotro.vcars.trip.calendar.TripReportCalendarActivity;

public class MainCarTripActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TripReportCalendarActivity.launch(this,2019,3,14,true);

        finish();
    }
}
