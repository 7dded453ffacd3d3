/*
 * Builds the fuel-cost statistics card from fuel-bill data requested through TripApi. Like the
 * mileage card, it is set up either with a week, month or year mode (source 0) or with a natural
 * year and month (source 1), and loadData picks the request that matches. The success callback
 * chooses the count and fee titles for the period and writes the trip count and the total fuel
 * bills. It also sets the line chart's calendar, then either adds a strip bar per statistics item
 * or gives the chart an empty-state title and icon. The callback is built once in the one-argument
 * constructor and reads the period fields only when a response arrives.
 */
package app.trip.statistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import api.TripApi;
import app.media.helper.NumberFormatUtils;
import app.net.ApiCallback;
import app.trip.carbon.BaseDrivingDataView;
import com.yanzhenjie.nohttp.rest.Response;

import com.pelnotro.vcars.compat.lib.trip.entity.FuelBillsStatistics;
import com.pelnotro.vcars.compat.lib.trip.entity.StatisticsItem;
import com.pelnotro.vcars.compat.lib.trip.response.FuelBillsStatisticsResponse;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.view.StripProgressBar;

import java.util.ArrayList;
import java.util.Calendar;

public class OilCostStatisticsHolder
        extends BaseDrivingDataView{

    // 0: load by mode, 1: load by natural year / month
    public int source;
    // 1: week, 2: month, 3: year
    public int mode = -1;
    /**
     * The default is -1 rather than 0. This feeds both the Calendar month (January by default)
     * and the name trimming below.
     */
    public int month = -1;
    /**
     * Stays 0 for mode-based loads, so the year > 0 test in the name trimming never matches them.
     */
    public int year;

    /**
     * Every other constructor delegates here, so request exists before source and the period
     * fields are set.
     */
    public OilCostStatisticsHolder(Context context) {
        super(context);
        initCallback();
    }

    public OilCostStatisticsHolder(Context context, int mode) {
        this(context);
        source = 0;
        this.mode = mode;
    }

    /**
     * Natural period: month > 0 requests a single month, and anything else requests the whole
     * year.
     */
    public OilCostStatisticsHolder(Context context, int year, int month) {
        this(context);
        source = 1;

        this.year = year;
        this.month = month;
    }

    public LinearLayout barContainer;
    public ApiCallback<FuelBillsStatisticsResponse> request;

    @Override
    public void loadData() {
        // Source 0 requests by mode and source 1 requests the natural period; any other source
        // sends nothing.
        if (source == 0) {
            TripApi.getFuelBillsStatistics(mode, request, this);
        } else if (source == 1) {
            // Month 3 sends API mode 1, while month 0 or the default -1 sends 2. This local
            // shadows the mode field.
            int mode = month > 0 ? 1 : 2;
            TripApi.getFuelBillsStatisticsNatural(mode, year, month, request, this);
        }
    }

    public final void initCallback() {
        request = new ApiCallback<FuelBillsStatisticsResponse>(context) {
            public ArrayList<Object> items;

            @Override
            public void onFailed(int action, Response<FuelBillsStatisticsResponse> statisticsResponse) {
                super.onFailed(action, statisticsResponse);
                // A failed request shows the network error and does not set dataLoaded.
                showNetworkError();
            }

            @Override
            public void onSuccess(int action, FuelBillsStatisticsResponse response) {
                dataLoaded = true;
                FuelBillsStatistics statistics = response.getStatistics();

                // Defaults are the current-year titles, which stay when source 0 has a mode
                // outside 1 to 3.
                int titlePayFee = R.string.let_out_year_count_current;
                int titleOilFee = R.string.oil_cost_year_yf_current;
                // The fee figure is totalfuelbills, or 0 without statistics; the bars use maxvalue
                // instead.
                float maxValue = statistics == null ? 0 : statistics.totalfuelbills;

                lineChart.setNaturalCycle(source == 1);
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month > 0 ? month - 1 : 0);
                lineChart.setDataCalendar(c);

                /** 判断是按周、按月，还是按年查看 */
                if (source == 0) {
                    // Each mode sets its count and fee titles and, when the chart has no data,
                    // header type 1, 2 or 3 for week, month or year.
                    switch (mode) {
                        case 1:
                            titlePayFee = R.string.let_out_week_count;
                            titleOilFee = R.string.oil_cost_week_yf;
                            if ((statistics == null || statistics.maxvalue == 0)) {
                                lineChart.setTitleAndIcon("油费", R.mipmap.ic_dd_fuel_bill, 1);
                            }
                            break;

                        case 2:
                            titlePayFee = R.string.let_out_month_count;
                            titleOilFee = R.string.oil_cost_month_yf;
                            if ((statistics == null || statistics.maxvalue == 0)) {
                                lineChart.setTitleAndIcon("油费", R.mipmap.ic_dd_fuel_bill, 2);
                            }
                            break;

                        case 3:
                            titlePayFee = R.string.let_out_year_count;
                            titleOilFee = R.string.oil_cost_year_yf;
                            if ((statistics == null || statistics.maxvalue == 0)) {
                                lineChart.setTitleAndIcon("油费", R.mipmap.ic_dd_fuel_bill, 3);
                            }
                            break;
                    }
                } else if (source == 1) {
                    // A natural month gives the monthly current titles and type 2, and the whole
                    // year gives the yearly ones and type 3.
                    if (month > 0) {
                        titlePayFee = R.string.let_out_month_count_current;
                        titleOilFee = R.string.oil_cost_month_yf_current;
                        if ((statistics == null || statistics.maxvalue == 0)) {
                            lineChart.setTitleAndIcon("油费", R.mipmap.ic_dd_fuel_bill, 2);
                        }
                    } else {
                        titlePayFee = R.string.let_out_year_count_current;
                        titleOilFee = R.string.oil_cost_year_yf_current;
                        if ((statistics == null || statistics.maxvalue == 0)) {
                            lineChart.setTitleAndIcon("油费", R.mipmap.ic_dd_fuel_bill, 3);
                        }
                    }
                }
                // Both figures are drawn in main_blue: the trip count in tv_oil_cost_count and the
                // trimmed fee total in tv_oil_cost_yf.
                setFormattedTextById(titlePayFee, response.getDrivingtimes() + "",
                        R.id.tv_oil_cost_count, context.getResources().getColor(R.color.main_blue));
                setFormattedTextById(titleOilFee, NumberFormatUtils.toTrimmedString(maxValue) + "",
                        R.id.tv_oil_cost_yf, context.getResources().getColor(R.color.main_blue));

                // Bars are built only for a nonzero maxvalue, and the bar area is looked up and
                // cleared only inside this branch.
                if (statistics != null && statistics.maxvalue != 0) {
                    lineChart.setStatistics(statistics);
                    StatisticsItem[] statisticsItems = statistics.statistics;
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    barContainer = (LinearLayout) findView(R.id.ll_strip_progress_area);
                    barContainer.removeAllViews();
                    // Reverse walk, so the last item is added first, at the top, and gets true as
                    // the fifth argument.
                    for (int i = statisticsItems.length-1; i >= 0; i--) {
                        StatisticsItem item = statisticsItems[i];
                        String name = item.getDatetime();
                        // Trims in yearly mode, or for a natural load with year > 0 and a negative
                        // month; year 5 with month -1 trims, while month 0 does not. The datetime
                        // must contain a '-'.
                        if(mode == 3 || (year > 0 && month < 0)) {
                            name = name.substring(0, name.lastIndexOf("-"));
                            item.setDatetime(name);
                        }

                        // Each bar is scaled against maxvalue and labelled with the item's
                        // datetime and value in yuan.
                        StripProgressBar progressBar =
                                new StripProgressBar(context, item.getValue(), statistics.maxvalue, "元",
                                        i == statisticsItems.length-1, item.getDatetime(), item.getValue());
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                context.getResources().getDimensionPixelSize(R.dimen.progress_heigth));
                        // Every bar except the top one gets a 12 px top margin.
                        if (i != statisticsItems.length - 1) {
                            lp.topMargin = 12;
                        }
                        barContainer.addView(progressBar, lp);
                    }
                } else {
                    // Header type for the empty chart, mapped as in the title switch above and
                    // defaulting to 2, so the empty-state title is set here for every source and
                    // mode.
                    int analyzeType = 2;
                    if (source == 0) {
                        switch (mode) {
                            case 1:
                                analyzeType = 1; break;
                            case 2:
                                analyzeType = 2; break;
                            case 3:
                                analyzeType = 3; break;
                        }
                    } else if (source == 1) {
                        analyzeType = month > 0 ? 2 : 3;
                    }
                    lineChart.setTitleAndIcon("油费", R.mipmap.ic_dd_fuel_bill, analyzeType);
                }
            }
        };
    }

    /**
     * Inflated with no parent; lineChart is kept for the success callback to fill.
     */
    @SuppressLint("InflateParams")
    @Override
    public View createView(LayoutInflater inflater) {
        final View contentView;
        contentView = inflater.inflate(R.layout.oil_cost_layout, null);
        lineChart = contentView.findViewById(R.id.line_char);

        return contentView;
    }

}
