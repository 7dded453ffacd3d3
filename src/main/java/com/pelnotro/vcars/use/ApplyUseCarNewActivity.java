/*
 * Collects a vehicle-use application in one of three modes read from the launch intent's
 * applytype: public by default, private, or direct dispatch. It shows or hides rows to suit the
 * mode and submits the result through the presenter. Vehicle, user, place, passenger and photo
 * pickers are opened through the injected providers or helper screens. Their answers come back
 * through onActivityResult, presenter callbacks or an event-bus message, and each one writes into
 * the view rows and shared fields such as vehicleId, driverId, driverUser, startPoi and poiList.
 * submitRequest validates the rows, builds the request type for the mode from those fields, and
 * dispatchRequest hands it to the matching presenter call.
 */
package com.pelnotro.vcars.use;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import app.bellenia.api.VehicleApplyPresenter;
import app.listener.UserSelectListener;
import app.model.UserListHolder;
import app.bellenia.presenter.CarApplyPresenter;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.SessionManager;
import util.DateFormatter;
import util.DensityUtil;
import util.ToastUtils;
import log.KLog;
import app.upload.SpUtils;
import com.github.florent37.singledateandtimepicker.dialog.DateTimePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.gson.Gson;
import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.api.carme.entity.ApproveEmptyEnum;
import com.pelnotro.vcars.api.carme.entity.ApproveSelfEnum;
import com.pelnotro.vcars.api.carme.entity.ApprovemAllocationEnum;
import com.pelnotro.vcars.api.carme.entity.UserInfo;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.api.bellenia.entity.NtspPoi;
import com.pelnotro.vcars.api.bellenia.entity.Passenger;
import com.pelnotro.vcars.api.bellenia.enums.ApplyType;
import com.pelnotro.vcars.api.bellenia.request.ApplyPriVehRequest;
import com.pelnotro.vcars.api.bellenia.request.ApplyPubVehRequest;
import com.pelnotro.vcars.api.bellenia.request.DirectAppVehRequest;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.enums.PoiAction;
import com.pelnotro.vcars.api.enums.PoiEnum;
import com.pelnotro.vcars.api.enums.PoiType;
import com.pelnotro.vcars.api.upload.response.MediaResponse;
import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IMapProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IShowImageProvider;
import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.common.view.GrayLineView;
import com.pelnotro.vcars.common.view.ImgSelectBaseView;
import com.pelnotro.vcars.common.view.ImgSelectCircleView;
import com.pelnotro.vcars.common.view.ImgSelectSquareView;
import com.pelnotro.vcars.common.view.PhotoSelectDialog;
import com.pelnotro.vcars.common.view.SettingBarViewNew;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请用车申请页面
 *
 */
public class ApplyUseCarNewActivity extends BaseMvpActivity<VehicleApplyPresenter,UserSelectListener,CarApplyPresenter> implements UserSelectListener,View.OnClickListener, RadioGroup.OnCheckedChangeListener, ImgSelectBaseView.OnItemClickListener, ImgSelectBaseView.OnItemDeleteListener {

    public SettingBarViewNew carSelectBar; // 车辆选择栏
    public SettingBarViewNew carAdminBar;//公车负责人

    public SettingBarViewNew driverBar; // 补充司机栏
    public SettingBarViewNew secondDriverBar; // 驾驶员栏
    public SettingBarViewNew licenceBar;      // 驾驶证

    public SettingBarViewNew startTimeBar; // 开始时间
    public GrayLineView grayLine3; //第三根灰色分割线
    public SettingBarViewNew appUserBar;   // 申请人栏（直接派车专用）
    public ImageButton directCloseButton;  // 直接派车栏关闭按钮

    public SettingBarViewNew endTimeBar;   // 结束时间
    public SettingBarViewNew startPoiBar;  // 起点poi
    public GrayLineView grayLine2;    //第二根灰色分割线
    public LinearLayout addPoiLayout;
    public Button addPoiButton; // 添加目的地按钮
    /**
     * One bar per destination row, in display order; bar i lines up with poiList entry i once that
     * row has a place, while the blank starting row has a bar but no poiList entry.
     */
    public ArrayList<SettingBarViewNew> poiBars = new ArrayList<>();
    public RadioGroup driveWayGroup;
    public ImgSelectCircleView insideSelectView; //内部乘车人
    public ImgSelectCircleView outsideAddView; //外部乘车人
    public EditText reasonEdit; //申请事由
    public ImgSelectSquareView voucherSelectView;// 凭条
    public ImgSelectCircleView approveSelectView; //审批人
    public ImgSelectCircleView copyToSelectView; //抄送人
    public Button submitButton;  // 确认申请按钮
    public RelativeLayout directAppLayout; //直接派车
    /**
     * Set from the launch or picked vehicle and cleared when bindVehicle resets a public
     * application; submitRequest sends it as it stands.
     */
    public String vehicleId;       // 车辆ID
    /**
     * Driver id taken from the vehicle's own driver or the direct-dispatch driver picker;
     * submitRequest sends it only while needDriver is true.
     */
    public String driverId;        // 驾驶员ID
    public UserItem applyUser;     //直接派车申请人
    /**
     * Holds the latest builder so the picker's own listeners can retitle and close it; each
     * showTimePicker call replaces it.
     */
    public DateTimePicker.PickerBuilder datePicker;  // 时间选择
    /**
     * Set only by the time picker, so the start/end ordering check compares against times picked
     * on this screen.
     */
    public Date startDate;
    public Date endDate;

    /**
     * Read from the intent in initData and compared with ApplyType ids throughout to choose
     * visible rows, validation steps and the request type.
     */
    public int applyType;  // 申请类型 公车/私车
    public VehicleInfo vehicle;  // 默认车辆信息
    /**
     * Person who drives when the user drives themselves; their id is sent when needDriver is
     * false.
     */
    public UserItem driverUser; // 设置默认用车人

    public PoiInfo startPoi;

    public ArrayList<PoiInfo> poiList = new ArrayList<>();
    /**
     * Single descriptor reused for every map picker launch; its type, action and index are
     * overwritten just before each call to say which point is being added or edited.
     */
    public PoiEnum poiEnum = new PoiEnum();

    /**
     * Built on the first long press of a destination row and reused for later deletions.
     */
    public CommonDialogFragment deleteDialog;

    /**
     * Follows the drive-way radio group: true for the driver option, false for driving oneself. It
     * decides which driver id is sent and is copied into public and direct requests.
     */
    public boolean needDriver = true; // 是否需要司机


    /**
     * These three providers are filled by the generated injector, each resolved by its route path.
     */
    @Autowired(name = "/map/main")
    public IMapProvider mapProvider;

    @Autowired(name = "/me/main")
    public IMeProvider meProvider;

    @Autowired(name = "/photo/main")
    public IShowImageProvider imageProvider;




    /**
     * 按车辆启动用车申请
     *
     * @param context
     * @param vehicle 用于传递车辆
     */
    public static void launchWithVehicle(Context context, VehicleInfo vehicle) {
        // No applytype extra is put, so initData falls back to the public type.
        Intent intent = new Intent(context, ApplyUseCarNewActivity.class);
        intent.putExtra("vehicle", vehicle);
        context.startActivity(intent);
    }

    public static void launchWithTimes(Context context, String startTime, String endTime, VehicleInfo vehicle) {
        // Times travel as display strings and are shown as-is in the time rows; without an
        // applytype extra the public type is used.
        Intent intent = new Intent(context, ApplyUseCarNewActivity.class);
        intent.putExtra("starttime", startTime);
        intent.putExtra("endtime", endTime);
        intent.putExtra("vehicle", vehicle);
        context.startActivity(intent);
    }
    /**
     * 启动用车申请页面
     *
     * @param context
     * @param applyType 申请用车的类型（公车或私车）
     */
    public static void launch(Context context, int applyType) {
        // Only the type is passed, so the car and driver rows are filled later by the user or by
        // presenter callbacks.
        Intent intent = new Intent(context, ApplyUseCarNewActivity.class);
        intent.putExtra("applytype", applyType);
        context.startActivity(intent);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_apply_use_car_new;
    }

    @Override
    public void initView() {
        // Every view field used later is bound here; initData and initListener dereference them,
        // so this has to run before either.
        carSelectBar = (SettingBarViewNew) findViewById(R.id.view_usecar_car_select);
        carAdminBar = (SettingBarViewNew) findViewById(R.id.view_usecar_car_admin);
        // The admin row is styled grey as a read-only row; its text comes later from onUserInfo or
        // bindVehicle.
        carAdminBar.setLayoutBackGround("#EDEDED");
        carAdminBar.setTitleColor("#999999");
        carAdminBar.setContentColor("#999999");

        driveWayGroup = (RadioGroup) findViewById(R.id.rgp_usecar_drive_way_select);

        driverBar = (SettingBarViewNew) findViewById(R.id.view_usecar_driver);
        secondDriverBar = (SettingBarViewNew) findViewById(R.id.view_usecar_driver1);
        licenceBar = (SettingBarViewNew) findViewById(R.id.view_usecar_licence);
        licenceBar.setContentColor("#EF5350");

        final GrayLineView grayLine1 = (GrayLineView) findViewById(R.id.view_usecar_line_1);
        grayLine2 =  (GrayLineView) findViewById(R.id.view_usecar_line_2);

        insideSelectView = (ImgSelectCircleView) findViewById(R.id.view_usecar_select_inside);
        outsideAddView = (ImgSelectCircleView) findViewById(R.id.view_usecar_add_outside);

        startTimeBar = (SettingBarViewNew) findViewById(R.id.view_usecar_start_time);
        endTimeBar = (SettingBarViewNew) findViewById(R.id.view_usecar_end_time);
        addPoiLayout = (LinearLayout) findViewById(R.id.layout_usecar_add_poi);

        startPoiBar = (SettingBarViewNew) findViewById(R.id.view_usecar_start_poi);
        addPoiButton = (Button) findViewById(R.id.btn_usercar_add_poi);

        reasonEdit = (EditText) findViewById(R.id.txt_usecar_reason);
        voucherSelectView = (ImgSelectSquareView) findViewById(R.id.view_usecar_voucher_select);
        approveSelectView = (ImgSelectCircleView) findViewById(R.id.view_usecar_approve_select);
        copyToSelectView = (ImgSelectCircleView) findViewById(R.id.view_usecar_copyto_select);
        submitButton = (Button) findViewById(R.id.btn_usecar_submit);

        directAppLayout = (RelativeLayout) findViewById(R.id.layout_usecar_direct_app);
        appUserBar = (SettingBarViewNew) findViewById(R.id.view_usecar_app_user);
        directCloseButton = (ImageButton) findViewById(R.id.btn_usecar_direct_close);
        grayLine3 = (GrayLineView) findViewById(R.id.view_usecar_line3);
    }

    @Override
    public void initData() {
        // 初始时，设置一个空白的目的地
        addPoiRow(null, 0);
        // Public is the default when applytype is missing, as with launchWithVehicle and
        // launchWithTimes.
        applyType = getIntent().getIntExtra("applytype", ApplyType.PUBLIC.getId());
        vehicle = getIntent().getParcelableExtra("vehicle");

        String startTime = getIntent().getStringExtra("starttime");
        String endTime = getIntent().getStringExtra("endtime");

        KLog.verbose(BaseActivity.TAG, "mVehicleInfo:" + (vehicle == null ? "null" : vehicle.toString()));
        KLog.verbose(BaseActivity.TAG, "starttime:" + startTime + ";endtime:" + endTime + ";type:" + applyType);
        // Private: the applicant drives, so the myself option is checked and every radio child is
        // disabled to lock that choice.
        if (applyType == ApplyType.PRIVATE.getId()) { //私车
            carAdminBar.setTitle("私车负责人");
            driverBar.setVisibility(View.GONE); // 补充司机

            // 默认本人开车
            grayLine2.setVisibility(View.GONE);    // 隐藏分割线
            driveWayGroup.check(R.id.rtn_usecar_drive_way_myself);
            for (int i = 0; i < driveWayGroup.getChildCount(); i++) {
                View child = driveWayGroup.getChildAt(i);
                child.setEnabled(false);
            }

        } else if (applyType == ApplyType.DIRECT.getId()) {
            // Direct dispatch shows the applicant row and its closable panel and hides the
            // approver and copy-to pickers; submitRequest's approver check skips this type.
            directAppLayout.setVisibility(View.VISIBLE);
            appUserBar.setVisibility(View.VISIBLE);
            grayLine3.setVisibility(View.VISIBLE);
            approveSelectView.setVisibility(View.GONE); // 隐藏选择审批人
            copyToSelectView.setVisibility(View.GONE); // 隐藏抄送人

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) carSelectBar.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dp2px(0), 0, 0); //4个参数按顺序分别是左上右下

            secondDriverBar.setContentHint("未设置");
            driverBar.setContentHint("未设置");
            submitButton.setText("提交");

            // 司机未确定，让状态栏显示可操作
            driverBar.setLeftIconVisible(true);
            // Only in direct mode does the supplementary driver row get a click listener, which
            // opens the driver picker answered under DRIVER_SELECT_USER.
            driverBar.setRightIconVisible(true);
            driverBar.setOnClickListener(this);

            secondDriverBar.setVisibility(View.GONE); //隐藏驾驶员
            licenceBar.setVisibility(View.GONE); // 隐藏驾照
        } else {
            // Public, and any other type id: the car and driver rows start with the
            // manager-allocation text.
            carAdminBar.setTitle("公车负责人");
            carSelectBar.setContent("由公车负责人分配");
            driverBar.setContentHint("由公车负责人分配");
            secondDriverBar.setVisibility(View.GONE); // 隐藏驾驶员
            licenceBar.setVisibility(View.GONE);      // 隐藏驾照
        }

        // Times from launchWithTimes only fill the row text; startDate and endDate stay null until
        // picked here.
        if (!TextUtils.isEmpty(startTime)) {
            startTimeBar.setContent(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            endTimeBar.setContent(endTime);
        }

        // 加载审批人模式，联系人等信息
        presenter.loadApproverInit(applyType);
    }


    @Override
    public String getTootBarTitle() {

        // Direct dispatch gets its own toolbar title; public and private share the application
        // title.
        if (applyType == ApplyType.DIRECT.getId()) {
            return "直接派车";
        } else {
            return "用车申请";
        }
    }

    @Override
    public void initListener() {
        // This activity handles clicks on the fixed rows and all five ImgSelect views; destination
        // rows get their own listeners in addPoiRow, and driverBar gets one only in direct mode
        // from initData.
        carSelectBar.setOnClickListener(this);
        secondDriverBar.setOnClickListener(this);
        startTimeBar.setOnClickListener(this);
        endTimeBar.setOnClickListener(this);
        startPoiBar.setOnClickListener(this);
        addPoiButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        driveWayGroup.setOnCheckedChangeListener(this);
        insideSelectView.setImgSelectViewItemOnClickListener(this);
        insideSelectView.setImgSelectViewItemDeleteClickListener(this);
        approveSelectView.setImgSelectViewItemOnClickListener(this);
        approveSelectView.setImgSelectViewItemDeleteClickListener(this);
        copyToSelectView.setImgSelectViewItemOnClickListener(this);
        copyToSelectView.setImgSelectViewItemDeleteClickListener(this);
        outsideAddView.setImgSelectViewItemOnClickListener(this);
        outsideAddView.setImgSelectViewItemDeleteClickListener(this);
        voucherSelectView.setImgSelectViewItemOnClickListener(this);
        voucherSelectView.setImgSelectViewItemDeleteClickListener(this);
        appUserBar.setOnClickListener(this);
        directCloseButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.view_usecar_car_select) {
            // For a public application, when the presenter reports manager-only allocation as
            // OPEN, choosing a car is refused with a toast; private and direct always reach the
            // vehicle editor.
            if (applyType == ApplyType.PUBLIC.getId()
                    && presenter.getOnlyManagerDistribution() == ApprovemAllocationEnum.OPEN.id) {
                ToastUtils.show("预约车辆只能由公车负责人分配");
                return; // 公车且只允许公车负责人分配时不允许选车
            }
            if (meProvider != null) {
                // The chosen vehicle returns under CAR_SELECT and is applied by bindVehicle.
                meProvider.openVehicleEditor(this, applyType, vehicle, true, CommonConfig.USECAR.REQUEST.CAR_SELECT);
            }

        } else if (v.getId() == R.id.view_usecar_driver1) {
            if (meProvider != null) {
                // Driver picker for self-driving; its result under PRIVATE_DRIVER_SELECT sets
                // driverUser and the licence row.
                meProvider.openProfileForResult(this, CommonConfig.USECAR.REQUEST.PRIVATE_DRIVER_SELECT);
            }

        } else if (v.getId() == R.id.view_usecar_start_time) {
            showTimePicker(0);

        } else if (v.getId() == R.id.view_usecar_end_time) {
            showTimePicker(1);

        } else if (v.getId() == R.id.view_usecar_start_poi) {
            if (mapProvider != null) {
                poiEnum.setType(PoiType.START.id);
                // The action is ADD for the first pick and UPATE once a start place exists; index
                // 0 marks the start point.
                poiEnum.setAction(startPoi == null ? PoiAction.ADD.id : PoiAction.UPATE.id);
                poiEnum.setIndex(0);
                mapProvider.startPoiPickerForResult(this, CommonConfig.MAP.REQUEST.USECAR_POI, poiEnum, startPoi, poiList);
            }

        } else if (v.getId() == R.id.btn_usercar_add_poi) {

            // A further stop needs at least one chosen destination; while the blank first row is
            // still empty, the user is asked to fill destination 1.
            if (poiList.isEmpty()) {
                ToastUtils.show("请添加目的地1");
                return;
            }
            if (mapProvider != null) {
                poiEnum.setType(PoiType.END.id);
                poiEnum.setAction(PoiAction.ADD.id);
                // The index equals the current count, so the new stop is appended; for example, 2
                // stops give index 2.
                poiEnum.setIndex(poiList.isEmpty() ? 0 : poiList.size());
                mapProvider.startPoiPickerForResult(this, CommonConfig.MAP.REQUEST.USECAR_POI, poiEnum, startPoi, poiList);
            }

        } else if (v.getId() == R.id.btn_usecar_submit) {
            submitRequest();

        } else if (v.getId() == R.id.view_usecar_app_user) {
            if (meProvider != null) {
                meProvider.openProfileForResult(this, CommonConfig.USECAR.REQUEST.APPLY_SELECT);
            }

        } else if (v.getId() == R.id.btn_usecar_direct_close) {
            // Only hides the panel; applyUser is kept and still sent by dispatchRequest.
            directAppLayout.setVisibility(View.GONE);

        } else if(v.getId()== R.id.view_usecar_driver){ //直接派车，选择补充司机
            if (meProvider != null) {
                meProvider.openMeListForResult(this, CommonConfig.ME.REQUEST.DRIVER_SELECT_USER);
            }

        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == R.id.rtn_usecar_drive_way_driver) {
            // Driver option: show the supplementary driver row and hide the self-driver and
            // licence rows.
            driverBar.setVisibility(View.VISIBLE);   // 显示补充司机
            secondDriverBar.setVisibility(View.GONE);  // 隐藏驾驶员
            licenceBar.setVisibility(View.GONE);       // 隐藏驾照
            needDriver = true;

        } else if (checkedId == R.id.rtn_usecar_drive_way_myself) {
            // Self-driving: show the driver-identity and licence rows instead of the supplementary
            // driver row.
            driverBar.setVisibility(View.GONE);      // 隐藏补充司机
            secondDriverBar.setVisibility(View.VISIBLE); // 显示驾驶员
            licenceBar.setVisibility(View.VISIBLE);      // 显示驾照
            needDriver = false;

            // 如果是公车，且没有选择过司机，那么默认是当前用户
            if ((applyType == ApplyType.PUBLIC.getId() || applyType == ApplyType.DIRECT.getId())
                    && driverUser == null && presenter.getCurrentUser() != null) {
                // Public or direct: on the first switch to self-driving the current user becomes
                // the driver and an inside passenger through fillApplicantInfo; a driver picked
                // earlier is kept.
                driverUser = presenter.getCurrentUser();
                fillApplicantInfo(driverUser);
            }

        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a null data intent stops processing; resultCode is not checked, so any returned
        // data is applied.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case CommonConfig.USECAR.REQUEST.CAR_SELECT:
                // A missing vehicle extra leaves vehicle null, and bindVehicle then resets the
                // rows only for a public application.
                vehicle = data.getParcelableExtra("vehicle");
                bindVehicle(vehicle);
                break;

            case CommonConfig.USECAR.REQUEST.APPROVE_USER_SELECT:
                // The same organization_user extra serves approver, copy-to and inside-passenger
                // results; each is appended after its view's add entry.
                UserItem user = data.getParcelableExtra("organization_user");
                if (user != null) {
                    approveSelectView.addItem(user);
                }
                break;

            case CommonConfig.USECAR.REQUEST.COPY_TO_USER_SELECT:
                user = data.getParcelableExtra("organization_user");
                if (user != null) {
                    copyToSelectView.addItem(user);
                }
                break;

            case CommonConfig.USECAR.REQUEST.PRIVATE_DRIVER_SELECT:
                driverUser = (UserItem) data.getParcelableExtra("organization_user");
                fillApplicantInfo(driverUser);
                break;

            case CommonConfig.USECAR.REQUEST.INSIDE_TO_USER_SELECT: // 添加乘车人
                user = (UserItem) data.getParcelableExtra("organization_user");
                if (user != null) {
                    insideSelectView.addItem(user);
                }
                break;

            case CommonConfig.USECAR.REQUEST.APPLY_SELECT: // 直接派车，选择申请人  8211
                // The applicant is kept for dispatchRequest and also added as an inside passenger.
                applyUser = (UserItem) data.getParcelableExtra("organization_user");
                if(applyUser!=null){
                    appUserBar.setContent(applyUser.getName());
                }
                insideSelectView.addItem(applyUser);
                break;

            case CommonConfig.USECAR.REQUEST.ADD_PASSENGER: // 添加外部乘车人
                UserItem passenger = (UserItem) data.getParcelableExtra("passenger");
                // -1, the default when absent, appends a new passenger; any other value is the
                // index sent to AddOutPassengerActivity when an existing entry was tapped, and the
                // passenger is inserted there.
                int userPostion = data.getIntExtra("userposition", -1);
                if (passenger != null) {
                    if(userPostion==-1) {
                        outsideAddView.addItem(passenger);
                    }else{
                        outsideAddView.insertItem(userPostion, passenger);
                    }
                }
                break;

            case CommonConfig.MAP.REQUEST.USECAR_POI:
                PoiEnum poiEnum = (PoiEnum) data.getParcelableExtra("poienum");
                PoiInfo startPoi = (PoiInfo)data.getParcelableExtra("poi");
                ArrayList<PoiInfo> endPoiDataList = data.getParcelableArrayListExtra("poilist");
                KLog.verbose("MYTAG" , "poiEnum:" + (this.poiEnum==null? " is null" : this.poiEnum.toString()));
                KLog.verbose("MYTAG" , "startPoi:" + (startPoi==null?" is null" : startPoi.toString()));
                KLog.verbose("MYTAG" , "endPoiDataList:" + (this.poiList==null? "endPoiDataList is null" : this.poiList.toString()));

                // The start place is replaced only when the picker returns one.
                if (startPoi != null) {
                    this.startPoi = startPoi;
                    startPoiBar.setContent(startPoi.getName());
                }

                // A non-empty list replaces every destination. Views, poiList and poiBars are
                // cleared, then each place is re-added through addPoiRow, which appends it to
                // poiList and numbers rows from 1. An empty or missing list leaves the current
                // rows as they are.
                if (endPoiDataList != null && endPoiDataList.size() > 0) {
                    addPoiLayout.removeAllViews();
                    this.poiList.clear();
                    this.poiBars.clear();

                    for (int i = 0 ; i < endPoiDataList.size() ; i ++) {
                        addPoiRow(endPoiDataList.get(i),i);
                    }
                }
                break;

            case CommonConfig.ME.REQUEST.DRIVER_SELECT_USER: // 直接派车，选择补充司机
                SimpleUserInfo driverInfo = data.getParcelableExtra("driverUserInfo");
                // Direct-dispatch driver; its id becomes driverId, which is used while needDriver
                // is true.
                if (driverInfo != null) {
                    driverId = driverInfo.getUserid();
                    fillDriverInfo(driverInfo);
                }
                break;

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // On an event with this code, the licence row switches to the same uploaded state that
        // fillApplicantInfo sets, with click and arrow enabled.
        if (message.getCode() == 20489) {
            KLog.verbose("MYTAG","license update succ");
            licenceBar.setClickable(true);
            licenceBar.setContent("已上传");
            licenceBar.setContentColor("#333333");
            licenceBar.setRightIconVisible(true);
        }
    }

    /**
     * 如果有车辆，把车辆、车辆司机填写进去
     */
    @Override
    public void onCount(int count) {
        // Public with a value equal to the OPEN id: the launch vehicle is ignored and the car row
        // shows manager allocation. Otherwise the launch vehicle, if any, sets vehicleId, the car
        // text and its driver.
        if(applyType == ApplyType.PUBLIC.getId() && count == ApprovemAllocationEnum.OPEN.id ){
            carSelectBar.setContent("由公车负责人分配");
        }else{
            if(vehicle!=null){
                vehicleId = vehicle.getVehicleid();
                formatVehicleText(vehicle);

                SimpleUserInfo driver = vehicle.getDriver();
                if (driver != null) {
                    driverId = driver.getUserid();
                    fillDriverInfo(driver);
                }
            }
        }
    }

    @Override
    public void onToggle(boolean auto) {
        // The flag passed in decides whether the approver view shows its left icon.
        approveSelectView.setLeftIconVisible(auto);
    }

    @Override
    public void onImageList(List<MediaResponse> list) {
        voucherSelectView.setListData(list);
    }

    @Override
    public void onUserInfo(UserInfo user) {
        if(user!=null){
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(user.fullname)) {
                sb.append(user.fullname);
            }
            if (!TextUtils.isEmpty(user.bindphone)) {
                sb.append("　　");
                sb.append("(");
                sb.append(user.bindphone);
                sb.append(")");
            }
            carAdminBar.setContentColor("#888888");
            carAdminBar.setContent(sb.toString());
        }
    }

    @Override
    public void onUserList(List<UserItem> list) {
        approveSelectView.setListData(list);
    }


    /**
     * 增加目的地
     * @param poi
     * @param position
     */
    public final void addPoiRow(PoiInfo poi,final int position) {
        // A null poi makes a blank row without touching poiList; a real one is appended to
        // poiList, so rows and places stay in the same order.
        String endPoi = "";
        if (poi != null) {
            poiList.add(poi);
            endPoi = poi.getName();
        }

        // The title is numbered from position + 1, so position 0 shows destination 1.
        final SettingBarViewNew endPoiBar = new SettingBarViewNew(this, "目的地" + (position+1),
                "请输入", endPoi, true, true);
        endPoiBar.setTitleWidth(DensityUtil.dp2px(85));
        endPoiBar.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        DensityUtil.dp2px(44)
                )
        );

        // Added to poiBars before any listener can fire, so their indexOf lookups find this row.
        poiBars.add(endPoiBar);
        endPoiBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mapProvider != null) {
                    poiEnum.setType(PoiType.END.id);
                    poiEnum.setAction(poiList.isEmpty() ? PoiAction.ADD.id : PoiAction.UPATE.id);
                    // The index is looked up at click time rather than taken from position,
                    // because deleting an earlier row shifts this one up.
                    poiEnum.setIndex(poiBars.indexOf(endPoiBar));
                    mapProvider.startPoiPickerForResult(ApplyUseCarNewActivity.this, CommonConfig.MAP.REQUEST.USECAR_POI, poiEnum, startPoi, poiList);
                }
            }
        });


        endPoiBar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The last remaining row can't be removed; returning true still consumes the long
                // press.
                if (poiBars != null && poiBars.size() == 1) {
                    return true;
                }
                if (deleteDialog == null) {
                    CommonDialogFragment.Builder dialogBuilder = new CommonDialogFragment.Builder();
                    dialogBuilder.setTitle("信息提示");
                    dialogBuilder.setMessage("确定删除吗？");
                    dialogBuilder.setCancelText("取消");
                    dialogBuilder.setConfirmText("确定");
                    deleteDialog = dialogBuilder.build();
                }

                deleteDialog.show(getSupportFragmentManager(), "dialog");

                // The listener is reset on every show so the shared dialog deletes the row that
                // was long-pressed, not the one that first built it.
                deleteDialog.setButtonClickListener(new CommonDialogFragment.ButtonClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        // 按当前所在位置删除，之前的删除会让行的位置前移
                        int index = poiBars.indexOf(endPoiBar);
                        addPoiLayout.removeView(endPoiBar);
                        poiBars.remove(endPoiBar);
                        // The range check covers the blank starting row, which has a bar but no
                        // place in poiList.
                        if (index >= 0 && index < poiList.size()) {
                            poiList.remove(index);
                        }

                        if(poiBars!=null && poiBars.size()>0){

                            // Renumbers the rows left; for example, deleting destination 2 of 3
                            // turns the old third row into destination 2.
                            for (int i = 0; i < poiBars.size(); i++) {
                                SettingBarViewNew settingBarViewNew = poiBars.get(i);
                                settingBarViewNew.setTitle("目的地" + (i + 1));
                            }
                        }
                    }

                    @Override
                    public void onCancelClick(View view) {
                    }
                });

                return true;
            }
        });
        // Rows are appended at the bottom of the destination layout, matching their order in
        // poiBars.
        addPoiLayout.addView(endPoiBar);
        endPoiBar.setLeftIconVisible(false);
        endPoiBar.setContentColor("#333333");

    }




    /**
     * Checks run in a fixed order and stop at the first failure with a toast. Mode fields come
     * first: private needs a car; direct needs an applicant, a car and, when needDriver is true, a
     * driver. Every mode then needs start time, end time and reason. Finally, public and private
     * need an approver when the empty-approval mode is NO. The request for the mode is then filled
     * from the shared fields and view lists and passed to dispatchRequest.
     */
    public final void submitRequest() {
        if(applyType == ApplyType.PRIVATE.getId()){
            if(TextUtils.isEmpty(carSelectBar.getContent())){
                ToastUtils.show("请选择车辆");
                return;
            }
        }else if(applyType == ApplyType.DIRECT.getId()){
            if(TextUtils.isEmpty(appUserBar.getContent())){
                ToastUtils.show("请选择申请人");
                return;
            }
            if(TextUtils.isEmpty(carSelectBar.getContent())){
                ToastUtils.show("请选择车辆");
                return;
            }

            if(needDriver&&TextUtils.isEmpty(driverBar.getContent())){ //需要司机才判断司机栏  不为空
                ToastUtils.show("请选择司机");
                return;
            }
        }

        if (TextUtils.isEmpty(startTimeBar.getContent())) {
            ToastUtils.show("请输入选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTimeBar.getContent())) {
            ToastUtils.show("请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(reasonEdit.getText().toString())) {
            ToastUtils.show("请输入用车事由");
            return;
        }

        if ((applyType == ApplyType.PUBLIC.getId() || applyType == ApplyType.PRIVATE.getId())
                && presenter.getEmptyApprovalMode() == ApproveEmptyEnum.NO.id
                && approveSelectView.getListData().size() == 1) {
            ToastUtils.show("请选择审批人");
            return;
        }

        // Both DirectAppVehRequest and ApplyPubVehRequest are assignable to ApplyPriVehRequest, so
        // one variable carries the common fields for all three modes.
        ApplyPriVehRequest request;
        if(ApplyType.PRIVATE.getId() == applyType) {
            request = new ApplyPriVehRequest();
        }else if(ApplyType.DIRECT.getId() == applyType){
            request = new DirectAppVehRequest();
        }else{
            request = new ApplyPubVehRequest();
        }

        request.setVehicleid(vehicleId);
        // With a driver requested, driverId from the vehicle or driver picker is sent and may be
        // null; when self-driving, driverUser's id is sent, or an empty string if none was picked.
        request.setDriverid(needDriver ? driverId : (driverUser==null ? "" : driverUser.getUserid())); // 判断驾驶员id

        request.setStarttime(startTimeBar.getContent());
        request.setEndtime(endTimeBar.getContent());
        request.setReason(reasonEdit.getText().toString());

        // start poi
        if (startPoi != null) {
            request.setStartaddress(startPoi.getAdress());
            request.setStartposdes(startPoi.getRealname());
            request.setStartposalias(startPoi.getName());
            // Encoded as longitude, a pipe, then latitude; for example, lon 116.4 and lat 39.9
            // give "116.4|39.9".
            String startpos = startPoi.getLon() + "|" + startPoi.getLat();
            request.setStartpos(startpos);
        }

        // Each place in poiList order becomes one NtspPoi, and the whole list is sent as a Gson
        // JSON string.
        if (poiList != null && poiList.size() > 0) {
            //设置多个目的地
            List<NtspPoi> stopPoi = new ArrayList<>();
            NtspPoi ntspPoi;
            for (PoiInfo tmpPoi : poiList) {
                ntspPoi = new NtspPoi();
                ntspPoi.setEndPosition(tmpPoi.getRealname());
                ntspPoi.setAlias(tmpPoi.getName());
                ntspPoi.setEndAddress(tmpPoi.getAdress());
                ntspPoi.setEndLat(String.valueOf(tmpPoi.getLat()));
                ntspPoi.setEndLon(String.valueOf(tmpPoi.getLon()));
                stopPoi.add(ntspPoi);
            }

            String destinationJson = new Gson().toJson(stopPoi);
            KLog.verbose("MYTAG","mEndPoiDataList json：" + destinationJson);
            request.setDestination(destinationJson);
        }

        // passagers
        List<UserItem> listInside = insideSelectView.getListData();
        if (listInside.size() > 1) { // 第一个是＋，必须从第2个开始选择乘车人，所以以 size()>1 做判断
            List<String> insideps = new ArrayList<>();
            for (int i = 1; i < listInside.size(); i++) { // 剔除第一个元素
                UserItem item = listInside.get(i);
                insideps.add(item.getUserid());
            }
            request.setInsidepassagers(insideps);
        }
        List<UserItem> listOutside = outsideAddView.getListData();
        // Outside passengers are sent as a JSON array of name and phone objects, skipping the add
        // entry at index 0.
        if (listOutside.size() > 1) {
            List<Passenger> outsideps = new ArrayList<>();
            for (int i = 1; i < listOutside.size(); i++) {
                UserItem item = listOutside.get(i);
                Passenger passenger = new Passenger();
                passenger.setUserName(item.getName());
                passenger.setUserPhoneNum(item.getPhone());
                outsideps.add(passenger);
            }
            String json = new Gson().toJson(outsideps);
            KLog.verbose("MYTAG","listOutside json：" + json);
            request.setOutsidepassagers(json);
        }

        // 审批人
        List<UserItem> listAppr = approveSelectView.getListData();
        // Approver ids are taken in display order, skipping the add entry.
        if (listAppr.size() > 1) {
            List<String> approverid = new ArrayList<>();
            for (int i = 1; i < listAppr.size(); i++) {
                UserItem item = listAppr.get(i);
                approverid.add(item.userid);
            }
            request.setApprovalpersons(approverid);

            // 缓存审批人
            if(applyType == ApplyType.PUBLIC.getId()||applyType == ApplyType.PRIVATE.getId()){
                // The picked approvers, without the add entry, are stored as JSON under a key
                // chosen by type, so public and private keep separate lists; direct never writes
                // here.
                SpUtils.putSpValue(this, applyType == ApplyType.PUBLIC.getId() ? "public_car_approve_users" : "private_car_approve_users",
                        new Gson().toJson(new UserListHolder(listAppr.subList(1, listAppr.size()))));
            }
        }

        // 私车申请需要增加系统预设审批人
        if (applyType == ApplyType.PRIVATE.getId() && !TextUtils.isEmpty(presenter.getApproverId())) {
            // The preset approver goes after any user-chosen ones; the list is created when none
            // was set.
            List<String> approveList = request.getApprovalpersons();
            if(approveList == null){
                approveList = new ArrayList<>();
            }
            approveList.add(presenter.getApproverId());
            request.setApprovalpersons(approveList);
        }

        // 抄送人
        List<UserItem> listCopyTo = copyToSelectView.getListData();
        // Copy-to ids are collected the same way, from index 1 on.
        if (listCopyTo.size() > 1) {
            List<String> ccuserlist = new ArrayList<>();
            for (int i = 1; i < listCopyTo.size(); i++) {
                UserItem item = listCopyTo.get(i);
                ccuserlist.add(item.userid);
            }
            request.setCcpersons(ccuserlist);
        }

        // picdata 凭证
        request.setReasonattachement(voucherSelectView.getRemoteURL());

        // 公车、私车、直接派车提交
        dispatchRequest(request);
    }


    /**
     * Shows user as the self-driving driver: name in the driver row, an inside passenger, and the
     * licence row set from hasdriverlicence. Whether user is the session user then sets the final
     * arrow and click target, overriding the arrow just set. For example, another user with a
     * licence shows "uploaded" but no arrow and no click. A null user changes nothing.
     */
    public final void fillApplicantInfo(final UserItem user) {
        if (user != null) {

            secondDriverBar.setContent(user.name);
            insideSelectView.addItem(user); //添加到内部乘车人

            // 判断申请人是不是本人
            String myId = SessionManager.getInstance().getSession().userid;
            // An empty session id never matches, so in that case no user counts as the current
            // one.
            boolean isMy = !TextUtils.isEmpty(myId) && myId.equals(user.getUserid());

            // 驾照是否上传
            if (user.isHasdriverlicence()) {
                licenceBar.setClickable(true); // 可以点击
                licenceBar.setContent("已上传");
                licenceBar.setContentColor("#333333");
                licenceBar.setRightIconVisible(true);
            } else {
                licenceBar.setClickable(false);
                licenceBar.setContent(isMy ? "未上传" : "未上传（请联系驾车人上传）");
                licenceBar.setContentColor("#EF5350");

                // 隐藏右箭头
                licenceBar.setRightIconVisible(false);
            }

            if (isMy) { // 自己还是可以点击
                licenceBar.setRightIconVisible(true);
                licenceBar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the licence screen for this user in its changeable mode.
                        DrivingLicenceActivity.launch(ApplyUseCarNewActivity.this, user.getUserid(), DrivingLicenceActivity.typeChangeable);
                    }
                });
            } else {
               licenceBar.setRightIconVisible(false);
               licenceBar.setOnClickListener(null);
            }


        }
    }

    /**
     * A vehicle sets its id and text, then its driver. If it has no driver, driverId is cleared
     * and the row shows manager allocation for public or stays blank otherwise. A null vehicle
     * resets the car, admin and driver rows and both ids only for public; private and direct keep
     * their previous values.
     */
    public final void bindVehicle(VehicleInfo vehicle) {

        if (vehicle != null) {
            vehicleId = vehicle.getVehicleid();
            formatVehicleText(vehicle);

            SimpleUserInfo driver = vehicle.getDriver();
            if (driver != null) {
                driverId = driver.getUserid();
                fillDriverInfo(driver);
            } else {  // 如果用户手动选择过司机，这里会清空
                driverId = null;
                if(applyType == ApplyType.PUBLIC.getId()){
                    driverBar.setContent("由公车负责人分配");
                } else {
                    driverBar.setContent("");
                }
            }
        } else if(applyType == ApplyType.PUBLIC.getId()) {
            carSelectBar.setContent("由公车负责人分配");
            carAdminBar.setContent("无司机信息");
            carAdminBar.setContentColor("#888888");
            driverBar.setContent("由公车负责人分配");
            driverId = null;
            vehicleId = null;

        }
    }

    /**
     * Plate first, then brand and series in parentheses: plate P1, brand B and series S give "P1(B
     * S)"; series alone gives "P1( S)"; with neither, just the plate. A null vehicle leaves the
     * row unchanged.
     */
    public final void formatVehicleText(VehicleInfo vehicle) {
        if (vehicle == null) {
            return;
        }
        StringBuilder nameSb = new StringBuilder();
        if (!TextUtils.isEmpty(vehicle.getPlatenumber())) {
            nameSb.append(vehicle.getPlatenumber());
        }
        String brandName = vehicle.getBrandname();
        String seriesName = vehicle.getSeriesname();
        if (!TextUtils.isEmpty(brandName) || !TextUtils.isEmpty(seriesName)) {
            nameSb.append("(");
        }
        if (!TextUtils.isEmpty(brandName)) {
            nameSb.append(brandName);
        }
        if (!TextUtils.isEmpty(seriesName)) {
            nameSb.append(" " + seriesName);
        }
        if (!TextUtils.isEmpty(brandName) || !TextUtils.isEmpty(seriesName)) {
            nameSb.append(")");
        }
        carSelectBar.setContent(nameSb.toString());
    }

    // ImgSelectViewItemOnClickListener
    @Override
    public void onItemClick(View view, int i, Object data) {

        // Index 0 of each ImgSelect view is its add entry and opens a picker; higher indexes open
        // that entry's detail. data is cast to UserItem for the people views, so those views must
        // hold UserItem entries.
        if (view.getId() == R.id.view_usecar_select_inside) {
            pickUser(i,CommonConfig.USECAR.REQUEST.INSIDE_TO_USER_SELECT,((UserItem) data).userid);
        } else if (view.getId() == R.id.view_usecar_approve_select) { // 审批人
            if (i == 0) {  //选择审批人
                int selfApproveMode = presenter.getSelfApprovalMode();
                boolean isSelfApprove = selfApproveMode == ApproveSelfEnum.YES.id;
                // Passes whether the self-approval mode is YES, together with the message to show,
                // to the approver picker, whose result returns under APPROVE_USER_SELECT.
                meProvider.openMeSettingsForResult(this,CommonConfig.USECAR.REQUEST.APPROVE_USER_SELECT, isSelfApprove,"审批人不能为自己");
            }else{
                meProvider.openMeSetting(this, ((UserItem) data).userid);
            }
        } else if (view.getId() == R.id.view_usecar_copyto_select) { // 抄送人
            pickUser(i,CommonConfig.USECAR.REQUEST.COPY_TO_USER_SELECT,((UserItem) data).userid);
        } else if (view.getId() == R.id.view_usecar_add_outside) {
            if (i == 0) {
                // New outside passenger; editing passes index i so onActivityResult can insert the
                // result at that position.
                AddOutPassengerActivity.start(this,CommonConfig.USECAR.REQUEST.ADD_PASSENGER);
            }else{
                AddOutPassengerActivity.startWithPassenger(this,CommonConfig.USECAR.REQUEST.ADD_PASSENGER,i,(UserItem)data);
            }
        } else if (view.getId() == R.id.view_usecar_voucher_select) {
            if (i == 0) {
                PhotoSelectDialog dialog = PhotoSelectDialog.create(9);
                // Picked paths, one or several, go to presenter.uploadImages; onImageList is what
                // fills the voucher view.
                dialog.setCallback(new PhotoSelectDialog.PhotoSelectCallback() {
                    @Override
                    public void onPhotoSelected(String path) {
                        ArrayList<String> images = new ArrayList<>();
                        images.add(path);
                        presenter.uploadImages(images);
                    }

                    @Override
                    public void onPhotosSelected(List<String> paths) {
                        presenter.uploadImages(paths);
                    }
                });
                dialog.show(getSupportFragmentManager(),"photoDialog");
            } else {
                if (imageProvider != null) {
                    // Passes the tapped index i with every local image path to the image viewer.
                    List<String> localImages = voucherSelectView.getLocalURL();
                    String[] localUrls = new String[localImages.size()];
                    localImages.toArray(localUrls);
                    imageProvider.showImages(this, i, localUrls);
                }
            }
        }
    }

    public void pickUser(int position , int requestCode,String userId){
        // Shared by the inside-passenger and copy-to views: index 0 opens the person picker
        // answered under requestCode; other indexes open that user's detail.
        if(position == 0){
            meProvider.openProfileForResult(this,requestCode);
        }else{
            meProvider.openMeSetting(this,userId);
        }
    }

    // ImgSelectViewItemDeleteClickListener
    @Override
    public void onDelete(View view, int i) {
        // Each view removes the entry at index i from its own list; the view that reported the
        // delete is matched by id.
        if (view.getId() == R.id.view_usecar_select_inside) {
            insideSelectView.removeItem(i);
        } else if (view.getId() == R.id.view_usecar_approve_select) {
            approveSelectView.removeItem(i);
        } else if (view.getId() == R.id.view_usecar_copyto_select) {
            copyToSelectView.removeItem(i);
        } else if (view.getId() == R.id.view_usecar_add_outside) {
            outsideAddView.removeItem(i);
        } else if (view.getId() == R.id.view_usecar_voucher_select) {
            voucherSelectView.removeItem(i);
        }
    }

    public void fillDriverInfo(SimpleUserInfo driver){
        if (driver != null) {
            StringBuilder driverSb = new StringBuilder();
            if (!TextUtils.isEmpty(driver.getFullname())) {
                driverSb.append(driver.getFullname());
            }
            if (!TextUtils.isEmpty(driver.getBindphone())) {
                driverSb.append("　" + driver.getBindphone());
            }
            driverBar.setContent(driverSb.toString());
            if(applyType == ApplyType.DIRECT.getId()){
                driverBar.setContentColor("#333333");
            }else{
                driverBar.setContentColor("#888888");
            }
        }
    }
    @Override
    public void onUserSelected(UserItem user) {

        // Presenter callback: private treats the user as the driver, public adds them as an inside
        // passenger, and direct ignores it.
        if(applyType == ApplyType.PRIVATE.getId()){
            driverUser = user;
            fillApplicantInfo(user);
        }else if(applyType == ApplyType.PUBLIC.getId()){
            insideSelectView.addItem(user);
        }
    }

    public final void dispatchRequest(ApplyPriVehRequest request){
        // The direct type is tested first, so a direct request always reaches submitDirectApply
        // whatever its relation to ApplyPubVehRequest; anything else goes to the private submit.
        // needDriver is copied only into direct and public requests.
        if(request instanceof DirectAppVehRequest){
            KLog.verbose("MYTAG","direct apply...");
            DirectAppVehRequest directRequest = (DirectAppVehRequest) request;
            directRequest.setIsneeddriver(needDriver);
            // The applicant id is set only when one was picked in this session.
            if(applyUser!=null){
                directRequest.setApplyuserid(applyUser.getUserid());
            }
            presenter.submitDirectApply(directRequest);
        }else if(request instanceof ApplyPubVehRequest){
            KLog.verbose("MYTAG","public apply...");
            ApplyPubVehRequest publicRequest = (ApplyPubVehRequest) request;
            publicRequest.setIsneeddriver(needDriver);
            presenter.submitPubApply(publicRequest);
        }else {
            KLog.verbose("MYTAG","private apply...");
            presenter.submitPrivApply(request);
        }
    }

    @Override
    public CarApplyPresenter createPresenter() {
        // The presenter gets this activity so it can report results back to it.
        return new CarApplyPresenter(this);
    }

    // 选择用车时间：type 为 0 时是开始时间，否则是结束时间
    public void showTimePicker(final int type) {

        // Days are hidden and minutes step by 1; the builder is stored in datePicker just before
        // display so its listeners can retitle and close it.
        DateTimePicker.PickerBuilder builder = new DateTimePicker.PickerBuilder(this);
        builder.bottomSheet();
        builder.curved();
        builder.defaultDate(new Date());
        builder.displayMinutes(true);
        builder.displayHours(true);
        builder.minutesStep(1);
        builder.displayDays(false);
        builder.titleTextColor(Color.parseColor("#2a2a2a"));
        builder.mainColor(Color.parseColor("#ff6f56"));
        builder.displayListener(new DateTimePicker.PickerShowListener() {
                    @Override
                    public void onDisplayed(SingleDateAndTimePicker picker) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date());
                        // On display the current hour is preselected, and the title tracks the
                        // shown date in the yyyy format.
                        picker.setDefaultHours(calendar.get(Calendar.HOUR_OF_DAY)+"");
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
                        String txt = DateFormatter.format(date, DateFormatter.DateFormat.yyyyMMddHHmm);
                        // Start must be strictly before a chosen end and end strictly after a
                        // chosen start. For example, with the end at 10:00, a start of 10:00 is
                        // refused and the row keeps its old text.
                        if (type == 0) {

                            if (endDate != null && date.getTime() >= endDate.getTime()) {
                                ToastUtils.show("用车时间不能大于返回时间");
                                return;
                            }
                            startDate = date;
                            startTimeBar.setContent(txt);

                        } else {
                            if (startDate != null && date.getTime() <= startDate.getTime()) {
                                ToastUtils.show("返回时间不能小于用车时间");
                                return;
                            }
                            endDate = date;
                            endTimeBar.setContent(txt);
                        }
                    }

                    @Override
                    public void dismiss() {
                        // Closing goes through the stored builder, the one that was displayed.
                        datePicker.close();
                    }
                });
        datePicker = builder;
        datePicker.display();
    }
}
