package com.pelnotro.vcars.affair;

import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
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

/** Job 9: an other cost whose type is typed in on the type screen, saved under that name. */
@RunWith(RobolectricTestRunner.class)
public class AddOtherActivityTest {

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
    public void aTypedInTypeIsSavedWithTheCost() throws Exception {
        AddOtherActivity form = Robolectric.buildActivity(AddOtherActivity.class,
                new Intent().putExtra("vehicleId", "v1")).setup().get();
        until(() -> "停车费".contentEquals(form.typeText.getText()));
        form.typeLayout.performClick();
        Intent choose = shadowOf(form).getNextStartedActivityForResult().intent;
        OtherTypeSelectActivity types = Robolectric.buildActivity(OtherTypeSelectActivity.class, choose).setup().get();
        assertEquals(4, types.optionList.getCount());
        types.typeNameEdit.setText("代驾费");
        types.onBackPressed();
        shadowOf(form).receiveResult(choose, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("代驾费", form.typeText.getText().toString());

        form.costSetting.setContent("120");
        form.toolbarRightButton.performClick();
        until(form::isFinishing);
        JsonObject saved = stand.backend.store.table("affairs").values().iterator().next();
        assertEquals("代驾费", saved.get("typename").getAsString());
        assertEquals(-1, saved.get("type").getAsInt());
        assertEquals(120, saved.get("cost").getAsDouble(), 0);
    }
}
