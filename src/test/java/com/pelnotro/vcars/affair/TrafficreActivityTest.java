/*
 * Opens TrafficreActivity for v1 with two fuel-ups of 200 and 150.5 in the store; the screen has
 * six entries once its data has loaded. The first test reads the fuel, repair and insurance cards,
 * then follows the fuel card's record link and the repair card's add link to the activities they
 * start. The second checks the card at position 4. While v1 has no licence, it shows a dialog
 * leading to AddAndDetailVehicleActivity. Once a licence row is stored, it starts
 * AddAnnualInspectionActivity.
 */
package com.pelnotro.vcars.affair;

import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotro.vcars.affair.adapters.TrafficreAdapter;
import com.pelnotro.vcars.me.activity.AddAndDetailVehicleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Job 2: a vehicle's affairs overview, its cards' records and add buttons; the inspection's needs the driving licence. */
@RunWith(RobolectricTestRunner.class)
public class TrafficreActivityTest {

    AffairStand stand;

    @Before
    public void setUp() throws Exception {
        stand = new AffairStand();
        stand.record("fuelup", "f1", "date", "2024-05-06 08:00", "cost", 200.0, "fueltype", 93);
        stand.record("fuelup", "f2", "date", "2024-05-20 08:00", "cost", 150.5, "fueltype", 93);
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    /**
     * Builds the screen and waits for all six entries. It then lays out the list 5000 high so
     * findViewHolderForAdapterPosition returns holders for positions 0 to 4.
     */
    TrafficreActivity open() throws Exception {
        Intent intent = new Intent().putExtra("ta_vehicle_id", "v1").putExtra("vehicle_type", 1);
        TrafficreActivity activity = Robolectric.buildActivity(TrafficreActivity.class, intent).setup().get();
        until(() -> activity.mData.size() == 6);
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 5000);
        return activity;
    }

    @Test
    public void theCardsShowTheRecordsAndLeadToTheListsAndForms() throws Exception {
        stand.record("insurance", "i1", "date", "2024-05-01", "expdt", "2030-05-01", "company", 1, "cost", 3000.0);
        TrafficreActivity activity = open();
        RecyclerView list = activity.recyclerView;
        TrafficreAdapter.MyTVHolder fuel = (TrafficreAdapter.MyTVHolder) list.findViewHolderForAdapterPosition(0);
        // The fuel card counts both records, sums 200 + 150.5 = 350.5, and shows the later date.
        assertEquals("累计加油次数2次", fuel.countText.getText().toString());
        assertEquals("费用350.5元", fuel.costText.getText().toString());
        assertEquals("最近一次加油时间：2024-05-20 08:00", fuel.dateText.getText().toString());
        TrafficreAdapter.MyTVHolder repair = (TrafficreAdapter.MyTVHolder) list.findViewHolderForAdapterPosition(2);
        // With no repair record, the card shows its empty text in the count field.
        assertEquals("您还未添加维修信息，快去添加吧~", repair.countText.getText().toString());
        // The insurance card has no cost figure to show.
        assertEquals(View.INVISIBLE, ((TrafficreAdapter.MyTVHolder) list.findViewHolderForAdapterPosition(3)).costText.getVisibility());

        fuel.recordLayout.performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrafficreRemindActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(288, records.getIntExtra("ta_type_id", 0));
        repair.addLayout.performClick();
        assertEquals(AddRepairActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anInspectionNeedsTheDrivingLicenceWhichTheDialogLeadsTo() throws Exception {
        // Position 4 is tapped while the store has no licence for v1, so a dialog is shown instead
        // of a form.
        TrafficreActivity activity = open();
        ((TrafficreAdapter.MyTVHolder) activity.recyclerView.findViewHolderForAdapterPosition(4)).addLayout.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.getDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAndDetailVehicleActivity.class.getName(), detail.getComponent().getClassName());

        // A licence row for v1 is stored, and a fresh screen is opened; the first screen keeps the
        // state it loaded.
        stand.backend.store.table("licenses").put("v1", Backend.json("vehicleid", "v1", "vin", "LSVAA4182E2000001"));
        TrafficreActivity licensed = open();
        // The licence answer can arrive after the cards load, so the test waits for it before
        // tapping.
        until(() -> !licensed.licenseIncomplete);
        ((TrafficreAdapter.MyTVHolder) licensed.recyclerView.findViewHolderForAdapterPosition(4)).addLayout.performClick();
        assertEquals(AddAnnualInspectionActivity.class.getName(), shadowOf(licensed).getNextStartedActivity().getComponent().getClassName());
    }
}
