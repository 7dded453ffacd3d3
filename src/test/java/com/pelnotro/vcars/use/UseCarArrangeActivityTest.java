/*
 * Tests UseCarArrangeActivity, where a car leader edits a car's booking policy: its closed
 * weekdays, a forever switch, a custom date range and a tip. open() stores a policy for v1 in the
 * stand and logs in m1. It then starts the activity through the use-car provider's apply entry and
 * waits until the tip field shows the stored tip. Each save is checked through the toast and then
 * through getusestatuslist or the policies table. pick() and find() drive the date picker dialog
 * by walking its view tree.
 */
package com.pelnotro.vcars.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.gson.JsonObject;
import com.pelnotro.vcars.common.provider.IUseCarProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A car's use policy: the weekdays it cannot be booked close those days on the schedule. */
@RunWith(RobolectricTestRunner.class)
public class UseCarArrangeActivityTest {

    @Rule
    public UseStand stand = new UseStand();



    @Test
    public void mondaysClosedLeaveNoFreeHalfHourOnAMonday() throws Exception {
        UseCarArrangeActivity activity = open(false, "请提前预约");
        assertEquals("沪A12345", activity.plateNumberText.getText().toString());
        // Toggles Monday closed in the policy.
        activity.mondayLayout.performClick();
        activity.appointTipEdit.setText("周一保养");
        activity.toolbarRightButton.performClick();
        UseStand.until(() -> ShadowToast.showedToast("保存成功"));
        // The queried day is a Monday and the next query asks for the Tuesday after it.
        JsonObject day = stand.post("u1", "/usevehiclev2/getusestatuslist", "date", "2030-01-07", "enterpriseid", "e1")
                .getAsJsonArray("statuslist").get(0).getAsJsonObject();
        // 48 half-hour slots make up 24 hours, so the whole Monday is closed. The pipe is escaped
        // because split takes a regex.
        assertEquals(48, day.get("cannotappoint").getAsString().split("\\|").length);
        assertEquals("周一保养", day.get("appointtip").getAsString());
        // A Tuesday is not in the closed weekdays, so it has no closed slots.
        assertEquals("", stand.post("u1", "/usevehiclev2/getusestatuslist", "date", "2030-01-08", "enterpriseid", "e1")
                .getAsJsonArray("statuslist").get(0).getAsJsonObject().get("cannotappoint").getAsString());
    }

    @Test
    public void onlyACarLeaderSetsThePolicy() throws Exception {
        // u1 is not a car leader, so the server answers with error code 4003.
        assertEquals(4003, stand.post("u1", "/usevehiclev2/setpolicy", "vehicleid", "v1", "cannotforever", true)
                .getAsJsonObject("ntspheader").get("errcode").getAsInt());
    }

    @Test
    public void aPolicyClosedForeverStaysClosedWhenOnlyItsTipIsChanged() throws Exception {
        // The policy is stored as closed forever. Changing only the tip must leave cannotforever
        // true.
        UseCarArrangeActivity activity = open(true, "车辆维修中");
        activity.appointTipEdit.setText("维修至月底");
        activity.toolbarRightButton.performClick();
        UseStand.until(() -> ShadowToast.showedToast("保存成功"));
        JsonObject policy = stand.backend.store.table("policies").get("v1");
        assertEquals("维修至月底", policy.get("appointtip").getAsString());
        assertTrue(policy.get("cannotforever").getAsBoolean());
    }

    @Test
    public void aStartPickedAfterThePickedEndIsRefused() throws Exception {
        UseCarArrangeActivity activity = open(false, "请提前预约");
        // The end is picked first at one day after today, then the start at two days after. The
        // start is refused and its text stays empty.
        pick(activity.endDateLayout, 1);
        pick(activity.startDateLayout, 2);
        assertTrue(ShadowToast.showedToast("开始日期不能大于结束日期"));
        assertEquals("", activity.startTimeText.getText().toString());
    }

    /** Taps row, turns the picker's day wheel to days after today and presses OK. */
    static void pick(View row, int days) {
        row.performClick();
        // Searches the dialog's whole view tree by type. The next two lines assume that the
        // picker's first child is the day wheel and that the OK button is the third child of the
        // first child of the picker's parent.
        SingleDateAndTimePicker picker = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ((NumberPicker) picker.getChildAt(0)).setValue(365 + days);
        ((ViewGroup) ((ViewGroup) picker.getParent()).getChildAt(0)).getChildAt(2).performClick();
    }

    static SingleDateAndTimePicker find(View view) {
        if (view instanceof SingleDateAndTimePicker) {
            return (SingleDateAndTimePicker) view;
        }
        // The search is depth-first and returns the first match in child order. A view that is
        // neither the picker nor a ViewGroup fails the loop condition at once and gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SingleDateAndTimePicker picker = find(((ViewGroup) view).getChildAt(i));
            if (picker != null) {
                return picker;
            }
        }
        return null;
    }

    /** The car leader opens the policy of v1, stored with the forever switch and tip given, and waits for it to load. */
    UseCarArrangeActivity open(boolean cannotForever, String tip) throws Exception {
        // The seeded policy has no closed weekdays and an empty custom range, so only the forever
        // switch and the tip vary between tests.
        stand.backend.store.table("policies").put("v1", backend.Backend.json("cannotforever", cannotForever, "cannotweekday", UseStand.list(),
                "cannotcustomtime", backend.Backend.json("starttime", "", "endtime", ""), "appointtip", tip));
        stand.login("m1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IUseCarProvider) ARouter.getInstance().build("/usecar/main").navigation())
                .openUseCarApply(host, "v1", "", "沪A12345", "大众", "帕萨特", "行政部");
        UseCarArrangeActivity activity = Robolectric.buildActivity(UseCarArrangeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The tip field showing the stored tip is the sign that the policy has loaded.
        UseStand.until(() -> tip.equals(activity.appointTipEdit.getText().toString()));
        return activity;
    }
}
