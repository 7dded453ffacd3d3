/*
 * Robolectric tests of the map screens, reached through the IMapProvider that ARouter returns for
 * "/map/main". setUp fixes the device location with the system property vcars.location, grants
 * location and storage permissions and starts a caller activity. tearDown clears the property.
 * next() takes the intent the caller sent and builds that activity from it. result() reads the
 * "poi" extra a finished screen returns. Tests pass screens from one to the next by intent. They
 * hand in search or edit results by calling onActivityResult with a prepared intent.
 */
package com.pelnotro.vcars.map;

import static com.pelnotro.vcars.message.MessageBackend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.vcars.api.common.entity.PoiInfo;
import com.pelnotro.vcars.api.enums.PoiAction;
import com.pelnotro.vcars.api.enums.PoiEnum;
import com.pelnotro.vcars.api.enums.PoiType;
import com.pelnotro.vcars.common.provider.IMapProvider;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.map.db.dao.SearchHistoryDao;
import app.map.db.type.SearchType;

/** The map screens, with the device at People's Square in Shanghai and the stand-in's places. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * The activity every map call starts from; the intents it sends are read back by next().
     */
    Activity caller;
    IMapProvider maps;

    @Before
    public void setUp() {
        // The navigation test later expects these coordinates as the route origin.
        System.setProperty("vcars.location", "31.2304,121.4737");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        caller = Robolectric.setupActivity(Activity.class);
        // ARouter builds and returns the map provider registered at this path; its methods start
        // the screens under test.
        maps = (IMapProvider) ARouter.getInstance().build("/map/main").navigation();
    }

    @After
    public void tearDown() {
        // The property is cleared so that the fixed location does not reach other tests.
        System.clearProperty("vcars.location");
    }

    /** Starts the screen the caller was sent to. */
    <T extends Activity> T next(Class<T> type) {
        // A screen started for a result is taken first, then a plain start. Each call consumes one
        // intent.
        ShadowActivity.IntentForResult sent = shadowOf(caller).getNextStartedActivityForResult();
        Intent intent = sent != null ? sent.intent : shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built with the caller's intent, so the extras the provider set reach it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static PoiInfo result(Activity screen) {
        // A result is read only from a screen that has finished.
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getResultIntent().getParcelableExtra("poi");
    }

    /**
     * This packs type, action and index into one PoiEnum for the provider's calls.
     */
    static PoiEnum selection(int type, int action, int index) {
        PoiEnum selection = new PoiEnum();
        selection.setType(type);
        selection.setAction(action);
        selection.setIndex(index);
        return selection;
    }

    @Test
    public void aPlaceFoundByItsTipIsReturnedAndRemembered() throws Exception {
        maps.openMap(caller);
        ThinkWordActivity search = next(ThinkWordActivity.class);
        // The city label shows 上海市 from the location set in setUp.
        assertEquals("上海市", search.cityNameView.getText().toString());
        search.searchBox.setText("人民广");
        // The partial text "人民广" must produce exactly one tip before row 0 is tapped.
        until(() -> search.tipAdapter != null && search.tipAdapter.getCount() == 1);
        shadowOf(search.thinkWordListView).performItemClick(0);
        PoiInfo place = result(search);
        assertEquals("人民广场", place.getName());
        assertEquals("上海市黄浦区", place.getAdress());
        // Picking the tip also stores it, so it becomes the first entry of the search history.
        assertEquals("人民广场", new SearchHistoryDao(search).getAllKeys().get(0).getName());
    }

    @Test
    public void aRememberedKeywordListsThePlacesNearbyToPickFrom() throws Exception {
        // The keyword is stored as a KEY_SEARCH entry before the search opens, so it appears as
        // row 0 of the history list.
        new SearchHistoryDao(RuntimeEnvironment.getApplication()).insertKey(SearchType.KEY_SEARCH.code, "加油站");
        maps.openMap(caller);
        ThinkWordActivity search = next(ThinkWordActivity.class);
        search.searchKeyRecyclerView.getChildAt(0).performClick();
        // Peeking leaves the intent in place, and it is then taken on the next line.
        until(() -> shadowOf(search).peekNextStartedActivityForResult() != null);
        Intent list = shadowOf(search).getNextStartedActivityForResult().intent;
        PoiListActivity places = Robolectric.buildActivity(PoiListActivity.class, list).setup().get();
        // The list is read only once two places have been laid out.
        until(() -> places.recyclerView.getChildCount() == 2);
        TextView first = places.recyclerView.getChildAt(0).findViewById(R.id.txt_map_poi_title);
        assertEquals("人民路加油站", first.getText().toString());
        places.recyclerView.getChildAt(0).performClick();
        assertEquals("人民路加油站", result(places).getName());
    }

    @Test
    public void aCityIsFoundByNameOrPickedFromTheList() throws Exception {
        CitySelectActivity cities = Robolectric.setupActivity(CitySelectActivity.class);
        assertEquals("上海市", cities.currentCityText.getText().toString());
        // Row 0 of the city list is 北京市, even though the current city is 上海市.
        assertEquals("北京市", ((com.pelnotro.vcars.map.entity.GeoRegion) cities.cityAdapter.getItem(0)).getN());
        cities.searchBox.setText("杭");
        // The search runs on the keyboard's search action, not on each keystroke.
        cities.searchBox.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, cities.searchResultList.getVisibility());
        shadowOf(cities.searchResultList).performItemClick(0);
        assertTrue(cities.isFinishing());
        assertEquals("杭州市", shadowOf(cities).getResultIntent().getStringExtra("cityname"));
    }

    @Test
    public void aPointFoundOnTheMapIsConfirmed() {
        // The map is opened for request code 9, and it must finish with the confirmed point.
        maps.openMapForResult(caller, 9);
        MainMapActivity map = next(MainMapActivity.class);
        // The found point is handed in under request code 5001, the same code the trip test uses
        // for an added destination.
        map.onActivityResult(5001, Activity.RESULT_OK, new Intent().putExtra("poi",
                new PoiInfo("西湖", "西湖区", 30.2427, 120.1482)));
        shadowOf(map).clickMenuItem(R.id.item_map_confirm);
        assertEquals("西湖", result(map).getName());
    }

    @Test
    public void aTripGetsADestinationAddedAndAnAlias() throws Exception {
        ArrayList<PoiInfo> ends = new ArrayList<>();
        ends.add(new PoiInfo("人民广场", "黄浦区", 31.2304, 121.4737));
        // The picker gets one existing end, a start point, and a selection that adds an end at
        // index 1.
        maps.startPoiPickerForResult(caller, 7, selection(PoiType.END.id, PoiAction.ADD.id, 1),
                new PoiInfo("上海虹桥火车站", "闵行区", 31.1945, 121.3203), ends);
        MainMapNewActivity map = next(MainMapNewActivity.class);
        // The one existing end must be drawn as a marker before the new one is added.
        until(() -> map.endMarkers.size() == 1);
        map.onActivityResult(5001, Activity.RESULT_OK, new Intent().putExtra("poi",
                new PoiInfo("浦东国际机场", "浦东新区", 31.1443, 121.8083)));
        // With one end already present, the added place is labeled as the second destination.
        assertEquals("目的地2", map.numText.getText().toString());

        map.editLayout.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(map).getNextStartedActivityForResult();
        // Tapping the edit area starts the alias editor for request code 5006.
        assertEquals(5006, edit.requestCode);
        PoiEditActivity alias = Robolectric.buildActivity(PoiEditActivity.class, edit.intent).setup().get();
        alias.aliasEdit.setText("机场");
        shadowOf(alias).clickMenuItem(R.id.item_map_confirm);
        // The editor's result intent is handed back to the map unchanged.
        map.onActivityResult(5006, Activity.RESULT_OK, shadowOf(alias).getResultIntent());

        shadowOf(map).clickMenuItem(R.id.item_map_confirm);
        ArrayList<PoiInfo> chosen = shadowOf(map).getResultIntent().getParcelableArrayListExtra("poilist");
        assertEquals(2, chosen.size());
        // Index 1 is the added airport: the alias becomes its name and the place name moves to
        // realname.
        assertEquals("机场", chosen.get(1).getName());
        assertEquals("浦东国际机场", chosen.get(1).getRealname());
    }

    @Test
    public void aTripPlaceIsNavigatedToFromWhereTheDeviceIs() throws Exception {
        ArrayList<PoiInfo> ends = new ArrayList<>();
        ends.add(new PoiInfo("西湖", "西湖区", 30.2427, 120.1482));
        maps.openPoiDetail(caller, selection(PoiType.END.id, PoiAction.UPATE.id, 0),
                new PoiInfo("人民广场", "黄浦区", 31.2304, 121.4737), ends);
        MainMapNaviActivity map = next(MainMapNaviActivity.class);
        // The screen is read only once currentPoi is set.
        until(() -> map.currentPoi != null);
        // The shown place is the end at index 0, 西湖, not the start point passed with it.
        assertEquals("西湖", map.nameView.getText().toString());
        map.amapNaviView.performClick();
        String route = shadowOf(map).getNextStartedActivity().getData().toString();
        // Both route links use vcars.location as the origin and the end's coordinates as the
        // destination. startsWith leaves any further parameters unchecked.
        assertTrue(route, route.startsWith("amapuri://route/plan/?slat=31.2304&slon=121.4737&sname=我的位置&dlat=30.2427&dlon=120.1482"));
        map.baiduNaviView.performClick();
        assertTrue(shadowOf(map).getNextStartedActivity().getData().toString().startsWith(
                "baidumap://map/direction?origin=31.2304,121.4737&destination=latlng:30.2427,120.1482|name:西湖"));
    }
}
