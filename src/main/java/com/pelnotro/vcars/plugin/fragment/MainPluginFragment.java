/*
 * Fragment that shows five feature entries in a four-column grid and opens the matching page when
 * one is tapped. initView builds the plugin list, attaches MainPluginAdapter, and registers the
 * fragment as the click listener. onItemClick switches on the item's type, logs an analytics event
 * and starts the feature activity. ARouter fills the two provider fields through the generated
 * Autowired class.
 */
package com.pelnotro.vcars.plugin.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import core.lib.app.plugin.model.PluginItem;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.umeng.analytics.MobclickAgent;
import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseFragment;
import com.pelnotro.vcars.common.provider.IAffairCarProvider;
import com.pelnotro.vcars.common.provider.IFenceProvider;
import com.pelnotro.vcars.compat.lib.WebH5Activity;
import com.pelnotro.vcars.plugin.R;
import com.pelnotro.vcars.plugin.activity.BreakRuleQueryActivity;
import com.pelnotro.vcars.plugin.activity.CarValuationActivity;
import com.pelnotro.vcars.plugin.activity.FindDesignateDriverActivity;
import com.pelnotro.vcars.plugin.activity.NearbyParkingActivity;
import com.pelnotro.vcars.plugin.adapter.MainPluginAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面的应用
 */
public class MainPluginFragment extends BaseFragment implements BaseAdapter.OnItemClickListener {
    /**
     * recyclerView, adapter and plugins are all assigned in initView, so they are null until it
     * runs.
     */
    public RecyclerView recyclerView;
    public MainPluginAdapter adapter;
    public List<PluginItem> plugins;


    /**
     * The generated MainPluginFragment$$ARouter$$Autowired class fills this from the route
     * "/affair/main".
     */
    @Autowired(name = "/affair/main")
    public IAffairCarProvider affairCarProvider;

    /**
     * Filled from the route "/fence/main" in the same way.
     */
    @Autowired(name = "/fence/main")
    public IFenceProvider fenceProvider;

    public static MainPluginFragment newInstance() {
        return new MainPluginFragment();
    }

    @Override
    public void loadData() {
        //忽略
    }

    @Override
    public void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recy_list);
        // Four columns put the five entries in two rows: four in the first and one in the second.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));

        // This must run before setItems, because it assigns the plugins list handed to the
        // adapter.
        initPluginList();

        adapter = new MainPluginAdapter(activity);
        recyclerView.setAdapter(adapter);
        adapter.setItems(plugins);
        // The adapter reports taps back to onItemClick below.
        adapter.setItemClickListener(this);
    }



    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_main_plugin;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public String getTitleText() {
        return "应用";
    }

    @Override
    public void onItemClick(Object item, int position) {
        PluginItem pluginItem = (PluginItem) item;
        // The cases 1 to 5 match the type ids set in initPluginList. Any other type does nothing.
        switch ( pluginItem.getType())
        {
            case 1:
                // Each case sends its own analytics event id before starting the page.
                MobclickAgent.onEvent(context,"applicationCheckViolation");//统计日志
                BreakRuleQueryActivity.jumpBreakRuleQueryActivity(activity);
                break;
            case 2:
                MobclickAgent.onEvent(context,"applicationParkingNearby");//统计日志
                NearbyParkingActivity.jumpNearbyParkingActivity(activity);
                break;
            case 3:
                MobclickAgent.onEvent(context,"applicationSubstituteDriving");//统计日志
                FindDesignateDriverActivity.jumpFindDesignateDriverActivity(activity);
                break;
            case 4:
                MobclickAgent.onEvent(context,"applicationSecondHandCar");//统计日志
                CarValuationActivity.jumpCarValuationActivity(activity);
                break;
            case 5:
                MobclickAgent.onEvent(context,"applicationShoppingMall");//统计日志
                // The mall entry goes through WebH5Activity with the same address that
                // ZhijiaMallActivity loads, rather than through that activity.
                WebH5Activity.startWebH5Page(activity,"",false,"https://web.vehicle-portal.example/mall",false);
                break;
        }
    }

    /**
     * Builds a new list on each call. The list order sets the grid order, and the first
     * constructor argument is the type that onItemClick switches on.
     */
    public void initPluginList() {
        plugins = new ArrayList<>();
        plugins.add(new PluginItem(1, getString(R.string.query_regulations), R.drawable.app_icon_illegal));
        plugins.add(new PluginItem(2, getString(R.string.parking_plugin), R.drawable.app_icon_park));
        plugins.add(new PluginItem(3, getString(R.string.find_driver), R.drawable.app_icon_drive));
        plugins.add(new PluginItem(4, getString(R.string.second_car), R.drawable.app_icon_usedcar));
        plugins.add(new PluginItem(5, getString(R.string.zhijia_shopping), R.drawable.app_icon_shopping));
    }
}
