/*
 * Shows a form for applying to use a vehicle, then builds an ApplyPubVehRequest from it and
 * submits that through the presenter. initView binds the views and reads the intent extras
 * applytype, starttime, endtime and vehicle. It also seeds each of the two horizontal user lists
 * with a placeholder item. initListener needs the views and adapters that initView creates, so it
 * must run after it. Its click handlers open the map and me providers with request codes.
 * onActivityResult matches those codes and updates the shared fields vehicle, vehicleId, driverId,
 * startPoi and endPoi, along with the bars that display them. The options menu item checks the bar
 * contents in order before submitting.
 */
package com.pelnotro.vcars.use;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bellenia.api.ApplyApproverPresenter;
import app.listener.ToastListener;
import app.bellenia.presenter.ApproverPresenter;
import util.DateFormatter;
import util.ImageLoader;
import util.GlideRequest;
import util.ToastUtils;
import log.KLog;
import com.github.florent37.singledateandtimepicker.dialog.DateTimePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.api.bellenia.enums.ApplyType;
import com.pelnotro.vcars.api.bellenia.request.ApplyPubVehRequest;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IMapProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.view.SettingBarViewNew;
import com.pelnotro.vcars.use.adapter.ApplyApproveAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Passes itself to ApproverPresenter in createPresenter, so the presenter's showDialog and
 * showToast calls land here and fill in the responsible person's avatar and name.
 */
public class ApplyUseCarActivity extends BaseMvpActivity<ApplyApproverPresenter, ToastListener, ApproverPresenter> implements ToastListener {

    public TextView approveTitleText;
    public TextView approveValueText;

    /**
     * Set by the ARouter injector; every use is null-checked, so an unresolved route only makes
     * the related taps do nothing.
     */
    @Autowired(name = "/map/main")
    public IMapProvider mapProvider;

    @Autowired(name = "/me/main")
    public IMeProvider meProvider;

    public SettingBarViewNew carSelectBar;

    public RecyclerView leaderRecycler;
    public RecyclerView copyToRecycler;
    public ApplyApproveAdapter leaderAdapter;
    public ApplyApproveAdapter copyToAdapter;

    public SettingBarViewNew startTimeBar;
    public SettingBarViewNew endTimeBar;
    public SettingBarViewNew startPoiBar;
    public SettingBarViewNew endPoiBar;

    public RelativeLayout driverInfoLayout;
    public LinearLayout driverNeedLayout;
    public TextView driverNameText;
    public TextView driverPhoneText;
    public Button updateDriverButton;

    public ImageView responsibleHeaderImage;
    public TextView responsibleNameText;
    public EditText reasonEdit;
    public CheckBox needDriverCheck;


    /**
     * Taken from the applytype extra and defaults to the PUBLIC id. It decides whether the car bar
     * shows its icon, whether the driver sections appear and whether a vehicle is required on
     * submit.
     */
    public int applyType;
    /**
     * Holds the builder shown last, because the display and result listeners reach the picker
     * through this field to set its title and close it; opening a new picker replaces it.
     */
    public DateTimePicker.PickerBuilder datePicker;
    /**
     * Set only when a start time is chosen in the picker; a starttime extra fills the bar but
     * leaves this null, and then the end-after-start check is skipped.
     */
    public Date startDate;
    public Date endDate;
    /**
     * Last place returned by the map picker; its coordinates are sent only while the start bar
     * still shows exactly its name.
     */
    public PoiInfo startPoi;
    public PoiInfo endPoi;

    public VehicleInfo vehicle;
    /**
     * Both ids go into the request as they are, so they are null when no vehicle or driver has
     * been chosen.
     */
    public String driverId;
    public String vehicleId;

    @Override
    public int onBindLayout() {
        return R.layout.activity_apply_use_car;
    }

    @Override
    public void initData() {
        // Reads applyType, which initView sets from the intent; until then the field is still 0.
        presenter.loadApprover(applyType);
    }

    @Override
    public void initListener() {
        needDriverCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Driver texts turn dark gray only when a driver is wanted and a driver id is
                // known. For example, checking the box before any driver is chosen leaves them
                // light gray (#888888).
                boolean enabled = isChecked && !TextUtils.isEmpty(driverId);
                driverNameText.setTextColor(enabled ? Color.parseColor("#333333") : Color.parseColor("#888888"));
                driverPhoneText.setTextColor(enabled ? Color.parseColor("#333333") : Color.parseColor("#888888"));
            }
        });
        responsibleHeaderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(meProvider != null) {
                    // Opens the profile of the approver id the presenter currently holds.
                    meProvider.openUserInfo(ApplyUseCarActivity.this, presenter.getApproverId());
                }
            }
        });
        leaderAdapter.setOnLeaderClickListener(new ApplyApproveAdapter.OnLeaderClickListener() {
            @Override
            public void onLeaderDelete(int position) {
                // Removes the item at the tapped position from the approver list; the ids sent on
                // submit come from the remaining items.
                leaderAdapter.removeItem(position);
            }
        });
        copyToAdapter.setOnLeaderClickListener(new ApplyApproveAdapter.OnLeaderClickListener() {
            @Override
            public void onLeaderDelete(int position) {
                copyToAdapter.removeItem(position);
            }
        });
        carSelectBar.setOnClickSettingBarListener(new SettingBarViewNew.OnSettingBarClickListener() {
            @Override
            public void onSettingBarClick() {
                if(meProvider != null) {
                    // Passes the current vehicle along, and the choice comes back in
                    // onActivityResult under CAR_SELECT.
                    meProvider.selectVehicle(ApplyUseCarActivity.this, applyType, vehicle, true, CommonConfig.USECAR.REQUEST.CAR_SELECT);
                }
            }
        });

        startPoiBar.setOnClickRightImgListener(new SettingBarViewNew.OnRightImgClickListener() {
            @Override
            public void onRightImgClick() {
                if(mapProvider != null) {
                    mapProvider.selectPoi(ApplyUseCarActivity.this, CommonConfig.MAP.REQUEST.USECAR_START_POI);
                }
            }
        });
        endPoiBar.setOnClickRightImgListener(new SettingBarViewNew.OnRightImgClickListener() {
            @Override
            public void onRightImgClick() {
                if(mapProvider != null) {
                    mapProvider.selectPoi(ApplyUseCarActivity.this, CommonConfig.MAP.REQUEST.USECAR_END_POI);
                }
            }
        });

        startTimeBar.setOnClickSettingBarListener(new SettingBarViewNew.OnSettingBarClickListener() {
            @Override
            public void onSettingBarClick() {
                // Type 0 makes the picker fill the start time; any other value fills the end time.
                showDatePicker(0);
            }
        });
        endTimeBar.setOnClickSettingBarListener(new SettingBarViewNew.OnSettingBarClickListener() {
            @Override
            public void onSettingBarClick() {
                showDatePicker(1);
            }
        });

        leaderAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<UserItem>() {
            @Override
            public void onItemClick(UserItem item, int position) {
                if(meProvider == null) return;

                // Position 0 is the placeholder added in initView, so tapping it opens the
                // organization user picker. Any other position opens that user's profile.
                if(position == 0) {
                    meProvider.selectOrganizationUser(ApplyUseCarActivity.this, CommonConfig.USECAR.REQUEST.APPROVE_USER_SELECT);
                } else {
                    meProvider.openUserInfo(ApplyUseCarActivity.this, item.userid);
                }
            }
        });

        copyToAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<UserItem>() {
            @Override
            public void onItemClick(UserItem item, int position) {
                if(meProvider == null) return;

                // Mirrors the approver list, but the chosen user comes back under
                // COPY_TO_USER_SELECT.
                if(position == 0) {
                    meProvider.selectOrganizationUser(ApplyUseCarActivity.this, CommonConfig.USECAR.REQUEST.COPY_TO_USER_SELECT);
                } else {
                    meProvider.openUserInfo(ApplyUseCarActivity.this, item.userid);
                }
            }
        });
        updateDriverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(meProvider != null) {
                    // The chosen driver returns under DRIVER_SELECT_USER and replaces any driver
                    // that came with the vehicle.
                    meProvider.selectDriver(ApplyUseCarActivity.this, CommonConfig.ME.REQUEST.DRIVER_SELECT_USER);
                }

            }
        });
    }

    @Override
    public void initView() {
        carSelectBar = findViewById(R.id.view_usecar_car_select);
        leaderRecycler = findViewById(R.id.recview_bellenia_middle_leader);
        copyToRecycler = findViewById(R.id.recview_bellenia_copy_to);
        approveTitleText = findViewById(R.id.txt_usecar_approve_title);
        approveValueText = findViewById(R.id.txt_usecar_approve_value);
        LinearLayoutManager leaderLayoutManager = new LinearLayoutManager(this);
        // Both user lists scroll horizontally.
        leaderLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager copyToLayoutManager = new LinearLayoutManager(this);
        copyToLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        leaderRecycler.setLayoutManager(leaderLayoutManager);
        copyToRecycler.setLayoutManager(copyToLayoutManager);

        leaderAdapter = new ApplyApproveAdapter(this);
        leaderRecycler.setAdapter(leaderAdapter);
        // The empty UserItem at index 0 serves as the add button: item clicks at position 0 open
        // the picker, and submission skips index 0.
        leaderAdapter.addItemToFront(new UserItem());

        copyToAdapter = new ApplyApproveAdapter(this);
        copyToRecycler.setAdapter(copyToAdapter);
        copyToAdapter.addItemToFront(new UserItem());

        startPoiBar = findViewById(R.id.view_usecar_start_poi);
        endPoiBar = findViewById(R.id.view_usecar_end_poi);

        startTimeBar = findViewById(R.id.view_usecar_start_time);
        endTimeBar = findViewById(R.id.view_usecar_end_time);

        startPoiBar.setRightIconVisible(true);
        endPoiBar.setRightIconVisible(true);

        responsibleHeaderImage = findViewById(R.id.img_usecar_responsible_header);
        responsibleNameText = findViewById(R.id.img_usecar_responsible_name);
        reasonEdit = findViewById(R.id.txt_usecar_reason);

        driverInfoLayout = findViewById(R.id.layout_usecar_driver_info);
        driverNeedLayout = findViewById(R.id.layout_usecar_driver_need);
        driverNameText = findViewById(R.id.txt_usecar_driver_name);
        driverPhoneText = findViewById(R.id.txt_usecar_driver_phone);
        updateDriverButton = findViewById(R.id.btn_usecar_driver_update);
        needDriverCheck = findViewById(R.id.btn_usecar_need_driver);

        // A missing extra counts as a public application.
        applyType = getIntent().getIntExtra("applytype", ApplyType.PUBLIC.getId());
        boolean isPrivate = applyType == ApplyType.PRIVATE.getId();
        if(isPrivate) {

            // A private application only changes the approver labels; the car bar keeps its right
            // icon (see below), so the user can pick a vehicle.
            approveTitleText.setText("私车公用负责人");
            approveValueText.setText("私有车辆，是私车使用的最终审批人");
        } else {

            // In a public application the vehicle is assigned later, so the car bar shows fixed
            // text with no right icon and the driver sections are shown. Because the bar text is
            // non-empty, the vehicle check on submit does not block a public application.
            carSelectBar.setContent("由公车负责人分配");
        }

        carSelectBar.setRightIconVisible(isPrivate);
        setDriverInfoVisibility(!isPrivate);
        setDriverNeedVisibility(!isPrivate);

        String startTime = getIntent().getStringExtra("starttime");
        String endTime = getIntent().getStringExtra("endtime");

        // An optional preselected vehicle sets vehicleId, the car bar text and, when the vehicle
        // has a driver, driverId and the driver texts.
        vehicle = getIntent().getParcelableExtra("vehicle");
        if(vehicle != null) {
            vehicleId = vehicle.getVehicleid();

            fillVehicleInfo(vehicle);

            SimpleUserInfo driver = vehicle.getDriver();
            if(driver != null) {
                driverId = driver.getUserid();

                setDriverInfo(driver);
            }
        }

        KLog.verbose(TAG, "starttime:"+ startTime +";endtime:"+ endTime+ ";type:" + applyType);

        // A missing or empty time extra leaves the bar's existing content.
        if(!TextUtils.isEmpty(startTime)) {
            startTimeBar.setContent(startTime);
        }
        if(!TextUtils.isEmpty(endTime)) {
            endTimeBar.setContent(endTime);
        }
    }

    @Override
    public void showDialog(String avaterurl) {

        if(!TextUtils.isEmpty(avaterurl)) {
            GlideRequest<Drawable> request = ImageLoader.with(this).load(avaterurl);
            request.circleCrop();
            request.into(responsibleHeaderImage);
        }
    }

    @Override
    public void showToast(String fullname) {
        if(!TextUtils.isEmpty(fullname)) {
            responsibleNameText.setText(fullname);
        }
    }

    @Override
    public ApproverPresenter createPresenter() {
        return new ApproverPresenter(this);
    }

    /**
     * Builds the car bar text as plate(brand series). Plate A1, brand B and series S give "A1(B
     * S)". Brand only gives "A1(B)", series only gives "A1( S)", and neither gives "A1". A null
     * vehicle leaves the bar unchanged, and an all-empty vehicle sets it to "".
     */
    public void fillVehicleInfo(VehicleInfo vi) {
        if(vi == null) return;
        StringBuilder sb = new StringBuilder();
        String platenumber = vi.getPlatenumber();
        if(!TextUtils.isEmpty(platenumber)) {
            sb.append(platenumber);
        }
        String brand = vi.getBrandname();
        String series = vi.getSeriesname();
        if(!TextUtils.isEmpty(brand) || !TextUtils.isEmpty(series)) {
            sb.append("(");
        }
        if(!TextUtils.isEmpty(brand)) {
            sb.append(brand);
        }
        if(!TextUtils.isEmpty(series)) {
            sb.append(" ");
            sb.append(series);
        }
        if(!TextUtils.isEmpty(brand) || !TextUtils.isEmpty(series)) {
            sb.append(")");
        }

        carSelectBar.setContent(sb.toString());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.meun_usecar_apply, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == R.id.menu_usecar_apply_add) {
            // The checks run in this order. The first failure shows a toast and returns false, and
            // nothing is sent. The vehicle check applies only to private applications.
            if(applyType == ApplyType.PRIVATE.getId() && TextUtils.isEmpty(carSelectBar.getContent())) {
                ToastUtils.show("请选择车辆");
                return false;
            }
            if(TextUtils.isEmpty(startTimeBar.getContent())) {
                ToastUtils.show("请输入选择开始时间");
                return false;
            }
            if(TextUtils.isEmpty(endTimeBar.getContent())) {
                ToastUtils.show("请选择结束时间");
                return false;
            }
            if(TextUtils.isEmpty(startPoiBar.getContent())) {
                ToastUtils.show("请输入始发地点");
                return false;
            }
            if(TextUtils.isEmpty(endPoiBar.getContent())) {
                ToastUtils.show("请输入返回地点");
                return false;
            }

            ApplyPubVehRequest request = new ApplyPubVehRequest();
            request.setVehicleid(vehicleId);
            request.setDriverid(driverId);
            // The need-driver flag is sent whether or not its layout is visible.
            request.setIsneeddriver(needDriverCheck.isChecked());
            // Times are sent as the bar strings: the formatted picker value, or the raw text from
            // the intent extra.
            request.setStarttime(startTimeBar.getContent());
            request.setEndtime(endTimeBar.getContent());
            String startPos = startPoiBar.getContent();
            request.setStartposdes(startPos);
            String endPos = endPoiBar.getContent();

            // Coordinates are sent as "lon|lat" only when the bar text still equals the POI's
            // name. If the bar shows something else, startpos stays unset and only the description
            // is sent.
            if(startPoi != null) {
                if(startPos.equals(startPoi.getName())) {
                    request.setStartpos(startPoi.getLon() + "|" + startPoi.getLat());
                }
            }

            if(endPoi != null) {
                if(endPos.equals(endPoi.getName())) {

                }
            }

            // The reason may be an empty string; it is not validated.
            request.setReason(reasonEdit.getText().toString());

            // the first item of each adapter is the "add" placeholder
            List<UserItem> leaders = leaderAdapter.getItems();
            // With only the placeholder (size 1) no approver list is set. With size 3, the ids at
            // indexes 1 and 2 are sent in that order.
            if(leaders.size() > 1) {
                List<String> approvers = new ArrayList<>();
                for(int i = 1; i < leaders.size(); i ++) {
                    approvers.add(leaders.get(i).userid);
                }
                request.setApprovalpersons(approvers);
            }

            List<UserItem> ccpersons = copyToAdapter.getItems();
            // Same rule as for approvers: the copy-to list is set only when at least one real user
            // follows the placeholder.
            if(ccpersons.size() > 1) {
                List<String> ccperson = new ArrayList<>();
                for(int i = 1; i < ccpersons.size(); i ++) {
                    ccperson.add(ccpersons.get(i).userid);
                }
                request.setCcpersons(ccperson);
            }

            // The presenter receives applyType alongside the request.
            presenter.submitApply(applyType, request);
        }
        // Also runs after a submission, so the super class still sees every selected item.
        return super.onOptionsItemSelected(item);
    }

    public void setDriverInfoVisibility(boolean visibility) {
        // GONE also removes the layout's space, not just its content.
        driverInfoLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setDriverNeedVisibility(boolean visibility) {
        driverNeedLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Null or empty fields keep the previous text; for example, a new driver with no phone leaves
     * the old phone number showing.
     */
    public void setDriverInfo(SimpleUserInfo info) {
        if(info != null) {
            if(!TextUtils.isEmpty(info.getFullname())) {
                driverNameText.setText(info.getFullname());
            }
            if(!TextUtils.isEmpty(info.getBindphone())) {
                driverPhoneText.setText(info.getBindphone());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A null Intent returns at once; resultCode is never checked, so any result that carries
        // data is applied.
        if(data == null) return;

        // Read once up front for the two POI cases; for the other request codes it goes unused.
        PoiInfo poi = data.getParcelableExtra("poi");
        switch(requestCode) {
            case CommonConfig.USECAR.REQUEST.CAR_SELECT:
                // Replaces the stored vehicle. A null result resets the form only in a public
                // application; in a private one, vehicleId and driverId keep their earlier values.
                vehicle = data.getParcelableExtra("vehicle");
                if(vehicle != null) {
                    vehicleId = vehicle.getVehicleid();

                    fillVehicleInfo(vehicle);

                    // A vehicle without a driver keeps the previous driverId and driver texts.
                    SimpleUserInfo driver = vehicle.getDriver();
                    if(driver != null) {
                        driverId = driver.getUserid();

                        setDriverInfo(driver);
                    }
                } else if(applyType == ApplyType.PUBLIC.getId()) {
                    // Returns the form to the assigned-later state: placeholder texts, light-gray
                    // driver texts and cleared ids.
                    carSelectBar.setContent("由公车负责人分配");
                    driverNameText.setText("无司机信息");
                    driverPhoneText.setText("");
                    driverNameText.setTextColor(Color.parseColor("#888888"));
                    driverPhoneText.setTextColor(Color.parseColor("#888888"));

                    driverId = null;
                    vehicleId = null;
                    vehicle = null;
                }
                break;

            case CommonConfig.USECAR.REQUEST.APPROVE_USER_SELECT:
                // Adds the user returned under the organization_user extra to the approver list; a
                // null user changes nothing.
                UserItem leaderUser = data.getParcelableExtra("organization_user");
                if(leaderUser != null) {
                   leaderAdapter.addUser(leaderUser);
                }

                break;

            case CommonConfig.USECAR.REQUEST.COPY_TO_USER_SELECT:
                UserItem copyToUser = data.getParcelableExtra("organization_user");
                if(copyToUser != null) {
                    copyToAdapter.addUser(copyToUser);
                }

                break;
            case CommonConfig.ME.REQUEST.DRIVER_SELECT_USER:
                SimpleUserInfo driverInfo = data.getParcelableExtra("driverUserInfo");
                if(driverInfo != null) {
                    // A driver picked separately overrides the vehicle's driver for submission.
                    driverId = driverInfo.getUserid();
                    KLog.verbose(TAG, "driverid:" + driverId);
                    setDriverInfo(driverInfo);
                }
                break;

            case CommonConfig.MAP.REQUEST.USECAR_START_POI:
                if(poi != null) {
                    // Stored so that submission can send the POI's coordinates while the bar keeps
                    // its name.
                    startPoi = poi;
                    startPoiBar.setContent(poi.getName());
                }
                break;

            case CommonConfig.MAP.REQUEST.USECAR_END_POI:
                if(poi != null) {
                    // The end POI is kept and its name shown in the end bar.
                    endPoi = poi;
                    endPoiBar.setContent(poi.getName());
                }
                break;
        }
    }

    /**
     * Opens a curved bottom-sheet picker that starts at now, shows hours and minutes in 1-minute
     * steps and hides the day column.
     */
    public void showDatePicker(final int type) {

        DateTimePicker.PickerBuilder builder = new DateTimePicker.PickerBuilder(this);
        builder.bottomSheet();
        builder.curved();
        builder.defaultDate(new Date());
        builder.displayHours(true);
        builder.displayMinutes(true);
        builder.minutesStep(1);
        builder.displayDays(false);
        builder.titleTextColor(Color.parseColor("#2a2a2a"));
        builder.mainColor(Color.parseColor("#ff6f56"));

        builder.displayListener(new DateTimePicker.PickerShowListener() {
            @Override
            public void onDisplayed(SingleDateAndTimePicker picker) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                // Presets the hour wheel to the current hour of the day.
                picker.setDefaultHours(calendar.get(Calendar.HOUR_OF_DAY)+"");

                // The title shows the current date in the yyyy format and follows each wheel
                // change.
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

        builder.cancelText("取消");
        builder.listener(new DateTimePicker.PickerResultListener() {
            @Override
            public void onDateSelected(Date date) {
                // This formatted string is what the bar shows and what is later submitted.
                String content = DateFormatter.format(date, DateFormatter.DateFormat.yyyyMMddHHmm);
                if(type == 0) {
                    startDate = date;

                    startTimeBar.setContent(content);
                } else {
                    // The end must be strictly after a start picked here. A start at 10:00 and an
                    // end at 10:00 is rejected with a toast, and both endDate and the bar stay
                    // unchanged.
                    if(startDate != null && date.getTime() <= startDate.getTime()) {
                        ToastUtils.show("返回时间不能小于用车时间");
                        return;
                    }
                    endDate = date;

                    endTimeBar.setContent(content);
                }
            }

            @Override
            public void dismiss() {
                // Closes the picker through the field, which holds this builder unless a newer
                // picker replaced it.
                datePicker.close();
            }
        });


        // Stored before display, because the listeners reach the picker through the field.
        datePicker = builder;
        datePicker.display();
    }

}
