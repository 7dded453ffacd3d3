/*
 * Drives AddFuelUpActivity with a location property set and fine-location permission granted, and
 * the form fills in a fuel price. It also drives GasStationMapActivity, whose result intent is
 * handed back to the form by hand. The first test saves a new fuel-up, then reopens it by id and
 * edits it. The second goes from the form's arrow to the map and back. setUp and tearDown set and
 * clear the property and start and stop a fresh AffairStand, so no record carries over between
 * tests.
 */
package com.pelnotro.vcars.affair;

import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 3: a fuel-up priced by where the car is, saved, then opened again and edited. */
@RunWith(RobolectricTestRunner.class)
public class AddFuelUpActivityTest {

    AffairStand stand;

    @Before
    public void setUp() throws Exception {
        stand = new AffairStand();
        // Gives the test a latitude,longitude pair in this system property; tearDown clears it
        // again so later tests run without it.
        System.setProperty("vcars.location", "31.23,121.47");
        // Grants fine location to the application so the form's location use is permitted under
        // Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        stand.backend.stop();
        System.clearProperty("vcars.location");
    }

    /**
     * Builds and sets up the form for vehicle v1. A null affairid opens a new record; an id opens
     * that stored record.
     */
    AddFuelUpActivity open(String affairid) {
        Intent intent = new Intent().putExtra("vehicleId", "v1").putExtra("affairid", affairid);
        return Robolectric.buildActivity(AddFuelUpActivity.class, intent).setup().get();
    }

    @Test
    public void aNewFuelUpTakesTheLocalPriceAndIsSavedThenEdited() throws Exception {
        AddFuelUpActivity activity = open(null);
        // The price must have arrived before the cost is typed, because the liters are derived
        // from it.
        until(() -> "7.93".equals(activity.priceView.getContent()));
        assertEquals("92号汽油", activity.typeView.getContent());
        activity.costView.setContent("200");
        // Liters are cost over price to two places: 200 / 7.93 = 25.2207, shown as 25.22.
        assertEquals("25.22", activity.literView.getContent());
        activity.toolbarRightButton.performClick();
        until(activity::isFinishing);
        JsonObject saved = stand.backend.store.table("affairs").values().iterator().next();
        assertEquals("v1", saved.get("vehicleid").getAsString());
        assertEquals(93, saved.get("fueltype").getAsInt());
        assertEquals(25.22, saved.get("oilsum").getAsDouble(), 0);

        // Reopening with the saved id loads the record back, and its cost returns with two
        // decimals, as 200.00.
        AddFuelUpActivity edit = open(saved.get("id").getAsString());
        until(() -> "200.00".equals(edit.costView.getContent()));
        // The record opens for editing; where its answer beat the toolbar's set-up, a tap on 编辑 does it.
        if (edit.mode == AddVehicleAffairBaseActivity.OperateMode.READ) edit.toolbarRightButton.performClick();
        edit.costView.setContent("100");
        edit.toolbarRightButton.performClick();
        // The edit updates the stored record in place; the size check below shows that no second
        // record was added.
        until(() -> stand.backend.store.table("affairs").values().iterator().next().get("cost").getAsDouble() == 100);
        until(() -> app.ui.dialog.LoadingDialogHelper.dialog == null); // else the next test dismisses it
        assertEquals(1, stand.backend.store.table("affairs").size());
    }

    @Test
    public void theGasStationMapPicksTheNearestStationForTheForm() throws Exception {
        AddFuelUpActivity form = open(null);
        form.gasStationView.getImgArrow().performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        GasStationMapActivity map = Robolectric.buildActivity(GasStationMapActivity.class, pick).setup().get();
        until(() -> map.initPoiInfo != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("人民路加油站", map.marker.getTitle());
        shadowOf(map).clickMenuItem(R.id.menu_item_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("人民路加油站", form.gasStationView.getContent());
        assertEquals(31.2331, form.poiInfo.getLat(), 1e-6);
    }
}
