/*
 * Builds the mileage statistics card: it requests distance statistics from TripApi and fills the
 * layout from one shared success callback. A holder is set up either with a week, month or year
 * mode (source 0) or with a natural year and month (source 1), and loadData picks the request that
 * matches. On success the callback binds the four mileage-band rings, sets the line chart's
 * calendar and header, writes the trip count and adds one strip bar per statistics item. The
 * constructors run super(context) and initCallback before setting source and the period, so the
 * callback reads those fields only when a response arrives.
 */
package app.trip.statistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.TripApi;
import app.net.ApiCallback;
import app.trip.carbon.BaseDrivingDataView;
import com.yanzhenjie.nohttp.rest.Response;

import com.pelnotro.vcars.compat.lib.trip.entity.DrivingDataStatistics;
import com.pelnotro.vcars.compat.lib.trip.entity.StatisticsDrivingTag;
import com.pelnotro.vcars.compat.lib.trip.entity.StatisticsItem;
import com.pelnotro.vcars.compat.lib.trip.response.DistanceStatisticsResponse;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.view.CircleProgress;
import com.pelnotro.vcars.trip.view.StripProgressBar;

import java.util.Calendar;

/**
 * 里程统计
 */
@SuppressLint("InflateParams")
public class MileageStatisticsHolder
        extends BaseDrivingDataView{
    // 1: week, 2: month, 3: year
    public int mode = -1;
    // 0: load by mode, 1: load by natural year / month
    public int source;
    public int year;
    public int month;

    /**
     * Every other constructor delegates here, so request exists before source, mode, year or month
     * are set.
     */
    public MileageStatisticsHolder(Context context) {
        super(context);
        initCallback();
    }

    /**
     * Mode-based load, in which year and month keep their default 0.
     */
    public MileageStatisticsHolder(Context context, int mode) {
        this(context);
        this.mode = mode;
        source = 0;
    }

    /**
     * Natural-period load: month 0 or less means the whole year, because both loadData and the
     * header choice test month > 0.
     */
    public MileageStatisticsHolder(Context context, int year, int month) {
        this(context);
        source = 1;

        this.year = year;
        this.month = month;
    }

    public LinearLayout barContainer;
    public ApiCallback<DistanceStatisticsResponse> request;

    /**
     * Final, so a subclass cannot override it while it runs from the constructor.
     */
    public final void initCallback() {
        request = new ApiCallback<DistanceStatisticsResponse>(context) {
            @Override
            public void onFailed(int action, Response<DistanceStatisticsResponse> statisticsResponse) {
                super.onFailed(action, statisticsResponse);
                // A failed request shows the network error and leaves dataLoaded unchanged.
                showNetworkError();
            }

            @Override
            public void onSucceed(int what, Response<DistanceStatisticsResponse> statisticsResponse) {
                super.onSucceed(what, statisticsResponse);
            }

            @Override
            public void postFinish(int what) {
                super.postFinish(what);
            }

            @Override
            public void onSuccess(int action, DistanceStatisticsResponse response) {
                // dataLoaded is set even for a null response, which then returns and leaves the
                // existing views as they are.
                dataLoaded = true;
                if (response == null) return;
                // The bar area is cleared on each successful response, so a reload replaces the
                // old bars instead of appending to them.
                barContainer = (LinearLayout) findView(R.id.ll_strip_progress_area);
                barContainer.removeAllViews();

                StatisticsDrivingTag[] tags = response.drivingtag;
                DrivingDataStatistics statistics = response.statistics;

                // Without tags, four default slots are still bound so each ring shows 0; with tags
                // there is one pass per tag.
                for (int pos = 0; pos < (tags == null ? 4 : tags.length); pos++) {
                    StatisticsDrivingTag tag = (tags == null) ? null : tags[pos];

                    int allValue = 0;
                    // Default key per slot: slot 0 gives 1 (ll_mileage_zero), 1 gives 8
                    // (ll_mileage_short), 2 gives 19 (ll_mileage_mezzo) and 3 gives 10
                    // (ll_mileage_long), matching the switch cases.
                    int miType = tag != null ? tag.key : (pos == 0 ? 1
                            : (pos == 1 ? 8 :
                            (pos == 2 ? 19 : (pos == 3 ? 10 : 1))));
                    // String form of the tag value, or "0" without a tag; Float.parseFloat below
                    // turns it back into the ring's progress.
                    String tagValue = (tag != null ? tag.value : 0) + "";

                    // Each band binds its ring with the tag value against the total drivingtimes,
                    // so value 3 with drivingtimes 12 gives progress 3 of max 12. Keys other than
                    // these four are skipped.
                    switch (miType) {
                        case 19/*中里程*/:
                            allValue = response.drivingtimes;
                            bindMileageItem(R.id.ll_mileage_mezzo, context.getResources().getColor(
                                    R.color.base_blue), Float.parseFloat(tagValue), allValue, R.string.mileage_mezzo_count);
                            break;
                        case 10 /*长里程*/:
                            allValue = response.drivingtimes;
                            bindMileageItem(R.id.ll_mileage_long, context.getResources().getColor(
                                    R.color.progress_ch), Float.parseFloat(tagValue), allValue, R.string.mileage_long_count);
                            break;
                        case 8/*短里程*/:
                            allValue = response.drivingtimes;
                            bindMileageItem(R.id.ll_mileage_short, context.getResources().getColor(
                                    R.color.green2), Float.parseFloat(tagValue), allValue, R.string.mileage_short_count);
                            break;
                        case 1/*零里程*/:
                            allValue = response.drivingtimes;
                            bindMileageItem(R.id.ll_mileage_zero, context.getResources().getColor(
                                    R.color.progressbar_yellow_start_fg), Float.parseFloat(tagValue), allValue, R.string.mileage_zero_count);
                            break;
                    }
                }

                // init line chart
                lineChart.setNaturalCycle(source == 1);
                // Calendar months are 0-based, hence month - 1. With month 0 (a whole year)
                // January is set, so the year stays.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month > 0 ? month - 1 : 0);
                lineChart.setDataCalendar(c);

                // Fallback header of total-count title and type 2, kept when source 0 has a mode
                // outside 1 to 3.
                int titleRes = R.string.analyze_time_total_count;
                int headerType = 2;
                switch (source) {
                    case 0:
                        switch (mode) {
                            case 1:
                                titleRes = R.string.analyze_time_total_count;
                                headerType = 1;
                                break;

                            case 2:
                                titleRes = R.string.analyze_month_total_count;
                                headerType = 2;
                                break;

                            case 3:
                                titleRes = R.string.analyze_year_total_count;
                                headerType = 3;
                                break;
                        }
                        break;

                    case 1:
                        // For a natural period, month > 0 picks the monthly title and type 2, and
                        // anything else picks the yearly title and type 3; month 0 gives type 3.
                        titleRes = month > 0 ? R.string.analyze_month_total_count_current : R.string.analyze_year_total_count_current;
                        headerType = month > 0 ? 2 : 3;
                        break;
                }

                int textColor = context.getResources().getColor(R.color.base_blue);
                // The trip count fills the chosen title format and is drawn in base_blue into
                // tv_mileage_count.
                setFormattedTextById(
                        titleRes,
                        String.valueOf(response.drivingtimes) + "",
                        R.id.tv_mileage_count,
                        textColor);

                // Chart data and bars appear only when statistics exist with a nonzero maxvalue;
                // otherwise the chart gets only its title, icon and header type.
                if (statistics != null && statistics.maxvalue != 0) {
                    lineChart.setStatistics(statistics);

                    StatisticsItem[] items = statistics.statistics;
                    // Walks the items from last to first, so the last item is added at the top and
                    // gets true as the fifth argument.
                    for (int i = items.length - 1; i >= 0; i--) {
                        StatisticsItem item = items[i];
                        String name = item.getDatetime();
                        if (mode == 3) {
                            // Yearly mode drops the part after the last '-', so "a-b-c" becomes
                            // "a-b", and the datetime must contain a '-'. The trimmed name is
                            // written back into the item and used as the bar label below.
                            name = name.substring(0, name.lastIndexOf("-"));
                            item.setDatetime(name);
                        }

                        // Each bar is scaled against statistics.maxvalue and labelled with the
                        // item's datetime and value in kilometres.
                        StripProgressBar progressBar =
                                new StripProgressBar(context, item.value, statistics.maxvalue, " 公里",
                                        i == items.length - 1, item.datetime, item.value);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                context.getResources().getDimensionPixelSize(R.dimen.progress_heigth));
                        // Every bar except the top one gets a 12 px top margin for spacing.
                        if (i != items.length - 1) {
                            lp.topMargin = 12;
                        }
                        barContainer.addView(progressBar, lp);
                    }
                } else {
                    lineChart.setTitleAndIcon("里程", R.mipmap.ic_dd_mile_gae, headerType);
                }
            }
        };
    }

    /**
     * Source 0 requests by mode and source 1 requests the natural period; any other source sends
     * nothing.
     */
    @Override
    public void loadData() {
        if (source == 0) {
            TripApi.getDistanceStatistics(mode, request, this);
        } else if (source == 1) {
            // API mode for natural loads: month 5 sends 1, while month 0 sends 2. This local
            // shadows the mode field.
            int mode = month > 0 ? 1 : 2;
            TripApi.getDistanceStatisticsNatural(mode, year, month, request, this);
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params from XML are not applied;
        // lineChart is kept for the success callback.
        View contentView = inflater.inflate(R.layout.mileage_analyze_layout, null);
        lineChart = contentView.findViewById(R.id.line_char);
        return contentView;
    }

    /**
     * Binds one band's ring and caption, with progress as the band's count and maxValue as the
     * total trip count.
     */
    public final void bindMileageItem(int layoutResId, int fgColor, float progress, float maxValue, int descRes) {
        View parentView = findView(layoutResId);
        CircleProgress circleProgress = parentView.findViewById(R.id.cpb_progress);
        circleProgress.setProgress(progress, maxValue, fgColor);
        circleProgress.invalidate();

        TextView tvDesc = parentView.findViewById(R.id.tv_desc);
        // The caption shows the count truncated to an int, so 3.0 becomes "3".
        tvDesc.setText(String.format(context.getString(descRes), (int) progress + ""));
    }
}
