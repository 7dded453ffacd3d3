/*
 * Runs the vehicle-sharing and licence screens against a stand whose vehicle v2 has plate 沪B67890
 * and fourth argument u1. One test sends a share invitation from VehicleAuthorizeManagerActivity,
 * reloads the shared-user list through the presenter and then cancels the share. The other two
 * open VehicleLicenceDiscActivity for v2 with authtype 1: once with no licence stored on the
 * backend, and once with a stored licence that is edited.
 */
package com.pelnotro.vcars.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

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

/** A private car shared with another user, and its licence. */
@RunWith(RobolectricTestRunner.class)
public class VehicleShareTest extends MeTest {

    @Before
    public void setUp() throws Exception {
        stand = new MeStand();
        stand.vehicle("v2", "沪B67890", null, "u1");
    }

    @Test
    public void theOwnerSharesTheCarAndTakesItBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleAuthorizeManagerActivity.class).putExtra("vehicleID", "v2");
        VehicleAuthorizeManagerActivity activity = Robolectric.buildActivity(VehicleAuthorizeManagerActivity.class, intent).setup().get();
        // The invitation goes to a phone and name that no stand user has; the toast confirms it
        // was sent.
        activity.phoneEdit.setText("13800000009");
        activity.nameEdit.setText("赵六");
        activity.sendButton.performClick();
        TripStand.until(() -> "授权邀请已发送,等待好友通过验证".equals(ShadowToast.getTextOfLatestToast()));
        // loadAuthList is called directly after the toast, so the adapter picks up the new
        // invitee.
        activity.presenter.loadAuthList("v2");
        TripStand.until(() -> activity.userAdapter.getItemCount() == 1);
        assertEquals("赵六", activity.userAdapter.getItems().get(0).username);
        // Both sides are checked: the adapter shows 赵六, and v2's backend row holds one authusers
        // entry.
        assertEquals(1, stand.backend.store.table("vehicles").get("v2").getAsJsonArray("authusers").size());
        // Cancelling by the item's authid empties the auths table and removes the entry from v2's
        // authusers again.
        activity.presenter.cancelAuth(activity.userAdapter.getItems().get(0).authid);
        TripStand.until(() -> stand.backend.store.table("auths").isEmpty());
        assertEquals(0, stand.backend.store.table("vehicles").get("v2").getAsJsonArray("authusers").size());
    }

    @Test
    public void aNewLicenceAsksForItsDates() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleLicenceDiscActivity.class)
                .putExtra("vehicleid", "v2").putExtra("authtype", 1);
        VehicleLicenceDiscActivity activity = Robolectric.buildActivity(VehicleLicenceDiscActivity.class, intent).setup().get();
        EditText vin = activity.findViewById(R.id.edit_vin);
        // The form opens for editing once the backend says the car has no licence.
        TripStand.until(vin::isFocusable);
        // VIN and engine code are filled but no registration date. Saving therefore stops with the
        // 请先填写注册日期 toast, and no licence is written for v2.
        vin.setText("LSV0000000000001");
        ((EditText) activity.findViewById(R.id.edit_motorcode)).setText("M1");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.item_save));
        assertEquals("请先填写注册日期", ShadowToast.getTextOfLatestToast());
        assertFalse(stand.backend.store.table("licenses").containsKey("v2"));
    }

    @Test
    public void theLicenceIsShownEditedAndSavedForTheCheck() throws Exception {
        // The stored licence starts with verifystate 3; after the edit and save below, the test
        // expects verifystate 1.
        stand.backend.store.table("licenses").put("v2", Backend.json("vehicleid", "v2", "vin", "LSV0000000000001",
                "motorcode", "M1", "owner", "张三", "vehicletype", 1, "functiontype", 0, "licensedt", "2020-01-02",
                "awarddt", "2020-01-03", "verifystate", 3));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleLicenceDiscActivity.class)
                .putExtra("vehicleid", "v2").putExtra("authtype", 1);
        VehicleLicenceDiscActivity activity = Robolectric.buildActivity(VehicleLicenceDiscActivity.class, intent).setup().get();
        EditText vin = activity.findViewById(R.id.edit_vin);
        // The stored VIN appearing in the field shows that the licence has been loaded into the
        // form.
        TripStand.until(() -> "LSV0000000000001".equals(vin.getText().toString()));
        // The edit item is selected before the new VIN is typed and item_save is chosen. The
        // backend row then holds the new VIN and verifystate 1.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.item_edit));
        vin.setText("LSV0000000000002");
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.item_save));
        TripStand.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("LSV0000000000002", Trip.text(stand.backend.store.table("licenses").get("v2"), "vin"));
        assertEquals("1", Trip.text(stand.backend.store.table("licenses").get("v2"), "verifystate"));
    }
}
