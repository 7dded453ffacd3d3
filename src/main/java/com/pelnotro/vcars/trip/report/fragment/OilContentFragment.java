/*
 * Shows the fuel-consumption part of a trip report: the current and overall average as colored
 * text, two bars that compare them, and the percent change with an up or down arrow. Both averages
 * are rounded to one decimal and parsed back to float. The larger one then gets a full 50 dp bar,
 * and the other bar is scaled by the ratio of the two. The bars are placed with RelativeLayout
 * rules on either side of a middle view. Content comes in through the base class, and bindContent
 * runs after onViewCreated has found the views.
 */
package com.pelnotro.vcars.trip.report.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.DensityUtil;

import com.pelnotro.vcars.compat.lib.map.util.DrivingDataUtil;
import com.pelnotro.vcars.compat.lib.trip.entity.AvgOilAnalysis;
import com.pelnotro.vcars.trip.R;

public class OilContentFragment extends BaseContentFragment {

    public TextView currentOilText;
    public TextView averageOilText;
    public TextView updownText;
    public View leftBar;
    public View rightBar;

    public static OilContentFragment newInstance(AvgOilAnalysis analysis) {
        OilContentFragment fragment = new OilContentFragment();
        Bundle args = new Bundle();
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
        return inflater.inflate(R.layout.fragment_oil_content, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        currentOilText = (TextView) view.findViewById(R.id.txt_curr_oil);
        averageOilText = (TextView) view.findViewById(R.id.txt_average_oil);
        updownText = (TextView) view.findViewById(R.id.txt_updown_oil);
        leftBar = view.findViewById(R.id.view_left_oil);
        rightBar = view.findViewById(R.id.view_right_oil);
        // Super is called last because it calls bindContent, which uses the five views found
        // above.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Aligns the bar to the parent's bottom and places it by anchorRule next to the middle view,
     * so both bars grow upward from the same base line.
     */
    public final RelativeLayout.LayoutParams createBarLayoutParams(int anchorRule, int width, int height){
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(anchorRule, R.id.view_middle_oil);
        return params;
    }

    @Override
    public void bindContent(Parcelable content) {
        if (content != null && content instanceof AvgOilAnalysis) {
            AvgOilAnalysis mAvgOilAnalysis = (AvgOilAnalysis) content;
            if (mAvgOilAnalysis == null){
                return;
            }
            // Full bar height is 50 dp and bar width is 20 dp, both converted to pixels.
            int h = DensityUtil.dp2px(50.0F);
            int w = DensityUtil.dp2px(20.0F);
            // Rounding to one decimal, then parsing, makes the bars and the text use the same
            // rounded value.
            float currentAvgFloat = Float.valueOf(DrivingDataUtil.formatFloat(mAvgOilAnalysis.getCurrentavgoil(), 1));
            String curr = "" + currentAvgFloat;
            String carbn = "" + mAvgOilAnalysis.getCarbonemission();
            float totalOilFloat = Float.valueOf(DrivingDataUtil.formatFloat(mAvgOilAnalysis.getTotalavgoil(), 1));
            String totalAvgOilStr = "" + totalOilFloat;
            Drawable drawable;
            // Example: current 8.0 and overall 10.0 go to the else branch, so the right bar is
            // full height and the left bar is h × 0.8, truncated by the int cast; equal values
            // make both bars full.
            if (currentAvgFloat >= totalOilFloat) {
                leftBar.setLayoutParams(createBarLayoutParams(RelativeLayout.LEFT_OF, w, h));
                rightBar.setLayoutParams(createBarLayoutParams(RelativeLayout.RIGHT_OF, w, (int) (h * (totalOilFloat / currentAvgFloat))));
            } else {
                rightBar.setLayoutParams(createBarLayoutParams(RelativeLayout.RIGHT_OF, w, h));
                leftBar.setLayoutParams(createBarLayoutParams(RelativeLayout.LEFT_OF, w, (int) (h * (currentAvgFloat / totalOilFloat))));
            }
            // A positive downpercent gets the down arrow, and zero or a negative value gets the up
            // arrow; the text shows the absolute value, so only the arrow shows the direction.
            if (mAvgOilAnalysis.getDownpercent() > 0){
                drawable = getResources().getDrawable(R.mipmap.data_list_oil_arrowdown);
            }else{
                drawable = getResources().getDrawable(R.mipmap.data_list_oil_arrowup);
            }
            // setCompoundDrawables draws nothing without bounds, so bounds are set to the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            updownText.setCompoundDrawables(drawable, null, null, null);
            updownText.setText(String.format(getString(R.string.driving_analysis_oilparcent), DrivingDataUtil.formatFloat(Math.abs(mAvgOilAnalysis.getDownpercent()), 1)));
            SpannableString currentOil = new SpannableString(String.format(getString(R.string.driving_analysis_oilunit),curr));
            // The color span covers characters 0 to curr.length(); for "8.0" that is the first
            // three characters of the formatted text.
            currentOil.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.amap_text_color)), 0, curr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            currentOilText.setText(currentOil);
            SpannableString totalOil = new SpannableString(String.format(getString(R.string.driving_analysis_oilunit),totalAvgOilStr));
            // Colors the overall value in the same way, covering the length of totalAvgOilStr.
            totalOil.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.amap_text_color)), 0, totalAvgOilStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            averageOilText.setText(totalOil);
        }
    }
}
