/*
 * Lists the vehicles loaded by presenter.loadVehicles and routes taps to the add/detail screen. A
 * tap or the add menu item asks the presenter to collect device ids from the current list, and
 * showSearchResult opens AddAndDetailVehicleActivity with them and the chosen vehicle, which is
 * null when adding. Long-press delete and the add item are offered only when the session is admin
 * or manager. The needRefresh flag is set by EventBus messages, checked in onResume to reload, and
 * cleared in showSearchList when a list arrives.
 */
package com.pelnotro.vcars.me.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.SessionManager;
import app.fleet.view.VehicleSearchView;
import app.data.remote.EnterpriseVehicleListRepositoryImpl;
import app.vehicle.presenter.VehicleManagePresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.adapter.VehicleListAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class VehicleManagerActvity extends BaseMvpActivity<EnterpriseVehicleListRepositoryImpl, VehicleSearchView,
        VehicleManagePresenter> implements
        VehicleSearchView, BaseAdapter.OnItemClickListener<VehicleInfo>, BaseAdapter.OnItemLongClickListener {

    /**
     * 车辆列表
     */
    public RecyclerView vehicleRecycler;
    /**
     * 车辆列表适配器
     */
    public VehicleListAdapter vehicleAdapter;
    /**
     * Marked for ARouter injection by the "/vehicle/main" route; it is handed to the adapter in
     * initView, so it must be set before that runs.
     */
    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleProvider;

    /**
     * Set by onEvent and cleared in showSearchList; while it is true, every onResume reloads the
     * list.
     */
    public boolean needRefresh = false;
    /**
     * Position of the last long-pressed row, kept so that onSearchStart later removes that row.
     */
    public int clickedPosition;


    @Override
    public void onSearchStart() {
        // Removes the row at clickedPosition, then shows the empty image if nothing is left,
        // otherwise hides it.
        vehicleAdapter.removeItem(clickedPosition);
        if (vehicleAdapter.getDataList() == null || vehicleAdapter.getDataList().size() == 0) {
            showNoDataView(R.drawable.empty_pic_nocar);
        } else {
            hideNoDataView();
        }
    }

    @Override
    public boolean onItemLongClick(Object data, int position) {
        // The position is stored before the dialog opens, since confirmDelete receives only the
        // vehicle.
        clickedPosition = position;
        confirmDelete((VehicleInfo)data);
        return true;
    }

    public final void confirmDelete(final VehicleInfo data){
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        builder.setMessage(getString(R.string.me_del_vehicle_hint));
        builder.setCancelText(getString(R.string.cancel));
        builder.setConfirmText(getString(R.string.confirm));
        final CommonDialogFragment dialog = builder.build();
        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onConfirmClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The delete request goes out only on confirm, keyed by vehicleid; cancel leaves
                // the list untouched.
                presenter.deleteVehicle(data.vehicleid);
            }

            @Override
            public void onCancelClick(View v) {

            }
        });
        dialog.show(getSupportFragmentManager(), "delDialog");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, VehicleManagerActvity.class);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A normal return skips the reload; only a matching event since the last list load makes
        // this fetch again.
        if (needRefresh) {
            presenter.loadVehicles();
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_vehicle_manager_actvity;
    }

    @Override
    public void initData() {
        presenter.loadVehicles();
    }

    @Override
    public void initView() {
        vehicleRecycler = (RecyclerView) findViewById(R.id.recy_list_view);
        vehicleRecycler.setLayoutManager(new LinearLayoutManager(this));
        vehicleAdapter = new VehicleListAdapter(this, vehicleProvider);
        vehicleRecycler.setAdapter(vehicleAdapter);
        vehicleAdapter.setItemClickListener(this);
        // Only admins or managers get long-press delete; everyone else gets no long-click
        // listener.
        if (SessionManager.getInstance().isAdminOrManager()) {
            vehicleAdapter.setOnItemLongClickListener(this);
        } else {
            vehicleAdapter.setOnItemLongClickListener(null);
        }
    }

    @Override
    public VehicleManagePresenter createPresenter() {
        return new VehicleManagePresenter(this);
    }

    @Override
    public void onItemClick(VehicleInfo data, int position) {
        // Sends the whole list plus the tapped vehicle; the result comes back in showSearchResult.
        presenter.collectDeviceIds(vehicleAdapter.getDataList(), data);
    }

    @Override
    public void showSearchResult(ArrayList<String> deviceIds, VehicleInfo info) {
        AddAndDetailVehicleActivity.start(this, deviceIds, info);
    }

    @Override
    public void showSearchList(List<VehicleInfo> vehicleList) {
        // A fresh list has arrived, so any pending refresh request is satisfied.
        needRefresh = false;
        vehicleAdapter.setItems(vehicleList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.me_vehicle_manager_menu, menu);
        MenuItem item = menu.findItem(R.id.me_add_item);
        // The add item is hidden for anyone who is not admin or manager, matching the long-press
        // rule.
        if (SessionManager.getInstance().isAdminOrManager()) {
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.me_add_item) {
            List<VehicleInfo> list = vehicleAdapter.getDataList();
            // With no vehicles there are no device ids to collect, so the add screen opens
            // directly with null ids and a null vehicle; otherwise the presenter collects ids with
            // the vehicle left null.
            if(list == null || list.size() == 0){
                AddAndDetailVehicleActivity.start(this, null, null);
            }else {
                presenter.collectDeviceIds(list, null);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage vehicleEventMessage) {
        int eventType = vehicleEventMessage.getCode();
        // Only these two event codes mark the list stale; the reload itself waits for onResume,
        // and the handler runs on the main thread as the subscription requests.
        if (eventType == 20481 || eventType == 20482) {
            needRefresh = true;
        }
    }
}
