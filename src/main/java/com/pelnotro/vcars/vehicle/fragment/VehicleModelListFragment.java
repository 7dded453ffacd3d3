/*
 * Shows the vehicle models passed in through the arguments and reports the tapped model to the
 * host. onCreate builds modelAdapter only when arguments exist. initView attaches the adapter to
 * the recycler itself, so loadData has nothing to do. initData wires item taps to listener, which
 * is non-null only while attached to a host implementing OnModelSelectedListener.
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
import com.pelnotro.vcars.vehicle.adapter.VehicleModelAdapter;
import com.pelnotro.vcars.vehicle.entity.VehicleModel;

import java.util.ArrayList;

public class VehicleModelListFragment extends BaseFragment {

    public ArrayList<VehicleModel> models;
    public VehicleModelAdapter modelAdapter;
    public OnModelSelectedListener listener;

    /**
     * Stores the list under the key that onCreate reads back.
     */
    public static VehicleModelListFragment newInstance(ArrayList<VehicleModel> models) {
        VehicleModelListFragment fragment = new VehicleModelListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("modelArrayList", models);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.vehicle_model);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        super.initData();
        // Skipped when no arguments were supplied, because the adapter is then never created.
        if(modelAdapter != null) {
            modelAdapter.setItemClickListener(new BaseAdapter.OnItemClickListener<VehicleModel>() {
                @Override
                public void onItemClick(VehicleModel data, int position) {
                    if(listener != null) {
                        listener.onModelSelected(data);
                    }
                }
            });
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_vehicle_model_list;
    }

    @Override
    public void initView(View view) {
        RecyclerView modelRecycler = (RecyclerView) view.findViewById(R.id.vehicle_recycler_model);
        modelRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        modelRecycler.addItemDecoration(new CommonDividerItemDecoration(view.getContext(), 1));
        // Attached here rather than in loadData. Without arguments modelAdapter is null, so the
        // list stays empty.
        modelRecycler.setAdapter(modelAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            models = getArguments().getParcelableArrayList("modelArrayList");
            modelAdapter = new VehicleModelAdapter(getContext(), models);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Model taps reach the host only if it implements this interface.
        if(context instanceof OnModelSelectedListener) {
            listener = (OnModelSelectedListener)context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a detached host no longer receives selections.
        listener = null;
    }

    public interface OnModelSelectedListener {
        void onModelSelected(VehicleModel model);
    }
}
