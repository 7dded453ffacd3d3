/*
 * Registers with ARouter under "/me/main" and implements IMeProvider, so other modules can reach
 * this module's screens without referring to its activity classes. Each method forwards its
 * arguments to one start helper or intent and passes request codes through unchanged, so results
 * come back to the caller's activity. Only openMeAbout checks state first: it reads the enterprise
 * id from SessionManager and opens nothing when that id is empty. getMeFragment returns a new
 * MainMeFragment on every call.
 */
package com.pelnotro.vcars.me.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import c.l.a.e.session.SessionManager;
import log.KLog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.me.activity.AddAndDetailVehicleActivity;
import com.pelnotro.vcars.me.activity.AddOrDetailPrivateVehicleActivity;
import com.pelnotro.vcars.me.activity.CarSelectActivity;
import com.pelnotro.vcars.me.activity.CreateCompanyVerificationActivity;
import com.pelnotro.vcars.me.activity.DriverListActivity;
import com.pelnotro.vcars.me.activity.OrganizationActivity;
import com.pelnotro.vcars.me.activity.PersonalCenterActivity;
import com.pelnotro.vcars.me.activity.PrivateVehicleManagerActvity;
import com.pelnotro.vcars.me.activity.VehicleManagerActvity;
import com.pelnotro.vcars.me.fragment.MainMeFragment;

@Route(path = "/me/main", name = "我的服务")
public class MeProvider implements IMeProvider {

    /**
     * Nothing to set up here; the method only satisfies the provider interface.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * The requestCode goes to OrganizationActivity unchanged, so the result arrives in this
     * activity's onActivityResult under that code.
     */
    @Override
    public void openProfileForResult(final Activity activity, final int requestCode) {
        OrganizationActivity.startOrganizationSelectUser(activity, requestCode);
    }

    /**
     * Opens the same screen as openMeAccountPage, the private-vehicle add/detail activity, keyed
     * by the given vehicle id.
     */
    @Override
    public void openMeWebPage(Context context, String vehicleUuid) {
        AddOrDetailPrivateVehicleActivity.startWithVehicleId(context, vehicleUuid);
    }

    /**
     * Same target as openMeSubPage; the argument is passed through as the vehicle id.
     */
    @Override
    public void openMeDetail(Context context, String vsinCode) {
        AddAndDetailVehicleActivity.startWithVehicleId(context, vsinCode);
    }

    @Override
    public void openMeSetting(Context context, String name) {
        PersonalCenterActivity.start(context, name);
    }

    /**
     * An empty or null enterprise id means the user belongs to no enterprise. In that case only a
     * warning is logged and no screen opens, so callers must check membership themselves.
     */
    @Override
    public void openMeAbout(Context context) {
        if (TextUtils.isEmpty(SessionManager.getInstance().getEnterpriseId())) {
            KLog.warn("当前操作,用户不属于任何企业,请进行逻辑判断后,在操作");
        } else {
            VehicleManagerActvity.start(context);
        }

    }

    @Override
    public Fragment getMeFragment() {
        return MainMeFragment.newInstance();
    }

    @Override
    public void openMeSettingsForResult(Activity activity, int requestCode, boolean editor, String organName) {
        OrganizationActivity.startOrganizationSelectMySelf(activity, editor, organName, requestCode);
    }

    @Override
    public void openMeHome(Context context) {
        // A company is created with an activation code, checked first.
        context.startActivity(new Intent(context, CreateCompanyVerificationActivity.class));
    }

    @Override
    public void openMeAccountPage(Activity activity, String vehicleUuid) {
        AddOrDetailPrivateVehicleActivity.startWithVehicleId(activity, vehicleUuid);
    }

    @Override
    public void openMeMessages(Context context) {
        PrivateVehicleManagerActvity.start(context);
    }

    /**
     * The vehicle, the enabled flag and the list position are forwarded as they are with the
     * request code, so the caller can match the result to the item it came from.
     */
    @Override
    public void openVehicleEditor(final Activity activity, final int requestCode, VehicleInfo vehicle, boolean enabled, int position) {
        CarSelectActivity.launch(activity, requestCode, vehicle, enabled, position);
    }

    @Override
    public void openMeListForResult(Activity activity, int requestCode) {
        DriverListActivity.start(activity, requestCode);
    }

    @Override
    public void openMeSubPage(Activity activity, String vehicleUuid) {
        AddAndDetailVehicleActivity.startWithVehicleId(activity, vehicleUuid);

    }
}
