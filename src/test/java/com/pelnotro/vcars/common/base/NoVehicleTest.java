/*
 * Checks where the no-vehicle placeholder of an empty vehicle list leads, against a FleetBackend
 * with no vehicles. For the public kind it leads to the enterprise vehicle manager, and for the
 * private kind to the private vehicle manager. When the session's enterprise id is empty, it leads
 * through a confirmation to company creation.
 */
package com.pelnotro.vcars.common.base;

import static com.pelnotro.vcars.admin.FleetBackend.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelnotro.vcars.admin.FleetBackend;
import com.pelnotro.vcars.affair.TrafficreCarListNewActivity;
import com.pelnotro.vcars.api.enums.UseCarType;
import com.pelnotro.vcars.message.MessageBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import c.l.a.e.session.SessionManager;

/** A list with no vehicle in it leads to adding one, or first to creating a company. */
@RunWith(RobolectricTestRunner.class)
public class NoVehicleTest {

    FleetBackend fleet;

    @Before
    public void setUp() throws Exception {
        fleet = new FleetBackend(1);
    }

    @After
    public void tearDown() {
        fleet.backend.stop();
    }

    /** Taps the no-vehicle placeholder of an empty vehicle list of this kind. */
    TrafficreCarListNewActivity tapNoVehicle(int type) throws Exception {
        TrafficreCarListNewActivity list = Robolectric.buildActivity(TrafficreCarListNewActivity.class,
                new Intent().putExtra("vehicle_type", type)).setup().get();
        // The placeholder may be missing or hidden until loading ends, so the test polls for both
        // conditions.
        until(() -> list.mNoCarView != null && list.mNoCarView.getVisibility() == View.VISIBLE);
        list.mNoCarView.performClick();
        return list;
    }

    String next(TrafficreCarListNewActivity list) {
        // Gives the class name of the next activity the list started; reading it takes that
        // activity off the started queue.
        return shadowOf(list).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void noEnterpriseVehicleLeadsToTheEnterprisesVehicles() throws Exception {
        assertEquals("com.pelnotro.vcars.me.activity.VehicleManagerActvity", next(tapNoVehicle(UseCarType.PUBLIC.id)));
    }

    @Test
    public void noPrivateVehicleLeadsToTheUsersOwnVehicles() throws Exception {
        assertEquals("com.pelnotro.vcars.me.activity.PrivateVehicleManagerActvity", next(tapNoVehicle(UseCarType.PRIVATE.id)));
    }

    @Test
    public void withoutACompanyTheUserIsAskedToCreateOne() throws Exception {
        // The session singleton is changed directly; with an empty enterprise id, a confirmation
        // comes before company creation.
        SessionManager.getInstance().getSession().enterpriseid = "";
        TrafficreCarListNewActivity list = tapNoVehicle(UseCarType.PUBLIC.id);
        // The list and the "dialog" tag go to MessageBackend.confirm, and only after that is
        // company creation expected to start.
        MessageBackend.confirm(list, "dialog");
        assertEquals("com.pelnotro.vcars.me.activity.CreateCompanyVerificationActivity", next(list));
    }
}
