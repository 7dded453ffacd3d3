/*
 * Shows the public-vehicle admin page as a three-column grid of nine tool tiles. Each tile's
 * numeric value maps to a screen opened through a route-injected provider or
 * VehicleLocationActivity, mostly with the public use-car type. initView builds the tile list and
 * adapter. initData relies on that adapter and attaches a click listener that first requires a
 * non-empty enterprise ID from SessionManager, and otherwise calls showCreateCompanyDialog. There
 * is no overlay here, and three extra tiles cover the fence manager, reports and use-car records.
 */
package com.pelnotro.vcars.admin.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.status.PublicStatusRecord;
import c.l.a.e.session.SessionManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.umeng.analytics.MobclickAgent;
import com.pelnotro.vcars.admin.R;
import com.pelnotro.vcars.admin.activity.VehicleLocationActivity;
import com.pelnotro.vcars.admin.adapter.AdminPluginAdapter;
import com.pelnotro.vcars.api.enums.UseCarType;
import com.pelnotro.vcars.common.base.BaseFragment;
import com.pelnotro.vcars.common.provider.IAffairCarProvider;
import com.pelnotro.vcars.common.provider.IRallaNexProvider;
import com.pelnotro.vcars.common.provider.IFenceProvider;
import com.pelnotro.vcars.common.provider.IMeProvider;
import com.pelnotro.vcars.common.provider.IPluginProvider;
import com.pelnotro.vcars.common.provider.ITripCarProvider;
import com.pelnotro.vcars.common.provider.IUseCarProvider;

import java.util.ArrayList;
import java.util.List;

public class AdminPublicFragment extends BaseFragment {

    public RecyclerView publicList;
    /**
     * initPlugins builds these tile models; the first constructor argument is the value the click
     * switch dispatches on.
     */
    public List<PublicStatusRecord> plugins;
    public AdminPluginAdapter<PublicStatusRecord> pluginAdapter;

    /**
     * These providers are assigned by AdminPublicFragment$$ARouter$$Autowired using the path in
     * each annotation.
     */
    @Autowired(name = "/affair/main")
    public IAffairCarProvider affairProvider;

    @Autowired(name = "/usecar/main")
    public IUseCarProvider useCarProvider;

    @Autowired(name = "/trip/main")
    public ITripCarProvider tripProvider;

    @Autowired(name = "/fence/main")
    public IFenceProvider fenceProvider;
    @Autowired(name = "/rallanex/main")
    public IRallaNexProvider rallaNexProvider;

    @Autowired(name = "/plugin/main")
    public IPluginProvider pluginProvider;

    @Autowired(name = "/me/main")
    public IMeProvider meProvider5;

    @Override
    public void initData() {
        super.initData();
        // Throws NullPointerException if initView has not yet created pluginAdapter.
        pluginAdapter.setOnItemClickListener(new AdminPluginAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                PublicStatusRecord statusRecord = (PublicStatusRecord) item;

                // This check runs before the switch, so with a null or empty enterprise ID no tile
                // opens anything and only the create-company dialog appears.
                if (TextUtils.isEmpty(SessionManager.getInstance().getEnterpriseId())) {
                    showCreateCompanyDialog();
                    return;
                }

                // Values 1 to 9 match initPlugins one to one; any other value falls to default and
                // does nothing.
                switch (statusRecord.getValue()) {
                    case 1: {
                        // 位置
                        VehicleLocationActivity.launchVehicleType1(getContext());
                    }
                    break;
                    case 4: {
                        // 警报
                        if (fenceProvider != null) {
                            fenceProvider.openFence(getContext(), UseCarType.PUBLIC.id);
                        }
                    }
                    break;
                    case 3:
                        // 车体健康
                        rallaNexProvider.openRallaNexTab(getContext(), UseCarType.PUBLIC.id);
                        break;
                    case 2: {
                        if (tripProvider != null) {
                            tripProvider.openTripCar(getContext(), UseCarType.PUBLIC.id);
                        }
                    }
                    break;
                    // Opens the fence manager from the same fenceProvider as case 4, passing only
                    // the activity and no use-car type.
                    case 5: {
                        //电子围栏
                        fenceProvider.openFenceManager(activity);
                    }
                    break;
                    case 9: {
                        if (useCarProvider != null) {
                            useCarProvider.openUseCarRecords(context);
                        }
                    }
                    break;
                    case 6:
                        affairProvider.openAffairCar(activity, UseCarType.PUBLIC.id);
                        break;
                    // Tile 7, last in the grid, opens the me-about screen, where the private page
                    // opens messages.
                    case 7: {
                        meProvider5.openMeAbout(activity);
                    }
                    break;
                    case 8: {
                        // Logs a Umeng event with id "manageReportForms" before opening the plugin
                        // center, so each tap on the report tile is counted.
                        MobclickAgent.onEvent(activity, "manageReportForms");//报表
                        pluginProvider.openPluginCenter(activity);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_admin_public;
    }

    @Override
    public void loadData() {

    }

    /**
     * The adds go in grid order, not value order. With three columns the nine tiles make three
     * rows, and tile 7 comes last, after 8 and 9. Only tile 9 is built with true as its last
     * argument.
     */
    public void initPlugins() {
        plugins = new ArrayList<>();
        plugins.add(new PublicStatusRecord(1, getString(R.string.admin_plugin_position), R.drawable.tubecar_icon_position, false));
        plugins.add(new PublicStatusRecord(2, getString(R.string.admin_plugin_historicaljourney), R.drawable.tubecar_icon_stroke, false));
        plugins.add(new PublicStatusRecord(3, getString(R.string.admin_plugin_vehiclecondition), R.drawable.tubecar_icon_diagnosis, false));
        plugins.add(new PublicStatusRecord(4, getString(R.string.admin_plugin_alarm), R.drawable.tubecar_icon_alarm, false));
        plugins.add(new PublicStatusRecord(5, getString(R.string.admin_plugin_electronicfence), R.drawable.tubecar_icon_pen, false));
        plugins.add(new PublicStatusRecord(6, getString(R.string.admin_plugin_traffice), R.drawable.tubecar_icon_carservice, false));
        plugins.add(new PublicStatusRecord(8, getString(R.string.admin_plugin_report), R.drawable.tubecar_icon_report, false));
        plugins.add(new PublicStatusRecord(9, getString(R.string.admin_plugin_record), R.drawable.tubecar_icon_usecar, true));
        plugins.add(new PublicStatusRecord(7, getString(R.string.admin_plugin_public), R.drawable.tubecar_icon_management, false));

    }

    @Override
    public void initView(View v) {
        publicList = (RecyclerView) v.findViewById(R.id.recy_public_list);
        publicList.setLayoutManager(new GridLayoutManager(activity, 3));

        // plugins must be filled before setItems, because the field starts out null.
        initPlugins();
        pluginAdapter = new AdminPluginAdapter<>(activity);
        publicList.setAdapter(pluginAdapter);
        pluginAdapter.setItems(plugins);
    }


}
