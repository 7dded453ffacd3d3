/*
 * Shows carbon-emission statistics for either a fixed range (week, month or year, chosen by
 * timeRange) or a natural month or year, depending on which constructor ran. createView inflates
 * the layout and caches its views. loadData sends the matching TripApi request, and the callback
 * built in initCallback fills the tree icons, the count and total labels, the line chart and a
 * stack of progress bars. createView must run before a response arrives, because the callback
 * writes to the cached views.
 */
package app.trip.carbon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.TripApi;
import app.media.helper.NumberFormatUtils;
import app.net.ApiCallback;
import com.yanzhenjie.nohttp.rest.Response;

import com.pelnotro.vcars.compat.lib.trip.entity.CarbonEmissionStatistics;
import com.pelnotro.vcars.compat.lib.trip.entity.StatisticsItem;
import com.pelnotro.vcars.compat.lib.trip.response.CarbonEmissionStatisticsResponse;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.view.DrivingDataLineChart;
import com.pelnotro.vcars.trip.view.StripProgressBar;

import java.util.Calendar;

/**
 * 碳排放界面
 */
@SuppressLint("InflateParams")
public class CarbonEmissionView extends BaseDrivingDataView {
    private TextView treeText;
    private ApiCallback<CarbonEmissionStatisticsResponse> statisticsCallback;
    /**
     * Fixed-range code used with cycleType 0: 1 is week, 2 is month, 3 is year. -1 means no range
     * was given, and then onSuccess sets no count or total labels.
     */
    private int timeRange = -1;
    private TextView treeDescText;
    private DrivingDataLineChart drivingChart;
    //0：固定时间段，1：自然月/自然年
    private int cycleType;
    /**
     * For natural cycles, month is 1-based; zero or less selects the whole year.
     */
    private int month;
    private int year;
    private ImageView treeIcon;
    private LinearLayout stripProgressArea;
    private LinearLayout treeContainer;

    /**
     * Chains to the one-argument constructor first, so the callback exists before the range is
     * stored. Used alone, that constructor leaves cycleType 0 and timeRange -1.
     */
    public CarbonEmissionView(Context context,int range) {
        this(context);
        this.timeRange = range;
        cycleType = 0;
    }

    public CarbonEmissionView(Context context) {
        super(context);

        initCallback();
    }

    public CarbonEmissionView(Context context,int year,int month) {
        this(context);
        cycleType = 1;
        this.year = year;
        this.month = month;
    }

    @Override
    public void loadData() {
        if(this.cycleType == 0) {
            TripApi.getCarbonEmissionStatistics(timeRange, statisticsCallback,this);
        } else if(this.cycleType == 1){
            // Request type 2 asks for the whole natural year and 1 for a single month, matching
            // how month <= 0 is read in onSuccess.
            int type = this.month <= 0 ? 2 : 1;
            TripApi.getCarbonEmissionStatisticsNatural(type,year,this.month,statisticsCallback,this);
        }
    }

    private void initCallback(){
        statisticsCallback = new ApiCallback<CarbonEmissionStatisticsResponse>(context) {
            @Override
            public void onFailed(int reqId, Response<CarbonEmissionStatisticsResponse> response) {
                super.onFailed(reqId, response);

                // showNetworkError does nothing if an earlier response already filled the view.
                showNetworkError();
            }

            @Override
            public void onSuccess(int reqId, CarbonEmissionStatisticsResponse data) {
                // Set before any view update, so a later failed retry keeps this content instead
                // of showing the error page.
                dataLoaded = true;

                float tree = data.getTreeplanting();
                CarbonEmissionStatistics statistics = data.statistics;
                if(statistics != null && statistics.maxvalue !=0 && tree != 0){
                    // Any fraction below one still shows one tree icon, so a small nonzero value
                    // stays visible.
                    if(tree > 0 && tree < 1){
                        tree = 1;
                    }
                    Integer maxTreeSize = 7;

                    // At most seven icons are drawn. For example, 9.5 gives seven icons plus the
                    // plus-sign icon added below, while exactly 7 gives seven icons and no plus
                    // sign.
                    int treeSize = tree > maxTreeSize ? maxTreeSize : Integer.parseInt(NumberFormatUtils.formatWithoutDecimals(tree));
                    // Clearing first stops a reload from stacking new icons onto earlier ones.
                    treeContainer.removeAllViews();
                    for(int i=0;i<treeSize;i++){
                        treeContainer.setVisibility(View.VISIBLE);
                        // Each new icon reuses the layout parameters of the template tree image,
                        // so added icons share its size and margins.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) treeIcon.getLayoutParams();//获图片的布局参数
                        ImageView imageView = new ImageView(context);
                        imageView.setImageResource(R.mipmap.let_out_tree);//添加的图片
                        treeContainer.addView(imageView,params);
                    }

                    if(tree > maxTreeSize){
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) treeIcon.getLayoutParams();//获图片的布局参数
                        ImageView imageView = new ImageView(context);
                        imageView.setImageResource(R.mipmap.plus_sign);//添加的图片
                        treeContainer.addView(imageView,params);
                    }

                    // The label shows the unclamped treeplanting value, not the icon count.
                    treeText.setText(context.getString(R.string.let_out_tree,NumberFormatUtils.toTrimmedString(data.getTreeplanting()) + ""));
                } else {
                    treeContainer.setVisibility(View.INVISIBLE);
                    treeText.setText(context.getString(R.string.let_out_tree,0 + ""));
                }

                float total = statistics == null ? 0 : statistics.totalcarbonemission;
                // Chart period code: 1 is week, 2 is month, 3 is year. It stays 2 when no branch
                // below matches, and it is only used when there is nothing to plot.
                int type = 2;
                drivingChart.setNaturalCycle(cycleType == 1);
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR,year);
                // Calendar months are zero-based, so month 3 becomes index 2. A whole-year query
                // (month <= 0) uses January, and for fixed ranges year and month are both still 0.
                calendar.set(Calendar.MONTH,month > 0 ? month-1 : 0);
                drivingChart.setDataCalendar(calendar);

                if(cycleType == 0) {
                    if (timeRange == 1) {
                        //周报
                        setFormattedTextById(R.string.let_out_week_count, data.getDrivingtimes() + "", R.id.tv_let_out_count, context.getResources().getColor(R.color.main_blue));
                        // The weekly total goes through toTrimmedString, while the monthly and
                        // yearly branches use the float's default string form.
                        setFormattedTextById(R.string.let_out_week_fp, NumberFormatUtils.toTrimmedString(total) + "", R.id.tv_let_out_pf, context.getResources().getColor(R.color.main_blue));
                        treeDescText.setText(context.getString(R.string.let_out_tree_desc, "周"));
                        type = 1;
                    } else if (timeRange == 2) {
                        //月报
                        setFormattedTextById(R.string.let_out_month_count, data.getDrivingtimes() + "", R.id.tv_let_out_count, context.getResources().getColor(R.color.main_blue));
                        setFormattedTextById(R.string.let_out_month_fp, total + "", R.id.tv_let_out_pf, context.getResources().getColor(R.color.main_blue));
                        treeDescText.setText(context.getString(R.string.let_out_tree_desc, "月"));
                        type = 2;
                    } else if (timeRange == 3) {
                        //年报
                        setFormattedTextById(R.string.let_out_year_count, data.getDrivingtimes() + "", R.id.tv_let_out_count, context.getResources().getColor(R.color.main_blue));
                        setFormattedTextById(R.string.let_out_year_fp, total + "", R.id.tv_let_out_pf, context.getResources().getColor(R.color.main_blue));
                        treeDescText.setText(context.getString(R.string.let_out_tree_desc, "年"));
                        type = 3;
                    }
                }

                if(cycleType == 1){
                    //自然月和自然年
                    if(month > 0){
                        //自然月
                        setFormattedTextById(R.string.let_out_month_count_current, data.getDrivingtimes() + "", R.id.tv_let_out_count, context.getResources().getColor(R.color.main_blue));
                        setFormattedTextById(R.string.let_out_month_fp_current, total + "", R.id.tv_let_out_pf, context.getResources().getColor(R.color.main_blue));
                        treeDescText.setText(context.getString(R.string.let_out_tree_desc, "月"));
                        type = 2;
                    } else{
                        //自然年
                        setFormattedTextById(R.string.let_out_year_count_current, data.getDrivingtimes() + "", R.id.tv_let_out_count, context.getResources().getColor(R.color.main_blue));
                        setFormattedTextById(R.string.let_out_year_fp_current, total + "", R.id.tv_let_out_pf, context.getResources().getColor(R.color.main_blue));
                        treeDescText.setText(context.getString(R.string.let_out_tree_desc, "年"));
                        type = 3;
                    }
                }

                // A zero maxvalue is treated as no data: no bars are built and the chart only gets
                // a title, icon and period type.
                if(statistics != null && statistics.maxvalue != 0){
                    // The bar container is looked up here through the base class findView rather
                    // than cached in createView.
                    stripProgressArea = (LinearLayout) findView(R.id.ll_strip_progress_area);

                    stripProgressArea.removeAllViews();
                    drivingChart.setStatistics(statistics);
                    StatisticsItem[] items = statistics.statistics;
                    // Items are added from the last array entry to the first. The first bar added
                    // (index items.length - 1) gets true for the flag argument and no top margin.
                    for(int i= items.length - 1;i >= 0;i--){
                        StatisticsItem item = items[i];
                        String datetime = item.getDatetime();
                        if(timeRange == 3){
                            // For the fixed yearly range the stored datetime is cut at its last
                            // hyphen, so "yyyy-MM-dd" becomes "yyyy-MM". This changes the response
                            // item itself, and a value without a hyphen makes substring throw.
                            item.setDatetime(datetime.substring(0,datetime.lastIndexOf("-")));
                        }
                        StripProgressBar bar = new StripProgressBar(context,item.value,statistics.maxvalue," 千克",i==items.length-1,item.datetime,item.value);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, context.getResources().getDimensionPixelSize(R.dimen.progress_heigth));
                        if(i != items.length - 1){
                            // The 12 is raw pixels, not converted from dp.
                            params.topMargin = 12;
                        }
                        stripProgressArea.addView(bar,params);
                    }
                } else{
                    drivingChart.setTitleAndIcon("碳排放", R.mipmap.ic_dd_carbon_emission,type);
                }
            }
        };
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated without a parent, which is why the class suppresses the InflateParams lint
        // warning.
        View view = inflater.inflate(R.layout.let_out_layout,null);
        treeContainer = (LinearLayout)view.findViewById(R.id.ll_let_out_tree);
        // treeIcon stays in the layout as the template whose layout parameters the callback copies
        // for each added icon.
        treeIcon = (ImageView) view.findViewById(R.id.iv_tree);
        treeText = (TextView)view.findViewById(R.id.tv_let_out_tree);
        treeDescText = (TextView) view.findViewById(R.id.tv_let_out_tree_desc);
        drivingChart = (DrivingDataLineChart) view.findViewById(R.id.line_char);
        return view;
    }

}
