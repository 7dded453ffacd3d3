/*
 * Shows the vehicle series from the arguments in a list and forwards the tapped series to the
 * host. onCreate makes seriesAdapter from the arguments, and initView sets up seriesRecycler.
 * loadData, which needs that recycler, then attaches the adapter. initData routes item taps to
 * listener, which is present only while attached to a host implementing OnSeriesSelectedListener.
 */
package com.pelnotro.vcars.vehicle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotro.vcars.common.base.BaseAdapter;
import com.pelnotro.vcars.common.base.BaseFragment;
import com.pelnotro.vcars.common.view.CommonDividerItemDecoration;
import com.pelnotro.vcars.vehicle.R;
import com.pelnotro.vcars.vehicle.adapter.VehicleSeriesAdapter;
import com.pelnotro.vcars.vehicle.entity.VehicleSeries;

import java.util.ArrayList;

public class VehicleSeriesListFragment extends BaseFragment {

    public ArrayList<VehicleSeries> seriesList;
    public VehicleSeriesAdapter seriesAdapter;
    public RecyclerView seriesRecycler;

    public OnSeriesSelectedListener listener;

    /**
     * Stores the series under the key that onCreate reads back.
     */
    public static VehicleSeriesListFragment newInstance(ArrayList<VehicleSeries> series) {
        VehicleSeriesListFragment fragment = new VehicleSeriesListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("seriesArrayList", series);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.vehicle_series);
    }

    @Override
    public void loadData() {
        // Relies on initView having assigned seriesRecycler. If no arguments were given,
        // seriesAdapter is null and the list shows nothing.
        seriesRecycler.setAdapter(seriesAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // No adapter exists without arguments, so click wiring is skipped.
        if(seriesAdapter != null) {
            seriesAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<VehicleSeries>() {
                @Override
                public void onItemClick(VehicleSeries data, int position) {
                    if(listener != null) {
                        listener.onSeriesSelected(data);
                    }
                }
            });
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_vehicle_series_list;
    }

    @Override
    public void initView(View view) {
        seriesRecycler = (RecyclerView) view.findViewById(R.id.vehicle_recycler_series);

        seriesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        seriesRecycler.addItemDecoration(new CommonDividerItemDecoration(getContext(), 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            seriesList = getArguments().getParcelableArrayList("seriesArrayList");
            // The adapter is built here, before any view exists, so it is ready when loadData
            // attaches it.
            seriesAdapter = new VehicleSeriesAdapter(getContext(), seriesList);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Series taps reach the host only if it implements this interface.
        if(context instanceof OnSeriesSelectedListener) {
            listener = (OnSeriesSelectedListener)context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a detached host no longer receives selections.
        listener = null;
    }

    public interface OnSeriesSelectedListener {
        void onSeriesSelected(VehicleSeries series);
    }
}
