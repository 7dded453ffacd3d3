/*
 * Loads and shows a vehicle's cost statistics in one of two modes, 0 for the last year and 1 for
 * history. initView reads the vehicleId extra and wires the two mode buttons and the chart as
 * click targets. initData then makes the first request through loadStatistics. The request
 * callback stores the response's statistics and fills the comparison text, six category rings and
 * the line chart from them. Clicking the chart opens AffairDetailActivity with the stored
 * statistics and current mode. The mode buttons restyle themselves and reload only when the mode
 * changes.
 */
package com.pelnotro.vcars.affair;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import api.VehicleAffairApi;
import app.net.ApiCallback;
import app.media.helper.NumberFormatUtils;
import app.ui.dialog.LoadingDialogHelper;
import util.ToastUtils;

import com.pelnotro.vcars.affair.view.CostRingView;
import com.pelnotro.vcars.affair.view.VehicleAffairLineChart;
import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.compat.lib.affair.entity.AffairsStatistics;
import com.pelnotro.vcars.compat.lib.affair.response.AffairStatisticsResponse;

public class CostStatisticActivity extends BaseActivity implements View.OnClickListener{

    public String vehicleId;

    public TextView showOffView;

    public VehicleAffairLineChart chart;

    public CostRingView gasRing, maintenanceRing, repairRing, insuranceRing, inspectionRing, othersRing;

    public Button lastYearButton,historyButton;

    // 0: last year, 1: history
    public int dataMode = 0;
    /**
     * Stays true until the first successful response. While it is true, requests use ApiCallback's
     * own loading handling; after that they show a LoadingDialogHelper dialog.
     */
    public boolean active = true;

    /**
     * Holds the statistics from the last response and may be null. A null value passed to
     * AffairDetailActivity leaves that screen with only its title.
     */
    public AffairsStatistics statistics;

    @Override
    public int onBindLayout() {
        return R.layout.activity_cost_statistic;
    }

    @Override
    public int onBindToolbarLayout() {
        return R.layout.layout_toolbar_coststatistic;
    }

    @Override
    public void initData() {
        loadStatistics();
    }

    @Override
    public void initView() {
        vehicleId = getIntent().getStringExtra("vehicleId");

        showOffView = findViewById(R.id.txt_acs_show_off);
        chart = findViewById(R.id.valc_acs_chart);
        gasRing = findViewById(R.id.crv_acs_gas);
        maintenanceRing = findViewById(R.id.crv_acs_maintenance);
        repairRing = findViewById(R.id.crv_acs_repair);
        insuranceRing = findViewById(R.id.crv_acs_insurance);
        inspectionRing = findViewById(R.id.crv_acs_inspection);
        othersRing = findViewById(R.id.crv_acs_others);

        // Placeholder text with 0% shown until a response arrives.
        showOffView.setText(Html.fromHtml("最近一年车务费用,超过了<font color=#53B9F5>0%</font>的智驾车友"));

        lastYearButton = findViewById(R.id.btn_last_year);
        historyButton = findViewById(R.id.btn_history);
        lastYearButton.setOnClickListener(this);
        historyButton.setOnClickListener(this);

        chart.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.valc_acs_chart){

            Intent intent = new Intent(this,AffairDetailActivity.class);
            // Passes whatever statistics are held at the time of the click together with the
            // current mode.
            intent.putExtra("statisticInfo",statistics);
            intent.putExtra("dataMode",dataMode);
            startActivity(intent);
        }

        if(v.getId() == R.id.btn_last_year){
            lastYearButton.setBackgroundResource(R.drawable.rectangle_left_blue);
            lastYearButton.setTextColor(ContextCompat.getColor(this,R.color.txt_color_white));
            historyButton.setBackgroundResource(R.drawable.rectangle_right_white);
            historyButton.setTextColor(ContextCompat.getColor(this,R.color.base_blue));

            // A tap on the already selected mode only restyles the buttons and does not send a new
            // request.
            if(dataMode != 0){
                dataMode = 0;
                loadStatistics();
            }
        }

        if(v.getId() == R.id.btn_history){
            historyButton.setBackgroundResource(R.drawable.rectangle_right_blue);
            historyButton.setTextColor(ContextCompat.getColor(this,R.color.txt_color_white));
            lastYearButton.setBackgroundResource(R.drawable.rectangle_left_white);
            lastYearButton.setTextColor(ContextCompat.getColor(this,R.color.base_blue));
            if(dataMode != 1){
                dataMode = 1;
                loadStatistics();
            }
        }
    }

    public final void loadStatistics(){
        // Without a vehicleId no request is made; a toast is shown instead.
        if(TextUtils.isEmpty(vehicleId)){
            ToastUtils.show("没有获取到车辆id");
            return;
        }

        VehicleAffairApi.getAffairStatistics(vehicleId, dataMode, new ApiCallback<AffairStatisticsResponse>(this, null) {

            // Records which loading path beforeRequest took. postFinish then closes that same one,
            // even though onSuccess sets active to false in between.
            private boolean ownLoading;

            @Override
            public void beforeRequest(int tag) {
                ownLoading = active;
                if(active){
                    super.beforeRequest(tag);
                }else{
                    LoadingDialogHelper.show(CostStatisticActivity.this);
                }
            }

            @Override
            public void retry(int tag) {
                // Retries by issuing the whole request again, using the dataMode current at that
                // moment.
                loadStatistics();
            }

            @Override
            public void onSuccess(int tag, AffairStatisticsResponse response) {
                // From now on, every later load in this activity uses the dialog path.
                active = false;
                statistics = response.statistics;
                if (statistics != null){
                    if(dataMode == 0){
                        // beatpercent is passed through formatTwoDecimals and then
                        // trimTrailingZeros before it is placed inside the highlighted span.
                        showOffView.setText(Html.fromHtml("最近一年车务费用,超过<font color=#53B9F5>"+ NumberFormatUtils.trimTrailingZeros(NumberFormatUtils.formatTwoDecimals(statistics.beatpercent)) +"%</font>的智驾车友"));
                    }else if(dataMode == 1){
                        showOffView.setText(Html.fromHtml("历史车务费用,超过<font color=#53B9F5>"+ NumberFormatUtils.trimTrailingZeros(NumberFormatUtils.formatTwoDecimals(statistics.beatpercent)) +"%</font>的智驾车友"));
                    }
                    // Each ring receives its category amount together with totalcost as the whole
                    // it is measured against.
                    gasRing.setProgress(statistics.fuelup, statistics.totalcost);
                    maintenanceRing.setProgress(statistics.maintain, statistics.totalcost);
                    repairRing.setProgress(statistics.repair, statistics.totalcost);
                    insuranceRing.setProgress(statistics.insurance, statistics.totalcost);
                    inspectionRing.setProgress(statistics.inspection, statistics.totalcost);
                    othersRing.setProgress(statistics.other, statistics.totalcost);
                    chart.bindStatistics(statistics,dataMode);
                }else{
                    // A null result clears the chart and shows the last-year text with 0%,
                    // whichever mode was requested.
                    chart.reset();
                    showOffView.setText(Html.fromHtml("最近一年车务费用,超过<font color=#53B9F5>0%</font>的智驾车友"));
                }
            }

            @Override
            public void postFinish(int tag) {
                // Ends whichever loading handling beforeRequest started for this request.
                if(ownLoading){
                    super.postFinish(tag);
                }else{
                    LoadingDialogHelper.dismiss();
                }
            }

        },"CostStatisticActivity");
    }

    /**
     * Puts the vehicleId extra that initView reads; without it, loadStatistics only shows a toast.
     */
    public static void start(Context context, @NonNull String vehicleId){
        Intent intent = new Intent(context, CostStatisticActivity.class);
        intent.putExtra("vehicleId",vehicleId);
        context.startActivity(intent);
    }
}
