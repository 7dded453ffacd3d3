/*
 * Drives AddOtherActivity and OtherTypeSelectActivity against AffairStand. A name typed on the
 * type screen is returned on back press and saved with the cost under that name. The second test
 * checks the same return when one option is passed in and none is picked. The third stores an
 * other record, opens it, and deletes it through the confirm dialog.
 */
package com.pelnotro.vcars.affair;

import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelnotro.vcars.compat.lib.affair.entity.OtherOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 9 and 11: an other cost whose type is typed in on the type screen, saved under that name; a record deleted from its form. */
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
        // The form starts on 停车费, and the test waits for that before changing the type.
        until(() -> "停车费".contentEquals(form.typeText.getText()));
        form.typeLayout.performClick();
        Intent choose = shadowOf(form).getNextStartedActivityForResult().intent;
        OtherTypeSelectActivity types = Robolectric.buildActivity(OtherTypeSelectActivity.class, choose).setup().get();
        // The type screen started by the form lists four options.
        assertEquals(4, types.optionList.getCount());
        types.typeNameEdit.setText("代驾费");
        // The typed name is returned as the result on back press.
        types.onBackPressed();
        shadowOf(form).receiveResult(choose, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("代驾费", form.typeText.getText().toString());

        form.costSetting.setContent("120");
        // The row shows its label, input and unit side by side.
        form.costSetting.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        // The width is exactly 1000 and the height is unspecified (spec 0); laying out at the
        // measured height then gives the children positions to compare.
        form.costSetting.layout(0, 0, 1000, form.costSetting.getMeasuredHeight());
        View title = form.costSetting.titleView, input = form.costSetting.contentEditText;
        assertTrue(title.getRight() <= input.getLeft() && input.getLeft() < input.getRight()
                && input.getRight() <= form.costSetting.unitView.getLeft());
        form.toolbarRightButton.performClick();
        until(form::isFinishing);
        JsonObject saved = stand.backend.store.table("affairs").values().iterator().next();
        assertEquals("代驾费", saved.get("typename").getAsString());
        // The typed-in name is saved in typename with type -1.
        assertEquals(-1, saved.get("type").getAsInt());
        assertEquals(120, saved.get("cost").getAsDouble(), 0);
    }

    @Test
    public void aNameTypedWithNoOptionPreselectedIsReturned() {
        // Only 停车费 is offered and none is picked, so the result can come only from the typed name.
        Intent choose = new Intent().putExtra("otherOptionArray", new OtherOption[]{new OtherOption(1, "停车费")});
        OtherTypeSelectActivity types = Robolectric.buildActivity(OtherTypeSelectActivity.class, choose).setup().get();
        types.typeNameEdit.setText("代驾费");
        types.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(types).getResultCode());
        OtherOption typed = shadowOf(types).getResultIntent().getParcelableExtra("otherOption");
        assertEquals("代驾费", typed.name);
    }

    @Test
    public void anOpenedRecordIsDeletedFromItsForm() throws Exception {
        // Puts record o1 straight into the store so the form can load it by its affairid.
        stand.record("other", "o1", "date", "2024-05-01 10:00", "cost", 20.0, "type", 1, "typename", "停车费");
        AddOtherActivity form = Robolectric.buildActivity(AddOtherActivity.class,
                new Intent().putExtra("vehicleId", "v1").putExtra("affairid", "o1")).setup().get();
        until(() -> form.otherInfo != null);
        // It opens for editing; 取消 leaves the record to read, with its delete button.
        if (form.mode == AddVehicleAffairBaseActivity.OperateMode.UPDATE) form.toolbarLeftButton.performClick();
        assertEquals(View.VISIBLE, form.deleteButton.getVisibility());
        form.deleteButton.performClick();
        // Lets the confirm dialog fragment be found by its tag before its button is clicked.
        form.getSupportFragmentManager().executePendingTransactions();
        ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog()
                .findViewById(R.id.btn_dialog_confirm).performClick();
        until(form::isFinishing);
        // After the delete the form finishes with RESULT_OK, and the store is left empty.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertTrue(stand.backend.store.table("affairs").isEmpty());
    }
}
