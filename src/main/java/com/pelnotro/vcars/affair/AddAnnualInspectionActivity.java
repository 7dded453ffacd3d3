/*
 * Screen for creating, editing or viewing one vehicle annual inspection record, built on
 * AddVehicleAffairBaseActivity, whose hooks it fills in. The inherited mode picks the starting
 * state: CREATE fills defaults, UPDATE copies the record passed in the intent, and READ fetches
 * the record by affair id and shows it read-only. Saving checks the form, copies it into the
 * shared inspectionInfo object and starts the image upload. onUploadComplete then sends the record
 * with the uploaded file URLs and shows the saved result. focusRootLayout switches the form fields
 * between editable and read-only, including whether the address is shown as text or as a hint.
 */
package com.pelnotro.vcars.affair;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;

import app.media.helper.DateUtils;
import app.media.helper.NumberFormatUtils;
import app.net.ApiCallback;
import app.text.DecimalTextWatcher;
import app.ui.dialog.DatePicker;
import app.ui.dialog.LoadingDialogHelper;
import api.VehicleAffairApi;
import util.NetworkUtil;
import util.ToastUtils;
import com.yanzhenjie.nohttp.rest.Response;

import com.pelnotro.vcars.affair.view.VehicleAffairSettingView;
import com.pelnotro.vcars.affair.view.VehicleAffairToggleButton;
import com.pelnotro.vcars.compat.lib.affair.entity.AnnualInspectionInfo;
import com.pelnotro.vcars.compat.lib.affair.response.GetInspectionResponse;
import com.pelnotro.vcars.compat.lib.affair.response.SaveVehicleAffairResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 新增/编辑/查看 年检
 * 关联的证件：车辆
 * 类型：多幅上传
 */

public class AddAnnualInspectionActivity extends AddVehicleAffairBaseActivity {
    public VehicleAffairSettingView inspectionTimeView; //日期：年检时间
    public VehicleAffairSettingView costView; //金额：年检费用
    public VehicleAffairSettingView addressView; //地址：年检地点
    public VehicleAffairToggleButton remindToggle; //开关:提醒下次年检
    public VehicleAffairSettingView nextInspectionTimeView; //日期： 下次年检时间
    /**
     * Separator shown and hidden together with the next-inspection row whenever the reminder
     * toggle changes.
     */
    public View lineView;

    /**
     * Created lazily on first use and then reused. It is shared by the edit-text click handler in
     * initListener and by showInspectionTimePicker, so whichever builds it first decides how later
     * picks behave.
     */
    public DatePicker.DateSelectListener inspectionDateListener; // 年审日期选择器
    public DatePicker.DateSelectListener nextInspectionDateListener; // 下次年审日期选择器
    public Button deleteButton;

    /**
     * Record being shown or edited. It comes from the intent, from the READ request or from
     * onSaveRequested, and onUploadComplete expects it to be non-null.
     */
    public AnnualInspectionInfo inspectionInfo;

    @Override
    public int onBindLayout() {
        return R.layout.activity_add_annual_inspection;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the affair type is already set while the base class
        // runs its creation steps.
        affairType = AffairType.INSPECTION;
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void initView() {
        super.initView();
        inspectionTimeView = findViewById(R.id.vasv_aaai_inspection_time);
        costView = findViewById(R.id.vasv_aaai_cost);
        addressView = findViewById(R.id.vasv_aaai_inspection_address);
        remindToggle = findViewById(R.id.vatb_aaai_remind_next_inspection);
        nextInspectionTimeView = findViewById(R.id.vasv_aaai_next_inspection_time);
        deleteButton = findViewById(R.id.btn_del_affair);
        lineView = findViewById(R.id.viw_aaai_line1);

        // Both date fields only open a picker, because initListener and focusRootLayout make their
        // edit texts non-focusable.
        inspectionTimeView.setTxtInputType(InputType.TYPE_CLASS_NUMBER);
        nextInspectionTimeView.setTxtInputType(InputType.TYPE_CLASS_NUMBER);
        costView.setTxtInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Keeps the cost to a valid decimal amount as the user types; onSaveRequested checks it
        // again.
        costView.setTextChangedListener(new DecimalTextWatcher(costView.getEditTextContent()));
    }

    @Override
    public void initData() {
        // Null in CREATE and READ unless the caller passes it. In READ the field is filled later
        // by the request callback.
        inspectionInfo = getIntent().getParcelableExtra("inspectionInfo");

        switch (mode) {
            case CREATE:
                focusRootLayout(true);
                // There is no stored record to delete until one has been saved.
                deleteButton.setVisibility(View.GONE);

                /**
                 * 获取当前时间年月日为默认值
                 */
                if (!TextUtils.isEmpty(calendar)) {
                    inspectionTimeView.setContent(DateUtils.formatDateStyle(calendar, 0));
                } else {
                    inspectionTimeView.setContent(DateUtils.formatNow(0));
                }

                addressView.setContent("");
                remindToggle.setCheckBoxValue(true);
                // Default next inspection is two years after now, worked out by
                // calcNextInspectionDate(null).
                nextInspectionTimeView.setContent(DateUtils.formatDate(calcNextInspectionDate(null), 0));
                noteEdit.setText("");
                break;
            case UPDATE:
                focusRootLayout(true);
                deleteButton.setVisibility(View.GONE);
                // Without a record the form keeps whatever values the layout already holds.
                if (null != inspectionInfo) {
                    inspectionTimeView.setContent(inspectionInfo.date);
                    costView.setContent(NumberFormatUtils.formatTwoDecimals(inspectionInfo.cost));
                    addressView.setContent(inspectionInfo.address);
                    remindToggle.setCheckBoxValue(inspectionInfo.isremind);
                    nextInspectionTimeView.setContent(inspectionInfo.nextinspectdt);
                    noteEdit.setText(inspectionInfo.remark);
                }
                break;
            case READ:
                focusRootLayout(false);
                deleteButton.setVisibility(View.VISIBLE);
                // The form is only filled once the response arrives, through onEditCancelled,
                // which also loads the stored images.
                VehicleAffairApi.getInspection(
                        getIntent().getStringExtra("affairid"),
                        new ApiCallback<GetInspectionResponse>(this, null) {
                            @Override
                            public void retry(int requestId) {
                                super.retry(requestId);
                                // After a retry, the pre-submit step runs again as well as the
                                // base retry.
                                onPreSubmit();
                            }

                            @Override
                            public void onSuccess(int requestId, GetInspectionResponse response) {
                                if (null != response && null != response.getInspect()) {
                                    inspectionInfo = response.getInspect();
                                    onEditCancelled();
                                }
                            }
                        }, TAG);
                break;
        }
    }

    @Override
    public void initListener() {
        inspectionTimeView.setOnClickListener(this);
        // The edit text takes no focus, so a tap opens the date picker instead of the keyboard.
        inspectionTimeView.getEditTextContent().setFocusable(false);
        inspectionTimeView.getEditTextContent().setClickable(true);
        inspectionTimeView.getEditTextContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == inspectionDateListener) {
                    inspectionDateListener = new DatePicker.DateSelectListener() {
                        @Override
                        public void onDateSelected(Date d) {
                            // Dates after the current moment are rejected with a toast and the
                            // field stays unchanged. Unlike showInspectionTimePicker, this handler
                            // does not move the next inspection date.
                            if (d.getTime() > new Date().getTime()) {
                                ToastUtils.show("所选日期已超过当前日期");
                                return;
                            }
                            inspectionTimeView.setContent(DateUtils.formatDate(d, 0));
                        }
                    };
                }
                hideKeyboard();
                showDatePicker(0, inspectionDateListener);
            }
        });

        costView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        remindToggle.setOnClickListener(this);
        nextInspectionTimeView.setOnClickListener(this);
        nextInspectionTimeView.getEditTextContent().setFocusable(false);
        nextInspectionTimeView.getEditTextContent().setClickable(true);
        nextInspectionTimeView.getEditTextContent().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextInspectionTimePicker();
            }
        });
    }

    @Override
    public void onEditCancelled() {
        // Nothing to restore when no record has been loaded or passed in yet.
        if (null == inspectionInfo) {
            return;
        }
        inspectionTimeView.setContent(inspectionInfo.date);
        costView.setContent(NumberFormatUtils.formatTwoDecimals(inspectionInfo.cost));
        if (!TextUtils.isEmpty(inspectionInfo.address)) {
            // In read-only layout the address is shown as a hint, because focusRootLayout(false)
            // clears the address text.
            addressView.getEditTextContent().setHint(inspectionInfo.address);
        } else {
            addressView.getEditTextContent().setHint("");
        }
        remindToggle.setCheckBoxValue(inspectionInfo.isremind);
        // The next-inspection row and its separator are shown only when reminders are on, the same
        // rule the toggle listener applies.
        if (inspectionInfo.isremind) {
            lineView.setVisibility(View.VISIBLE);
            nextInspectionTimeView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
            nextInspectionTimeView.setVisibility(View.GONE);
        }
        nextInspectionTimeView.setContent(inspectionInfo.nextinspectdt);
        if (!TextUtils.isEmpty(inspectionInfo.remark)) {
            noteEdit.setText(inspectionInfo.remark);
        } else {
            // A missing remark is shown as a placeholder word. onEditEnabled clears it again when
            // editing starts.
            noteEdit.setText("无");
        }

        // Images are not reloaded in UPDATE mode, so picked or uploaded images stay as they are
        // during editing.
        if (mode != OperateMode.UPDATE) {
            setImagePaths(inspectionInfo.fileurl);
        }
    }

    @Override
    public void onEditEnabled() {
        // Clears the placeholder remark only when the stored remark is really empty, so a real
        // remark is never wiped.
        if (null != inspectionInfo && TextUtils.isEmpty(inspectionInfo.remark)) {
            noteEdit.setText("");
            noteEdit.setHint("请输入备注信息");
        }
    }

    @Override
    public void onReadModeEntered() {
        if (null != inspectionInfo && TextUtils.isEmpty(inspectionInfo.remark)) {
            noteEdit.setHint("无");
        }
    }

    @Override
    public void onUploadComplete(ArrayList<String> images) {
        // Runs after uploadImages finishes. The uploaded URLs replace fileurl before the record is
        // sent, so the server receives the current set of images.
        inspectionInfo.fileurl = images.toArray(new String[images.size()]);
        LoadingDialogHelper.show(AddAnnualInspectionActivity.this);
        VehicleAffairApi.saveInspection(vehicleId, inspectionInfo, new ApiCallback<SaveVehicleAffairResponse>(this, null) {
            @Override
            public void beforeRequest(int requestId) {
                // The loading dialog is shown again only when uploadIndex is 0.
                if (uploadIndex == 0) {
                    LoadingDialogHelper.show(AddAnnualInspectionActivity.this);
                }
            }

            @Override
            public void onFailed(int requestId, Response<SaveVehicleAffairResponse> response) {
                super.onFailed(requestId, response);
                LoadingDialogHelper.dismiss();
                ToastUtils.show("保存失败");
            }

            @Override
            public void onSuccess(int requestId, SaveVehicleAffairResponse response) {
                // The save counts as done only if the server returns a non-empty id. That id
                // becomes both affairId and the record id, so later saves update the same affair.
                if (null != response && !TextUtils.isEmpty(response.getId())) {
                    affairId = response.getId();
                    inspectionInfo.id = affairId;
                    ToastUtils.show("保存成功");
                    // Shows the saved values read-only before submitAffair runs with the final
                    // file URLs.
                    onEditCancelled();
                    submitAffair(inspectionInfo.fileurl);
                }
                // The dialog is closed whether or not the response held an id, but then no success
                // toast is shown.
                LoadingDialogHelper.dismiss();
            }
        }, TAG);
    }

    @Override
    public void onSaveRequested() {
        // Checks run in screen order and stop at the first failure, so only one toast appears at a
        // time.
        if (TextUtils.isEmpty(inspectionTimeView.getContent())) {
            ToastUtils.show("请输入本次年检时间");
            return;
        }
        /**
         * 校验本次年检时间不能晚于当前时间
         */
        Date d = DateUtils.parseDate(inspectionTimeView.getContent(), 0);
        // An unparsable date (null) skips this check instead of failing it.
        if (d != null && d.getTime() > new Date().getTime()) {
            ToastUtils.show("所选日期已超过当前日期");
            return;
        }
        /**
         * 本地校验 - 年检费用不能高于99999元
         */
        String cost = NumberFormatUtils.formatUpToTwoDecimals(costView.getContent());
        if (!TextUtils.isEmpty(cost) && Float.valueOf(cost) > 99999) {
            ToastUtils.show("单次费用不能超过99999元，请重新输入");
            return;
        }

        if (TextUtils.isEmpty(addressView.getContent())) {
            ToastUtils.show("请输入本次年检地点");
            return;
        }
        if (TextUtils.isEmpty(nextInspectionTimeView.getContent())) {
            ToastUtils.show("请输入下次年检时间");
            return;
        }

        // The two dates are compared in milliseconds, so the same day for both is accepted. This
        // check runs even when reminders are off and the next-inspection row is hidden.
        if (DateUtils.parseDate(nextInspectionTimeView.getContent(), 0).getTime() < DateUtils.parseDate(inspectionTimeView.getContent(), 0).getTime()) {
            ToastUtils.show("下次年检时间不能小于本次年检时间");
            return;
        }

        // The limit applies to the trimmed text, so leading and trailing spaces do not count
        // toward the 200 characters.
        if (!TextUtils.isEmpty(noteEdit.getText().toString().trim())) {
            if (noteEdit.getText().toString().trim().length() > 200) {
                ToastUtils.show("备注信息不能超过200个字符");
                return;
            }
        }

        // In CREATE mode, and in UPDATE without an intent record, a new record is made. Otherwise
        // the existing object, with its id, is changed in place.
        if (null == inspectionInfo) {
            inspectionInfo = new AnnualInspectionInfo();
        }
        //年检地点
        inspectionInfo.address = addressView.getContent();
//        年检费用
        if (!TextUtils.isEmpty(costView.getContent())) {
            // An empty cost is stored as 0.0 instead of failing to parse.
            inspectionInfo.cost = Double.valueOf(NumberFormatUtils.formatUpToTwoDecimals(costView.getContent()));
        } else {
            inspectionInfo.cost = 0.0;
        }
//        年检时间
        inspectionInfo.date = inspectionTimeView.getContent();
//      提醒下次年检
        inspectionInfo.isremind = remindToggle.getCheckBoxValue();
//      下次年检时间
        inspectionInfo.nextinspectdt = nextInspectionTimeView.getContent();
//      备注
        inspectionInfo.remark = noteEdit.getText().toString().trim();

        // Passes the inspection day to the base class.
        setDate(inspectionTimeView.getContent());
        // Without a network connection nothing is sent and no message is shown. The upload, and
        // with it onUploadComplete, only starts when the network is available.
        if (NetworkUtil.isNetworkAvailable()) {
            uploadImages();
        }
    }

    /**
     * Date picker for the inspection day. A valid pick also resets the next inspection date to two
     * years after the picked day.
     */
    public final void showInspectionTimePicker() {
        hideKeyboard();
        if (null == inspectionDateListener) {
            inspectionDateListener = new DatePicker.DateSelectListener() {
                @Override
                public void onDateSelected(Date d) {
                    if (d.getTime() > new Date().getTime()) {
                        ToastUtils.show("所选日期已超过当前日期");
                        return;
                    }
                    inspectionTimeView.setContent(DateUtils.formatDate(d, 0));
                    nextInspectionTimeView.setContent(DateUtils.formatDate(calcNextInspectionDate(d), 0));
                }
            };
        }
        showDatePicker(0, inspectionDateListener);
    }

    /**
     * Date picker for the next inspection. Any date earlier than the current inspection date is
     * refused with a toast; the same day is accepted.
     */
    public final void showNextInspectionTimePicker() {
        hideKeyboard();
        if (null == nextInspectionDateListener) {
            nextInspectionDateListener = new DatePicker.DateSelectListener() {
                @Override
                public void onDateSelected(Date d) {
                    if (d.getTime()
                            < DateUtils.parseDate(inspectionTimeView.getContent(), 0).getTime()) {
                        ToastUtils.show("下次年检时间不能小于本次年检时间");
                        return;
                    }
                    nextInspectionTimeView.setContent(DateUtils.formatDate(d, 0));
                }
            };
        }
        showDatePicker(0, nextInspectionDateListener);
    }

    /**
     * Adds two to the calendar year and keeps month, day and time of day. A null date means now.
     * Under the default lenient Calendar, a 29 February start rolls over to 1 March, because the
     * target year is never a leap year.
     */
    public final Date calcNextInspectionDate(Date nowDate) {
        Calendar calendar = Calendar.getInstance();

        if (null == nowDate) {
            calendar.setTime(new Date());
        } else {
            calendar.setTime(nowDate);
        }
        int year = calendar.get(Calendar.YEAR) + 2;
        calendar.set(Calendar.YEAR, year);

        return calendar.getTime();
    }

    @Override
    public void onClick(View v) {
        // The current inspection date is attached to the tapped view as its tag before the base
        // handler sees the click.
        v.setTag(inspectionTimeView.getContent());
        super.onClick(v);
        int id = v.getId();
        // Handles clicks on the row containers by view id; taps on the date edit texts are handled
        // by the listeners set in initListener and focusRootLayout.
        if (id == R.id.vasv_aaai_inspection_time) {
            showInspectionTimePicker();

        } else if (id == R.id.vasv_aaai_cost) {
            showInputMethod(costView.getEditTextContent());

        } else if (id == R.id.vasv_aaai_inspection_address) {
            showInputMethod(addressView.getEditTextContent());

        } else if (id == R.id.vasv_aaai_next_inspection_time) {
            showNextInspectionTimePicker();

        }
    }

    @Override
    public void focusRootLayout(boolean enable) {
        super.focusRootLayout(enable);
        inspectionTimeView.setTxtEnabled(enable);
        // The arrow next to each date row is shown only while the date can be picked.
        inspectionTimeView.getImgArrow().setVisibility(enable ? View.VISIBLE : View.GONE);

        costView.setTxtEnabled(enable);

        addressView.setTxtEnabled(enable);

        nextInspectionTimeView.setTxtEnabled(enable);
        nextInspectionTimeView.getImgArrow().setVisibility(enable ? View.VISIBLE : View.GONE);

        noteEdit.setEnabled(enable);

        remindToggle.getCheckBox().setEnabled(enable);

        // In editable mode the click listeners on the date edit texts are replaced with ones that
        // call the picker methods, so an inspection date picked here also moves the next
        // inspection date.
        if (enable) {
            inspectionTimeView.setOnClickListener(this);
            inspectionTimeView.setTxtFocusable(false);
            inspectionTimeView.setTxtClickable(true);
            inspectionTimeView.setTxtClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInspectionTimePicker();
                }
            });
            costView.setOnClickListener(this);
            addressView.setOnClickListener(this);
            nextInspectionTimeView.setOnClickListener(this);
            nextInspectionTimeView.setTxtFocusable(false);
            nextInspectionTimeView.setTxtClickable(true);
            nextInspectionTimeView.setTxtClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNextInspectionTimePicker();
                }
            });
            remindToggle.setBoxOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Besides storing the new value, shows or hides the next-inspection row and
                    // its separator right away.
                    remindToggle.setCheckBoxValue(isChecked);
                    if (isChecked) {
                        lineView.setVisibility(View.VISIBLE);
                        nextInspectionTimeView.setVisibility(View.VISIBLE);
                    } else {
                        lineView.setVisibility(View.GONE);
                        nextInspectionTimeView.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Clearing the row listeners stops read-only rows from opening pickers or the
            // keyboard.
            inspectionTimeView.setOnClickListener(null);
            costView.setOnClickListener(null);
            addressView.setOnClickListener(null);
            remindToggle.setOnClickListener(null);
            nextInspectionTimeView.setOnClickListener(null);
            noteEdit.setOnClickListener(null);
        }

        // The address hint uses one color when editable and another in read-only mode, where the
        // hint stands in for the value.
        addressView.getEditTextContent().setHintTextColor(Color.parseColor(enable ? "#767676" : "#2a2a2a"));
        // Editable mode puts the stored address into the text so it can be changed; read-only mode
        // clears the text and shows the address as a hint.
        if (enable) {
            if (null != inspectionInfo && !TextUtils.isEmpty(inspectionInfo.address)) {
                addressView.getEditTextContent().setText(inspectionInfo.address);
            } else {
                addressView.getEditTextContent().setText("");
            }
        } else {
            addressView.getEditTextContent().setText("");
            if (null != inspectionInfo && !TextUtils.isEmpty(inspectionInfo.address)) {
                addressView.getEditTextContent().setHint(inspectionInfo.address);
            } else {
                addressView.getEditTextContent().setHint("");
            }
        }
    }
}
