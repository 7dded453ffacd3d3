/*
 * Tests for the company screens against a MeStand backend with user u1 in role 1. The
 * activation-code screen rejects a wrong-length code before sending it. A 16-letter code is sent,
 * and the backend refuses it. The detail screen loads e1, and its enterpriseInfo is passed to the
 * edit screen, which saves the new name and returns it. Dissolving goes through the more menu and
 * a confirm dialog, and it must remove e1 and unlink the colleague.
 */
package com.pelnotro.vcars.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnotro.vcars.api.carme.response.GetEnterpriseResponse;
import com.pelnotro.vcars.me.MeStand;
import com.pelnotro.vcars.me.MeTest;
import com.pelnotro.vcars.me.R;
import com.pelnotro.vcars.trip.TripStand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Trip;

/** The company: creating one (behind the activation-code check), its details, editing, dissolving. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest extends MeTest {

    @Before
    public void setUp() throws Exception {
        // The stand is assigned to MeTest's field, so its backend is stopped after each test.
        stand = new MeStand(1);
    }

    @Test
    public void anActivationCodeIsCheckedAndRefusedSoNoCompanyIsCreated() throws Exception {
        // The user's enterpriseid is set blank before the code is tried; it must still be blank
        // after the refusal.
        stand.user.addProperty("enterpriseid", "");
        CreateCompanyVerificationActivity activity = Robolectric.buildActivity(CreateCompanyVerificationActivity.class).setup().get();
        // Four groups of four letters make 16 code characters; the dashes are not counted.
        activity.codeEdit.setText("ABCD-EFGH-JKLM-NPQR");
        activity.nextButton.performClick();
        TripStand.until(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Only e1 is left in the enterprises table, so the refused code created no enterprise.
        assertEquals(1, stand.backend.store.table("enterprises").size());
        assertEquals("", Trip.text(stand.user, "enterpriseid"));
    }

    @Test
    public void aCodeOfAnotherLengthIsNotSent() {
        CreateCompanyVerificationActivity activity = Robolectric.buildActivity(CreateCompanyVerificationActivity.class).setup().get();
        // Two groups give 8 letters, which the screen rejects on its own.
        activity.codeEdit.setText("ABCD-EFGH");
        activity.nextButton.performClick();
        assertEquals("请输入16位激活码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDetailsShowTheCompanyAndItsEditIsSaved() throws Exception {
        CompanyDetailActivity detail = Robolectric.buildActivity(CompanyDetailActivity.class).setup().get();
        // The details are checked only once the company name has loaded.
        TripStand.until(() -> "易行科技".equals(((TextView) detail.findViewById(R.id.txt_company_name)).getText().toString()));
        assertEquals("物流", ((TextView) detail.findViewById(R.id.txt_industry)).getText().toString());

        // The edit screen is opened with the enterpriseInfo the detail screen loaded, as the
        // "company_data" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateCompanyActivity.class)
                .putExtra("company_data", detail.enterpriseInfo);
        CreateCompanyActivity edit = Robolectric.buildActivity(CreateCompanyActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_company_name)).setText("易行物流");
        edit.findViewById(R.id.me_txt_save).performClick();
        TripStand.until(edit::isFinishing);
        assertEquals("易行物流", Trip.text(stand.backend.store.table("enterprises").get("e1"), "name"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The edited enterprise comes back to the caller as the parcelable "update_info_data".
        GetEnterpriseResponse returned = shadowOf(edit).getResultIntent().getParcelableExtra("update_info_data");
        assertEquals("易行物流", returned.getName());
    }

    @Test
    public void dissolvingRemovesTheCompanyAndItsMembers() throws Exception {
        CompanyDetailActivity detail = Robolectric.buildActivity(CompanyDetailActivity.class).setup().get();
        detail.findViewById(R.id.ll_more).performClick();
        // The dissolve button exists only once the more dialog's view has been created.
        TripStand.until(() -> detail.moreDialog.getView() != null);
        detail.moreDialog.getView().findViewById(R.id.btn_common_dissolve).performClick();
        // confirm idles the looper, then taps the confirm button of the dialog tagged "dialog".
        MeStand.confirm(detail.getSupportFragmentManager(), "dialog");
        TripStand.until(detail::isFinishing);
        assertTrue(stand.backend.store.table("enterprises").isEmpty());
        // Dissolving also clears the enterpriseid of member u2, not just the enterprise row.
        assertEquals("", Trip.text(stand.colleague, "enterpriseid"));
    }
}
