package com.pelnotro.vcars.vehicle;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.pelnotro.vcars.trip.TripStand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.vehicle.db.VehicleDbHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VehicleDBVersionActivityTest {

    @Test
    public void downloadsTheNewerCatalogue() throws Exception {
        // The stand-in holds catalogue 1.1; the app has its bundled 1.0.
        TripStand stand = new TripStand();
        File catalogue = new File(stand.backend.dir, "objects/catalogue/vehicle.db");
        // The folders must exist before SQLite can create the file in them.
        catalogue.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(catalogue, null);
        // The final assertion expects this SQLite user version of 11 to read back as "1.1".
        db.setVersion(11);
        db.close();

        VehicleDBVersionActivity activity = Robolectric.buildActivity(VehicleDBVersionActivity.class).setup().get();
        // The update title and button are read only after the content layout shows.
        TripStand.until(() -> activity.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.vehicle_db_version_update), activity.titleText.getText().toString());
        activity.updateButton.performClick();
        TripStand.until(() -> "更新完成".contentEquals(activity.titleText.getText()));

        assertEquals(View.GONE, activity.downloadBar.getVisibility());
        assertTrue(activity.closeButton.isEnabled());
        assertEquals("1.1", new VehicleDbHelper(RuntimeEnvironment.getApplication()).getVersion());
    }
}
