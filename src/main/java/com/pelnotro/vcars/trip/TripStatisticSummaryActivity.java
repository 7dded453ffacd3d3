/*
 * Shows an overview of statistics for the vehicle currently held by VehicleManager. onCreate binds
 * the text views, sends the compare button to CompareOilActivity and calls initData. initData
 * requests VehicleApi.getOverview and fills every view in onSuccess, showing "--", "0" or empty
 * text when the response has no overview. Three ring charts show rapid acceleration, rapid
 * deceleration and sharp turns, each measured against the combined total of the three.
 */
package com.pelnotro.vcars.trip;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import c.l.a.e.session.VehicleManager;
import api.VehicleApi;
import app.media.helper.DateUtils;
import app.media.helper.NumberFormatUtils;
import app.net.ApiCallback;

import com.pelnotro.vcars.compat.lib.base.BaseNewActivity;
import com.pelnotro.vcars.compat.lib.trip.entity.VehicleOverview;
import com.pelnotro.vcars.compat.lib.trip.response.OverviewResponse;
import com.pelnotro.vcars.trip.view.CircleProgress;

public class TripStatisticSummaryActivity extends BaseNewActivity{

    public TextView fuelDateView;

    public TextView mileageView;

    public TextView drivingTimeView;
    public TextView fuelBillsView;
    public TextView carbonView;
    public TextView scoreView;

    public TextView avgOilView;
    public TextView cityOilView;
    public TextView suburbOilView;

    public TextView compareButton;
    public TextView faultCountView;
    public TextView totalFaultView;
    public TextView harshEventView;
    public TextView plateNoView;

    /**
     * Holds the overview from the last successful response and is null when that response had
     * none.
     */
    public VehicleOverview overview;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vehicle_profile);

        fuelDateView = (TextView)findViewById(R.id.tv_profile_ljyf_date);
        mileageView = (TextView)findViewById(R.id.tv_profile_ljlc_value);

        fuelBillsView = (TextView)findViewById(R.id.tv_profile_ljyf);

        drivingTimeView = (TextView)findViewById(R.id.tv_profile_jssj_value);

        carbonView = (TextView)findViewById(R.id.tv_profile_ljtpf_value);

        scoreView = (TextView)findViewById(R.id.tv_profile_jsdf_value);

        TextView fuelCompareButton = (TextView)findViewById(R.id.btn_profile_jz);

        avgOilView = (TextView)findViewById(R.id.tv_profile_zhyh_value);
        cityOilView = (TextView)findViewById(R.id.tv_profile_cs_value);
        suburbOilView = (TextView)findViewById(R.id.tv_profile_jq_value);

        compareButton = (TextView)findViewById(R.id.btn_profile_zhyh_jz);

        faultCountView = (TextView)findViewById(R.id.tv_profile_gzm_value);

        totalFaultView = (TextView)findViewById(R.id.tv_profile_total_value);

        harshEventView = (TextView)findViewById(R.id.tv_profile_jljs_value);

        plateNoView = (TextView)findViewById(R.id.tv_profile_plateno);

        compareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TripStatisticSummaryActivity.this,CompareOilActivity.class);
                startActivity(intent);
            }
        });

        initData();

    }

    @Override
    public void initData(){
        // The vehicle id is read from the VehicleManager singleton each time, so each retry asks
        // for whichever vehicle is current at that moment.
        VehicleApi.getOverview(VehicleManager.getInstance().getVehicleId(), new ApiCallback<OverviewResponse>(this,this) {
            @Override
            public void retry(int errorCode) {
                super.retry(errorCode);

                // Each retry issues a fresh request; this code puts no limit on how many times
                // that happens.
                initData();

            }

            @Override
            public void onSuccess(int code, OverviewResponse response) {
                overview = response.getOverview();

                // Fuel bills fall back to "0" rather than the "--" used by the other figures.
                fuelBillsView.setText(overview == null ? "0":""+overview.getFuelbills());

                // INVISIBLE keeps the label's layout space when there is no overview.
                fuelDateView.setVisibility(overview == null ? View.INVISIBLE:View.VISIBLE);
                // A sync time that cannot be reformatted leaves the time after the label empty.
                try {
                    fuelDateView.setText("数据同步于"+(overview == null ? "" : DateUtils.reformatDateString(overview.getSynctime(),"MM月dd日 HH:mm")));
                }catch (Exception e){

                }

                drivingTimeView.setText(""+(overview == null ? "--":NumberFormatUtils.toTrimmedString(overview.getRunningtime())));
                mileageView.setText((overview == null ? "--":NumberFormatUtils.toTrimmedString(overview.getDistance()))+"公里");
                drivingTimeView.setText((overview == null ? "--":NumberFormatUtils.toTrimmedString(overview.getRunningtime()))+"小时");
                carbonView.setText(""+(overview == null ? "--":NumberFormatUtils.toTrimmedString(overview.getCarbonemission()))+"千克");
                scoreView.setText(""+(overview == null ? "--":overview.getMark())+"分");

                avgOilView.setText(""+(overview == null ? "--":NumberFormatUtils.toTrimmedString(overview.getAvgoil()))+"升/百公里");
                // City consumption also counts a zero or negative value as missing, so 0 shows
                // "城市:--升/百公里". Suburban consumption has no such check.
                cityOilView.setText("城市:"+((overview == null || overview.getCityoil() <= 0) ? "--":NumberFormatUtils.toTrimmedString(overview.getCityoil()))+"升/百公里");
                suburbOilView.setText("郊区:"+(overview == null ? "--":NumberFormatUtils.toTrimmedString(overview.getSuburboil()))+"升/百公里");

                faultCountView.setText(""+(overview == null ? "--":NumberFormatUtils.toTrimmedString(overview.getFaultcount()))+"个");
                totalFaultView.setText(""+(overview == null ? "--":NumberFormatUtils.toTrimmedString(overview.getTotalfaultcount()))+"个");

                // Plate number and brand are joined with "-", each first passed through
                // trimTrailingZeros.
                plateNoView.setText(NumberFormatUtils.trimTrailingZeros(response.getPlateno()) +"-"+NumberFormatUtils.trimTrailingZeros(response.getBrand()));

                // Sums the three per-100 km counts, formats the sum with formatFixed using 1 as
                // the digit argument and parses it back. The label and all three rings therefore
                // use the same total. With no overview the total is 0 and the label shows "--".
                float harshFrequency = overview == null ? 0:Float.parseFloat(NumberFormatUtils.formatFixed(overview.getSpeeduptimes()+overview.getSpeeddowntimes()+overview.getTurntimes(),1));

                harshEventView.setText(""+(overview != null ? NumberFormatUtils.toTrimmedString(harshFrequency):"--")+"次/百公里");

                // Each ring draws its own count against the shared total; with no overview both
                // values are 0.
                showProgress(R.id.tv_profile_jjs, R.color.progress_jjias, overview == null ? 0:overview.getSpeeduptimes(), harshFrequency,"急加速");
                showProgress(R.id.tv_profile_jjiansu, R.color.progress_jjians, overview == null ? 0:overview.getSpeeddowntimes(), harshFrequency,"急减速");
                showProgress(R.id.tv_profile_jzw, R.color.progress_zw, overview == null ? 0:overview.getTurntimes(), harshFrequency,"急转弯");
            }
        },this);
    }

    /**
     * layoutId is an included layout containing the ring and its label. count is the part,
     * totalCount the total, and contentResId is the label text itself.
     */
    public final void showProgress(int layoutId, int colorResId, float count, float totalCount,String contentResId){

        // The ring and its label are looked up inside the given included layout, so every included
        // copy must contain cpb_progress and tv_desc.
        int color = getResources().getColor(colorResId);
        View view = findViewById(layoutId);

        CircleProgress mLoadProgress = (CircleProgress) view.findViewById(R.id.cpb_progress);
        mLoadProgress.setProgress(count,totalCount,color);
        // invalidate asks the ring to redraw with the new progress and color.
        mLoadProgress.invalidate();
        ((TextView)view.findViewById(R.id.tv_desc)).setText(contentResId);
    }
}
