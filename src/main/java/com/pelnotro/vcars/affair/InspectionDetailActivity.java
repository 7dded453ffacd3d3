/*
 * Shows one annual inspection record, fetched by the id in the "inspectionId" extra, and lets the
 * user delete it or open an edit screen from the menu. The inspectionInfo field is the shared
 * state: the fetch fills it, an OK result from the edit screen replaces it, and both the delete
 * confirmation and the update menu read it. The fetch and the edit result fill the same display
 * views in the same way. A successful delete returns RESULT_OK with a "needRefresh" flag and
 * closes the screen.
 */
package com.pelnotro.vcars.affair;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import com.yanzhenjie.nohttp.rest.Response;
import c.l.a.e.session.VehicleManager;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.compat.lib.affair.entity.AnnualInspectionInfo;
import com.pelnotro.vcars.compat.lib.affair.response.GetInspectionResponse;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.view.LosDialogFragment;
import com.pelnotro.vcars.affair.view.VehicleAffairImageView;
import com.pelnotro.vcars.affair.view.VehicleAffairSettingView;
import com.pelnotro.vcars.affair.view.VehicleAffairToggleButton;
import com.pelnotro.vcars.common.base.BaseActivity;
import api.VehicleAffairApi;
import app.net.ApiCallback;
import app.ui.dialog.LoadingDialogHelper;
import util.NetworkUtil;
import util.ToastUtils;

public class InspectionDetailActivity extends BaseActivity {
    /**
     * Display views for the record's fields, bound in initView, which must run before initListener
     * or the fetch callback touch them.
     */
    public VehicleAffairSettingView inspectionTimeView;
    public VehicleAffairSettingView costView;
    public VehicleAffairSettingView addressView;
    public VehicleAffairToggleButton remindToggle;
    public VehicleAffairSettingView nextInspectionTimeView;
    public EditText noteEdit;
    public VehicleAffairImageView imageView;
    public Button deleteButton;

    /**
     * Record currently shown; it is null until a fetch returns a record or an edit result arrives,
     * and delete does nothing while it is null.
     */
    public AnnualInspectionInfo inspectionInfo;
    /**
     * Last confirmation dialog built by showDeleteDialog, kept so the cancel button can dismiss
     * it.
     */
    public LosDialogFragment dialog;

    @Override
    public void initView() {
        inspectionTimeView = findViewById(R.id.vasv_aid_inspection_time);
        costView = findViewById(R.id.vasv_aid_cost);
        addressView = findViewById(R.id.vasv_aid_inspection_address);
        remindToggle = findViewById(R.id.vatb_aid_remind_next_inspection);
        nextInspectionTimeView = findViewById(R.id.vasv_aid_next_inspection_time);
        noteEdit = findViewById(R.id.fuelup_note);
        imageView = findViewById(R.id.fuelup_img);
        deleteButton = findViewById(R.id.btn_aid_delete_other);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_inspection_detail;
    }

    @Override
    public void initData() {
        // Without an id no request is made and the views keep their layout defaults.
        String id = getIntent().getStringExtra("inspectionId");
        if (!TextUtils.isEmpty(id)) {
            VehicleAffairApi.getInspection(id, new ApiCallback<GetInspectionResponse>(this, null) {
                @Override
                public void onSuccess(int requestId, GetInspectionResponse response) {
                    AnnualInspectionInfo inspection = response.getInspect();
                    // Stored before the null check, so a response without a record leaves
                    // inspectionInfo null and blocks deletion.
                    inspectionInfo = inspection;
                    if (inspection != null) {
                        // Appending "" turns each value into display text; the note is only
                        // written when the remark has text.
                        inspectionTimeView.setContent(inspection.date + "");
                        costView.setContent(inspection.cost + "");
                        addressView.setContent(inspection.address + "");
                        remindToggle.setCheckBoxValue(inspection.isremind);
                        nextInspectionTimeView.setContent(inspection.nextinspectdt + "");
                        if (!TextUtils.isEmpty(inspection.remark)) {
                            noteEdit.setText(inspection.remark);
                        }
                    }
                }
            }, "InspectionDetailActivity");
        }
    }

    @Override
    public void initListener() {
        // Clears click listeners on the field views; editing goes through the update menu, and
        // only the delete button gets an action here.
        inspectionTimeView.setOnClickListener(null);
        costView.setOnClickListener(null);
        addressView.setOnClickListener(null);
        remindToggle.setOnClickListener(null);
        nextInspectionTimeView.setOnClickListener(null);
        noteEdit.setOnClickListener(null);
        imageView.setOnClickListener(null);

        deleteButton.setOnClickListener(v -> showDeleteDialog());
    }

    public final void showDeleteDialog() {
        LosDialogFragment.Builder builder = new LosDialogFragment.Builder();
        builder.setMessage("是否删除该年检记录？");
        builder.setRightButtonText("确定");
        builder.setLeftButtonText("取消");
        builder.setListener(new LosDialogFragment.ButtonListener() {
                    @Override
                    public void onCancel() {
                        if (dialog != null)
                            dialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        // Checks run in order: no network returns silently, a missing session
                        // vehicle shows a toast, and a record not yet loaded returns silently;
                        // only after all three is the loading dialog shown.
                        if (!NetworkUtil.isNetworkAvailable()) {
                            return;
                        }
                        VehicleInfo vehicleInfo = VehicleManager.getInstance().getVehicle();
                        if (vehicleInfo == null) {
                            ToastUtils.show("session中没有默认车辆");
                            return;
                        }
                        if (inspectionInfo == null) {
                            return;
                        }
                        LoadingDialogHelper.show(InspectionDetailActivity.this);
                        // The delete request pairs the session vehicle's id with the shown
                        // record's id.
                        VehicleAffairApi.deleteInspection(vehicleInfo.getVehicleid(), inspectionInfo.id, new ApiCallback<ApiResponseBean>(InspectionDetailActivity.this) {
                            @Override
                            public void onSuccess(int requestId, ApiResponseBean responseBean) {
                                ToastUtils.show("删除年检信息成功");
                                Intent intent = new Intent();
                                InspectionDetailActivity.this.setResult(RESULT_OK, intent);
                                // The result carries needRefresh = true for the caller before the
                                // screen finishes.
                                intent.putExtra("needRefresh", true);
                                InspectionDetailActivity.this.finish();
                            }

                            @Override
                            public void onFailed(int errorCode, Response<ApiResponseBean> response) {
                                // The base callback handles the failure first, then a failure
                                // toast is shown; the screen stays open.
                                super.onFailed(errorCode, response);
                                ToastUtils.show("删除年检信息失败");
                            }
                        }, "InspectionDetailActivity");
                    }
                });
        dialog = builder.build();
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked: any OK result with data replaces inspectionInfo with
        // its "AnnualInspection" record and refreshes the views as the fetch does; a result
        // without that record sets inspectionInfo to null.
        if (resultCode == RESULT_OK && data != null) {
            inspectionInfo = data.getParcelableExtra("AnnualInspection");
            if (inspectionInfo != null) {
                inspectionTimeView.setContent(inspectionInfo.date + "");
                costView.setContent(inspectionInfo.cost + "");
                addressView.setContent(inspectionInfo.address + "");
                remindToggle.setCheckBoxValue(inspectionInfo.isremind);
                nextInspectionTimeView.setContent(inspectionInfo.nextinspectdt + "");
                if (!TextUtils.isEmpty(inspectionInfo.remark)) {
                    noteEdit.setText(inspectionInfo.remark);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_affair_update, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_update) {
            // Sends the current record, which is null before loading finishes, to AddOtherActivity
            // under "inspectionInfo"; its result comes back to onActivityResult with request code
            // 100.
            Intent intent = new Intent(this, AddOtherActivity.class);
            intent.putExtra("inspectionInfo", inspectionInfo);
            startActivityForResult(intent, 100);
        }
        return super.onOptionsItemSelected(item);
    }

}
