/*
 * Tests for organization editing as user u1 in role 1. The tests add, move and delete departments,
 * add a member by phone number, add and remove an admin, and add a driver. Each test checks the
 * MeStand backend's tables and user records, not the screens. Department screens are opened with
 * OrganizationItem extras built by department(). Pickers the screens start are answered with
 * receiveResult, using intents from PickerTest. The driver screen is handed its result with
 * onActivityResult.
 */
package com.pelnotro.vcars.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelnotro.vcars.api.carme.entity.OrganizationItem;
import com.pelnotro.vcars.me.MeStand;
import com.pelnotro.vcars.me.MeTest;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.trip.TripStand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Me;
import backend.Trip;

/** Departments, members, admins and drivers, as an admin changes them. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationEditTest extends MeTest {

    @Before
    public void setUp() throws Exception {
        // The stand is assigned to MeTest's field, so its backend is stopped after each test.
        stand = new MeStand(1);
    }

    /**
     * This builds an item carrying only an id and a name, enough for the edit screen's extras.
     */
    static OrganizationItem department(String id, String name) {
        OrganizationItem item = new OrganizationItem();
        item.id = id;
        item.name = name;
        return item;
    }

    /**
     * Opens the editor for an existing department, with the enterprise root e1 as its parent.
     */
    static OrganizationDepartmentEditInfoActivity edit(OrganizationItem department) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrganizationDepartmentEditInfoActivity.class)
                .putExtra("departmentItem", department).putExtra("baseDepartment", department("e1", "易行科技"));
        return Robolectric.buildActivity(OrganizationDepartmentEditInfoActivity.class, intent).setup().get();
    }

    @Test
    public void aDepartmentIsAddedUnderItsParent() throws Exception {
        // Without a departmentItem the screen creates a department; the baseDepartment d1 becomes
        // its parent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrganizationDepartmentEditInfoActivity.class)
                .putExtra("baseDepartment", department("d1", "车队"));
        OrganizationDepartmentEditInfoActivity activity = Robolectric.buildActivity(OrganizationDepartmentEditInfoActivity.class, intent).setup().get();
        activity.nameEditText.setText("一分队");
        activity.saveButton.performClick();
        TripStand.until(activity::isFinishing);
        // The new department is found by name, because its id is assigned by the backend.
        JsonObject added = stand.backend.store.table("departments").values().stream()
                .filter(d -> Trip.text(d, "name").equals("一分队")).findFirst().get();
        assertEquals("d1", Trip.text(added, "pid"));
    }

    @Test
    public void aDepartmentIsMovedUnderTheParentPicked() throws Exception {
        // d2 starts under the root e1 in the backend, matching the pid on the edited item.
        stand.backend.store.table("departments").put("d2", Backend.json("id", "d2", "pid", "e1", "name", "调度", "enterpriseid", "e1"));
        OrganizationItem edited = department("d2", "调度");
        edited.pid = "e1";
        OrganizationDepartmentEditInfoActivity activity = edit(edited);
        activity.baseDepartmentEditText.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The picker intent is answered with PickerTest's department, and the save then moves d2
        // under d1.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, PickerTest.department(started));
        activity.saveButton.performClick();
        TripStand.until(activity::isFinishing);
        assertEquals("d1", Trip.text(stand.backend.store.table("departments").get("d2"), "pid"));
    }

    @Test
    public void aDepartmentWithMembersIsNotDeleted() throws Exception {
        OrganizationDepartmentEditInfoActivity activity = edit(department("d1", "车队"));
        // The presenter is called directly; d1 still holds member u2, so the backend must refuse
        // the delete.
        activity.presenter.deleteDepartment("d1");
        TripStand.until(() -> "请先移出部门成员".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stand.backend.store.table("departments").containsKey("d1"));
    }

    @Test
    public void aMemberIsAddedByPhoneNumber() throws Exception {
        OrganizationPersonEditeInfoActivity activity = Robolectric.buildActivity(OrganizationPersonEditeInfoActivity.class).setup().get();
        activity.departmentEdit.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The picked department becomes the member's department, which is d1 below.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, PickerTest.department(started));
        activity.nameEdit.setText("王五");
        activity.phoneEdit.setText("13800000003");
        activity.emailEdit.setText("wangwu@example.com");
        activity.saveButton.performClick();
        TripStand.until(activity::isFinishing);
        // The new member is looked up by phone number, because the backend assigns the user id.
        JsonObject added = Me.byPhone(stand.backend, "13800000003");
        assertEquals("e1", Trip.text(added, "enterpriseid"));
        assertEquals("d1", Trip.text(added, "departmentid"));
        assertEquals("王五", Trip.text(added, "fullname"));
    }

    @Test
    public void anAdminIsAddedAndRemoved() throws Exception {
        OrganizationOrdinaryAdminListActivity activity = Robolectric.buildActivity(OrganizationOrdinaryAdminListActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.me_ordinary_admin_add_item));
        Intent started = shadowOf(activity).getNextStartedActivity();
        OrganizationActivity picker = PickerTest.organisation(started);
        // The root lists its department 车队, its member 张三 and a footer.
        MeStand.tap(picker.findViewById(R.id.recview_me_organization_list), 1);
        // The picker's result intent is passed to the admin list unchanged.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        TripStand.until(() -> activity.adminAdapter.getItemCount() == 1);
        // Making u1 an admin adds role 2 to its roles, and removing the admin takes it away.
        assertTrue(Me.roles(stand.user).contains(2));
        activity.presenter.removeManager(activity.adminAdapter.getItems().get(0));
        TripStand.until(() -> !Me.roles(stand.user).contains(2));
    }

    @Test
    public void aDriverIsAdded() throws Exception {
        OrganizationDriverManageListActivity activity = Robolectric.buildActivity(OrganizationDriverManageListActivity.class).setup().get();
        // The picked user u2 is handed in under request code 20489.
        activity.onActivityResult(20489, Activity.RESULT_OK, OrganizationManageActivityTest.picked("u2", "李四"));
        TripStand.until(() -> activity.driverListAdapter.getItemCount() == 1);
        assertTrue(Me.flag(stand.colleague, "isdriver"));
        // Only the picked colleague is marked as a driver, and the current user stays unmarked.
        assertFalse(Me.flag(stand.user, "isdriver"));
    }
}
