/*
 * Tests UseCarDetailActivity for an application that setUp creates with a slot from 09:00 to
 * 11:00, as different users see it. open() logs the user in, opens the detail for applyid and
 * waits for approvalInflated, after which the action buttons match that user's role. Approving,
 * cancelling and refusing are each checked through the application's status in the stand. refuse()
 * drives RefuseActivity from whichever detail button started it. Other tests cover a refusal made
 * with the backend stopped, and opening the start position on the map.
 */
package com.pelnotro.vcars.use;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelnotro.vcars.map.MainMapNaviActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Trip;

/** An application's detail: what it shows and the buttons each person gets there. */
@RunWith(RobolectricTestRunner.class)
public class UseCarDetailActivityTest {

    @Rule
    public UseStand stand = new UseStand();
    /**
     * Not final: the car leader test points it at a second application so that open() loads that
     * one.
     */
    String applyid;

    @Before
    public void setUp() throws Exception {
        applyid = stand.apply("2030-01-02 09:00", "2030-01-02 11:00");
    }


    UseCarDetailActivity open(String user) throws Exception {
        stand.login(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCarDetailActivity.class).putExtra("applyid", applyid);
        UseCarDetailActivity activity = Robolectric.buildActivity(UseCarDetailActivity.class, intent).setup().get();
        // The action buttons are only meaningful once approvalInflated is set.
        UseStand.until(() -> activity.approvalInflated);
        return activity;
    }

    @Test
    public void theApproverSeesTheApplicationAndAgrees() throws Exception {
        UseCarDetailActivity activity = open("u2");
        assertEquals("张三", activity.applyUserName.getText().toString());
        assertEquals("拜访客户", activity.reasonText.getText().toString());
        // The car info shows the plate followed by the make and model in parentheses.
        assertEquals("沪A12345(大众 帕萨特)", activity.applyCarInfo.getText().toString());
        assertEquals(View.VISIBLE, activity.agreeButton.getVisibility());
        // The approver gets the agree button but not cancel.
        assertEquals(View.GONE, activity.cancelButton.getVisibility());
        activity.agreeButton.performClick();
        UseStand.until(() -> stand.status(applyid) == 3);
        // After agreeing, the status reaches 3 and the whole action area hides.
        UseStand.until(() -> activity.actionLayout.getVisibility() == View.GONE);
    }

    @Test
    public void theApplicantCancelsFromTheDetail() throws Exception {
        UseCarDetailActivity activity = open("u1");
        assertEquals(View.GONE, activity.agreeButton.getVisibility());
        activity.cancelButton.performClick();
        // Cancelling goes through the confirmation dialog tagged cancelDialog before the status
        // becomes 1.
        UseStand.confirm(activity.getSupportFragmentManager(), "cancelDialog");
        UseStand.until(() -> stand.status(applyid) == 1);
    }

    @Test
    public void refusingAsksForTheReasonAndKeepsIt() throws Exception {
        UseCarDetailActivity detail = open("u2");
        detail.refuseButton.performClick();
        // Refusing opens RejectReasonActivity, which stores the reason together with status 4.
        Intent next = shadowOf(detail).getNextStartedActivity();
        RejectReasonActivity activity = Robolectric.buildActivity(RejectReasonActivity.class, next).setup().get();
        activity.reasonInput.setText("时间冲突");
        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_usecar_reason_send));
        UseStand.until(activity::isFinishing);
        assertEquals(4, stand.status(applyid));
        assertEquals("时间冲突", Trip.text(stand.backend.store.table("applications").get(applyid), "refusereason"));
    }

    @Test
    public void theCarLeaderRefusesToDispatchOrToTakeTheCarBack() throws Exception {
        // The application is moved to status 3 before the leader opens it, so the dispatch refusal
        // button is the one to use. That refusal leads to status 9.
        stand.advance(applyid, 3);
        RefuseActivity refuse = refuse(open("m1").dispatchRefuseButton, "无车可派");
        assertEquals("派车拒绝", refuse.mTxtTitle.getText().toString());
        UseStand.until(() -> stand.status(applyid) == 9);
        String second = stand.apply("2030-01-03 09:00", "2030-01-03 11:00");
        applyid = second;
        // The second application is moved to status 7, where the leader's return refusal leads to
        // status 10 and stores the reason under check.
        stand.advance(second, 7);
        refuse(open("m1").returnRefuseButton, "油量不足");
        UseStand.until(() -> stand.status(second) == 10);
        JsonObject check = stand.backend.store.table("applications").get(second).getAsJsonObject("check");
        assertEquals("油量不足", Trip.text(check, "reason"));
    }

    @Test
    public void aRefusalThatCannotReachTheServerSaysSo() throws Exception {
        stand.login("m1");
        // The backend is stopped after login, so each send fails over the network.
        stand.backend.stop();
        for (int type = 0; type < 2; type++) {
            // Toasts are reset on every pass so that the first type's toast cannot satisfy the
            // wait for the second type.
            ShadowToast.reset();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefuseActivity.class)
                    .putExtra("applyid", applyid).putExtra("apply_type", type);
            RefuseActivity activity = Robolectric.buildActivity(RefuseActivity.class, intent).setup().get();
            activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_usecar_reason_send));
            UseStand.until(() -> "网络不给力哦！".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void theStartOfAnApplicationWithoutDestinationsOpensOnTheMap() throws Exception {
        JsonObject a = stand.backend.store.table("applications").get(applyid);
        // The start position is stored as latitude and longitude joined by a pipe, with
        // startposdes as its name.
        a.addProperty("startpos", "31.2304|121.4737");
        a.addProperty("startposdes", "人民广场");
        UseCarDetailActivity detail = open("u1");
        detail.startPosText.performClick();
        // The property is set only while the map activity starts and is cleared once currentPoi is
        // set, together with the granted location and storage permissions.
        System.setProperty("vcars.location", "31.2304,121.4737");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainMapNaviActivity map = Robolectric.buildActivity(MainMapNaviActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        UseStand.until(() -> map.currentPoi != null);
        System.clearProperty("vcars.location");
        assertEquals("人民广场", map.nameView.getText().toString());
    }

    RefuseActivity refuse(View button, String reason) {
        button.performClick();
        // The button's context is the detail activity that started the refuse screen, so its next
        // started intent is read from there.
        Intent next = shadowOf((android.app.Activity) button.getContext()).getNextStartedActivity();
        RefuseActivity activity = Robolectric.buildActivity(RefuseActivity.class, next).setup().get();
        activity.reasonEdit.setText(reason);
        activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_usecar_reason_send));
        // Idles the main looper so that the send posted by the menu item runs before this method
        // returns.
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
