/*
 * Drives AddInsuranceActivity against AffairStand. The insurer is chosen from a
 * TypeSelectorFragment list opened by the company field, and the field's hint shows the choice.
 * The business and non-business fees are summed into the saved cost. The second test recreates the
 * screen while the list is open and checks that the rebuilt form can close the list and open it
 * again.
 */
package com.pelnotro.vcars.affair;

import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelnotro.vcars.compat.lib.view.TypeSelectorFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 7: an insurance with an insurer from the stand-in's list, its fees summed, saved with its reminder. */
@RunWith(RobolectricTestRunner.class)
public class AddInsuranceActivityTest {

    AffairStand stand;

    @Before
    public void setUp() throws Exception {
        stand = new AffairStand();
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    /**
     * Used by both tests: opens the insurer list, taps row 1 and checks that the hint now reads
     * 中国平安. executePendingTransactions lets the fragment be found by its tag at once.
     */
    static void pickPingAn(AddInsuranceActivity form) {
        form.companyView.performClick();
        form.getSupportFragmentManager().executePendingTransactions();
        TypeSelectorFragment insurers = (TypeSelectorFragment) form.getSupportFragmentManager().findFragmentByTag("typeSelector");
        insurers.listView.performItemClick(null, 1, 1);
        assertEquals("中国平安", form.companyView.getEditTextContent().getHint().toString());
    }

    @Test
    public void anInsurerIsPickedTheFeesAddUpAndTheInsuranceIsSaved() throws Exception {
        AddInsuranceActivity form = Robolectric.buildActivity(AddInsuranceActivity.class,
                new Intent().putExtra("vehicleId", "v1")).setup().get();
        // The form's first insurer hint appears only once the list has loaded, so picking waits
        // for it.
        until(() -> "中国人保".contentEquals(form.companyView.getEditTextContent().getHint()));
        pickPingAn(form);

        form.businessDueView.setContent("3000");
        form.noBusinessDueView.setContent("950.5");
        form.toggleButton.setCheckBoxValue(true);
        form.toolbarRightButton.performClick();
        until(form::isFinishing);
        JsonObject saved = stand.backend.store.table("affairs").values().iterator().next();
        // Row 1 picked above is stored as company 2, and the cost is 3000 + 950.5 = 3950.5.
        assertEquals(2, saved.get("company").getAsInt());
        assertEquals(3950.5, saved.get("cost").getAsDouble(), 0);
        assertTrue(saved.get("isremind").getAsBoolean());
        assertEquals(form.expireDayView.getContent(), saved.get("expdt").getAsString());
    }

    @Test
    public void theInsurerListOpenWhenTheScreenTurnsCanBeClosedAndOpenedAgain() throws Exception {
        ActivityController<AddInsuranceActivity> screen = Robolectric.buildActivity(AddInsuranceActivity.class,
                new Intent().putExtra("vehicleId", "v1")).setup();
        until(() -> "中国人保".contentEquals(screen.get().companyView.getEditTextContent().getHint()));
        screen.get().companyView.performClick();
        // recreate destroys and rebuilds the activity with the list still shown, so the form and
        // the fragment are both taken again from the controller.
        screen.recreate();
        AddInsuranceActivity form = screen.get();
        ((TypeSelectorFragment) form.getSupportFragmentManager().findFragmentByTag("typeSelector")).cancelText.performClick();
        until(() -> "中国人保".contentEquals(form.companyView.getEditTextContent().getHint()));
        pickPingAn(form);
    }
}
