/*
 * Robolectric tests of the main screen and the guide before it. In the upgrade test, a version row
 * is put into a TripStand backend before MainActivity is set up, and the test then checks the
 * dialog tagged "upgrade". The tab test hands a new intent straight to onNewIntent and reads which
 * bottom tab and inner tab end up selected. The guide test pages to the last guide page and checks
 * that MainActivity is started.
 */
package com.pelnotro.vcars.main;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelnotro.vcars.common.view.CommonDialogFragment;
import com.pelnotro.vcars.trip.TripStand;
import com.pelnotro.vcars.use.fragment.MainUseCarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import main.tab.MainTab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Robolectric's application, used to grant permissions and to read the activities that get
     * started.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theMainScreenOffersTheNewerVersionTheBackendHolds() throws Exception {
        TripStand stand = new TripStand();
        // The upgrade dialog is checked against the fields of this row: its introduction should
        // appear as the dialog text, and its url points under the backend's own root.
        stand.backend.store.table("versions").put("2", Backend.json("version", "2", "versionname", "1.1",
                "upgrade", "M", "url", stand.backend.root + "/app.apk", "introduction", "修复问题"));
        // The permissions are granted before setup(), so the activity is created with location and
        // storage access already in place.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is looked up only once the until condition holds, so a dialog that is added
        // after a network reply is still found.
        TripStand.until(() -> main.getSupportFragmentManager().findFragmentByTag("upgrade") != null);
        CommonDialogFragment dialog = (CommonDialogFragment) main.getSupportFragmentManager().findFragmentByTag("upgrade");
        assertEquals("修复问题", ((TextView) dialog.getDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
        // A required upgrade can't be put off.
        assertFalse(dialog.isCancelable());
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.btn_dialog_cancel).getVisibility());
    }

    @Test
    public void aMessageCardOpensTheUseCarTabOnTheListItNames() throws Exception {
        // Only the TripStand constructor is needed here: nothing is seeded, and its backend just
        // has to exist before the activity starts.
        new TripStand();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ME tab is selected first, so the later check on USE_CAR shows that the intent moved
        // the selection.
        main.selectTab(MainTab.ME);
        main.onNewIntent(new Intent().putExtra("mainevent", 0x1002));
        // Idling runs the work the intent posted to the main looper before the tabs are read.
        ShadowLooper.idleMainLooper();
        // The checked button's position among tabGroup's children is compared with the enum
        // ordinal. This relies on the children being laid out in MainTab order.
        assertEquals(MainTab.USE_CAR.ordinal(), main.tabGroup.indexOfChild(main.tabGroup.findViewById(main.tabGroup.getCheckedRadioButtonId())));
        // Inside the use-car fragment, the tab layout must have moved to position 2 as well.
        assertEquals(2, ((MainUseCarFragment) main.fragments[MainTab.USE_CAR.ordinal()]).tabLayout.getSelectedTabPosition());
    }

    @Test
    public void theGuideEntersTheMainScreenFromItsLastPage() {
        // No backend is set up here, because the guide is driven only through its own views.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(View.GONE, guide.enterButton.getVisibility());
        // getCount() - 1 is the last page; with a four-page adapter it would be index 3.
        guide.pager.setCurrentItem(guide.adapter.getCount() - 1);
        guide.enterButton.performClick();
        assertTrue(guide.isFinishing());
        // getNextStartedActivity takes the intent the guide sent and checks that it targets
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
