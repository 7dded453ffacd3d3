/*
 * Drives one application, made in setUp by u1 for v1, through each step of a public use. Each step
 * opens the detail screen as the acting user, presses that step's button and completes the screen
 * it launches. Before that, each test pushes the application to the status the step needs with
 * UseStand.advance. Afterwards it checks the stored application: status 5 after dispatch, 6 after
 * departure, 7 after return and 8 after the return check. The refusal tests instead check that the
 * status stays where it was.
 */
package com.pelnotro.vcars.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Trip;

/**
 * An approved public application through to its end, each step from the detail screen of the one
 * who takes it: dispatch, departure report, return, the return's check, the driver's evaluation.
 */
@RunWith(RobolectricTestRunner.class)
public class UseCarFlowTest {

    @Rule
    public UseStand stand = new UseStand();
    /**
     * Set again in setUp for each test and read by step and application(), so a test that works on
     * a later application must reassign it first.
     */
    String applyid;

    @Before
    public void setUp() throws Exception {
        applyid = stand.apply("2030-01-02 09:00", "2030-01-02 11:00");
    }


    /** The screen the detail's button opens for this user. */
    <T extends Activity> T step(String user, int button, Class<T> screen) throws Exception {
        stand.login(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCarDetailActivity.class).putExtra("applyid", applyid);
        UseCarDetailActivity detail = Robolectric.buildActivity(UseCarDetailActivity.class, intent).setup().get();
        // The action buttons show only once the detail has loaded the application for this user,
        // so a click before then would hit a hidden view; until polls 500 times, sleeping 10 ms
        // each, and fails the test if the button never shows.
        UseStand.until(() -> detail.findViewById(button).getVisibility() == View.VISIBLE);
        detail.findViewById(button).performClick();
        // The click only records the started intent under Robolectric; that intent, with its
        // extras, is what builds the next screen below.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        // Runs what the new screen posted to the main looper during setup before the test touches
        // its views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    JsonObject application() {
        return stand.backend.store.table("applications").get(applyid);
    }

    @Test
    public void theCarLeaderDispatchesTheCarAndADriver() throws Exception {
        // Status 3: approved by u2 but not yet dispatched, the point at which the manager's
        // dispatch button is waited for.
        stand.advance(applyid, 3);
        AssignVehicleActivity activity = step("m1", R.id.btn_usecar_detail_dispatch_vehicle, AssignVehicleActivity.class);
        // Hands the screen d1 as a picked driver, a result under request code 20489, without
        // opening any picker screen.
        activity.onActivityResult(20489, Activity.RESULT_OK, new Intent().putExtra("driverUserInfo",
                Backend.GSON.fromJson(Backend.json("userid", "d1", "fullname", "王司机"), com.pelnotro.vcars.api.common.entity.SimpleUserInfo.class)));
        activity.remarkEdit.setText("早点出发");
        activity.submitButton.performClick();
        UseStand.until(activity::isFinishing);
        // Dispatch takes the application from 3 to 5 and stores the chosen driver and, under
        // dispatch, the remark.
        assertEquals(5, application().get("status").getAsInt());
        assertEquals("d1", Trip.text(application(), "driverid"));
        assertEquals("早点出发", Trip.text(application().getAsJsonObject("dispatch"), "remark"));
    }

    @Test
    public void aSelfDrivenApplicationIsDispatchedToItsApplicantWithoutPickingTheDriverAgain() throws Exception {
        // Marks the application as self-driven, with its applicant u1 as driver, before advance
        // approves it.
        application().addProperty("isneeddriver", false);
        application().addProperty("driverid", "u1");
        stand.advance(applyid, 3);
        AssignVehicleActivity activity = step("m1", R.id.btn_usecar_detail_dispatch_vehicle, AssignVehicleActivity.class);
        // With no driver needed the driver bar already holds the applicant's name, so submitting
        // needs no picker result.
        assertEquals("张三", activity.driverSelectBar.getContent());
        activity.submitButton.performClick();
        UseStand.until(activity::isFinishing);
        assertEquals(5, application().get("status").getAsInt());
        assertEquals("u1", Trip.text(application(), "driverid"));
    }

    @Test
    public void theDriverReportsTheDepartureWithTheLastMileage() throws Exception {
        // advance returns this first use at 12030 km and m1 then ends it, so 12030 is the last
        // mileage the car reported.
        stand.advance(applyid, 7);
        stand.post("m1", "/usevehiclev2/finish", "applyid", applyid, "mileage", "30", "totalcost", "10");
        String next = stand.apply("2030-01-03 09:00", "2030-01-03 11:00");
        // step and application() read the field, so it must name the new application before its
        // screen opens.
        applyid = next;
        stand.advance(next, 5);
        DispatchVehicleActivity activity = step("d1", R.id.btn_usecar_detail_departure_vehicle, DispatchVehicleActivity.class);
        android.widget.EditText mileage = activity.findViewById(R.id.et_dispatch_dispatchmileage);
        // The mileage field fills in from the earlier use's return reading of 12030; nothing is
        // typed into it.
        UseStand.until(() -> "12030".equals(mileage.getText().toString()));
        activity.findViewById(R.id.btn_dispatch_submit).performClick();
        UseStand.until(activity::isFinishing);
        assertEquals(6, application().get("status").getAsInt());
        assertEquals("12030", Trip.text(application().getAsJsonObject("departure"), "mileage"));
        // Nothing was entered for the time, and the recorded departure time equals the new
        // application's start.
        assertEquals("2030-01-03 09:00", Trip.text(application().getAsJsonObject("departure"), "departuretime"));
    }

    @Test
    public void aDepartureWithoutItsMileageIsRefused() throws Exception {
        stand.advance(applyid, 5);
        DispatchVehicleActivity activity = step("d1", R.id.btn_usecar_detail_departure_vehicle, DispatchVehicleActivity.class);
        // Submitted at once with the mileage field empty; the screen answers with a toast and the
        // status stays 5.
        activity.findViewById(R.id.btn_dispatch_submit).performClick();
        assertEquals("请输入出车里程", ShadowToast.getTextOfLatestToast());
        assertEquals(5, application().get("status").getAsInt());
    }

    @Test
    public void theDriverReturnsTheCarWithItsCosts() throws Exception {
        stand.advance(applyid, 6);
        ReturnVehicleActivity activity = step("d1", R.id.btn_usecar_detail_return_vehicle, ReturnVehicleActivity.class);
        // The departure mileage is the 12000 from advance's departure report, shown with its unit.
        UseStand.until(() -> "12000公里".equals(activity.dispatchMileageText.getText().toString()));
        activity.mileageEdit.setText("12035");
        // Adds one cost of 25 as a result under request code 8212; it is the return's only cost.
        activity.onActivityResult(8212, Activity.RESULT_OK, new Intent().putExtra("key_money", "25").putExtra("key_costType", "路桥费").putExtra("key_type", 2));
        activity.submitButton.performClick();
        UseStand.until(activity::isFinishing);
        JsonObject back = application().getAsJsonObject("return");
        assertEquals(7, application().get("status").getAsInt());
        assertEquals("12035", Trip.text(back, "mileage"));
        // The total is that single cost of 25, stored as a decimal string under tatalcost.
        assertEquals("25.0", Trip.text(back, "tatalcost"));
    }

    @Test
    public void aReturnBeforeTheDepartureIsRefused() throws Exception {
        stand.advance(applyid, 6);
        stand.login("d1");
        JsonObject answer = stand.post("d1", "/usevehiclev2/restorevehicle", "applyid", applyid, "returnvehicletime", "2030-01-02 08:00");
        assertEquals("还车时间应晚于出车时间", answer.getAsJsonObject("ntspheader").get("errmsg").getAsString());
        assertEquals(6, application().get("status").getAsInt());
    }

    @Test
    public void theCarLeaderChecksTheReturnedCarWithItsTripsAndEndsTheUse() throws Exception {
        // A box trip on SN1 of 20 minutes and 15 km from 09:30, inside the use that ran from the
        // 09:05 departure to the 10:50 return.
        stand.boxTrip("SN1", "2030-01-02 09:30:00", 20, 15.0, 1.5);
        stand.advance(applyid, 7);
        AuditVehicleActivity activity = step("m1", R.id.btn_usecar_detail_return_check, AuditVehicleActivity.class);
        android.widget.EditText mileage = activity.findViewById(R.id.et_audit_mileage);
        // The check screen fills mileage and cost from that trip: 15.0 is the trip's distance and
        // 11.25 is the cost the screen works out for it.
        UseStand.until(() -> "15.0".equals(mileage.getText().toString()));
        assertEquals("11.25", ((android.widget.EditText) activity.findViewById(R.id.et_audit_cost)).getText().toString());
        activity.findViewById(R.id.btn_audit_submit).performClick();
        UseStand.until(activity::isFinishing);
        assertEquals(8, application().get("status").getAsInt());
        assertEquals("15.0", Trip.text(application().getAsJsonObject("check"), "runningmileage"));
    }

    @Test
    public void theApplicantRatesTheDriverOnce() throws Exception {
        stand.advance(applyid, 7);
        // m1 ends the returned use before u1 opens its detail to rate the driver.
        stand.post("m1", "/usevehiclev2/finish", "applyid", applyid, "mileage", "30", "totalcost", "10");
        EvaluateDriverActivity activity = step("u1", R.id.btn_usecar_detail_evaluate, EvaluateDriverActivity.class);
        UseStand.until(() -> "王司机".equals(activity.driverName.getText().toString()));
        activity.opinionEdit.setText("开得很稳");
        activity.submitButton.performClick();
        UseStand.until(activity::isFinishing);
        // No score was picked on the screen, so the stored 5 is the score it submits unchanged.
        assertEquals(5, application().getAsJsonObject("evaluation").get("score").getAsInt());
        JsonObject again = stand.post("u1", "/usevehiclev2/driverevaluate", "applyid", applyid, "score", 1, "desc", "");
        assertEquals(4003, again.getAsJsonObject("ntspheader").get("errcode").getAsInt());
    }
}
