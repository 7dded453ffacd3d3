/*
 * Shows the time part of a trip report: start and end times in date style 2, the total duration,
 * and a list of suggestions when there are any. newInstance stores a DurationAnalysis under
 * "ContentAnalysis", and bindContent writes it into the DrivingTimeView. The lifecycle overrides
 * other than onCreateView and onViewCreated only call super.
 */
package com.pelnotro.vcars.trip.report.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.media.helper.DateUtils;

import com.pelnotro.vcars.compat.lib.map.util.DrivingDataUtil;
import com.pelnotro.vcars.compat.lib.trip.entity.DurationAnalysis;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.report.view.DrivingTimeView;
import com.pelnotro.vcars.trip.report.view.WarnListView;

public class TimeContentFragment extends BaseContentFragment {

    public DrivingTimeView timeView;
    public WarnListView warnList;

    public static TimeContentFragment newInstance(DurationAnalysis analysis) {
        TimeContentFragment fragment = new TimeContentFragment();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_time_content, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both widgets are looked up before super.onViewCreated runs, so they are assigned for
        // whatever the base class does next.
        timeView = (DrivingTimeView) view.findViewById(R.id.driving_timeview);
        warnList = (WarnListView) view.findViewById(R.id.listview_warn_time);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void bindContent(Parcelable c) {
        if (c == null && !(c instanceof DurationAnalysis)) return;

        DurationAnalysis content = (DurationAnalysis) c;

        // Date style 2 matches the times in the track section, while the report header uses style
        // 1.
        timeView.setStartTime(DateUtils.formatDateStyle(content.getStarttime(), 2));
        timeView.setEndTime(DateUtils.formatDateStyle(content.getEndtime(), 2));
        timeView.setTimeDuration(DrivingDataUtil.formatTime(content.getTotaltime()));
        // The view is redrawn once, after all three values are set.
        timeView.invalidateView();
        // An empty or missing suggestion array leaves the list with whatever adapter it had.
        if (content.getSuggestions() != null && content.getSuggestions().length > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_analyze_warn, content.getSuggestions());
            warnList.setAdapter(adapter);
        }
    }
}
