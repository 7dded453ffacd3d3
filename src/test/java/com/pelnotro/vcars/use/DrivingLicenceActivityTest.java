/*
 * Tests DrivingLicenceActivity as it is reached through the use-car provider's home entry, both
 * for the logged-in user's own licence and for another user's. open() looks up the provider by
 * route and lets it start an intent from a host activity, then builds the licence activity from
 * that intent. photograph() writes a small PNG to a temp file and hands its path back through
 * onActivityResult, with currentSide choosing the side it fills. The tests cover saving both
 * sides, the toast shown when external storage is unmounted, and the rule that another user's
 * licence is read-only both in the view and at the server.
 */
package com.pelnotro.vcars.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.common.provider.IUseCarProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.Trip;

/** The driving licence Me opens: the user's own can be photographed and saved, another's only seen. */
@RunWith(RobolectricTestRunner.class)
public class DrivingLicenceActivityTest {

    @Rule
    public UseStand stand = new UseStand();

    @Before
    public void setUp() throws Exception {
        // u1 is always the logged-in user, so opening u1 shows the user's own licence and opening
        // d1 shows someone else's.
        stand.login("u1");
    }


    DrivingLicenceActivity open(String user) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ((IUseCarProvider) ARouter.getInstance().build("/usecar/main").navigation()).openUseCarHome(host, user);
        return Robolectric.buildActivity(DrivingLicenceActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    void photograph(DrivingLicenceActivity activity, int side) throws Exception {
        File picture = File.createTempFile("licence", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 4 by 3 bitmap is enough to give the activity a readable PNG file.
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Sets the side before delivering the result, because the result fills whichever side is
        // current: 1 fills frontUrl and -1 fills negativeUrl, as the waits in the save test show.
        activity.currentSide = side;
        activity.onActivityResult(1001, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_image_result", paths));
    }

    @Test
    public void theUserPhotographsBothSidesAndSavesThem() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DrivingLicenceActivity activity = open("u1");
        // A visible add layout marks the licence as editable, which the test needs to see before
        // it delivers photos.
        UseStand.until(() -> activity.frontAddLayout.getVisibility() == View.VISIBLE);
        photograph(activity, 1);
        UseStand.until(() -> !activity.frontUrl.isEmpty());
        photograph(activity, -1);
        UseStand.until(() -> !activity.negativeUrl.isEmpty());
        // The menu item saves both sides, and a finished activity means the save succeeded. The
        // stored front URL must then lie under the backend root, and the back URL must not be
        // empty.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_usecar_drivinglicence));
        UseStand.until(activity::isFinishing);
        assertTrue(Trip.text(stand.backend.store.table("users").get("u1"), "drivinglicenseup").startsWith(stand.backend.root));
        assertFalse(Trip.text(stand.backend.store.table("users").get("u1"), "drivinglicensedown").isEmpty());
    }

    @Test
    public void withoutStorageThePhotoEntrySaysSo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        DrivingLicenceActivity activity = open("u1");
        // The dialog is opened directly, and its take-photo button must show the toast and start
        // no activity.
        activity.showPhotoChoiceDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_common_take_photo).performClick();
        assertEquals("SD卡不可用,无法启动照相机!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anotherUsersLicenceIsOnlyShown() throws Exception {
        // d1 is given a front image under the backend root, so the read-only view has something to
        // show.
        stand.backend.store.table("users").get("d1").addProperty("drivinglicenseup", stand.backend.root + "/up.png");
        DrivingLicenceActivity activity = open("d1");
        assertEquals(DrivingLicenceActivity.typeUnchangeable, activity.type);
        UseStand.until(() -> activity.frontAddLayout.getVisibility() == View.INVISIBLE);
        assertFalse(activity.frontImage.hasOnClickListeners());
        // The server refuses this save for d1 made as u1 with error code 4003, so the read-only
        // rule holds outside the user interface too.
        assertEquals(4003, stand.post("u1", "/usevehiclev2/savedrivinglicense", "userid", "d1", "drivinglicenseup", "x", "drivinglicensedown", "y")
                .getAsJsonObject("ntspheader").get("errcode").getAsInt());
    }
}
