/*
 * Loads the enterprise's vehicle-use approval settings through the presenter and shows four of its
 * flags as switches. Tapping the save menu item builds a new config from the current switch states
 * and the session's enterprise id, and passes it to the presenter to be stored.
 */
package com.pelnotro.vcars.me.activity;

import android.view.Menu;
import android.view.MenuItem;

import c.l.a.e.session.SessionManager;
import app.data.remote.UseVehicleConfigService;
import app.vehicle.presenter.UseVehicleConfigPresenter;
import app.fleet.view.UseConfigView;

import com.pelnotro.vcars.api.carme.entity.ApproveCommentEnum;
import com.pelnotro.vcars.api.carme.entity.ApproveEmptyEnum;
import com.pelnotro.vcars.api.carme.entity.ApproveSelfEnum;
import com.pelnotro.vcars.api.carme.entity.ApprovemAllocationEnum;
import com.pelnotro.vcars.api.carme.entity.UseVehicleConfig;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.view.SwitchSettingItemView;
import com.pelnotro.vcars.me.R;

/**
 * 审批设置
 */
public class ApproveUseCarSettingActivity extends BaseMvpActivity<UseVehicleConfigService, UseConfigView, UseVehicleConfigPresenter>
    implements UseConfigView {

    public SwitchSettingItemView emptyApproveSwitch;
    public SwitchSettingItemView selfApproveSwitch;
    public SwitchSettingItemView commentSwitch;
    public SwitchSettingItemView allocationSwitch;

    @Override
    public void initData() {
        // The switches keep their layout defaults until showUseConfig receives the loaded config.
        presenter.loadUseVehicleConfig();
    }

    @Override
    public void initView() {
        emptyApproveSwitch = findViewById(R.id.view_approve_empty);
        selfApproveSwitch = findViewById(R.id.view_approve_self);
        commentSwitch = findViewById(R.id.view_approve_comment);
        allocationSwitch = findViewById(R.id.view_approve_allocation);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_approve_usecar_setting;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the edit menu, whose info_save item triggers saveConfig.
        getMenuInflater().inflate(R.menu.me_info_edit_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.info_save) {
            saveConfig();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void saveConfig() {
        // A fresh config is built rather than the loaded one, so only the id and the four flags
        // set below are filled in.
        UseVehicleConfig config = new UseVehicleConfig();
        // The enterprise id from the session is used as the config id, which ties the settings to
        // the current enterprise.
        config.setId(SessionManager.getInstance().getEnterpriseId());
        ApproveEmptyEnum approveEmptyEnum = emptyApproveSwitch.isChecked()?ApproveEmptyEnum.YES:ApproveEmptyEnum.NO;
        config.setAllowapprovalnull(approveEmptyEnum.id);

        ApproveSelfEnum approveSelfEnum = selfApproveSwitch.isChecked()?ApproveSelfEnum.YES:ApproveSelfEnum.NO;
        config.setAllowselfapproval(approveSelfEnum.id);

        ApproveCommentEnum approveCommentEnum = commentSwitch.isChecked()?ApproveCommentEnum.OPEN:ApproveCommentEnum.CLOSE ;
        config.setAllowdriverevaluate(approveCommentEnum.id);
        // The allocation switch is written with the comment enum's OPEN and CLOSE ids.
        config.setOnlymanagerdistribution((allocationSwitch.isChecked()?ApproveCommentEnum.OPEN:ApproveCommentEnum.CLOSE).id);
        presenter.saveUseVehicleConfig(config);
    }

    @Override
    public void showUseConfig(UseVehicleConfig config) {
        // A null config leaves every switch in its current state.
        if (config == null) {
            return;
        }
        emptyApproveSwitch.setSwitchChecked(config.getAllowapprovalnull() == ApproveEmptyEnum.YES.id);
        selfApproveSwitch.setSwitchChecked(config.getAllowselfapproval() == ApproveSelfEnum.YES.id);
        commentSwitch.setSwitchChecked(config.getAllowdriverevaluate() == ApproveCommentEnum.OPEN.id);
        // A switch is checked only when the stored value equals that enum's YES or OPEN id; any
        // other value shows it as off.
        allocationSwitch.setSwitchChecked(config.getOnlymanagerdistribution() == ApprovemAllocationEnum.OPEN.id);
    }

    @Override
    public UseVehicleConfigPresenter createPresenter() {
        return new UseVehicleConfigPresenter(this);
    }
}
