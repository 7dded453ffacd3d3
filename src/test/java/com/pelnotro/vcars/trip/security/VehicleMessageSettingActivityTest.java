/*
 * Checks VehicleMessageSettingActivity, whose alert switches each store a numbered entry in the
 * stand's security table under the vehicle id. setUp seeds vehicle v1 and opens the activity.
 * open() waits until the vibration sensitivity seek bar reads 50, the sign that the settings have
 * loaded. kept() reads back what the backend stored, so the tests can compare what the switches
 * show with what the server holds, including after the activity is reopened.
 */
package com.pelnotro.vcars.trip.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnotro.vcars.trip.TripStand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The vehicle's alert and report settings, kept by the stand-in for the vehicle's box. */
@RunWith(RobolectricTestRunner.class)
public class VehicleMessageSettingActivityTest {

    TripStand stand;
    VehicleMessageSettingActivity activity;

    @Before
    public void setUp() throws Exception {
        stand = new TripStand();
        stand.vehicle("v1", "沪A12345", "SN1");
        activity = open();
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    VehicleMessageSettingActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleMessageSettingActivity.class)
                .putExtra("vehicleid", "v1").putExtra("carnum", "沪A12345");
        VehicleMessageSettingActivity opened = Robolectric.buildActivity(VehicleMessageSettingActivity.class, intent).setup().get();
        // A progress of 50 is the signal that the settings have loaded into the activity.
        TripStand.until(() -> opened.vibrateSensitivitySeekBar.getProgress() == 50);
        return opened;
    }

    String kept(int type) {
        JsonObject settings = stand.backend.store.table("security").get("v1");
        // Returns null when the vehicle has no settings row or the given type was never written.
        // For example, kept(4) is null after only types 3 and 8 were set. Otherwise it returns the
        // stored value as a string.
        return settings == null || !settings.has("" + type) ? null : settings.getAsJsonObject("" + type).get("value").getAsString();
    }

    @Test
    public void eachSwitchSetsItsOwnAlertAndShowsAgainOnReopening() throws Exception {
        activity.waterTemperatureSwitch.switchView.setChecked(true);
        activity.faultSwitch.switchView.setChecked(true);
        // Waits until both values have reached the backend and the fault switch is enabled before
        // the test goes on.
        TripStand.until(() -> "1".equals(kept(3)) && "1".equals(kept(8)) && activity.faultSwitch.switchView.isEnabled());
        // Setting two switches must not write any other type.
        assertEquals(null, kept(4));

        // A second activity reads the same backend, so its switches must show the stored state.
        VehicleMessageSettingActivity again = open();
        assertTrue(again.waterTemperatureSwitch.isChecked());
        assertFalse(again.chargingVoltageSwitch.isChecked());
        assertTrue(again.faultSwitch.isChecked());
    }

    @Test
    public void aRefusedChangeTurnsTheSwitchBack() throws Exception {
        // Emptying v1's device list makes the backend refuse the change. The test then expects the
        // refusal toast and the switch turned back off.
        stand.backend.store.table("vehicles").get("v1").add("devices", new JsonArray());
        activity.fireAlarmSwitch.switchView.setChecked(true);
        TripStand.until(() -> "该车辆未绑定设备".equals(ShadowToast.getTextOfLatestToast()));
        TripStand.until(() -> !activity.fireAlarmSwitch.isChecked());
    }
}
