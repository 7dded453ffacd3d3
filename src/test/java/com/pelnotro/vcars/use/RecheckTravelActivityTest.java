/*
 * Covers RecheckTravelActivity, which lists the trips recorded by the private car's box inside an
 * application's period and returns the car at that period's end. setUp registers the private car
 * with serial SN9 and one box trip at 09:30 covering 8.0 distance units. The test posts the
 * application and the departure straight to the backend, then opens the activity with a period
 * from 09:00 to 10:30.
 */
package com.pelnotro.vcars.use;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import backend.Trip;

/** Re-checking the trips of the own car's business use, then returning it for those times. */
@RunWith(RobolectricTestRunner.class)
public class RecheckTravelActivityTest {

    @Rule
    public UseStand stand = new UseStand();

    @Before
    public void setUp() throws Exception {
        stand.privateCar("SN9");
        stand.boxTrip("SN9", "2030-01-02 09:30:00", 20, 8.0, 0.8);
    }


    @Test
    public void theTripsOfThePeriodShowAndTheCarReturnsAtItsEnd() throws Exception {
        stand.post("u1", "/usevehiclev2/applyprivate", "vehicleid", "v9", "starttime", "2030-01-02 09:00", "endtime", "2030-01-02 11:00",
                "reason", "外出办事");
        // The application id is read from the last stored application, which is the one the
        // preceding post created.
        String applyid = stand.last().get("applyid").getAsString();
        stand.post("u1", "/usevehiclev2/departureprivehicle", "applyid", applyid, "mileage", "500", "departuretime", "2030-01-02 09:10");
        stand.login("u1");
        // The period ends at 10:30 rather than the applied 11:00. The 09:30 trip lies inside this
        // period, so the list holds exactly one item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecheckTravelActivity.class).putExtra("vehicle_id", "v9")
                .putExtra("applyid", applyid).putExtra("starttime", "2030-01-02 09:00").putExtra("endtime", "2030-01-02 10:30");
        RecheckTravelActivity activity = Robolectric.buildActivity(RecheckTravelActivity.class, intent).setup().get();
        UseStand.until(() -> activity.adapter.getItemCount() == 1);
        // 8.0 is the seeded trip's third argument.
        assertEquals("8.0公里", activity.mileageText.getText().toString());
        assertEquals("6.0元", activity.feeText.getText().toString());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_usercar_confirm));
        UseStand.until(activity::isFinishing);
        assertEquals(7, stand.status(applyid));
        // The recorded return time is the end time from the intent, not the applied end.
        assertEquals("2030-01-02 10:30", Trip.text(stand.last().getAsJsonObject("return"), "returnvehicletime"));
    }
}
