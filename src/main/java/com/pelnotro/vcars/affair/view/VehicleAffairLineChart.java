/*
 * Shows a cost-statistics card: summary texts sit above a filled white line chart whose axes,
 * legend and touch handling are turned off, and rows of TextViews serve as its x-axis labels.
 * reset() puts the card into an empty state and prefills month labels counting back from the
 * current month. bindStatistics() writes the summary figures, sets pointCount and the y-axis
 * bounds, then hands the items to setChartValue(). setChartValue() plots the first pointCount
 * items and uses pointCount to pick a label row: 12 uses the year row filled by setChartXvalue(),
 * and 6 uses the history row filled from item names. pointCount, maxValue and minValue are state
 * carried across these calls.
 */
package com.pelnotro.vcars.affair.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import util.DensityUtil;
import app.media.helper.NumberFormatUtils;

import com.github.mikephil.charting.charts.GradientLineChart;
import com.pelnotro.vcars.affair.R;
import com.pelnotro.vcars.compat.lib.affair.entity.AffairsItem;
import com.pelnotro.vcars.compat.lib.affair.entity.AffairsStatistics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VehicleAffairLineChart extends RelativeLayout {

    public TextView titleView;
    public TextView costView;
    public TextView totalView;
    public TextView averageView;

    public GradientLineChart lineChart;

    public TextView maxValueView;
    public TextView minValueView;

    public TextView noDataView;
    public LinearLayout yearXValuesLayout;
    public LinearLayout historyXValuesLayout;

    public TextView xValueLabel1;
    public TextView xValueLabel2;
    public TextView xValueLabel3;
    public TextView xValueLabel4;
    public TextView xValueLabel5;
    public TextView xValueLabel6;
    public TextView xValueLabel7;

    /**
     * Number of items plotted, which also selects the label row. bindStatistics sets 12 for typeId
     * 0 and 6 for typeId 1. Any other typeId keeps the previous value, which is 0 until the first
     * bind.
     */
    public int pointCount = 0;
    /**
     * Y-axis bounds from the last bound statistics. minValue keeps a negative minimum as it is,
     * even though the min label shows that value clamped to 0.
     */
    public float maxValue = 0;
    public float minValue = 0;
    public View averageLine;

    public VehicleAffairLineChart(Context context) {
        super(context);
        initView(context);
    }

    public VehicleAffairLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both constructors call this, so the child views are looked up before any other method runs.
     * The layout is inflated into this view itself, which is why findViewById works on it
     * directly.
     */
    public final void initView(Context context) {

        inflate(context, R.layout.item_vehicle_affair_line_chart, this);
        titleView = (TextView) findViewById(R.id.txt_ivalc_title);
        costView = (TextView) findViewById(R.id.txt_ivalc_cost);
        totalView = (TextView) findViewById(R.id.txt_ivalc_total);
        averageView = (TextView) findViewById(R.id.txt_ivalc_average);

        lineChart = (GradientLineChart) findViewById(R.id.lic_ivalc_line_chart);

        maxValueView = (TextView) findViewById(R.id.txt_ivalc_max_value);
        minValueView = (TextView) findViewById(R.id.txt_ivalc_min_value);

        noDataView = (TextView) findViewById(R.id.txt_ivalc_nodata_view);

        yearXValuesLayout = (LinearLayout) findViewById(R.id.lil_ivalc_x_values_year);
        historyXValuesLayout = (LinearLayout) findViewById(R.id.lil_ivalc_x_values_history);

        xValueLabel1 = (TextView) findViewById(R.id.txt_ivalc_x_value1);
        xValueLabel2 = (TextView) findViewById(R.id.txt_ivalc_x_value2);
        xValueLabel3 = (TextView) findViewById(R.id.txt_ivalc_x_value3);
        xValueLabel4 = (TextView) findViewById(R.id.txt_ivalc_x_value4);
        xValueLabel5 = (TextView) findViewById(R.id.txt_ivalc_x_value5);
        xValueLabel6 = (TextView) findViewById(R.id.txt_ivalc_x_value6);
        xValueLabel7 = (TextView) findViewById(R.id.txt_ivalc_x_value7);

        TextView xValueLabel1History = (TextView) findViewById(R.id.txt_ivalc_x_value_history_1);
        TextView xValueLabel2History = (TextView) findViewById(R.id.txt_ivalc_x_value_history_2);
        TextView xValueLabel3History = (TextView) findViewById(R.id.txt_ivalc_x_value_history_3);
        TextView xValueLabel4History = (TextView) findViewById(R.id.txt_ivalc_x_value_history_4);
        TextView xValueLabel5History = (TextView) findViewById(R.id.txt_ivalc_x_value_history_5);
        TextView xValueLabel6History = (TextView) findViewById(R.id.txt_ivalc_x_value_history_6);

        averageLine = findViewById(R.id.viw_ivalc_average_line);

        // Sets 12dp of padding left and right and 6dp top and bottom, each converted to pixels.
        setPadding(DensityUtil.dp2px(12.0F), DensityUtil.dp2px(6.0F), DensityUtil.dp2px(12.0F), DensityUtil.dp2px(6.0F));
        setBackgroundResource(R.drawable.bg_driving_data_item);
        clearChartDescription();
    }

    /**
     * Blanks the chart's own description and no-data texts so it never draws its built-in
     * messages. The empty state is shown by noDataView instead.
     */
    public final void clearChartDescription() {
        lineChart.setDescription("");
        lineChart.setNoDataText("");
        lineChart.setNoDataTextDescription("");
    }

    /**
     * Turns off both y-axes, the x-axis, the legend, borders, the grid background, touch and
     * highlighting, so only the line and its fill are drawn. It is re-run before each data change
     * so the chart stays bare.
     */
    public final void configureChart() {
        clearChartDescription();

        YAxis rightYAxis = lineChart.getAxisRight();
        YAxis leftYAxis = lineChart.getAxisLeft();

        rightYAxis.setDrawGridLines(false);
        rightYAxis.setDrawAxisLine(false);
        rightYAxis.setDrawLabels(false);
        leftYAxis.setDrawGridLines(false);
        leftYAxis.setEnabled(false);

        rightYAxis.setEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.setTouchEnabled(false);

        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightEnabled(false);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.getLegend().setEnabled(false);
        lineChart.getXAxis().setEnabled(false);
    }

    /**
     * Returns the card to its empty state: placeholder texts, no compound icons, zero axis bounds
     * and an empty chart, followed by freshly computed month labels.
     */
    public void reset() {

        averageLine.setVisibility(GONE);
        titleView.setText("");
        averageView.setText("--");
        costView.setText("--");
        costView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        maxValueView.setText("");
        minValueView.setText("");

        maxValue = 0;
        minValue = 0;

        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        totalView.setText("累计");
        // Both bounds are 0 here, so the range stays flat until bindStatistics sets real values.
        lineChart.getAxisRight().setAxisMinValue(minValue);
        lineChart.getAxisLeft().setAxisMinValue(minValue);
        lineChart.getAxisRight().setAxisMaxValue(maxValue);
        lineChart.getAxisLeft().setAxisMaxValue(maxValue);

        configureChart();

        // Null takes the empty branch of setChartValue, so noDataView shows and both label rows
        // are hidden.
        setChartValue(null);

        // Month labels, from the current month (rightmost) backwards
        List<String> list = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("M月");
        SimpleDateFormat sdf1 = new SimpleDateFormat("M");
        Calendar calendar = Calendar.getInstance();
        list.add("本月");
        // Steps back 1 month first and then 2 months each time, so the entries are 1, 3, 5, 7, 9,
        // 11 and 13 months ago. i values 2 and 5 (5 and 11 months ago) use the pattern with the
        // month suffix. In June the list reads 本月, 5, 3, 1月, 11, 9, 7月, 5.
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                shiftMonthsBack(calendar, 1);
            } else {
                shiftMonthsBack(calendar, 2);
            }

            if (i == 2 || i == 5) {
                String date = sdf.format(calendar.getTime());
                list.add(date);
            } else {
                list.add(sdf1.format(calendar.getTime()));
            }
        }
        // xValueLabel7 gets a layout weight of 0.5, the same value setChartXvalue sets.
        LinearLayout.LayoutParams xValueLabel7Params = (LinearLayout.LayoutParams) xValueLabel7.getLayoutParams();
        xValueLabel7Params.weight = 0.5f;
        xValueLabel7.setLayoutParams(xValueLabel7Params);
        // The list has 8 entries, but only indices 0 to 6 are used, mapped from xValueLabel7 down
        // to xValueLabel1. Index 7 (13 months ago) falls into default and is dropped. In the June
        // example, xValueLabel1 shows 7月 and xValueLabel7 shows 本月.
        for (int j = 0; j < list.size(); j++) {
            switch (j) {
                case 0:
                    xValueLabel7.setText(list.get(j));
                    break;
                case 1:
                    xValueLabel6.setText(list.get(j));
                    break;
                case 2:
                    xValueLabel5.setText(list.get(j));
                    break;
                case 3:
                    xValueLabel4.setText(list.get(j));
                    break;
                case 4:
                    xValueLabel3.setText(list.get(j));
                    break;
                case 5:
                    xValueLabel2.setText(list.get(j));
                    break;
                case 6:
                    xValueLabel1.setText(list.get(j));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Mutates and returns the same Calendar. Calendar.add rolls into the previous year when
     * needed (January minus 1 gives December) and keeps the day within the target month.
     */
    public final Calendar shiftMonthsBack(Calendar calendar, int counts) {
        calendar.add(Calendar.MONTH, -counts);
        return calendar;
    }

    /**
     * typeId 0 plots 12 points with a monthly average label, and typeId 1 plots 6 with a yearly
     * one. statistics must be non-null. When statistics.affairs is non-empty, it must hold at
     * least pointCount items, because setChartValue indexes them directly.
     */
    public void bindStatistics(AffairsStatistics statistics, int typeId) {

        if (typeId == 0) {
            pointCount = 12;
            averageView.setText("月平均值：" + statistics.avgcost);
        } else if (typeId == 1) {
            pointCount = 6;
            averageView.setText("年平均值：" + statistics.avgcost);
        }
        totalView.setText("累计");

        costView.setText(NumberFormatUtils.trimTrailingZeros("" + statistics.totalcost) + "元");
        // This local copy is clamped to 0 only for the min label, while the field keeps the raw
        // value for the axis. For example, a minval of -3.5 shows 0 but the axis starts at -3.5.
        float minValue = statistics.minval;
        if (minValue < 0) {
            minValue = 0;
        }
        this.maxValue = statistics.maxval;
        this.minValue = statistics.minval;

        minValueView.setText(NumberFormatUtils.trimTrailingZeros(NumberFormatUtils.formatFixed(minValue, 2)));
        maxValueView.setText(NumberFormatUtils.trimTrailingZeros(NumberFormatUtils.formatFixed(statistics.maxval, 2)));

        // Axis bounds are applied after configureChart and before setChartValue, so the new data
        // is drawn against the new range.
        configureChart();

        lineChart.getAxisRight().setAxisMinValue(this.minValue);
        lineChart.getAxisLeft().setAxisMinValue(this.minValue);
        lineChart.getAxisRight().setAxisMaxValue(maxValue);
        lineChart.getAxisLeft().setAxisMaxValue(maxValue);

        averageLine.setVisibility(VISIBLE);

        setChartValue(statistics.affairs);
    }

    /**
     * Null or empty input swaps in an empty LineData and shows noDataView. Otherwise each of the
     * first pointCount items becomes an entry, with item i at x index i and its xname as the x
     * value.
     */
    private void setChartValue(AffairsItem[] affairsItems) {

        if (affairsItems == null || affairsItems.length == 0) {
            LineData lineData = new LineData(new ArrayList<String>(), new ArrayList<LineDataSet>());
            lineChart.setData(lineData);
            lineChart.invalidate();

            yearXValuesLayout.setVisibility(GONE);
            historyXValuesLayout.setVisibility(GONE);

            setNoDataVisible(true);
        } else {
            ArrayList<Entry> yVals = new ArrayList<>();
            ArrayList<String> xValsData = new ArrayList<>();

            // Only the first pointCount items are plotted; any later items are ignored.
            for (int i = 0; i < pointCount; i++) {
                yVals.add(new Entry(affairsItems[i].value, i));
                xValsData.add(affairsItems[i].xname);
            }
            setNoDataVisible(false);
            LineDataSet lineDataSet = new LineDataSet(yVals, "");
            lineDataSet.setColor(Color.WHITE);
            lineDataSet.setCircleColor(Color.WHITE);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setLineWidth(1f);
            lineDataSet.setCircleSize(2.0f);
            lineDataSet.setFillColor(Color.WHITE);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setDrawValues(false);

            ArrayList<LineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);
            LineData lineData = new LineData(xValsData, dataSets);

            lineChart.setData(lineData);
            lineChart.invalidate();

            // 12 points use the year label row. 6 points use the history row, which takes one
            // label per child view from the items' xname and skips null items. Any other count
            // leaves both rows as they were.
            if (pointCount == 12) {
                yearXValuesLayout.setVisibility(View.VISIBLE);
                historyXValuesLayout.setVisibility(View.GONE);
                try {
                    setChartXvalue(xValsData);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (pointCount == 6) {
                historyXValuesLayout.setVisibility(View.VISIBLE);
                yearXValuesLayout.setVisibility(View.GONE);
                // The loop runs over the layout's children rather than pointCount and casts each
                // child to TextView. Each child therefore needs to be a TextView with an item at
                // the same index.
                for (int i = 0; i < historyXValuesLayout.getChildCount(); i++) {
                    if (affairsItems[i] == null)
                        continue;
                    TextView xValueItem = (TextView) historyXValuesLayout.getChildAt(i);
                    xValueItem.setText(affairsItems[i].xname);
                }
            }
        }
    }

    /**
     * Fills the year row from the x values. xValueLabel1 gets the first value plus the month
     * suffix, xValueLabel7 gets the fixed 本月 text, and labels 2 to 6 get every perCount-th value.
     */
    private void setChartXvalue(List<String> xValsData) throws ParseException {
        if (xValsData == null) {
            return;
        }
        int total = xValsData.size();
        Calendar calendar = Calendar.getInstance();

        LinearLayout.LayoutParams xValue7Params = (LinearLayout.LayoutParams) xValueLabel7.getLayoutParams();
        xValue7Params.weight = 0.5f;
        xValueLabel7.setLayoutParams(xValue7Params);
        xValueLabel7.setText("本月");
        xValueLabel1.setText(xValsData.get(0) + "月");
        // One label for every sixth of the points
        int perCount = total / 6;
        // With 12 values, perCount is 2, so j runs from 2 to 6 over indices 2, 4, 6, 8 and 10.
        // xValueLabel4 also gets the month suffix. Index 11 is not written, because 本月 stands for
        // it.
        for (int i = perCount, j = 2; i < total; i += perCount, j++) {
            switch (j) {
                case 2:
                    xValueLabel2.setText(xValsData.get(i));
                    break;
                case 3:
                    xValueLabel3.setText(xValsData.get(i));
                    break;
                case 4:
                    String date = xValsData.get(i);
                    xValueLabel4.setText(date + "月");
                    break;
                case 5:
                    xValueLabel5.setText(xValsData.get(i));
                    break;
                case 6:
                    xValueLabel6.setText(xValsData.get(i));
                    break;
            }
        }
    }

    /**
     * Only toggles noDataView. setChartValue hides the label rows itself.
     */
    public void setNoDataVisible(boolean visible) {
        if (visible) {
            noDataView.setVisibility(VISIBLE);
        } else {
            noDataView.setVisibility(GONE);
        }
    }

    public void setTitle(String title){
        titleView.setText(title);
    }
}
