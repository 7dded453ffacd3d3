/*
 * Drives the screen for creating a vehicle repair record, or for viewing and then editing one. In
 * CREATE mode initData fills in the date; in READ mode it fetches the record with
 * VehicleAffairApi.getRepair into repairInfo, and onEditCancelled copies it into the views.
 * onSaveRequested checks the inputs, writes them into repairInfo and starts the image upload;
 * onUploadComplete then sends the save request with the uploaded URLs. Repair items are picked in
 * MaintainOptionEditActivity under request code 4, and onActivityResult stores them in options and
 * fills in the item text and the summed cost. repairInfo and options are the shared state that
 * every step reads or updates.
 */
package com.pelnotro.vcars.affair;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yanzhenjie.nohttp.rest.Response;
import app.ui.dialog.DatePicker;
import app.ui.dialog.LoadingDialogHelper;
import app.media.helper.DateUtils;
import app.media.helper.NumberFormatUtils;
import app.net.ApiCallback;
import api.VehicleAffairApi;
import util.NetworkUtil;
import util.ToastUtils;

import com.pelnotro.vcars.affair.view.VehicleAffairSettingView;
import com.pelnotro.vcars.compat.lib.affair.entity.MaintainOption;
import com.pelnotro.vcars.compat.lib.affair.entity.RepairInfo;
import com.pelnotro.vcars.compat.lib.affair.response.GetRepairResponse;
import com.pelnotro.vcars.compat.lib.affair.response.SaveVehicleAffairResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class AddRepairActivity extends AddVehicleAffairBaseActivity {

    /**
     * Holds the record being shown and saved. It stays null until the READ fetch succeeds or the
     * first save passes validation, and onEditCancelled does nothing while it is null.
     */
    public RepairInfo repairInfo;
    public VehicleAffairSettingView repairTimeView;//维修时间
    public VehicleAffairSettingView repairDistanceView;//维修时车辆里程
    public VehicleAffairSettingView repairDueView;//本次费用
    public RelativeLayout repairLayout;//本次维修项目
    public TextView repairTypeView;
    public ImageView arrowImage;
    public DatePicker.DateSelectListener dateListener;
    /**
     * Holds the currently chosen repair items. They come from repairInfo in onEditCancelled or
     * from the picker result, and are written back on save. Whether the array is empty decides the
     * arrow icon and whether a read-mode click opens the picker.
     */
    public MaintainOption[] options;


    @Override
    public int onBindLayout() {
        return R.layout.activity_vehicle_add_repair;
    }

    @Override
    public void initView() {
        super.initView();
        repairTimeView = findViewById(R.id.repair_time);
        repairDistanceView = findViewById(R.id.repair_distance);
        // Caps the distance at 10 characters. That still allows values such as 3000000000, which
        // is above int range, so onSaveRequested checks the size before calling Integer.valueOf.
        repairDistanceView.getEditTextContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        repairDueView = findViewById(R.id.repair_due);
        repairLayout = findViewById(R.id.layout_repair);
        repairTypeView = findViewById(R.id.txt_repair_type);
        arrowImage = findViewById(R.id.img_right_add);
        repairDistanceView.setTxtInputType(InputType.TYPE_CLASS_NUMBER);
        // The cost row is greyed out and focusRootLayout always disables it, because the cost is
        // computed from the chosen items rather than typed.
        repairDueView.setTitleColor(R.color.base_gray3);
        repairDueView.setContentColor(R.color.base_gray3);
        repairDueView.setUnitColor(R.color.base_gray3);

    }

    @Override
    public void onClick(View v) {
        // Attaches the current date text to the clicked view as its tag before the base handler
        // runs.
        v.setTag(repairTimeView.getContent());
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.repair_time || id == R.id.txt_middle_content) {
            // Created on first use and reused afterwards. A future date shows a toast and leaves
            // the current date unchanged, so the field never takes a date later than now.
            if (dateListener == null) dateListener = new DatePicker.DateSelectListener() {
                @Override
                public void onDateSelected(Date date) {
                    if(date.getTime() > new Date().getTime())
                    {
                        ToastUtils.show("所选日期已超过当前日期");
                        return ;
                    }
                    repairTimeView.setContent(DateUtils.formatDate(date, 0));
                }
            };


            hideKeyboard();
            showDatePicker(0, dateListener);
        } else if (id == R.id.repair_distance) {
            showInputMethod(repairDistanceView.getEditTextContent());
        } else if (id == R.id.layout_repair) {
            hideKeyboard();

            // In read mode with no items there is nothing to show, so the click is ignored. In
            // edit modes the picker opens even when empty, so items can be added.
            if (mode == OperateMode.READ) {
                if (options == null || options.length == 0)
                    return;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            if (mode == OperateMode.READ) {
                // "curd" is 1 when the screen is in read mode and 0 otherwise; the picker gets the
                // same "type" value of 1 in both cases.
                bundle.putInt("curd", 1);
            } else {
                bundle.putInt("curd", 0);
            }

            // Passes the current selection only when it is non-empty; otherwise the picker starts
            // without "curr_items".
            if (options != null && options.length > 0)
                bundle.putParcelableArrayList("curr_items", new ArrayList(Arrays.asList(options)));

            Intent intent = new Intent(this, MaintainOptionEditActivity.class);
            intent.putExtras(bundle);
            // Request code 4 is the value onActivityResult checks for this result.
            startActivityForResult(intent, 4);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base onCreate runs.
        affairType = AffairType.REPAIR;
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    @Override
    public void initData() {
        // CREATE makes the fields editable and fills the date from calendar when given, or from
        // today otherwise. READ locks the fields and loads the record from the server.
        switch (mode) {
            case CREATE:
                focusRootLayout(true);
                if (!TextUtils.isEmpty(calendar)) {
                    repairTimeView.setContent(DateUtils.formatDateStyle(calendar, 0));
                }
                else
                    repairTimeView.setContent(DateUtils.formatNow(0));

                break;
            case READ:
                focusRootLayout(false);

                VehicleAffairApi.getRepair(affairId, new ApiCallback<GetRepairResponse>(this, null) {
                    @Override
                    public void retry(int httpCode) {
                        // A retry is handled by delegating to onPreSubmit.
                        onPreSubmit();
                    }

                    @Override
                    public void onSuccess(int statusCode, GetRepairResponse response) {
                        if (response != null  && response.getRepair() != null) {
                            repairInfo = response.getRepair();
                            // Copies the loaded record into the views, then simulates a tap on the
                            // toolbar's right button.
                            onEditCancelled();
                            toolbarRightButton.performClick();
                        }

                    }

                }, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onSaveRequested() {
        try{
            // Checks run in a fixed order; the first one that fails shows a toast and returns, so
            // nothing is saved and nothing is uploaded.
            if (TextUtils.isEmpty(repairTimeView.getContent())) {
                ToastUtils.show("请选择本次维修日期");
                return;
            } else {
                Date affairDate = DateUtils.parseDate(repairTimeView.getContent(), 0);
                //日期晚于当前日期
                if (affairDate != null && affairDate.getTime() > (new Date().getTime())) {
                    ToastUtils.show("所选日期已超过当前日期");
                    return;
                }
            }

            // An empty distance and the exact text "0" are both treated as missing.
            if (TextUtils.isEmpty(repairDistanceView.getContent()) || "0".equals(repairDistanceView.getContent())) {
                ToastUtils.show("请输入维修时车辆里程");
                return;
            }

            // Compares as a double first, so a 10-digit entry such as "3000000000" is rejected
            // here instead of making Integer.valueOf throw below.
            if (!TextUtils.isEmpty(repairDistanceView.getContent()) && Double.valueOf(repairDistanceView.getContent()) > 2147483647) {
                ToastUtils.show("输入维修里程过大");
                return;
            }

            if (TextUtils.isEmpty(repairTypeView.getText())) {
                ToastUtils.show("请选择本次维修项目");
                return;
            }
            // An empty cost is allowed and is saved as 0.00; a non-empty cost above 9999999 is
            // rejected.
            if (!TextUtils.isEmpty(repairDueView.getContent()) && Double.valueOf(repairDueView.getContent()) > 9999999) {
                ToastUtils.show("单次费用不能超过9999999元，请重新输入");
                return;
            }

            // The limit applies to the trimmed remark, so leading and trailing spaces do not count
            // toward the 200 characters.
            if (!TextUtils.isEmpty(noteEdit.getText().toString().trim()) && noteEdit.getText().toString().trim().length() > 200) {
                ToastUtils.show("备注信息不能超过200个字符");
                return;
            }

            // A new record is created only when nothing was loaded or saved before. Otherwise the
            // existing object, together with any id from an earlier save, is updated in place.
            if (repairInfo == null) {
                repairInfo = new RepairInfo();
            }

            repairInfo.setDate(repairTimeView.getContent());
            if (!TextUtils.isEmpty(repairDistanceView.getContent()))
                repairInfo.setDistance(Integer.valueOf(repairDistanceView.getContent()));
            else
                repairInfo.setDistance(0);
            repairInfo.setOptions(options);
            if (!TextUtils.isEmpty(repairDueView.getContent()))
                repairInfo.setCost(Double.valueOf(repairDueView.getContent()));
            else
                repairInfo.setCost(0.00);

            repairInfo.setRemark(noteEdit.getText().toString());
            // Also hands the chosen date to the base class.
            setDate(repairTimeView.getContent());

            // Without a network the method stops here and no upload or save is started.
            if (!NetworkUtil.isNetworkAvailable())
                return;

            // Starts the image upload. The save request itself is sent from onUploadComplete,
            // using the resulting file URLs.
            uploadImages();
        }catch(Exception ex){
            // Any exception during validation or parsing, for example Double.valueOf on text that
            // is not a number, is only logged, and the save is abandoned.
            ex.printStackTrace();
        }
    }

    @Override
    public void onUploadComplete(ArrayList<String> fileList) {
        // Stores the uploaded file list as an array on the record before the save request.
        repairInfo.setFileurl(fileList.toArray(new String[fileList.size()]));
        VehicleAffairApi.saveRepair(vehicleId, repairInfo, new ApiCallback<SaveVehicleAffairResponse>(this) {
            @Override
            public void beforeRequest(int httpCode) {
                // The loading dialog appears only when the inherited uploadIndex is 0.
                if (uploadIndex == 0)
                    LoadingDialogHelper.show(AddRepairActivity.this);
            }

            @Override
            public void onFailed(int statusCode, Response<SaveVehicleAffairResponse> call) {
                super.onFailed(statusCode, call);
                // The dialog is dismissed on failure here and also on every success path below.
                LoadingDialogHelper.dismiss();
                ToastUtils.show("保存失败");
            }

            @Override
            public void onSuccess(int statusCode, SaveVehicleAffairResponse response) {
                if (response != null && !TextUtils.isEmpty(response.getId())) {
                    // Keeps the returned id on the activity and the record, so a later save
                    // carries that id. The views are then refreshed from the saved record, and the
                    // file URLs are passed to submitAffair.
                    affairId = response.getId();
                    repairInfo.setId(affairId);
                    ToastUtils.show("保存成功");

                    onEditCancelled();
                    submitAffair(repairInfo.getFileurl());
                }
                LoadingDialogHelper.dismiss();
            }


        }, this);
    }

    @Override
    public void onEditCancelled() {

        try{
            // With no record the views are left as they are.
            if (repairInfo == null)
                return;

            if (!TextUtils.isEmpty(repairInfo.getDate())) {
                repairTimeView.setContent(repairInfo.getDate());
            } else {
                repairTimeView.setContent("");
            }

            // Concatenating with "" always gives a non-empty string, so the distance text is
            // always taken from the record.
            if (!TextUtils.isEmpty(repairInfo.getDistance() + "")) {
                repairDistanceView.setContent(repairInfo.getDistance() + "");
            } else {
                repairDistanceView.setContent("");
            }

            if (!TextUtils.isEmpty(repairInfo.getCost() + "")) {
                // The cost is shown through formatTwoDecimals, the same formatting the picker
                // result uses.
                repairDueView.setContent(NumberFormatUtils.formatTwoDecimals(repairInfo.getCost()));
            } else {
                repairDueView.setContent("");
            }

            options = repairInfo.getOptions();
            if (options != null && options.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < options.length; i++) {
                    // Each item name is followed by a space; items "A" and "B" give "A B ".
                    sb.append(options[i].getName() + " ");
                }
                repairTypeView.setText(sb.toString());
                arrowImage.setVisibility(View.VISIBLE);
                arrowImage.setImageResource(R.mipmap.ic_grey_right_arrow);
            } else {
                repairTypeView.setText("");
                arrowImage.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(repairInfo.getRemark())) {
                // An empty remark is shown as the text "无". onEditEnabled clears it so it is not
                // saved as the remark.
                noteEdit.setText("无");
            } else {
                noteEdit.setText(repairInfo.getRemark());
            }

            // In UPDATE mode the image list is not reset from the record.
            if (mode != OperateMode.UPDATE)
                setImagePaths(repairInfo.getFileurl());
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onEditEnabled() {
        if (repairInfo != null && TextUtils.isEmpty(repairInfo.getRemark())) {
            // Clears the "无" placeholder text; otherwise onSaveRequested would store it as the remark.
            noteEdit.setText("");
            noteEdit.setHint("请输入备注信息");
        }

    }

    @Override
    public void onReadModeEntered() {
        if (repairInfo != null && TextUtils.isEmpty(repairInfo.getRemark())) {
            noteEdit.setHint("无");
        }
    }

    @Override
    public void focusRootLayout(boolean status) {
        super.focusRootLayout(status);
        // A status of true means editable, false means read-only.
        repairTimeView.setTxtEnabled(status);
        repairTimeView.getImgArrow().setVisibility(status ? View.VISIBLE : View.GONE);
        repairDistanceView.setTxtEnabled(status);
        noteEdit.setEnabled(status);
        // The item text is never edited directly. Items are chosen through the layout click, which
        // stays registered in both modes so read mode can still open the list.
        repairTypeView.setEnabled(false);
        repairLayout.setOnClickListener(this);

        if (status) {
            // Not focusable but clickable, so tapping the date opens the date picker instead of
            // the keyboard.
            repairTimeView.setTxtFocusable(false);
            repairTimeView.setTxtClickable(true);

            repairTimeView.setTxtClickListener(this);
            repairTimeView.setOnClickListener(this);
            repairDistanceView.setOnClickListener(this);

        } else {
            repairTimeView.setOnClickListener(null);
            repairDistanceView.setOnClickListener(null);
        }

        repairDueView.setTxtEnabled(false);
        // Shows a grey arrow when items exist, the add icon when the screen is editable but has no
        // items, and hides the icon otherwise.
        if (options != null && options.length > 0) {
            arrowImage.setImageResource(R.mipmap.ic_grey_right_arrow);
            arrowImage.setVisibility(View.VISIBLE);
        } else {
            if (status) {
                arrowImage.setImageResource(R.mipmap.ic_vehicle_manager_add);
                arrowImage.setVisibility(View.VISIBLE);
            } else {
                arrowImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the repair option selection started from onClick
        if (requestCode == 4) {
            ArrayList<MaintainOption> currMaintainOptionList = null;
            try {
                if (data != null && data.getExtras() != null)
                    currMaintainOptionList = data.getExtras().getParcelableArrayList("curr_items");

                // A missing result, such as a cancelled picker, leaves the selection unchanged. An
                // empty list clears the items and the text and sets the cost from a total of 0.
                if (currMaintainOptionList != null) {
                    options = new MaintainOption[currMaintainOptionList.size()];
                    currMaintainOptionList.toArray(options);

                    arrowImage.setVisibility(View.VISIBLE);
                    if (options != null && options.length > 0) {
                        arrowImage.setImageResource(R.mipmap.ic_grey_right_arrow);
                    } else {
                        arrowImage.setImageResource(R.mipmap.ic_vehicle_manager_add);
                    }
                    StringBuilder sb = new StringBuilder();
                    double totalPrice = 0;
                    for (int i = 0; i < currMaintainOptionList.size(); i++) {
                        sb.append(currMaintainOptionList.get(i).getName()).append(" ");
                        // The cost is the sum of the item prices; for example, prices 120.5 and
                        // 79.5 give 200.0, which replaces whatever cost was shown.
                        totalPrice = totalPrice + currMaintainOptionList.get(i).getPrice();

                    }
                    repairTypeView.setText(sb.toString());
                    repairDueView.setContent(NumberFormatUtils.formatTwoDecimals(totalPrice));
                }
            }catch(Exception ex){
                // A failure while reading the result is only logged; any fields already updated
                // keep their new values.
                ex.printStackTrace();
            }
        }
    }
}
