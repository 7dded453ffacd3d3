/*
 * Checks the enterprise's use-car approval settings screen against MeStand's backend. The screen
 * loads e1's flags, and saving writes them back to the enterprise row and closes the screen. With
 * role 1 the save goes through; with no roles a 没有管理权限 toast is shown and the screen stays open.
 * Each test assigns the inherited stand field, so MeTest's @After stops that backend.
 */
package com.pelnotro.vcars.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.pelnotro.vcars.me.MeStand;
import com.pelnotro.vcars.me.MeTest;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.trip.TripStand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;


/** The enterprise's use-car approval rules. */
@RunWith(RobolectricTestRunner.class)
public class ApproveUseCarSettingActivityTest extends MeTest {

    @Test
    public void theRulesAreShownAndSaved() throws Exception {
        stand = new MeStand(1);
        // The flag is set on e1 before the activity loads, so the load reads it.
        stand.backend.store.table("enterprises").get("e1").addProperty("allowselfapproval", 1);
        ApproveUseCarSettingActivity activity = Robolectric.buildActivity(ApproveUseCarSettingActivity.class).setup().get();
        // The checked empty-approval switch marks that the settings have arrived; the other
        // switches are read after it.
        TripStand.until(() -> activity.emptyApproveSwitch.isChecked());
        assertFalse(activity.selfApproveSwitch.isChecked());
        activity.commentSwitch.setSwitchChecked(true);
        // The save item is passed straight to onOptionsItemSelected, with no menu inflated.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.info_save));
        TripStand.until(activity::isFinishing);
        assertEquals(1, stand.backend.store.table("enterprises").get("e1").get("allowdriverevaluate").getAsInt());
        // allowselfapproval, which was not touched, is saved back as 1.
        assertEquals(1, stand.backend.store.table("enterprises").get("e1").get("allowselfapproval").getAsInt());
    }

    @Test
    public void onlyAnAdminChangesThem() throws Exception {
        // MeStand with no roles, so the save must be refused.
        stand = new MeStand();
        ApproveUseCarSettingActivity activity = Robolectric.buildActivity(ApproveUseCarSettingActivity.class).setup().get();
        TripStand.until(() -> activity.emptyApproveSwitch.isChecked());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.info_save));
        TripStand.until(() -> "没有管理权限".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }
}
