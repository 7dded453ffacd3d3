/*
 * Shows the private-vehicle admin page: a three-column grid of tool tiles, plus an overlay that
 * stays hidden once the user closes it. initView binds the views, builds the tile list, hands it
 * to an AdminPluginAdapter and sets the overlay from a shared-preferences flag. initData then
 * registers the click listener, which routes each tile's numeric value to a route-injected
 * provider or to VehicleLocationActivity, passing the private use-car type wherever a type is
 * given. initData reads pluginAdapter, which only initView creates, so initView must run first.
 */
package com.pelnotro.vcars.admin.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.status.StatusRecord;
import app.upload.SpUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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

import java.util.ArrayList;
import java.util.List;

public class AdminPrivateFragment extends BaseFragment {

    /**
     * These providers are assigned by AdminPrivateFragment$$ARouter$$Autowired from the path in
     * each annotation, so a renamed field needs that class changed to match.
     */
    @Autowired(name = "/fence/main")
    public IFenceProvider fenceProvider;

    @Autowired(name = "/plugin/main")
    public IPluginProvider pluginProvider;

    @Autowired(name = "/me/main")
    public IMeProvider meProvider4;

    public RecyclerView pluginList;
    /**
     * initPlugins builds these tile models; the first StatusRecord argument is the value the click
     * switch dispatches on.
     */
    public List<StatusRecord> plugins;
    public AdminPluginAdapter<StatusRecord> pluginAdapter;
    /**
     * Overlay shown over the grid until the user taps closeButton.
     */
    public RelativeLayout dialogLayout;
    public ImageView closeButton;


    @Autowired(name = "/affair/main")
    public IAffairCarProvider affairProvider;

    @Autowired(name = "/rallanex/main")
    public IRallaNexProvider rallaNexProvider;

    @Autowired(name = "/trip/main")
    public ITripCarProvider tripProvider;

    @Override
    public void initData() {
        super.initData();
        // The cases must match the values in initPlugins. Private tiles use 1, 2, 3, 4, 6 and 7,
        // so there is no case 5, and an unmatched value does nothing.
        pluginAdapter.setOnItemClickListener(new AdminPluginAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                StatusRecord statusRecord = (StatusRecord) item;
                switch (statusRecord.getValue()) {
                    case 1: {
                        // 位置
                        VehicleLocationActivity.launchVehicleType2(getContext());
                    }
                    break;
                    case 4: {
                        // 警报
                        if (fenceProvider != null) {
                            fenceProvider.openFence(getContext(), UseCarType.PRIVATE.id);
                        }
                    }
                    break;
                    case 3:
                        // 车体健康
                        rallaNexProvider.openRallaNexTab(getContext(), UseCarType.PRIVATE.id);
                        break;
                    case 2: {
                        if (tripProvider != null) {
                            tripProvider.openTripCar(context, UseCarType.PRIVATE.id);
                        }
                    }
                    break;
                    case 7: {
                        meProvider4.openMeMessages(activity);
                    }
                    break;
                    // Case 6 has no break of its own and falls into default, which only breaks, so
                    // it ends like the other cases.
                    case 6: {
                        affairProvider.openAffairCar(activity, UseCarType.PRIVATE.id);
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
        return R.layout.fragment_admin_private;
    }

    @Override
    public void loadData() {

    }

    /**
     * The order of the adds is the grid order. With three columns, the six tiles fill two rows:
     * position, historical journey and vehicle condition, then alarm, traffice and private. Every
     * tile starts with false as its last argument.
     */
    public void initPlugins() {
        plugins = new ArrayList<>();
        plugins.add(new StatusRecord(1, getString(R.string.admin_plugin_position), R.drawable.tubecar_icon_position, false));
        plugins.add(new StatusRecord(2, getString(R.string.admin_plugin_historicaljourney), R.drawable.tubecar_icon_stroke, false));
        plugins.add(new StatusRecord(3, getString(R.string.admin_plugin_vehiclecondition), R.drawable.tubecar_icon_diagnosis, false));
        plugins.add(new StatusRecord(4, getString(R.string.admin_plugin_alarm), R.drawable.tubecar_icon_alarm, false));
        plugins.add(new StatusRecord(6, getString(R.string.admin_plugin_traffice), R.drawable.tubecar_icon_carservice, false));
        plugins.add(new StatusRecord(7, getString(R.string.admin_plugin_private), R.drawable.tubecar_icon_management, false));
    }

    @Override
    public void initView(View v) {
        pluginList = (RecyclerView) v.findViewById(R.id.recy_private_list);
        pluginList.setLayoutManager(new GridLayoutManager(activity, 3));
        dialogLayout = (RelativeLayout) v.findViewById(R.id.rl_admin_private_dialog);
        closeButton = (ImageView) v.findViewById(R.id.iv_admin_private_close);

        // initPlugins must fill plugins before setItems, because the field starts out null.
        initPlugins();
        pluginAdapter = new AdminPluginAdapter<>(activity);
        pluginList.setAdapter(pluginAdapter);
        pluginAdapter.setItems(plugins);


        //根据sp判断遮罩的显示和隐藏
        String isClose = (String) SpUtils.getSpValue(getContext(), "mainindexdialog", "");
        // Any stored value other than "close", including the "" default for a missing key, leaves
        // the overlay visible.
        if ("close".equals(isClose)) {
            dialogLayout.setVisibility(View.GONE);
        } else {
            dialogLayout.setVisibility(View.VISIBLE);
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLayout.setVisibility(View.GONE);
                // Storing "close" under "mainindexdialog" keeps the overlay hidden the next time
                // initView runs.
                SpUtils.putSpValue(getContext(), "mainindexdialog", "close");
            }
        });
    }

}
