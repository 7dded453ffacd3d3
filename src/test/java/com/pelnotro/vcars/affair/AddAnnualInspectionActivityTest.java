/*
 * Drives AddAnnualInspectionActivity under Robolectric against a fresh AffairStand. A save with
 * only a cost filled is refused with a toast. A save with the place filled finishes the form and
 * leaves one affair record. setUp builds the stand and tearDown stops its backend, so the affairs
 * table starts empty and its first value is the record this test saved.
 */
package com.pelnotro.vcars.affair;

import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.media.helper.DateUtils;

/** Job 8: an annual inspection needs its place, then is saved with the next one two years on. */
@RunWith(RobolectricTestRunner.class)
public class AddAnnualInspectionActivityTest {

    AffairStand stand;

    @Before
    public void setUp() throws Exception {
        stand = new AffairStand();
    }

    @After
    public void tearDown() {
        // Stops the stand's backend after each test; setUp builds a new stand for the next one.
        stand.backend.stop();
    }

    @Test
    public void anInspectionNeedsItsPlaceAndRemindsOfTheNextOne() throws Exception {
        AddAnnualInspectionActivity form = Robolectric.buildActivity(AddAnnualInspectionActivity.class,
                new Intent().putExtra("vehicleId", "v1")).setup().get();
        form.costView.setContent("300");
        form.toolbarRightButton.performClick();
        // The first tap has a cost but no place, so the form stops with this toast and nothing is
        // saved yet.
        assertEquals("请输入本次年检地点", ShadowToast.getTextOfLatestToast());

        form.addressView.setContent("第一检测站");
        form.toolbarRightButton.performClick();
        // until keeps checking until the form finishes, which happens after the save, and only
        // then is the store read.
        until(form::isFinishing);
        JsonObject saved = stand.backend.store.table("affairs").values().iterator().next();
        assertEquals("inspection", saved.get("kind").getAsString());
        assertEquals("第一检测站", saved.get("address").getAsString());
        assertTrue(saved.get("isremind").getAsBoolean());
        // The expected date is today plus two years in DateUtils format 0. It is taken when this
        // line runs, not when the form saved.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.YEAR, 2);
        assertEquals(DateUtils.formatDate(next.getTime(), 0), saved.get("nextinspectdt").getAsString());
    }
}
