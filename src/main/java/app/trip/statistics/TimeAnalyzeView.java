/*
 * Shows driving-time statistics, fetched either for a rolling period (mode 0) or for a calendar
 * month or year (mode 1). The callback sets the count text, then hides or fills a table of per-tag
 * rows, and finally draws the line chart and strip bars. The count string also depends on whether
 * the response carries tags. The constructor-set mode, period, year and month are read both when
 * requesting and when rendering.
 */
package app.trip.statistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.yanzhenjie.nohttp.rest.Response;

import com.pelnotro.vcars.compat.lib.trip.entity.DrivingDataStatistics;
import com.pelnotro.vcars.compat.lib.trip.entity.StatisticsDrivingTag;
import com.pelnotro.vcars.compat.lib.trip.entity.StatisticsItem;
import com.pelnotro.vcars.compat.lib.trip.response.DurationStatisticsResponse;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.view.DrivingDataLineChart;
import com.pelnotro.vcars.trip.view.ScaleProgressBar;
import com.pelnotro.vcars.trip.view.StripProgressBar;

import api.TripApi;
import app.media.helper.NumberFormatUtils;
import app.net.ApiCallback;
import app.trip.carbon.BaseDrivingDataView;

import java.util.Calendar;

/**
 * 时间分析页面
 * 
 */
public class TimeAnalyzeView extends BaseDrivingDataView {

	private LinearLayout stripArea;
	/**
	 * Container for the tag table; it is hidden whenever there is no chart data or no tags.
	 */
	private View contentLayout;
	private TableLayout contentTable;
	// 1 周, 2 月, 3 年; -1 未设置
	private int period = -1;
	// 0 按周期, 1 按自然年/月
	private int mode;
	private int year;
	private int month;
	
	/**
	 * Built once per instance and reused by every loadData call.
	 */
	private ApiCallback<DurationStatisticsResponse> callback;
	
	// 按标签 key 取进度条样式, 超出范围时用第一个
	private final int[] durationIcons = new int[]{
			R.drawable.pb_gradient_zgfxc,
			R.drawable.pb_gradient_zgfxc,
			R.drawable.pb_gradient_zgfxc,
			R.drawable.pb_gradient_wgfxc,
			R.drawable.pb_gradient_lcxc,
			R.drawable.pb_gradient_wjxc,
			R.drawable.pb_gradient_pljs,
			R.drawable.pb_gradient_zgfxc,
			R.drawable.pb_gradient_zgfxc,
			R.drawable.pb_gradient_zgfxc,
			R.drawable.pb_gradient_zgfxc,
			R.drawable.pb_gradient_zgfxc,
			R.drawable.pb_gradient_zgfxc,
			R.drawable.pb_gradient_zgfxc,
			R.drawable.pb_gradient_zgfxc,
			R.drawable.pb_gradient_zgfxc,
			R.drawable.pb_gradient_xhgk,
			R.drawable.pb_gradient_zgfxc,
	};
	
	public TimeAnalyzeView(Context context) {
		super(context);
		// Called before the chained constructors set mode and the other fields, which the callback
		// reads only once a response arrives.
		initCallback();
	}

	public TimeAnalyzeView(Context context, int year, int month) {
		this(context);
		this.mode = 1;
		this.year = year;
		this.month = month;
	}
	
	public TimeAnalyzeView(Context context, int period) {
		this(context);
		this.period = period;
		this.mode = 0;
	}

	@Override
	public void loadData() {
		if (mode == 0) {
			// The context-only constructor leaves period at -1, and that value is sent as is.
			TripApi.getDurationStatistics(period, callback, this);
		}
		else if (mode == 1) {
			// 1 自然月, 2 自然年
			TripApi.getDurationStatisticsNatural(
					month > 0 ? 1 : 2, 
					year, month, callback, this);
		}
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.time_analyze_layout, null);
		// Assigns the base-class chart field that onSuccess draws into.
		this.lineChart = (DrivingDataLineChart) view.findViewById(R.id.line_char);
		return view;
	}
	
	/**
	 * 绑定回调
	 */
	private void initCallback() {
		callback = new ApiCallback<DurationStatisticsResponse>(context) {

			/**
			 * 网络访问失败回调
			 * 
			 * @param reason
			 * @param response
			 */
			@Override
			public void onFailed(int reason, Response<DurationStatisticsResponse> response) {
				super.onFailed(reason, response);
				// On failure dataLoaded keeps its value, and the network error shows instead of
				// drawing.
				showNetworkError();
			}
			
			/**
			 * 请求成功回调
			 * 
			 * @param code
			 * @param response
			 */
			@Override
			public void onSuccess(int code, DurationStatisticsResponse response) {
				// Marked loaded before rendering starts.
				dataLoaded = true;
				stripArea = (LinearLayout) findView(R.id.ll_strip_progress_area);
				stripArea.removeAllViews();

				StatisticsDrivingTag[] statisticsdrivingtag = response.statisticsdrivingtag;
				DrivingDataStatistics stats = response.statistics;
				
				lineChart.setNaturalCycle(mode == 1);
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.YEAR, year);
				// Converts the 1-based month to Calendar's 0-based month; 0 maps to the first
				// month for a year view.
				calendar.set(Calendar.MONTH, month > 0 ? month - 1 : 0);
				lineChart.setDataCalendar(calendar);
				
				// Kept when mode 0 has a period other than 1 to 3.
				int countBottom = R.string.analyze_time_total_count2;
				
				// 1 周, 2 月, 3 年
				int statisticsTitle = 2;
				if (mode == 0) {
					switch (period) {
					case 1: 
						// Each case picks between two strings depending on whether the response
						// carries a tag array at all, even an empty one.
						countBottom = statisticsdrivingtag != null ? 
								R.string.analyze_time_total_count : R.string.analyze_time_total_count2;
						statisticsTitle = 1;
						break;
					case 2: 
						countBottom = statisticsdrivingtag != null ? 
								R.string.analyze_month_total_count : R.string.analyze_month_total_count2;
						statisticsTitle = 2;
						break;
					case 3:
						countBottom = statisticsdrivingtag != null ? 
								R.string.analyze_year_total_count : R.string.analyze_year_total_count2;
						statisticsTitle = 3;
					default:
						break;
					}
				}
				else if (mode == 1) {
					if (month > 0) {
						countBottom = statisticsdrivingtag != null ? 
								R.string.analyze_month_total_count_current : R.string.analyze_month_total_count2_current;
						statisticsTitle = 2;
					}
					else {
						countBottom = statisticsdrivingtag != null ? 
								R.string.analyze_year_total_count_current : R.string.analyze_year_total_count2_currnet;
						statisticsTitle = 3;
					}
				}
				
				setFormattedTextById(countBottom, "" + response.drivingtimes, 
						R.id.tv_time_count, context.getResources()
						.getColor(R.color.main_blue));
				contentTable = (TableLayout) findView(R.id.tl_content_layout);
				contentLayout = findView(R.id.layout_content);
				// Missing or zero-maximum chart data hides the tag table too, even when tags are
				// present.
				if (stats == null || stats.maxvalue == 0f) {
					contentLayout.setVisibility(View.GONE);
					lineChart.setTitleAndIcon("时间", R.mipmap.ic_dd_time, statisticsTitle);
					return;
				}
				// A null or empty tag array hides the table but still lets the chart and bars
				// render.
				if (statisticsdrivingtag == null || statisticsdrivingtag.length <= 0) {
					contentLayout.setVisibility(View.GONE);
				}
				else {
					contentLayout.setVisibility(View.VISIBLE);
					// Clears rows from a previous load before adding new ones.
					contentTable.removeAllViews();
					for (StatisticsDrivingTag dt : statisticsdrivingtag) {
						// 加载单行布局
						View itemView = LayoutInflater.from(context).inflate(R.layout.item_analyze_time, null);
						TextView tvAnalyzeTimeCount = (TextView) itemView.findViewById(R.id.tv_time_analyze_count);
						TextView tvAnalyzeTimeName = (TextView) itemView.findViewById(R.id.tv_time_analyze_name);
						ScaleProgressBar pbScroe = (ScaleProgressBar) itemView.findViewById(R.id.pb_time_analyze);
						
						// dt.value arrives as text; it is parsed as a float and shown without
						// decimals.
						tvAnalyzeTimeCount.setText(""+NumberFormatUtils.formatWithoutDecimals(Float.parseFloat(dt.value)));
						// Each row is scaled against the total number of drives, so drivingtimes
						// 12 and a value of 3.0 give a bar at 3 of 12.
						pbScroe.setMax(Integer.parseInt(NumberFormatUtils.formatWithoutDecimals(response.drivingtimes)));
						pbScroe.setProgress(Integer.parseInt(NumberFormatUtils.formatWithoutDecimals(Float.parseFloat(dt.value))));
						// A key of 20 is greater than the last index, so it uses entry 0.
						int imgIndex = dt.key > durationIcons.length - 1 ? 0 : dt.key;
						pbScroe.setProgressDrawable(context.getResources().getDrawable(durationIcons[imgIndex]));
						tvAnalyzeTimeName.setText(dt.paramname);
						contentTable.addView(itemView);
					}
				}
				
				// 图表数据
				lineChart.setStatistics(stats);
				StatisticsItem[] array = stats.statistics;
				StripProgressBar barItem;
				int lastIndex = array.length - 1;
				// Adds bars from the last element down, so the last item sits on top and is marked
				// by i == lastIndex.
				for (int i = lastIndex; i >= 0; i--) {
					StatisticsItem item = array[i];
					String time = item.getDatetime();
					if (period == 3) {
						// The year period trims the datetime back to its last '-', so A-B-C
						// becomes A-B.
						item.setDatetime(time.substring(0, time.lastIndexOf("-")));
					}
					barItem = new StripProgressBar(context, item.value, 
							stats.maxvalue, 
							"小时", 
							i == lastIndex, item.datetime, item.value);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, 
							context.getResources()
							.getDimensionPixelSize(R.dimen.progress_heigth));
					if (i != lastIndex) {
						// A 12-pixel gap between bars, skipped for the first bar added.
						params.topMargin = 12;
					}
					stripArea.addView(barItem, params);
				}
			}
		};
	}

}
