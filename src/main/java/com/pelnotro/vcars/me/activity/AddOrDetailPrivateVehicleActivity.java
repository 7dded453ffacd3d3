/*
 * Shows a private vehicle's plate, model, fuel grade and bound device, and lets the user edit
 * them, starting either from a vehicle passed in the intent or from an id that the presenter
 * loads. Row clicks open edit screens or pickers for a result. onActivityResult writes plate and
 * device results straight into the held vehicleInfo and text views. Model and fuel changes are
 * applied to a clone and sent through the presenter, and the held vehicle is replaced only when
 * showVehicleInfo delivers the saved copy. bindVehicleInfo is where the rows are filled and, for
 * vehicles not held under the personal auth type, made read-only.
 */
package com.pelnotro.vcars.me.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnotro.vcars.api.config.CommonConfig;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import util.ToastUtils;
import app.data.remote.PrivateVehicleService;
import app.vehicle.presenter.PrivateVehiclePresenter;
import app.fleet.view.VehicleSelectView;
import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelnotro.vcars.api.carme.entity.VehicleBrandSeriesModelInfo;
import com.pelnotro.vcars.api.common.entity.DeviceInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.enums.AuthType;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IVehicleBrandSeriesModelProvider;
import com.pelnotro.vcars.common.view.SelectorBottomSheetDialog;
import com.pelnotro.vcars.me.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 私家车详情
 */
public class AddOrDetailPrivateVehicleActivity extends BaseMvpActivity<PrivateVehicleService, VehicleSelectView, PrivateVehiclePresenter> implements android.view.View.OnClickListener, VehicleSelectView {

    /**
     * Each layout is a clickable row, and each TextView shows that row's current value.
     */
    public RelativeLayout plateLayout, fuelLayout, modeLayout, boxLayout, securityLayout, authorizeLayout;
    // 车牌号码 燃油种类，车辆型号  绑定盒子都只有私家车才有的项
    public TextView plateText, fuelText, modeText, boxText;
    /**
     * Null means no vehicle exists yet (add mode); onClick then blocks every row except the plate
     * row, because the other branches dereference this field.
     */
    public VehicleInfo vehicleInfo;
    public String vehicleId;
    /**
     * Device ids handed in by the launcher; they are forwarded to the device editor and an id is
     * removed when that editor reports an unbind.
     */
    public ArrayList<String> boxIds;

    /**
     * Set through ARouter injection by route path and may stay null, so every use checks for null
     * first.
     */
    @Autowired(name = "/vehicle/main")
    public IVehicleBrandSeriesModelProvider vehicleBrandProvider;
    @Autowired(name = "/trip/main")
    public ITripCarProvider tripCarProvider;

    public ImageView plateArrow, modeArrow, fuelArrow, boxArrow;
    public SelectorBottomSheetDialog fuelDialog;

    @Override
    public void initData() {
        // A passed vehicle takes priority over an id; an id alone triggers a presenter query whose
        // result arrives in showVehicleDetail.
        Intent intent = getIntent();
        if (intent != null) {
            boxIds = intent.getStringArrayListExtra("listbox");
            vehicleInfo = intent.getParcelableExtra("vehicleinfo");
            vehicleId = intent.getStringExtra("vehicleid");
        }
        if (vehicleInfo != null) {
            bindVehicleInfo(vehicleInfo);
        } else if (!TextUtils.isEmpty(vehicleId)) {
            presenter.queryPrivateVehicleItem(vehicleId);
        }
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // The title reads "add" only when neither a vehicle nor an id was supplied.
        if (vehicleInfo == null && TextUtils.isEmpty(vehicleId)) {
            mTxtTitle.setText(R.string.me_add_vehicle);
        } else {
            mTxtTitle.setText(R.string.me_vehicle_detail);
        }
    }

    @Override
    public void initView() {
        plateText = (TextView) findViewById(R.id.tv_plate_content);
        plateLayout = (RelativeLayout) findViewById(R.id.rl_plate_num);

        modeText = (TextView) findViewById(R.id.tv_vehicle_mode_content);
        modeLayout = (RelativeLayout) findViewById(R.id.rl_vehicle_mode);

        fuelText = (TextView) findViewById(R.id.tv_fuel_content);
        fuelLayout = (RelativeLayout) findViewById(R.id.rl_fuel);

        // 私家车安全报告
        securityLayout = (RelativeLayout) findViewById(R.id.rl_private_security);
        authorizeLayout = (RelativeLayout) findViewById(R.id.rl_car_private_authorize);

        boxText = (TextView) findViewById(R.id.tv_box_content);
        boxLayout = (RelativeLayout) findViewById(R.id.rl_box);

        plateArrow = (ImageView) findViewById(R.id.iv_plate_arrow);
        modeArrow = (ImageView) findViewById(R.id.iv_vehicle_mode_arrow);
        fuelArrow = (ImageView) findViewById(R.id.iv_fuel_arrow);
        boxArrow = (ImageView) findViewById(R.id.iv_box_arrow);
        boxLayout.setOnClickListener(this);
        plateLayout.setOnClickListener(this);
        fuelLayout.setOnClickListener(this);
        modeLayout.setOnClickListener(this);
        securityLayout.setOnClickListener(this);
        authorizeLayout.setOnClickListener(this);
        findViewById(R.id.rl_car_private_license).setOnClickListener(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_me_add_or_update_private_vehicle;
    }

    @Override
    public void onClick(View v) {
        // Without a vehicle, any row other than the plate row shows a toast and does nothing,
        // since the plate must be set before the rest can be edited.
        if (AddOrDetailPrivateVehicleActivity.this.vehicleInfo == null) {
            if (v.getId() != R.id.rl_plate_num) {
                ToastUtils.show(R.string.me_first_set_plateNum);
                return;
            }
        }
        int id = v.getId();
        if (id == R.id.rl_plate_num) {
            Intent intent = new Intent(this, EditPrivateVehicleInfoActivity.class);
            intent.putExtra("title", "车牌号码");
            intent.putExtra("vehicle_edit_type", CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE);
            intent.putExtra("edit_text_hint", "请输入车牌号码");
            // In add mode the editor gets an empty content string and no vehicle to edit.
            if (AddOrDetailPrivateVehicleActivity.this.vehicleInfo == null) {
                intent.putExtra("content", "");
            } else {
                intent.putExtra("vehicleinfo", AddOrDetailPrivateVehicleActivity.this.vehicleInfo);
                intent.putExtra("content", AddOrDetailPrivateVehicleActivity.this.vehicleInfo.getPlatenumber());
            }
            startActivityForResult(intent, CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE);

        } else if (id == R.id.rl_vehicle_mode) {
            if (vehicleBrandProvider != null) {
                vehicleBrandProvider.openBrandSeriesPickerForResult(this, CommonConfig.ME.REQUEST.VEHICLE_MODEL_SELECT_REQUEST_CODE);
            }

        } else if (id == R.id.rl_fuel) {
            // The presenter loads the fuel options and passes them back through showSelectOptions,
            // which shows the picker.
            presenter.loadFuelTypes();

        } else if (id == R.id.rl_box) {
            Intent intent = new Intent(this, EditPrivateVehicleInfoActivity.class);
            intent.putExtra("vehicle_edit_type", CommonConfig.ME.REQUEST.EDIT_BOX_REQUEST_CODE);
            intent.putExtra("title", "设备绑定");
            intent.putExtra("edit_text_hint", "请输入设备序列号");
            intent.putExtra("vehicleinfo", AddOrDetailPrivateVehicleActivity.this.vehicleInfo);
            // The id list is attached only when it is non-empty, so an empty list reaches the
            // editor as a missing extra.
            if (boxIds != null && boxIds.size() > 0) {
                intent.putStringArrayListExtra("listbox", boxIds);
            }
            // The id of the first device with type "0" is pre-filled as the editor's content; if
            // none matches, no content extra is sent.
            List<DeviceInfo> deviceInfos = AddOrDetailPrivateVehicleActivity.this.vehicleInfo.getDevices();
            if (deviceInfos != null && deviceInfos.size() > 0) {
                for (DeviceInfo deviceInfo : deviceInfos) {
                    if ("0".equals(deviceInfo.devicetype)) {
                        intent.putExtra("content", deviceInfo.deviceid);
                        break;
                    }
                }
            }
            startActivityForResult(intent, CommonConfig.ME.REQUEST.EDIT_BOX_REQUEST_CODE);

        } else if (id == R.id.rl_car_private_authorize) {
            VehicleAuthorizeManagerActivity.start(this, vehicleInfo.getVehicleid());

        } else if (id == R.id.rl_car_private_license) {
            VehicleLicenceDiscActivity.start(this, vehicleInfo.getVehicleid(), AddOrDetailPrivateVehicleActivity.this.vehicleInfo.authtype);

        } else if (id == R.id.rl_private_security) {
            if (tripCarProvider != null) {
                tripCarProvider.openTripReport(this, vehicleInfo.getVehicleid(), AddOrDetailPrivateVehicleActivity.this.vehicleInfo.getPlatenumber());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent, for example a cancel, is ignored for every request code.
        if (data == null) return;
        String content = data.getStringExtra("inputcontent");
        VehicleInfo vehicleInfo = data.getParcelableExtra("vehicleinfo");
        boolean unbox = data.getBooleanExtra("unbindbox", false);
        if (requestCode == CommonConfig.ME.REQUEST.EDIT_PLATENUM_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The vehicle returned by the editor replaces the held one, and the plate text
                // comes from its inputcontent extra.
                AddOrDetailPrivateVehicleActivity.this.vehicleInfo = vehicleInfo;
                plateText.setText(content);
            }
        } else if (requestCode == CommonConfig.ME.REQUEST.EDIT_BOX_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                AddOrDetailPrivateVehicleActivity.this.vehicleInfo = vehicleInfo;
                // On unbind the held vehicle's device list is cleared, the returned id is dropped
                // from boxIds, and the row text is blanked.
                if (unbox) {
                    if (AddOrDetailPrivateVehicleActivity.this.vehicleInfo != null) {
                        AddOrDetailPrivateVehicleActivity.this.vehicleInfo.setDevices(null);
                    }
                    if (!TextUtils.isEmpty(content) && boxIds != null) {
                        boxIds.remove(content);
                    }
                    boxText.setText("");
                } else {
                    boxText.setText(content);
                    // On bind the device list is replaced by a single type "0" entry carrying the
                    // entered id, which is the type the display and onClick look for.
                    DeviceInfo deviceInfo = new DeviceInfo();
                    deviceInfo.deviceid = content;
                    deviceInfo.devicetype = "0";
                    List<DeviceInfo> deviceInfos = new ArrayList<DeviceInfo>();
                    deviceInfos.add(deviceInfo);
                    AddOrDetailPrivateVehicleActivity.this.vehicleInfo.setDevices(deviceInfos);
                }
            }
        } else if (requestCode == CommonConfig.ME.REQUEST.VEHICLE_MODEL_SELECT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                VehicleBrandSeriesModelInfo vehicleBrandSeriesModelInfo = data.getParcelableExtra("VehicleBrandSeriesModelInfo");
                // A picker result that carries no model info leaves both the vehicle and the text
                // unchanged.
                if (vehicleBrandSeriesModelInfo == null) return;
                // The change goes to a clone, so the held vehicle stays as it was until
                // showVehicleInfo replaces it; if onUpdateFailed is called, rebinding from that
                // held copy restores the old model text set just below.
                VehicleInfo clone = (VehicleInfo) AddOrDetailPrivateVehicleActivity.this.vehicleInfo.clone();
                clone.brandid = vehicleBrandSeriesModelInfo.brandid;
                clone.brandname = vehicleBrandSeriesModelInfo.brandname;
                clone.seriesid = vehicleBrandSeriesModelInfo.seriesid;
                clone.seriesname = vehicleBrandSeriesModelInfo.seriesname;
                clone.modelid = vehicleBrandSeriesModelInfo.modelid;
                clone.model = vehicleBrandSeriesModelInfo.model;
                modeText.setText(vehicleBrandSeriesModelInfo.brandname + " " + vehicleBrandSeriesModelInfo.seriesname + "  " + vehicleBrandSeriesModelInfo.model);
                presenter.updatePrivateVehicle(clone);
            }
        }
    }

    public final void bindVehicleInfo(VehicleInfo vehicleInfo) {
        if (vehicleInfo != null) {
            // For any auth type other than personal, the arrows and the authorize row are hidden
            // and the plate, model, fuel, box and authorize rows lose their listeners; the
            // security and license rows stay clickable.
            if (AuthType.PERSONALVEHICLE.getType() != vehicleInfo.getAuthtype()) {
                plateArrow.setVisibility(View.GONE);
                modeArrow.setVisibility(View.GONE);
                fuelArrow.setVisibility(View.GONE);
                boxArrow.setVisibility(View.GONE);
                authorizeLayout.setVisibility(View.GONE);

                boxLayout.setOnClickListener(null);
                plateLayout.setOnClickListener(null);
                fuelLayout.setOnClickListener(null);
                modeLayout.setOnClickListener(null);
                authorizeLayout.setOnClickListener(null);
            }
            // Clearing the hints stops the "not set" placeholders from showing behind empty values
            // once a vehicle is bound.
            plateText.setHint("");
            fuelText.setHint("");
            modeText.setHint("");
            boxText.setHint("");

            plateText.setText(vehicleInfo.platenumber);
            // The mode text joins the names that are set and stays blank when all are empty.
            modeText.setText(vehicleInfo.getModelText("  "));
            // The fuel row shows the label for the stored grade code, or nothing when the code has
            // no label.
            showFuelGrade(vehicleInfo.fuelgrade);
            List<DeviceInfo> deviceInfoList = vehicleInfo.getDevices();
            if (deviceInfoList != null && deviceInfoList.size() > 0) {
                for (DeviceInfo deviceInfo : deviceInfoList) {
                    // Unlike onClick, which stops at the first type "0" device, this loop runs
                    // through every entry, so the last matching device id is the one shown.
                    if (deviceInfo != null && deviceInfo.devicetype.equals("0")) {
                        boxText.setText(deviceInfo.deviceid);
                    }
                }
            }

            plateText.setText(vehicleInfo.platenumber);
        } else {
            plateText.setHint(getString(R.string.me_not_set_value));
            fuelText.setHint(getString(R.string.me_not_set_value));
            modeText.setHint(getString(R.string.me_not_set_value));
            boxText.setHint(getString(R.string.me_please_input_box_num));
        }
    }

    /**
     * Only the grade codes 0, 90, 93, 97 and 98 have labels; any other code, such as 95, sets an
     * empty text.
     */
    public void showFuelGrade(int fuelgrade) {
        String fuel;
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
                fuel = "";
                break;
        }
        fuelText.setText(fuel);
    }

    @Override
    public void showVehicleDetail(VehicleInfo mVehicleInfo) {
        // A null query result is ignored, which leaves the screen in add mode.
        if (mVehicleInfo != null) {
            vehicleInfo = mVehicleInfo;
            bindVehicleInfo(mVehicleInfo);
        }
    }

    @Override
    public void showSelectOptions(List<SelectorBottomSheetDialog.SelectorItem> items) {
        // The dialog is built once and then reused; its listener reads vehicleInfo when an item is
        // picked, so it always clones the vehicle held at that moment.
        if (fuelDialog == null) {
            fuelDialog = new SelectorBottomSheetDialog(this);
            fuelDialog.setCancelable(false);
            fuelDialog.setCanceledOnTouchOutside(true);
            fuelDialog.setOnItemSelectedListener(new SelectorBottomSheetDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(String tab) {
                    // The selected tab is parsed as the numeric grade, so every item tab must be
                    // an integer string. The grade is written to a clone, and the clone is sent.
                    VehicleInfo clone = (VehicleInfo) vehicleInfo.clone();
                    // The tab is parsed as the new grade code, so a tab such as "93" becomes
                    // fuelgrade 93, and a tab that is not an integer throws NumberFormatException.
                    clone.fuelgrade = Integer.parseInt(tab);
                    presenter.updatePrivateVehicle(clone);
                }
            });
        }
        // The items are reset on every call, so each load replaces the options shown in the reused
        // dialog.
        fuelDialog.setItems(items);
        fuelDialog.fitListHeight();
        if (fuelDialog != null && !fuelDialog.isShowing()) {
            // The stored grade pre-selects its item, for example grade 97 selects tab "97"; "92"
            // is used only when no vehicle is held.
            String currentTab = vehicleInfo == null ? "92" : "" + vehicleInfo.fuelgrade;
            fuelDialog.selectItem(currentTab);
            fuelDialog.show();
        }
    }

    @Override
    public void onUpdateFailed() {
        // Rebinding from the unchanged held vehicle undoes text that was changed ahead of the
        // presenter's update.
        bindVehicleInfo(vehicleInfo);
    }

    @Override
    public void showVehicleInfo(VehicleInfo mVehicleInfo) {
        // The saved vehicle becomes the held one before it is bound, so later clones start from
        // the saved state.
        vehicleInfo = mVehicleInfo;
        bindVehicleInfo(this.vehicleInfo);
        // The EventMessage is posted only after the screen is rebound from the saved vehicle.
        EventBus.getDefault().post(new EventMessage(20481));
    }

    @Override
    public PrivateVehiclePresenter createPresenter() {
        return new PrivateVehiclePresenter(this);
    }

    /**
     * Opens the screen on an existing vehicle object, so initData binds it without querying the
     * presenter.
     */
    public static void start(final Context context, java.util.ArrayList<String> listbox, VehicleInfo vehicleInfo) {
        Intent intent = new Intent(context, AddOrDetailPrivateVehicleActivity.class);
        intent.putStringArrayListExtra("listbox", listbox);
        intent.putExtra("vehicleinfo", vehicleInfo);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with only an id; the details load through
     * presenter.queryPrivateVehicleItem.
     */
    public static void startWithVehicleId(final Context context, String vehileId) {
        Intent intent = new Intent(context, AddOrDetailPrivateVehicleActivity.class);
        intent.putExtra("vehicleid", vehileId);
        context.startActivity(intent);
    }
}
