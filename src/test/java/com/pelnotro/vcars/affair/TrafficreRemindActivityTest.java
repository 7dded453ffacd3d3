/*
 * Checks one vehicle's list of records of one kind against an AffairStand server seeded with two
 * maintenance records and one repair. The kind id in the intent decides which records appear and
 * which title shows, and rows run newest first. Parts of a row start the item list, the edit form
 * or a delete confirmation, and a confirmed delete removes the record from the server's affairs
 * table as well as from the list.
 */
package com.pelnotro.vcars.affair;

import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Job 10: a kind's records of a vehicle, newest first; one opens, shows its items, and is deleted. */
@RunWith(RobolectricTestRunner.class)
public class TrafficreRemindActivityTest {

    AffairStand stand;

    @Before
    public void setUp() throws Exception {
        stand = new AffairStand();
        JsonArray options = new JsonArray();
        options.add(Backend.json("name", "机油", "price", 150.0));
        // m1 is the older maintenance and the only one with an item in options; m2 is newer and
        // has none.
        stand.record("maintain", "m1", "date", "2024-03-01", "cost", 150.0, "distance", 10000, "options", options);
        stand.record("maintain", "m2", "date", "2024-09-01", "cost", 90.0, "distance", 15000, "options", new JsonArray());
        stand.record("repair", "r1", "date", "2024-04-01", "cost", 300.0);
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    @Test
    public void theMaintenancesListOpenShowTheirItemsAndDelete() throws Exception {
        // With kind id 289 the screen is expected to title itself 保养记录 and list the two maintain
        // records, not the repair.
        Intent intent = new Intent().putExtra("ta_vehicle_id", "v1").putExtra("ta_type_id", 289);
        TrafficreRemindActivity<?> activity = Robolectric.buildActivity(TrafficreRemindActivity.class, intent).setup().get();
        RecyclerView list = activity.recyclerView;
        // The adapter may still be null while loading, so it is checked before its count is read.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals("保养记录", activity.mTxtTitle.getText().toString());
        // Child 0 carries the September date, so the list runs newest first and child 1 is m1.
        assertEquals("2024-09-01", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_maintain_date)).getText().toString());

        // The project row of m1 starts the item list, which shows m1's single option.
        list.getChildAt(1).findViewById(R.id.rl_maintain_project).performClick();
        Intent items = shadowOf(activity).getNextStartedActivity();
        TrafficreProjectListActivity projects = Robolectric.buildActivity(TrafficreProjectListActivity.class, items).setup().get();
        assertEquals("机油", projects.adapter.getItems().get(0).getName());
        list.getChildAt(1).findViewById(R.id.card_maintain).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddMaintainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("m1", open.getStringExtra("affairid"));

        // The delete icon shows a confirmation DialogFragment tagged "dialog"; its transaction is
        // committed asynchronously, so pending transactions are executed before the lookup.
        list.getChildAt(1).findViewById(R.id.iv_maintain_del).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        confirm.getDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        // After the confirmation one row stays, and the server's affairs table drops from three
        // records to two, m2 and r1.
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(2, stand.backend.store.table("affairs").size());
    }

    @Test
    public void theOtherCostsListOpensOneForEditing() throws Exception {
        stand.record("other", "o1", "date", "2024-05-01 10:00", "cost", 20.0, "type", 1, "typename", "停车费");
        // With kind id 293, only o1 is expected among the four records, and its card opens the
        // other-cost form.
        Intent intent = new Intent().putExtra("ta_vehicle_id", "v1").putExtra("ta_type_id", 293);
        TrafficreRemindActivity<?> activity = Robolectric.buildActivity(TrafficreRemindActivity.class, intent).setup().get();
        RecyclerView list = activity.recyclerView;
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(0).findViewById(R.id.card_other).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOtherActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("o1", open.getStringExtra("affairid"));
    }
}
