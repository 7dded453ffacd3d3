/*
 * Shows the acute-driving part of a trip report: speed-up, speed-down and turning values, plus a
 * list of suggestions. newInstance stores a DriveBehaviorAnalysisBean in the arguments under the
 * key that the base class reads in onCreate. onViewCreated finds the text views and the list
 * first, then calls the base, which passes the stored content to bindContent.
 */
package com.pelnotro.vcars.trip.report.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.map.util.DrivingDataUtil;
import com.pelnotro.vcars.compat.lib.trip.entity.DriveBehaviorAnalysisBean;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.report.view.WarnListView;

public class AcuteContentFragment extends BaseContentFragment {

    public WarnListView warnList;
    public TextView addSpeedText;
    public TextView cutSpeedText;
    public TextView turnText;

    public static AcuteContentFragment newInstance(DriveBehaviorAnalysisBean analysis) {
        AcuteContentFragment fragment = new AcuteContentFragment();
        Bundle args = new Bundle();
        // This key must be the same one that BaseContentFragment.onCreate reads.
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
        return inflater.inflate(R.layout.fragment_acute_content, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        addSpeedText = (TextView) view.findViewById(R.id.txt_acute_addspeed);
        cutSpeedText = (TextView) view.findViewById(R.id.txt_acute_cutspeed);
        turnText = (TextView) view.findViewById(R.id.txt_acute_turn);
        warnList = (WarnListView) view.findViewById(R.id.listview_warn_acute);
        // Super is called last because the base binds content here, and bindContent needs the
        // views found above.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void bindContent(Parcelable content) {
        // The instanceof test is also false for null, so a missing or wrongly typed argument
        // leaves the views as they were laid out.
        if (content != null && content instanceof DriveBehaviorAnalysisBean) {
            DriveBehaviorAnalysisBean analysis = (DriveBehaviorAnalysisBean) content;
            // Each value goes through DrivingDataUtil.getSpeed before it is put into its format
            // string.
            float add = analysis.getSpeeduptimes();
            float turn = analysis.getTrunningtimes();
            float cut = analysis.getSpeeddowntimes();
            addSpeedText.setText(String.format(getString(R.string.driving_analysis_acute_addspeed), DrivingDataUtil.getSpeed(add)));
            cutSpeedText.setText(String.format(getString(R.string.driving_analysis_acute_cutspeed), DrivingDataUtil.getSpeed(cut)));
            turnText.setText(String.format(getString(R.string.driving_analysis_acute_trun), DrivingDataUtil.getSpeed(turn)));
            // With null or empty suggestions the list gets no adapter.
            if (analysis.getSuggestions() != null && analysis.getSuggestions().length > 0) {
                ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.item_analyze_warn, analysis.getSuggestions());
                warnList.setAdapter(adapter);
                // Called after setAdapter because the helper measures rows from the list's current
                // adapter.
                fitListHeightToContent(warnList);
            }
        }
    }
}
