/*
 * Shows one list of vehicle positions and passes every row action and each pull-to-refresh up to
 * the host activity. newInstance puts the title and source type in the arguments and copies the
 * positions into the positions field, which initView hands to the adapter. Later data arrives
 * through setPositionList, which replaces the list and ends the refresh. The host becomes the
 * listener in onAttach only if it implements PositionActionListener.
 */
package com.pelnotro.vcars.admin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotro.vcars.admin.R;
import com.pelnotro.vcars.admin.adapter.VehicleLocationListAdapter;
import com.pelnotro.vcars.api.caradmin.entity.PositionDetail;
import com.pelnotro.vcars.common.base.BaseFragment;
import com.refresh.lib.BaseRefreshLayout;
import com.refresh.lib.DaisyRefreshLayout;

import java.util.ArrayList;

/**
 * 列表模式: one group of the located vehicles under its title. The host (PositionActionListener)
 * acts on a row's buttons and reloads on a pull.
 */
public class VehicleLocationListFragment extends BaseFragment implements VehicleLocationListAdapter.VehicleLocationListener {

    /** The map's actions, and the no-car view's. */
    public interface PositionActionListener extends VehicleLocationMapFragment.VehicleActionListener {
        void onSelectAllChanged(boolean selectAll);
    }

    /**
     * Stays null when the host does not implement the interface; every forward checks it, so
     * actions are then dropped.
     */
    public PositionActionListener listener;
    public DaisyRefreshLayout refreshLayout;
    public VehicleLocationListAdapter adapter;
    /**
     * Starts empty and is never null, so getTitleWithCount counts 0 before any data arrives.
     */
    public ArrayList<PositionDetail> positions = new ArrayList<>();

    public static VehicleLocationListFragment newInstance(String title, ArrayList<PositionDetail> positions, int vehicleType) {
        VehicleLocationListFragment fragment = new VehicleLocationListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        // Within this class only the title and source type are read back from the arguments; the
        // rows come from the positions field.
        args.putParcelableArrayList("PositionDetailList", positions);
        args.putInt("VehicleSourceType", vehicleType);
        fragment.setArguments(args);
        // A null list leaves the group empty, so a title of 全部 then reads 全部(0).
        if (positions != null) {
            fragment.positions.addAll(positions);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PositionActionListener) {
            listener = (PositionActionListener) context;
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_vehicle_location_list;
    }

    @Override
    public String getTitleText() {
        // Requires the arguments set by newInstance, since getArguments is null for a fragment
        // built any other way.
        return getArguments().getString("title");
    }

    /** The title with the group's size, e.g. 全部(3). */
    public String getTitleWithCount() {
        return getTitleText() + "(" + positions.size() + ")";
    }

    @Override
    public void initView(View view) {
        RecyclerView list = view.findViewById(R.id.recycler_vehicle_location);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new VehicleLocationListAdapter(activity, this, getArguments().getInt("VehicleSourceType"));
        list.setAdapter(adapter);
        adapter.setItems(positions);
        refreshLayout = view.findViewById(R.id.layout_refresh_vehicle_location);
        // The refresh is stopped only in setPositionList, so the host must answer onRefresh by
        // calling it, or the indicator keeps running.
        refreshLayout.setOnRefreshListener(new BaseRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
    }

    @Override
    public void loadData() {
    }

    /** Called before the view exists too: the rows show once it does. */
    public void setPositionList(ArrayList<PositionDetail> positionList) {
        // A copy is taken, so later changes to the caller's list do not show; a null argument
        // throws, because the ArrayList constructor rejects it.
        positions = new ArrayList<>(positionList);
        // adapter and refreshLayout are both set in initView, so a non-null adapter means
        // refreshLayout is ready too.
        if (adapter != null) {
            adapter.setItems(positions);
            refreshLayout.finishRefresh();
        }
    }

    /** The no-car view asks the host, which opens the vehicle manager. */
    @Override
    public void handleMeProvider(boolean openMeAbout) {
        if (listener != null) {
            listener.onSelectAllChanged(openMeAbout);
        }
    }

    /**
     * Each row callback forwards the same item to a host method with a different name:
     * onNowDriveClick to onItemLocate, onDriveHistory to onItemClick, onMalfunctionClick to
     * onItemCall, onDriveHealthClick to onItemNavigate and onBindDeviceClick to onItemDelete.
     */
    @Override
    public void onNowDriveClick(PositionDetail item) {
        if (listener != null) listener.onItemLocate(item);
    }

    @Override
    public void onDriveHistory(PositionDetail item) {
        if (listener != null) listener.onItemClick(item);
    }

    @Override
    public void onMalfunctionClick(PositionDetail item) {
        if (listener != null) listener.onItemCall(item);
    }

    @Override
    public void onDriveHealthClick(PositionDetail item) {
        if (listener != null) listener.onItemNavigate(item);
    }

    @Override
    public void onBindDeviceClick(PositionDetail item) {
        if (listener != null) listener.onItemDelete(item);
    }
}
