/*
 * Lets the user choose which vehicles are linked to a fence and whether each linked vehicle raises
 * an alert on entering, leaving or both. start passes the fence id, initView reads it and builds
 * the adapter, and initData asks the presenter to load the fence's vehicles. showFenceVehicles
 * wraps each returned FenceVehInfo in a FenceSelectCarBean, turning its alarm type into two check
 * flags. The three header buttons flip those flags across carList, and the save menu item turns
 * the flags back into alarm types and sends only the linked vehicles to the presenter.
 */
package com.pelnotro.vcars.fence;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import c.l.a.g.fence.contract.FenceVehiclesView;
import c.l.a.g.fence.model.FenceVehiclesModel;
import app.fence.presenter.FenceVehiclesPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.fence.entity.FenceSelectCarBean;
import com.pelnotro.vcars.api.fence.entity.FenceVehInfo;
import com.pelnotro.vcars.api.fence.request.SaveFenceVehiclesRequest;
import com.pelnotro.vcars.api.fence.response.FenceVehiclesResponse;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.fence.adapter.FenceSelcetCarAdapter;

import java.util.ArrayList;
import java.util.List;

public class FenceSelectCarActivity extends BaseMvpActivity<FenceVehiclesModel, FenceVehiclesView, FenceVehiclesPresenter>
        implements FenceVehiclesView, View.OnClickListener{
    public RecyclerView recyclerView;
    public TextView allSelectView;
    public TextView remindInView;
    public TextView remindOutView;
    public FenceSelcetCarAdapter adapter;
    /**
     * Shared with the adapter through setItems, so the click handlers change the beans in place
     * and then only need notifyDataSetChanged; saveFenceVehicles reads the same beans.
     */
    public List<FenceSelectCarBean> carList = new ArrayList<>();
    /**
     * Holds the bean most recently built in showFenceVehicles.
     */
    public FenceSelectCarBean currentCar = null;
    /**
     * Stays empty until initView copies the "pid" extra; getStringExtra gives null if the extra is
     * missing.
     */
    public String pid = "";

    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleProvider;

    /**
     * The id travels under the "pid" key, which is the key initView reads back.
     */
    public static void start(Context context, String fenceId) {
        Intent intent = new Intent(context, FenceSelectCarActivity.class);
        intent.putExtra("pid", fenceId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Uses pid as set in initView, so if initView has not run yet the load is made with the
        // empty default.
        presenter.loadFenceVehicles(pid);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recycler_fence_selectcar);
        allSelectView = findViewById(R.id.tv_fence_allselect);
        remindInView = findViewById(R.id.tv_fence_remindin);
        remindOutView = findViewById(R.id.tv_fence_remindout);
        allSelectView.setOnClickListener(this);
        remindInView.setOnClickListener(this);
        remindOutView.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // vehicleProvider has to be injected before this line, because the adapter receives it at
        // construction.
        adapter = new FenceSelcetCarAdapter(this, vehicleProvider);
        pid = getIntent().getStringExtra("pid");

    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_fence_selectcar;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Works as a toggle: with 3 cars of which 2 are linked, one click links all 3, and a
        // second click unlinks all 3. Unlinking leaves the in/out flags as they are, but save
        // skips unlinked cars.
        if (id == R.id.tv_fence_allselect) {
            if (!isAllRelated()) {
                for (FenceSelectCarBean car : carList) {
                    car.getFenceVehInfo().setRelated(true);
                }
            } else {
                for (FenceSelectCarBean car : carList) {
                    car.getFenceVehInfo().setRelated(false);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.tv_fence_remindin) {
            // Only linked cars are set. If no car is linked, isAllCheckedIn returns true, so the
            // click clears the flags instead of setting any.
            if (!isAllCheckedIn()) {
                for (FenceSelectCarBean car : carList) {
                    if (car.getFenceVehInfo().isRelated()) {
                        car.setIscheck_in(true);
                    }
                }
            } else {
                // Clearing applies to every car, linked or not.
                for (FenceSelectCarBean car : carList) {
                    car.setIscheck_in(false);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.tv_fence_remindout) {
            // Same toggle rule as the entry alert, applied to the exit flag.
            if (!isAllCheckedOut()) {
                for (FenceSelectCarBean car : carList) {
                    if (car.getFenceVehInfo().isRelated()) {
                        car.setIscheck_out(true);
                    }
                }
            } else {
                for (FenceSelectCarBean car : carList) {
                    car.setIscheck_out(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fence_selectcar,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_fence_selectcar) {
            saveFenceVehicles();
        }

        // The item is still passed to super after saving, so the base class also sees it.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Index 0 relies on onCreateOptionsMenu having inflated at least one item; an empty menu
        // would throw here.
        MenuItem menuItem = menu.getItem(0);
        menuItem.setVisible(true);
        return super.onPrepareOptionsMenu(menu);
    }

    public void saveFenceVehicles() {
        SaveFenceVehiclesRequest request = new SaveFenceVehiclesRequest();
        FenceVehInfo info = new FenceVehInfo();
        List<FenceVehInfo> fenceVehInfoList = new ArrayList<>();
        // Encodes the two flags as an alarm type. For a linked car: entry only gives 0, exit only
        // gives 1, both give 2, neither gives -1. This is the reverse of the decoding in
        // showFenceVehicles.
        for (int i = 0; i < carList.size(); i++) {
            if (carList.get(i).getFenceVehInfo().isRelated()) {

                // The alarm type is written onto the FenceVehInfo held by the bean, not onto a
                // separate copy made here.
                FenceVehInfo fenceVehInfo = carList.get(i).getFenceVehInfo();
                boolean in = carList.get(i).isIscheck_in();
                boolean out = carList.get(i).isIscheck_out();
                if (in && !out) {
                    fenceVehInfo.setAlarmtype(0);
                }else if (!in && out) {
                    fenceVehInfo.setAlarmtype(1);
                }else if (in && out) {
                    fenceVehInfo.setAlarmtype(2);
                }else if (!in && !out) {
                    fenceVehInfo.setAlarmtype(-1);
                }
                fenceVehInfoList.add(fenceVehInfo);
            }
        }

        // If no car is linked, the request still goes out with an empty list.
        request.setAllfencevehinfo(fenceVehInfoList);
        request.setPid(pid);
        presenter.saveFenceVehicles(request);


    }

    public boolean isAllRelated() {
        for (FenceSelectCarBean car : carList) {
            if (!car.getFenceVehInfo().isRelated()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only linked cars are checked. With no linked cars the filtered list is empty and the method
     * returns true.
     */
    public boolean isAllCheckedIn() {
        List<FenceSelectCarBean> list = new ArrayList<>();
        for (FenceSelectCarBean car : carList) {
            if (car.getFenceVehInfo().isRelated()) {
                list.add(car);
            }
        }
        for (FenceSelectCarBean car : list) {
            if (!car.isIscheck_in()) {
                return false;
            }
        }
        return true;
    }

    public boolean isAllCheckedOut() {
        List<FenceSelectCarBean> list = new ArrayList<>();
        for (FenceSelectCarBean car : carList) {
            if (car.getFenceVehInfo().isRelated()) {
                list.add(car);
            }
        }
        for (FenceSelectCarBean car : list) {
            if (!car.isIscheck_out()) {
                return false;
            }
        }
        return true;
    }
    @Override
    public FenceVehiclesPresenter createPresenter() {
        return new FenceVehiclesPresenter(this);
    }

    @Override
    public void showFenceVehicles(FenceVehiclesResponse response) {
        // A null, missing or empty vehicle list returns before the adapter is attached, so the
        // list stays empty.
        if (response == null || response.getAllfencevehInfo() == null || response.getAllfencevehInfo().size() <= 0){
            return;
        }

        for (int i = 0; i < response.getAllfencevehInfo().size(); i++) {
            currentCar = new FenceSelectCarBean();
            // An alarm type other than 0, 1, 2 or -1 matches no branch and leaves both flags at
            // the values a new bean starts with.
            if (response.getAllfencevehInfo().get(i).getAlarmtype() == 0) {
                currentCar.setIscheck_in(true);
                currentCar.setIscheck_out(false);
            } else if (response.getAllfencevehInfo().get(i).getAlarmtype() == 1) {
                currentCar.setIscheck_in(false);
                currentCar.setIscheck_out(true);
            } else if (response.getAllfencevehInfo().get(i).getAlarmtype() == 2) {
                currentCar.setIscheck_in(true);
                currentCar.setIscheck_out(true);
            } else if (response.getAllfencevehInfo().get(i).getAlarmtype() == -1) {
                currentCar.setIscheck_in(false);
                currentCar.setIscheck_out(false);
            }
            currentCar.setFenceVehInfo(response.getAllfencevehInfo().get(i));
            // Each call appends to carList, and entries from any earlier call remain.
            carList.add(currentCar);
        }

        // The adapter is attached only once data has arrived, and setItems gives it the same
        // carList instance the click handlers modify.
        recyclerView.setAdapter(adapter);
        adapter.setItems(carList);

    }
}
