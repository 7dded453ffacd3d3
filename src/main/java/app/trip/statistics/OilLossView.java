/*
 * Shows fuel-consumption statistics, fetched either for a rolling period (mode 0) or for a
 * calendar month or year (mode 1). The constructor sets mode, period, year and month, and loadData
 * picks the matching request from them. The shared callback reads those same fields only when the
 * response arrives. On success it fills two average gauges, a count line and the line chart, then
 * rebuilds the list of strip bars.
 */
package app.trip.statistics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yanzhenjie.nohttp.rest.Response;

import com.pelnotro.vcars.compat.lib.trip.entity.AvgOilStatistics;
import com.pelnotro.vcars.compat.lib.trip.entity.StatisticsItem;
import com.pelnotro.vcars.compat.lib.trip.response.AvgOilStatisticsResponse;
import com.pelnotro.vcars.compat.lib.view.LosProgressView;
import com.pelnotro.vcars.trip.R;
import com.pelnotro.vcars.trip.view.DrivingDataLineChart;
import com.pelnotro.vcars.trip.view.StripProgressBar;

import api.TripApi;
import app.media.helper.NumberFormatUtils;
import app.net.ApiCallback;
import app.trip.carbon.BaseDrivingDataView;

import java.util.Calendar;

/**
 * 油耗分析页面
 * 
 */
@SuppressLint("InflateParams")
public class OilLossView extends BaseDrivingDataView {

	/**
	 * Looked up again on each successful response, then cleared and refilled, so repeated loads
	 * never stack bars.
	 */
	private LinearLayout stripArea;
	// 1 周, 2 月, 3 年; -1 未设置
	private int period = -1;
	// 0 按周期, 1 按自然年/月
	private int mode;
	/**
	 * Set only by the year/month constructor; in mode 0 both stay 0 but are still written into the
	 * chart calendar.
	 */
	private int year;
	private int month;
	/**
	 * Built once per instance in the base constructor path and reused for every loadData call.
	 */
	private ApiCallback<AvgOilStatisticsResponse> callback;
	
	public OilLossView(Context context) {
		super(context);
		// Runs before the chained constructors assign mode and fields; that is harmless because
		// the callback reads them only at response time.
		initCallback();
	}
	
	public OilLossView(Context context, int year, int month) {
		this(context);
		this.mode = 1;
		this.year = year;
		this.month = month;
	}
	
	/**
	 * Period is passed straight to the request; the context-only constructor leaves it at -1.
	 */
	public OilLossView(Context context, int period) {
		this(context);
		this.period = period;
		this.mode = 0;
	}

	@Override
	public void loadData() {
		if (mode == 0) {
			// Passes this, along with the callback, to the request.
			TripApi.getAvgOilStatistics(period, callback, this);
		}
		else if (mode == 1) {
			// 1 自然月, 2 自然年
			TripApi.getAvgOilStatisticsNatural(
					month > 0 ? 1 : 2, 
					year, month, callback, this);
		}
	}
	
	@Override
	public View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.oil_loss_layout, null);
		// Stored in the base-class field that the success callback draws into.
		this.lineChart = (DrivingDataLineChart) view.findViewById(R.id.line_char);
		return view;
	}

	/**
	 * 绑定回调
	 */
	private void initCallback() {
		callback = new ApiCallback<AvgOilStatisticsResponse>(context) {
			
			/**
			 * 网络访问失败回调
			 * 
			 * @param reason
			 * @param response
			 */
			@Override
			public void onFailed(int reason, Response<AvgOilStatisticsResponse> response) {
				super.onFailed(reason, response);
				// On failure dataLoaded is left unchanged, and the network error shows instead of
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
			public void onSuccess(int code, AvgOilStatisticsResponse response) {
				// Set before any view work, so a later exception while rendering still leaves the
				// data marked loaded.
				dataLoaded = true;
				stripArea = (LinearLayout) findView(R.id.ll_strip_progress_area);
				stripArea.removeAllViews();
				
				AvgOilStatistics stats = response.statistics;
				// Both gauges share one scale: with avgoil 8.5, totalavgoil 7.2 and a statistics
				// total of 9.0, weekMax is 8.5 and historyMax is 9.0.
				float weekMax = response.avgoil > response.totalavgoil ? response.avgoil : response.totalavgoil;
				float historyMax = stats == null ? weekMax : (weekMax > stats.totalavgoil ? weekMax : stats.totalavgoil);
				
				// These week defaults stay in place when mode 0 carries a period other than 1, 2
				// or 3.
				int averBottom = R.string.oil_loss_week;
				int countBottom = R.string.let_out_week_count;
				
				lineChart.setNaturalCycle(mode == 1);
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.YEAR, year);
				// Calendar months are 0-based, so month 5 becomes 4; a year view (month 0) uses
				// the first month.
				calendar.set(Calendar.MONTH, month > 0 ? month - 1 : 0);
				lineChart.setDataCalendar(calendar);
				
				// 1 周, 2 月, 3 年
				int statisticsTitle = 2;
				if (mode == 0) {
					switch (period) {
					case 1:
						averBottom = R.string.oil_loss_week;
						countBottom = R.string.let_out_week_count;
						statisticsTitle = 1;
						break;
					case 2:
						averBottom = R.string.oil_loss_month;
						countBottom = R.string.let_out_month_count;
						statisticsTitle = 2;
						break;
					case 3:
						averBottom = R.string.oil_loss_year;
						countBottom = R.string.let_out_year_count;
						statisticsTitle = 3;
						break;
					default:
						break;
					}
				}
				else if (mode == 1) {
					if (month > 0) {
						averBottom = R.string.oil_loss_month;
						countBottom = R.string.let_out_month_count_current;
						statisticsTitle = 2;
					}
					else {
						averBottom = R.string.oil_loss_year;
						countBottom = R.string.let_out_year_count;
						statisticsTitle = 3;
					}
				}
				
				renderAverage(R.id.ll_oil_loss_week, context.getResources().getColor(R.color.main_blue), response.avgoil, historyMax, averBottom);
				setFormattedTextById(countBottom, "" + response.drivingtimes, 
						R.id.tv_oil_loss_count, Color.BLUE);
				renderAverage(R.id.ll_oil_loss_history, context.getResources().getColor(R.color.suntan2), response.totalavgoil, historyMax, R.string.oil_loss_history);
				
				// With no series or an all-zero maximum, only the chart title is set and the strip
				// area stays empty.
				if (stats == null || stats.maxvalue == 0f) {
					lineChart.setTitleAndIcon(
							"油耗", 
							R.mipmap.ic_dd_fuel, statisticsTitle);
					return;
				}
				
				// 图表数据
				lineChart.setStatistics(stats);
				
				StatisticsItem[] array = stats.statistics;
				
				// 条形数据
				StripProgressBar barItem;
				int lastIndex = array.length - 1;
				// Walks the array backwards, so the last item is added first, on top, and is the
				// one flagged by i == lastIndex.
				for (int i = lastIndex; i >= 0; i--) {
					StatisticsItem item = array[i];
					String time = item.getDatetime();
					if (period == 3) {
						// For the year period, cuts the datetime at its last '-', so A-B-C becomes
						// A-B; a value without '-' would make substring throw.
						item.setDatetime(time.substring(0, time.lastIndexOf("-")));
					}
					barItem = new StripProgressBar(context, item.value, 
							stats.maxvalue, 
							" 升/百公里", 
							i == lastIndex, item.datetime, item.value);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, 
							context.getResources()
							.getDimensionPixelSize(R.dimen.progress_heigth));
					if (i != lastIndex) {
						// Raw pixels, not dp; the first bar added has no top gap.
						params.topMargin = 12;
					}
					stripArea.addView(barItem, params);
				}
			}
		};
	}
	
	/**
	 * 渲染数据
	 * 
	 * @param areaId
	 * @param color
	 * @param progress
	 * @param max
	 * @param bottomTextId
	 */
	private void renderAverage(int areaId, int color, float progress, float max, int bottomTextId) {
		View view = findView(areaId);
		LosProgressView losProgressView = (LosProgressView) view.findViewById(R.id.lpv_aver_progress);
		TextView tvAver = (TextView) view.findViewById(R.id.tv_aver_desc);
		tvAver.setText(context.getString(bottomTextId));
		losProgressView.setProgress(progress, max, color);
		losProgressView.invalidate();
		TextView tvAverValue = (TextView) view.findViewById(R.id.tv_aver_value);
		String valueStr;
		// Zero or negative averages show a placeholder instead of a number; the gauge still
		// receives the raw value.
		if (progress <= 0f) {
			valueStr = "-L/100Km";
		}
		else {
			valueStr = NumberFormatUtils.toTrimmedString(progress) + "L/100Km";
		}
		tvAverValue.setText(valueStr);
	}
}
