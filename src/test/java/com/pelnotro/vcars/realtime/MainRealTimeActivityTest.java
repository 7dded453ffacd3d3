/*
 * Exercises the real-time monitor and its sharing screens under Robolectric against the local
 * backend that TripStand starts and seeds. setUp gives vehicle v1 the box SN1, a five-minute trip
 * ending now and a latest "state" report, and saves them to the telematics file before any
 * activity starts. Each test starts from a plain launcher activity, takes the Intent it was asked
 * to start and builds the target activity from that Intent. TripStand.until then polls until the
 * asynchronous load shows up in the UI, in the backend's driveshares table or on the clipboard.
 * tearDown stops the backend that each TripStand created.
 */
package com.pelnotro.vcars.realtime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.pelnotro.vcars.common.provider.IRealTimeProvider;
import com.pelnotro.vcars.compat.lib.view.LosDialogFragment;
import com.pelnotro.vcars.compat.lib.view.ShareDialog;
import com.pelnotro.vcars.realtime.fragment.RealTimeShareReadFragment;
import com.pelnotro.vcars.trip.TripStand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Backend;

/** The live monitor of a vehicle (its box's latest report) and the shares of its live position. */
@RunWith(RobolectricTestRunner.class)
public class MainRealTimeActivityTest {

    TripStand stand;
    Activity launcher;

    @Before
    public void setUp() throws Exception {
        stand = new TripStand();
        stand.vehicle("v1", "沪A12345", "SN1");
        Date now = new Date();
        // Starting 300000 ms (five minutes) back with 5 minutes makes the trip end now. Its six
        // points run at 3 * 60 / 5 = 36 km/h, with the odometer going from 1000 to 1003.
        stand.trip("SN1", new Date(now.getTime() - 300000), 5, 3, 0.3);
        // The report is stamped now, so it is the box's latest. Its speed 42 and rpm 2100 are the
        // values the monitor test waits for and checks.
        stand.box("SN1").add("state", Backend.json("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now),
                "lat", 31.25, "lon", 121.48, "speed", 42, "direction", 90, "odometer", 1003, "rpm", 2100, "watertemp", 88,
                "voltage", 13.8, "ignition", 1, "lock", 0, "doors", new int[]{0, 0, 0, 0}));
        // box() only changes the in-memory JSON; without this second save the state report would
        // never reach the telematics file, because trip() saved before it was added.
        stand.save();
        // The plain activity only serves as a context whose shadow records the Intents started
        // from it.
        launcher = Robolectric.setupActivity(Activity.class);
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    @Test
    public void theMonitorShowsTheBoxsLatestReport() throws Exception {
        ((IRealTimeProvider) ARouter.getInstance().build("/realtime/main").navigation()).openRealTimeMonitor(launcher, "v1", "沪A12345");
        // The provider call only asks the launcher to start an activity; getNextStartedActivity
        // takes that Intent so the real activity can be built from it.
        MainRealTimeActivity activity = Robolectric.buildActivity(MainRealTimeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        // The dashboard fills in asynchronously, so the test waits until the speed reaches 42 and
        // then reads the other fields without waiting again.
        TripStand.until(() -> activity.dashboardFragment.speedView.progress == 42);
        assertEquals(2100, activity.dashboardFragment.engineView.progress);
        // The 3 km and 0.3 L come from the trip that setUp added.
        assertEquals("3Km\n里程", activity.dashboardFragment.stateMileageText.getText().toString());
        assertEquals("0.3L\n用油", activity.dashboardFragment.stateCostText.getText().toString());
        assertEquals("沪A12345", activity.realTitleView.getText().toString());
        activity.shareView.performClick();
        assertEquals(RealTimeShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens the share screen for v1 the way the app does, through the static launch method and the
     * launcher's recorded Intent.
     */
    RealTimeShareActivity shares() {
        RealTimeShareActivity.launch(launcher, "v1");
        return Robolectric.buildActivity(RealTimeShareActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    /** Fills in a share named 去机场 and taps this entry of the share sheet it opens. */
    void share(RealTimeShareActivity activity, int entry) throws Exception {
        // The create form is found by its tag, so it has to be attached once setup() returns.
        Fragment create = activity.getSupportFragmentManager().findFragmentByTag("创建共享");
        ((android.widget.EditText) create.getView().findViewById(R.id.txt_realtime_share_title)).setText("去机场");
        create.getView().findViewById(R.id.btn_realtime_share).performClick();
        // The share sheet appears only after the form is submitted, so the test polls for any
        // DialogFragment and then takes the first one.
        TripStand.until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogFragment));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragment).findFirst().get();
        // lastClickTime is static, so a value left by an earlier click would carry over; it is
        // zeroed right before the entry is tapped.
        ShareDialog.lastClickTime = 0;
        dialog.getDialog().findViewById(entry).performClick();
    }

    @Test
    public void aShareIsCreatedWithItsTitleAndExpiry() throws Exception {
        RealTimeShareActivity activity = shares();
        share(activity, R.id.txt_share_bestfriend);
        // Waiting for exactly one row also means the key and value read next belong to the new
        // share.
        TripStand.until(() -> stand.backend.store.table("driveshares").size() == 1);
        JsonObject share = stand.backend.store.table("driveshares").values().iterator().next();
        assertEquals("去机场", share.get("name").getAsString());
        // The deadline is expected 86400000 ms (one day) ahead. Only the first 10 characters
        // (yyyy-MM-dd) are compared, so the time of day is not checked.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)),
                share.get("deadline").getAsString().substring(0, 10));
    }

    @Test
    public void copyingTheLinkCopiesTheNewSharesUrl() throws Exception {
        RealTimeShareActivity activity = shares();
        share(activity, R.id.txt_share_cp_url);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying happens after the share is created, so the test waits until any clip is present.
        TripStand.until(clipboard::hasPrimaryClip);
        // The URL is built from the backend root and the key of the only share in the table.
        assertEquals(stand.backend.root + "/share/" + stand.backend.store.table("driveshares").keySet().iterator().next(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void mySharesAreListedAndOneIsCancelled() throws Exception {
        // The share is written straight into the store, with a deadline far in the future, before
        // the screen loads.
        stand.backend.store.table("driveshares").put("s1", Backend.json("id", "s1", "typeid", 8, "vehicleid", "v1", "userid", "u1",
                "name", "去机场", "deadline", "2099-12-31 23:59:59"));
        RealTimeShareActivity activity = shares();
        activity.tabHost.setCurrentTab(1);
        // The 我的共享 fragment exists only after the tab switch and fills in later, so both
        // conditions are polled together.
        TripStand.until(() -> activity.getSupportFragmentManager().findFragmentByTag("我的共享") != null
                && ((RealTimeShareReadFragment) activity.getSupportFragmentManager().findFragmentByTag("我的共享")).getItemCount() == 1);
        RealTimeShareReadFragment read = (RealTimeShareReadFragment) activity.getSupportFragmentManager().findFragmentByTag("我的共享");
        // The adapter's listener is called directly for row 0 and id s1 instead of tapping a row.
        read.adapter.listener.onCancelShare(0, "s1", 1);
        TripStand.until(() -> activity.getSupportFragmentManager().findFragmentByTag("DeleteRealTimeShareDialog") != null);
        ((LosDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DeleteRealTimeShareDialog")).confirmButton.performClick();
        // Cancelling passes only once the backend row is gone and the list has dropped its item.
        TripStand.until(() -> stand.backend.store.table("driveshares").isEmpty() && read.getItemCount() == 0);
    }
}
