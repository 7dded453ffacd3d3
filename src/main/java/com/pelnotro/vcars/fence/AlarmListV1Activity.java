/*
 * Screen listing vehicles with their alarm summaries, filtered by a car-use type and an optional
 * plate-number keyword that AlarmListPresenter applies. start passes the use type, which initView
 * reads before building the adapter. A search action from the keyboard sets the keyword and
 * refreshes. Tapping a row opens AlarmListActivity for that vehicle, with every listed vehicle
 * available for switching. EventBus messages only mark the list stale, and the reload waits for
 * onResume so it happens when the screen is visible again.
 */
package com.pelnotro.vcars.fence;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.g.fence.contract.BaseListPresenter;
import c.l.a.g.fence.model.AlarmListModel;
import app.fence.presenter.AlarmListPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.enums.UseCarType;
import com.pelnotro.vcars.api.fence.entity.AlarmListItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseRefreshActivity;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.fence.adapter.AlarmListV1Adapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity also acts as the list view its presenter pushes data to through setData and
 * appendData.
 */
public class AlarmListV1Activity extends BaseRefreshActivity<AlarmListModel, BaseListPresenter<AlarmListItem>,AlarmListPresenter, AlarmListItem> implements BaseListPresenter<AlarmListItem> {

    public int useCarType;
    public EditText plateNumberInput;
    public RecyclerView recyclerView;
    public AlarmListV1Adapter adapter;
    /**
     * Position of the row last opened; -1 until a row is tapped. onReadStatusEvent uses it to
     * check whether that row was still unread.
     */
    public int selectedPosition = -1;

    /**
     * Set by the event handlers and consumed once in onResume, so several events before a resume
     * cause a single refresh.
     */
    public boolean needsRefresh = false;

    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleProvider;

    @Autowired(name = "/trip/main")
    public ITripCarProvider tripProvider;

    @Autowired(name = "/me/main")
    public IMeProvider meProvider;


    /**
     * Hands the use type that initView read from the intent to the presenter, which filters
     * requests by it.
     */
    @Override
    public void initData() {
        ((AlarmListPresenter)presenter).setUseCarType(useCarType);
    }

    @Override
    public void initListener() {
        //键盘事件
        plateNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String plateNumber = plateNumberInput.getText().toString();
                // Accepts the Done, Send and Search IME actions, and also a hardware Enter key,
                // but only on key-down so one press does not trigger twice.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {

                    hideKeyboard(plateNumberInput);

                    ((AlarmListPresenter)presenter).setKeyword(plateNumber);
                    //重新加载数据
                    hideNoDataView();
                    autoRefresh();

                }
                // Returns true for every action, matched or not, so the editor never runs its
                // default handling.
                return true;
            }
        });

        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener<AlarmListItem>() {
            @Override
            public void onItemClick(AlarmListItem item, int position) {
                // Kept so a later read-status event can tell whether the opened row had unread
                // alarms.
                selectedPosition = position;
                // The listed vehicles are the ones the records screen switches between.
                ArrayList<VehicleInfo> vehicles = new ArrayList<>();
                // Each VehicleInfo carries only the id and plate number; these are what the
                // records screen's vehicle popup switches between.
                for (AlarmListItem listed : adapter.getItems()) {
                    VehicleInfo vehicle = new VehicleInfo();
                    vehicle.vehicleid = listed.getVheicleid();
                    vehicle.platenumber = listed.getPlatenumber();
                    vehicles.add(vehicle);
                }
                AlarmListActivity.startAlarmList(AlarmListV1Activity.this,item.getVheicleid(),item.getPlatenumber(),vehicles);
            }
        });

        adapter.setOnBindDeviceListener(new AlarmListV1Adapter.OnBindDeviceListener() {
            @Override
            public void onBindDevice(String vehicleid) {
                // A public-use vehicle opens the Me sub page and a private one opens the account
                // page. Any other type, such as ALL, does nothing.
                if(useCarType == UseCarType.PUBLIC.id){
                    meProvider.openMeSubPage(AlarmListV1Activity.this,vehicleid);

                }else if (useCarType == UseCarType.PRIVATE.id){
                    meProvider.openMeAccountPage(AlarmListV1Activity.this,vehicleid);
                }
            }
        });
    }

    @Override

    public void initView() {
        Intent intent = getIntent();
        // Falls back to UseCarType.ALL when the extra was not set. This must run before the
        // adapter is built, because the adapter takes the type.
        useCarType = intent.getIntExtra("use_car_type",UseCarType.ALL.id);

        plateNumberInput = (EditText) findViewById(R.id.txt_plate_num);
        recyclerView = (RecyclerView) findViewById(R.id.recview_alarm_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AlarmListV1Adapter(this,vehicleProvider,useCarType);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.reflayout_alarm_list;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_alarm_list_v1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        int code = msg.getCode();
        // Either of these two codes marks the list stale. The reload itself is left to onResume.
        if (code == 0x5001 || code == 0x5002) {
            needsRefresh = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadStatusEvent(EventMessage msg) {
        int code = msg.getCode();
        if (code == 0x7004) {
            // Refreshes only when the last opened row still shows unread. The null check covers
            // events that arrive before initView has created the adapter.
            if (adapter != null && adapter.hasUnreadItem(selectedPosition)) {
                needsRefresh = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so a new event that arrives during the refresh
        // sets it again for the next resume.
        if (needsRefresh) {
            needsRefresh = false;
            autoRefresh();
        }
    }

    @Override
    public void setData(List<AlarmListItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void appendData(List<AlarmListItem> items) {
        adapter.addAll(items);
    }

    @Override
    public void onRefreshAll() {
        ((AlarmListPresenter)presenter).refresh();
    }

    @Override
    public void onRefresh() {
        ((AlarmListPresenter)presenter).refresh();
    }

    @Override
    public void onLoadMore() {
        ((AlarmListPresenter)presenter).loadMore();
    }

    @Override
    public AlarmListPresenter createPresenter() {
        return new AlarmListPresenter(this);
    }

    /**
     * Puts the use type under the key that initView reads back.
     */
    public static void start(Context context, int useCarType) {
        Intent intent = new Intent(context, AlarmListV1Activity.class);
        intent.putExtra("use_car_type", useCarType);
        context.startActivity(intent);
    }

    /**
     * 隱藏軟鍵盤
     */
    public void hideKeyboard(View view) {
        // Hiding needs the window token of the view that holds focus; passing 0 as the flags
        // applies no extra conditions.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
