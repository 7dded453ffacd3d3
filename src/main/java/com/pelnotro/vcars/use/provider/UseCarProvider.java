/*
 * Implements the use-car service that other modules reach through the ARouter path /usecar/main,
 * turning each call into a screen launch or a fragment. Most methods pass their arguments straight
 * to an activity's static launcher. openUseCarHome picks the licence screen's mode by comparing
 * the requested user with the signed-in session's userid. A fragment reference is kept between
 * attach and detach calls, while getUseCarFragment builds a new fragment each time and does not
 * record it.
 */
package com.pelnotro.vcars.use.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelnotro.vcars.common.provider.IUseCarProvider;
import com.pelnotro.vcars.use.DrivingLicenceActivity;
import com.pelnotro.vcars.use.UseCarArrangeActivity;
import com.pelnotro.vcars.use.UseCarDetailActivity;
import com.pelnotro.vcars.use.UseCarRecordListActivity;
import com.pelnotro.vcars.use.fragment.MainUseCarFragment;

import c.l.a.e.session.SessionManager;

@Route(path = "/usecar/main", name = "用车服务")
public class UseCarProvider implements IUseCarProvider {

    /**
     * Set by attachUseCarFragment and cleared only when that same instance is detached.
     */
    public Fragment useCarFragment;

    @Override
    public void init(Context context) {

    }

    /**
     * 驾驶证: value is the user whose licence opens; only the signed-in user may change their own.
     */
    @Override
    public void openUseCarHome(Context context, String value) {
        // A null value counts as not own. The match is plain text equality with the session's
        // userid, so value "42" against userid "42" opens the changeable mode.
        boolean own = value != null && value.equals(SessionManager.getInstance().getSession().userid);
        DrivingLicenceActivity.launch(context, value, own ? DrivingLicenceActivity.typeChangeable : DrivingLicenceActivity.typeUnchangeable);
    }

    @Override
    public Fragment getUseCarFragment() {
        return MainUseCarFragment.newInstance();
    }

    @Override
    public void attachUseCarFragment(@NonNull Fragment fragment) {
        useCarFragment = fragment;
    }

    @Override
    public void detachUseCarFragment(@NonNull Fragment fragment) {
        // Identity check: detaching a fragment other than the stored one leaves the reference
        // alone, so a late detach of an old fragment cannot clear a newer one.
        if (useCarFragment == fragment) {
            useCarFragment = null;
        }
    }

    @Override
    public void openUseCarRecords(Context context) {
        UseCarRecordListActivity.start(context);
    }

    @Override
    public void openUseCarDetail(Context context, String value) {
        UseCarDetailActivity.start(context, value);
    }

    /**
     * 用车安排 of a vehicle: its id, brand id, plate, brand, series and department.
     */
    @Override
    public void openUseCarApply(Context context, String from, String to, String profile, String startTime, String endTime, String isDetail) {
        // All six strings are passed through in order and unchecked.
        UseCarArrangeActivity.launch(context, from, to, profile, startTime, endTime, isDetail);
    }
}
