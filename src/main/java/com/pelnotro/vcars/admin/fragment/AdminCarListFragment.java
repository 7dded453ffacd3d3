/*
 * Admin car-list screen: it loads position records through PublicCarPresenter, shows them in
 * AdminCarListAdapter, and turns row actions into navigation through ARouter-injected providers.
 * Before handing a row to another module, it stores that vehicle in VehicleManager. A reload
 * happens when the fragment is shown again, or on resume once a first result or error has arrived.
 * A public-use toggle updates the adapter row first and then asks the presenter to save it, and
 * the end of a request, whether it succeeded or failed, calls presenter.refresh.
 */
package com.pelnotro.vcars.admin.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.contract.PublicUsedContract;
import app.remote.CurrentPositionRemote;
import app.position.presenter.PublicCarPresenter;
import c.l.a.e.session.VehicleManager;
import util.DateFormatter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.admin.R;
import com.pelnotro.vcars.admin.activity.MalfunctionListActivity;
import com.pelnotro.vcars.admin.adapter.AdminCarListAdapter;
import com.pelnotro.vcars.api.caradmin.entity.PositionDetail;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseRefreshFragment;
import com.pelnotro.vcars.common.provider.IRallaNexProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IRealTimeProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.common.view.CommonDividerItemDecoration;

import java.util.Date;
import java.util.List;

public class AdminCarListFragment extends BaseRefreshFragment<CurrentPositionRemote, PublicUsedContract<PositionDetail>, PublicCarPresenter, PositionDetail> implements PublicUsedContract<PositionDetail> {


    public RecyclerView recyclerView;
    public AdminCarListAdapter adapter;
    @Autowired(name = "/realtime/main")
    public IRealTimeProvider realTimeProvider;
    @Autowired(name = "/trip/main")
    public ITripCarProvider tripCarProvider;
    @Autowired(name = "/me/main")
    public IMeProvider meProvider2;
    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleBrandSeriesModelProvider;
    @Autowired(name = "/rallanex/main")
    public IRallaNexProvider  rallaNexProvider;
    /**
     * Read again from the arguments on every resume; while true, resume does not reload.
     */
    public boolean mainHidden ;
    /**
     * Stays true until showVehicleList or showRequestError runs, and while it is true, onResume
     * does not load.
     */
    public boolean pendingLoad = true;

    @Override
    public PublicCarPresenter createPresenter() {
        return new PublicCarPresenter(this.activity);
    }

    public static AdminCarListFragment newInstance() {
        return new AdminCarListFragment();
    }

    @Override
    public void loadData() {
        // Delegates the fetch to the presenter.
        presenter.loadPositions();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_admin_car_list;
    }

    /**
     * Retry does nothing on this screen.
     */
    @Override
    public void onRetryClicked() {

    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.admin_carlist_refresh;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reloads the list whatever pendingLoad holds.
        if (!hidden) {
            presenter.loadPositions();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        Bundle args = getArguments();
        if (args != null) {
            // The key must match what the caller put in the arguments; a missing key reads as
            // false.
            mainHidden = args.getBoolean("main_admin_car_gragment_is_hiden");
        }

        // Example: after a first result (pendingLoad false) with the flag false or absent, every
        // resume reloads. Before any result, resume never does.
        if (!pendingLoad && !mainHidden ) {
            presenter.loadPositions();
        }
    }
    @Override
    public void showRequestError() {
        pendingLoad = false;
    }

    @Override
    public void showVehicleList(List<PositionDetail> positions) {
        // Assumes initView has already created the adapter.
        adapter.setItems(positions);
        pendingLoad = false;
    }

    @Override
    public void initView(View view) {

        recyclerView = view.findViewById(R.id.rcy_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        recyclerView.addItemDecoration(new CommonDividerItemDecoration(this.activity, LinearLayoutManager.VERTICAL));


        // Load-more is off, so the whole list comes only from a refresh.
        this.refreshLayout.setEnableLoadMore(false);

        // The provider is null if injection did not resolve it, and the adapter receives it as is.
        adapter = new AdminCarListAdapter(this.activity,vehicleBrandSeriesModelProvider);
        recyclerView.setAdapter(adapter);
        adapter.setOnDriveListener(new AdminCarListAdapter.OnDriveListener() {
            @Override
            public void onDriveHistoryClick(PositionDetail item) {
                // Any exception here, such as a failed number parse, is caught and only printed.
                try{

                    String vehicleid = item.getVehicleid();
                    if (tripCarProvider != null && !TextUtils.isEmpty(vehicleid)) {
                        VehicleInfo vehicleInfo = new VehicleInfo();
                        vehicleInfo.setVehicleid(vehicleid);
                        vehicleInfo.setBrandid(item.getVid());
                        // Stores the tapped vehicle as the current one before the trip module
                        // opens.
                        VehicleManager.getInstance().setVehicle(vehicleInfo);
                        // Splits today's date into year, month and day strings and parses them;
                        // any part that comes back empty stays 0.
                        Date todayDate = new Date();
                        String y = DateFormatter.format(todayDate, DateFormatter.DateFormat.yyyy);
                        String m = DateFormatter.format(todayDate, DateFormatter.DateFormat.MM);
                        String d = DateFormatter.format(todayDate, DateFormatter.DateFormat.dd);
                        int year =0,month = 0, day = 0;
                        if (!TextUtils.isEmpty(y)) {
                            year = Integer.parseInt(y);
                        }
                        if (!TextUtils.isEmpty(m)) {
                            month = Integer.parseInt(m);
                        }
                        if (!TextUtils.isEmpty(d)) {
                            day = Integer.parseInt(d);
                        }
                        tripCarProvider.openTripCarRange(activity,year,month,day);
                    }
                }catch (Exception e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onHealthRemindClick(PositionDetail item) {
                // Unlike the other actions, this one does not check the vehicle id before opening
                // the list.
                MalfunctionListActivity.start(activity, item.getVehicleid());
            }

            @Override
            public void onDriveHealthClick(PositionDetail item) {
                String vehicleid = item.getVehicleid();
                if (rallaNexProvider != null && !TextUtils.isEmpty(vehicleid)) {
                    VehicleInfo vehicleInfo = new VehicleInfo();
                    vehicleInfo.setVehicleid(vehicleid);
                    vehicleInfo.setBrandid(item.getVid());
                    VehicleManager.getInstance().setVehicle(vehicleInfo);
                    rallaNexProvider.openRallaNex(activity);
                }
            }

            @Override
            public void onNowDriveClick(PositionDetail item) {
                String vehicleid = item.getVehicleid();
                if (realTimeProvider != null && !TextUtils.isEmpty(vehicleid)) {
                    VehicleInfo vehicleInfo = new VehicleInfo();
                    vehicleInfo.setVehicleid(vehicleid);
                    vehicleInfo.setBrandid(item.getVid());
                    VehicleManager.getInstance().setVehicle(vehicleInfo);
                    realTimeProvider.openRealTimeMonitor(activity, vehicleid, item.getPlatenumber());
                }
            }

            @Override
            public void onEditClick(PositionDetail item) {
                // A public vehicle opens the detail page, and a private or authorised vehicle
                // opens the web page; any other vehicle does nothing.
                if(item.isPublicVehicle()){
                    meProvider2.openMeDetail(activity, item.getVehicleid());

                }else if (item.isPrivateVeehicle() || item.isAuthVeehicle()){
                    meProvider2.openMeWebPage(activity,item.getVehicleid());
                }
            }

            @Override
            public void onPublicUsedChanged(final String vehicleId, final boolean isPublic) {
                // Turning public use on asks for confirmation first, while turning it off applies
                // at once.
                if (isPublic){
                    CommonDialogFragment.Builder dialogBuilder = new CommonDialogFragment.Builder();
                    dialogBuilder.setMessage("设为企业可见后，管理员将仅能看到此车辆的位置和实时驾驶信息（其他信息均不可见），请确认是否设置？");
                    dialogBuilder.setCancelText(getString(R.string.cancel));
                    dialogBuilder.setConfirmText(getString(R.string.confirm));
                    CommonDialogFragment dialog = dialogBuilder.build();
                    dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener(){

                        @Override
                        public void onCancelClick(View view) {
                            // In this branch isPublic is true, so cancel passes (vehicleId, false,
                            // false) and makes no presenter call.
                            setPublicUseState(vehicleId,false, !isPublic);
                        }

                        @Override
                        public void onConfirmClick(View view) {
                            // On confirm, the adapter gets (vehicleId, true, true), then the
                            // presenter saves the new state.
                            setPublicUseState(vehicleId, true, isPublic);
                            ((PublicCarPresenter) presenter).updatePublicUse(vehicleId, isPublic);
                        }
                    });
                    // The dialog is attached to the child fragment manager under a fixed tag.
                    dialog.show(getChildFragmentManager(), "privateToPublicCarConfirmDialog");
                } else {
                    // Switching public use off updates the row to (vehicleId, true, false), then
                    // saves false through the presenter.
                    setPublicUseState(vehicleId, true, isPublic);
                    ((PublicCarPresenter) presenter).updatePublicUse(vehicleId, isPublic);
                }
            }
        });
    }

    @Override
    public void setPublicUseState(String vehicleid, boolean isPublic, boolean isPublicuse){
        // Does nothing until initView has created the adapter.
        if (adapter != null) {
            adapter.updateVehicleState(vehicleid, isPublic, isPublicuse);
        }
    }

    @Override
    public void onRequestCompleted() {
        // Success and failure of a request end the same way, with presenter.refresh().
        presenter.refresh();
    }

    @Override
    public void onRequestFailed() {
        presenter.refresh();
    }
}
