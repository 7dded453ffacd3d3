/*
 * Lists the vehicles that have affair records and opens TrafficreActivity for the tapped one.
 * initData asks the presenter for the list, and showTrafficCars hands it to the adapter, which
 * initView builds with the injected vehicleProvider. A tap first stores the vehicle with a type
 * derived from its belong types in VehicleManager's shared instance. It then starts the detail
 * screen with vehicle type 1.
 */
package com.pelnotro.vcars.affair;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.vehicle.model.TrafficCarListModel;
import app.tortalia.presenter.TrafficCarListPresenter;
import app.affair.view.TrafficCarListView;
import c.l.a.e.session.VehicleManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.affair.adapters.TrafficereCarListAdapter;
import com.pelnotro.vcars.api.tortalia.entity.AffairVehicle;
import com.pelnotro.vcars.api.tortalia.response.TrafficCarListResponse;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.CommonDividerItemDecoration;

public class TrafficreCarListActivity extends BaseMvpActivity<TrafficCarListModel, TrafficCarListView,TrafficCarListPresenter> implements TrafficCarListView {

    public RecyclerView recyclerView;
    public TrafficereCarListAdapter adapter;

    @Autowired(
            name = "/vehicle/main"
    )
    public IVehicleBrandSeriesModelProvider vehicleProvider;


    @Override
    public int onBindLayout() {
        return R.layout.activity_trafficrecarlist;
    }

    @Override
    public void initView() {
        recyclerView= (RecyclerView) findViewById(R.id.recycler_trafficrecarlist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommonDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new TrafficereCarListAdapter(this,vehicleProvider);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new TrafficereCarListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AffairVehicle carModel, View view, int position) {
                VehicleInfo vehicleInfo = new VehicleInfo();
                vehicleInfo.setVehicleid(carModel.getVehicleid());
                // Later entries win: [1, 0] gives 0, [0, 1] gives 1, and an array with neither
                // value gives -1. A null or empty array leaves the vehicle type unset.
                if (carModel.getBelongtype() != null && carModel.getBelongtype().length > 0) {
                    int type = -1;
                    for (int i = 0; i < carModel.getBelongtype().length; i++) {
                        if (carModel.getBelongtype()[i] == 1) {
                            type = 1;
                        } else if (carModel.getBelongtype()[i] == 0) {
                            type = 0;
                        }
                    }
                    vehicleInfo.setVehicletype(type);
                }

                VehicleManager.getInstance().setVehicle(vehicleInfo);

                // Always passes vehicle type 1, whatever type was derived above.
                TrafficreActivity.start(TrafficreCarListActivity.this,carModel.getVehicleid(),1);
            }
        });
    }

    @Override
    public void initData() {
        presenter.loadTrafficCarList();
    }

    @Override
    public void showTrafficCars(TrafficCarListResponse response) {

        // Skips the update if initView has not created the adapter yet.
        if (adapter != null) {
            adapter.setItems(response.getAffairvehicles());
        }

    }

    @Override
    public TrafficCarListPresenter createPresenter() {
        return new TrafficCarListPresenter(this);
    }
}
