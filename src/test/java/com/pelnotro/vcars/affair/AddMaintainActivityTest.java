/*
 * Walks the maintenance flow across three activities. AddMaintainActivity starts
 * MaintainOptionEditActivity for its items, which starts MaintainOptionSelectActivity. Each result
 * intent is passed back with receiveResult, standing in for the returning activity. The checked
 * names come back as rows whose prices are typed in, and the form shows the names and their sum
 * before saving. The second test gives the edit screen a row priced 20000 that lies below a
 * one-pixel-high list and expects the screen to stay open on save.
 */
package com.pelnotro.vcars.affair;

import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelnotro.vcars.compat.lib.affair.entity.MaintainOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Job 5: a maintenance with items picked from the stand-in's options, priced, and saved. */
@RunWith(RobolectricTestRunner.class)
public class AddMaintainActivityTest {

    AffairStand stand;

    @Before
    public void setUp() throws Exception {
        stand = new AffairStand();
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    /** The check box of this name in the tree, or null. */
    static CheckBox option(View view, String name) {
        // Depth-first search: the view itself if it is a check box with this text, otherwise the
        // first match among its children in order. A view with no match in it gives null.
        if (view instanceof CheckBox && name.contentEquals(((CheckBox) view).getText())) return (CheckBox) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CheckBox found = option(((ViewGroup) view).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void pickedAndPricedItemsMakeTheMaintenanceSaved() throws Exception {
        AddMaintainActivity form = Robolectric.buildActivity(AddMaintainActivity.class,
                new Intent().putExtra("vehicleId", "v1")).setup().get();
        form.itemLayout.performClick();
        Intent editIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        MaintainOptionEditActivity edit = Robolectric.buildActivity(MaintainOptionEditActivity.class, editIntent).setup().get();
        // With no items yet, the item list opens the selection at once.
        Intent selectIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        MaintainOptionSelectActivity select = Robolectric.buildActivity(MaintainOptionSelectActivity.class, selectIntent).setup().get();
        // The options come from the backend, so the test waits until 机油 is drawn before checking
        // any box.
        until(() -> option(select.optionContainer, "机油") != null);
        option(select.optionContainer, "机油").setChecked(true);
        option(select.optionContainer, "火花塞").setChecked(true);
        // Confirm sets the select screen's result, and receiveResult hands it to the edit screen
        // as if that screen had returned.
        shadowOf(select).clickMenuItem(R.id.menu_item_confirm);
        shadowOf(edit).receiveResult(selectIntent, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        RecyclerView rows = edit.recyclerView;
        // Measuring and laying out the list creates its row views, so getChildAt can reach the
        // first two rows; before that the RecyclerView has no children.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        ((EditText) rows.getChildAt(0).findViewById(R.id.edt_ivat_affair_cost)).setText("150");
        ((EditText) rows.getChildAt(1).findViewById(R.id.edt_ivat_affair_cost)).setText("80.5");
        shadowOf(edit).clickMenuItem(R.id.menu_item_save);
        shadowOf(form).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // Each name is followed by a space, and the cost is 150 + 80.5 = 230.50, shown with two
        // decimals.
        assertEquals("机油 火花塞 ", form.typeText.getText().toString());
        assertEquals("230.50", form.costView.getContent());

        form.distanceView.setContent("12000");
        form.toolbarRightButton.performClick();
        until(form::isFinishing);
        JsonObject saved = stand.backend.store.table("affairs").values().iterator().next();
        assertEquals("maintain", saved.get("kind").getAsString());
        assertEquals(12000, saved.get("distance").getAsInt());
        assertEquals(2, saved.getAsJsonArray("options").size());
        assertEquals(230.5, saved.get("cost").getAsDouble(), 0);
    }

    @Test
    public void anItemOverTheLimitBelowTheScreenStopsTheSave() {
        MaintainOption oil = new MaintainOption("机油"), plug = new MaintainOption("火花塞");
        oil.setPrice(150);
        plug.setPrice(20000);
        Intent intent = new Intent().putExtra("type", 0).putExtra("curd", 0)
                .putParcelableArrayListExtra("curr_items", new ArrayList<>(Arrays.asList(oil, plug)));
        MaintainOptionEditActivity edit = Robolectric.buildActivity(MaintainOptionEditActivity.class, intent).setup().get();
        RecyclerView rows = edit.recyclerView;
        rows.measure(0, 0);
        // A one-pixel-high layout puts only the oil row on screen, so plug's 20000 exists only in
        // the adapter's data when save is pressed.
        rows.layout(0, 0, 1000, 1);
        assertEquals(1, rows.getChildCount());
        shadowOf(edit).clickMenuItem(R.id.menu_item_save);
        // The save is refused, so the edit screen does not finish.
        assertFalse(edit.isFinishing());
    }
}
