/*
 * Shows one vehicle health index as a card: title, current value, 30-run average, min and max
 * labels, a shaded reference band and a line chart of recent values. Callers fill it from a
 * WOCIndexLatest with bindLatestIndex or blank it with resetView. Both set maxValue and minValue
 * before anything reads them, because the y-axis range and drawReferenceLines depend on those two
 * fields. drawReferenceLines places the band by scaling the reference bounds into an 80dp plot
 * height. setChartValue either builds a fixed 30-point series or shows the no-data text.
 */
package com.pelnotro.vcars.health.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.DensityUtil;
import util.ScreenUtils;
import app.media.helper.NumberFormatUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.pelnotro.vcars.compat.lib.health.entity.WOCIndexLatest;
import com.pelnotro.vcars.health.R;

import java.util.ArrayList;

/**
 * 车辆健康折线图
 */
public class VehicleHealthLineChart extends RelativeLayout {

    /**
     * Kept for the screen-width lookup in drawReferenceLines.
     */
    public Context context;

    public TextView titleView;

    public TextView valueView;
    public TextView tagView;
    public TextView unitView;
    public TextView averageView;

    public LineChart chart;
    public TextView maxView;
    public TextView minView;
    public TextView highestRefView;
    public TextView lowestRefView;
    public View highlightView;
    public TextView noDataView;

    /**
     * Value range of the current binding, used as the y-axis limits. drawReferenceLines divides by
     * their difference, so they must be set before it runs.
     */
    public float maxValue;
    public float minValue;


    public VehicleHealthLineChart(Context context) {
        super(context);
        this.context = context;
        inflateLayout(context);
    }

    public VehicleHealthLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout(context);
    }


    /**
     * Inflates with this view as the root, so the findViewById calls below search the card's own
     * children. Both constructors call it, which means every view field is assigned once, at
     * construction.
     */
    public final void inflateLayout(Context context) {
        inflate(context, R.layout.item_vehicle_health_line_chart, this);
        titleView = (TextView) findViewById(R.id.txt_ivhlc_title);
        valueView = (TextView) findViewById(R.id.txt_ivhlc_value);
        tagView = (TextView) findViewById(R.id.txt_ivhlc_tag);
        unitView = (TextView) findViewById(R.id.txt_ivhlc_daily_average_unit);
        averageView = (TextView) findViewById(R.id.txt_ivhlc_daily_average);
        chart = (LineChart) findViewById(R.id.lic_ivhlc_line_chart);
        maxView = (TextView) findViewById(R.id.txt_ivhlc_max_value);
        minView = (TextView) findViewById(R.id.txt_ivhlc_min_value);
        highestRefView = (TextView) findViewById(R.id.txt_ivhlc_highest_reference_value);
        lowestRefView = (TextView) findViewById(R.id.txt_ivhlc_lowest_reference_value);
        highlightView = findViewById(R.id.viw_ivhlc_highlight_rect);
        noDataView = (TextView) findViewById(R.id.txt_ivhlc_nodata_view);

        setPadding(DensityUtil.dp2px(12.0F), DensityUtil.dp2px(8.0F), DensityUtil.dp2px(12.0F), DensityUtil.dp2px(24.0F));
        setBackgroundResource(R.drawable.bg_driving_data_item);
        // Left and right offsets are 12dp converted to pixels, but top and bottom are 5 raw pixels
        // with no dp conversion.
        chart.setViewPortOffsets(DensityUtil.dp2px(12.0F), 5.0F, DensityUtil.dp2px(12.0F), 5.0F);

        // Blanks the chart's own description and no-data strings, so only the card's noDataView
        // reports an empty chart.
        clearChartText();
    }

    public final void clearChartText() {
        chart.setDescription("");
        chart.setNoDataText("");
        chart.setNoDataTextDescription("");
    }

    /**
     * 配置chart属性
     */
    public final void configureChart() {
        // Turns off axes, grid, legend, borders, highlight and touch, so only the line itself is
        // drawn.
        clearChartText();

        final YAxis right = chart.getAxisRight();
        final YAxis left = chart.getAxisLeft();

        right.setDrawGridLines(false);
        right.setDrawAxisLine(false);
        right.setDrawLabels(false);

        left.setDrawGridLines(false);
        left.setEnabled(false);
        right.setEnabled(false);

        chart.setDrawBorders(false);
        chart.setTouchEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightEnabled(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.getLegend().setEnabled(false);
        chart.getXAxis().setEnabled(false);
    }

    /**
     * Sets the range to 0..0, which makes drawReferenceLines unusable until the next bind.
     * setChartValue(null) then clears the data and shows the no-data view. The band and the
     * reference labels are not touched here.
     */
    public void resetView() {
        titleView.setText("");

        averageView.setText("30次平均值：--");

        valueView.setText("--");
        valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        maxView.setText("");
        minView.setText("");

        maxValue = 0;
        minValue = 0;

        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        unitView.setText("");
        tagView.setText("当前");

        final YAxis right = chart.getAxisRight();
        final YAxis left = chart.getAxisLeft();

        right.setAxisMinValue(minValue);
        left.setAxisMinValue(minValue);

        right.setAxisMaxValue(maxValue);
        left.setAxisMaxValue(maxValue);

        configureChart();

        setChartValue(null);
    }


    /**
     * The argument is dereferenced at once, so it must not be null. maxValue and minValue are
     * assigned before drawReferenceLines runs, because that method reads them.
     */
    public void bindLatestIndex(WOCIndexLatest iwocIndexLatest) {
        // 当前数据
        tagView.setText("当前");
        titleView.setText(iwocIndexLatest.name);

        averageView.setText("30次平均值：" + NumberFormatUtils.trimTrailingZeros(iwocIndexLatest.avgvalue));

        valueView.setText(NumberFormatUtils.trimTrailingZeros(iwocIndexLatest.nowvalue) + iwocIndexLatest.unit);
        valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        maxView.setText(NumberFormatUtils.trimTrailingZeros(NumberFormatUtils.formatFixed(iwocIndexLatest.maxvalue, 2)));
        minView.setText(NumberFormatUtils.trimTrailingZeros(NumberFormatUtils.formatFixed(iwocIndexLatest.minvalue, 2)));

        maxValue = iwocIndexLatest.maxvalue;
        minValue = iwocIndexLatest.minvalue;

        configureChart();


        final YAxis right = chart.getAxisRight();
        final YAxis left = chart.getAxisLeft();

        right.setAxisMinValue(minValue);
        left.setAxisMinValue(minValue);

        right.setAxisMaxValue(maxValue);
        left.setAxisMaxValue(maxValue);

        //当前触发告警
        if (iwocIndexLatest.status == 1)
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_dd_alarm_prompt, 0);
        else
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        drawReferenceLines(iwocIndexLatest.maxreferencevalue, iwocIndexLatest.minreferencevalue);

        setChartValue(iwocIndexLatest.valueset);

        unitView.setText("");
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }


    public void drawReferenceLines(float maxReferenceValue, float minReferenceValue) {
        // When max and min are equal, the scaling below would divide by zero, so the band is
        // hidden instead (for example after resetView, where both are 0).
        if (maxValue == minValue) {
            highlightView.setVisibility(GONE);
            return;
        }
        highlightView.setVisibility(VISIBLE);
        final float bottomMargin = DensityUtil.dp2px(10.0F);

        // Band height is 80 * (refMax - refMin) / (max - min) dp. With max 100, min 0, refMax 80
        // and refMin 20 this gives 80 * 60 / 100 = 48dp.
        final float lineHeightDP = DensityUtil.dp2px(80 * (maxReferenceValue - minReferenceValue) / (maxValue - minValue));

        // Width is the full screen minus the card's 12dp left and right padding.
        LayoutParams layoutParams = new LayoutParams(
                ScreenUtils.getScreenWidth(context) - DensityUtil.dp2px(24.0F),//减去两边padding
                (int) lineHeightDP);
        float topMargin = bottomMargin;
        // Top offset is 10dp plus the distance from max down to refMax in the 80dp scale. With the
        // numbers above: 10 + 80 * 20 / 100 = 26dp below the dummy view.
        topMargin += DensityUtil.dp2px(80 * (maxValue - maxReferenceValue) / (maxValue - minValue));

        layoutParams.addRule(BELOW, R.id.viw_ivhlc_line_dummy);
        layoutParams.setMargins(0, (int) topMargin, 0, 0);
        highlightView.setLayoutParams(layoutParams);
        highlightView.setBackgroundColor(0x22ffffff);

        // Only the text of the lower label is set; its position is not changed here.
        lowestRefView.setText("典型下限值("
                + NumberFormatUtils.toTrimmedString(minReferenceValue) + ")");

        layoutParams = (LayoutParams) highestRefView.getLayoutParams();
        // Reuses the label's existing layout params, so its other rules are kept. The label is
        // lifted 16dp above the band's top edge.
        layoutParams.setMargins(0, (int) (topMargin - DensityUtil.dp2px(16.0F)), 0, 0);
        highestRefView.setLayoutParams(layoutParams);
        highestRefView.setText("典型上限值("
                + NumberFormatUtils.toTrimmedString(maxReferenceValue) + ")");
    }

    public void setNoDataVisible(boolean visible) {
        if (visible)
            noDataView.setVisibility(VISIBLE);
        else
            noDataView.setVisibility(GONE);
    }

    /**
     * 设置图表数据
     */
    private void setChartValue(String[] values) {
        // A null or empty array gets an empty LineData rather than null, so the chart redraws with
        // nothing and the no-data view appears.
        if (values == null || values.length == 0) {
            chart.setData(new LineData(new ArrayList<String>(), new ArrayList<LineDataSet>()));
            chart.invalidate();

            setNoDataVisible(true);
            return;
        }

        final ArrayList<Entry> yVals = new ArrayList<>();
        final ArrayList<String> xVals = new ArrayList<>();
        // Always builds exactly 30 entries with x indices 0 to 29. Values past index 29 are
        // ignored, and shorter arrays are padded with Float.MAX_VALUE, far above the maxValue axis
        // limit. Float.parseFloat throws on a null or non-numeric element.
        for (int i = 0; i < 30; i++) {
            if (i < values.length) {
                yVals.add(new Entry(Float.parseFloat(values[i]), i));
                xVals.add(i + "");
            } else {// 不足30个时用Float.MAX_VALUE补位
                yVals.add(new Entry(Float.MAX_VALUE, i));
                xVals.add(i + "");
            }
        }

        setNoDataVisible(false);

        // A single white dataset with a 1-wide line and no circles, fill or value labels.
        LineDataSet set1;
        // create a dataset
        set1 = new LineDataSet(yVals, "");
        set1.setColor(Color.WHITE);
        set1.setCircleColor(Color.WHITE);
        set1.setDrawCircles(false);
        set1.setLineWidth(1f);
        set1.setCircleSize(2f);
        set1.setDrawFilled(false);
        set1.setDrawValues(false);

        final ArrayList<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        final LineData data = new LineData(xVals, dataSets);
        // set data
        chart.setData(data);
        chart.invalidate();
    }
}
