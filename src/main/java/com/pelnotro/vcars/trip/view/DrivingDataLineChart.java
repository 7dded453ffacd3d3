/*
 * Builds a card for one driving statistic: title and icon, a total, an average, a filled white
 * line chart with min and max labels, and seven x-axis labels where xValue1View holds the oldest
 * point and xValue7View the newest. setStatistics fills everything from a DrivingDataStatistics,
 * picking the total and average through annotated fields, then hands the points to setChartValue,
 * which relabels the axis from the entries' dates. clearData resets the card and writes
 * placeholder axis labels chosen by chartType; with naturalCycle on, it anchors those labels on
 * the shared data calendar and moves that calendar in place.
 */
package com.pelnotro.vcars.trip.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import util.DensityUtil;

import com.github.mikephil.charting.charts.GradientLineChart;
import com.pelnotro.vcars.compat.lib.trip.entity.DrivingDataAverage;
import com.pelnotro.vcars.compat.lib.trip.entity.DrivingDataStatistics;
import com.pelnotro.vcars.compat.lib.trip.entity.DrivingDataTotal;
import com.pelnotro.vcars.compat.lib.trip.entity.StatisticsItem;
import com.pelnotro.vcars.trip.R;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DrivingDataLineChart extends RelativeLayout {

    public TextView titleView;
    public TextView valueView;
    public TextView unitView;
    public TextView dailyAverageView;
    public TextView tagView;
    public GradientLineChart lineChart;
    public TextView maxValueView;
    public TextView minValueView;
    public TextView xValue1View;
    public TextView xValue2View;
    public TextView xValue3View;
    public TextView xValue4View;
    public TextView xValue5View;
    public TextView xValue6View;
    public TextView xValue7View;
    public View middleLineView;
    public TextView noDataView;
    public float maxValue;
    public float minValue;
    /**
     * Selects the placeholder axis labels in clearData: 1 a week of days, 2 about a month of days,
     * 3 about a year of months; 0 writes no labels.
     */
    public int chartType = 0;
    /**
     * Initialised to now in initView; only the naturalCycle branches of clearData read it, and
     * they change its date in place.
     */
    public Calendar calendar;
    public boolean naturalCycle = false;


    public DrivingDataLineChart(Context context, int chartType) {
        super(context);
        this.chartType = chartType;
        initView(context);
    }

    public DrivingDataLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflates the layout with this as parent, so its views become children of this card.
        View view = View.inflate(context, R.layout.item_driving_data_line_chart, this);
        titleView = (TextView) view.findViewById(R.id.txt_iddlc_title);
        valueView = (TextView) view.findViewById(R.id.txt_iddlc_value);
        tagView = (TextView) view.findViewById(R.id.txt_iddlc_tag);
        unitView = (TextView) view.findViewById(R.id.txt_iddlc_daily_average_unit);
        dailyAverageView = (TextView) view.findViewById(R.id.txt_iddlc_daily_average);
        lineChart = (GradientLineChart) view.findViewById(R.id.lic_iddlc_line_chart);
        maxValueView = (TextView) view.findViewById(R.id.txt_iddlc_max_value);
        minValueView = (TextView) view.findViewById(R.id.txt_iddlc_min_value);
        LinearLayout xValues = (LinearLayout) view.findViewById(R.id.lil_iddlc_x_values);
        xValue1View = (TextView) view.findViewById(R.id.txt_iddlc_x_value1);
        xValue2View = (TextView) view.findViewById(R.id.txt_iddlc_x_value2);
        xValue3View = (TextView) view.findViewById(R.id.txt_iddlc_x_value3);
        xValue4View = (TextView) view.findViewById(R.id.txt_iddlc_x_value4);
        xValue5View = (TextView) view.findViewById(R.id.txt_iddlc_x_value5);
        xValue6View = (TextView) view.findViewById(R.id.txt_iddlc_x_value6);
        xValue7View = (TextView) view.findViewById(R.id.txt_iddlc_x_value7);
        middleLineView = view.findViewById(R.id.viw_iddlc_line_middle);
        noDataView = (TextView) view.findViewById(R.id.txt_iddlc_nodata_view);
        lineChart.setNoDataTextDescription("");
        lineChart.setDescription("");
        lineChart.setNoDataText("");
        setPadding(DensityUtil.dp2px(12.0F), DensityUtil.dp2px(6.0F), DensityUtil.dp2px(12.0F), DensityUtil.dp2px(6.0F));
        setBackgroundResource(R.drawable.bg_driving_data_item);
        calendar = Calendar.getInstance();
    }

    public void setStatistics(DrivingDataStatistics statistics) {
        // A null statistics object resets the card without touching the title or icon.
        if (statistics == null) {
            clearData();
            return;
        }
        titleView.setText(statistics.title);
        valueView.setCompoundDrawablesWithIntrinsicBounds(statistics.iconId, 0, 0, 0);

        // Both bounds zero counts as no data; the title and icon above are still applied.
        if (statistics.maxvalue == 0 && statistics.minvalue == 0) {
            clearData();
            return;
        }

        maxValue = statistics.maxvalue;
        minValue = statistics.minvalue;
        maxValueView.setText(maxValue + "");
        minValueView.setText(minValue + "");
        middleLineView.setVisibility(VISIBLE);
        tagView.setText("累计");
        float total = 0.0f;
        float average = 0.0f;
        // getDeclaredFields sees only fields declared on the runtime class, not inherited ones,
        // and a later field with the same annotation overwrites an earlier one. A field not
        // accessible from here throws IllegalAccessException, which is logged and leaves that
        // value at 0.
        for (Field field : statistics.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(DrivingDataTotal.class)) {
                try {
                    total = field.getFloat(statistics);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else if (field.isAnnotationPresent(DrivingDataAverage.class)) {
                try {
                    average = field.getFloat(statistics);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        dailyAverageView.setText(average + "");
        // The unit is appended straight to the float, e.g. total 12.5 and unit km gives 12.5km.
        valueView.setText(total + statistics.unit);

        configureChart();

        // When every value equals the average the axis range would be zero, so it is widened by
        // 0.1 each way; e.g. all values 5 give an axis from 4.9 to 5.1. Otherwise the axes span
        // exactly min to max.
        if (maxValue == minValue && maxValue == average && minValue == average) {
            lineChart.getAxisRight().setAxisMinValue(minValue - 0.1f);
            lineChart.getAxisLeft().setAxisMinValue(minValue - 0.1f);
            lineChart.getAxisRight().setAxisMaxValue(maxValue + 0.1f);
            lineChart.getAxisLeft().setAxisMaxValue(maxValue + 0.1f);
        } else {
            lineChart.getAxisRight().setAxisMinValue(minValue);
            lineChart.getAxisLeft().setAxisMinValue(minValue);
            lineChart.getAxisRight().setAxisMaxValue(maxValue);
            lineChart.getAxisLeft().setAxisMaxValue(maxValue);
        }
        setChartValue(statistics.statistics);
    }

    /**
     * Strips the chart to the plotted line alone: no description, legend, grid, borders, axes,
     * touch or highlight. Both setStatistics and clearData call it before setting data.
     */
    public final void configureChart() {
        lineChart.setDescription("");// 数据描述
        lineChart.setNoDataText("");// 没有数据时显示的文字
        lineChart.setNoDataTextDescription("");
        lineChart.getAxisRight().setDrawGridLines(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.setDrawBorders(false);
        lineChart.setTouchEnabled(false); // 设置是否可以触摸
        lineChart.setDrawGridBackground(false);// 是否显示表格颜色
        lineChart.setHighlightEnabled(false);
        lineChart.setBackgroundColor(Color.TRANSPARENT);
        lineChart.getLegend().setEnabled(false);
        lineChart.getXAxis().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
    }

    public void clearData() {
        dailyAverageView.setText("--");
        valueView.setText("--");
        maxValueView.setText("");
        minValueView.setText("");
        maxValue = 0.0f;
        minValue = 0.0f;
        middleLineView.setVisibility(GONE);
        unitView.setText("");
        tagView.setText("");
        unitView.setText("");
        noDataView.setVisibility(VISIBLE);
        configureChart();
        // An empty data set replaces any earlier series so the chart draws nothing.
        lineChart.setData(new LineData(new ArrayList(), new ArrayList()));
        lineChart.invalidate();
        List<String> valueList = new ArrayList<>();
        // In each branch valueList index 0 is the newest label and later entries go back in time;
        // the loop at the end maps index 0 to xValue7View down to index 6 on xValue1View.
        if (chartType == 1) {
            SimpleDateFormat sdd = new SimpleDateFormat("M月d日");
            SimpleDateFormat sd = new SimpleDateFormat("d");
            Calendar calendar = Calendar.getInstance();
            valueList.add("今天");
            // Steps back one day per entry, with loop indexes 2 and 5 carrying the month; e.g. on
            // the 15th: 今天, 14, 13, M月12日, 11, 10, M月9日, while the eighth label, 7 days back, has
            // no view and is dropped.
            for (int i = 0; i < 7; i++) {
                shiftDays(calendar, 1);
                if (i == 2 || i == 5) {
                    valueList.add(sdd.format(calendar.getTime()));
                } else {
                    valueList.add(sd.format(calendar.getTime()));
                }
            }
            unitView.setText("日平均值：");
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) xValue7View.getLayoutParams();
            params1.weight = 1.0f;
            xValue7View.setLayoutParams(params1);
        } else if (chartType == 2) {
            SimpleDateFormat sdd = new SimpleDateFormat("M月d日");
            SimpleDateFormat sd = new SimpleDateFormat("d");
            Calendar calendar = Calendar.getInstance();
            if (naturalCycle) {
                // 直接在数据日历上移动日期
                Calendar calendar2 = this.calendar;
                // Walks back from the month's last day in steps of 5 and ends on day 1: a 31-day
                // month gives 31, 26, 21, M月16日, 11, 6, M月1日, a 28-day month 28, 23, 18, M月13日, 8,
                // 3, M月1日. Twenty-five days back from a last day of at least 28 stays in the same
                // month, and the data calendar is left on day 1.
                calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH));
                valueList.add(sd.format(calendar2.getTime()));
                calendar2.add(Calendar.DAY_OF_MONTH, -5);
                valueList.add(sd.format(calendar2.getTime()));
                calendar2.add(Calendar.DAY_OF_MONTH, -5);
                valueList.add(sd.format(calendar2.getTime()));
                calendar2.add(Calendar.DAY_OF_MONTH, -5);
                valueList.add(sdd.format(calendar2.getTime()));
                calendar2.add(Calendar.DAY_OF_MONTH, -5);
                valueList.add(sd.format(calendar2.getTime()));
                calendar2.add(Calendar.DAY_OF_MONTH, -5);
                valueList.add(sd.format(calendar2.getTime()));
                calendar2.set(Calendar.DAY_OF_MONTH, 1);
                valueList.add(sdd.format(calendar2.getTime()));
            } else {
                valueList.add("今天");
                for (int i = 0; i < 7; i++) {
                    // Goes back 4 days first and then 5 at a time, so shown labels sit 0, 4, 9,
                    // 14, 19, 24 and 29 days back, the 14- and 29-day ones with the month; the
                    // 34-day entry has no view.
                    if (i == 0) {
                        shiftDays(calendar, 4);
                    } else {
                        shiftDays(calendar, 5);
                    }
                    if (i == 2 || i == 5) {
                        valueList.add(sdd.format(calendar.getTime()));
                    } else {
                        valueList.add(sd.format(calendar.getTime()));
                    }
                }
            }
            unitView.setText("日平均值：");
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) xValue7View.getLayoutParams();
            params1.weight = 1.0f;
            xValue7View.setLayoutParams(params1);
        } else if (chartType == 3) {
            SimpleDateFormat sdd = new SimpleDateFormat("M月");
            SimpleDateFormat sd = new SimpleDateFormat("M");
            Calendar calendar = Calendar.getInstance();
            if (naturalCycle) {
                // 直接在数据日历上移动月份
                Calendar calendar2 = this.calendar;
                // Labels December, November, then every second month to March, and January, with
                // the month suffix on July and January: 12, 11, 9, 7月, 5, 3, 1月. The data calendar
                // is left on January of its year.
                calendar2.set(Calendar.MONTH, Calendar.DECEMBER);
                valueList.add(sd.format(calendar2.getTime()));
                calendar2.add(Calendar.MONTH, -1);
                valueList.add(sd.format(calendar2.getTime()));
                calendar2.add(Calendar.MONTH, -2);
                valueList.add(sd.format(calendar2.getTime()));
                calendar2.add(Calendar.MONTH, -2);
                valueList.add(sdd.format(calendar2.getTime()));
                calendar2.add(Calendar.MONTH, -2);
                valueList.add(sd.format(calendar2.getTime()));
                calendar2.add(Calendar.MONTH, -2);
                valueList.add(sd.format(calendar2.getTime()));
                calendar2.set(Calendar.MONTH, Calendar.JANUARY);
                valueList.add(sdd.format(calendar2.getTime()));
            } else {
                valueList.add("本月");
                for (int i = 0; i < 7; i++) {
                    if (i == 0) {
                        // One month back, then two at a time: shown labels are 本月 and 1, 3, 5, 7,
                        // 9, 11 months back, the 5- and 11-month ones with the month suffix; the
                        // 13-month entry has no view.
                        shiftMonths(calendar, 1);
                    } else {
                        shiftMonths(calendar, 2);
                    }
                    if (i == 2 || i == 5) {
                        valueList.add(sdd.format(calendar.getTime()));
                    } else {
                        valueList.add(sd.format(calendar.getTime()));
                    }
                }
            }
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) xValue7View.getLayoutParams();
            // Month charts give the newest label half the layout weight that day charts use.
            params1.weight = 0.5f;
            xValue7View.setLayoutParams(params1);
            unitView.setText("月平均值：");
        }
        for (int i = 0; i < valueList.size(); i++) {
            switch (i) {
                case 0:
                    xValue7View.setText(valueList.get(i));
                    break;
                case 1:
                    xValue6View.setText(valueList.get(i));
                    break;
                case 2:
                    xValue5View.setText(valueList.get(i));
                    break;
                case 3:
                    xValue4View.setText(valueList.get(i));
                    break;
                case 4:
                    xValue3View.setText(valueList.get(i));
                    break;
                case 5:
                    xValue2View.setText(valueList.get(i));
                    break;
                case 6:
                    xValue1View.setText(valueList.get(i));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each entry's position in the array becomes its x index and its datetime string the x label;
     * an empty or null array leaves the chart and noDataView as they were.
     */
    private void setChartValue(StatisticsItem[] entities) {
        if (entities == null || entities.length == 0) {
            return;
        }
        List<Entry> yValues = new ArrayList<>();
        List<String> xValues = new ArrayList<>();

        for (int i = 0; i < entities.length; i++) {
            Entry entry = new Entry(entities[i].value, i);
            yValues.add(entry);
            // These strings are later parsed as yyyy-MM-dd, so datetime must print in that form;
            // otherwise the ParseException is logged and the axis labels stay partly updated.
            xValues.add(entities[i].datetime + "");
        }

        LineDataSet lineDataSet = new LineDataSet(yValues, "");
        lineDataSet.setColor(Color.WHITE);
        lineDataSet.setCircleColor(Color.WHITE);
        // Drawn as a white filled area without point markers or value text.
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleSize(2.0f);

        lineDataSet.setFillColor(Color.WHITE);

        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawValues(false);

        List<LineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        LineData lineData = new LineData(xValues, dataSets); // 创建线性数据
        lineChart.setData(lineData); // 加载数据
        lineChart.invalidate();
        noDataView.setVisibility(GONE);
        try {
            setChartXvalue(xValues);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void setChartXvalue(List<String> valueList) throws ParseException {
        if (valueList == null) {
            return;
        }
        int length = valueList.size();
        SimpleDateFormat sdd = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sd = new SimpleDateFormat("M月d日");
        int field = Calendar.DAY_OF_MONTH;
        Calendar calendar = Calendar.getInstance();
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) xValue7View.getLayoutParams();
        // Exactly 12 entries are treated as a year of months; any other count as days.
        if (length == 12) {
            unitView.setText("月平均值：");
            sd.applyPattern("M月");
            params1.weight = 0.5f;
            field = Calendar.MONTH;
        } else {
            params1.weight = 1.0f;
            unitView.setText("日平均值：");
        }
        xValue7View.setLayoutParams(params1);
        // With naturalCycle the newest label comes from the last entry's date; otherwise it reads
        // 本月 for 12 entries and 今天 for any other count.
        if (naturalCycle) {
            Date date7 = sdd.parse(valueList.get(valueList.size() - 1));
            calendar.setTime(date7);
            if (length == 12) {
                xValue7View.setText(calendar.get(Calendar.MONTH) + 1 + "");
            } else {
                xValue7View.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
            }
        } else {
            xValue7View.setText(length == 12 ? "本月" : "今天");
        }
        // The oldest entry fills xValue1View with the month included, e.g. 3月5日, or 3月 for 12
        // entries.
        Date date1 = sdd.parse(valueList.get(0));
        xValue1View.setText(sd.format(date1));

        // Picks every count-th entry for xValue2View to xValue6View, with xValue4View carrying the
        // month; e.g. 30 entries give count 5 and labels from entries 5, 10, 15, 20 and 25, and 12
        // entries use 2, 4, 6, 8, 10. With 7 entries count is 1 and entry 6 reaches j = 7, which
        // has no view; fewer than 6 entries leave the higher views with their earlier text.
        int count = Math.max(1, length / 6);

        for (int i = count, j = 2; i < length; i = i + count) {
            Date date = sdd.parse(valueList.get(i));
            calendar.setTime(date);
            String value = field == Calendar.MONTH ? calendar.get(Calendar.MONTH) + 1 + "" : calendar.get(Calendar.DAY_OF_MONTH) + "";
            switch (j) {
                case 6:
                    xValue6View.setText(value);
                    break;
                case 5:
                    xValue5View.setText(value);
                    break;
                case 4:
                    xValue4View.setText(sd.format(date));
                    break;
                case 3:
                    xValue3View.setText(value);
                    break;
                case 2:
                    xValue2View.setText(value);
                    break;
                default:
                    break;
            }
            j++;
        }
    }

    public void setTitleAndIcon(String title, int iconId, int chartType) {
        this.chartType = chartType;
        // chartType is set first so clearData writes placeholder labels for the new type; the
        // average text is then blanked instead of the -- that clearData leaves.
        clearData();
        titleView.setText(title);
        valueView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        dailyAverageView.setText("");
    }

    public final Calendar shiftDays(Calendar calendar, int day) {
        // Sets the day to day minus the given amount and relies on the lenient Calendar to roll a
        // zero or negative day into earlier months; e.g. the 3rd minus 4 lands on the
        // second-to-last day of the previous month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - day);
        return calendar;
    }

    public final Calendar shiftMonths(Calendar calendar, int month) {
        // Moves back by the given months; add pins the day to the target month's last day when
        // that month is shorter.
        calendar.add(Calendar.MONTH, -month);
        return calendar;
    }

    public Calendar getDataCalendar() {
        return calendar;
    }

    public void setDataCalendar(Calendar calendar) {
        // Stores the caller's object itself, so the naturalCycle branches of clearData move the
        // caller's calendar too.
        this.calendar = calendar;
    }

    /**
     * 是否按数据日历所在的自然月或自然年显示横轴刻度
     *
     * @param naturalCycle 为 true 时按自然周期显示
     */
    public void setNaturalCycle(boolean naturalCycle) {
        // Only stored; it takes effect on the next clearData or setStatistics call.
        this.naturalCycle = naturalCycle;
    }
}
