/*
 * Tests a single trip's analysis screen and the screens it leads to, for a 30-minute trip of 12.5
 * km that started two hours ago. That trip has brake events at minutes 5 and 9 and an accel event
 * at minute 12. setUp opens the analysis through TripCarProvider with a trip id formatted from the
 * start time, and waits until the empty-data view is gone. Some tests override the backend's
 * analysis route and rebuild the activity from the same Intent. Others draw views into a bitmap
 * under native graphics, or follow the report, share and voucher flows.
 */
package com.pelnotro.vcars.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelnotro.vcars.trip.provider.TripCarProvider;
import com.pelnotro.vcars.trip.report.view.DrivingScoreView;
import com.pelnotro.vcars.trip.report.view.TrackObdDataView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import backend.Backend;
import backend.Trip;

/** A trip's track with its analysis, its report, its voucher and its share. */
@RunWith(RobolectricTestRunner.class)
public class TripTrackMapAnalysisActivityTest {

    TripStand stand;
    String tripId;
    TripTrackMapAnalysisActivity activity;

    @Before
    public void setUp() throws Exception {
        stand = new TripStand();
        stand.vehicle("v1", "沪A12345", "SN1");
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, -2);
        // The seconds are zeroed before the start is used both for the points and for tripId
        // below.
        start.set(Calendar.SECOND, 0);
        stand.trip("SN1", start.getTime(), 30, 12.5, 1.2, 5, "brake", 9, "brake", 12, "accel");
        // The trip id is the start time to the second in yyyyMMddHHmmss form.
        tripId = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(start.getTime());
        stand.current("v1");
        Activity launcher = Robolectric.setupActivity(Activity.class);
        new TripCarProvider().openTripRoute(launcher, "v1", tripId);
        activity = Robolectric.buildActivity(TripTrackMapAnalysisActivity.class, shadowOf(launcher).getNextStartedActivity())
                .setup().get();
        // The figures load asynchronously; the data-empty view being GONE means they have arrived.
        TripStand.until(() -> activity.findViewById(R.id.rl_data_empty).getVisibility() == android.view.View.GONE);
    }

    @After
    public void tearDown() throws Exception {
        stand.backend.stop();
        // FileProvider keeps the roots it first saw for good; the next test has other folders.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    String text(int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMarkTheHarshDrivingAndTheFigures() {
        assertEquals("70", text(R.id.txt_mark));
        // The two brake events give 2 and the one accel event gives 1.
        assertEquals("急减速 2 次", text(R.id.txt_acute_cutspeed));
        assertEquals("急加速 1 次", text(R.id.txt_acute_addspeed));
        assertEquals("12.5", ((com.pelnotro.vcars.trip.report.view.TrackObdItemView) activity.findViewById(R.id.trackobd_distance))
                .valueView.getText().toString());
    }

    @Test
    public void theReportDetailShowsTheTripAndSharesIt() throws Exception {
        activity.findViewById(R.id.btn_more).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        TripReportDetailActivity detail = Robolectric.buildActivity(TripReportDetailActivity.class, report).setup().get();
        // The report fills in asynchronously, so the test waits until the distance view exists.
        TripStand.until(() -> detail.findViewById(R.id.txt_distance) != null);
        assertEquals("行驶里程 12.5 公里", ((android.widget.TextView) detail.findViewById(R.id.txt_distance)).getText().toString());
        detail.findViewById(R.id.img_share).performClick();
        TripStand.until(() -> detail.getSupportFragmentManager().findFragmentByTag("RefactoringAnalysisFragment") != null);
        ((android.support.v4.app.DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("RefactoringAnalysisFragment"))
                .getDialog().findViewById(R.id.txt_share_bestfriend).performClick();
        // Sharing passes once some share's dataid equals this trip's id.
        TripStand.until(() -> stand.backend.store.table("driveshares").values().stream()
                .anyMatch(share -> tripId.equals(share.get("dataid").getAsString())));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theReportOfATripWithoutAnalysisDraws() throws Exception {
        // This override answers with the normal analysis and then sets each of the five score
        // fields to -1.
        stand.backend.route("/managevehicle/gettriptrackanalysis", call -> {
            JsonObject answer = Trip.analysis(stand.backend, call, false);
            for (String mark : new String[]{"mark", "beatpercent", "greenmark", "safemark", "star"}) answer.addProperty(mark, -1);
            return answer;
        });
        // The activity is rebuilt from the same Intent so that it loads through the overridden
        // route.
        TripTrackMapAnalysisActivity unrated = Robolectric.buildActivity(TripTrackMapAnalysisActivity.class, activity.getIntent()).setup().get();
        TripStand.until(() -> unrated.findViewById(R.id.chb_atm_rewind).isEnabled());
        unrated.findViewById(R.id.btn_more).performClick();
        TripReportDetailActivity detail = Robolectric.buildActivity(TripReportDetailActivity.class, shadowOf(unrated).getNextStartedActivity()).setup().get();
        // The test passes if drawing the score view into a 400 by 400 bitmap does not throw.
        detail.findViewById(R.id.driving_scoreview).draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScoreViewMadeInCodeDraws() {
        // The view is made with the one-argument constructor, so no XML attributes are passed to
        // it.
        new DrivingScoreView(activity).draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void theVoucherOpensAndItsPdfDownloads() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.menu_item_trip_voucher);
        TripStand.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertTrue(page.getStringExtra("url").endsWith(".html"));
        // The storage permissions are granted before the voucher screen is built and its download
        // is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        TripVoucherDetailActivity voucher = Robolectric.buildActivity(TripVoucherDetailActivity.class, page).setup().get();
        shadowOf(voucher).clickMenuItem(R.id.action_download);
        File root = Environment.getExternalStorageDirectory();
        TripStand.until(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one file in the external storage root is expected to start with 行程凭证_.
        File[] pdfs = root.listFiles((dir, name) -> name.startsWith("行程凭证_"));
        assertEquals(1, pdfs.length);
        // ISO-8859-1 turns each byte into one character, so the first four bytes can be compared
        // with %PDF.
        assertTrue(new String(Files.readAllBytes(pdfs[0].toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    @Test
    public void aTripWithMirrorEventsStillFitsTheCameraAndEnablesPlayback() throws Exception {
        // This override adds a single rvmeventpoint at 31.24, 121.48 to the normal analysis
        // answer.
        stand.backend.route("/managevehicle/gettriptrackanalysis", call -> {
            JsonObject answer = Trip.analysis(stand.backend, call, false);
            JsonArray mirror = new JsonArray();
            mirror.add(Backend.json("lat", 31.24, "lon", 121.48));
            answer.add("rvmeventpoint", mirror);
            return answer;
        });
        TripTrackMapAnalysisActivity mirrored = Robolectric.buildActivity(TripTrackMapAnalysisActivity.class, activity.getIntent()).setup().get();
        // The test passes once the playback control becomes enabled even with the extra point.
        TripStand.until(() -> mirrored.findViewById(R.id.chb_atm_rewind).isEnabled());
    }

    @Test
    public void anObdDataViewMadeInCodeHasAnEmptyName() {
        assertEquals("", new TrackObdDataView(activity).itemName);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anObdDataViewCentresTheScoreAndNameItIsGiven() {
        TrackObdDataView view = new TrackObdDataView(activity);
        // With a score and a name set, both text positions are expected to start left of the
        // view's centre.
        view.setObdItemScore("3000");
        view.setObdItemName("转速");
        assertTrue(view.valueX < view.centerX);
        assertTrue(view.labelX < view.centerX);
    }
}
