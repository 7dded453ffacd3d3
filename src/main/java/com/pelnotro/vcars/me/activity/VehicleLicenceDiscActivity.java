/*
 * Shows and edits one vehicle's licence record. initData reads the vehicle id and auth type from
 * the launching Intent, fetches the licence through VehicleApi and renders it with showLicense.
 * Fields start read-only, and the edit menu item unlocks them through setEditable only when
 * authType is 1. Selector, date-picker and photo callbacks write straight into the shared mModel
 * and set modified. save checks the shown values, uploads a newly picked picture first when uri is
 * set, then submits mModel. verifyState, isEditing and noLicense together decide which menu items
 * updateMenuVisibility shows.
 */
package com.pelnotro.vcars.me.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.pelnotro.vcars.api.enums.ApiEndpoint;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.SessionManager;
import util.ImageLoader;
import util.GlideRequest;
import util.PhotoPicker;
import util.ToastUtils;
import app.upload.OssUploader;
import api.VehicleApi;
import app.net.ApiCallback;
import app.ui.dialog.DatePicker;
import app.ui.dialog.LoadingDialogHelper;
import app.media.helper.UrlPath;
import com.yanzhenjie.nohttp.rest.Response;
import org.greenrobot.eventbus.EventBus;

import com.pelnotro.vcars.api.upload.response.MediaResponse;
import com.pelnotro.vcars.compat.lib.affair.entity.VehicleLicense;
import com.pelnotro.vcars.compat.lib.affair.response.VehicleLicenseResponse;
import com.pelnotro.vcars.compat.lib.base.BaseNewActivity;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.view.EntrySettingView;
import com.pelnotro.vcars.compat.lib.view.LosDialogFragment;
import com.pelnotro.vcars.compat.lib.view.SingleDialogFragment;
import com.pelnotro.vcars.compat.lib.view.TypeSelectorFragment;
import com.pelnotro.vcars.me.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Suppresses the lint warning for building SimpleDateFormat without an explicit Locale; the class
 * does this in initData and in the date picker callback.
 */
@SuppressLint("SimpleDateFormat")
public class VehicleLicenceDiscActivity extends BaseNewActivity implements View.OnClickListener {

    /**
     * The status strip; only showStatusMessage changes its visibility.
     */
    private View statousView;
    /**
     * Refers to the activity itself, so anonymous callbacks can reach resources and dialogs where
     * this means the callback.
     */
    public Context context = this;

    /**
     * Each row shows its current choice as subtitle text; save treats the subtitle "未设置" as an
     * unfilled row, so that placeholder must stay in sync with showLicense and the selectors.
     */
    private EntrySettingView vehicleType;   //车辆类型
    private EntrySettingView issueDate;     //发证日期
    private EntrySettingView runningStatus; //运营性质
    private EntrySettingView registerDate;  //注册日期

    /**
     * Each EditText has an arrow ImageView that setEditable shows only while the form is editable.
     */
    private EditText identifyCode;      //识别代号
    private ImageView arrowIdentify;
    private EditText engineNumber;      //发动机号
    private ImageView arrowEngine;
    private EditText name;              //所有人
    private ImageView arrowName;

    /**
     * Clickable only while editable; a click opens the bottom sheet to take or pick a picture.
     */
    private ImageView licenseDisc;      //行驶证图片

    /**
     * Non-cancelable permission notice. Its button finishes the activity only when the vehicle has
     * no licence yet.
     */
    private SingleDialogFragment singleDialog;

    /**
     * The record being edited. initData replaces it with the server copy, and selectors, pickers
     * and save write into it.
     */
    private VehicleLicense mModel;
    private String vehicleId;           //车辆id

    //车辆未绑定行驶证信息时
    private boolean noLicense = true;

    //授权类型
    private int authType = 0;

    //车辆类型的数组
    private String[] vehicleTypeStr = {"轿车","SUV","MPV","跑车","客车","货车","面包车"};
    //类型选择对话框
    private TypeSelectorFragment dialogVeheicle;
    //运营性质对话框
    private TypeSelectorFragment dialogFunction;
    /**
     * The array index, not the text, is stored in the model (functiontype here, vehicletype for
     * vehicleTypeStr). Reordering either array changes the meaning of saved values.
     */
    private String[] functionTypeStr = {"非营运","营运"};

    //审核状态
    private int verifyState = -1;
    //上次行驶证对象
    private VehicleLicense backMode;

    /**
     * Captured in onPrepareOptionsMenu; while it is still null, updateMenuVisibility does nothing.
     */
    private Menu menu;
    //正在编辑状态
    private boolean isEditing = false;

    //添加一个标记，判断行驶证信息是否有修改 只有在修改的情况下提示返回
    boolean modified = false;

    /**
     * Set from the server's yyyy-MM-dd strings or from the date picker. They stay null when unset
     * or unparseable, and a null value skips the date order check in save.
     */
    private Date dateRegister;
    private Date dateIssue;

    /**
     * The extra keys must match those read in initData. An authType of 1 is the only value that
     * allows editing.
     */
    public static void start(@NonNull Context context, @NonNull String vehicleId,
                             int authType) {
        Intent i = new Intent(context, VehicleLicenceDiscActivity.class);
        i.putExtra("vehicleid", vehicleId);
        i.putExtra("authtype", authType);

        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicle_licence_disc);
        // initView must run first, because initData immediately calls setEditable on the looked-up
        // views.
        initView();
        initData();
    }

    @Override
    public void initData() {
        // A fresh model is built on every call, including retries. The value 255 lies outside both
        // type arrays, so showLicense shows "未设置" and save rejects the form until a choice is
        // made.
        mModel = new VehicleLicense();
        vehicleId = getIntent().getStringExtra("vehicleid");
        authType = getIntent().getIntExtra("authtype", 0);
        mModel.setVehicleid(vehicleId);
        mModel.setVehicletype(255);
        mModel.setFunctiontype(255);
        //初始化为不可编辑状态
        setEditable(false);

        singleDialog = new SingleDialogFragment();
        singleDialog.setCancelable(false);
        singleDialog.setContent(getString(R.string.me_care_car_permission));
        singleDialog.setSingleButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleDialog.dismiss();
                if (noLicense) {
                    finish();
                }

            }
        });

        // retry re-runs the whole of initData, which rebuilds the model and the dialog before
        // fetching again.
        VehicleApi.getVehicleLicense(vehicleId, new ApiCallback<VehicleLicenseResponse>(this) {
            @Override
            public void retry(int requestCode) {
                initData();
            }

            @Override
            public void onSuccess(int requestCode, VehicleLicenseResponse data) {
                // A null licence from the server means the vehicle has none yet. This flag also
                // keeps the save item visible and makes the permission dialog finish the activity.
                noLicense = data.getVehicleLicense() == null;

                if (noLicense) {
                    // Renders the blank model. Only authType 1 may fill it in; anyone else gets
                    // the move-permission notice, and because noLicense is true, its button closes
                    // the screen.
                    showLicense(mModel);
                    setEditable(1 == authType);
                    if (1 != authType && null != singleDialog && !singleDialog.isVisible()) {
                        singleDialog.setContent(getString(R.string.me_move_car_permission));
                        singleDialog.show(getSupportFragmentManager(), "singledialog");
                    }
                    return;
                }

                // The server copy replaces the blank model. A parse failure on either date only
                // prints the trace and leaves that Date null.
                mModel = data.getVehicleLicense();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                if (!TextUtils.isEmpty(mModel.getAwarddt())) {
                    try {
                        dateIssue = sdf.parse(mModel.getAwarddt());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(mModel.getLicensedt())) {
                    try {
                        dateRegister = sdf.parse(mModel.getLicensedt());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }


                // The vehicle id is restored from the Intent so the later save targets this
                // vehicle.
                mModel.setVehicleid(vehicleId);
                // Keeps a clone of the record as loaded, taken before any edits.
                backMode = (VehicleLicense) mModel.clone();
                showLicense(mModel);
                // verifyState was just set by showLicense, so this reflects the freshly loaded
                // record. Only case 0 passes an extra argument to showStatusMessage, so only state
                // 0 makes the status strip visible; the other cases hide it.
                switch (verifyState) {
                    case 1:
                        showStatusMessage(context.getString(R.string.me_license_check_wait)
                                , context.getResources().getColor(R.color.me_license_color_yellow), true);
                        break;
                    case 2:
                        showStatusMessage(context.getString(R.string.me_license_check_checking)
                                , context.getResources().getColor(R.color.me_license_color_yellow), false);
                        break;
                    case 3:
                        showStatusMessage(context.getString(R.string.me_license_check_success)
                                , context.getResources().getColor(R.color.me_license_color_green), false);
                        break;
                    case 4:
                        showStatusMessage(context.getString(R.string.me_license_check_failture)
                                , context.getResources().getColor(R.color.me_license_color_red), true);

                        break;
                    case 0:
                        showStatusMessage("完成认证送300积分",context.getResources().getColor(R.color.main_blue),true,this);
                        break;
                    default:
                        break;

                }
                // The menu needs verifyState and noLicense to be known first. If the menu does not
                // exist yet, onPrepareOptionsMenu runs this later.
                updateMenuVisibility();
            }
        }, this);
    }

    /**
     * Click listeners go only on the selector rows and the image. The text fields need none,
     * because setEditable gates them through focusability.
     */
    private void initView() {
        statousView = findViewById(R.id.view_is_show_flag);
        vehicleType = findViewById(R.id.psv_cllx);
        issueDate = findViewById(R.id.psv_fzrq);
        runningStatus = findViewById(R.id.psv_syxz);
        registerDate = findViewById(R.id.psv_zcyq);
        identifyCode = findViewById(R.id.edit_vin);
        arrowIdentify = findViewById(R.id.img_arrow_vin);
        engineNumber = findViewById(R.id.edit_motorcode);
        arrowEngine = findViewById(R.id.img_arrow_motorcode);
        name = findViewById(R.id.edit_owner);
        arrowName = findViewById(R.id.img_arrow_owner);
        licenseDisc = findViewById(R.id.img_license);

        vehicleType.setOnClickListener(this);
        runningStatus.setOnClickListener(this);
        registerDate.setOnClickListener(this);
        issueDate.setOnClickListener(this);
        licenseDisc.setOnClickListener(this);
    }




    /**
     * Checks run in order and stop at the first failure with a toast. VIN and engine number are
     * written into mModel as their checks pass, so a later failure leaves those already updated.
     */
    private void save() {

        // Unauthorized users only see the dialog. Its text may already have been switched to the
        // move-permission message in initData.
        if (authType != 1) {
            if (null != singleDialog && !singleDialog.isVisible()) {
                singleDialog.show(getSupportFragmentManager(), "singledialog");
            }
            return;

        }

        // These checks compare the displayed subtitle with the placeholder "未设置", not the model's
        // fields.
        if ("未设置".equals(registerDate.getSubTitleTxt())) {
            ToastUtils.show("请先填写注册日期");
            return;
        }
        if ("未设置".equals(issueDate.getSubTitleTxt())) {
            ToastUtils.show("请先填写发证日期");
            return;
        }
        if ("未设置".equals(vehicleType.getSubTitleTxt())) {
            ToastUtils.show("请选择车辆类型");
            return;
        }
        if ("未设置".equals(runningStatus.getSubTitleTxt())) {
            ToastUtils.show("请选择车辆性质");
            return;
        }
        if (TextUtils.isEmpty(identifyCode.getText())) {
            ToastUtils.show("请填写车辆识别代号");
            return;
        } else {
            mModel.setVin(identifyCode.getText().toString());
        }
        if (TextUtils.isEmpty(engineNumber.getText())) {
            ToastUtils.show("请填写发动机号码");
            return;
        } else {
            mModel.setMotorcode(engineNumber.getText().toString());
        }

        // Refuses to save when the register time in milliseconds is greater than the issue time.
        // The check runs only when both dates are known.
        if (null != dateRegister && null != dateIssue && dateRegister.getTime() > dateIssue.getTime()) {
            ToastUtils.show("发证日期不能大于注册日期");
            return;
        }

        // Owner is optional, so an empty string is stored as is.
        mModel.setOwner(name.getText().toString());

        //如果有图片需要传图片
        if (!TextUtils.isEmpty(uri)) {
            // When a new picture was chosen, it is uploaded first with the user id from the
            // session and the vehicle id. Only a successful upload stores the returned URL and
            // goes on to submitLicense.
            String params = "userid=" + SessionManager.getInstance().getSession().userid
                    + "&vehicleid=" + vehicleId;
            OssUploader.uploadSingle(this, ApiEndpoint.VEHICLE_LICENSE.getValue(), params, uri, new OssUploader.UploadCallback() {
                @Override
                public void onStart() {
                    LoadingDialogHelper.show(context);
                }

                @Override
                public void onComplete() {
                    LoadingDialogHelper.dismiss();
                }

                @Override
                public void onBatchSuccess(List<MediaResponse> response) {

                }

                // Only the single-upload success path continues the save.
                @Override
                public void onSuccess(MediaResponse response) {
                    mModel.setLicenseurl(response.getUrl());
                    submitLicense();
                }

                @Override
                public void onError(Throwable ex) {
                    // On upload failure the licence is not submitted, and the loading dialog is
                    // dismissed here as well.
                    ToastUtils.show("行驶证图片上传失败");
                    LoadingDialogHelper.dismiss();
                }
            });
        } else {
            submitLicense();
        }
    }

    //上传行驶证信息
    private void submitLicense() {
        // On success, modified is cleared so back no longer asks for confirmation, an EventBus
        // message with code 20496 is posted, and the form returns to read-only.
        VehicleApi.saveVehicleLicense(mModel, new ApiCallback<ApiResponseBean>(context, this) {
            @Override
            public void onSuccess(int requestCode, ApiResponseBean data) {
                modified = false;
                ToastUtils.show("保存成功");
                EventBus.getDefault().post(new EventMessage(20496));
                updateMenuVisibility();
                setEditable(false);
            }

            @Override
            public void beforeRequest(int requestCode) {
                // The loading dialog shown here is dismissed in postFinish after the request ends.
                LoadingDialogHelper.show(context);
            }

            @Override
            public void postFinish(int requestCode) {
                super.postFinish(requestCode);
                LoadingDialogHelper.dismiss();
            }

            @Override
            public void onFailed(int requestCode, Response<ApiResponseBean> response) {
                super.onFailed(requestCode, response);
            }
        }, this);
    }

    /**
     * Type indexes outside the arrays show "未设置". For example, vehicletype 1 shows "SUV" and 255
     * shows "未设置". Empty text values only set a hint, so getText stays empty and save's emptiness
     * checks still catch them.
     */
    private void showLicense(VehicleLicense result) {
        //车辆类型
        int carType = result.getVehicletype();
        vehicleType.setSubTitleTxt(carType < vehicleTypeStr.length && carType >= 0 ? vehicleTypeStr[carType] : "未设置");
        //车辆识别代号
        if (!TextUtils.isEmpty(result.getVin()))
            identifyCode.setText(result.getVin());
        else
            identifyCode.setHint("未设置");
        //发动机号码
        if (!TextUtils.isEmpty(result.getMotorcode()))
            engineNumber.setText(result.getMotorcode());
        else
            engineNumber.setHint("未设置");
        //发证日期
        issueDate.setSubTitleTxt(!TextUtils.isEmpty(result.getAwarddt()) ? result.getAwarddt() : "未设置");
        //所有人
        if (!TextUtils.isEmpty(result.getOwner()))
            name.setText(result.getOwner());
        else
            name.setHint("选填");
        //营运性质
        int runningType = result.getFunctiontype();
        runningStatus.setSubTitleTxt(runningType < functionTypeStr.length && runningType >= 0 ? functionTypeStr[runningType] : "未设置");

        //注册日期
        registerDate.setSubTitleTxt(!TextUtils.isEmpty(result.getLicensedt()) ? result.getLicensedt() : "未设置");

        // Stores the record's review state for the switch in initData and for
        // updateMenuVisibility.
        verifyState = result.getVerifystate();
        result.getCausefailure();

        // The picture is loaded only when the record has a URL, wrapped in UrlPath and using the
        // loader's default options.
        if (!TextUtils.isEmpty(result.getLicenseurl())) {
            GlideRequest<Drawable> request = ImageLoader.with(this).load(new UrlPath(result.getLicenseurl()));
            request.applyDefaults();
            request.into(licenseDisc);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the save and edit items; which of them show is decided in onPrepareOptionsMenu.
        getMenuInflater().inflate(R.menu.me_licence_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps the menu so later state changes can update it, and reapplies the visibility rules
        // each time the menu is prepared.
        this.menu = menu;
        updateMenuVisibility();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.item_save) {
            save();
        } else if (item.getItemId() == R.id.item_edit) {
            // Unauthorized users get the permission dialog, and the form stays locked.
            if (authType != 1) {
                if (null != singleDialog && !singleDialog.isVisible()) {
                    singleDialog.show(getSupportFragmentManager(), "singledialog");
                }
                return super.onOptionsItemSelected(item);
            }
            // Edit mode swaps the edit item for save and unlocks the fields.
            isEditing = true;
            updateMenuVisibility();
            setEditable(true);
        }

        return super.onOptionsItemSelected(item);

    }


    /**
     * States 2 and 3 hide and disable every item. Otherwise save shows while editing or when there
     * is no licence, and edit shows in all other cases. For example, with verifyState 4, a licence
     * present and isEditing false, edit is visible and save is hidden.
     */
    private void updateMenuVisibility() {
        if (null != menu) {
            //审核中或审核通过时隐藏全部菜单
            if (verifyState == 2 || verifyState == 3) {
                for (int i = 0; i < menu.size(); i++) {

                    menu.getItem(i).setVisible(false);
                    menu.getItem(i).setEnabled(false);
                }
            } else {
                for (int i = 0; i < menu.size(); i++) {
                    if (isEditing || noLicense) {
                        if (menu.getItem(i).getItemId() == R.id.item_save) {
                            menu.getItem(i).setVisible(true);
                            menu.getItem(i).setEnabled(true);
                        } else if (menu.getItem(i).getItemId() == R.id.item_edit) {
                            menu.getItem(i).setVisible(false);
                            menu.getItem(i).setEnabled(false);
                        }
                        continue;
                    }
                    if (menu.getItem(i).getItemId() == R.id.item_save) {
                        menu.getItem(i).setVisible(false);
                        menu.getItem(i).setEnabled(false);
                    } else if (menu.getItem(i).getItemId() == R.id.item_edit) {
                        menu.getItem(i).setVisible(true);
                        menu.getItem(i).setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * 设置是否可编辑状态
     */
    private void setEditable(boolean isEditable) {
        // Rows and the image are locked through clickability and the text fields through
        // focusability, so neither can be changed while isEditable is false.
        vehicleType.setClickable(isEditable);
        identifyCode.setFocusable(isEditable);
        identifyCode.setFocusableInTouchMode(isEditable);
        engineNumber.setFocusable(isEditable);
        engineNumber.setFocusableInTouchMode(isEditable);
        name.setFocusable(isEditable);
        name.setFocusableInTouchMode(isEditable);
        issueDate.setClickable(isEditable);
        runningStatus.setClickable(isEditable);
        registerDate.setClickable(isEditable);
        licenseDisc.setClickable(isEditable);
        vehicleType.setArrowVisible(isEditable);
        issueDate.setArrowVisible(isEditable);
        runningStatus.setArrowVisible(isEditable);
        registerDate.setArrowVisible(isEditable);
        arrowIdentify.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        arrowEngine.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        arrowName.setVisibility(isEditable ? View.VISIBLE : View.GONE);
    }

    //数据有修改时提示是否返回
    @Override
    public void onBackPressed() {
        // modified is set by selectors, date picks and any OK activity result, and cleared only by
        // a successful submit. Confirming finishes the activity; cancelling stays on the form.
        if (modified) {
            LosDialogFragment dialogFragment = LosDialogFragment
                    .newMessageInstance("数据尚未保存，是否返回?");
            dialogFragment.setListener(new LosDialogFragment.ButtonListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {
                }
            });
            // A new fragment is built on each back press; the guard shows it only if it is not
            // already added, visible or being removed.
            if (!dialogFragment.isAdded() && !dialogFragment.isVisible() && !dialogFragment.isRemoving()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                dialogFragment.show(ft, "dialog");
            }
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View v) {
        // Kept final because the date picker callback reads it to decide which date it is setting.
        final int viewId = v.getId();
        if (viewId == R.id.psv_cllx) {
            // The vehicle type selector is built once and reused. If it is already added, the
            // click is ignored so it is not shown twice.
            if (dialogVeheicle == null) {
                dialogVeheicle = new TypeSelectorFragment(this, -1, vehicleTypeStr);
                dialogVeheicle.listener = new TypeSelectorFragment.ItemSelectListener() {
                    @Override
                    public void onItemSelected(String selectItem) {
                        // Maps the chosen text back to its array index. Without a match the model
                        // keeps its old type, but the subtitle still changes.
                        for (int i = 0; i < vehicleTypeStr.length; i++) {
                            if (vehicleTypeStr[i].equals(selectItem)) {
                                mModel.setVehicletype(i);
                                modified = true;
                                break;
                            }
                        }
                        vehicleType.setSubTitleTxt(TextUtils.isEmpty(selectItem) ? "未设置" : selectItem);

                    }
                };
            } else if (dialogVeheicle.isAdded()) {
                return;
            }
            dialogVeheicle.show(getSupportFragmentManager(), "typeSelector");
        } else if (viewId == R.id.psv_zcyq || viewId == R.id.psv_fzrq) {
            // A new picker is built per click, limited to the years 1970 through the current year.
            // A future date is rejected with a toast, and both model and display stay unchanged.
            DatePicker picker = new DatePicker();
            picker.setStartYear(1970);
            picker.setEndYear(Calendar.getInstance().get(Calendar.YEAR));
            picker.show(this, new Date(), new DatePicker.DateSelectListener() {
                @Override
                public void onDateSelected(Date date) {
                    if (date.getTime() > new Date().getTime()) {
                        ToastUtils.show("所选日期已超过当前日期");
                        return;
                    }
                    if (viewId == R.id.psv_zcyq) {
                        dateRegister = date;
                        // Uses the same yyyy-MM-dd pattern that initData parses, so saved and
                        // loaded dates match.
                        mModel.setLicensedt(new SimpleDateFormat("yyyy-MM-dd").format(date));
                        registerDate.setSubTitleTxt(!TextUtils.isEmpty(mModel.getLicensedt()) ? mModel.getLicensedt() : "未设置");
                    } else {
                        dateIssue = date;
                        mModel.setAwarddt(new SimpleDateFormat("yyyy-MM-dd").format(date));
                        issueDate.setSubTitleTxt(!TextUtils.isEmpty(mModel.getAwarddt()) ? mModel.getAwarddt() : "未设置");
                    }
                    modified = true;
                }
            });

        } else if (viewId == R.id.psv_syxz) {
            // The operation-type selector is built once and reused on later clicks; a choice
            // always sets modified.
            if (dialogFunction == null) {
                dialogFunction = new TypeSelectorFragment(this, -1, functionTypeStr);
                dialogFunction.listener = new TypeSelectorFragment.ItemSelectListener() {
                    @Override
                    public void onItemSelected(String selectItem) {
                        for (int i = 0; i < functionTypeStr.length; i++) {
                            if (functionTypeStr[i].equals(selectItem)) {
                                mModel.setFunctiontype(i);
                                modified = true;
                                break;
                            }
                        }
                        runningStatus.setSubTitleTxt(TextUtils.isEmpty("" + selectItem) ? "未设置" : selectItem);
                        modified = true;

                    }
                };
            }
            dialogFunction.show(getSupportFragmentManager(), "operationSelector");
        } else if (viewId == R.id.img_license) {
            // Bottom sheet with camera, album and cancel buttons.
            final BottomSheetDialog dialog = new BottomSheetDialog(this);
            View bottomView = getLayoutInflater()
                    .inflate(R.layout.me_fragment_selector_picture, null);

            bottomView.findViewById(R.id.btn_dps_take_photo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The camera path is stored in uri before launching, because the camera result
                    // carries no path and onActivityResult loads this one.
                    uri = PhotoPicker.createImagePath(VehicleLicenceDiscActivity.this);
                    PhotoPicker.takePhoto(VehicleLicenceDiscActivity.this, uri, PHOTO_REQUEST_CAMERA);
                    dialog.dismiss();
                }
            });

            bottomView.findViewById(R.id.btn_dps_choose_from_album).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An album pick returns its path through the result Intent instead.
                    PhotoPicker.pickFromAlbum(VehicleLicenceDiscActivity.this, 1, PHOTO_REQUEST_GALLERY);
                    dialog.dismiss();
                }
            });

            bottomView.findViewById(R.id.btn_dps_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(bottomView);
            int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
            // Setting the peek height to the full screen height makes the sheet open fully
            // expanded.
            BottomSheetBehavior.from((View) bottomView.getParent()).setPeekHeight(screenHeight);
            dialog.show();
        }
    }

    //选择图片路径
    private String uri;
    /**
     * Request codes that onActivityResult uses to tell a camera result from an album result.
     */
    protected final static int PHOTO_REQUEST_CAMERA = 1002;// 拍照
    protected final static int PHOTO_REQUEST_GALLERY = 1001;// 从相册中选择

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed picks are ignored. Any OK result marks the form modified, even when
        // no picture comes back.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        modified = true;

        switch (requestCode) {
            case PHOTO_REQUEST_GALLERY:
                // The gallery returns a list of paths under "select_image_result"; only the first is
                // used, and an empty or missing list changes nothing.
                List<String> pictures = data.getStringArrayListExtra("select_image_result");
                if (null != pictures && 0 < pictures.size()) {
                    uri = pictures.get(0);
                    GlideRequest<Drawable> galleryRequest = ImageLoader.with(this).load(uri);
                    galleryRequest.applyDefaults();
                    galleryRequest.into(licenseDisc);
                }
                break;
            case PHOTO_REQUEST_CAMERA:
                // Shows the path stored in uri before the camera was launched.
                if (!TextUtils.isEmpty(uri)) {
                    GlideRequest<Drawable> cameraRequest = ImageLoader.with(this).load(uri);
                    cameraRequest.applyDefaults();
                    cameraRequest.into(licenseDisc);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Only the number of trailing arguments affects the view: one or more makes the status strip
     * visible, and none hides it.
     */
    private void showStatusMessage(String message,int bgColor,boolean clickAble,Object ... flag){

        statousView.setVisibility(flag.length > 0 ? View.VISIBLE : View.GONE);
    }
}
