/*
 * Tests the alarm, geofence and fence-editing screens against a Backend run through FleetBackend,
 * which derives fence crossings from the box's trip points. Each test starts from two vehicles,
 * one with box SN1 and one without, one trip of three points plus one vibration alarm for SN1, and
 * circle fence f1 with v1 assigned. The fence JsonObject is put straight into the backend's table
 * and tests read and change it through this reference, relying on the table keeping the same
 * object. Screens are built with Robolectric and polled with until while their requests complete.
 */
package com.pelnotro.vcars.fence;

import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.pelnotro.vcars.admin.FleetBackend;
import com.pelnotro.vcars.api.fence.entity.AlarmListItem;
import com.pelnotro.vcars.api.fence.entity.AlarmRecord;
import com.pelnotro.vcars.api.fence.entity.FenceSelectCarBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Alarms and geofences against the backend stand-in, which computes fence alarms from the trips. */
@RunWith(RobolectricTestRunner.class)
public class FenceTest {

    FleetBackend fleet;
    /**
     * The stored fence f1; see setUp for its fields.
     */
    JsonObject fence;

    @Before
    public void setUp() throws Exception {
        fleet = new FleetBackend(1);
        // v1 carries box SN1 and so has trips and alarms; v2 has no box and so never has any.
        fleet.vehicle("v1", "沪A11111", "SN1", null);
        fleet.vehicle("v2", "沪B22222", null, null);
        // Outside, inside, outside the fence of 500 m around the centre.
        fleet.telematics("{'SN1': {'trips': [{'points': ["
                + "{'time': '2024-05-06 08:00:00', 'lat': 31.2500, 'lon': 121.4737},"
                + "{'time': '2024-05-06 08:10:00', 'lat': 31.2305, 'lon': 121.4738},"
                + "{'time': '2024-05-06 08:20:00', 'lat': 31.2100, 'lon': 121.4737}]}],"
                + " 'alarms': [{'time': '2024-05-06 02:10:00', 'type': 1, 'name': '震动报警', 'description': '车辆震动', 'lat': 31.24, 'lon': 121.49}]}}");
        // Maps vehicle id to what it alerts on; 2 gives both entry and exit alerts, 0 only entry
        // alerts, as the tests below show.
        JsonObject vehicles = new JsonObject();
        vehicles.addProperty("v1", 2);
        // center is longitude|latitude, so index 1 of its split is the latitude; fencetype "0" is
        // this circle, while a rectangle is saved as "1". The first point is about 0.0196° of
        // latitude north of the centre, roughly 2.2 km, so outside 500 m; the second is 0.0001°
        // away, about 11 m, inside; the third about 2.3 km south, outside again.
        fence = Backend.json("pid", "f1", "pname", "公司", "remark", "总部", "fencetype", "0", "center", "121.4737|31.2304",
                "radius", 500, "creattime", "2024-05-01 10:00:00", "owner", "e1", "vehicles", vehicles);
        fleet.backend.store.table("fences").put("f1", fence);
    }

    @After
    public void tearDown() {
        fleet.backend.stop();
    }

    /**
     * A RecyclerView only makes view holders once measured and laid out; without this,
     * findViewHolderForAdapterPosition would return null.
     */
    static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    @Test
    public void theOverviewCountsEachVehiclesAlarmsAndItsRecordsShowWhereAFenceWasCrossed() throws Exception {
        AlarmListV1Activity overview = Robolectric.buildActivity(AlarmListV1Activity.class,
                new Intent().putExtra("use_car_type", 1)).setup().get();
        // One row per vehicle, v1 first.
        until(() -> overview.adapter.getItemCount() == 2);
        AlarmListItem item = overview.adapter.getItems().get(0);
        // Three alarms: the entry at the second point, the exit at the third and the stored
        // vibration alarm. The last time is the exit at the third point, which is later than the
        // vibration alarm.
        assertEquals(3, item.getTotalcount());
        assertEquals(3, item.getUnreadcount());
        assertEquals("2024-05-06 08:20:00", item.getLasttime());
        layout(overview.recyclerView);
        overview.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click on v1's row starts the records screen; its intent is handed on as-is.
        Intent next = shadowOf(overview).getNextStartedActivity();

        AlarmListActivity records = Robolectric.buildActivity(AlarmListActivity.class, next).setup().get();
        until(() -> records.adapter.getItemCount() == 3);
        // Records are newest first: exit, then entry, then the earlier vibration alarm.
        AlarmRecord left = records.adapter.getItems().get(0);
        assertEquals("驶出围栏", left.getAlarmrecordtypename());
        assertEquals("公司", left.getFenceinfo().name);
        assertEquals("驶入围栏", records.adapter.getItems().get(1).getAlarmrecordtypename());
        assertEquals("震动报警", records.adapter.getItems().get(2).getAlarmrecordtypename());

        // The car switch lists the overview's vehicles: one without alarms, then all of them.
        records.selectCarLayout.performClick();
        // The popup's list needs its own layout pass before its rows can be clicked.
        layout(records.selectCarPopup.carRecyclerView);
        assertEquals(2, records.selectCarPopup.adapter.getItemCount());
        // Row 1 is v2, which has no alarms, so the list empties and the title shows its plate.
        records.selectCarPopup.carRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        until(() -> records.adapter.getItemCount() == 0);
        assertEquals("沪B22222", records.carNameView.getText().toString());
        records.selectCarLayout.performClick();
        records.selectCarPopup.allCarLayout.performClick();
        until(() -> records.adapter.getItemCount() == 3);

        layout(records.alarmRecyclerView);
        // The position icon of the first record, the exit, opens the map with the fence's type.
        records.alarmRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_item_alarm_pos).performClick();
        Intent show = shadowOf(records).getNextStartedActivity();
        assertEquals("fence_type", show.getStringExtra("type"));
        AlarmShowActivity map = Robolectric.buildActivity(AlarmShowActivity.class, show).setup().get();
        // A tolerance of 0.02 around 31.22 covers both the exit point at 31.21 and the fence
        // centre at 31.2304.
        assertEquals(31.22, map.aMap.getCameraPosition().target.latitude, 0.02);

        AlarmListV1Activity again = Robolectric.buildActivity(AlarmListV1Activity.class,
                new Intent().putExtra("use_car_type", 1)).setup().get();
        until(() -> again.adapter.getItemCount() == 2);
        // Having opened v1's records, the overview now counts none of them as unread.
        assertEquals(0, again.adapter.getItems().get(0).getUnreadcount());
    }

    @Test
    public void aFenceAlertsOnlyOnTheCrossingsItWatches() throws Exception {
        // With 0 only the entry crossing alerts, so two records remain, entry plus the vibration
        // alarm.
        fence.getAsJsonObject("vehicles").addProperty("v1", 0);
        AlarmListActivity records = Robolectric.buildActivity(AlarmListActivity.class,
                new Intent().putExtra("vcars_vehicle_id", "v1")).setup().get();
        until(() -> records.adapter.getItemCount() == 2);
        assertEquals("驶入围栏", records.adapter.getItems().get(0).getAlarmrecordtypename());
    }

    @Test
    public void theFenceListShowsTheFencesAndDeletesOneOnConfirm() throws Exception {
        AllFenceActivity activity = Robolectric.buildActivity(AllFenceActivity.class).setup().get();
        until(() -> activity.adapter.getItemCount() == 1);
        layout(activity.recyclerView);
        View row = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The count in brackets is the number of entries in the fence's vehicles map.
        assertEquals("关联车辆(1)", ((android.widget.TextView) row.findViewById(R.id.tv_item_electronicfence_carno)).getText().toString());

        row.findViewById(R.id.iv_item_electronicfence_del).performClick();
        // The confirm dialog is added by a fragment transaction; run it now so findFragmentByTag
        // can find it.
        activity.getSupportFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        dialog.getDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        // The empty view shows once the list has no fences left after the delete.
        until(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(fleet.backend.store.table("fences").isEmpty());
    }

    @Test
    public void aNewRectangleFenceIsSavedWithItsCorners() throws Exception {
        CreateFenceActivity create = Robolectric.buildActivity(CreateFenceActivity.class).setup().get();
        // Without a name the screen only toasts and starts nothing.
        create.nextButton.performClick();
        assertEquals("请输入围栏名称", ShadowToast.getTextOfLatestToast());
        create.titleInput.setText("仓库");
        create.nextButton.performClick();

        FenceEditActivity edit = Robolectric.buildActivity(FenceEditActivity.class,
                shadowOf(create).getNextStartedActivity()).setup().get();
        edit.captureGroup.check(R.id.btn_fence_rect);
        shadowOf(edit).clickMenuItem(R.id.fence_save);
        // Saving closes the editor; the create screen is finished as well.
        until(edit::isFinishing);
        assertTrue(create.isFinishing());
        JsonObject saved = fleet.backend.store.table("fences").values().stream()
                .filter(f -> "仓库".equals(f.get("pname").getAsString())).findFirst().get();
        assertEquals("1", saved.get("fencetype").getAsString());
        // The rectangle's geometry is stored as eight pipe-separated numbers, two for each of four
        // corners.
        assertEquals(8, saved.get("geomcolinfo").getAsString().split("\\|").length);
    }

    /** Opens a circle fence for editing, answered before the screen is laid out, and saves it unchanged. */
    static void saveUnchanged(JsonObject fence) throws Exception {
        // Created, started and resumed but not yet visible, so the fence's data arrives before the
        // screen has been laid out.
        ActivityController<FenceEditActivity> screen = Robolectric.buildActivity(FenceEditActivity.class, new Intent()
                .putExtra("fenceid", fence.get("pid").getAsString()).putExtra("fencename", fence.get("pname").getAsString()))
                .create().start().resume();
        FenceEditActivity edit = screen.get();
        // The loading view goes away once the fence has been loaded.
        until(() -> edit.mLoadingInitView.getVisibility() == View.GONE);
        screen.visible();
        // Only after layout does the circle button become checked, which shows the loaded fence
        // has been applied.
        until(() -> edit.captureGroup.getCheckedRadioButtonId() == R.id.btn_fence_cricle);
        shadowOf(edit).clickMenuItem(R.id.fence_save);
        until(edit::isFinishing);
    }

    @Test
    public void editingACircleFenceKeepsItsPlaceAndSize() throws Exception {
        saveUnchanged(fence);
        // A saved radius within 25 of 500 and a latitude within 0.001 of the centre mean the edit
        // moved nothing.
        assertEquals(500, fence.get("radius").getAsDouble(), 25);
        String[] center = fence.get("center").getAsString().split("\\|");
        assertEquals(31.2304, Double.parseDouble(center[1]), 0.001);
    }

    @Test
    public void aFenceOpenedRightAfterItWasMadeKeepsItsCentre() throws Exception {
        // An empty fence id opens the editor for a new fence, which is saved with whatever the
        // screen starts with.
        FenceEditActivity made = Robolectric.buildActivity(FenceEditActivity.class,
                new Intent().putExtra("fenceid", "").putExtra("fencename", "仓库")).setup().get();
        shadowOf(made).clickMenuItem(R.id.fence_save);
        until(made::isFinishing);
        JsonObject saved = fleet.backend.store.table("fences").values().stream()
                .filter(f -> "仓库".equals(f.get("pname").getAsString())).findFirst().get();
        String center = saved.get("center").getAsString();
        double radius = saved.get("radius").getAsDouble();

        saveUnchanged(saved);
        // The reopened fence must keep its radius to within 1% and its centre latitude to within
        // 0.001.
        assertEquals(radius, saved.get("radius").getAsDouble(), radius / 100);
        assertEquals(Double.parseDouble(center.split("\\|")[1]), Double.parseDouble(saved.get("center").getAsString().split("\\|")[1]), 0.001);
    }

    @Test
    public void vehiclesAreAssignedToAFenceWithWhatTheyAlertOn() throws Exception {
        FenceSelectCarActivity activity = Robolectric.buildActivity(FenceSelectCarActivity.class,
                new Intent().putExtra("pid", "f1")).setup().get();
        // Both vehicles are listed, whether or not they are assigned to f1.
        until(() -> activity.carList.size() == 2);
        FenceSelectCarBean first = activity.carList.get(0);
        // v1's stored 2 shows as both the entry and the exit reminder being checked.
        assertTrue(first.isIscheck_in() && first.isIscheck_out());
        assertFalse(activity.carList.get(1).getFenceVehInfo().isRelated());

        layout(activity.recyclerView);
        activity.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox_item_fence_selcetcar).performClick();
        // Checks v2 and then the exit reminder; saving through the menu stores v2 with 1.
        activity.remindOutView.performClick();
        shadowOf(activity).clickMenuItem(R.id.menu_fence_selectcar);
        until(() -> fence.getAsJsonObject("vehicles").size() == 2);
        assertEquals(1, fence.getAsJsonObject("vehicles").get("v2").getAsInt());
    }

    @Test
    public void aFenceShowsOnTheMap() throws Exception {
        FenceShowActivity activity = Robolectric.buildActivity(FenceShowActivity.class,
                new Intent().putExtra("fenceid", "f1")).setup().get();
        // The title shows the fence name only once the fence has been loaded, so wait for it
        // before reading the camera.
        until(() -> "公司".contentEquals(activity.mTxtTitle.getText()));
        assertEquals(31.2304, activity.aMap.getCameraPosition().target.latitude, 0.001);
    }
}
