/*
 * Covers the enterprise and private vehicle screens against a stand with role 1. The stand holds
 * enterprise car v1, car v2 created with u1 as fourth argument, and telematics that list only the
 * box SN9. The helpers build a VehicleInfo holding just an id, start an edit activity with
 * vehicle_edit_type and vehicleinfo extras, and find a backend vehicle by plate, because added
 * cars get ids the test does not choose. Tests act through the UI or call the presenter directly,
 * then read the backend's vehicles table, using Trip.serial for the bound box.
 */
package com.pelnotro.vcars.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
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
import backend.Trip;

/** The enterprise's and the user's own vehicles: lists, adding, boxes. */
@RunWith(RobolectricTestRunner.class)
public class VehicleTest extends MeTest {

    @Before
    public void setUp() throws Exception {
        stand = new MeStand(1);
        stand.vehicle("v1", "沪A12345", null);
        stand.vehicle("v2", "沪B67890", null, "u1");
        stand.telematics("{'SN9': {'trips': []}}");
    }

    static VehicleInfo info(String id) {
        VehicleInfo vehicle = new VehicleInfo();
        vehicle.vehicleid = id;
        return vehicle;
    }

    <T extends android.app.Activity> T edit(Class<T> type, int editType, VehicleInfo vehicle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("vehicle_edit_type", editType).putExtra("vehicleinfo", vehicle);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Scans every vehicle row and returns the first with that plate, or null when none matches.
     */
    JsonObject byPlate(String plate) {
        return stand.backend.store.table("vehicles").values().stream()
                .filter(v -> plate.equals(Trip.text(v, "platenumber"))).findFirst().orElse(null);
    }

    @Test
    public void theEnterpriseListHoldsItsCarsAndOneIsDeleted() throws Exception {
        VehicleManagerActvity activity = Robolectric.buildActivity(VehicleManagerActvity.class).setup().get();
        // Only v1 shows in the enterprise list. A long click plus confirming delDialog removes it
        // from the adapter and deletes v1 on the backend.
        TripStand.until(() -> activity.vehicleAdapter.getItemCount() == 1);
        activity.onItemLongClick(activity.vehicleAdapter.getItems().get(0), 0);
        MeStand.confirm(activity.getSupportFragmentManager(), "delDialog");
        TripStand.until(() -> activity.vehicleAdapter.getItemCount() == 0);
        assertNull(stand.backend.store.table("vehicles").get("v1"));
    }

    @Test
    public void anEnterpriseCarIsAddedByItsPlate() throws Exception {
        // Code 20482 opens the form with no vehicle. Row 2 of its list is tapped before typing
        // C88888, and the stored car's plate is 沪C88888, belonging to e1.
        EditVehicleInfoActivity activity = edit(EditVehicleInfoActivity.class, 20482, null);
        MeStand.tap(activity.findViewById(R.id.recy_list_view), 2);
        activity.editText.setText("C88888");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.me_edit_confirm));
        TripStand.until(activity::isFinishing);
        assertEquals("e1", Trip.text(byPlate("沪C88888"), "enterpriseid"));
    }

    @Test
    public void aScannedBoxTheTelematicsKnowIsBoundAndAnotherRefused() throws Exception {
        EditVehicleInfoActivity activity = edit(EditVehicleInfoActivity.class, 20483, info("v1"));
        // SN0 is not among the telematics' boxes, so the toast reports an invalid device and the
        // form stays open.
        activity.editText.setText("SN0");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.me_edit_confirm));
        TripStand.until(() -> "设备号无效，请确认输入序列号无误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A real CaptureActivity turns the decoded text SN9 into its result intent. That intent is
        // handed to the form under the same 20483 code, and confirming then binds SN9 to v1.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        scanner.onHandleDecodeInteraction("SN9");
        activity.onActivityResult(20483, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.me_edit_confirm));
        TripStand.until(activity::isFinishing);
        assertEquals("SN9", Trip.serial(stand.backend.store.table("vehicles").get("v1")));
    }

    @Test
    public void aBoxOnAnotherCarMovesOnlyWithTheSmsCode() throws Exception {
        // SN9 is placed on v2, and v2 is made an e1 car with an empty userid; moving the box to v1
        // then needs an SMS code.
        stand.backend.store.table("vehicles").get("v2").add("devices", Backend.GSON.toJsonTree(
                java.util.Collections.singletonList(Backend.json("deviceid", "SN9"))));
        stand.backend.store.table("vehicles").get("v2").addProperty("userid", "");
        stand.backend.store.table("vehicles").get("v2").addProperty("enterpriseid", "e1");
        EditVehicleInfoActivity activity = edit(EditVehicleInfoActivity.class, 20483, info("v1"));
        // The presenter is called directly with code 000000, which the stand rejects. The toast
        // reports a wrong code, SN9 stays on v2 and v1 has no box.
        activity.presenter.updateDevice("v1", "SN9", "13800000001", "000000");
        TripStand.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("SN9", Trip.serial(stand.backend.store.table("vehicles").get("v2")));
        assertNull(Trip.serial(stand.backend.store.table("vehicles").get("v1")));
    }

    @Test
    public void thePrivateListHoldsOwnAndSharedCarsAndASharedOneIsDropped() throws Exception {
        // v3 is owned by u2 and lists u1 in authusers. The private list therefore holds v2 with
        // authtype 1 first and v3 with authtype 2 second.
        JsonObject shared = stand.vehicle("v3", "沪D11111", null, "u2");
        shared.add("authusers", Backend.GSON.toJsonTree(java.util.Collections.singletonList("u1")));
        PrivateVehicleManagerActvity activity = Robolectric.buildActivity(PrivateVehicleManagerActvity.class).setup().get();
        TripStand.until(() -> activity.adapter.getItemCount() == 2);
        assertEquals(1, activity.adapter.getItems().get(0).authtype);
        assertEquals(2, activity.adapter.getItems().get(1).authtype);
        // Deleting the shared car only drops u1 from its authusers; v3 itself stays on the
        // backend.
        activity.onItemLongClick(activity.adapter.getItems().get(1), 1);
        MeStand.confirm(activity.getSupportFragmentManager(), "delDialog");
        TripStand.until(() -> activity.adapter.getItemCount() == 1);
        assertEquals(0, shared.getAsJsonArray("authusers").size());
        assertTrue(stand.backend.store.table("vehicles").containsKey("v3"));
    }

    @Test
    public void aPrivateCarIsAddedAndItsBoxBound() throws Exception {
        // The private add form stores the new car with userid u1.
        EditPrivateVehicleInfoActivity add = edit(EditPrivateVehicleInfoActivity.class, 20482, null);
        MeStand.tap(add.findViewById(R.id.recy_list_view), 2);
        add.editText.setText("E22222");
        add.onOptionsItemSelected(new RoboMenuItem(R.id.me_edit_confirm));
        TripStand.until(add::isFinishing);
        JsonObject added = byPlate("沪E22222");
        assertEquals("u1", Trip.text(added, "userid"));

        // The new car's id is read back from the backend to open the bind form with 20483.
        EditPrivateVehicleInfoActivity bind = edit(EditPrivateVehicleInfoActivity.class, 20483, info(Trip.text(added, "vehicleid")));
        bind.editText.setText("SN9");
        bind.onOptionsItemSelected(new RoboMenuItem(R.id.me_edit_confirm));
        TripStand.until(bind::isFinishing);
        assertEquals("SN9", Trip.serial(added));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void anEnterpriseCarsDetailsAreShownAndItsDepartmentAndDriverSet() throws Exception {
        // The detail screen is ready once the plate appears. The department click starts the
        // picker; that intent is run through PickerTest.department, and its result is fed back
        // with receiveResult.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAndDetailVehicleActivity.class).putExtra("vehicleid", "v1");
        AddAndDetailVehicleActivity activity = Robolectric.buildActivity(AddAndDetailVehicleActivity.class, intent).setup().get();
        TripStand.until(() -> "沪A12345".equals(activity.plateText.getText().toString()));
        activity.findViewById(R.id.rl_department).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, PickerTest.department(started));
        // The picked department's name 车队 lands on v1's backend row.
        TripStand.until(() -> "车队".equals(Trip.text(stand.backend.store.table("vehicles").get("v1"), "departmentname")));
        // The colleague's JSON becomes the SimpleUserInfo a driver picker returns. Delivering it
        // under 20489 gives v1 a driver object with userid u2.
        SimpleUserInfo driver = Backend.GSON.fromJson(stand.colleague, SimpleUserInfo.class);
        activity.onActivityResult(20489, Activity.RESULT_OK, new Intent().putExtra("driverUserInfo", driver));
        TripStand.until(() -> stand.backend.store.table("vehicles").get("v1").get("driver").isJsonObject());
        assertEquals("u2", Trip.text(stand.backend.store.table("vehicles").get("v1").getAsJsonObject("driver"), "userid"));
    }
}
