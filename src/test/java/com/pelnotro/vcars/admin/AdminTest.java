/*
 * Exercises the fleet administration screens in Robolectric against a FleetBackend seeded in setUp
 * with three vehicles and two boxes' reports. The tests cover the admin tab and its unread message
 * dot, a user without roles, the position lists and their map, and the fault codes and health
 * screen of a located vehicle. They also cover the fleet map counts and making a private vehicle
 * visible to the enterprise. Each test builds its screens fresh and waits with until for the
 * asynchronous backend answers; tearDown stops the backend so no test sees another's data.
 */
package com.pelnotro.vcars.admin;

import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.admin.activity.MalfunctionListActivity;
import com.pelnotro.vcars.admin.activity.VehicleLocationActivity;
import com.pelnotro.vcars.admin.fragment.AdminCarListFragment;
import com.pelnotro.vcars.admin.fragment.AdminCarMapFragment;
import com.pelnotro.vcars.admin.fragment.AdminIndexFragment;
import com.pelnotro.vcars.admin.fragment.AdminPublicFragment;
import com.pelnotro.vcars.admin.fragment.VehicleLocationListFragment;
import com.pelnotro.vcars.admin.fragment.VehicleLocationMapFragment;
import com.pelnotro.vcars.fence.AlarmListV1Activity;
import com.pelnotro.vcars.health.DiagnoseResultActivity;
import com.pelnotro.vcars.main.MainActivity;
import com.pelnotro.vcars.message.MessageListActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import c.l.a.e.session.VehicleManager;
import main.tab.MainTab;

/** Fleet administration against the backend stand-in: positions from the boxes' latest reports. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {

    /**
     * Rebuilt before each test, so table edits made by one test never reach the next.
     */
    FleetBackend fleet;

    @Before
    public void setUp() throws Exception {
        fleet = new FleetBackend(1);
        // v1 and v2 carry boxes SN1 and SN2; v3 has no box but u1 as its last value, and the later
        // tests find it third in the list and counted as the one private vehicle.
        fleet.vehicle("v1", "沪A11111", "SN1", null);
        fleet.vehicle("v2", "沪B22222", "SN2", null);
        fleet.vehicle("v3", "沪C33333", null, "u1");
        // SN1 reports ignition 1 at speed 40 and one diagnosis with the single fault P0301; SN2
        // reports ignition 0 at speed 0. That gives two positions, one driving and one not, and
        // none for v3.
        fleet.telematics("{'SN1': {'state': {'time': '2024-05-06 08:30:00', 'lat': 31.24, 'lon': 121.49, 'speed': 40, 'ignition': 1},"
                + " 'diagnoses': [{'time': '2024-05-06 09:00:00', 'indexes': [], 'faults': [{'code': 'P0301', 'description': '1缸失火'}]}]},"
                + " 'SN2': {'state': {'time': '2024-05-06 07:00:00', 'lat': 31.20, 'lon': 121.45, 'speed': 0, 'ignition': 0}}}");
    }

    @After
    public void tearDown() {
        // Every test starts its own backend in setUp, so this one is stopped after each.
        fleet.backend.stop();
    }

    static void layout(RecyclerView list) {
        // measure(0, 0) passes unspecified specs; the fixed 1000x3000 layout then gives the list
        // room to bind its first rows, so findViewHolderForAdapterPosition finds them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }

    public static class Host extends RxAppCompatActivity {
    }

    /** A fragment the app keeps for an older main tab, in a bare host. */
    static <F extends Fragment> F host(F fragment) {
        RxAppCompatActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    AdminIndexFragment adminTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the tab's child at the ADMIN_CAR ordinal selects it as a user would; executing
        // pending transactions makes that fragment and its view exist before it is read from
        // fragments.
        main.tabGroup.getChildAt(MainTab.ADMIN_CAR.ordinal()).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return (AdminIndexFragment) main.fragments[MainTab.ADMIN_CAR.ordinal()];
    }

    @Test
    public void theAdminTabOpensThePublicFeaturesAndShowsUnreadMessages() throws Exception {
        // An unread session row, status 0, owned by u1 is what the test expects to light the
        // message dot.
        fleet.backend.store.table("msgsessions").put("u1/u2", Backend.json("owner", "u1", "status", 0));
        AdminIndexFragment admin = adminTab();
        // The dot waits on an asynchronous check; a user with roles starts on item 0, the public
        // page.
        until(() -> admin.messageNotice.findViewById(com.pelnotro.vcars.common.R.id.view_message_dot).getVisibility() == View.VISIBLE);
        assertEquals(0, admin.viewPager.getCurrentItem());

        // The pager is measured at exactly 1000x2000 so its page fragments have a size before the
        // grid is laid out.
        admin.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        RecyclerView grid = ((AdminPublicFragment) admin.fragments.get(0)).publicList;
        layout(grid);
        // Grid position 0 opens the positions screen with vehicleType 1, and position 3 opens the
        // alarm list; each getNextStartedActivity call removes the intent it returns.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(admin.getActivity()).getNextStartedActivity();
        assertEquals(VehicleLocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("vehicleType", 0));
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(AlarmListV1Activity.class.getName(),
                shadowOf(admin.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUnreadDotGoesOffOnceTheLettersAreRead() throws Exception {
        // Unlike the first test, this session also names its peer u2 and session type 1018, the
        // same values the chat below is opened with, so reading that chat clears it.
        fleet.backend.store.table("msgsessions").put("u1/u2", Backend.json("owner", "u1", "toid", "u2", "sessiontype", 1018, "status", 0));
        AdminIndexFragment admin = adminTab();
        View dot = admin.messageNotice.findViewById(com.pelnotro.vcars.common.R.id.view_message_dot);
        until(() -> dot.getVisibility() == View.VISIBLE);
        ActivityController<MessageListActivity> chat = Robolectric.buildActivity(MessageListActivity.class,
                new Intent().putExtra("mToid", "u2").putExtra("mSessionType", 1018)).setup();
        // Only opening the chat, with no further action, must turn the dot off.
        until(() -> dot.getVisibility() != View.VISIBLE);
        chat.destroy(); // it would follow the next tests' events
    }

    @Test
    public void aPlainUserIsHeldOnThePrivatePage() throws Exception {
        // Roles are emptied both in the backend's user and in the cached session, so whichever one
        // the fragment consults shows a user without a role.
        fleet.user.add("roles", new com.google.gson.JsonArray());
        c.l.a.e.session.SessionManager.getInstance().getSession().roles = new java.util.ArrayList<>();
        AdminIndexFragment admin = adminTab();
        // Without a role the pager starts on item 1, and a tap on the public header only raises a
        // toast and leaves it there.
        assertEquals(1, admin.viewPager.getCurrentItem());
        admin.publicLayout.performClick();
        assertEquals("抱歉，您没有权限访问公车界面。", ShadowToast.getTextOfLatestToast());
        assertEquals(1, admin.viewPager.getCurrentItem());
    }

    @Test
    public void thePositionsSplitIntoDrivingAndNotAndAPlateNarrowsThem() throws Exception {
        // vehicleType 1 is the extra the admin grid sends, as the first test asserts.
        VehicleLocationActivity activity = Robolectric.buildActivity(VehicleLocationActivity.class,
                new Intent().putExtra("vehicleType", 1)).setup().get();
        // Page 0 holds both reported vehicles, v1 and v2, once the asynchronous load arrives.
        until(() -> activity.pagerAdapter.getItem(0).positions.size() == 2);
        assertEquals("已行驶(1)", activity.pagerAdapter.getPageTitle(1));
        // Page 1 holds only v1, whose box reports ignition on at speed 40.
        assertEquals("沪A11111", activity.pagerAdapter.getItem(1).positions.get(0).getPlatenumber());
        // Each positioned vehicle gets one marker; v3 has no report and so no marker.
        assertEquals(2, activity.mapFragment.markers.size());
        // Its map is the one shown, without the fleet map's view over it, its counts bar, or its
        // panel's pencil and enterprise-visible switch.
        for (int id : new int[]{R.id.ampview, R.id.fleet_counts, R.id.tv_edit, R.id.tv_private_enterprise_show_label,
                R.id.txt_private_enterprise_describe, R.id.switch_enterprise_show})
            assertEquals(View.GONE, activity.mapFragment.getView().findViewById(id).getVisibility());

        // The filter runs on the search action, not on each keystroke. Lowercase "b2" still
        // matches v2's plate, so the match ignores case, and pages 0 and 2 fall to one vehicle
        // each.
        activity.plateNumEdit.setText("b2");
        activity.plateNumEdit.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("全部(1)", activity.pagerAdapter.getPageTitle(0));
        assertEquals("未行驶(1)", activity.pagerAdapter.getPageTitle(2));
    }

    @Test
    public void aTurnedScreenShowsOneMapAndFillsTheListsItShows() throws Exception {
        ActivityController<VehicleLocationActivity> controller = Robolectric.buildActivity(VehicleLocationActivity.class,
                new Intent().putExtra("vehicleType", 1)).setup();
        until(() -> controller.get().pagerAdapter.getItem(0).positions.size() == 2);
        // recreate destroys and rebuilds the activity as a rotation would, with its fragments
        // restored by the manager.
        VehicleLocationActivity activity = controller.recreate().get();
        until(() -> activity.pagerAdapter.getItem(0).positions.size() == 2);
        int maps = 0;
        // Counting map fragments in the manager catches a restored copy added beside a new one.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof VehicleLocationMapFragment) maps++;
        assertEquals(1, maps);
        // The restored list on page 0 must be attached again, not left as a detached copy.
        assertTrue(activity.pagerAdapter.getItem(0).isAdded());
    }

    @Test
    public void aLocatedVehicleOpensItsFaultCodesAndItsHealth() throws Exception {
        VehicleLocationActivity activity = Robolectric.buildActivity(VehicleLocationActivity.class,
                new Intent().putExtra("vehicleType", 1)).setup().get();
        // Page 1 holds only v1, the vehicle whose box has a diagnosis with fault P0301.
        VehicleLocationListFragment list = activity.pagerAdapter.getItem(1);
        until(() -> list.adapter != null && list.adapter.getItemCount() == 1);
        RecyclerView rows = list.getView().findViewById(R.id.recycler_vehicle_location);
        layout(rows);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The health button sets the current vehicle in the VehicleManager singleton and opens the
        // diagnosis screen; both results are checked.
        row.findViewById(R.id.btn_drive_health).performClick();
        assertEquals("v1", VehicleManager.getInstance().getVehicleId());
        assertEquals(DiagnoseResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The reminder icon opens the fault list, which is then built from the captured intent so
        // it keeps that intent's extras and fetches SN1's one fault.
        row.findViewById(R.id.iv_vehicle_health_remind).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MalfunctionListActivity.class.getName(), next.getComponent().getClassName());
        MalfunctionListActivity faults = Robolectric.buildActivity(MalfunctionListActivity.class, next).setup().get();
        until(() -> faults.adapter.getItemCount() == 1);
        assertEquals("P0301", faults.adapter.getItems().get(0).getCode());
    }

    @Test
    public void theFleetMapCountsPublicAndPrivateVehicles() throws Exception {
        AdminCarMapFragment map = host(new AdminCarMapFragment());
        // The counts come from the backend asynchronously, hence the wait. v1 and v2 are the two
        // public vehicles, and v1 alone is driving. v3 is the one private vehicle, and only the
        // two with reports get markers.
        until(() -> "2".contentEquals(map.publicAllCountText.getText()));
        assertEquals("1", map.publicRunCountText.getText().toString());
        assertEquals("1", map.privateAllCountText.getText().toString());
        assertEquals(2, map.markers.size());
    }

    @Test
    public void anOwnerMakesAPrivateVehicleVisibleToTheEnterprise() throws Exception {
        AdminCarListFragment list = host(new AdminCarListFragment());
        until(() -> list.adapter.getItemCount() == 3);
        // Laying out binds the third row, position 2, which is v3.
        layout(list.recyclerView);
        com.pelnotro.vcars.common.view.SwitchSettingItemView visible = list.recyclerView
                .findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.switch_enterprise_show);
        visible.switchView.setPressed(true);
        visible.switchView.performClick();
        // The confirmation is a DialogFragment shown through the child fragment manager; executing
        // its pending transactions makes it findable by tag with a dialog whose confirm button can
        // be clicked.
        list.getChildFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) list.getChildFragmentManager().findFragmentByTag("privateToPublicCarConfirmDialog");
        dialog.getDialog().findViewById(com.pelnotro.vcars.common.R.id.btn_dialog_confirm).performClick();
        // Both the stored vehicle gaining ispublicused and the adapter's row reporting it are
        // awaited, so the request and the screen's refresh have both finished.
        until(() -> fleet.backend.store.table("vehicles").get("v3").has("ispublicused")
                && list.adapter.getItems().get(2).isPublicused());
        // The same stored row must also name enterprise e1.
        assertEquals("e1", fleet.backend.store.table("vehicles").get("v3").get("enterpriseid").getAsString());
    }
}
