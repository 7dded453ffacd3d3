/*
 * Draws one track of the current vehicle on the map. The two starters put either a date extra or
 * start and end extras on the intent, and initData picks the matching TripApi request by whether
 * date is present. On success, showTrack fills the summary line and then builds one point list
 * from the first position, the pairs in the track string and the last position; that list drives
 * the polyline, the start and end markers and the camera bounds. A response with no track or no
 * first position shows the empty text and draws nothing.
 */
package com.pelnotro.vcars.trip;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.pelnotro.vcars.compat.lib.map.BaseMapActivity;
import com.pelnotro.vcars.compat.lib.map.util.DrivingDataUtil;
import com.pelnotro.vcars.compat.lib.trip.entity.Track;
import com.pelnotro.vcars.compat.lib.trip.response.DayTrackResponse;

import api.TripApi;
import app.net.ApiCallback;
import util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The current vehicle's track over one day, or over a time range: the line it drove, where it
 * started and ended, and the distance, time, fuel and cost of it.
 */
public class TripTrackMapActivity extends BaseMapActivity {

    public TextView summaryText;
    /**
     * The line drawn by showTrack on the map.
     */
    public Polyline trackPolyline;

    /** date: yyyy-MM-dd. */
    public static void startTrackForDate(Context context, String date) {
        // Only date is set, which makes initData ask for a whole day.
        context.startActivity(new Intent(context, TripTrackMapActivity.class).putExtra("date", date));
    }

    /** start and end: yyyy-MM-dd HH:mm. */
    public static void startTrackRange(Context context, String start, String end) {
        // No date extra is set, which makes initData request this range.
        context.startActivity(new Intent(context, TripTrackMapActivity.class).putExtra("start", start).putExtra("end", end));
    }

    @Override
    public int onBindMapView() {
        return R.id.view_trip_track_map;
    }

    @Override
    public int onBindToolbarLayout() {
        return R.layout.common_compat_toolbar;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_trip_track_map;
    }

    @Override
    public void initView() {
        summaryText = (TextView) findViewById(R.id.txt_track_summary);
    }

    @Override
    public void initData() {
        // A present date selects the by-day request; otherwise the start and end extras are used.
        String date = getIntent().getStringExtra("date");
        ((TextView) findViewById(R.id.toolbar_sub_title)).setText(date != null ? date
                : getIntent().getStringExtra("start") + " 至 " + getIntent().getStringExtra("end"));
        setTitleText(getString(R.string.trip_track_title));
        ApiCallback<DayTrackResponse> callback = new ApiCallback<DayTrackResponse>(this) {
            @Override
            public void onSuccess(int code, DayTrackResponse response) {
                showTrack(response);
            }

            @Override
            public void retry(int code) {
                // A retry runs initData again, which resets the titles and sends the same request
                // again.
                initData();
            }
        };
        if (date != null) {
            TripApi.getDayTrackByDate(date, callback, this);
        } else {
            TripApi.getDayTrackByDuration(getIntent().getStringExtra("start"), getIntent().getStringExtra("end"), callback, this);
        }
    }

    public void showTrack(DayTrackResponse response) {
        // The duration is split into two strings that are joined without a space in the summary.
        String[] time = DrivingDataUtil.getTimeUnit(response.duration);
        summaryText.setText(getString(R.string.trip_track_summary, DrivingDataUtil.formatDistance(response.distance),
                time[0] + time[1], DrivingDataUtil.formatFloat(response.averageoil, 1), DrivingDataUtil.formatFloat(response.fuebills, 2)));
        Track track = response.track;
        // The summary has already been filled, so an empty day still shows its totals.
        if (track == null || track.firstpos == null) {
            findViewById(R.id.txt_track_empty).setVisibility(View.VISIBLE);
            return;
        }
        List<LatLng> points = new ArrayList<>();
        LatLng start = new LatLng(track.firstpos.lat, track.firstpos.lon);
        points.add(start);
        if (!TextUtils.isEmpty(track.track)) {
            // "lon|lat|lon|lat..."
            String[] values = track.track.split("\\|");
            // Steps two values at a time and stops before an unpaired last value; example
            // "116.3|39.9|116.4|40.0" gives (39.9, 116.3) and (40.0, 116.4).
            for (int i = 0; i + 1 < values.length; i += 2) {
                // LatLng takes latitude first, so the second value of each pair goes first.
                points.add(new LatLng(Double.parseDouble(values[i + 1]), Double.parseDouble(values[i])));
            }
        }
        LatLng end = new LatLng(track.lastpos.lat, track.lastpos.lon);
        points.add(end);
        // The bounds take in every point, so the whole line is in view.
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (LatLng point : points) {
            bounds.include(point);
        }
        trackPolyline = mAmap.addPolyline(new PolylineOptions().addAll(points).width(DensityUtil.dp2px(6))
                .color(getResources().getColor(R.color.colorPrimary)));
        mAmap.addMarker(new MarkerOptions().position(start).title(track.firstpos.description)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.locus_map_start)));
        mAmap.addMarker(new MarkerOptions().position(end).title(track.lastpos.description)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.locus_map_end)));
        // Leaves 20dp of padding around the track bounds.
        mAmap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), DensityUtil.dp2px(20)));
    }
}
