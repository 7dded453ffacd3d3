/*
 * Shows the trips a vehicle made within a time window and lets the user confirm that window.
 * initView reads the vehicle id, the apply or task id and the start and end times from the
 * launching intent. initData then asks the presenter for the trip set, and onTripSetLoaded fills
 * the mileage, fee and fuel totals and the list, or shows the empty view. Each accepted pick in
 * the bottom-sheet picker updates the window and reloads. The confirm menu item sends the window
 * with either the apply id or the task id, and the track button opens the trip detail through the
 * ITripCarProvider.
 */
package com.pelnotro.vcars.use;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.github.florent37.singledateandtimepicker.dialog.DateTimePicker;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.VehicleManager;
import util.DateFormatter;
import util.NetworkUtil;
import util.ToastUtils;
import app.listener.TripSetListener;
import app.bellenia.api.PrivateVehiclePresenter;
import app.bellenia.presenter.VehicleAdminPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.pelnotro.vcars.api.caradmin.entity.TripSetItem;
import com.pelnotro.vcars.api.caradmin.response.GetTripSetByDurationResponse;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.view.NoDataView;
import com.pelnotro.vcars.use.adapter.RecheckTravelAdapter;
import com.pelnotro.vcars.common.view.SettingBarViewNew;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * 历次详情
 */
public class RecheckTravelActivity extends BaseMvpActivity<PrivateVehiclePresenter, TripSetListener, VehicleAdminPresenter>
        implements TripSetListener, View.OnClickListener {

    /**
     * These bars hold the text that the picker's reload and the track button read back. The track
     * button parses that text with the yyyyMMddHHmm format and stops quietly on a ParseException.
     */
    public SettingBarViewNew startTimeBar;
    public SettingBarViewNew endTimeBar;
    public TextView mileageText;
    public TextView feeText;
    public TextView fuelText;
    public RecyclerView tripList;
    public NoDataView noDataView;
    /**
     * Holds the builder of the picker now on screen, so its display and result listeners can
     * retitle and close it. It is replaced on each showTimePicker call.
     */
    public DateTimePicker.PickerBuilder datePicker;
    /**
     * startDate is what a newly picked end time is checked against. It comes from the intent's
     * start time or from the last start that was picked.
     */
    public Date startDate;
    public Date endDate;
    public RecheckTravelAdapter adapter;
    public TextView trackButton;

    public String applyId;
    public String taskId;
    public String vehicleId;
    /**
     * startTime and endTime start out as the intent extras and are overwritten by each accepted
     * pick. The confirm menu, the track button and a retried initData therefore all use the latest
     * window.
     */
    public String startTime;
    public String endTime;

    /**
     * Set by RecheckTravelActivity$$ARouter$$Autowired, which assigns the provider built at route
     * /trip/main.
     */
    @Autowired(name = "/trip/main")
    public ITripCarProvider tripProvider;

    @Override
    public int onBindLayout() {
        return R.layout.activity_travel_recheck;
    }

    /**
     * Wires the views and listeners first, then reads the extras. When the intent is null, all
     * five strings stay null and the bars show that raw content.
     */
    @Override
    public void initView() {
        startTimeBar = findViewById(R.id.view_usecar_start_time);
        endTimeBar = findViewById(R.id.view_usecar_end_time);
        mileageText = findViewById(R.id.tv_km_value);
        feeText = findViewById(R.id.tv_fee_value);
        fuelText = findViewById(R.id.tv_fuel_value);
        tripList = findViewById(R.id.recy_list);
        trackButton = findViewById(R.id.txt_recheck_track);
        trackButton.setOnClickListener(this);
        // The list scrolls with its parent rather than on its own, and it does not take focus in
        // touch mode.
        tripList.setNestedScrollingEnabled(false);
        tripList.setFocusableInTouchMode(false);
        adapter = new RecheckTravelAdapter(this);
        tripList.setLayoutManager(new LinearLayoutManager(this));
        tripList.setAdapter(adapter);
        mToolbar.setNavigationIcon(R.drawable.navbar_icon_return);
        // Passing 0 edits the start time; the end-time bar below passes 1, and showTimePicker
        // treats any value other than 0 as the end.
        startTimeBar.setOnClickSettingBarListener(new SettingBarViewNew.OnSettingBarClickListener() {
            @Override
            public void onSettingBarClick() {
                showTimePicker(0);
            }
        });
        endTimeBar.setOnClickSettingBarListener(new SettingBarViewNew.OnSettingBarClickListener() {
            @Override
            public void onSettingBarClick() {
                showTimePicker(1);
            }
        });
        // Each row's data is a TripSetItem, and its rtripid opens that trip's route for the
        // current vehicle.
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                TripSetItem item = (TripSetItem) data;
                tripProvider.openTripRoute(RecheckTravelActivity.this, vehicleId, item.getRtripid());
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            vehicleId = intent.getStringExtra("vehicle_id");
            applyId = intent.getStringExtra("applyid");
            taskId = intent.getStringExtra("taskid");
            startTime = intent.getStringExtra("starttime");
            endTime = intent.getStringExtra("endtime");
        }

        // startDate is parsed only for a non-empty start string. Otherwise it stays null, and the
        // end-before-start check in the picker is skipped.
        if (!TextUtils.isEmpty(startTime)) {
            startDate = DateFormatter.parse(startTime, DateFormatter.DateFormat.yyyyMMddHHmm);
        }
        if (!TextUtils.isEmpty(endTime)) {
            DateFormatter.parse(endTime, DateFormatter.DateFormat.yyyyMMddHHmm);
        }
        startTimeBar.setContent(startTime);
        endTimeBar.setContent(endTime);
    }

    /**
     * Loads the trip set for the vehicle and the current window. The network-error retry calls
     * this again, so it picks up any times chosen since the screen opened.
     */
    @Override
    public void initData() {
        presenter.loadTripSet(vehicleId, startTime, endTime);
    }

    /**
     * Builds and shows a curved bottom-sheet picker with hours and minutes in one-minute steps and
     * no day column, starting at the current time. A timeType of 0 edits the start time; any other
     * value edits the end time.
     */
    public void showTimePicker(final int timeType) {
        DateTimePicker.PickerBuilder pickerBuilder = new DateTimePicker.PickerBuilder(this);
        pickerBuilder.bottomSheet();
        pickerBuilder.curved();
        pickerBuilder.defaultDate(new Date());
        pickerBuilder.displayMinutes(true);
        pickerBuilder.displayHours(true);
        pickerBuilder.minutesStep(1);
        pickerBuilder.displayDays(false);

        pickerBuilder.titleTextColor(Color.parseColor("#2a2a2a"));
        pickerBuilder.mainColor(Color.parseColor("#ff6f56"));
        // When the picker appears, the hour column is set to the current hour and the title to the
        // current date in DateFormat.yyyy. After that, the title follows each date the wheels
        // reach.
        pickerBuilder.displayListener(new DateTimePicker.PickerShowListener() {
            @Override
            public void onDisplayed(SingleDateAndTimePicker picker) {
                Calendar s = Calendar.getInstance();
                s.setTime(new Date());
                picker.setDefaultHours(s.get(Calendar.HOUR_OF_DAY) + "");
                datePicker.title(DateFormatter.format(new Date(), DateFormatter.DateFormat.yyyy));
                picker.addOnDateChangedListener(new SingleDateAndTimePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(String displayed, Date date) {
                        datePicker.title(DateFormatter.format(date, DateFormatter.DateFormat.yyyy));
                    }
                });
            }

            @Override
            public void onDismiss() {
            }
        });
        pickerBuilder.cancelText("取消");
        pickerBuilder.listener(new DateTimePicker.PickerResultListener() {
            @Override
            public void onDateSelected(Date date) {
                // The bar text and the string field get the same yyyyMMddHHmm text, which keeps
                // later reads of either one in step.
                String sDate = DateFormatter.format(date, DateFormatter.DateFormat.yyyyMMddHHmm);
                if (timeType == 0) {  //0为开始时间 1为结束时间
                    startDate = date;
                    startTimeBar.setContent(sDate);
                    startTime = sDate;
                } else {
                    // An end time equal to or earlier than the start is refused with a toast and
                    // changes nothing. For example, a start of 10:00 with an end of 10:00 is
                    // rejected. With no startDate, any end is accepted.
                    if (startDate != null) {
                        if (date.getTime() <= startDate.getTime()) {
                            ToastUtils.show("返回时间不能小于用车时间");
                            return;
                        }
                    }
                    endTime = sDate;
                    endDate = date;
                    endTimeBar.setContent(sDate);
                }
                // Every accepted pick, whether start or end, reloads the trip set using the bars'
                // current text.
                presenter.loadTripSet(vehicleId, startTimeBar.getContent(), endTimeBar.getContent());

            }

            @Override
            public void dismiss() {

                datePicker.close();
            }
        });
        // Stored in the field before display, because the display listener above reaches the
        // builder through this field.
        datePicker = pickerBuilder;
        datePicker.display();

    }

    @Override
    public void showNoDataView() {
        showNoDataView(true);
    }

    @Override
    public void hideNoDataView() {
        showNoDataView(false);
    }

    @Override
    public void showNetWorkErrView() {
        showNetWorkErrView(true);
    }

    @Override
    public void hideNetWorkErrView() {
        showNetWorkErrView(false);
    }

    /**
     * Looks up the error view only once and gives it a retry click. The retry does nothing while
     * the network is unavailable; otherwise it hides the error view and calls initData. The trip
     * list is hidden whenever the error view is shown.
     */
    public final void showNetWorkErrView(boolean beShow) {
        if (mNetErrorView == null) {
            mNetErrorView = findViewById(R.id.view_net_error);
            mNetErrorView.setNetErrorBackground(R.color.color_white);
            mNetErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        return;
                    }
                    hideNetWorkErrView();
                    initData();
                }
            });
        }

        mNetErrorView.setVisibility(beShow ? View.VISIBLE : View.GONE);
        tripList.setVisibility(beShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Finds the empty view on first use. Showing it hides the trip list, and hiding it makes the
     * list visible again.
     */
    public final void showNoDataView(boolean beShow) {
        if (noDataView == null) {
            noDataView = findViewById(R.id.view_no_data);
        }
        noDataView.setNoDataBackground(R.color.color_white);
        noDataView.setVisibility(beShow ? View.VISIBLE : View.GONE);
        tripList.setVisibility(beShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public VehicleAdminPresenter createPresenter() {
        return new VehicleAdminPresenter(this);
    }

    /**
     * Posts two EventBus messages, the first carrying the time, and then closes the screen.
     * onEndTime does the same with a different first code.
     */
    @Override
    public void onStartTime(String time) {

        EventBus.getDefault().post(new EventMessage(8198, time));
        EventBus.getDefault().post(new EventMessage(8208));
        finish();
    }

    @Override
    public void onEndTime(String time) {
        EventBus.getDefault().post(new EventMessage(10649, time));
        EventBus.getDefault().post(new EventMessage(8208));
        finish();
    }

    /**
     * A null response leaves the totals as they were and counts as having no trips. A missing or
     * empty trip set disables and greys the track button and shows the empty view. Otherwise the
     * list receives the items and the button is enabled with its normal colour.
     */
    @Override
    public void onTripSetLoaded(GetTripSetByDurationResponse response) {
        if (response != null) {
            mileageText.setText(response.getDistance() + "公里");
            feeText.setText(response.getFuelbills() + "元");
            fuelText.setText(response.getAverageoil() + "升");
        }

        List<TripSetItem> tripset = response != null ? response.getTripset() : null;

        if (tripset == null || tripset.size() == 0) {
            trackButton.setEnabled(false);
            trackButton.setTextColor(getResources().getColor(R.color.common_hint_color));
            showNoDataView();
        } else {
            hideNoDataView();
            adapter.setItems(tripset);
            trackButton.setEnabled(true);
            trackButton.setTextColor(getResources().getColor(R.color.common_item_name_color));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.user_car_confirm_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * On confirm, a non-empty applyId takes precedence and sends restorePrivate. Only without it
     * is a non-empty taskId used for finishPublic, and with neither nothing is sent. Both calls
     * carry the current window.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_usercar_confirm) {
            if (!TextUtils.isEmpty(applyId)) {
                presenter.restorePrivate(applyId, startTime, endTime);
            } else if (!TextUtils.isEmpty(taskId)) {
                presenter.finishPublic(taskId, startTime, endTime);
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The track button refuses a window longer than 30 days as counted by
     * DateFormatter.daysBetween. For example, 31 days shows a toast, while exactly 30 days passes.
     * If either parse returns null, the check is skipped; a ParseException is printed and nothing
     * opens.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_recheck_track) {
            try {


                Date sDate = DateFormatter.parse(startTimeBar.getContent().toString(), DateFormatter.DateFormat.yyyyMMddHHmm);
                Date eDate = DateFormatter.parse(endTimeBar.getContent().toString(), DateFormatter.DateFormat.yyyyMMddHHmm);
                if (sDate != null && eDate != null) {
                    long dayInterval = DateFormatter.daysBetween(sDate, eDate);
                    // 间隔大于30天
                    if (dayInterval > 30) {
                        ToastUtils.show("选取的时间范围不能超过一个月");
                        return;
                    }
                }

                // The detail screen opens only with a provider and a vehicle id. The vehicle is
                // first made current in VehicleManager with only its id set.
                if (tripProvider != null && !TextUtils.isEmpty(vehicleId)) {
                    VehicleInfo vehicle = new VehicleInfo();
                    vehicle.setVehicleid(vehicleId);
                    VehicleManager.getInstance().setVehicle(vehicle);
                    tripProvider.openTripDetail(this, startTime, endTime);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }


}
