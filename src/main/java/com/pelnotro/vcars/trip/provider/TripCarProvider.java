/*
 * Routing-registered service that opens trip screens for other modules. Each interface method
 * calls one activity's static launcher and passes its arguments through unchanged. init does
 * nothing, so no setup is needed before calling the methods.
 */
package com.pelnotro.vcars.trip.provider;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.trip.TripListActivity;
import com.pelnotro.vcars.trip.TripTrackMapActivity;
import com.pelnotro.vcars.trip.TripTrackMapAnalysisActivity;
import com.pelnotro.vcars.trip.calendar.TripReportCalendarActivity;
import com.pelnotro.vcars.trip.security.VehicleMessageSettingActivity;

/**
 * ARouter registers this provider under this path, and it is looked up by that path.
 */
@Route(path = "/trip/main",name = "历史行程服务")
public class TripCarProvider implements ITripCarProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public void openTripCarRange(@NonNull Context context, int year, int month, int day) {
        // The trailing true is passed to the calendar launcher as given.
        TripReportCalendarActivity.launch(context,year,month,day,true);
    }

    @Override
    public void openTripDetail(Context context, String vehicleId, String tripId) {
        TripTrackMapActivity.startTrackRange(context, vehicleId, tripId);
    }

    @Override
    public void openTripRoute(Context context, String vehicleId, String tripId) {
        TripTrackMapAnalysisActivity.launchWithVehicleAndTrip(context, vehicleId, tripId);
    }

    @Override
    public void openTripReport(Context context, String vehicleId, String tripId) {
        VehicleMessageSettingActivity.start(context, vehicleId, tripId);
    }

    @Override
    public void openTripByVehicle(Context context, String vehicleId) {
        TripTrackMapAnalysisActivity.launchForTrip(context, vehicleId);
    }

    @Override
    public void openTripCar(Context context, int year) {
        TripListActivity.start(context, year);
    }

}
