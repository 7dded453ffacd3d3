/*
 * Shows vehicle positions on a map fragment and in three tabbed list fragments, and lets the user
 * switch between map and list through the options menu. The presenter loads positions for the
 * vehicleType taken from the launching intent, then calls back showPositionGroups. That callback
 * gives the all, online and offline groups to the tabs and only the selected tab's group to the
 * map. Tab selection and plate-number search go back to the presenter. List and map actions store
 * the chosen vehicle as VehicleManager's current one, then open another screen through one of the
 * injected providers.
 */
package com.pelnotro.vcars.admin.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.contract.PositionSplitContract;
import app.remote.CurrentPositionRemote;
import app.position.presenter.PositionSplitPresenter;
import com.pelnotro.vcars.compat.lib.event.EventMessage;
import c.l.a.e.session.VehicleManager;
import util.DateFormatter;
import util.KeyboardUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.umeng.analytics.MobclickAgent;
import com.pelnotro.vcars.admin.R;
import com.pelnotro.vcars.admin.adapter.VehicleLocationPagerAdapter;
import com.pelnotro.vcars.admin.fragment.VehicleLocationListFragment;
import com.pelnotro.vcars.admin.fragment.VehicleLocationMapFragment;
import com.pelnotro.vcars.api.caradmin.entity.PositionDetail;
import com.pelnotro.vcars.api.common.entity.VehicleInfo;
import com.pelnotro.vcars.common.base.BaseMvpActivity;
import com.pelnotro.vcars.common.provider.IRallaNexProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IRealTimeProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the action listener for both fragment types, so presenter
 * results and fragment clicks all arrive in this one activity.
 */
public class VehicleLocationActivity extends BaseMvpActivity<CurrentPositionRemote, PositionSplitContract,
                                                                    PositionSplitPresenter>
        implements PositionSplitContract, VehicleLocationListFragment.PositionActionListener,
                   VehicleLocationMapFragment.VehicleActionListener
{
    public EditText                   plateNumEdit;
    public View                       mapLayout;
    /**
     * True while the map layout is meant to be visible; it starts true, so the menu first offers
     * the list item.
     */
    public boolean                    showMap           = true;
    public VehicleLocationMapFragment mapFragment;
    public TabLayout                  tabLayout;
    /**
     * Holds the three list fragments in tab order, so tab i's fragment is getItem(i).
     */
    public VehicleLocationPagerAdapter pagerAdapter;
    /**
     * 监控车辆类型, 由启动参数 "vehicleType" 传入 (1 或 2, 缺省为 0)
     */
    public int vehicleType = 0;

    /**
     * Assigned by the generated ARouter injector from the matching route path; onItemClick,
     * onItemLocate and onItemNavigate skip their action when their provider is null.
     */
    @Autowired(name = "/trip/main")
    public ITripCarProvider tripCarProvider;
    @Autowired(name = "/realtime/main")
    public IRealTimeProvider realTimeProvider;
    @Autowired(name = "/rallanex/main")
    public IRallaNexProvider rallaNexProvider;
    @Autowired(name = "/me/main")
    public IMeProvider meProvider;

    @Override
    public PositionSplitPresenter createPresenter() {
        return new PositionSplitPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_vehicle_location;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so the type is set before any base-class setup runs; a
        // missing extra gives 0.
        vehicleType = getIntent().getIntExtra("vehicleType", 0);
        // Fragments are always created fresh in initView, so saved fragment state is not restored.
        super.onCreate(null);
    }

    @Override
    public void initData() {
        // Also rerun by onRefresh and by onEvent for codes 20481 and 20482, so each reload uses
        // the same vehicleType.
        presenter.loadPositions(vehicleType);
    }

    @Override
    public void initView() {
        plateNumEdit = (EditText) findViewById(R.id.edit_plate_num);
        mapLayout = findViewById(R.id.layout_content_map);
        // Maps vehicleType to the fragment's type argument: 1 gives 0, 2 gives 1, and any other
        // value, including the default 0, gives -1. The map starts with a null list until the
        // presenter answers.
        mapFragment = VehicleLocationMapFragment.newInstance(null, vehicleType == 1 ? 0
                : (vehicleType == 2 ? 1
                : -1));
        getSupportFragmentManager().beginTransaction().add(R.id.layout_content_map, mapFragment).commit();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each list fragment starts with a null list and the same type argument as the map; the
        // array order fixes the tab positions used by the tab listener and showPositionGroups.
        VehicleLocationListFragment[] fragments = new VehicleLocationListFragment[3];
        fragments[0] = VehicleLocationListFragment.newInstance("\u5168\u90e8", null, vehicleType == 1 ? 0
                : (vehicleType == 2 ? 1
                : -1));
        fragments[1] = VehicleLocationListFragment.newInstance("\u5df2\u884c\u9a76", null, vehicleType == 1 ? 0
                : (vehicleType == 2 ? 1
                : -1));
        fragments[2] = VehicleLocationListFragment.newInstance("\u672a\u884c\u9a76", null, vehicleType == 1 ? 0
                : (vehicleType == 2 ? 1
                : -1));
        pagerAdapter = new VehicleLocationPagerAdapter(this, fragmentManager, fragments);
        ViewPager vp = (ViewPager) findViewById(R.id.view_pager_vehicle_location);
        // With three pages, a limit of 2 keeps all of them alive instead of dropping pages more
        // than one step from the current page.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(pagerAdapter);

        tabLayout = (TabLayout) findViewById(R.id.tabs_vehicle_type);
        // The tabs are built from the pager adapter, so tab count and order follow the fragments
        // array.
        tabLayout.setupWithViewPager(vp);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches the presenter to the matching group; positions outside 0 to 2 change
                // nothing.
                switch (tab.getPosition()) {
                    case 0:
                        presenter.showAllPositions();
                        break;
                    case 1:
                        presenter.showOnlinePositions();
                        break;
                    case 2:
                        presenter.showOfflinePositions();
                        break;
                }
                // The custom tab view is created from vcar_tab_item_layout on first use, and the
                // check after setCustomView stops the handler if it is still null. A selected tab
                // gets bold text, an unselected tab normal text, and both copy the tab's title and
                // colors.
                View view = tab.getCustomView();
                if (view == null) {
                    tab.setCustomView(R.layout.vcar_tab_item_layout);
                    view = tab.getCustomView();
                }
                if (view == null)
                    return;
                TextView textView = (TextView) view.findViewById(R.id.txt_tab_name);
                textView.setTextColor(tabLayout.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setText(tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    tab.setCustomView(R.layout.vcar_tab_item_layout);
                    view = tab.getCustomView();
                }
                if (view == null)
                    return;
                TextView textView = (TextView) view.findViewById(R.id.txt_tab_name);
                textView.setTextColor(tabLayout.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT);
                textView.setText(tab.getText());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        plateNumEdit.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action filters, passing the text as typed, even if
                // empty. Returning false for other actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.filterPositions(plateNumEdit.getText().toString());
                    KeyboardUtils.hideKeyboard(VehicleLocationActivity.this, plateNumEdit);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void showPositionGroups(ArrayList<PositionDetail> allPositions, ArrayList<PositionDetail> onlinePositions, ArrayList<PositionDetail> offlinePositions) {
        // Stays null if no tab is selected, and the map then receives null.
        ArrayList<PositionDetail> currentPositions = null;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null)
                continue;
            // tab.getPosition() equals i here, so each fragment gets the group for its own tab.
            switch (tab.getPosition()) {
                case 0:
                    pagerAdapter.getItem(i).setPositionList(allPositions);
                    if (tab.isSelected())
                        currentPositions = allPositions;
                    break;
                case 1:
                    pagerAdapter.getItem(i).setPositionList(onlinePositions);
                    if (tab.isSelected())
                        currentPositions = onlinePositions;
                    break;
                case 2:
                    pagerAdapter.getItem(i).setPositionList(offlinePositions);
                    if (tab.isSelected())
                        currentPositions = offlinePositions;
                    break;
            }
        }
        // The map shows only the group of the selected tab, so it matches the visible list.
        mapFragment.updatePositions(currentPositions);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPositionList(ArrayList<PositionDetail> positionDetails) {
        // Creates and adds the map fragment with the given list if none exists yet; otherwise it
        // updates the existing fragment.
        if (mapFragment == null) {
            mapFragment = VehicleLocationMapFragment.newInstance(positionDetails, vehicleType == 1 ? 0
                    : (vehicleType == 2 ? 1
                    : -1));
            getSupportFragmentManager().beginTransaction().add(R.id.layout_content_map, mapFragment).commit();
        } else mapFragment.updatePositions(positionDetails);
    }

    @Override
    public void showNoCar(boolean withClearList) {
        // Skips the call before initView has built the tabs. Only the first tab's fragment shows
        // or hides the no-car state.
        if (tabLayout != null && tabLayout.getTabCount() > 0) {
            pagerAdapter.getItem(0).showNoCar(withClearList);
        }
    }

    @Override
    public void hideNoCar() {
        // Same guard as showNoCar, again acting only on the first tab's fragment.
        if (tabLayout != null && tabLayout.getTabCount() > 0) {
            pagerAdapter.getItem(0).hideNoCar();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.admin_vehicle_location_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Shows just the toggle for the mode not on screen: in map mode only the list item is
        // visible, and in list mode only the map item.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == R.id.menu_item_map) {
                menu.getItem(i).setVisible(!showMap);
            }
            if (menu.getItem(i).getItemId() == R.id.menu_item_list) {
                menu.getItem(i).setVisible(showMap);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_map) {
            showMap = true;
            // Invalidating makes onPrepareOptionsMenu run again, so the toggle item flips to match
            // the new mode.
            supportInvalidateOptionsMenu();
            mapLayout.setVisibility(View.VISIBLE);
        } else if (item.getItemId() == R.id.menu_item_list) {
            showMap = false;
            supportInvalidateOptionsMenu();
            mapLayout.setVisibility(View.GONE);
        }
        // Logged for every menu selection, with the event name taken from showMap after any change
        // above.
        MobclickAgent.onEvent(this, showMap ? "vehicleLocationMapSwitch"
                : "vehicleLocationListSwitch");
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // 收到这两类车辆事件时重新加载位置
        switch (message.getCode()) {
            case 20481:
            case 20482:
                initData();
                break;
        }
    }

    /**
     * Starts this screen with vehicleType 2, which onCreate reads and initView maps to fragment
     * type 1.
     */
    public static void launchVehicleType2(Context context) {
        Intent intent = new Intent(context, VehicleLocationActivity.class);
        intent.putExtra("vehicleType", 2);
        context.startActivity(intent);
    }

    /**
     * Starts this screen with vehicleType 1, which initView maps to fragment type 0.
     */
    public static void launchVehicleType1(Context context) {
        Intent intent = new Intent(context, VehicleLocationActivity.class);
        intent.putExtra("vehicleType", 1);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(PositionDetail positionDetail) {
        // Stores the chosen vehicle as VehicleManager's current one before opening the trip range
        // screen. Nothing happens when the provider is null or the vehicle id is empty.
        String vehicleId = positionDetail.getVehicleid();
        if (tripCarProvider != null && !TextUtils.isEmpty(vehicleId)) {
            VehicleInfo vehicleInfo = new VehicleInfo();
            vehicleInfo.setVehicleid(vehicleId);
            vehicleInfo.setBrandid(positionDetail.getVid());
            VehicleManager.getInstance().setVehicle(vehicleInfo);
            Date today = new Date();
            // Today's date is formatted into year, month and day strings and parsed back to ints,
            // so a two-digit month such as "03" becomes 3.
            String year = DateFormatter.format(today, DateFormatter.DateFormat.yyyy);
            String month = DateFormatter.format(today, DateFormatter.DateFormat.MM);
            String day = DateFormatter.format(today, DateFormatter.DateFormat.dd);
            tripCarProvider.openTripCarRange(this, Integer.parseInt(year), Integer.parseInt(month),
                                             Integer.parseInt(day));
        }
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onItemLocate(PositionDetail positionDetail) {
        // Same current-vehicle setup and guards as onItemClick, then opens real-time monitoring
        // with the vehicle id and plate number.
        String vehicleId = positionDetail.getVehicleid();
        if (realTimeProvider != null && !TextUtils.isEmpty(vehicleId)) {
            VehicleInfo vehicleInfo = new VehicleInfo();
            vehicleInfo.setVehicleid(vehicleId);
            vehicleInfo.setBrandid(positionDetail.getVid());
            VehicleManager.getInstance().setVehicle(vehicleInfo);
            realTimeProvider.openRealTimeMonitor(this, vehicleId, positionDetail.getPlatenumber());
        }
    }

    @Override
    public void onSelectAllChanged(boolean selectAll) {
        onClickNoCarStartManagerActivity(selectAll);
    }

    @Override
    public void onItemDelete(PositionDetail positionDetail) {
        if (positionDetail == null)
            return;
        // Type 1 opens a detail screen and type 2 a web page, both keyed by vehicle id; any other
        // vehicleType does nothing.
        if (vehicleType == 1) {
            meProvider.openMeDetail(this, positionDetail.getVehicleid());
        }
        if (vehicleType == 2) {
            meProvider.openMeWebPage(this, positionDetail.getVehicleid());
        }
    }

    @Override
    public void onItemNavigate(PositionDetail positionDetail) {
        String vehicleId = positionDetail.getVehicleid();
        // Same current-vehicle setup and guards as the other handlers. openRallaNex receives only
        // this activity, so VehicleManager's current vehicle is the only vehicle data it is given.
        if (rallaNexProvider != null && !TextUtils.isEmpty(vehicleId)) {
            VehicleInfo vehicleInfo = new VehicleInfo();
            vehicleInfo.setVehicleid(vehicleId);
            vehicleInfo.setBrandid(positionDetail.getVid());
            VehicleManager.getInstance().setVehicle(vehicleInfo);
            rallaNexProvider.openRallaNex(this);
        }
    }

    @Override
    public void onItemCall(PositionDetail positionDetail) {
        // Opens MalfunctionListActivity with the vehicle id directly, without setting
        // VehicleManager's current vehicle.
        MalfunctionListActivity.start(this, positionDetail.getVehicleid());
    }
}
