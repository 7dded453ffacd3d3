/*
 * Shows the distance part of a trip report: a DrivingDistanceView set to the formatted judged
 * distance, and a list of suggestions. newInstance stores the analysis, the base reads it in
 * onCreate, and bindContent runs once onViewCreated has found both views.
 */
package com.pelnotro.vcars.trip.report.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelnotro.vcars.compat.lib.map.util.DrivingDataUtil;
import com.pelnotro.vcars.compat.lib.trip.entity.DistanceAnalysis;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.report.view.DrivingDistanceView;
import com.pelnotro.vcars.trip.report.view.WarnListView;

public class DistanceContentFragment extends BaseContentFragment {

    public WarnListView warnList;
    public DrivingDistanceView distanceView;

    public static DistanceContentFragment newInstance(DistanceAnalysis analysis) {
        DistanceContentFragment fragment = new DistanceContentFragment();
        Bundle args = new Bundle();
        // This is the same key the base class reads in onCreate.
        args.putParcelable("ContentAnalysis", analysis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_distance_content, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        warnList = (WarnListView) view.findViewById(R.id.listview_warn_distance);
        distanceView = (DrivingDistanceView) view.findViewById(R.id.driving_distanceview);
        // Super is called last so the base binds content only after both views are set.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void bindContent(Parcelable content) {
        if (content != null && content instanceof DistanceAnalysis) {
            DistanceAnalysis analysis = (DistanceAnalysis) content;
            distanceView.setValue(DrivingDataUtil.formatDistances(analysis.getJudgedistance()));
            // Asks the view to redraw now that its value has changed.
            distanceView.invalidateView();
            // With null or empty suggestions the list keeps no adapter.
            if (analysis.getSuggestions() != null && analysis.getSuggestions().length > 0) {
                ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.item_analyze_warn, analysis.getSuggestions());
                warnList.setAdapter(adapter);
            }
        }
    }
}
