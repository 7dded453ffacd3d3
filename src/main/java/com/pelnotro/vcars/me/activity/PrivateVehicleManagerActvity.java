/*
 * Lists the user's private vehicles in a RecyclerView and lets the user open, add or delete them,
 * handing data work to the presenter. initData asks the presenter for the list, which arrives in
 * showVehicleList. Row taps and the add menu item pass the adapter's current list to
 * collectDeviceIds, and showVehiclesWithTags opens the add/detail screen. A long press records the
 * row position and asks for confirmation before deleting; onEmpty then drops that row. EventBus
 * messages set needRefresh, so the next onResume reloads the list.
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
import app.fleet.view.VehicleTagView;
import app.data.remote.PrivateVehicleRepository;
import app.vehicle.presenter.PrivateVehicleManagePresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.adapter.PrivateVehicleListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 私家车管理界面
 */

public class PrivateVehicleManagerActvity extends BaseMvpActivity<PrivateVehicleRepository, VehicleTagView, PrivateVehicleManagePresenter>
        implements VehicleTagView, BaseAdapter.OnItemClickListener<VehicleInfo>, BaseAdapter.OnItemLongClickListener{

    /**
     * Injected through the named ARouter route and handed to the list adapter in initView; if it
     * is still null at that point, the adapter receives null.
     */
    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleProvider;

    public RecyclerView recyclerView;
    public PrivateVehicleListAdapter adapter;
    /**
     * Position of the most recently long-pressed row. onEmpty removes the row at this index, so it
     * must still point at the vehicle whose deletion was confirmed.
     */
    public int selectedPosition;

    /**
     * Set by onEvent, checked in onResume to decide whether to reload, and cleared in
     * showVehicleList once fresh data is shown.
     */
    public boolean needRefresh = false;

    @Override
    public PrivateVehicleManagePresenter createPresenter() {
        return new PrivateVehicleManagePresenter(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PrivateVehicleManagerActvity.class);
        context.startActivity(intent);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_private_vehicle_manager_actvity;
    }

    @Override
    public void initView() {
        mToolbar.setNavigationIcon(R.drawable.navbar_icon_return);
        recyclerView = findViewById(R.id.recy_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PrivateVehicleListAdapter(this, vehicleProvider);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
    }

    @Override
    public void initData() {
        presenter.loadVehicleList();
    }

    @Override
    public void showVehicleList(List<VehicleInfo> vehicleInfoList) {
        needRefresh = false;
        adapter.setItems(vehicleInfoList);
    }

    @Override
    public void onItemClick(VehicleInfo data, int position) {
        // The whole current list goes along with the tapped vehicle, so the presenter can work
        // across every listed vehicle and not only the selected one.
        List<VehicleInfo> dataList = adapter.getDataList();
        presenter.collectDeviceIds(dataList, data);
    }

    @Override
    public boolean onItemLongClick(Object item, int position) {
        // Stored here because the dialog callback only carries the VehicleInfo and not its
        // position; onEmpty reads it later to know which row to drop.
        selectedPosition = position;
        showDeleteDialog((VehicleInfo) item);
        return true;
    }

    public final void showDeleteDialog(final VehicleInfo vehicleInfo) {
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
        builder.setMessage(getString(R.string.me_del_vehicle_hint));
        builder.setCancelText(getString(R.string.cancel));
        builder.setConfirmText(getString(R.string.confirm));
        final CommonDialogFragment dialog = builder.build();
        dialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
            @Override
            public void onCancelClick(View view) {
            }

            @Override
            public void onConfirmClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The dialog is dismissed first, then the delete request is sent with the id and
                // auth type captured from the long-pressed item.
                presenter.deleteVehicle(vehicleInfo.vehicleid, vehicleInfo.authtype);
            }
        });
        dialog.show(getSupportFragmentManager(), "delDialog");
    }

    @Override
    public void onEmpty() {
        // Removes the row at selectedPosition, then shows the empty-car placeholder when the list
        // is null or has zero items, and hides it otherwise.
        adapter.removeItem(selectedPosition);
        if (adapter.getDataList() == null || adapter.getDataList().size() == 0) {
            showNoDataView(R.drawable.empty_pic_nocar);
        } else {
            hideNoDataView();
        }
    }

    @Override
    public void showVehiclesWithTags(ArrayList<String> selectedBodyColor, VehicleInfo vehicleInfo) {
        AddOrDetailPrivateVehicleActivity.start(this, selectedBodyColor, vehicleInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.me_vehicle_manager_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.me_add_item) {
            List<VehicleInfo> dataList = adapter.getDataList();
            // With no vehicles there is nothing to collect, so the add screen opens directly with
            // no colors and no vehicle. Otherwise the presenter gets the list with a null vehicle,
            // unlike onItemClick, which passes the tapped one.
            if (dataList == null || dataList.size() == 0) {
                AddOrDetailPrivateVehicleActivity.start(this, null, null);
            } else {
                presenter.collectDeviceIds(dataList, null);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when an event marked the list as stale, so returning to this screen for any
        // other reason does not fetch again.
        if (needRefresh) {
            presenter.loadVehicleList();
        }
    }

    /**
     * Runs on the main thread, so the flag is written on the same thread that reads it in
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage vehicleEventMessage) {
        int eventType = vehicleEventMessage.getCode();
        // these event codes mark the list for reloading on the next resume
        if (eventType == 20481
                || eventType == 20482) {
            needRefresh = true;
        }
    }
}
