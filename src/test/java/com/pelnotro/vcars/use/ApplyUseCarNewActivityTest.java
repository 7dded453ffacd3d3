/*
 * Exercises ApplyUseCarNewActivity, the car-use application form, with the public, private and
 * direct apply types against a UseStand rule. open() logs a user in, launches the form for an
 * apply type, idles the main looper and fills in a two-hour slot from 09:00 to 11:00 with a
 * reason. No pickers are launched: pick() feeds their results straight into onActivityResult. Each
 * test submits the form. It then checks the last stored application, or, when submission is
 * refused, the toast and the size of the applications table.
 */
package com.pelnotro.vcars.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelnotro.vcars.api.bellenia.enums.ApplyType;
import com.pelnotro.vcars.api.carme.entity.UserItem;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.api.common.entity.SimpleUserInfo;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.api.enums.PoiEnum;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.Backend;
import backend.Trip;

/** Applying for a public car, for the own car's business use, and dispatching one directly. */
@RunWith(RobolectricTestRunner.class)
public class ApplyUseCarNewActivityTest {

    @Rule
    public UseStand stand = new UseStand();

    @Before
    public void setUp() throws Exception {
        stand.privateCar(null);
    }


    ApplyUseCarNewActivity open(String user, int type) throws Exception {
        stand.login(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyUseCarNewActivity.class).putExtra("applytype", type);
        ApplyUseCarNewActivity activity = Robolectric.buildActivity(ApplyUseCarNewActivity.class, intent).setup().get();
        // Runs the tasks queued on the main looper during setup before the fields are filled in.
        ShadowLooper.idleMainLooper();
        activity.startTimeBar.setContent("2030-01-02 09:00");
        activity.endTimeBar.setContent("2030-01-02 11:00");
        activity.reasonEdit.setText("拜访客户");
        return activity;
    }

    /**
     * Only the id and name are set, which is enough for both the approver list and the colleague
     * pick.
     */
    static UserItem user(String id, String name) {
        UserItem user = new UserItem();
        user.setUserid(id);
        user.setName(name);
        return user;
    }

    /**
     * Calls onActivityResult directly with RESULT_OK and a single extra, as if a picker had
     * returned. The request code decides which field of the form takes the value.
     */
    static void pick(Activity activity, int requestCode, String key, android.os.Parcelable value) {
        ((ApplyUseCarNewActivity) activity).onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra(key, value));
    }

    @Test
    public void aPublicApplicationGoesToItsApprover() throws Exception {
        ApplyUseCarNewActivity activity = open("u1", ApplyType.PUBLIC.id);
        activity.approveSelectView.addItem(user("u2", "李四"));
        activity.submitButton.performClick();
        // A successful submit finishes the activity, so isFinishing marks when the stored row can
        // be read.
        UseStand.until(activity::isFinishing);
        JsonObject a = stand.last();
        // Expects status 2, with u1 recorded as applicant and u2 as the first approver.
        assertEquals(2, a.get("status").getAsInt());
        assertEquals("u1", Trip.text(a, "applyuserid"));
        assertEquals("u2", a.getAsJsonArray("approvers").get(0).getAsString());
    }

    @Test
    public void theOwnCarNeedsNoDispatchOnceApproved() throws Exception {
        ApplyUseCarNewActivity activity = open("u1", ApplyType.PRIVATE.id);
        VehicleInfo car = new VehicleInfo();
        car.setVehicleid("v9");
        car.setPlatenumber("沪C00001");
        pick(activity, 8192, "vehicle", car);
        activity.submitButton.performClick();
        UseStand.until(activity::isFinishing);
        assertEquals(5, stand.last().get("status").getAsInt());
        assertEquals("v9", Trip.text(stand.last(), "vehicleid"));
    }

    @Test
    public void theCarLeaderDispatchesDirectlyForAColleague() throws Exception {
        ApplyUseCarNewActivity activity = open("m1", ApplyType.DIRECT.id);
        // The logged-in m1 picks colleague u1, so the stored applicant is u1 and not m1. The
        // driver is d1.
        pick(activity, 8211, "organization_user", user("u1", "张三"));
        VehicleInfo car = new VehicleInfo();
        car.setVehicleid("v1");
        car.setPlatenumber("沪A12345");
        pick(activity, 8192, "vehicle", car);
        // Builds the driver through the backend's Gson from a JSON object, rather than by calling
        // setters.
        pick(activity, 20489, "driverUserInfo", Backend.GSON.fromJson(Backend.json("userid", "d1", "fullname", "王司机"), SimpleUserInfo.class));
        activity.submitButton.performClick();
        UseStand.until(activity::isFinishing);
        JsonObject a = stand.last();
        assertEquals(5, a.get("status").getAsInt());
        assertEquals("u1", Trip.text(a, "applyuserid"));
        assertEquals("d1", Trip.text(a, "driverid"));
    }

    @Test
    public void aCarAlreadyBookedThenIsRefused() throws Exception {
        // The existing application runs from 10:00 to 12:00, which overlaps the form's 09:00 to
        // 11:00 slot by one hour. Picking v1 for the new application therefore makes the backend
        // refuse it.
        stand.apply("2030-01-02 10:00", "2030-01-02 12:00");
        ApplyUseCarNewActivity activity = open("u2", ApplyType.PUBLIC.id);
        VehicleInfo car = new VehicleInfo();
        car.setVehicleid("v1");
        pick(activity, 8192, "vehicle", car);
        activity.submitButton.performClick();
        UseStand.until(() -> ShadowToast.showedToast("该时间段车辆已被预约"));
        assertFalse(activity.isFinishing());
        // After the refusal the activity stays open, and the table still holds only the earlier
        // application.
        assertEquals(1, stand.backend.store.table("applications").size());
    }

    @Test
    public void withoutApproversTheEnterpriseMayRefuseAnApplication() throws Exception {
        stand.backend.store.table("enterprises").put("e1", Backend.json("id", "e1", "allowapprovalnull", 1));
        ApplyUseCarNewActivity activity = open("u1", ApplyType.PUBLIC.id);
        // The test waits until the presenter has read mode 1 from the enterprise before it
        // submits.
        UseStand.until(() -> activity.presenter.getEmptyApprovalMode() == 1);
        activity.submitButton.performClick();
        // Checked right after the click, with no polling, so this refusal happens synchronously in
        // the form and nothing is stored.
        assertTrue(ShadowToast.showedToast("请选择审批人"));
        assertTrue(stand.backend.store.table("applications").isEmpty());
    }

    @Test
    public void afterAnEarlierDestinationIsDeletedALaterOneIsEditedAtItsNewPlace() throws Exception {
        ApplyUseCarNewActivity activity = open("u1", ApplyType.PUBLIC.id);
        ArrayList<PoiInfo> places = new ArrayList<>();
        places.add(new PoiInfo("人民广场", "黄浦区", 31.2304, 121.4737));
        places.add(new PoiInfo("外滩", "黄浦区", 31.2400, 121.4900));
        places.add(new PoiInfo("浦东国际机场", "浦东新区", 31.1443, 121.8083));
        // Three destinations arrive at once. Long-pressing the first and confirming deletes it, so
        // the bar at index 1 now holds the third place. The picker that this bar opens must carry
        // index 1, and the list entry at index 1 must be that third place.
        activity.onActivityResult(5007, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("poilist", places));
        activity.poiBars.get(0).performLongClick();
        UseStand.confirm(activity.getSupportFragmentManager(), "dialog");
        activity.poiBars.get(1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        PoiEnum poiEnum = picker.getParcelableExtra("poienum");
        assertEquals(1, poiEnum.getIndex());
        assertEquals("浦东国际机场", picker.<PoiInfo>getParcelableArrayListExtra("poilist").get(poiEnum.getIndex()).getName());
    }
}
