/*
 * Shows the track part of a trip report: start and end times, start and end place descriptions,
 * distance and fuel cost, all drawn by a DrivingTrackView. newInstance stores a TrackAnalysis
 * under "ContentAnalysis", and bindContent fills the view from it only when it receives that type.
 */
package com.pelnotro.vcars.trip.report.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.media.helper.DateUtils;

import com.pelnotro.vcars.compat.lib.map.util.DrivingDataUtil;
import com.pelnotro.vcars.compat.lib.trip.entity.TrackAnalysis;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.report.view.DrivingTrackView;

public class TrackContentFragment extends BaseContentFragment {

    public DrivingTrackView trackView;

    public static TrackContentFragment newInstance(TrackAnalysis analysis) {
        TrackContentFragment fragment = new TrackContentFragment();
        Bundle bndl = new Bundle();
        bndl.putParcelable("ContentAnalysis", analysis);
        fragment.setArguments(bndl);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_track_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view is assigned before super.onViewCreated runs, so it is available for whatever
        // the base class does there.
        trackView = (DrivingTrackView) view.findViewById(R.id.driving_trackview);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void bindContent(Parcelable c) {
        // A null value or any other Parcelable type leaves the track view as it is.
        if (c != null && (c instanceof TrackAnalysis)) {
            TrackAnalysis content = (TrackAnalysis) c;

            trackView.setAmStr(DateUtils.formatDateStyle(content.getStarttime(), 2));
            trackView.setPmStr(DateUtils.formatDateStyle(content.getEndtime(), 2));
            String firstposdesc = content.getFirstposdesc();
            String lastposdesc = content.getLastposdesc();
            // A missing or empty place description is replaced by the shared "no POI" string, so
            // both ends always show text.
            if (TextUtils.isEmpty(firstposdesc)) {
                firstposdesc = getString(R.string.driving_analysis_nopoi);
            }
            if (TextUtils.isEmpty(lastposdesc)) {
                lastposdesc = getString(R.string.driving_analysis_nopoi);
            }
            trackView.setStartPoi(firstposdesc);
            trackView.setEndPoi(lastposdesc);
            // Distance gets a kilometre suffix, and fuel cost is formatted to two decimals with a
            // yuan suffix. For example, a fuel bill of 12.5 is shown as 12.50 followed by 元.
            trackView.setMidPoiDistance(DrivingDataUtil.formatDistance(content.getDistance()) + "公里");
            trackView.setMidPoiPrice(DrivingDataUtil.formatFloat(content.getFuelbills(), 2) + "元");
            // Redraws once, after every label has been set.
            trackView.invalidateView();
        }
    }
}
