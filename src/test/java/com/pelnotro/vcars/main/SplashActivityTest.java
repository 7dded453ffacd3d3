/*
 * Robolectric tests of the splash screen's routes. The clause is shown on first start and blocks
 * until it is accepted. A new user goes to log in. A returning user goes to the main screen,
 * passing through an advert, a session check and a catalogue download. returningUser writes the
 * shared preferences of an earlier session after the TripStand backend exists, and it must run
 * before the splash is built. next() moves both real time and looper time forward until the splash
 * starts a screen, because the splash waits on both its own delays and network replies.
 */
package com.pelnotro.vcars.main;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.pelnotro.vcars.api.common.entity.AdvertInfo;
import com.pelnotro.vcars.trip.TripStand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.upload.SpUtils;
import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The test application, used for the preferences and for the activities the splash starts.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartShowsTheClauseAndDecliningKeepsItUp() {
        // This checks that the test run uses the app's own BaseApplication, whose startup the
        // splash depends on.
        assertTrue(app instanceof com.pelnotro.vcars.common.BaseApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View clause = splash.findViewById(R.id.fl_splash_clause);
        // Three seconds of looper time lets the splash's delayed steps run before the clause is
        // checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, clause.getVisibility());

        splash.findViewById(R.id.btn_splash_unagree).performClick();
        // Even after ten more seconds of looper time, declining must leave the clause up, with no
        // activity started.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, clause.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void acceptingTheClauseTakesANewUserToLogIn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No TripStand is set up here; the splash is expected to choose the login screen without a
        // backend reply.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        splash.agreeButton.performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, splash.clauseLayout.getVisibility());
        // Passing true as the default means that a false result proves the accept click stored the
        // flag.
        assertEquals(false, SpUtils.getSpValue(app, "is_show_clause", true));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aReturningUserGoesOnToTheMainScreenWithTheAdvertAfterASkip() throws Exception {
        TripStand stand = returningUser();
        // An advert row of type 1 whose image is served from the backend root; its name is later
        // carried to the main screen.
        stand.backend.store.table("adverts").put("1", Backend.json("adtype", 1, "name", "新车上市",
                "fileurl", stand.backend.root + "/ad.png", "link", "https://app.example/ad"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // hasAdvert turns true only once the advert has arrived, so the skip view is checked after
        // that.
        TripStand.until(() -> splash.hasAdvert);
        assertEquals(View.VISIBLE, splash.skipView.getVisibility());

        splash.skipView.performClick();
        Intent main = next();
        assertEquals("com.pelnotro.vcars.main.MainActivity", main.getComponent().getClassName());
        // The advert travels on to MainActivity as the serializable extra "advInfo_splash".
        assertEquals("新车上市", ((AdvertInfo) main.getSerializableExtra("advInfo_splash")).getName());
    }

    @Test
    public void aSessionTheBackendNoLongerKnowsGoesToLogIn() throws Exception {
        TripStand stand = returningUser();
        // Clearing the sessions table leaves session s1 from returningUser unknown to the backend,
        // and the splash is expected to send the user to log in.
        stand.backend.store.table("sessions").clear();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aNewerVehicleCatalogueIsDownloadedBeforeTheAppGoesOn() throws Exception {
        TripStand stand = returningUser();
        // The catalogue database is written as a file under the backend's directory, at
        // objects/catalogue/vehicle.db.
        File catalogue = new File(stand.backend.dir, "objects/catalogue/vehicle.db");
        catalogue.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(catalogue, null);
        // The catalogue is given SQLite user version 11, which the splash is expected to download
        // before it moves on.
        db.setVersion(11);
        db.close();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The loop runs at most 300 rounds of 10 ms real sleep plus 100 ms of looper time. That is
        // at least 3 s of real time and 30 s of looper time. It stops early as soon as the success
        // text shows.
        for (int i = 0; i < 300 && !"车型库更新成功！".contentEquals(splash.stateText.getText()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("车型库更新成功！", splash.stateText.getText().toString());
        // The downloaded catalogue must also reach the presenter's vehicleProvider, whose selected
        // series name reads 1.1.
        assertEquals("1.1", splash.presenter.vehicleProvider.getSelectedSeriesName());
        assertEquals("com.pelnotro.vcars.main.MainActivity", next().getComponent().getClassName());
    }

    /** The stand-in with user u1 logged in on an earlier run of this version, the clause accepted. */
    TripStand returningUser() throws Exception {
        TripStand stand = new TripStand();
        // is_show_clause false marks the clause as already accepted, so the splash skips it.
        SpUtils.putSpValue(app, "is_show_clause", false);
        // The stored session names user u1 with session id s1, which the backend is then asked to
        // confirm.
        SpUtils.putSpValue(app, "app_session", "{\"userid\":\"u1\",\"sessionid\":\"s1\"}");
        SpUtils.putSpValue(app, "app_version", 1);
        return stand;
    }

    /** The next screen the splash opens, waiting for the app's own delays and the stand-in. */
    static Intent next() throws InterruptedException {
        // The loop runs up to 100 rounds, each with 10 ms of real sleep for background threads and
        // 500 ms of looper time. That gives at least 1 s of real time and 50 s of looper time
        // before the AssertionError.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // getNextStartedActivity consumes the intent it returns, so each started screen is
            // reported once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("no screen opened");
    }
}
