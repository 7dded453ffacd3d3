/*
 * Shows one "other" vehicle-affair record read-only and lets the user edit it in AddOtherActivity
 * or delete it. initData fetches the record by the "otherId" extra and fills the four fields. An
 * edit result in onActivityResult replaces otherInfo, refreshes the fields and sets needRefresh,
 * which onBackPressed passes back to the caller as a "needRefresh" extra. Delete goes through a
 * confirm dialog, then checks the network, the session's default vehicle and the loaded record
 * before calling the delete API.
 */
package com.pelnotro.vcars.affair;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import c.l.a.e.session.VehicleManager;
import util.NetworkUtil;
import util.ToastUtils;
import api.VehicleAffairApi;
import app.net.ApiCallback;
import app.ui.dialog.LoadingDialogHelper;
import com.yanzhenjie.nohttp.rest.Response;

import com.pelnotro.vcars.affair.view.VehicleAffairSettingView;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseActivity;
import com.pelnotro.vcars.compat.lib.affair.entity.OtherInfo;
import com.pelnotro.vcars.compat.lib.affair.response.GetOtherResponse;
import com.pelnotro.vcars.compat.lib.response.ApiResponseBean;
import com.pelnotro.vcars.compat.lib.view.LosDialogFragment;

/**
 * 其他信息详情页
 */

public class OtherDetailActivity extends BaseActivity {

    public VehicleAffairSettingView typeSetting;
    public VehicleAffairSettingView dateSetting;
    public VehicleAffairSettingView costSetting;
    public EditText                 remarkEdit;
    public Button                   deleteButton;
    /**
     * Set by the fetch or by an edit result and null until one arrives. While it is null the edit
     * screen gets a null extra and delete does nothing.
     */
    public OtherInfo otherInfo;
    /**
     * Kept so the cancel button can dismiss it; replaced each time the dialog is shown.
     */
    public LosDialogFragment confirmDialog;
    /**
     * Set only after an edit result, so a back press with no edit returns no refresh flag.
     */
    public boolean needRefresh = false;

    @Override
    public int onBindLayout() {
        return R.layout.activity_other_detail;
    }

    @Override
    public void initView() {
        typeSetting = findViewById(R.id.vasv_aod_type);
        dateSetting = findViewById(R.id.vasv_aod_date);
        costSetting = findViewById(R.id.vasv_aod_cost);
        remarkEdit = findViewById(R.id.txt_aod_remark);
        deleteButton = findViewById(R.id.btn_aod_delete_other);
    }

    @Override
    public void initData() {
        // With a missing or empty id nothing is fetched and the fields stay blank.
        String otherId = getIntent().getStringExtra("otherId");
        if (!TextUtils.isEmpty(otherId)) {
            // 通过ID获取详情数据
            VehicleAffairApi.getOther(otherId, new ApiCallback<GetOtherResponse>(this, null) {
                @Override
                public void onSuccess(int requestId, GetOtherResponse response) {
                    // With a null record the fields keep their layout state. Type and cost are
                    // turned into text by concatenation with an empty string.
                    OtherInfo info = response.getOther();
                    otherInfo = info;
                    if (info != null) {
                        typeSetting.setContent(info.type + "");
                        dateSetting.setContent(info.date);
                        costSetting.setContent(info.cost + "");
                        // Remark is only written when non-empty; onActivityResult also clears it.
                        if(!TextUtils.isEmpty(info.remark)) {
                            remarkEdit.setText(info.remark);
                        }
                    }
                }
            }, "OtherDetailActivity");
        }
    }

    @Override
    public void initListener() {
        // All four fields are made non-focusable, so the screen only displays data; changes go
        // through the update menu item.
        dateSetting.setTxtFocusable(false);
        costSetting.setTxtFocusable(false);
        typeSetting.setTxtFocusable(false);
        remarkEdit.setFocusable(false);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK with data is accepted whatever the request code; this screen only starts
        // request 100.
        if (resultCode == RESULT_OK && data != null) {
            OtherInfo info = data.getParcelableExtra("otherInfo");
            otherInfo = info;
            // Marks that the caller's list must reload, even if the returned record is null.
            needRefresh = true;
            if (info != null) {
                typeSetting.setContent(info.type + "");
                dateSetting.setContent(info.date);
                costSetting.setContent(info.cost + "");
                if(!TextUtils.isEmpty(info.remark)) {
                    remarkEdit.setText(info.remark);
                } else {
                    remarkEdit.setText("");
                }
            }
        }
    }

   @Override
   public void onBackPressed()
   {
       // Only after an edit does the caller get RESULT_OK with "needRefresh" true.
       if(needRefresh) {
           Intent intent = new Intent();
           intent.putExtra("needRefresh", true);
           setResult(RESULT_OK, intent);
           finish();
       }
       else {
           finish();
       }
       super.onBackPressed();
   }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_affair_update, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_update) {
            // Sends the current record under the same "otherInfo" key that onActivityResult reads
            // back.
            Intent intent = new Intent(OtherDetailActivity.this, AddOtherActivity.class);
            intent.putExtra("otherInfo", otherInfo);
            startActivityForResult(intent, 100);
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showDeleteDialog()
    {
        LosDialogFragment.Builder builder = new LosDialogFragment.Builder();
        builder.setMessage("是否删除该项目？");
        builder.setRightButtonText("确定");
        builder.setLeftButtonText("取消");
        builder.setListener(new LosDialogFragment.ButtonListener()
        {
            @Override
            public void onConfirm()
            {
                // With no network the confirm returns without a message.
                if(!NetworkUtil.isNetworkAvailable()) {
                    return;
                }
                // The delete call needs the default vehicle's id from the session along with the
                // record id.
                VehicleInfo info = VehicleManager.getInstance().getVehicle();
                if(info == null) {
                    ToastUtils.show("session中没有默认车辆");
                    return;
                }

                if(otherInfo == null) {
                    return;
                }
                // The loading dialog goes up before the request is sent.
                LoadingDialogHelper.show(OtherDetailActivity.this);
                VehicleAffairApi.deleteOther(info.getVehicleid(), otherInfo.id, new ApiCallback<ApiResponseBean>(OtherDetailActivity.this) {
                    @Override
                    public void onSuccess(int requestId, ApiResponseBean response) {
                        ToastUtils.show("删除其他信息成功");
                        Intent intent = new Intent();
                        // Success finishes with RESULT_OK so the caller can react to the removal.
                        setResult(RESULT_OK);
                        intent.putExtra("needRefresh", true);
                        finish();
                    }

                    @Override
                    public void onFailed(int requestId, Response<ApiResponseBean> response) {
                        // Base failure handling runs first; the screen stays open after the
                        // failure toast.
                        super.onFailed(requestId, response);
                        ToastUtils.show("删除其他信息失败");
                    }
                }, "OtherDetailActivity");
            }

            @Override
            public void onCancel()
            {
                if(confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }
        });
        confirmDialog = builder.build();
        confirmDialog.show(getSupportFragmentManager(), "");
    }
}
