/*
 * Offers a set of vehicle-type cards and reports the chosen type to the host as an integer code.
 * initView looks up each card, initData registers this fragment as their click handler, and
 * onClick maps the clicked card's id to a code passed to listener. Click handlers are attached
 * only if onAttach has already set a listener by the time initData runs. Under a host that does
 * not implement OnVehicleTypeSelectedListener, the cards therefore do nothing.
 */
package com.pelnotro.vcars.vehicle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelnotro.vcars.common.base.BaseFragment;
import com.pelnotro.vcars.vehicle.R;

public class VehicleTypeFragment extends BaseFragment implements View.OnClickListener {

    public RelativeLayout carCard;
    public LinearLayout truckCard, busCard, motorcycleCard, electricMotorcycleCard, ctVehicleCard, otherCard;
    public OnVehicleTypeSelectedListener listener;

    public static VehicleTypeFragment newInstance() {
        return new VehicleTypeFragment();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.vehicle_series);
    }

    @Override
    public void initData() {
        super.initData();
        // Needs initView to have filled the card fields first. Registration is skipped for every
        // card when there is no listener.
        if (listener != null) {
            carCard.setOnClickListener(this);
            truckCard.setOnClickListener(this);
            busCard.setOnClickListener(this);
            motorcycleCard.setOnClickListener(this);
            electricMotorcycleCard.setOnClickListener(this);
            ctVehicleCard.setOnClickListener(this);
            otherCard.setOnClickListener(this);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_vehicle_type;
    }

    @Override
    public void initView(View view) {
        carCard = (RelativeLayout) view.findViewById(R.id.rl_carkind_car);
        truckCard = (LinearLayout) view.findViewById(R.id.ll_carkind_truck);
        busCard = (LinearLayout) view.findViewById(R.id.ll_carkind_bus);
        motorcycleCard = (LinearLayout) view.findViewById(R.id.ll_carkind_motorcycle);
        electricMotorcycleCard = (LinearLayout) view.findViewById(R.id.ll_carkind_emotorcycle);
        ctVehicleCard = (LinearLayout) view.findViewById(R.id.ll_carkind_ctvehicle);
        otherCard = (LinearLayout) view.findViewById(R.id.ll_carkind_other);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned arguments are not kept, since newInstance passes none.
        getArguments();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only for hosts implementing the interface, and the click wiring in
        // initData depends on it.
        if (context instanceof OnVehicleTypeSelectedListener) {
            listener = (OnVehicleTypeSelectedListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes onClick ignore any click that arrives after detaching.
        listener = null;
    }

    /**
     * Codes sent are 1 for the car card, 2 truck, 3 bus, 4 motorcycle, 5 electric motorcycle, 6
     * for ctVehicleCard and 0 for other.
     */
    public interface OnVehicleTypeSelectedListener {
        void onTypeSelected(int type);
    }

    @Override
    public void onClick(View v) {
        // Checked again here because the listener can be cleared by onDetach after the click
        // handlers were set.
        if (listener != null) {
            // Each card has its own id, so at most one branch below matches a given click.
            if (v.getId() == R.id.rl_carkind_car) {
                listener.onTypeSelected(1);
            }
            if (v.getId() == R.id.ll_carkind_truck) {
                listener.onTypeSelected(2);
            }
            if (v.getId() == R.id.ll_carkind_bus) {
                listener.onTypeSelected(3);
            }
            if (v.getId() == R.id.ll_carkind_motorcycle) {
                listener.onTypeSelected(4);
            }
            if (v.getId() == R.id.ll_carkind_emotorcycle) {
                listener.onTypeSelected(5);
            }
            if (v.getId() == R.id.ll_carkind_ctvehicle) {
                listener.onTypeSelected(6);
            }
            if (v.getId() == R.id.ll_carkind_other) {
                // The other card sends 0 rather than continuing the sequence after 6.
                listener.onTypeSelected(0);
            }
        }
    }
}
