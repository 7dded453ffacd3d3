package com.pelnotro.vcars.vehicle;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.api.service.ApiClient;
import app.upload.SpUtils;
import app.vehicle.db.VehicleDbHelper;
import backend.Backend;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VehicleDBVersionActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Backend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void downloadsTheNewerCatalogue() throws Exception {
        // The stand-in holds catalogue 1.1; the app has its bundled 1.0.
        File dir = folder.newFolder();
        File catalogue = new File(dir, "objects/catalogue/vehicle.db");
        catalogue.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(catalogue, null);
        db.setVersion(11);
        db.close();
        backend = new Backend(0, dir);
        backend.store.table("users").put("u1", Backend.json("userid", "u1"));
        backend.store.table("sessions").put("s1", Backend.json("userid", "u1"));
        System.setProperty("vcars.backend", backend.url);
        Application app = RuntimeEnvironment.getApplication();
        ApiClient.instance = null;
        ApiClient.getInstance().setContext(app);
        SpUtils.putSpValue(app, "vcars_session_id", "s1");

        VehicleDBVersionActivity activity = Robolectric.buildActivity(VehicleDBVersionActivity.class).setup().get();
        until(() -> activity.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.vehicle_db_version_update), activity.titleText.getText().toString());
        activity.updateButton.performClick();
        until(() -> "更新完成".contentEquals(activity.titleText.getText()));

        assertEquals(View.GONE, activity.downloadBar.getVisibility());
        assertTrue(activity.closeButton.isEnabled());
        assertEquals("1.1", new VehicleDbHelper(app).getVersion());
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
