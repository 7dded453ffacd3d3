/*
 * Robolectric tests of the me tab shown inside MainActivity, checked against the backend held in
 * stand, the field this class inherits from MeTest. setUp builds that backend first and then the
 * activity, and most tests wait with TripStand.until for text or backend rows that arrive
 * asynchronously before asserting. Together they cover the profile shown on opening, the tab after
 * the company is dissolved from CompanyDetailActivity, the log-out dialog, and the two rows that
 * start other screens.
 */
package com.pelnotro.vcars.me.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelnotro.vcars.compat.lib.WebH5Activity;
import com.pelnotro.vcars.main.LoginActivity;
import com.pelnotro.vcars.me.activity.CompanyDetailActivity;
import com.pelnotro.vcars.me.activity.LoginWebManageActivity;

import com.pelnotro.vcars.me.MainActivity;
import com.pelnotro.vcars.me.MeStand;
import com.pelnotro.vcars.me.MeTest;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.trip.TripStand;

import c.l.a.e.session.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The me tab: who the user is, and log-out. */
@RunWith(RobolectricTestRunner.class)
public class MainMeFragmentTest extends MeTest {

    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The backend is created before the activity, so it already exists when setup() runs the
        // activity's lifecycle and its first loads.
        stand = new MeStand(1);
        // setup() drives the activity through create, start and resume, so its views exist by the
        // time text() looks them up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Looks the id up on the whole activity, which finds the tab's views too; findViewById returns
     * null when no view has this id.
     */
    TextView text(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void showsTheUserAndTheCompanyTheBackendHolds() throws Exception {
        // The profile fills in asynchronously, so the test waits on the company label first; the
        // two asserts after it assume the same load has also filled the name and position.
        TripStand.until(() -> "易行科技".equals(text(R.id.txt_compnay).getText().toString()));
        assertEquals("张三", text(R.id.txt_user_name).getText().toString());
        assertEquals("/易行科技", text(R.id.txt_position).getText().toString());
    }

    @Test
    public void afterDissolvingTheCompanyTheTabShowsNone() throws Exception {
        TripStand.until(() -> "易行科技".equals(text(R.id.txt_compnay).getText().toString()));
        ActivityController<CompanyDetailActivity> detail = Robolectric.buildActivity(CompanyDetailActivity.class).setup();
        // Calls the presenter directly, so no confirm dialog is involved.
        detail.get().presenter.dissolveCompany();
        // The detail screen finishing is what this test waits on before it moves on to the tab.
        TripStand.until(detail.get()::isFinishing);
        // The system then ends the screen that finished.
        detail.pause().stop().destroy();
        // Passes only once the tab has reloaded and shows "--" in place of the company name.
        TripStand.until(() -> "--".equals(text(R.id.txt_compnay).getText().toString()));
    }

    @Test
    public void logOutEndsTheSessionAndOpensTheLogIn() throws Exception {
        activity.findViewById(R.id.txt_logout).performClick();
        // The log-out click shows a dialog under the tag "dialog", confirmed here through the
        // activity's fragment manager.
        MeStand.confirm(activity.getSupportFragmentManager(), "dialog");
        // The backend's sessions table empties first; the screen change is awaited on its own
        // because it can come later.
        TripStand.until(() -> stand.backend.store.table("sessions").isEmpty());
        // peek leaves the intent queued, so the next line can still take it with
        // getNextStartedActivity.
        TripStand.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The app's local session is cleared as well as the backend row.
        assertNull(SessionManager.getInstance().getSession());
    }

    @Test
    public void theShopAndWebConsoleRowsOpenTheirPages() {
        activity.findViewById(R.id.ci_buy_box).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebH5Activity.class.getName(), shop.getComponent().getClassName());
        // The page address is only looked for in the string form of the extras, so the key it is
        // stored under does not matter.
        assertTrue(shop.getExtras().toString().contains("https://appweb.fleetapp.example/mall"));
        activity.findViewById(R.id.ci_loginweb).performClick();
        // Each click queues its own intent; the shop intent was taken above, so this reads the
        // console one.
        assertEquals(LoginWebManageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
