/*
 * Opens MainActivity as one of the stand's users and works its use-car tab, the first of its
 * fragments. The tests cover the red point counting pending approvals, the schedule of cars by
 * half-hour slots, the applicant's own list, and the received list where an approval or the end of
 * a use is confirmed. Each test creates its applications with UseStand before open, so the tab's
 * first load sees them, and then polls with until for the answers. Confirmation dialogs are
 * pressed through UseStand.confirm with the tag each fragment shows them under.
 */
package com.pelnotro.vcars.use.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.pelnotro.vcars.main.MainActivity;
import com.pelnotro.vcars.message.reveiver.MyMessageReceiver;
import com.pelnotro.vcars.use.ApplyUseCarNewActivity;
import com.pelnotro.vcars.use.UseStand;
import com.pelnotro.vcars.use.view.TimeSelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The use-car tab, MainActivity's first, and its three lists: the cars' day, my applications, what I received. */
@RunWith(RobolectricTestRunner.class)
public class UseCarListsTest {

    /**
     * Dates in the yyyy-MM-dd form the stand's applications take, fixed when the class loads;
     * TOMORROW adds 86400000 ms, which is 24 hours.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    static final String TOMORROW = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));

    @Rule
    public UseStand stand = new UseStand();
    MainActivity activity;
    MainUseCarFragment tab;



    /**
     * page selects the tab's list as the tests use it: 0 the schedule, 1 my applications, 2
     * received.
     */
    void open(String user, int page) throws Exception {
        stand.login(user);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = (MainUseCarFragment) activity.fragments[0];
        tab.tabLayout.getTabAt(page).select();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Gives the list an exact size of 1080 by 4000 pixels and lays it out so that view holders
     * exist for its rows before one is looked up by position.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theApproverSeesHowManyTasksWait() throws Exception {
        stand.apply(TOMORROW + " 09:00", TOMORROW + " 10:00");
        open("u2", 0);
        UseStand.until(() -> tab.redPointText.getVisibility() == View.VISIBLE);
        assertEquals("1", tab.redPointText.getText().toString());
    }

    @Test
    public void aPushOfANewApplicationRaisesThePendingCount() throws Exception {
        stand.apply(TOMORROW + " 09:00", TOMORROW + " 10:00");
        open("u2", 0);
        // One application is pending before the second one is made; the second alone does not
        // change the count until the push below.
        UseStand.until(() -> "1".equals(tab.redPointText.getText().toString()));
        stand.apply(TOMORROW + " 11:00", TOMORROW + " 12:00");
        Bundle extras = new Bundle();
        extras.putString("jtype", "1");
        // Delivers the push straight to the app's receiver with jtype 1 in its extras, and the
        // count then rises to 2.
        activity.sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION).setClass(activity, MyMessageReceiver.class).putExtra("extraMap", extras));
        UseStand.until(() -> "2".equals(tab.redPointText.getText().toString()));
    }

    @Test
    public void theScheduleShowsTheBookedHalfHoursAndGoesForwardADay() throws Exception {
        stand.apply(TODAY + " 09:00", TODAY + " 10:00");
        open("u1", 0);
        CarListFragment cars = (CarListFragment) tab.fragments.get(0);
        UseStand.until(() -> cars.carAdapter.getItemCount() == 1);
        // 09:00 to 10:00 today books half-hour slots counted from midnight: 9 × 2 = 18 for 09:00
        // and 19 for 09:30, while the 10:00 end books none.
        assertEquals(java.util.Arrays.asList(18, 19), cars.carAdapter.getItems().get(0).useposition);
        // The schedule opens on today and its left button is disabled there, enabled again only
        // after the right button has moved a day forward.
        assertFalse(cars.topBar.leftButton.isEnabled());
        cars.topBar.rightButton.performClick();
        UseStand.until(() -> cars.topBar.leftButton.isEnabled());
        // Tomorrow has no bookings, so the car's useposition is null rather than an empty list.
        assertEquals(null, cars.carAdapter.getItems().get(0).useposition);
    }

    @Test
    public void aFreeHalfHourOfTheScheduleStartsAnApplicationForIt() throws Exception {
        open("u1", 0);
        CarListFragment cars = (CarListFragment) tab.fragments.get(0);
        UseStand.until(() -> cars.carAdapter.getItemCount() == 1);
        cars.topBar.rightButton.performClick();
        UseStand.until(() -> cars.topBar.leftButton.isEnabled());
        // Tapping the car's card on tomorrow opens the time dialog under the tag Dialog.
        row(cars.recyclerView, 0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        TimeSelectDialog dialog = (TimeSelectDialog) cars.getFragmentManager().findFragmentByTag("Dialog");
        // Rows 20 and 21 are the half hours at 10:00 and 10:30, so the chosen span runs from 10:00
        // to 11:00, the end of slot 21.
        row(dialog.timeline, 20).itemView.performClick();
        row(dialog.timeline, 21).itemView.performClick();
        dialog.applyButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyUseCarNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TOMORROW + " 10:00", next.getStringExtra("starttime"));
        assertEquals(TOMORROW + " 11:00", next.getStringExtra("endtime"));
    }

    @Test
    public void aTapOnACarCardJustAfterTheListEmptiedAndBeforeItsRelayoutIsIgnored() throws Exception {
        open("u1", 0);
        CarListFragment cars = (CarListFragment) tab.fragments.get(0);
        UseStand.until(() -> cars.carAdapter.getItemCount() == 1);
        RecyclerView.ViewHolder card = row(cars.recyclerView, 0);
        // Empties the list while the card's view is still laid out from before; the tap on that
        // card must then open no dialog.
        cars.onItems(new java.util.ArrayList<>(), TODAY);
        card.itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, cars.getFragmentManager().findFragmentByTag("Dialog"));
    }

    @Test
    public void myApplicationsListAndCancelOne() throws Exception {
        String applyid = stand.apply(TOMORROW + " 09:00", TOMORROW + " 10:00");
        open("u1", 1);
        ApplyListFragment mine = (ApplyListFragment) tab.fragments.get(1);
        UseStand.until(() -> mine.adapter.getItemCount() == 1);
        // Cancelling asks for confirmation in a dialog tagged optionDialog, which confirm presses.
        mine.onCancel(mine.adapter.getItems().get(0), 0);
        UseStand.confirm(mine.getChildFragmentManager(), "optionDialog");
        UseStand.until(() -> stand.status(applyid) == 1);
        UseStand.until(() -> mine.adapter.getItems().get(0).status == 1);
    }

    @Test
    public void theApproverReceivesTheApplicationAndAgrees() throws Exception {
        String applyid = stand.apply(TOMORROW + " 09:00", TOMORROW + " 10:00");
        open("u2", 2);
        ReceiveListFragment received = (ReceiveListFragment) tab.fragments.get(2);
        UseStand.until(() -> received.adapter.getItemCount() == 1);
        // The approve filter's label carries the count of waiting items, here the one application.
        assertEquals("待审批(1)", received.approveCheckBox.getText().toString());
        // Type 1 agrees to the approval task: the application becomes status 3 and the label's
        // count drops to 0.
        received.showConfirmDialog(applyid, received.adapter.getItems().get(0).taskid, 1, "");
        UseStand.confirm(received.getChildFragmentManager(), "agreeDialog");
        UseStand.until(() -> stand.status(applyid) == 3);
        UseStand.until(() -> "待审批(0)".equals(received.approveCheckBox.getText().toString()));
    }

    @Test
    public void theCarLeaderEndsAReturnedUseFromTheReceivedList() throws Exception {
        String applyid = stand.apply(TOMORROW + " 09:00", TOMORROW + " 10:00");
        // Taken through departure and return, so m1 receives the returned use to end.
        stand.advance(applyid, 7);
        open("m1", 2);
        ReceiveListFragment received = (ReceiveListFragment) tab.fragments.get(2);
        UseStand.until(() -> received.adapter.getItemCount() == 1);
        // Type 2 on the same dialog ends the use, which moves it to status 8.
        received.showConfirmDialog(applyid, received.adapter.getItems().get(0).taskid, 2, "");
        UseStand.confirm(received.getChildFragmentManager(), "agreeDialog");
        UseStand.until(() -> stand.status(applyid) == 8);
    }
}
