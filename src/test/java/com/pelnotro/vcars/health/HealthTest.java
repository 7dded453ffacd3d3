/*
 * Tests the vehicle health screens against a Backend, run through FleetBackend, that builds them
 * from the diagnoses stored for box SN1: two diagnoses a day apart, each with a battery voltage
 * index and one fault code. v1 has the box and v2 has none. The result, fault and history screens
 * read the current vehicle from the VehicleManager singleton, which setUp points at v1 and some
 * tests change. The diagnosis list instead lets the user choose a vehicle, and clicking one sets
 * that singleton.
 */
package com.pelnotro.vcars.health;

import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.admin.FleetBackend;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.compat.lib.health.entity.Fault;
import com.pelnotro.vcars.compat.lib.health.entity.FullWOC;
import com.pelnotro.vcars.compat.lib.health.entity.FullWOCIndex;
import com.pelnotro.vcars.health.fragment.VehicleHealthFragment;
import com.pelnotro.vcars.health.view.CircleProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import c.l.a.e.session.VehicleManager;

/** The health screens against the backend stand-in, which computes them from the box's diagnoses. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    FleetBackend fleet;

    @Before
    public void setUp() throws Exception {
        fleet = new FleetBackend(1);
        fleet.vehicle("v1", "沪A11111", "SN1", null);
        fleet.vehicle("v2", "沪B22222", null, null);
        // The older diagnosis has 12.6 V, inside 11.5–14.8 with fault P0420; the newer has 11.2 V,
        // below the 11.5 minimum, with fault P0301.
        fleet.telematics("{'SN1': {'diagnoses': ["
                + "{'time': '2024-05-05 09:00:00', 'indexes': [{'key': 'voltage', 'name': '蓄电池电压', 'value': 12.6, 'unit': 'V', 'min': 11.5, 'max': 14.8}],"
                + " 'faults': [{'code': 'P0420', 'description': '催化器效率低', 'detail': '检查三元催化器'}]},"
                + "{'time': '2024-05-06 09:00:00', 'indexes': [{'key': 'voltage', 'name': '蓄电池电压', 'value': 11.2, 'unit': 'V', 'min': 11.5, 'max': 14.8}],"
                + " 'faults': [{'code': 'P0301', 'description': '1缸失火', 'detail': '检查点火线圈'}]}]}}");
        VehicleInfo vehicle = new VehicleInfo();
        vehicle.setVehicleid("v1");
        // Shared across screens; tests below change this same object to switch vehicle.
        VehicleManager.getInstance().setVehicle(vehicle);
    }

    @After
    public void tearDown() {
        fleet.backend.stop();
    }

    static DiagnoseListActicity openList() throws Exception {
        // Cleared so that the row click below is what sets the current vehicle.
        VehicleManager.getInstance().setVehicle(null);
        Intent intent = new Intent().putExtra("vehicle_type", 1);
        DiagnoseListActicity activity = Robolectric.buildActivity(DiagnoseListActicity.class, intent).setup().get();
        until(() -> activity.adapter.getItemCount() == 2);
        return activity;
    }

    @Test
    public void theListShowsEachVehiclesDiagnosesAndASearchByPlateNarrowsIt() throws Exception {
        DiagnoseListActicity activity = openList();
        // Counts come back as strings: two diagnoses and one current fault code for v1.
        assertEquals("2", activity.adapter.getItems().get(0).getDiagnosescount());
        assertEquals("1", activity.adapter.getItems().get(0).getCurrfaultcode());
        assertTrue(activity.adapter.getItems().get(0).isHavedevice());

        // A lower-case "b2" still finds the plate 沪B22222.
        activity.searchInput.setText("b2");
        activity.searchInput.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        until(() -> activity.adapter.getItemCount() == 1 && "沪B22222".equals(activity.adapter.getItems().get(0).getPlatenumber()));

        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 2000);
        activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("v2", VehicleManager.getInstance().getVehicleId());
        assertEquals(DiagnoseResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPullToRefreshReplacesTheListInsteadOfAppendingTheFirstPageAgain() throws Exception {
        DiagnoseListActicity activity = openList();

        // a new plate tells the refreshed page from the first one
        fleet.backend.store.table("vehicles").get("v2").addProperty("platenumber", "沪B33333");
        activity.autoRefresh();
        until(() -> activity.adapter.getItems().stream().anyMatch(item -> "沪B33333".equals(item.getPlatenumber())));
        // Two rows, not four: the refresh replaced the list.
        assertEquals(2, activity.adapter.getItemCount());
    }

    @Test
    public void theResultShowsTheLatestDiagnosisAndAnIndexOpensItsHistory() throws Exception {
        DiagnoseResultActivity activity = Robolectric.buildActivity(DiagnoseResultActivity.class).setup().get();
        until(() -> activity.faultContainer.getChildCount() == 2);
        // Only the latest diagnosis's fault code appears, followed by a space.
        assertEquals("P0301 ", activity.faultCountText.getText().toString());
        assertEquals("数据时间 : 2024-05-06 09:00:00", activity.timeText.getText().toString());
        // 11.2 is under the index's minimum of 11.5, so the row is marked low.
        assertEquals("偏低", ((TextView) activity.faultContainer.getChildAt(0).findViewById(R.id.txt_idr_state)).getText().toString());
        assertEquals(2, activity.suggestContainer.getChildCount());

        assertEquals(View.VISIBLE, activity.rightButton.getVisibility());
        activity.rightButton.performClick();
        assertEquals(HistoryChartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.faultContainer.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The index row passes its key, not its name, to the detail screen.
        assertEquals("voltage", next.getStringExtra("key"));
        ConditionDetailActivity detail = Robolectric.buildActivity(ConditionDetailActivity.class, next).setup().get();
        until(() -> "蓄电池电压".equals(detail.conditionName));
        // Value and unit are joined with no space: 11.2 and V.
        assertEquals("11.2V", detail.chart.valueView.getText().toString());
        assertEquals(View.VISIBLE, detail.suggestion.getVisibility());
    }

    @Test
    public void aVehicleWithoutDiagnosesShowsTheEmptyViews() throws Exception {
        // Switches the shared vehicle to v2, which has no box and so no diagnoses.
        VehicleManager.getInstance().getVehicle().setVehicleid("v2");
        DiagnoseResultActivity result = Robolectric.buildActivity(DiagnoseResultActivity.class).setup().get();
        until(() -> result.emptyView.getVisibility() == View.VISIBLE);
        FaultListActivity faults = Robolectric.buildActivity(FaultListActivity.class).setup().get();
        until(() -> faults.findViewById(R.id.ll_unbind_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theFaultListSplitsCurrentFromHistoryAndOpensADetail() throws Exception {
        FaultListActivity activity = Robolectric.buildActivity(FaultListActivity.class).setup().get();
        android.support.v7.widget.RecyclerView current = activity.findViewById(R.id.rv_current_fault);
        android.support.v7.widget.RecyclerView history = activity.findViewById(R.id.rv_fault);
        // The history list gets its adapter once the faults have loaded; the current list is read
        // after that.
        until(() -> history.getAdapter() != null);
        // P0301 from the latest diagnosis is current; P0420 from the older one is history.
        assertEquals(1, current.getAdapter().getItemCount());
        assertEquals(1, history.getAdapter().getItemCount());

        history.measure(0, 0);
        history.layout(0, 0, 1000, 1000);
        history.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("P0420", ((Fault) next.getParcelableExtra("fault")).code);
        FaultCodeDetailActivity detail = Robolectric.buildActivity(FaultCodeDetailActivity.class, next).setup().get();
        assertEquals("故障码：P0420", detail.codeText.getText().toString());
    }

    @Test
    public void theHistoryChartsShowEveryIndex() throws Exception {
        HistoryChartActivity activity = Robolectric.buildActivity(HistoryChartActivity.class).setup().get();
        VehicleHealthFragment fragment = (VehicleHealthFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_vehicle_health);
        until(() -> fragment.adapter.items != null);
        // One page for the single voltage index.
        assertEquals(1, fragment.adapter.getCount());
    }

    @Test
    public void aDiagnosisWithIndexesSerializes() throws Exception {
        FullWOCIndex index = new FullWOCIndex();
        index.name = "蓄电池电压";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writes and reads back with Java serialization to check that a diagnosis holding an index
        // array survives the round trip.
        new ObjectOutputStream(bytes).writeObject(new FullWOC(new FullWOCIndex[]{index}, new String[0], 0, null));
        FullWOC copy = (FullWOC) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("蓄电池电压", copy.indexset[0].name);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aProgressCircleMadeWithoutADescriptionDraws() {
        // Built with only a context and no attributes, so no description is set.
        CircleProgressBar bar = new CircleProgressBar(RuntimeEnvironment.getApplication());
        bar.draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
    }
}
