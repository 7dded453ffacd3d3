/*
 * Adapts a list of driving statistics to line chart views, one chart per row. Each row reuses the
 * recycled chart when one is given and applies the cycle flag and a copy of the calendar. It then
 * fills the chart with that row's statistics or, when none exist, with a fixed title and icon for
 * its position. The chart type is set once at construction and is used when creating charts and
 * setting placeholder titles.
 */
package app.trip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelnotro.vcars.compat.lib.trip.entity.DrivingDataStatistics;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.view.DrivingDataLineChart;

import java.util.ArrayList;
import java.util.Calendar;

public class DrivingDataAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<DrivingDataStatistics> statistics;
    public int chartType; //图形类型
    public Calendar calendar;
    public boolean naturalCycle = false;
    public DrivingDataAdapter(ArrayList<DrivingDataStatistics> dataList, Context context, int chartType, boolean naturalCycle) {
        this.statistics = dataList;
        this.context = context;
        this.chartType = chartType;
        this.naturalCycle = naturalCycle;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public int getCount() {
        // With no list at all, five placeholder rows are shown, matching the five titled cases in
        // getView.
        return statistics != null ? statistics.size() : 5;
    }

    @Override
    public Object getItem(int i) {
        // A null or empty list returns null; in getView, a null item selects the placeholder title
        // and icon.
        if (statistics != null && statistics.size() > 0)
            return statistics.get(i);
        else return null;

    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        DrivingDataLineChart chart;
        if (convertView == null) {
            chart = new DrivingDataLineChart(context, chartType);
        } else {
            chart = (DrivingDataLineChart) convertView;
        }

        chart.setNaturalCycle(naturalCycle);
        if(calendar != null)
          chart.setDataCalendar((Calendar) calendar.clone());
        // The tag is reset to the current row position, since the view may be a reused one.
        chart.setTag(position);
        DrivingDataStatistics data = (DrivingDataStatistics) getItem(position);
        if (data != null) {
          chart.setStatistics(data);
        } else {
            switch (position) {
                case 0:
                    chart.setTitleAndIcon("油费", R.mipmap.ic_dd_fuel_bill, chartType);
                    break;
                case 1:
                    chart.setTitleAndIcon("油耗", R.mipmap.ic_dd_fuel, chartType);
                    break;
                case 2:
                    chart.setTitleAndIcon("里程", R.mipmap.ic_dd_mile_gae, chartType);
                    break;
                case 3:
                    chart.setTitleAndIcon("时间", R.mipmap.ic_dd_time, chartType);
                    break;
                case 4:
                    chart.setTitleAndIcon("碳排放", R.mipmap.ic_dd_carbon_emission, chartType);

            }
        }

        return chart;
    }
}
