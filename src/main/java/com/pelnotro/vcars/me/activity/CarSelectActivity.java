/*
 * Lets the user pick a vehicle and returns it to the calling screen as an activity result. launch
 * packs the apply type, the current vehicle and the isDefault flag into the intent. initView reads
 * them back, builds the list and adapter, and picks the private or public layout. initData asks
 * the presenter for vehicles of that type, and showVehicles marks the current one and fills the
 * adapter. An EventMessage sets needsRefresh so the list reloads on the next onResume.
 */
package com.pelnotro.vcars.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import app.fleet.view.VehicleListView;
import app.data.remote.VehicleListService;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.bellenia.enums.ApplyType;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.CommonItemDecoration;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.me.adapter.CarSelectAdapter;

import app.vehicle.presenter.VehicleListPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarSelectActivity extends BaseMvpActivity<VehicleListService, VehicleListView, VehicleListPresenter> implements VehicleListView {

    /**
     * Filled by the generated injector from the same route name, then handed to the adapter in
     * initView.
     */
    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider brandSeriesProvider;

    public RecyclerView recyclerView;
    public RelativeLayout defaultVehicleArea;
    public ImageView carSelectImage;
    public int applyType;   //车辆申请类型
    /**
     * Vehicle the caller passed in, or null; it is used to pre-mark a list entry and to decide
     * whether the selection image shows.
     */
    public VehicleInfo vehicleInfo;
    public TextView labelText;
    public CarSelectAdapter adapter;
    /**
     * Set by onEvent and cleared by showVehicles; onResume reloads only while it is true.
     */
    public boolean needsRefresh = false;
    /**
     * Index of the row last flagged as selected; it starts at 0, so the first click on another
     * position clears the flag on row 0.
     */
    public int selectedPosition = 0;

    /**
     * The extra keys here must match the ones initView reads back; requestCode returns to the
     * caller together with the chosen vehicle.
     */
    public static void launch(Activity activity, int applyType, VehicleInfo vehicleInfo,
                              boolean isDefault, int requestCode) {
        Intent intent = new Intent(activity, CarSelectActivity.class);
        intent.putExtra("applytype", applyType);
        intent.putExtra("vehicleinfo", vehicleInfo);
        intent.putExtra("isDefault", isDefault);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showVehicles(List<VehicleInfo> vehicles) {
        //标记当前已选中的车辆
        if (vehicleInfo != null) {
            // Matches by vehicleid and stops at the first hit, so at most one item gets its flag
            // set; with no vehicleInfo nothing is marked.
            for (VehicleInfo vehicle : vehicles) {
                if (vehicleInfo.vehicleid.equals(vehicle.vehicleid)) {
                    vehicle.setSelected(true);
                    break;
                }
            }
        }
        adapter.setItems(vehicles);
        // A finished load clears the pending-refresh flag, so the next onResume does not load
        // again.
        needsRefresh = false;
    }

    @Override
    public void initData() {
        // applyType is set from the intent only in initView; if this ran first it would still hold
        // the field default 0.
        presenter.loadVehicles(applyType);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.recview_bellenia_carselect);
        defaultVehicleArea = findViewById(R.id.rl_default_vehicle_area);
        carSelectImage = findViewById(R.id.img_usecar_car_select);
        labelText = findViewById(R.id.txt_label);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommonItemDecoration());
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new CarSelectAdapter(this);
        adapter.setProvider(brandSeriesProvider);
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener<VehicleInfo>() {
            @Override
            public void onItemClick(VehicleInfo data, int position) {
                data.getDevices();
                // Moving the selection clears and redraws the old row, then flags and redraws the
                // new one. For example, with selectedPosition 0 and a click on 2, row 0 is
                // unflagged, row 2 is flagged and selectedPosition becomes 2.
                if (selectedPosition != position) {
                    adapter.getDataList().get(selectedPosition).setSelected(false);
                    adapter.notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    adapter.getDataList().get(selectedPosition).setSelected(true);
                    adapter.notifyItemChanged(selectedPosition);
                } else {
                    adapter.getDataList().get(selectedPosition).setSelected(true);
                    adapter.notifyItemChanged(selectedPosition);
                }
                // The chosen vehicle goes back under the "vehicle" extra and the screen closes at
                // once.
                carSelectImage.setVisibility(View.GONE);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("vehicle", data);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);


        // A missing type extra gives -1 and a missing vehicle gives null.
        applyType = getIntent().getIntExtra("applytype", -1);
        vehicleInfo = getIntent().getParcelableExtra("vehicleinfo");

        if (applyType == ApplyType.PRIVATE.id) {  //私家车
            defaultVehicleArea.setVisibility(View.GONE);
            labelText.setText(getString(R.string.me_private_vehicle));
        } else {    //公车
            labelText.setText(getString(R.string.me_car_manage));
            // isDefault defaults to true, so the default area shows unless the caller passed
            // false; the selection image shows only when no vehicle was passed in.
            defaultVehicleArea.setVisibility(getIntent().getBooleanExtra("isDefault", true) ? View.VISIBLE : View.GONE);
            carSelectImage.setVisibility(vehicleInfo == null ? View.VISIBLE : View.GONE);
            defaultVehicleArea.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Returns RESULT_OK with no vehicle extra, which is what sets this choice
                    // apart from an item click.
                    Intent data = new Intent();
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        }

    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_carselect;
    }

    @Override
    public VehicleListPresenter createPresenter() {
        return new VehicleListPresenter(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 把me_vehicle_manager_menu填充到ActionBar上去
        getMenuInflater().inflate(R.menu.me_vehicle_manager_menu, menu);
        MenuItem item = menu.findItem(R.id.me_add_item);
        // The add item shows only for private vehicles; this reads applyType, so it relies on
        // initView having already set it.
        if (applyType == ApplyType.PRIVATE.id) {  //私家车
            item.setVisible(true);
        } else {
            item.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Any other event code is ignored; a match only marks the list stale, and the reload waits
        // for onResume.
        if (event.getCode() == 20481) {
            this.needsRefresh = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.me_add_item) {
            // Opens the private vehicle editor with no existing data; nothing reloads here, and a
            // reload follows only if a matching event sets needsRefresh.
            AddOrDetailPrivateVehicleActivity.start(this, null, null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            initData();
        }
    }
}
