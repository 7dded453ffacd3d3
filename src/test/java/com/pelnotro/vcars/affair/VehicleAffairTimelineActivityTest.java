/*
 * Opens a vehicle's archive timeline against an AffairStand server holding three records: a
 * fuel-up and a maintenance with a reminder, both dated today, and an other-cost record from 2019.
 * The screen loads statistics and a page of archive rows, with the coming reminder first and a day
 * header before each day's records. The tests then page on with fetchArchives, using the
 * activity's own cursor and page size, and refresh through the pull-to-refresh listener.
 */
package com.pelnotro.vcars.affair;

import static com.pelnotro.vcars.trip.TripStand.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.affair.entity.Archives;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import app.media.helper.DateUtils;

/** Job 13: a vehicle's archive: the year's, month's and coming counts, the coming reminder, then the records by day. */
@RunWith(RobolectricTestRunner.class)
public class VehicleAffairTimelineActivityTest {

    AffairStand stand;
    String today = DateUtils.formatNow(0), next;

    @Before
    public void setUp() throws Exception {
        stand = new AffairStand();
        Calendar later = Calendar.getInstance();
        later.add(Calendar.MONTH, 3);
        // The reminder date lies three months ahead and uses the same format pattern as today.
        next = DateUtils.formatDate(later.getTime(), 0);
        stand.record("fuelup", "f1", "date", today + " 08:00", "cost", 200.0);
        stand.record("maintain", "m1", "date", today, "cost", 150.0, "isremind", true, "nextdt", next);
        stand.record("other", "o1", "date", "2019-01-02 10:00", "cost", 20.0, "typename", "停车费");
    }

    @After
    public void tearDown() {
        stand.backend.stop();
    }

    @Test
    public void theArchiveCountsAndListsTheRecordsAfterTheComingReminder() throws Exception {
        VehicleAffairTimelineActivity activity = Robolectric.buildActivity(VehicleAffairTimelineActivity.class,
                new Intent().putExtra("vehicleId", "v1")).setup().get();
        // Six rows fit the reminder, today's header, today's two records, a 2019 header and the
        // 2019 record; without o1, the second test expects four.
        until(() -> activity.archives.size() == 6 && activity.statistics != null);
        List<Archives> rows = activity.archives;
        assertEquals(1, rows.get(0).getHappentype());
        assertEquals("下次保养时间 " + next, rows.get(0).getContent());
        assertTrue(rows.get(1).isTimeflag());
        assertEquals(today, rows.get(1).getDate());
        // The cost 20.0 is shown with two decimals after the type name.
        assertEquals("停车费，费用20.00元", rows.get(5).getContent());

        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 4000);
        TextView year = activity.recyclerView.getChildAt(0).findViewById(R.id.txt_vehicle_affair_allyear_count);
        // Only this year's two records count; the 2019 record is left out.
        assertEquals("2", year.getText().toString());

        activity.fetchArchives("v1", activity.cursor, 2, activity.pageSize, false, true);
        // Nothing is left after the first page, so the next fetch ends in the "没有更多了" toast.
        until(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPullToRefreshKeepsTheDayOverItsRecords() throws Exception {
        stand.backend.store.table("affairs").remove("o1");
        VehicleAffairTimelineActivity activity = Robolectric.buildActivity(VehicleAffairTimelineActivity.class,
                new Intent().putExtra("vehicleId", "v1")).setup().get();
        until(() -> activity.archives.size() == 4);
        stand.record("fuelup", "f2", "date", today + " 18:00", "cost", 300.0);
        activity.refreshLayout.refreshListener.onRefresh();
        until(() -> activity.archives.stream().anyMatch(a -> String.valueOf(a.getContent()).contains("300.00")));
        // After the refresh adds f2 to today, the day header still sits at index 1, above today's
        // records.
        assertTrue(activity.archives.get(1).isTimeflag());
        assertEquals(today, activity.archives.get(1).getDate());
    }
}
