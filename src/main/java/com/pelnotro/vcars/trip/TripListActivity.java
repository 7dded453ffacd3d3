/*
 * Lists a vehicle's history trips in a pull-to-refresh, load-more list, with the paging done by
 * HistoryTripPresenter and the rows pushed back through setData and appendData. The use-car type
 * arrives as an intent extra in initView, which also builds the adapter. That type is then handed
 * to the presenter in initData and decides which Me page an unbind tap opens. Plate searches,
 * vehicle events and resumes after such an event all end in autoRefresh. Tapping a row makes that
 * vehicle current in VehicleManager and opens its trip range for today through the trip provider.
 */
package com.pelnotro.vcars.trip;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.VehicleManager;
import util.DateFormatter;
import app.trip.contract.TripPagedView;
import app.trip.model.HistoryTripModel;
import app.trip.presenter.HistoryTripPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.enums.UseCarType;
import com.pelnotro.vcars.api.trip.entity.HisTriListItem;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseRefreshActivity;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.trip.adapter.TripListAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class TripListActivity extends BaseRefreshActivity<HistoryTripModel, TripPagedView<HisTriListItem>, HistoryTripPresenter, HisTriListItem> implements TripPagedView<HisTriListItem> {

    public EditText txtPlateNum;

    public RecyclerView recyclerView;

    public TripListAdapter adapter;

    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleProvider;

    @Autowired(name = "/trip/main")
    public ITripCarProvider tripCarProvider;

    @Autowired(name = "/me/main")
    public IMeProvider meProvider;

    /**
     * Read in initView with UseCarType.ALL.id as the default, then passed to the presenter and the
     * adapter. Only PUBLIC and PRIVATE give the unbind callback anything to do.
     */
    public int useCarType;

    //收到车辆事件后，在onResume时重新加载
    public boolean isReload = false;


    @Override
    public int getRefreshLayoutId() {
        return R.id.reflayout_trip_list;
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    /**
     * Auto-load and pull-to-refresh both delegate to presenter.refresh; only onLoadMore asks for
     * the next page.
     */
    @Override
    public void onAutoLoad() {
        presenter.refresh();
    }

    /**
     * setData replaces the adapter's rows, while appendData below adds a page to them.
     */
    @Override
    public void setData(List<HisTriListItem> data) {
        adapter.setItems(data);
    }

    @Override
    public void appendData(List<HisTriListItem> data) {
        adapter.addAll(data);
    }

    @Override
    public HistoryTripPresenter createPresenter() {
        return new HistoryTripPresenter(this);
    }

    @Override
    public int onBindLayout() {

        return R.layout.activity_trip_list;
    }

    /**
     * The "use_car_type" key must match the one initView reads, or the screen falls back to ALL.
     */
    public static void start(Context packageContext,int useCarType){
        Intent intent = new Intent(packageContext,TripListActivity.class);
        intent.putExtra("use_car_type",useCarType);
        packageContext.startActivity(intent);
    }

    /**
     * dismiss keyboard
     */
    public void hideKeyboard(View view){
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the soft keyboard for the window that currently holds the given view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void initData() {

        // Depends on initView having already read useCarType from the intent.
        presenter.setUseCarType(useCarType);
    }

    @Override
    public void initListener() {
        //车牌搜索
        txtPlateNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Read on every editor action, including ones that do not start a search.
                String palteText = txtPlateNum.getText().toString();

                // IME actions arrive with a null event, hence the null check. A hardware Enter
                // counts only on ACTION_DOWN, so one key press searches once rather than on both
                // down and up.
                if ((actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_DONE)
                        || (actionId == EditorInfo.IME_ACTION_SEARCH) ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()&& KeyEvent.ACTION_DOWN == event.getAction())) {
                    hideKeyboard(txtPlateNum);

                    //搜索
                    presenter.setDate(palteText);
                    // The no-data view is hidden before reloading so that a previous empty result
                    // does not stay visible during the new search.
                    hideNoDataView();
                    autoRefresh();

                }

                // Returning true consumes every editor action, even those that did not trigger a
                // search.
                return true;
            }
        });


        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener<HisTriListItem>() {
            @Override
            public void onItemClick(HisTriListItem entity, int position) {
                // A null provider (route not resolved) or a row without a vehicle id makes the tap
                // do nothing.
                if (tripCarProvider != null && !TextUtils.isEmpty(entity.getVheicleid())){

                    // Only the id and brand id are filled, the brand id taken from getVersionid,
                    // and the result is stored as the current vehicle before the trip page opens.
                    VehicleInfo info = new VehicleInfo();
                    info.setVehicleid(entity.getVheicleid());
                    info.setBrandid(entity.getVersionid());

                    VehicleManager.getInstance().setVehicle(info);
                    Date date = new Date();

                    // Today's date is split into year, month and day strings and parsed, so a
                    // zero-padded "09" becomes 9. An empty string becomes 0 instead of throwing.
                    String yearText = DateFormatter.format(date,DateFormatter.DateFormat.yyyy);
                    String monthText = DateFormatter.format(date,DateFormatter.DateFormat.MM);
                    String dayText = DateFormatter.format(date,DateFormatter.DateFormat.dd);
                    int year = TextUtils.isEmpty(yearText)?0:Integer.parseInt(yearText);
                    int month = TextUtils.isEmpty(monthText)?0:Integer.parseInt(monthText);
                    int day = TextUtils.isEmpty(dayText)?0:Integer.parseInt(dayText);

                    //跳转
                    tripCarProvider.openTripCarRange(TripListActivity.this,year,month,day);
                }
            }
        });



        adapter.setUnbindListener(new TripListAdapter.OnUnbindDeviceListener() {
            @Override
            public void onUnbindDevice(String vehicleId) {
                // Any other type, such as ALL, makes the unbind tap do nothing.
                if (useCarType == UseCarType.PUBLIC.id){
                    meProvider.openMeSubPage(TripListActivity.this,vehicleId);
                }else if (useCarType == UseCarType.PRIVATE.id){
                    meProvider.openMeAccountPage(TripListActivity.this,vehicleId);
                }

            }
        });



    }

    @Override
    public void initView() {
        // Falls back to UseCarType.ALL.id when the activity is started without the extra.
        useCarType = getIntent().getIntExtra("use_car_type", UseCarType.ALL.id);


        txtPlateNum = (EditText) findViewById(R.id.txt_plate_num);

        recyclerView = (RecyclerView) findViewById(R.id.recview_trip_list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is created here, so initListener, which sets listeners on it, must run after
        // initView.
        adapter = new TripListAdapter(this,vehicleProvider,useCarType);

        recyclerView.setAdapter(adapter);

    }



    /**
     * Codes 20481 and 20482 are handled identically; every other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage vehicleEventMessage){

        //车辆事件后刷新
        switch (vehicleEventMessage.getCode()){
            case 20481:

                // Besides refreshing now, the flag makes onResume refresh once more when the
                // screen returns.
                isReload = true;
                autoRefresh();

                break;
            case 20482:

                isReload = true;
                autoRefresh();
                break;

        }

    }



    @Override
    public void onResume() {
        super.onResume();
        if (isReload){
            // The flag is cleared before refreshing, so one event causes at most one reload on
            // resume.
            isReload = false;
            autoRefresh();
        }
    }
}
