/*
 * Shows the speed part of a trip report: a pie chart of time spent in six speed bands, average and
 * top speed lines with their first number coloured, and an optional list of suggestions.
 * newInstance stores a SpeedAnalysis under "ContentAnalysis", and bindContent fills the widgets
 * from it. The widget fields are assigned in onViewCreated before super.onViewCreated runs, so
 * they are ready for anything the base class does there.
 */
package com.pelnotro.vcars.trip.report.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.trip.entity.SpeedAnalysis;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.report.view.DrivingPieChartView;
import com.pelnotro.vcars.trip.report.view.WarnListView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpeedContentFragment extends BaseContentFragment{

    public DrivingPieChartView pieChart;
    public TextView averageSpeedView;
    public TextView maxSpeedView;
    public WarnListView warnList;

    public static SpeedContentFragment newInstance(SpeedAnalysis analysis) {
        SpeedContentFragment fragment = new SpeedContentFragment();
        Bundle bndl = new Bundle();
        bndl.putParcelable("ContentAnalysis", analysis);
        fragment.setArguments(bndl);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_speed_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pieChart = (DrivingPieChartView) view.findViewById(R.id.pie_chart);
        averageSpeedView = (TextView) view.findViewById(R.id.txt_average_speed);
        maxSpeedView = (TextView) view.findViewById(R.id.txt_max_speed);
        warnList = (WarnListView) view.findViewById(R.id.listview_warn_speed);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Returns {start, length} of the first run of digits, or {0, 0} when there is none. For
     * example, "avg 45 km/h" gives {4, 2}. Since the first match is the earliest digit run,
     * indexOf of its text finds that same position.
     */
    public int[] findFirstNumber(String str) {
        int[] pos = new int[]{0,0};
        Pattern r = Pattern.compile("\\d+");
        Matcher m = r.matcher(str);
        if (m.find()) {
            pos[0] = str.indexOf(m.group());
            pos[1] = m.group().length();
        }
        return pos;
    }

    @Override
    public void bindContent(Parcelable c) {
        // Any other Parcelable type, or null, leaves the widgets untouched.
        if (c != null && (c instanceof SpeedAnalysis)) {
            SpeedAnalysis content = (SpeedAnalysis) c;
            // The six band durations are passed in ascending speed order, from the 0 band up to
            // the over-120 band.
            double[] percentData = new double[]{
                    content.getTime0km(),
                    content.getTime30km(),
                    content.getTime60km(),
                    content.getTime100km(),
                    content.getTime120km(),
                    content.getTimeover120km()
            };
            pieChart.setPercentData(percentData);
            String averageSpeedStr = String.format(getString(R.string.driving_analysis_speedavg), content.getAvgspeed());
            SpannableString spannableString = new SpannableString(averageSpeedStr);
            int[] pos = findFirstNumber(averageSpeedStr);
            // A start of 0 skips the colouring. This covers both "no digits" and a number at the
            // very start, so "45 km/h" stays uncoloured.
            if (pos[0] > 0) {
                spannableString.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.main_blue)),
                        pos[0], pos[0] + pos[1], Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            averageSpeedView.setText(spannableString);


            String maxSpeedStr = String.format(getString(R.string.driving_analysis_speedmax), content.getTopspeed());
            spannableString = new SpannableString(maxSpeedStr);
            pos = findFirstNumber(maxSpeedStr);
            if (pos[0] > 0) {
                // The top speed gets the same colouring rule as the average speed, but in red
                // instead of blue.
                spannableString.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.base_red)),
                        pos[0], pos[0] + pos[1], Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            maxSpeedView.setText(spannableString);

            // The suggestion list is filled only when there is at least one entry, and it is then
            // resized to its content so all rows show.
            if (content.getSuggestions() != null && content.getSuggestions().length > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.item_analyze_warn, content.getSuggestions());
                warnList.setAdapter(adapter);
                fitListHeightToContent(warnList);
            }
        }
    }
}
