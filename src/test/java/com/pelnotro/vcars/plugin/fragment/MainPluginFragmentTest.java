/*
 * Robolectric tests of the apps tab of MainActivity. setUp opens the tab by clicking its button in
 * tabGroup, takes the fragment from home.fragments at the same MainTab index, and waits until its
 * list shows five rows. open() taps a row and builds whatever web page activity was started,
 * returning the first URL it loads, so each test checks only the address built for one app. The
 * position those addresses carry is set through the vcars.location system property, which tearDown
 * clears along with stopping the backend.
 */
package com.pelnotro.vcars.plugin.fragment;

import static com.pelnotro.vcars.message.MessageBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelnotro.vcars.common.base.BaseWebPageActivity;
import com.pelnotro.vcars.main.MainActivity;
import com.pelnotro.vcars.message.MessageBackend;
import com.pelnotro.vcars.plugin.R;

import c.l.a.e.session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import main.tab.MainTab;

/** The apps tab of the main screen (from /plugin/main) and the pages its apps open. */
@RunWith(RobolectricTestRunner.class)
public class MainPluginFragmentTest {

    MessageBackend stand;
    MainActivity home;
    MainPluginFragment tab;

    @Before
    public void setUp() throws Exception {
        stand = new MessageBackend();
        // Parking and the designated driver ask for the device's position.
        System.setProperty("vcars.location", "31.2304,121.4737");
        // Both location permissions are granted up front, so the pages that use the position get
        // it without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        home = Robolectric.setupActivity(MainActivity.class);
        // The tab is opened by clicking its button as a user would, and the fragment is then read
        // from fragments at the same index.
        home.tabGroup.getChildAt(MainTab.PLUGIN.ordinal()).performClick();
        tab = (MainPluginFragment) home.fragments[MainTab.PLUGIN.ordinal()];
        // recyclerView is null until the fragment's views exist, hence the null check before
        // counting rows.
        until(() -> tab.recyclerView != null && tab.recyclerView.getChildCount() == 5);
    }

    @After
    public void tearDown() {
        // System properties outlive the test, so the position is cleared to keep it from later
        // tests.
        System.clearProperty("vcars.location");
        stand.backend.stop();
    }

    /** Taps the app at this position and returns the URL its page loads. */
    String open(int position) throws Exception {
        tab.recyclerView.getChildAt(position).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The started class is resolved by name as an Activity subclass, so any subclass of
        // BaseWebPageActivity works; an app opening another kind of screen would fail the cast.
        BaseWebPageActivity page = (BaseWebPageActivity) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The load is asynchronous, so open() waits for the first URL before returning it.
        until(() -> shadowOf(page.mWebPage).getLastLoadedUrl() != null);
        return shadowOf(page.mWebPage).getLastLoadedUrl();
    }

    @Test
    public void listsTheFiveApps() {
        TextView name = tab.recyclerView.getChildAt(0).findViewById(R.id.tv_plugin_name);
        assertEquals("违章查询", name.getText().toString());
        // The fragment's title is checked alongside the first row.
        assertEquals("应用", tab.getTitleText());
    }

    @Test
    public void theViolationQueryOpensItsPage() throws Exception {
        assertTrue(open(0).startsWith("https://web.vehicle-portal.example/peccancy?&apikey="));
    }

    @Test
    public void nearbyParkingOpensItsPage() throws Exception {
        // matches takes a regular expression, so the ? is escaped and .* allows other parameters
        // before and after the position.
        assertTrue(open(1).matches("https://web.vehicle-portal.example/parking\\?.*&lat=31.2304&lng=121.4737.*"));
    }

    @Test
    public void theDesignatedDriverPageGetsThePhoneAndPosition() throws Exception {
        // Set before the tap, since the page address is built when the row is opened.
        SessionManager.getInstance().getSession().bindphone = "13800000001";
        String url = open(2);
        // The URL doubles as the failure message, so a mismatch shows the whole address.
        assertTrue(url, url.startsWith("https://web.vehicle-portal.example/ddriving?phone=13800000001&"));
        assertTrue(url, url.contains("&lat=31.2304&lng=121.4737"));
    }

    @Test
    public void theUsedCarValuationOpensItsPage() throws Exception {
        assertTrue(open(3).startsWith("https://web.vehicle-portal.example/usedcar?"));
    }

    @Test
    public void theMallOpensItsPage() throws Exception {
        assertTrue(open(4).startsWith("https://web.vehicle-portal.example/mall?"));
    }
}
