/*
 * Checks the use-car records. setUp leaves one use ended by m1 with mileage 30 and a second
 * application still waiting for approval, then logs m1 in. The records list is reached through the
 * module's provider, looked up by its route, and must show only the ended use. One test searches
 * that list by car and deletes from it. The other enters a use afterwards on the add screen and
 * expects it to appear as a second record.
 */
package com.pelnotro.vcars.use;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonObject;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.provider.IUseCarProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.Trip;

/** The use-car records: the finished uses by person or car, one removed, one entered afterwards and its trips. */
@RunWith(RobolectricTestRunner.class)
public class UseCarRecordTest {

    @Rule
    public UseStand stand = new UseStand();

    @Before
    public void setUp() throws Exception {
        String applyid = stand.apply("2030-01-02 09:00", "2030-01-02 11:00");
        stand.advance(applyid, 7);
        // Ending the returned use gives it the mileage 30 and total cost 10 that the records then
        // show.
        stand.post("m1", "/usevehiclev2/finish", "applyid", applyid, "mileage", "30", "totalcost", "10");
        // Left unapproved, so the list's count of 1 shows that only ended uses are listed.
        stand.apply("2030-01-05 09:00", "2030-01-05 11:00");
        stand.login("m1");
    }


    /**
     * Opens the record list as the app would, through the provider at route /usecar/main started
     * from a bare host activity, then waits until the adapter holds exactly count rows and fails
     * if it never does.
     */
    UseCarRecordListActivity records(int count) throws Exception {
        IUseCarProvider provider = (IUseCarProvider) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/usecar/main").navigation();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        provider.openUseCarRecords(host);
        // The host only records the intent, so the list screen is built from that intent here.
        UseCarRecordListActivity activity = Robolectric.buildActivity(UseCarRecordListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        UseStand.until(() -> activity.adapter.getItemCount() == count);
        return activity;
    }

    static com.pelnotro.vcars.common.view.SettingBarViewNew bar(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void theRecordsListTheEndedUsesFindThemByCarAndLoseADeletedOne() throws Exception {
        // One row: setUp's ended use, with the applicant's name and the mileage m1 gave when
        // ending it.
        UseCarRecordListActivity activity = records(1);
        assertEquals("张三", activity.adapter.getItems().get(0).username);
        assertEquals("30", activity.adapter.getItems().get(0).leage);
        // Switches the search to cars through the type popup.
        activity.typeLayout.performClick();
        activity.popup.findViewById(R.id.txt_menu_usecar_car).performClick();
        UseStand.until(() -> !activity.refreshLayout.isRefreshing()); // else its answer may come after the search's
        activity.keyInput.setText("沪B");
        // 沪B matches no plate, so the list empties; 沪A, searched next, matches v1's 沪A12345 and
        // brings the record back.
        activity.keyInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        UseStand.until(() -> activity.adapter.getItemCount() == 0);
        activity.keyInput.setText("沪A");
        activity.keyInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        UseStand.until(() -> activity.adapter.getItemCount() == 1);
        // Deleting through the presenter takes the only record out of the list.
        activity.presenter.deleteVehicle(activity.adapter.getItems().get(0).applyid);
        UseStand.until(() -> activity.adapter.getItemCount() == 0);
    }

    @Test
    public void aUseEnteredAfterwardsJoinsTheRecordsAndShowsItsTrips() throws Exception {
        // A 30-minute, 12 km box trip from 08:30, inside the 08:00 to 10:00 use entered below.
        stand.boxTrip("SN1", "2030-01-06 08:30:00", 30, 12.0, 1.0);
        UseCarRecordAddActivity activity = Robolectric.buildActivity(UseCarRecordAddActivity.class).setup().get();
        UserItem driver = new UserItem();
        driver.setUserid("u2");
        driver.setName("李四");
        // Results are fed to the screen directly instead of opening pickers: the user u2 under
        // request code 8211 and the car v1 under 8192.
        activity.onActivityResult(8211, Activity.RESULT_OK, new Intent().putExtra("organization_user", driver));
        VehicleInfo car = new VehicleInfo();
        car.setVehicleid("v1");
        car.setPlatenumber("沪A12345");
        activity.onActivityResult(8192, Activity.RESULT_OK, new Intent().putExtra("vehicle", car));
        bar(activity, R.id.view_usecar_record_reason).setContent("送货");
        bar(activity, R.id.view_usecar_record_go_time).setContent("2030-01-06 08:00");
        bar(activity, R.id.view_usecar_record_come_time).setContent("2030-01-06 10:00");
        bar(activity, R.id.view_usecar_record_go_distance).setContent("12000");
        bar(activity, R.id.view_usecar_record_come_distance).setContent("12012");
        // Opens the trip screen for the chosen car and times; it must list the one box trip with
        // its 12.0 km.
        activity.findViewById(R.id.ll_usecar_record_track).performClick();
        RecordTrackActivity track = Robolectric.buildActivity(RecordTrackActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        UseStand.until(() -> track.adapter.getItemCount() == 1);
        assertEquals("12.0公里", track.mileageText.getText().toString());
        activity.findViewById(R.id.btn_usecar_record_submit).performClick();
        UseStand.until(activity::isFinishing);
        JsonObject record = stand.last();
        assertEquals(8, record.get("status").getAsInt());
        assertEquals("u2", Trip.text(record, "applyuserid"));
        assertEquals("12", Trip.text(record.getAsJsonObject("return"), "runningmileage"));
        // The records list now holds it beside setUp's ended use.
        records(2);
    }
}
