/*
 * Drives OrganizationManageActivity under Robolectric against the stand's backend. open builds a
 * fresh MeStand with the given roles, flags the colleague as a driver and waits until the main
 * fragment shows the organisation name. Tests then feed picked users back through
 * onActivityResult, tap buttons or call the presenter's model directly. They check both the
 * fragment's text views and the roles and fields the backend keeps for stand.user and
 * stand.colleague. The last two tests refuse or restrict backend calls and check that each Rx
 * stream still ends without an error and that the other answer survives.
 */
package com.pelnotro.vcars.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.pelnotro.vcars.api.carme.entity.ManagerInfo;
import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.me.MeStand;
import com.pelnotro.vcars.me.MeTest;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.trip.TripStand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

import app.data.remote.EnterpriseRepository;
import backend.Backend;
import backend.Me;
import backend.Trip;
import io.reactivex.observers.TestObserver;

/** The organisation's home: its managers and counts, handing roles on, leaving. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationManageActivityTest extends MeTest {

    /**
     * Waiting for a non-empty organisation name, not just for the fragment, means the load has
     * answered before a test reads any other text view. Calling open() with no roles is what the
     * leave test relies on.
     */
    OrganizationManageActivity open(Integer... roles) throws Exception {
        stand = new MeStand(roles);
        // The colleague is flagged as a driver before the activity is built, so the counts it
        // loads already include that flag.
        stand.colleague.addProperty("isdriver", true);
        OrganizationManageActivity activity = Robolectric.buildActivity(OrganizationManageActivity.class).setup().get();
        TripStand.until(() -> activity.mainFragment != null && activity.mainFragment.organizationNameText != null
                && activity.mainFragment.organizationNameText.length() > 0);
        return activity;
    }

    /**
     * Builds the result a user picker returns: a UserItem with only userid and name set, under the
     * organization_user extra that PickerTest also reads back.
     */
    static Intent picked(String userid, String name) {
        UserItem user = new UserItem();
        user.userid = userid;
        user.name = name;
        return new Intent().putExtra("organization_user", user);
    }

    @Test
    public void showsTheManagersAndCounts() throws Exception {
        OrganizationManageActivity activity = open(1);
        // With role 1 the user 张三 shows as the main admin, and the counts read one driver and no
        // admins.
        assertEquals("张三", activity.mainFragment.mainAdminNameText.getText().toString());
        assertEquals("1", activity.mainFragment.driverCountText.getText().toString());
        assertEquals("0", activity.mainFragment.adminCountText.getText().toString());
        assertEquals("易行科技", activity.mainFragment.organizationNameText.getText().toString());
    }

    @Test
    public void theMainAdminHandsTheRoleOn() throws Exception {
        OrganizationManageActivity activity = open(1);
        // The result goes straight to onActivityResult instead of through a started picker.
        // Afterwards role 1 has moved from the user to the colleague, the user is left with no
        // roles, and the fragment shows 李四.
        activity.onActivityResult(20497, Activity.RESULT_OK, picked("u2", "李四"));
        TripStand.until(() -> Me.roles(stand.colleague).contains(1));
        assertTrue(Me.roles(stand.user).isEmpty());
        TripStand.until(() -> "李四".equals(activity.mainFragment.mainAdminNameText.getText().toString()));
    }

    @Test
    public void theCarLeadersAreSetApart() throws Exception {
        OrganizationManageActivity activity = open(1);
        // Two request codes set two roles. 20480 gives the colleague role 3, and 20481 gives the
        // user role 4 next to role 1. The final two asserts check that neither assignment touched
        // the other person's roles.
        activity.onActivityResult(20480, Activity.RESULT_OK, picked("u2", "李四"));
        TripStand.until(() -> Me.roles(stand.colleague).contains(3));
        TripStand.until(() -> "李四".equals(activity.mainFragment.publicCarLeaderNameText.getText().toString()));
        activity.onActivityResult(20481, Activity.RESULT_OK, picked("u1", "张三"));
        TripStand.until(() -> Me.roles(stand.user).contains(4));
        assertEquals(Arrays.asList(1, 4), Me.roles(stand.user));
        assertEquals(Arrays.asList(3), Me.roles(stand.colleague));
    }

    @Test
    public void afterClosingADepartmentANewOneIsAddedUnderTheCompany() throws Exception {
        OrganizationManageActivity activity = open(1);
        // Tapping the first row and then close brings the view back to the company. The add button
        // then starts a screen whose baseDepartment is the company e1.
        MeStand.tap(activity.mainFragment.recyclerView, 0);
        activity.closeButton.performClick();
        activity.departmentAddButton.performClick();
        OrganizationItem parent = shadowOf(activity).getNextStartedActivity().getParcelableExtra("baseDepartment");
        assertEquals("e1", parent.id);
    }

    @Test
    public void aMemberLeavesTheEnterprise() throws Exception {
        // Opened with no roles; confirming leaveenterpriseDialog finishes the activity and blanks
        // the user's enterpriseid on the backend.
        OrganizationManageActivity activity = open();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.me_ordinary_leaveenterprise_item));
        MeStand.confirm(activity.getSupportFragmentManager(), "leaveenterpriseDialog");
        TripStand.until(activity::isFinishing);
        assertEquals("", Trip.text(stand.user, "enterpriseid"));
    }

    @Test
    public void aRefusedLeaveDissolveOrHandOverEndsWithoutAnError() throws Exception {
        // The model is called directly. Leave runs while the user still holds role 1, and the last
        // assert shows it did not take them out of e1. Roles are then emptied before dissolve and
        // hand-over, and all three streams must terminate with no error.
        EnterpriseRepository model = open(1).presenter.model;
        TestObserver<Boolean> leave = model.leaveEnterprise().test();
        TripStand.until(leave::isTerminated);
        stand.user.add("roles", new JsonArray());
        TestObserver<Boolean> dissolve = model.dissolveEnterprise().test();
        TestObserver<Boolean> handOver = model.editManager(new ManagerInfo()).test();
        TripStand.until(() -> dissolve.isTerminated() && handOver.isTerminated());
        leave.assertNoErrors();
        dissolve.assertNoErrors();
        handOver.assertNoErrors();
        assertEquals("e1", Trip.text(stand.user, "enterpriseid"));
    }

    @Test
    public void aRefusedOrganisationOrManagerListLeavesTheOtherAnswer() throws Exception {
        // The original organisation route is kept so it can be put back after being refused. The
        // activity must still show the managers' answer with 张三.
        stand = new MeStand(1);
        Backend.Route organisation = stand.backend.routes.get("/organization/get");
        stand.refuse("/organization/get");
        OrganizationManageActivity activity = Robolectric.buildActivity(OrganizationManageActivity.class).setup().get();
        TripStand.until(() -> activity.mainFragment != null && activity.mainFragment.mainAdminNameText != null);
        assertEquals("张三", activity.mainFragment.mainAdminNameText.getText().toString());
        // The roles are swapped: organisation is restored and managers refused.
        // loadOrganizationAndManagers must finish without error and still store the organisation's
        // name.
        stand.backend.route("/organization/get", organisation);
        stand.refuse("/organization/getmanagers");
        TestObserver<Object> load = activity.presenter.model.loadOrganizationAndManagers("e1").test();
        TripStand.until(load::isTerminated);
        load.assertNoErrors();
        assertEquals("易行科技", activity.presenter.model.organization.name);
    }
}
