/*
 * Shows and edits one fleet vehicle's plate, model, fuel grade, department, device and driver, or
 * starts a new vehicle from just its plate. The caller supplies either a VehicleInfo with device
 * ids or a vehicle id. initView binds the views, sets role-based clickability and then reads these
 * extras; initData then either asks the presenter to fetch the vehicle or renders the one it was
 * given. Each editable row opens another screen for a result, and onActivityResult merges the
 * reply into the shared vehicleInfo, in most branches sending it on through
 * updateEnterpriseVehicle. The presenter answers through showVehicle and showVehicleStatus, which
 * replace vehicleInfo and redraw every field through showVehicleInfo.
 */
package com.pelnotro.vcars.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.SessionManager;
import util.ImageLoader;
import util.GlideRequest;
import util.ToastUtils;
import app.data.remote.EnterpriseVehicleService;
import app.vehicle.presenter.EnterpriseVehiclePresenter;
import app.fleet.view.VehicleActionView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.VehicleBrandSeriesModelInfo;
import com.pelnotro.vcars.api.common.entity.AppSession;
import com.pelnotro.vcars.api.common.entity.DeviceInfo;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IUseCarProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.CircleImageView;
import com.pelnotro.vcars.common.view.SelectorBottomSheetDialog;
import com.pelnotro.vcars.me.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener and as the view for EnterpriseVehiclePresenter, so presenter
 * results arrive through the overridden VehicleActionView methods below.
 */
public class AddAndDetailVehicleActivity extends BaseMvpActivity<EnterpriseVehicleService, VehicleActionView, EnterpriseVehiclePresenter> implements View.OnClickListener,
        VehicleActionView {



    /**
     * Row containers; initView attaches this activity as their click listener only for users who
     * pass the role check, with driverLayout clickable for everyone.
     */
    public RelativeLayout boxLayout;
    public RelativeLayout plateLayout;
    public RelativeLayout vehicleModeLayout;
    public RelativeLayout fuelLayout;
    public RelativeLayout departmentLayout;
    public RelativeLayout driverLayout;
    public RelativeLayout carAuthorizeLayout;
    public RelativeLayout carPublicLicenseLayout;
    public RelativeLayout arrangeManageLayout;
    public RelativeLayout securityLayout;


    public TextView plateText;

    public TextView vehicleModeText;

    public TextView fuelText;

    public TextView departmentText;
    public TextView boxText;
    public TextView driverText;


    /**
     * Edit arrows, made visible only for users who pass the role check in initView.
     */
    public ImageView plateArrow;
    public ImageView vehicleModeArrow;
    public ImageView fuelArrow;
    public ImageView departmentArrow;
    public ImageView boxArrow;
    public ImageView publicLicenseArrow;


    public CircleImageView driverIcon;

    /**
     * Created on the first fuel-options callback and reused after that, keeping the item listener
     * it was built with.
     */
    public SelectorBottomSheetDialog bottomSheetDialog;

    /**
     * Device ids from the launching screen, forwarded to the box editor when non-empty and pruned
     * when a box is unbound; null after a startWithVehicleId launch.
     */
    public ArrayList<String> boxIds;
    /**
     * Vehicle being shown; null means add mode, where onClick allows only the plate row. It is
     * replaced by presenter callbacks and by the plate and box edit results.
     */
    public VehicleInfo vehicleInfo;
    /**
     * When non-null, initData fetches the vehicle from the presenter instead of drawing
     * vehicleInfo.
     */
    public String vehicleId;

    /**
     * Filled by ARouter injection from these route names; onClick checks vehicleProvider,
     * meProvider and tripProvider for null before using them.
     */
    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleProvider;

    @Autowired(name = "/me/main")
    public IMeProvider meProvider;

    @Autowired(name = "/trip/main")
    public ITripCarProvider tripProvider;

    @Autowired(name = "/usecar/main")
    public IUseCarProvider useCarProvider;


    /**
     * Opens with a known vehicle; a null vehicleInfo gives add mode instead, since onTitleChanged
     * and onClick test vehicleInfo.
     */
    public static void start(Context context, ArrayList<String> boxIds, VehicleInfo vehicleInfo) {
        Intent intent = new Intent(context, AddAndDetailVehicleActivity.class);
        intent.putStringArrayListExtra("listbox", boxIds);
        intent.putExtra("vehicleinfo", vehicleInfo);
        context.startActivity(intent);
    }

    /**
     * Opens with only an id; initData then loads the vehicle through presenter.queryVehicleItem.
     */
    public static void startWithVehicleId(Context context, String vehicleid) {
        Intent intent = new Intent(context, AddAndDetailVehicleActivity.class);
        intent.putExtra("vehicleid", vehicleid);
        context.startActivity(intent);
    }

    @Override
    public EnterpriseVehiclePresenter createPresenter() {
        return new EnterpriseVehiclePresenter(this);
    }

    /**
     * Presenter callback with a loaded or saved vehicle: it stores the vehicle, redraws the screen
     * and posts an EventMessage with code 20481 on the default EventBus for other subscribers.
     */
    @Override
    public void showVehicle(VehicleInfo vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
        showVehicleInfo(this.vehicleInfo);
        EventBus.getDefault().post(new EventMessage(20481));
    }

    /**
     * Unlike showVehicle, a null result is ignored, keeping the current vehicle and screen, and no
     * event is posted.
     */
    @Override
    public void showVehicleStatus(VehicleInfo vehicleInfo) {
        if (vehicleInfo != null) {
            this.vehicleInfo = vehicleInfo;
            showVehicleInfo(vehicleInfo);
        }
    }

    @Override
    public void showVehicleOptions(List<SelectorBottomSheetDialog.SelectorItem> list) {
        // The dialog and its listener are built once; later calls only replace the item list with
        // the latest loadFuelTypes result.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new SelectorBottomSheetDialog(this);
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.setOnItemSelectedListener(new SelectorBottomSheetDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(String item) {
                    // Items are numeric grade strings; the choice is written into vehicleInfo and
                    // saved at once, and Integer.parseInt throws NumberFormatException on a
                    // non-numeric item.
                    vehicleInfo.fuelgrade = Integer.parseInt(item);
                    presenter.updateEnterpriseVehicle(vehicleInfo);
                }
            });
        }
        bottomSheetDialog.setItems(list);
        bottomSheetDialog.fitListHeight();
        if (bottomSheetDialog != null && !bottomSheetDialog.isShowing()) {
            // Preselects the current grade. A missing vehicle selects "92".
            bottomSheetDialog.selectItem(vehicleInfo != null ? vehicleInfo.fuelgrade + "" : "92");
            bottomSheetDialog.show();
        }
    }

    /**
     * Redraws all fields from the given vehicle, which must be non-null. Admins and managers see
     * not-set hints on empty fields and everyone else sees no hint. The driver name and photo
     * change only when a driver is set, so otherwise the previous driver stays shown.
     */
    public final void showVehicleInfo(VehicleInfo vehicleInfo) {
        if (SessionManager.getInstance().isAdminOrManager()) {
            plateText.setHint(getString(R.string.me_not_set_value));
            vehicleModeText.setHint(getString(R.string.me_not_set_value));
            fuelText.setHint(getString(R.string.me_not_set_value));
            departmentText.setHint(getString(R.string.me_not_set_value));
            boxText.setHint(getString(R.string.me_please_input_box_num));
            driverText.setHint(getString(R.string.me_not_set_value));
        } else {
            plateText.setHint("");
            vehicleModeText.setHint("");
            fuelText.setHint("");
            departmentText.setHint("");
            boxText.setHint("");
            driverText.setHint("");
        }

        plateText.setText(vehicleInfo.platenumber);
        vehicleModeText.setText(vehicleInfo.getModelText(" "));

        showFuelGrade(vehicleInfo.fuelgrade);
        departmentText.setText(vehicleInfo.departmentname);


        // Every device of type "0" overwrites boxText, so with several devices the last one is
        // shown, and with none the previous box text remains.
        List<DeviceInfo> devices = vehicleInfo.getDevices();
        if (devices != null && devices.size() > 0) {
            for (DeviceInfo deviceInfo : devices
            ) {
                if (deviceInfo != null && deviceInfo.devicetype.equals("0")) {
                    boxText.setText(deviceInfo.deviceid);
                }
            }
        }
        plateText.setText(vehicleInfo.platenumber);
        SimpleUserInfo driver = vehicleInfo.getDriver();
        if (driver != null) {
            driverText.setText(driver.getFullname());
            // The photo loads center-cropped into the round icon, showing the same empty-photo
            // image while loading and on error.
            GlideRequest<Drawable> drawableImageRequest = ImageLoader.with(this).load(driver.getHeadphoto());
            drawableImageRequest.placeholder(R.drawable.nomal_photo_empty);
            drawableImageRequest.error(R.drawable.nomal_photo_empty);
            drawableImageRequest.centerCrop();
            drawableImageRequest.into(driverIcon);

        }
    }

    /**
     * Depends on vehicleId and vehicleInfo, which are read from the intent at the end of initView.
     * With neither set (add mode) nothing is drawn and the fields stay empty.
     */
    @Override
    public void initData() {
        if (vehicleId != null) {
            presenter.queryVehicleItem(vehicleId);
        } else if (vehicleInfo != null) {
            showVehicleInfo(vehicleInfo);
        }
    }

    /**
     * Launch extras are read at the end of this method, so the role branch above cannot depend on
     * vehicleInfo.
     */
    @Override
    public void initView() {
        mToolbar.setNavigationIcon(R.drawable.navbar_icon_return);

        plateText = findViewById(R.id.tv_plate_content);
        plateLayout = findViewById(R.id.rl_plate_num);

        vehicleModeText = findViewById(R.id.tv_vehicle_mode_content);
        vehicleModeLayout = findViewById(R.id.rl_vehicle_mode);


        fuelText = findViewById(R.id.tv_fuel_content);
        fuelLayout = findViewById(R.id.rl_fuel);


        departmentText = findViewById(R.id.tv_department_content);
        departmentLayout = findViewById(R.id.rl_department);


        boxText = findViewById(R.id.tv_box_content);
        boxLayout = findViewById(R.id.rl_box);


        plateArrow = findViewById(R.id.iv_plate_arrow);

        vehicleModeArrow = findViewById(R.id.iv_vehicle_mode_arrow);

        fuelArrow = findViewById(R.id.iv_fuel_arrow);

        departmentArrow = findViewById(R.id.iv_department_arrow);


        boxArrow = findViewById(R.id.iv_box_arrow);

        publicLicenseArrow = findViewById(R.id.iv_car_public_license_arrow);

        driverIcon = findViewById(R.id.cir_driver_icon);
        driverText = findViewById(R.id.tv_driver_content);
        ImageView driverArrow = findViewById(R.id.iv_driver_arrow);
        driverLayout = findViewById(R.id.rl_driver);


        securityLayout = findViewById(R.id.rl_security);

        //车辆授权
        carAuthorizeLayout = findViewById(R.id.rl_car_authorize);

        //车辆行驶证
        carPublicLicenseLayout = findViewById(R.id.rl_car_public_license);

        //车辆安排管理
        arrangeManageLayout = findViewById(R.id.rl_car_arrange_manage);


        // The driver row is clickable for every user; onClick decides between picking a new driver
        // and opening the current driver's settings.
        driverLayout.setOnClickListener(this);

        // Users passing hasAnyRoleUpToThree get edit arrows, the authorize and arrangement rows,
        // and click handling on every row; securityLayout keeps the visibility its layout gives it
        // in this branch.
        if (SessionManager.getInstance().hasAnyRoleUpToThree()) {

            plateArrow.setVisibility(View.VISIBLE);

            vehicleModeArrow.setVisibility(View.VISIBLE);

            fuelArrow.setVisibility(View.VISIBLE);

            departmentArrow.setVisibility(View.VISIBLE);

            boxArrow.setVisibility(View.VISIBLE);

            carAuthorizeLayout.setVisibility(View.VISIBLE);

            publicLicenseArrow.setVisibility(View.VISIBLE);

            arrangeManageLayout.setVisibility(View.VISIBLE);



            boxLayout.setOnClickListener(this);
            plateLayout.setOnClickListener(this);
            departmentLayout.setOnClickListener(this);

            fuelLayout.setOnClickListener(this);

            vehicleModeLayout.setOnClickListener(this);

            securityLayout.setOnClickListener(this);

            carAuthorizeLayout.setOnClickListener(this);

            carPublicLicenseLayout.setOnClickListener(this);


            arrangeManageLayout.setOnClickListener(this);


        } else {
            // Other users get read-only rows: arrows and the security, authorize and arrangement
            // rows are hidden and listeners are removed, while carPublicLicenseLayout stays
            // visible but unclickable.
            plateArrow.setVisibility(View.GONE);

            vehicleModeArrow.setVisibility(View.GONE);

            fuelArrow.setVisibility(View.GONE);

            departmentArrow.setVisibility(View.GONE);

            boxArrow.setVisibility(View.GONE);


            publicLicenseArrow.setVisibility(View.GONE);

            securityLayout.setVisibility(View.GONE);

            carAuthorizeLayout.setVisibility(View.GONE);


            arrangeManageLayout.setVisibility(View.GONE);


            boxLayout.setOnClickListener(null);
            plateLayout.setOnClickListener(null);
            departmentLayout.setOnClickListener(null);

            fuelLayout.setOnClickListener(null);

            vehicleModeLayout.setOnClickListener(null);

            securityLayout.setOnClickListener(null);

            carAuthorizeLayout.setOnClickListener(null);

            carPublicLicenseLayout.setOnClickListener(null);


            arrangeManageLayout.setOnClickListener(null);


        }

        // Missing extras read as null, so a startWithVehicleId launch leaves boxIds and
        // vehicleInfo null, and a start launch leaves vehicleId null.
        Intent intent = getIntent();

        if (intent != null) {
            boxIds = intent.getStringArrayListExtra("listbox");

            vehicleInfo = intent.getParcelableExtra("vehicleinfo");

            vehicleId = intent.getStringExtra("vehicleid");

        }
    }

    /**
     * Grades other than 0, 90, 93, 97 and 98 fall to the default and clear the fuel text. Example:
     * a fuelgrade of 97 matches the fourth case and shows its label.
     */
    public void showFuelGrade(int fuelgrade) {
        //按燃料标号显示燃料种类
        String fuel = "";
        switch (fuelgrade) {
            case 0:
                fuel = "0号柴油";
                break;
            case 90:
                fuel = "89号汽油";
                break;
            case 93:
                fuel = "92号汽油";
                break;
            case 97:
                fuel = "95号汽油";
                break;
            case 98:
                fuel = "98号汽油";
                break;
            default:
                break;
        }
        fuelText.setText(fuel);
    }

    /**
     * Each branch needs both its request code and RESULT_OK. A null data Intent, as from a picker
     * closed without a result, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }
        // These three extras are read for every request, but only the plate and box branches use
        // them.
        String content = data.getStringExtra("inputcontent");
        VehicleInfo vehicleInfo = data.getParcelableExtra("vehicleinfo");
        boolean isUnBindBox = data.getBooleanExtra("unbindbox", false);

        if (requestCode == CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE && resultCode == RESULT_OK) {
            // The plate editor returns the whole vehicle, so the field is replaced rather than
            // patched, and the department text is refreshed from it too. This branch sends no
            // update to the presenter.
            this.vehicleInfo = vehicleInfo;
            plateText.setText(content);
            departmentText.setText(this.vehicleInfo.departmentname);
        } else if (requestCode == CommonConfig.ME.REQUEST.EDIT_BOX_REQUEST_CODE && resultCode == RESULT_OK) {
            // The box editor also returns the whole vehicle; its device list is then changed
            // locally, and no update is sent from here.
            this.vehicleInfo = vehicleInfo;

            // Unbinding drops all devices and removes the unbound id from boxIds, so the next box
            // edit no longer receives that id.
            if (isUnBindBox) {
                if (this.vehicleInfo != null) {
                    this.vehicleInfo.setDevices(null);
                }

                if (!TextUtils.isEmpty(content)) {
                    if (boxIds != null) {
                        boxIds.remove(content);
                    }
                }
                boxText.setText("");

            } else {
                boxText.setText(content);

                // Binding replaces the device list with a single type "0" device holding the
                // entered id; entering B1 leaves devices as one entry with deviceid B1 and
                // devicetype 0.
                DeviceInfo deviceInfo = new DeviceInfo();
                deviceInfo.deviceid = content;
                deviceInfo.devicetype = "0";
                List<DeviceInfo> deviceInfoList = new ArrayList<>();
                deviceInfoList.add(deviceInfo);
                this.vehicleInfo.setDevices(deviceInfoList);
            }


        } else if (requestCode == CommonConfig.ME.REQUEST.SELECT_VEHICLE_ORGANIZATION_REQUEST_CODE && resultCode == RESULT_OK) {

            OrganizationItem organizationItem = data.getParcelableExtra("organization_department");
            AppSession appSession = SessionManager.getInstance().getSession();

            // Returns without any change if either the picked department or the session is
            // missing.
            if (organizationItem == null || appSession == null) {
                return;
            }

            // The enterprise id comes from the current session, and the patched vehicle is then
            // saved.
            this.vehicleInfo.departmentid = organizationItem.id;
            this.vehicleInfo.departmentname = organizationItem.name;
            this.vehicleInfo.enterpriseid = appSession.enterpriseid;

            departmentText.setText(this.vehicleInfo.departmentname);

            presenter.updateEnterpriseVehicle(this.vehicleInfo);


        } else if (requestCode == CommonConfig.ME.REQUEST.VEHICLE_MODEL_SELECT_REQUEST_CODE && resultCode == RESULT_OK) {
            // A copy is edited and sent, so this.vehicleInfo keeps the old model here while
            // vehicleModeText shows the pick straight away. A later showVehicleInfo, for example
            // from dismissDialog, redraws the model from this.vehicleInfo.
            VehicleBrandSeriesModelInfo info = data.getParcelableExtra("VehicleBrandSeriesModelInfo");

            if (info != null) {
                VehicleInfo brandSeriesModelInfo = (VehicleInfo) this.vehicleInfo.clone();
                brandSeriesModelInfo.brandid = info.brandid;
                brandSeriesModelInfo.brandname = info.brandname;
                brandSeriesModelInfo.seriesid = info.seriesid;
                brandSeriesModelInfo.seriesname = info.seriesname;
                brandSeriesModelInfo.modelid = info.modelid;
                brandSeriesModelInfo.model = info.model;

                // Uses fixed two- and four-space gaps, unlike the single-space getModelText used
                // by showVehicleInfo.
                vehicleModeText.setText(info.brandname + "  " + info.seriesname + "    " + info.model);
                presenter.updateEnterpriseVehicle(brandSeriesModelInfo);
            }


        } else if (requestCode == CommonConfig.ME.REQUEST.DRIVER_SELECT_USER && resultCode == RESULT_OK) {

            // The update at the end of this branch is sent even when no driver came back, saving
            // the vehicle unchanged.
            SimpleUserInfo driverUserInfo = data.getParcelableExtra("driverUserInfo");

            if (driverUserInfo != null) {
                this.vehicleInfo.setDriver(driverUserInfo);

                driverText.setText(driverUserInfo.getFullname());
                GlideRequest<Drawable> drawableImageRequest = ImageLoader.with(this).load(driverUserInfo.getHeadphoto());
                drawableImageRequest.placeholder(R.drawable.nomal_photo_empty);
                drawableImageRequest.error(R.drawable.nomal_photo_empty);
                drawableImageRequest.centerCrop();
                drawableImageRequest.into(driverIcon);

            }
            presenter.updateEnterpriseVehicle(this.vehicleInfo);
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_add_or_update_vehicle;
    }

    /**
     * In add mode (vehicleInfo null) every row but the plate shows a toast, and the plate editor
     * opens empty with no vehicle. The else branch below may use vehicleInfo freely.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (vehicleInfo == null) {
            if (id != R.id.rl_plate_num) {
                ToastUtils.show(R.string.me_first_set_plateNum);
                return;
            }

            if (id == R.id.rl_plate_num) {
                // No vehicleinfo extra is sent, so the editor receives only an empty plate to fill
                // in.
                Intent intent = new Intent(AddAndDetailVehicleActivity.this, EditVehicleInfoActivity.class);
                intent.putExtra("title", "车牌号码");
                intent.putExtra("vehicle_edit_type", CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE);
                intent.putExtra("edit_text_hint", "请输入车牌号码");
                intent.putExtra("content", "");
                startActivityForResult(intent, CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE);

            }
        } else {
            // An existing vehicle passes itself and its current plate, so the editor can prefill
            // the plate, and its result replaces vehicleInfo in onActivityResult.
            if (id == R.id.rl_plate_num) {
                Intent intent = new Intent(AddAndDetailVehicleActivity.this, EditVehicleInfoActivity.class);
                intent.putExtra("title", "车牌号码");
                intent.putExtra("vehicle_edit_type", CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE);
                intent.putExtra("edit_text_hint", "请输入车牌号码");
                intent.putExtra("vehicleinfo", vehicleInfo);
                intent.putExtra("content", vehicleInfo.getPlatenumber());
                startActivityForResult(intent, CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE);

            } else if (id == R.id.rl_vehicle_mode) {
                if (vehicleProvider != null) {
                    vehicleProvider.openBrandSeriesPickerForResult(AddAndDetailVehicleActivity.this, CommonConfig.ME.REQUEST.VEHICLE_MODEL_SELECT_REQUEST_CODE);
                }
            } else if (id == R.id.rl_fuel) {
                // The presenter answers through showVehicleOptions, which opens the fuel dialog.
                presenter.loadFuelTypes();
            } else if (id == R.id.rl_department) {
                OrganizationActivity.startOrganizationSelect(AddAndDetailVehicleActivity.this, CommonConfig.ME.REQUEST.SELECT_VEHICLE_ORGANIZATION_REQUEST_CODE);
            } else if (id == R.id.rl_driver) {
                // Admins and managers pick a new driver, with the result handled under
                // DRIVER_SELECT_USER. Other users only open the current driver's settings, and
                // nothing happens when no driver is set.
                if (SessionManager.getInstance().isAdminOrManager()) {
                    DriverListActivity.start(AddAndDetailVehicleActivity.this, CommonConfig.ME.REQUEST.DRIVER_SELECT_USER);
                } else {
                    if (meProvider != null && vehicleInfo != null) {
                        SimpleUserInfo driver = vehicleInfo.getDriver();
                        if (driver != null) {
                            meProvider.openMeSetting(AddAndDetailVehicleActivity.this, driver.getUserid());
                        }
                    }
                }
            } else if (id == R.id.rl_box) {
                Intent intent = new Intent(AddAndDetailVehicleActivity.this, EditVehicleInfoActivity.class);
                intent.putExtra("vehicle_edit_type", CommonConfig.ME.REQUEST.EDIT_BOX_REQUEST_CODE);
                intent.putExtra("title", "设备绑定");
                intent.putExtra("edit_text_hint", "请输入设备序列号");
                intent.putExtra("vehicleinfo", vehicleInfo);
                // boxIds is passed only when non-empty, so the editor gets no list extra when it
                // is null or empty.
                if (boxIds != null && boxIds.size() > 0) {
                    intent.putStringArrayListExtra("listbox", boxIds);
                }
                // The first type "0" device prefills the editor, while showVehicleInfo displays
                // the last one.
                List<DeviceInfo> deviceInfos = vehicleInfo.getDevices();


                if (deviceInfos != null && deviceInfos.size() > 0) {
                    for (DeviceInfo deviceInfo : deviceInfos
                    ) {
                        if ("0".equals(deviceInfo.devicetype)) {
                            intent.putExtra("content", deviceInfo.deviceid);
                            break;
                        }
                    }
                }
                startActivityForResult(intent, CommonConfig.ME.REQUEST.EDIT_BOX_REQUEST_CODE);
            } else if (id == R.id.rl_security) {
                if (tripProvider != null && vehicleInfo != null) {
                    tripProvider.openTripReport(this, vehicleInfo.getVehicleid(), vehicleInfo.getPlatenumber());
                }
            } else if (id == R.id.rl_car_authorize) {
                VehicleAuthorizeManagerActivity.start(this, vehicleInfo.getVehicleid());
            } else if (id == R.id.rl_car_public_license) {
                VehicleLicenceDiscActivity.start(this, vehicleInfo.getVehicleid(), 1);
            } else if (id == R.id.rl_car_arrange_manage) {
                // Passes the vehicle's id, brand id, plate, brand and series names and department
                // to the use-car flow.
                useCarProvider.openUseCarApply(this, vehicleInfo.vehicleid, vehicleInfo.brandid, vehicleInfo.platenumber, vehicleInfo.brandname, vehicleInfo.seriesname, vehicleInfo.departmentname);
            }
        }
    }


    /**
     * A non-empty vehicleId already counts as detail mode before the vehicle has loaded.
     */
    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);

        if (vehicleInfo != null || !TextUtils.isEmpty(vehicleId)) {
            mTxtTitle.setText(R.string.me_vehicle_detail);
        } else {
            mTxtTitle.setText(R.string.me_add_vehicle);
        }
    }

    /**
     * Redraws every field from vehicleInfo when the dialog is dismissed, replacing any text set
     * directly on the views, such as the model text in onActivityResult.
     */
    @Override
    public void dismissDialog() {
        showVehicleInfo(vehicleInfo);
    }

}
