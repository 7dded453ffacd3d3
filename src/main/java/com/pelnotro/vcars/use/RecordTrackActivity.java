/*
 * Lists a vehicle's trips between a start and end time passed in the launching intent, together
 * with the distance, fuel bill and average-oil totals. initView binds the views and reads the
 * three extras, and initData asks the TripSetPresenter for the trip set. onTripSetLoaded then
 * fills either the list and totals or an empty state. Tapping a trip opens its route, and the
 * track button opens the trip detail, both through the ITripCarProvider.
 */
package com.pelnotro.vcars.use;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.l.a.e.session.VehicleManager;
import app.listener.TripSetLoadListener;
import core.lib.app.usecar.presenter.TripSetPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.caradmin.entity.TripSetItem;
import com.pelnotro.vcars.api.caradmin.response.GetTripSetByDurationResponse;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.use.adapter.RecheckTravelAdapter;
import com.pelnotro.vcars.use.view.FatArrowView;

import java.util.ArrayList;

/**
 * 我的 轨迹
 *
 */
public class RecordTrackActivity extends BaseMvpActivity<app.bellenia.api.TripSetPresenter, TripSetLoadListener, TripSetPresenter> implements TripSetLoadListener {
    /**
     * view
     */
    public TextView durationText;
    public TextView mileageText;
    public TextView costText;
    public TextView oilText;
    public FatArrowView arrowView;
    public RecyclerView tripList;
    public TextView trackButton;
    public LinearLayout trackLayout;
    public LinearLayout emptyPicLayout;
    /**
     * param
     */
    public String startTime;
    public String endTime;
    public String vehicleId;
    public RecheckTravelAdapter adapter;
    public ArrayList<TripSetItem> tripItems;

    /**
     * Set by RecordTrackActivity$$ARouter$$Autowired, which assigns the provider built at route
     * /trip/main.
     */
    @Autowired(name = "/trip/main")
    public ITripCarProvider tripProvider;
    @Override
    public int onBindLayout() {
        return R.layout.activity_recordtrack;
    }

    @Override
    public void initView() {
        durationText = this.findViewById(R.id.txt_usercar_detail_trip_time);
        mileageText = this.findViewById(R.id.txt_usercar_detail_trip_mileage);
        costText = this.findViewById(R.id.txt_usecar_detail_trip_cost);
        oilText = this.findViewById(R.id.txt_usecar_detail_trip_oil);
        arrowView = this.findViewById(R.id.view_usecar_detail_trip_fat_arrow);
        tripList = this.findViewById(R.id.recycler_usecar_detail_trip);
        LinearLayout emptyTextLayout = this.findViewById(R.id.layout_trip_data_no);
        emptyPicLayout = this.findViewById(R.id.ll_layout_data_no_pic);
        ConstraintLayout dataLayout = this.findViewById(R.id.layout_trip_data_content);
        trackButton = this.findViewById(R.id.txt_usecar_track);
        trackLayout = this.findViewById(R.id.ll_usecar_track);

        tripList.setLayoutManager(new LinearLayoutManager(this));
        tripList.setNestedScrollingEnabled(true);
        adapter = new RecheckTravelAdapter(this);
        tripList.setAdapter(adapter);

        vehicleId = getIntent().getStringExtra("vehicle_id");
        startTime = getIntent().getStringExtra("starttime");
        endTime = getIntent().getStringExtra("endtime");

        // A row click passes its trip id to the provider, which opens that trip's route for this
        // vehicle.
        adapter.setOnClickListener(new RecheckTravelAdapter.OnTripClickListener() {
            @Override
            public void onTripClick(int position, String tripId) {
                tripProvider.openTripRoute(RecordTrackActivity.this,vehicleId,tripId);
            }
        });

    }

    /**
     * Queries the window read from the intent; nothing in this class changes that window later.
     */
    @Override
    public void initData() {
        presenter.loadTripSet(vehicleId,startTime,endTime);
    }

    @Override
    public TripSetPresenter createPresenter() {
        return new TripSetPresenter(this);
    }

    /**
     * Launches this screen, putting the three values under the keys that initView reads back.
     */
    public static void start(Context context, String vehicleId, String startTime, String endTime){
        Intent intent = new Intent(context,RecordTrackActivity.class);
        intent.putExtra("vehicle_id",vehicleId);
        intent.putExtra("starttime",startTime);
        intent.putExtra("endtime",endTime);
        context.startActivity(intent);
    }

    /**
     * With at least one trip, the list, the track row and the totals are filled and the empty
     * picture is hidden. Otherwise the track row becomes INVISIBLE, which keeps its space, the
     * picture shows and each total reads "--". The fat-arrow view is hidden in both cases. The
     * duration line always shows the start and end times joined by " 至 ".
     */
    @Override
    public void onTripSetLoaded(GetTripSetByDurationResponse data) {
        tripItems = (ArrayList<TripSetItem>) data.getTripset();
        if (tripItems!=null&&tripItems.size()>0){
            adapter.setItems(tripItems);
            trackLayout.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.GONE);
            emptyPicLayout.setVisibility(View.GONE);

            // This is the only place the track button gets a listener, and it happens only after a
            // non-empty load.
            trackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The vehicle is made current in VehicleManager with only its id set
                        // before the detail opens. Any exception is printed and swallowed.
                        if (tripProvider != null && !TextUtils.isEmpty(vehicleId)) {
                            VehicleInfo vehicle = new VehicleInfo();
                            vehicle.setVehicleid(vehicleId);
                            VehicleManager.getInstance().setVehicle(vehicle);
                            tripProvider.openTripDetail(RecordTrackActivity.this, startTime, endTime);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });
            mileageText.setText(data.getDistance()+"公里");
            costText.setText(data.getFuelbills()+"元");
            oilText.setText(data.getAverageoil()+"升");

        }else {
            trackLayout.setVisibility(View.INVISIBLE);
            arrowView.setVisibility(View.GONE);
            emptyPicLayout.setVisibility(View.VISIBLE);
            mileageText.setText("--公里");
            costText.setText("--元");
            oilText.setText("--升");
        }
        durationText.setText(startTime+" 至 "+endTime);

    }
}
