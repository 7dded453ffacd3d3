/*
 * Covers PersonalCenterActivity showing another user's profile, and PersonalEditActivity editing
 * the user's own. The view test grants CALL_PHONE and registers an activity for ACTION_SENDTO, so
 * the mail and call buttons can start their intents. It then opens u2's profile and checks phone,
 * department and company. The edit test passes the stand's user, converted to UserInfo, and checks
 * that saving writes the new nickname and email to the backend.
 */
package com.pelnotro.vcars.me.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.pelnotro.vcars.api.carme.entity.UserInfo;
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
import org.robolectric.fakes.RoboMenuItem;

import backend.Backend;
import backend.Trip;

/** A user's profile: viewing a colleague's and reaching them, editing one's own. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MeTest {

    @Before
    public void setUp() throws Exception {
        stand = new MeStand();
    }

    @Test
    public void aColleaguesProfileIsShownAndTheyAreCalledOrMailed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // A bare ResolveInfo is registered for ACTION_SENDTO, so a package-manager lookup for a
        // mail handler finds one.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO), new ResolveInfo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class).putExtra("ta_user_id", "u2");
        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup().get();
        // The phone value appearing is taken as the sign that u2's profile has loaded, before the
        // department and company are read.
        TripStand.until(() -> "13800000002".equals(activity.phoneItem.getItemValue()));
        assertEquals("车队", activity.departmentItem.getItemValue());
        assertEquals("易行科技", ((TextView) activity.findViewById(R.id.tv_company)).getText().toString());

        activity.emailItem.rightIcon.performClick();
        assertEquals("mailto:lisi@example.com", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.phoneItem.rightIcon.performClick();
        // The call goes through phonedialog. Only after it is confirmed is the ACTION_CALL intent
        // with tel:13800000002 started.
        MeStand.confirm(activity.getSupportFragmentManager(), "phonedialog");
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
    }

    @Test
    public void theUserEditsTheirOwnProfile() throws Exception {
        // The backend's JSON for the user is mapped into the UserInfo the edit screen expects in
        // its userinfo extra.
        UserInfo me = Backend.GSON.fromJson(stand.user, UserInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalEditActivity.class).putExtra("userinfo", me);
        PersonalEditActivity activity = Robolectric.buildActivity(PersonalEditActivity.class, intent).setup().get();
        activity.nicknameEdit.setText("小张");
        activity.emailEdit.setText("zhangsan@example.com");
        // Saving through info_save finishes the activity once the backend has answered. Only then
        // are the stored nickname and email checked.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.info_save));
        TripStand.until(activity::isFinishing);
        assertEquals("小张", Trip.text(stand.user, "nickname"));
        assertEquals("zhangsan@example.com", Trip.text(stand.user, "email"));
    }
}
