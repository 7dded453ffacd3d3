/*
 * Drives AddRepairActivity against AffairStand. Its repair field starts the option select screen
 * with type 1, and the checked 刹车片 comes back as the form's item text. A save without mileage is
 * refused by toast, and a save with it stores one repair record. The option finder is shared from
 * AddMaintainActivityTest.
 */
package com.pelnotro.vcars.affair;

import static com.pelnotro.vcars.affair.AddMaintainActivityTest.option;
import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 6: a repair with an item from the stand-in's repair options, refused without a mileage, then saved. */
@RunWith(RobolectricTestRunner.class)
public class AddRepairActivityTest {

    AffairStand stand;

    @Before
    public void setUp() throws Exception {
        stand = new AffairStand();
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    @Test
    public void aRepairNeedsItsMileageAndIsSavedWithItsItems() throws Exception {
        AddRepairActivity form = Robolectric.buildActivity(AddRepairActivity.class,
                new Intent().putExtra("vehicleId", "v1")).setup().get();
        form.repairLayout.performClick();
        Intent items = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(1, items.getIntExtra("type", 0));
        // The select screen is built from a new intent carrying only type 1; the line above has
        // checked that the form's intent carries the same type.
        MaintainOptionSelectActivity select = Robolectric.buildActivity(MaintainOptionSelectActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        until(() -> option(select.optionContainer, "刹车片") != null);
        option(select.optionContainer, "刹车片").setChecked(true);
        shadowOf(select).clickMenuItem(R.id.menu_item_confirm);
        shadowOf(form).receiveResult(items, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // Each picked name is followed by a space.
        assertEquals("刹车片 ", form.repairTypeView.getText().toString());

        form.repairDueView.setContent("300");
        form.toolbarRightButton.performClick();
        assertEquals("请输入维修时车辆里程", ShadowToast.getTextOfLatestToast());
        // The mileage check stops the save before anything reaches the store.
        assertTrue(stand.backend.store.table("affairs").isEmpty());

        form.repairDistanceView.setContent("30000");
        form.toolbarRightButton.performClick();
        until(form::isFinishing);
        JsonObject saved = stand.backend.store.table("affairs").values().iterator().next();
        assertEquals("repair", saved.get("kind").getAsString());
        // The item's name is stored without the trailing space shown on the form.
        assertEquals("刹车片", saved.getAsJsonArray("options").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(300, saved.get("cost").getAsDouble(), 0);
    }
}
